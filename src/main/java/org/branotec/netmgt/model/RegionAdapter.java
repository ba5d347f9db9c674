/*
 * Lets JAXB write an OnmsRegion as its integer id and read one back from it; null maps to null in
 * both directions.
 */
package org.branotec.netmgt.model;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * <P>
 * RegionAdapter class.
 * </P>
 */
public class RegionAdapter extends XmlAdapter<Integer, OnmsRegion> {
    
    /** {@inheritDoc} */
    @Override
    public Integer marshal(final OnmsRegion region) throws Exception {
        return region == null ? null : region.getId();
    }

    /** {@inheritDoc} */
    @Override
    public OnmsRegion unmarshal(final Integer regionId) throws Exception {
        if (regionId == null) return null;
        // The new region carries only the id, and its other fields stay at their defaults.
        final OnmsRegion r = new OnmsRegion();
        r.setId(regionId);
        return r;
    }

}
