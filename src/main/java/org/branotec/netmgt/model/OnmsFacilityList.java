/*
 * Wraps a list of OnmsFacility for XML and JSON output, with "facilities" as the root name and
 * "facility" for each entry. JaxbListWrapper holds and fills the list. getObjects is overridden
 * only to attach those element names, and getFacilities returns the same list.
 */
package org.branotec.netmgt.model;

import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonRootName;
import org.branotec.core.config.api.JaxbListWrapper;

@XmlRootElement(name="facilities")
@JsonRootName(value="facilities")
public class OnmsFacilityList extends JaxbListWrapper<OnmsFacility> {
    private static final long serialVersionUID = 1L;

    /**
     * <p>Constructor for OnmsFacilityList.</p>
     */
    public OnmsFacilityList() {
    }

    /**
     * <p>Constructor for OnmsFacilityList.</p>
     *
     * @param facilities a {@link java.util.Collection} object.
     */
    public OnmsFacilityList(final Collection<? extends OnmsFacility> facilities) {
        // Hands the collection to JaxbListWrapper, which keeps the entries returned by getObjects.
        super(facilities);
    }

    /** {@inheritDoc} */
    @Override
    @XmlElement(name="facility")
    @JsonProperty("facility")
    public List<OnmsFacility> getObjects() {
        return super.getObjects();
    }
    
    /**
     * <p>getFacilities</p>
     *
     * @return a {@link java.util.List} object.
     */
    public List<OnmsFacility> getFacilities() {
        return getObjects();
    }
}
