package org.branotec.netmgt.model;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Wireless standard a radio runs.
 * Each constant has an integer id, carried by XML and the database, and a label.
 */
@XmlJavaTypeAdapter(RadioModeAdapter.class)
@JsonSerialize(using = RadioModeSerializer.class)
@JsonDeserialize(using = RadioModeDeserializer.class)
public enum RadioMode {
    MODE_UNKNOWN(0, "Unknown"),
    MODE_11A(1, "802.11a"),
    MODE_11N(2, "802.11n"),
    MODE_11AC(3, "802.11ac");

    private final Integer m_id;
    private final String m_label;

    private RadioMode(final int id, final String label) {
        m_id = id;
        m_label = label;
    }

    public Integer getId() {
        return m_id;
    }

    /**
     * <p>getValue</p>
     *
     * @return the id, as getId gives it
     */
    public Integer getValue() {
        return m_id;
    }

    public String getLabel() {
        return m_label;
    }

    /**
     * <p>get</p>
     *
     * @param id a numeric id
     * @return the constant with that id, or MODE_UNKNOWN when none has it
     */
    public static RadioMode get(final int id) {
        for (final RadioMode value : values()) {
            if (value.m_id.intValue() == id) {
                return value;
            }
        }
        return MODE_UNKNOWN;
    }
}
