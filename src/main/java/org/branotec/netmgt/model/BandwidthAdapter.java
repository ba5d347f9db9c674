/*
 * Converts Bandwidth to and from an Integer for JAXB. Marshalling writes the constant's id.
 * Unmarshalling returns the first constant whose value equals the integer, or BANDWIDTH_UNKNOWN if
 * none does, and null stays null both ways.
 */
package org.branotec.netmgt.model;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class BandwidthAdapter extends XmlAdapter<Integer, Bandwidth> {

    @Override
    public Integer marshal(Bandwidth v) throws Exception {
        return v == null ? null : v.getId();
    }

    @Override
    public Bandwidth unmarshal(Integer v) throws Exception {
        if (v == null) {
            return null;
        }
        for (final Bandwidth bandwidth : Bandwidth.values()) {
            if (bandwidth.getValue().equals(v)) {
                return bandwidth;
            }
        }
        return Bandwidth.BANDWIDTH_UNKNOWN;

    }
}
