/*
 * Maps one set of wireless radio settings for a node to a row of the "wirelessconfig" table, using
 * JPA property access through the annotated getters. Each setting is a nullable wrapper value that
 * callers fill through the setters. mergeRecord folds a newer record into this one: it copies each
 * non-null value that differs, but only when equals finds that both records point at a node with
 * the same id. hashCode uses that same node id, so equal records always share a hash code.
 * toString prints only the id, the node and suService.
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
 * Represents a single wireless radio config.
 *
 */
@Entity
@Table(name="wirelessconfig")
public class OnmsRadioConfig implements Serializable {

    /**
     * Serialization version for this class. Changing it stops instances written with the old value
     * from being read back.
     */
    private static final long serialVersionUID = 3035584000079831541L;

    /**
     * Stays null until the first persist, when it is drawn from the "branotecNxtId" sequence.
     */
    private Integer m_id;

    /**
     * Owning node. Its id alone is the identity used by equals, hashCode and mergeRecord.
     */
    private OnmsNode m_node;

    /**
     * This and the settings below are wrapper types, so null stands for a value that was never
     * set. mergeRecord never copies a null over an existing value.
     */
    private Integer m_distance;

    private Integer m_suService;

    private Boolean acsStatus;

    private Boolean dcsStatus;

    private Boolean ddrsStatus;

    private Integer linkProfileRate;

    private Boolean atpcStatus;

    private Integer transmitPower;

    private Integer rxPercent;

    private String m_macAclStatus;

    private String security;

    private String throughput;

    private Integer upLimit;

    private Integer downLimit;

    private Integer trafficShapping;

    public OnmsRadioConfig() {
    }

    /**
     * Putting the mapping annotations on the getters selects property access, so the provider
     * reads and writes each column through these getter and setter pairs rather than through the
     * fields.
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
     * Many radio configs can reference one node through the nodeId column. LAZY asks the provider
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

    @Column(name="distance")
    public Integer getDistance() {
        return m_distance;
    }

    public void setDistance(Integer distance) {
        this.m_distance = distance;
    }

    @Column(name="suservice")
    public Integer getSuService() {
        return m_suService;
    }

    @Column(name="acsstatus")
    public Boolean getAcsStatus() {
        return acsStatus;
    }

    @Column(name="atpcstatus")
    public Boolean getAtpcStatus() {
        return atpcStatus;
    }

    @Column(name="dcsstatus")
    public Boolean getDcsStatus() {
        return dcsStatus;
    }

    @Column(name="ddrsstatus")
    public Boolean getDdrsStatus() {
        return ddrsStatus;
    }

    @Column(name="linkprofilerate")
    public Integer getLinkProfileRate() {
        return linkProfileRate;
    }

    @Column(name="rxpercent")
    public Integer getRxPercent() {
        return rxPercent;
    }

    @Column(name="transmitpower")
    public Integer getTransmitPower() {
        return transmitPower;
    }

    @Column(name="macaclstatus")
    public String getMacAclStatus() {
        return m_macAclStatus;
    }

    @Column(name="security")
    public String getSecurity() {
        return security;
    }

    @Column(name="throughput")
    public String getThroughput() {
        return throughput;
    }

    /**
     * The column is named "trafficshape" while the property keeps its own spelling, so renaming
     * the getter does not rename the column.
     */
    @Column(name="trafficshape")
    public Integer getTrafficShapping() {
        return trafficShapping;
    }

    @Column(name="uplimit")
    public Integer getUpLimit() {
        return upLimit;
    }

    @Column(name="downlimit")
    public Integer getDownLimit() {
        return downLimit;
    }

    public void setLinkProfileRate(Integer linkProfileRate) {
        this.linkProfileRate = linkProfileRate;
    }

    public void setAcsStatus(Boolean acsStatus) {
        this.acsStatus = acsStatus;
    }

    public void setAtpcStatus(Boolean atpcStatus) {
        this.atpcStatus = atpcStatus;
    }

    public void setDcsStatus(Boolean dcsStatus) {
        this.dcsStatus = dcsStatus;
    }

    public void setDdrsStatus(Boolean ddrsStatus) {
        this.ddrsStatus = ddrsStatus;
    }

