/*
 * Turns a JSON object into an OpMode by reading the whole value as a tree and passing its "id"
 * field, as an int, to OpMode.get; the "label" field that OpModeSerializer writes beside it is not
 * read.
 */
package org.branotec.netmgt.model;

import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.ObjectCodec;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

public final class OpModeDeserializer extends JsonDeserializer<OpMode> {

    @Override
    public OpMode deserialize(JsonParser parser, DeserializationContext context) throws IOException, JsonProcessingException {
        final ObjectCodec oc = parser.getCodec();
        final JsonNode object = oc.readTree(parser);

        final JsonNode idNode = object.get("id");
        // With no "id" field, for example {"label":"x"}, the result is null rather than an
        // exception.
        if (idNode != null) {
            return OpMode.get(idNode.asInt());
        }
        
        return null;
    }

}
