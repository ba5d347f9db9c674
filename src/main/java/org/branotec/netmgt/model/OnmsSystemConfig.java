/*
 * Holds one row of the systemconfig table: a node's NTP, timezone, GPS, dying gasp, syslog and
 * temperature logging settings, plus customer, base station and link strings. JPA reads and writes
 * it through the getters and setters, because the @Id sits on a getter, so every mapped value
 * needs a matching getter and setter pair. Each row points at a node through a lazily loaded
 * many-to-one join on nodeId, so the mapping itself allows several rows for the same node. The
 * four status flags are primitives that start false, while the numeric settings are Integer and
 * stay null until set.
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

@Entity
@Table(name = "systemconfig")
public class OnmsSystemConfig implements Serializable {
  private static final long serialVersionUID = -8194082746921134462L;
  private Integer m_id;
  private OnmsNode m_node;
  /**
   * Like the other three status flags, this is a primitive, so it can never be null, which matches
   * the not-null column; a new instance saves false unless it is set.
   */
  private boolean m_ntpStatus = false;
  private String m_ntpServer;
  /**
   * The timezone column is declared not-null but has no default here, so it must be set before the
   * entity is saved.
   */
  private String m_timezone;
  private boolean m_gpsStatus = false;
  /**
   * Integer rather than int, so an unset interval stays null instead of 0; the gpsinterval column
   * accepts null.
   */
  private Integer m_gpsInterval;
  private boolean m_dyingGaspStatus = false;
  private String m_syslogServer;
  /**
   * The port column accepts null and this class does no range check, so any Integer value, a
   * negative one included, is kept as given.
   */
  private Integer m_syslogServerPort;
  private boolean m_temperatureLogStatus = false;
  private Integer m_temperatureLogInterval;
  /**
   * The customer, base station and link strings are all nullable columns with no length or format
   * check in this class.
   */
  private String m_customerName;
  private String m_customerLocation;
  private String m_customerEmail;
  private String m_customerPhone;
  private String m_baseStationId;
  private String m_linkId;

  /**
   * The id comes from the shared branotecNxtId sequence, so it stays null until the entity is
   * saved.
   */
  @Id
  @Column(name = "id")
  @SequenceGenerator(name = "branotecSequence", sequenceName = "branotecNxtId")
  @GeneratedValue(generator = "branotecSequence")
  public Integer getId() {
    return this.m_id;
  }

  public void setId(Integer id) {
    this.m_id = id;
  }

  /**
   * With lazy fetch the node may be an uninitialised proxy until it is first used inside an open
   * session.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "nodeId")
  public OnmsNode getNode() {
    return m_node;
  }

  public void setNode(OnmsNode node) {
    m_node = node;
  }

  @Column(name = "ntpstatus", nullable = false)
  public boolean isNtpStatus() {
    return m_ntpStatus;
  }

  public void setNtpStatus(boolean ntpStatus) {
    m_ntpStatus = ntpStatus;
  }

  @Column(name = "ntpserver")
  public String getNtpServer() {
    return m_ntpServer;
  }

  public void setNtpServer(String ntpServer) {
    m_ntpServer = ntpServer;
  }

  @Column(name = "timezone", nullable = false)
  public String getTimezone() {
    return m_timezone;
  }

  public void setTimezone(String timezone) {
    m_timezone = timezone;
  }

  @Column(name = "gpsstatus", nullable = false)
  public boolean isGpsStatus() {
    return m_gpsStatus;
  }

  public void setGpsStatus(boolean gpsStatus) {
    m_gpsStatus = gpsStatus;
  }

  @Column(name = "gpsinterval")
  public Integer getGpsInterval() {
    return m_gpsInterval;
  }

  public void setGpsInterval(Integer gpsInterval) {
    m_gpsInterval = gpsInterval;
  }

  @Column(name = "dyinggaspstatus", nullable = false)
  public boolean isDyingGaspStatus() {
    return m_dyingGaspStatus;
  }

  public void setDyingGaspStatus(boolean dyingGaspStatus) {
    m_dyingGaspStatus = dyingGaspStatus;
  }

  @Column(name = "syslogserver")
  public String getSyslogServer() {
    return m_syslogServer;
  }

  public void setSyslogServer(String syslogServer) {
    m_syslogServer = syslogServer;
  }

  @Column(name = "syslogserverport")
  public Integer getSyslogServerPort() {
    return m_syslogServerPort;
  }

  public void setSyslogServerPort(Integer syslogServerPort) {
    m_syslogServerPort = syslogServerPort;
  }

  @Column(name = "temperaturelogstatus", nullable = false)
  public boolean isTemperatureLogStatus() {
    return m_temperatureLogStatus;
  }

  public void setTemperatureLogStatus(boolean temperatureLogStatus) {
    m_temperatureLogStatus = temperatureLogStatus;
  }

  @Column(name = "temperatureloginterval")
  public Integer getTemperatureLogInterval() {
    return m_temperatureLogInterval;
  }

  public void setTemperatureLogInterval(Integer temperatureLogInterval) {
    m_temperatureLogInterval = temperatureLogInterval;
  }

  @Column(name = "custname")
  public String getCustomerName() {
    return m_customerName;
  }

  public void setCustomerName(String customerName) {
    m_customerName = customerName;
  }

  @Column(name = "custlocation")
  public String getCustomerLocation() {
    return m_customerLocation;
  }

  public void setCustomerLocation(String customerLocation) {
    m_customerLocation = customerLocation;
  }

  @Column(name = "custemail")
  public String getCustomerEmail() {
    return m_customerEmail;
  }

  public void setCustomerEmail(String customerEmail) {
    m_customerEmail = customerEmail;
  }

  @Column(name = "custphone")
  public String getCustomerPhone() {
    return m_customerPhone;
  }

  public void setCustomerPhone(String customerPhone) {
    m_customerPhone = customerPhone;
  }

  @Column(name = "basestationid")
  public String getBaseStationId() {
    return m_baseStationId;
  }

  public void setBaseStationId(String baseStationId) {
    m_baseStationId = baseStationId;
  }

  @Column(name = "linkid")
  public String getLinkId() {
    return m_linkId;
  }

  public void setLinkId(String linkId) {
    m_linkId = linkId;
  }

  @Override
  public String toString() {
    // The node is printed through its own toString, so printing this entity also touches the
    // lazily loaded node.
    return "OnmsSystemConfig{" +
        "m_id=" + m_id +
        ", m_node=" + m_node +
        ", m_ntpStatus=" + m_ntpStatus +
        ", m_ntpServer='" + m_ntpServer + '\'' +
        ", m_timezone='" + m_timezone + '\'' +
        ", m_gpsStatus=" + m_gpsStatus +
        ", m_gpsInterval=" + m_gpsInterval +
        ", m_dyingGaspStatus=" + m_dyingGaspStatus +
        ", m_syslogServer='" + m_syslogServer + '\'' +
        ", m_syslogServerPort=" + m_syslogServerPort +
        ", m_temperatureLogStatus=" + m_temperatureLogStatus +
        ", m_temperatureLogInterval=" + m_temperatureLogInterval +
        ", m_customerName='" + m_customerName + '\'' +
        ", m_customerLocation='" + m_customerLocation + '\'' +
        ", m_customerEmail='" + m_customerEmail + '\'' +
        ", m_customerPhone='" + m_customerPhone + '\'' +
        ", m_baseStationId='" + m_baseStationId + '\'' +
        ", m_linkId='" + m_linkId + '\'' +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact class check means an instance of a subclass never equals an OnmsSystemConfig, even
    // when every field matches.
    if (o == null || getClass() != o.getClass()) return false;
    OnmsSystemConfig that = (OnmsSystemConfig) o;
    // Every field takes part, id and node included, so an unsaved copy and the saved row never
    // compare equal: with id null on one side and 42 on the other they differ, even when all the
    // other fields match.
    return m_ntpStatus == that.m_ntpStatus &&
        m_gpsStatus == that.m_gpsStatus &&
        m_dyingGaspStatus == that.m_dyingGaspStatus &&
        m_temperatureLogStatus == that.m_temperatureLogStatus &&
        Objects.equals(m_id, that.m_id) &&
        Objects.equals(m_node, that.m_node) &&
        Objects.equals(m_ntpServer, that.m_ntpServer) &&
        Objects.equals(m_timezone, that.m_timezone) &&
        Objects.equals(m_gpsInterval, that.m_gpsInterval) &&
        Objects.equals(m_syslogServer, that.m_syslogServer) &&
        Objects.equals(m_syslogServerPort, that.m_syslogServerPort) &&
        Objects.equals(m_temperatureLogInterval, that.m_temperatureLogInterval) &&
        Objects.equals(m_customerName, that.m_customerName) &&
        Objects.equals(m_customerLocation, that.m_customerLocation) &&
        Objects.equals(m_customerEmail, that.m_customerEmail) &&
        Objects.equals(m_customerPhone, that.m_customerPhone) &&
        Objects.equals(m_baseStationId, that.m_baseStationId) &&
        Objects.equals(m_linkId, that.m_linkId);
  }

  @Override
  public int hashCode() {
    // Hashes the same eighteen fields that equals compares, so an instance's hash changes when
    // saving assigns its id. Unsaved instances held in a HashSet or used as map keys are affected
    // by this.
    return Objects.hash(m_id, m_node, m_ntpStatus, m_ntpServer, m_timezone, m_gpsStatus, m_gpsInterval, m_dyingGaspStatus, m_syslogServer, m_syslogServerPort, m_temperatureLogStatus, m_temperatureLogInterval, m_customerName, m_customerLocation, m_customerEmail, m_customerPhone, m_baseStationId, m_linkId);
  }
}
