/*
 * Serializes an OnmsFacility to JSON as a bare string holding its name, the same form
 * FacilityIdAdapter uses in XML; the constructor registers OnmsFacility as the handled type with
 * SerializerBase.
 */
package org.branotec.netmgt.model;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.SerializerProvider;
import org.codehaus.jackson.map.ser.std.SerializerBase;

public class FacilityJsonSerializer extends SerializerBase<OnmsFacility> {

    protected FacilityJsonSerializer() {
        super(OnmsFacility.class);
    }

    @Override
    public void serialize(final OnmsFacility value, final JsonGenerator jgen, final SerializerProvider provider) throws IOException, JsonGenerationException {
        jgen.writeString(value.getName());
    }

}
