/*
 * Converts OpMode to and from an integer for JAXB. marshal writes getId and keeps null as null.
 * unmarshal returns the first constant whose getValue equals the integer, otherwise MODE_UNKNOWN.
 */
package org.branotec.netmgt.model;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class OpModeAdapter extends XmlAdapter<Integer, OpMode> {
    @Override
    public Integer marshal(OpMode v) throws Exception {
        return v == null ? null : v.getId();
    }

    @Override
    public OpMode unmarshal(Integer v) throws Exception {
        if (v == null)
            return null;
        for (OpMode opMode : OpMode.values()) {
            if (opMode.getValue().equals(v)) {
                return opMode;
            }
        }
        return OpMode.MODE_UNKNOWN;
    }
}
