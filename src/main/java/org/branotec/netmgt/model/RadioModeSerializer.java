/*
 * Writes a RadioMode as a two-field JSON object holding its id and label, the shape
 * RadioModeDeserializer reads back through the "id" field alone.
 */
package org.branotec.netmgt.model;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public final class RadioModeSerializer extends JsonSerializer<RadioMode> {

    @Override
    public void serialize(RadioMode radioMode, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonProcessingException {
        jsonGenerator.writeStartObject();
        // For a constant whose id is 2 the output is {"id":2,"label":...}, with the id always
        // written before the label.
        jsonGenerator.writeNumberField("id", radioMode.getId());
        jsonGenerator.writeStringField("label", radioMode.getLabel());
        jsonGenerator.writeEndObject();
    }

}
