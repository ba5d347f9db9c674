/*
 * Maps a node's management service settings to a row of the "servicesconfig" table, using JPA
 * property access through the annotated getters. Each row holds three password strings and, for
 * HTTP, HTTPS, Telnet and SSH, an on/off flag, a port and, for Telnet and SSH, a session count. A
 * new instance starts with all four flags TRUE, and every port and session count starts as null.
 * equals and hashCode take in every field, including the generated id and all three passwords,
 * while toString masks the passwords.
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
 * Represents a single services config.
 *
 */
@Entity
@Table(name="servicesconfig")
public class OnmsServicesConfig implements Serializable {

    /**
     * Serialization version for this class. Changing it stops instances written with the old value
     * from being read back.
     */
    private static final long serialVersionUID = -6893105505161243119L;

    private Integer m_id;

    private OnmsNode m_node;

    /**
     * The passwords are kept exactly as set, with no change in this class. They take part in
     * equals and hashCode even though toString hides them.
     */
    private String m_adminPassword;
    private String m_userPassword;
    private String m_superUserPassword;

    /**
     * Each status flag starts as TRUE only on a fresh instance. When a row is loaded, the provider
     * calls the setter with the stored column value, which replaces this default, including with
     * null.
     */
    private Boolean m_httpStatus = Boolean.TRUE;

    /**
     * Ports and session counts stay null until set. The setters accept any Integer, with no range
     * check.
     */
    private Integer m_httpPort;

    private Boolean m_httpsStatus = Boolean.TRUE;

    private Integer m_httpsPort;

    private Boolean m_telnetStatus = Boolean.TRUE;

    private Integer m_telnetPort;

    private Integer m_telnetSessions;

    private Boolean m_sshStatus = Boolean.TRUE;

    private Integer m_sshPort;

    private Integer m_sshSessions;

    public OnmsServicesConfig() {
    }

    /**
     * With annotations on the getters, JPA uses property access, so each column needs its getter
     * and setter. The id stays null until the first persist and then comes from the "branotecNxtId"
     * sequence, which the other config entities here also draw from.
     */
    @Id
    @Column(name="id")
    @SequenceGenerator(name = "branotecSequence", sequenceName = "branotecNxtId")
    @GeneratedValue(generator = "branotecSequence")
    public Integer getId() {
        return m_id;
    }

    public void setId(Integer id) {
        this.m_id = id;
    }

