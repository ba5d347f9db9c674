/*
 * Represents one VLAN table row of a node: service and customer VLAN ids, ether type, link id, SU
 * IP string, a status and a state, mapped to the vlantable table. XML output is built only from
 * the annotated getters. equals is keyed on the two VLAN ids, the link id and the SU IP, which
 * lets one record be paired with a matching one. mergeVlanTable then updates this record from the
 * other. Foreign source and foreign id are read through the node and kept out of XML and JSON.
 */
package org.branotec.netmgt.model;

import java.io.Serializable;
import java.net.InetAddress;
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
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.branotec.core.utils.InetAddressUtils;

@XmlRootElement(name = "vlantable")
@Entity
@Table(name = "vlantable")
@XmlAccessorType(XmlAccessType.NONE)
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class OnmsVlanTable extends OnmsEntity implements
        Serializable {

    private static final long serialVersionUID = 8463903013592837114L;
    private Integer m_id;

    private Integer svlanId;

    private Integer cvlanId;

    private String svlanEtherType;

    private String linkId;

    private String suIP;

    private Integer status;

    private OnmsNode m_node;
    
    // Unlike the other numeric fields, state starts at 0 rather than null, and the merge methods
    // never change it.
    private Integer state = 0;

    public OnmsVlanTable() {
    }

    // InetAddressUtils turns the string into an InetAddress, and the constructor below handles the
    // rest.
    public OnmsVlanTable(String ipAddr, OnmsNode node) {
        this(InetAddressUtils.getInetAddress(ipAddr), node);
    }

    public OnmsVlanTable(InetAddress ipAddr, OnmsNode node) {
          m_node = node;
          // Adds this row to the node's vlan table collection, so the node's collection and this
          // row's node reference agree in memory; with a null node the row stays unattached.
          if (node != null) {
            node.getVlanTable().add(this);
          }
    }

    @Id
    @Column(name = "id")
    @SequenceGenerator(name = "branotecSequence", sequenceName = "branotecNxtId")
    @GeneratedValue(generator = "branotecSequence")
    public Integer getId() {
      return m_id;
    }

    public void setId(Integer id) {
      this.m_id = id;
    }

    @Column(name = "svlanid")
    @XmlElement(name = "svlanid")
    public Integer getSvlanId() {
        return svlanId;
    }

    @Column(name = "cvlanid")
    @XmlElement(name = "cvlanid")
    public Integer getCvlanId() {
        return cvlanId;
    }

    @Column(name = "status")
    @XmlElement(name = "status")
    public Integer getStatus() {
        return status;
    }

    @Column(name = "linkid")
    @XmlElement(name = "linkid")
    public String getLinkId() {
        return linkId;
    }

    @Column(name = "suip")
    @XmlElement(name = "suip")
    public String getSuIP() {
        return suIP;
    }

    @Column(name = "svlanethertype")
    @XmlElement(name = "svlanethertype")
    public String getSvlanEtherType() {
        return svlanEtherType;
    }

    @Column(name = "state")
    @XmlElement(name = "state")
    public Integer getState() {
        return state;
    }

    public void setSvlanId(Integer svlanId) {
        this.svlanId = svlanId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCvlanId(Integer cvlanId) {
        this.cvlanId = cvlanId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setSuIP(String suIP) {
        this.suIP = suIP;
    }

    public void setSvlanEtherType(String svlanEtherType) {
        this.svlanEtherType = svlanEtherType;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    // Because optional is false, the node is required when the row is saved.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "nodeId")
    @XmlElement(name = "nodeId")
    @XmlJavaTypeAdapter(NodeIdAdapter.class)
    public OnmsNode getNode() {
        return m_node;
    }

    public void setNode(OnmsNode node) {
        m_node = node;
    }

    @Transient
    @XmlTransient
    public Integer getNodeId() {
        // Returns null when no node is set, instead of failing.
        if (m_node != null)
            return m_node.getId();
        return null;
    }

    @Override
    public String toString() {
        return "";
    }

	// Each of the six attributes is replaced only when hasNewValue accepts the scanned value
	// against the current one; id, node and state are never touched. Cvlan, svlan, link id and SU
	// IP also feed equals and hashCode, so a merge can change this record's hash while it sits in
	// a hash-based collection.
	public void mergeVlanTableAttributes(OnmsVlanTable scannedVlanTable) {
		if (hasNewValue(scannedVlanTable.getCvlanId(), this.getCvlanId())) {
			this.setCvlanId(scannedVlanTable.getCvlanId());
		}
		if (hasNewValue(scannedVlanTable.getSvlanId(), this.getSvlanId())) {
			this.setSvlanId(scannedVlanTable.getSvlanId());
		}
		if (hasNewValue(scannedVlanTable.getSvlanEtherType(), this.getSvlanEtherType())) {
			this.setSvlanEtherType(scannedVlanTable.getSvlanEtherType());
		}
		if (hasNewValue(scannedVlanTable.getLinkId(), this.getLinkId())) {
			this.setLinkId(scannedVlanTable.getLinkId());
		}
		if (hasNewValue(scannedVlanTable.getSuIP(), this.getSuIP())) {
			this.setSuIP(scannedVlanTable.getSuIP());
		}
		if (hasNewValue(scannedVlanTable.getStatus(), this.getStatus())) {
			this.setStatus(scannedVlanTable.getStatus());
		}
	}
	
	protected static boolean hasNewCollectionTypeValue(PrimaryType newVal, PrimaryType existingVal) {
		    // Only a changed value other than NOT_ELIGIBLE counts as new
		    return (newVal != null && !newVal.equals(existingVal) && newVal != PrimaryType.NOT_ELIGIBLE);
		}

    // Entry point for merging; it passes all the work to mergeVlanTableAttributes.
    public void mergeVlanTable(OnmsVlanTable scannedVlanTable) {
        mergeVlanTableAttributes(scannedVlanTable);
    }
    
    // Returns null when there is no node. @Transient keeps this derived value out of the table,
    // and @XmlTransient with @JsonIgnore keeps it out of serialised output; the same holds for
    // getForeignId.
    @Transient
    @XmlTransient
    @JsonIgnore
    public String getForeignSource() {
        if (getNode() != null) {
            return getNode().getForeignSource();
        } else {
            return null;
        }
    }

    @Transient
    @XmlTransient
    @JsonIgnore
    public String getForeignId() {
        if (getNode() != null) {
            return getNode().getForeignId();
        } else {
            return null;
        }
    }

    @Override
    public void visit(EntityVisitor visitor) {

    }

	// Only cvlan, svlan, link id and SU IP are compared, a null matching only a null. Status,
	// state, ether type and id are ignored.
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		OnmsVlanTable that = (OnmsVlanTable) o;
		if (!Objects.equals(cvlanId, that.cvlanId))
			return false;
		if (!Objects.equals(svlanId, that.svlanId))
			return false;
		if (!Objects.equals(linkId, that.linkId))
			return false;
		if (!Objects.equals(suIP, that.suIP))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the four fields that equals compares, so equal rows hash alike; for
		// example, two rows that differ only in status or state get the same hash.
		return Objects.hash(svlanId, cvlanId, linkId, suIP);
	}

}