    public void setRxPercent(Integer rxPercent) {
        this.rxPercent = rxPercent;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setThroughput(String throughput) {
        this.throughput = throughput;
    }

    public void setTransmitPower(Integer transmitPower) {
        this.transmitPower = transmitPower;
    }

    public void setMacAclStatus(String macAclStatus) {
        this.m_macAclStatus = macAclStatus;
    }

    public void setSuService(Integer suService) {
        this.m_suService = suService;
    }

    public void setUpLimit(Integer upLimit) {
        this.upLimit = upLimit;
    }

    public void setDownLimit(Integer downLimit) {
        this.downLimit = downLimit;
    }

    public void setTrafficShapping(Integer trafficShapping) {
        this.trafficShapping = trafficShapping;
    }

    /**
     * Copies incoming values into this record. Id and node are never copied. Example: with
     * transmitPower 10 here and 12 incoming, the setter runs and the value becomes 12; with null
     * or 10 incoming, it stays 10.
     */
    public void mergeRecord(OnmsRadioConfig newRecord) {
        // A record for a different node, or one with no node id, is ignored silently and leaves
        // this record unchanged.
        if (!this.equals(newRecord)) return;

        if (hasNewValue(newRecord.getAcsStatus(), getAcsStatus())) {
            this.setAcsStatus(newRecord.getAcsStatus());
        }
        if (hasNewValue(newRecord.getDistance(), getDistance())) {
            this.setDistance(newRecord.getDistance());
        }
        if (hasNewValue(newRecord.getSuService(), getSuService())) {
            this.setSuService(newRecord.getSuService());
        }
        if (hasNewValue(newRecord.getAtpcStatus(), getAtpcStatus())) {
            this.setAtpcStatus(newRecord.getAtpcStatus());
        }
        if (hasNewValue(newRecord.getTransmitPower(), getTransmitPower())) {
            this.setTransmitPower(newRecord.getTransmitPower());
        }
        if (hasNewValue(newRecord.getDcsStatus(), getDcsStatus())) {
            this.setDcsStatus(newRecord.getDcsStatus());
        }
        if (hasNewValue(newRecord.getDdrsStatus(), getDdrsStatus())) {
            this.setDdrsStatus(newRecord.getDdrsStatus());
        }
        if (hasNewValue(newRecord.getLinkProfileRate(), getLinkProfileRate())) {
            this.setLinkProfileRate(newRecord.getLinkProfileRate());
        }
        if (hasNewValue(newRecord.getRxPercent(), getRxPercent())) {
            this.setRxPercent(newRecord.getRxPercent());
        }
        if (hasNewValue(newRecord.getMacAclStatus(), getMacAclStatus())) {
            this.setMacAclStatus(newRecord.getMacAclStatus());
        }
        if (hasNewValue(newRecord.getSecurity(), getSecurity())) {
            this.setSecurity(newRecord.getSecurity());
        }
        if (hasNewValue(newRecord.getThroughput(), getThroughput())) {
            this.setThroughput(newRecord.getThroughput());
        }
        if (hasNewValue(newRecord.getTrafficShapping(), getTrafficShapping())) {
            this.setTrafficShapping(newRecord.getTrafficShapping());
        }
        if (hasNewValue(newRecord.getUpLimit(), getUpLimit())) {
            this.setUpLimit(newRecord.getUpLimit());
        }
        if (hasNewValue(newRecord.getDownLimit(), getDownLimit())) {
            this.setDownLimit(newRecord.getDownLimit());
        }
    }

    /**
     * Returns true only for a non-null new value that differs by equals. For example, ("a", null)
     * gives true, (null, "a") gives false and (5, 5) gives false. The method is protected, so a
     * subclass can change the rule for every field at once.
     */
    protected boolean hasNewValue(Object newVal, Object existingVal) {
        return newVal != null && ! newVal.equals(existingVal);
    }

    /**
     * Settings are left out, and the node part depends on OnmsNode's own toString.
     */
    @Override
    public String toString() {
        return "OnmsRadioConfig{" +
                "m_id=" + m_id +
                ", m_node=" + m_node +
                ", m_suService=" + m_suService +
                '}';
    }

    /**
     * Two records are equal when their nodes have the same id, whatever their own ids or settings
     * are. This node-id match is the key that mergeRecord relies on. The result is false when the
     * other record's node or either node id is null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class, even when both have the same node id.
        if (o == null || getClass() != o.getClass()) return false;
        OnmsRadioConfig that = (OnmsRadioConfig) o;
        final Integer newNodeId = that.getNode() == null ? null : that.getNode().getId();
        if (newNodeId == null) return false;
        // This record's own node must also be present, with an id equal to the other node's id.
        if (this.m_node != null && newNodeId.equals(this.m_node.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the node id. Node id 7 gives 31 + 7 = 38, and a missing node or id gives 31.
        // Changing the node while the record sits in a hash-based collection makes it unreachable
        // there.
        return Objects.hash(m_node == null ? null : m_node.getId());
    }

}
