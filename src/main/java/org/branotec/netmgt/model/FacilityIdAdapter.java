/*
 * Lets JAXB write an OnmsFacility as its name. Reading creates a new OnmsFacility from that name
 * instead of looking one up, and null stays null.
 */
package org.branotec.netmgt.model;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class FacilityIdAdapter extends XmlAdapter<String, OnmsFacility> {

    @Override
    public String marshal(final OnmsFacility v) throws Exception {
        return v == null ? null : v.getName();
    }

    @Override
    public OnmsFacility unmarshal(final String v) throws Exception {
        if (v == null) {
            return null;
        }
        return new OnmsFacility(v);
    }

}
