/*
 * Reads a Bandwidth from JSON using the Jackson tree model: the whole current value is parsed into
 * a node, and its "id" field is resolved through Bandwidth.get.
 */
package org.branotec.netmgt.model;

import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.ObjectCodec;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

public final class BandwidthDeserializer extends JsonDeserializer<Bandwidth> {

	@Override
	public Bandwidth deserialize(JsonParser parser,
			DeserializationContext context) throws IOException,
			JsonProcessingException {

		final ObjectCodec oc = parser.getCodec();
		final JsonNode object = oc.readTree(parser);
		final JsonNode idNode = object.get("id");
		// An object with no "id" field yields null rather than an error.
		if(idNode!=null){
			return Bandwidth.get(idNode.asInt());
		}else{
			return null;
		}
	}
}
