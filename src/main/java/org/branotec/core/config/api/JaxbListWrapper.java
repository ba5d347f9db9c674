package org.branotec.core.config.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * A list of objects for XML and JSON. Nothing is written unless a subclass marks it, so each
 * subclass gives the name of its entries on its getObjects override, and readers fill the live
 * list that getObjects returns.
 */
@XmlAccessorType(XmlAccessType.NONE)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.NONE,
        isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class JaxbListWrapper<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<T> m_objects = new ArrayList<T>();

    public JaxbListWrapper() {
    }

    public JaxbListWrapper(final Collection<? extends T> objects) {
        m_objects.addAll(objects);
    }

    /**
     * <p>getObjects</p>
     *
     * @return the live list of entries
     */
    public List<T> getObjects() {
        return m_objects;
    }
}
