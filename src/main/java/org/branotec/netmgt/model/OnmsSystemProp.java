/*
 * A serialisable name and value pair with plain getters and setters; ListWrapperTest carries it
 * through XML and JSON inside OnmsSystemPropList.
 */
package org.branotec.netmgt.model;

import java.io.Serializable;

/**
 * A system property: a name and its value.
 */
public class OnmsSystemProp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String m_name;
    private String m_value;

    public String getName() {
        return m_name;
    }

    public void setName(final String name) {
        m_name = name;
    }

    public String getValue() {
        return m_value;
    }

    public void setValue(final String value) {
        m_value = value;
    }
}
