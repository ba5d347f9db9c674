/*
 * Maps a node's SNMP service settings to a row of the "snmpserviceconfig" table, using JPA
 * property access through the annotated getters. A row holds an on/off status, a version string, a
 * host address and three password strings, all set through plain setters with no checks. equals
 * and hashCode take in all eight fields, the generated id included. toString masks the passwords
 * but prints the version and the host address.
 */
package org.branotec.netmgt.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Represents a single snmpService config.
 *
 */
@Entity
@Table(name="snmpserviceconfig")
public class OnmsSnmpServiceConfig implements Serializable {

    /**
     * Serialization version for this class. Changing it stops instances written with the old value
     * from being read back.
     */
    private static final long serialVersionUID = 7847425053667971820L;

    private Integer m_id;

    private OnmsNode m_node;

    /**
     * TRUE only on a fresh instance. Loading a row calls setStatus with the stored value, which
     * may be null.
     */
    private Boolean m_status = Boolean.TRUE;

    /**
     * The version is kept as a free-form string. Nothing here parses or limits it.
     */
    private String m_version;

    private String m_hostAddress;

    private String m_hostPassword;

    private String m_readPassword;

    private String m_writePassword;

    public OnmsSnmpServiceConfig() {
    }

    /**
     * Getter-placed annotations select property access. The id comes from the shared
     * "branotecNxtId" sequence and stays null until the first persist.
     */
    @Id
    @Column(name="id")
    @SequenceGenerator(name = "branotecSequence", sequenceName = "branotecNxtId")
    @GeneratedValue(generator = "branotecSequence")
    public Integer getId() {
        return m_id;
    }

    public void setId(Integer id) {
        m_id = id;
    }

    /**
     * Many SNMP configs can reference one node through the nodeId column. LAZY asks the provider
     * to delay loading the node until it is used.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="nodeId")
    public OnmsNode getNode() {
        return m_node;
    }

    public void setNode(OnmsNode node) {
        m_node = node;
    }

    @Column(name="status")
    public Boolean getStatus() {
        return m_status;
    }

    public void setStatus(Boolean status) {
        this.m_status = status;
    }

    @Column(name="version")
    public String getVersion() {
        return m_version;
    }

    public void setVersion(String version) {
        this.m_version = version;
    }

    @Column(name="hostaddress")
    public String getHostAddress() {
        return m_hostAddress;
    }

    public void setHostAddress(String hostAddress) {
        this.m_hostAddress = hostAddress;
    }

    /**
     * All three passwords are stored as given. They count in equals and hashCode, though toString
     * hides them.
     */
    @Column(name="hostpassword")
    public String getHostPassword() {
        return m_hostPassword;
    }

    public void setHostPassword(String hostPassword) {
        this.m_hostPassword = hostPassword;
    }

    @Column(name="readpassword")
    public String getReadPassword() {
        return m_readPassword;
    }

    public void setReadPassword(String readPassword) {
        this.m_readPassword = readPassword;
    }

    @Column(name="writepassword")
    public String getWritePassword() {
        return m_writePassword;
    }

    public void setWritePassword(String writePassword) {
        this.m_writePassword = writePassword;
    }

    @Override
    public String toString() {
        // passwords are masked so they do not end up in logs
        return "OnmsSnmpServiceConfig{" +
                "m_id=" + m_id +
                ", m_node=" + m_node +
                ", m_status=" + m_status +
                ", m_version='" + m_version + '\'' +
                ", m_hostAddress='" + m_hostAddress + '\'' +
                ", m_hostPassword='****'" +
                ", m_readPassword='****'" +
                ", m_writePassword='****'" +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OnmsSnmpServiceConfig that = (OnmsSnmpServiceConfig) o;
        // Every field must match, including the id, which is null before persist. An unsaved copy
        // therefore never equals its saved counterpart.
        return Objects.equals(m_id, that.m_id) &&
                Objects.equals(m_node, that.m_node) &&
                Objects.equals(m_status, that.m_status) &&
                Objects.equals(m_version, that.m_version) &&
                Objects.equals(m_hostAddress, that.m_hostAddress) &&
                Objects.equals(m_hostPassword, that.m_hostPassword) &&
                Objects.equals(m_readPassword, that.m_readPassword) &&
                Objects.equals(m_writePassword, that.m_writePassword);
    }

    @Override
    public int hashCode() {
        // The hash covers all eight fields, so it changes after any setter call or once an id is
        // assigned.
        return Objects.hash(m_id, m_node, m_status, m_version, m_hostAddress, m_hostPassword, m_readPassword, m_writePassword);
    }
}
