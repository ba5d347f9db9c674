/*
 * JPA entity for the ipconfig table that holds one node's IP settings; it is also bound to XML as
 * ipConfig and to JSON. A node has at most one row, because the nodeId join column is unique.
 * Identity is the owning node's id, not the row id. mergeRecord uses that identity to copy
 * changed, non-null values from another config for the same node into this one, and leaves fields
 * that are null in the incoming record untouched.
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
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlRootElement(name = "ipConfig")
@Entity
@Table(name = "ipconfig")
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
public class OnmsIpConfig implements Serializable {

	private static final long serialVersionUID = 2237967203702951300L;
	private Integer m_id;
    // Owning node. It is loaded lazily, written in XML as a reference to the node's XML ID, and
    // left out of JSON as the back side of a managed reference.
    private OnmsNode m_node;
    private Integer m_networkMode;
    private String m_addressType;
    private String m_ipAddress;
    private String m_netMask;
    private String m_wirelessIpAddress;
    private String m_wirelessNetMask;
    private String m_primaryDns;
    private String m_secondaryDns;
    private String m_gateway;
    private Integer vlanStatus;
    private Integer dhcpServerStatus;
    private Integer cableLength;
    
    public OnmsIpConfig() {

    }
    
    /**
     *
     * @return the id
     */
    @Id
    @Column(name = "id")
    @SequenceGenerator(name = "branotecSequence", sequenceName = "branotecNxtId")
    @GeneratedValue(generator = "branotecSequence")
    public Integer getId() {
        return m_id;
    }

    /**
     * <p>setId</p>
     *
     * @param id a {@link java.lang.Integer} object.
     */
    public void setId(Integer id) {
        m_id = id;        
    }

    /**
     *
     * @return the node
     */
    @XmlIDREF
    @OneToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="nodeId", unique=true)
    @JsonBackReference
    public OnmsNode getNode() {
        return m_node;        
    }

    /**
     * 
     * @param node a {@link org.branotec.netmgt.model.OnmsNode} object.
     */
    public void setNode(final OnmsNode node) {
        m_node = node;        
    }
    
 
    @Column(name = "networkmode")
    public Integer getNetworkMode() {
        return m_networkMode;
    }

    public void setNetworkMode(final Integer networkMode) {
    	m_networkMode = networkMode;
    }
    
    @Column(name = "addresstype")
    public String getAddressType() {
    	return m_addressType;
    }
    public void setAddressType(final String addressType) {
    	m_addressType = addressType;
    }
    
    @Column(name = "ipaddress")
    public String getIpAddress() {
    	return m_ipAddress;
    }
    
    public void setIpAddress(final String ipAddress) {
    	m_ipAddress = ipAddress;
    }
    
    @Column(name = "netmask")
    public String getNetMask() {
    	return m_netMask;
    }
    public void setNetMask(final String netMask) {
    	m_netMask = netMask;
    }

    @Column(name = "wirelessipaddress")
    public String getWirelessIpAddress() {
    	return m_wirelessIpAddress;
    }
    
    public void setWirelessIpAddress(final String wirelessIpAddress) {
    	m_wirelessIpAddress = wirelessIpAddress;
    }
    
    @Column(name = "wirelessnetmask")
    public String getWirelessNetMask() {
    	return m_wirelessNetMask;
    }
    public void setWirelessNetMask(final String wirelessNetMask) {
    	m_wirelessNetMask = wirelessNetMask;
    }
    
    @Column(name = "primarydns")
    public String getPrimaryDns() {
    	return m_primaryDns;
    }
    public void setPrimaryDns(final String primaryDns) {
    	m_primaryDns = primaryDns;
    }
    
    @Column(name = "secondarydns")
    public String getSecondaryDns() {
    	return m_secondaryDns;
    }
    public void setSecondaryDns(final String secondaryDns) {
    	m_secondaryDns = secondaryDns;
    }
    
    @Column(name = "gateway")
    public String getGateway() {
    	return m_gateway;
    }
    public void setGateway(final String gateway) {
    	m_gateway = gateway;
    }
    
    @Column(name = "cablelength")
    public Integer getCableLength() {
        return cableLength;
    }

    public void setCableLength(final Integer cableLength) {
        this.cableLength = cableLength;
    }

    @Column(name = "dhcpstatus")
    public Integer getDhcpServerStatus() {
        return dhcpServerStatus;
    }

    public void setDhcpServerStatus(final Integer dhcpServerStatus) {
        this.dhcpServerStatus = dhcpServerStatus;
    }

    @Column(name = "vlanstatus")
    public Integer getVlanStatus() {
        return vlanStatus;
    }

    public void setVlanStatus(final Integer vlanStatus) {
        this.vlanStatus = vlanStatus;
    }

    @Override
	public String toString() {
		// Leaves out vlanStatus, dhcpServerStatus and cableLength, so those values never appear in
		// this text.
		return "OnmsIpConfig{" +
				"m_id=" + m_id +
				", m_node=" + m_node +
				", m_networkMode=" + m_networkMode +
				", m_addressType='" + m_addressType + '\'' +
				", m_ipAddress='" + m_ipAddress + '\'' +
				", m_netMask='" + m_netMask + '\'' +
				", m_wirelessIpAddress='" + m_wirelessIpAddress + '\'' +
				", m_wirelessNetMask='" + m_wirelessNetMask + '\'' +
				", m_primaryDns='" + m_primaryDns + '\'' +
				", m_secondaryDns='" + m_secondaryDns + '\'' +
				", m_gateway='" + m_gateway + '\'' +
				'}';
	}

	// Two configs are equal when they belong to the same node
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OnmsIpConfig that = (OnmsIpConfig) o;
		// Example: two configs with different row ids and addresses, both attached to node 7, are
		// equal. Two configs whose nodes are null are unequal, and such a config equals only
		// itself, through the identity check above.
		Integer newNodeId=that.getNode() == null ? null : that.getNode().getId();
		// A missing node or node id on either side makes the two unequal. Only node ids are
		// compared, never addresses or statuses.
		if(newNodeId == null){
			return false;
		}
		if (m_node == null || !newNodeId.equals(m_node.getId())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes only the node id, to match equals. A config without a node hashes as Objects.hash
		// of a single null, which is 31 * 1 + 0 = 31. Reassigning the node changes the hash.
		return Objects.hash(m_node == null ? null : m_node.getId());
	}
    
	// Copies into this config each field of newRecord that is non-null and differs from the
	// current value. The id and node are never copied, and no field can be cleared to null this
	// way. Example: current networkMode 1 and gateway set, newRecord networkMode 2 and gateway
	// null; networkMode becomes 2 and the gateway is kept.
	public void mergeRecord(OnmsIpConfig newRecord) {

		// Stops settings of a different node from being merged in; a null newRecord also fails
		// equals and returns here.
		if(!equals(newRecord)) {
			return;
		}
		
		if (hasNewValue(newRecord.getAddressType(), getAddressType())) {
			setAddressType(newRecord.getAddressType());
		}
		if (hasNewValue(newRecord.getGateway(), getGateway())) {
			setGateway(newRecord.getGateway());
		}
		if (hasNewValue(newRecord.getIpAddress(), getIpAddress())) {
			setIpAddress(newRecord.getIpAddress());
		}
		if (hasNewValue(newRecord.getNetMask(), getNetMask())) {
			setNetMask(newRecord.getNetMask());
		}
		if (hasNewValue(newRecord.getPrimaryDns(), getPrimaryDns())) {
			setPrimaryDns(newRecord.getPrimaryDns());
		}
		if (hasNewValue(newRecord.getSecondaryDns(), getSecondaryDns())) {
			setSecondaryDns(newRecord.getSecondaryDns());
		}
		if (hasNewValue(newRecord.getNetworkMode(), getNetworkMode())) {
			setNetworkMode(newRecord.getNetworkMode());
		}
		if (hasNewValue(newRecord.getWirelessIpAddress(), getWirelessIpAddress())) {
			setWirelessIpAddress(newRecord.getWirelessIpAddress());
		}
		if (hasNewValue(newRecord.getWirelessNetMask(), getWirelessNetMask())) {
			setWirelessNetMask(newRecord.getWirelessNetMask());
		}

		if (hasNewValue(newRecord.getVlanStatus(), getVlanStatus())) {
			setVlanStatus(newRecord.getVlanStatus());
		}
		if (hasNewValue(newRecord.getDhcpServerStatus(), getDhcpServerStatus())) {
			setDhcpServerStatus(newRecord.getDhcpServerStatus());
		}
		if (hasNewValue(newRecord.getCableLength(), getCableLength())) {
			setCableLength(newRecord.getCableLength());
		}

	}

	// True only for a non-null value that differs from the existing one: (null, 3) gives false,
	// (3, 3) false, (4, 3) true, (4, null) true. A subclass can override it to change every merge
	// decision.
	protected boolean hasNewValue(Object newVal, Object existingVal) {
		return newVal != null && !newVal.equals(existingVal);
	}
}
