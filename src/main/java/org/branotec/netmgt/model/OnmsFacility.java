package org.branotec.netmgt.model;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A facility known by its name alone. XML and JSON both carry only the name.
 */
@XmlJavaTypeAdapter(FacilityIdAdapter.class)
@JsonSerialize(using = FacilityJsonSerializer.class)
public class OnmsFacility implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String m_name;

    /**
     * <p>Constructor for OnmsFacility. JSON reads a bare name back through it.</p>
     *
     * @param name the facility name
     */
    public OnmsFacility(final String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }
}
