package org.branotec.netmgt.model;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A region, known by its id. Only the id crosses XML, through RegionAdapter.
 */
@XmlJavaTypeAdapter(RegionAdapter.class)
public class OnmsRegion implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer m_id;

    public Integer getId() {
        return m_id;
    }

    public void setId(final Integer id) {
        m_id = id;
    }
}