    /**
     * Many service configs can reference one node through the nodeId column. LAZY asks the
     * provider to delay loading the node until it is used.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="nodeId")
    public OnmsNode getNode() {
        return m_node;
    }

    public void setNode(OnmsNode node) {
        this.m_node = node;
    }

    @Column(name="adminpassword")
    public String getAdminPassword() {
        return m_adminPassword;
    }

    public void setAdminPassword(String adminPassword) {
        m_adminPassword = adminPassword;
    }

    @Column(name="userpassword")
    public String getUserPassword() {
        return m_userPassword;
    }

    public void setUserPassword(String userPassword) {
        m_userPassword = userPassword;
    }

    @Column(name="superuserpassword")
    public String getSuperUserPassword() {
        return m_superUserPassword;
    }

    public void setSuperUserPassword(String superUserPassword) {
        m_superUserPassword = superUserPassword;
    }

    @Column(name="httpstatus")
    public Boolean getHttpStatus() {
        return m_httpStatus;
    }

    public void setHttpStatus(Boolean httpStatus) {
        this.m_httpStatus = httpStatus;
    }

    @Column(name="httpport")
    public Integer getHttpPort() {
        return m_httpPort;
    }

    public void setHttpPort(Integer httpPort) {
        this.m_httpPort = httpPort;
    }

    @Column(name="httpsstatus")
    public Boolean getHttpsStatus() {
        return m_httpsStatus;
    }

    public void setHttpsStatus(Boolean httpsStatus) {
        this.m_httpsStatus = httpsStatus;
    }

    @Column(name="httpsport")
    public Integer getHttpsPort() {
        return m_httpsPort;
    }

    public void setHttpsPort(Integer httpsPort) {
        this.m_httpsPort = httpsPort;
    }

    @Column(name="telnetstatus")
    public Boolean getTelnetStatus() {
        return m_telnetStatus;
    }

    public void setTelnetStatus(Boolean telnetStatus) {
        this.m_telnetStatus = telnetStatus;
    }

    @Column(name="telnetport")
    public Integer getTelnetPort() {
        return m_telnetPort;
    }

    public void setTelnetPort(Integer telnetPort) {
        this.m_telnetPort = telnetPort;
    }

    @Column(name="telnetsessions")
    public Integer getTelnetSessions() {
        return m_telnetSessions;
    }

    public void setTelnetSessions(Integer telnetSessions) {
        this.m_telnetSessions = telnetSessions;
    }

    @Column(name="sshstatus")
    public Boolean getSshStatus() {
        return m_sshStatus;
    }

    public void setSshStatus(Boolean sshStatus) {
        this.m_sshStatus = sshStatus;
    }

    @Column(name="sshport")
    public Integer getSshPort() {
        return m_sshPort;
    }

    public void setSshPort(Integer sshPort) {
        this.m_sshPort = sshPort;
    }

    @Column(name="sshsessions")
    public Integer getSshSessions() {
        return m_sshSessions;
    }

    public void setSshSessions(Integer sshSessions) {
        this.m_sshSessions = sshSessions;
    }

    @Override
    public String toString() {
        // passwords are masked so they do not end up in logs
        return "OnmsServicesConfig{" +
                "m_id=" + m_id +
                ", m_node=" + m_node +
                ", m_adminPassword='****'" +
                ", m_userPassword='****'" +
                ", m_superUserPassword='****'" +
                ", m_httpStatus=" + m_httpStatus +
                ", m_httpPort=" + m_httpPort +
                ", m_httpsStatus=" + m_httpsStatus +
                ", m_httpsPort=" + m_httpsPort +
                ", m_telnetStatus=" + m_telnetStatus +
                ", m_telnetPort=" + m_telnetPort +
                ", m_telnetSessions=" + m_telnetSessions +
                ", m_sshStatus=" + m_sshStatus +
                ", m_sshPort=" + m_sshPort +
                ", m_sshSessions=" + m_sshSessions +
                '}';
    }

    /**
     * Two configs are equal only when every field matches, the id included. Two unsaved configs
     * with the same settings are equal, but once one of them is persisted with id 5 and the other
     * keeps a null id, they are no longer equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OnmsServicesConfig that = (OnmsServicesConfig) o;
        // The nodes are compared with OnmsNode's own equals, not by node id as OnmsRadioConfig
        // does.
        return Objects.equals(m_id, that.m_id) &&
                Objects.equals(m_node, that.m_node) &&
                Objects.equals(m_adminPassword, that.m_adminPassword) &&
                Objects.equals(m_userPassword, that.m_userPassword) &&
                Objects.equals(m_superUserPassword, that.m_superUserPassword) &&
                Objects.equals(m_httpStatus, that.m_httpStatus) &&
                Objects.equals(m_httpPort, that.m_httpPort) &&
                Objects.equals(m_httpsStatus, that.m_httpsStatus) &&
                Objects.equals(m_httpsPort, that.m_httpsPort) &&
                Objects.equals(m_telnetStatus, that.m_telnetStatus) &&
                Objects.equals(m_telnetPort, that.m_telnetPort) &&
                Objects.equals(m_telnetSessions, that.m_telnetSessions) &&
                Objects.equals(m_sshStatus, that.m_sshStatus) &&
                Objects.equals(m_sshPort, that.m_sshPort) &&
                Objects.equals(m_sshSessions, that.m_sshSessions);
    }

    @Override
    public int hashCode() {
        // Every field feeds the hash, so any setter call, or the id being assigned on persist,
        // changes it. Don't change a config while it is held in a hash-based collection.
        return Objects.hash(m_id, m_node, m_adminPassword, m_userPassword, m_superUserPassword, m_httpStatus, m_httpPort, m_httpsStatus, m_httpsPort, m_telnetStatus, m_telnetPort, m_telnetSessions, m_sshStatus, m_sshPort, m_sshSessions);
    }
}
