/*
 * Writes a Bandwidth as a JSON object holding its numeric id and its label, the shape
 * BandwidthDeserializer reads back.
 */
package org.branotec.netmgt.model;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public final class BandwidthSerializer extends JsonSerializer<Bandwidth> {

	@Override
	public void serialize(Bandwidth bandwidth, JsonGenerator jsonGenerator,
			SerializerProvider serializerProvider) throws IOException,
			JsonProcessingException {
		jsonGenerator.writeStartObject();
		// The id is the only field BandwidthDeserializer reads back; the label is written but
		// ignored on input.
		jsonGenerator.writeNumberField("id", bandwidth.getId());
		jsonGenerator.writeStringField("label", bandwidth.getLabel());
		jsonGenerator.writeEndObject();

	}

}
