/*
 * Wraps a list of OnmsRegion for XML and JSON output. The root element is "regions" and each item
 * is "region". The list itself lives in JaxbListWrapper, which getObjects returns.
 */
package org.branotec.netmgt.model;

import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonRootName;
import org.branotec.core.config.api.JaxbListWrapper;

@XmlRootElement(name="regions")
@JsonRootName("regions")
public class OnmsRegionList extends JaxbListWrapper<OnmsRegion> {

    private static final long serialVersionUID = 1L;

    public OnmsRegionList() {
    }

    /**
     * Passes the regions to the JaxbListWrapper constructor, which holds them.
     */
    public OnmsRegionList(Collection<? extends OnmsRegion> regions) {
        super(regions);
    }

    @Override
    @XmlElement(name="region")
    @JsonProperty("region")
    public List<OnmsRegion> getObjects() {
        return super.getObjects();
    }
}
