/*
 * Wraps a list of OnmsSystemProp so that JAXB and Jackson write it as a systemprops root holding
 * one systemprop element for each entry.
 */
package org.branotec.netmgt.model;

import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonRootName;
import org.branotec.core.config.api.JaxbListWrapper;

/**
 * <p>OnmsSystemPropList class.</p>
 */
@XmlRootElement(name="systemprops")
@JsonRootName("systemprops")
public class OnmsSystemPropList extends JaxbListWrapper<OnmsSystemProp> {

    private static final long serialVersionUID = 1L;

    /**
     * <p>Constructor for OnmsSystemPropList.</p>
     */
    public OnmsSystemPropList() {
    }
    
    /** a list of system properties */
    public OnmsSystemPropList(Collection<? extends OnmsSystemProp> systemProps) {
        super(systemProps);
    }
    
    /**
     * <p>getObjects</p>
     *
     * @return a {@link java.util.List} object.
     */
    @Override
    @XmlElement(name="systemprop")
    @JsonProperty("systemprop")
    public List<OnmsSystemProp> getObjects() {
        // Overridden only so the XML and JSON annotations can give each entry the name systemprop;
        // it returns the base class list unchanged.
        return super.getObjects();
    }

}
