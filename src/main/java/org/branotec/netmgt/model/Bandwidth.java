package org.branotec.netmgt.model;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Channel bandwidth of a radio.
 * Each constant has an integer id, carried by XML and the database, and a label.
 */
@XmlJavaTypeAdapter(BandwidthAdapter.class)
@JsonSerialize(using = BandwidthSerializer.class)
@JsonDeserialize(using = BandwidthDeserializer.class)
public enum Bandwidth {
    BANDWIDTH_UNKNOWN(0, "Unknown"),
    BANDWIDTH_5MHZ(5, "5 MHz"),
    BANDWIDTH_10MHZ(10, "10 MHz"),
    BANDWIDTH_20MHZ(20, "20 MHz"),
    BANDWIDTH_40MHZ(40, "40 MHz");

    private final Integer m_id;
    private final String m_label;

    private Bandwidth(final int id, final String label) {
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
     * @return the constant with that id, or BANDWIDTH_UNKNOWN when none has it
     */
    public static Bandwidth get(final int id) {
        for (final Bandwidth value : values()) {
            if (value.m_id.intValue() == id) {
                return value;
            }
        }
        return BANDWIDTH_UNKNOWN;
    }
}
