/*
 * JPA entity for one row of the ethernetconfig table: an id, a lazily loaded many-to-one link to
 * the owning OnmsNode through the nodeId column, and four nullable integer settings. The mapping
 * annotations sit on the getters, so JPA uses property access and reads and writes state through
 * these accessors. Equality and hashing cover every field, including the node.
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
 * The persisted object for an BranoTec Node Ethernet config
 * 
 */
@Entity
@Table(name = "ethernetconfig")
public class OnmsEthernetConfig implements Serializable {

	private static final long serialVersionUID = 2527427071074988860L;
	/**
	 * Assigned from the branotecNxtId sequence when the entity is persisted. It is null on a new
	 * instance until then.
	 */
	private Integer m_id;
    /**
     * Loaded lazily through the nodeId foreign key, so it can hold an uninitialized Hibernate
     * proxy until it is first used.
     */
    private OnmsNode m_node;
    private Integer m_mode;
    private Integer m_inactivity;
    private Integer m_mtu;
    private Integer m_cableLength;

    /**
     * JPA needs this no-argument constructor to create instances from rows; every field starts as
     * null.
     */
    public OnmsEthernetConfig() {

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
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="nodeId")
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
    
 
    @Column(name = "mode")
    public Integer getMode() {
		return m_mode;
	}

	public void setMode(Integer mode) {
		this.m_mode = mode;
	}

	@Column(name = "inactivity")	
	public Integer getInactivity() {
		return m_inactivity;
	}

	public void setInactivity(Integer inactivity) {
		this.m_inactivity = inactivity;
	}

	@Column(name = "mtu")	
	public Integer getMtu() {
		return m_mtu;
	}

	public void setMtu(Integer mtu) {
		this.m_mtu = mtu;
	}

	@Column(name = "cablelength")	
	public Integer getCableLength() {
		return m_cableLength;
	}

	public void setCableLength(Integer cableLength) {
		this.m_cableLength = cableLength;
	}

	@Override
	public String toString() {
		// Includes m_node, so printing a config also calls the node's toString, which forces a
		// lazy node to load.
		return "OnmsEthernetConfig{" +
				"m_id=" + m_id +
				", m_node=" + m_node +
				", m_mode=" + m_mode +
				", m_inactivity=" + m_inactivity +
				", m_mtu=" + m_mtu +
				", m_cableLength=" + m_cableLength +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OnmsEthernetConfig that = (OnmsEthernetConfig) o;
		// Compares all six fields, the generated id included, so an unsaved config (id null) is
		// not equal to the same config after saving gives it an id, and any setter call changes
		// the result.
		return Objects.equals(m_id, that.m_id) &&
				Objects.equals(m_node, that.m_node) &&
				Objects.equals(m_mode, that.m_mode) &&
				Objects.equals(m_inactivity, that.m_inactivity) &&
				Objects.equals(m_mtu, that.m_mtu) &&
				Objects.equals(m_cableLength, that.m_cableLength);
	}

	@Override
	public int hashCode() {
		// Hashes the same six fields as equals, so changing a field while the object is in a
		// HashSet or is a HashMap key makes it unfindable there.
		return Objects.hash(m_id, m_node, m_mode, m_inactivity, m_mtu, m_cableLength);
	}
}
