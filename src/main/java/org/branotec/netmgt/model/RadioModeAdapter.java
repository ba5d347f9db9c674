/*
 * JAXB adapter that writes a RadioMode as an Integer and reads an Integer back into a RadioMode;
 * null passes through as null both ways.
 */
package org.branotec.netmgt.model;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Maps the enum constants to their respective IDs.
 */
public class RadioModeAdapter extends XmlAdapter<Integer, RadioMode> {

    @Override
    public Integer marshal(RadioMode v) throws Exception {
        return (v == null) ? null : v.getId();
    }

    @Override
    public RadioMode unmarshal(Integer v) throws Exception {
        if (v == null) {
            return null;
        }
        // Compares the incoming integer with each constant's getValue(); an integer that matches
        // none yields MODE_UNKNOWN rather than null or an exception.
        for (RadioMode radioMode : RadioMode.values()) {
            if (radioMode.getValue().equals(v)) {
                return radioMode;
            }
        }

        return RadioMode.MODE_UNKNOWN;
    }

}
