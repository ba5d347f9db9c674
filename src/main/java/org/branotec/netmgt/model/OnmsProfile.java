package org.branotec.netmgt.model;

import java.io.Serializable;

/**
 * A named profile.
 *
 * @deprecated kept for the profiles list that older clients still read
 */
@Deprecated
public class OnmsProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer m_id;
    private String m_name;

    public Integer getId() {
        return m_id;
    }

    public void setId(final Integer id) {
        m_id = id;
    }

    public String getName() {
        return m_name;
    }

    public void setName(final String name) {
        m_name = name;
    }
}
