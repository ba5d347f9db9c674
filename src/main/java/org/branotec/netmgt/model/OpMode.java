package org.branotec.netmgt.model;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Operating mode of a radio node.
 * Each constant has an integer id, carried by XML and the database, and a label.
 */
@XmlJavaTypeAdapter(OpModeAdapter.class)
@JsonSerialize(using = OpModeSerializer.class)
@JsonDeserialize(using = OpModeDeserializer.class)
public enum OpMode {
    MODE_UNKNOWN(0, "Unknown"),
    MODE_BASE_STATION(1, "Base Station"),
    MODE_SUBSCRIBER_UNIT(2, "Subscriber Unit");

    private final Integer m_id;
    private final String m_label;

    private OpMode(final int id, final String label) {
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
    public static OpMode get(final int id) {
        for (final OpMode value : values()) {
            if (value.m_id.intValue() == id) {
                return value;
            }
        }
        return MODE_UNKNOWN;
    }
}
