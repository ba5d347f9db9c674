/*
 * Maps one directed edge of the topology table, keyed by its from and to ids and carrying an
 * integer status, and also serves as the edges XML root.
 */
package org.branotec.netmgt.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlRootElement(name = "edges")
@Entity
@Table(name = "topology")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class OnmsTopology implements Serializable {

	private static final long serialVersionUID = 2237967203702951300L;
	
	private Integer m_from;
	private Integer m_to;
	private Integer m_status;
	
	// Together, edgefrom and edgeto form the key, so two rows with the same pair are the same
	// edge.
	@Id	
	@Column(name = "edgefrom")
	public Integer getFrom() {
		return m_from;
	}
    
	@Id	
	@Column(name = "edgeto")
	public Integer getTo() {
		return m_to;
	}

	// This getter has no @Column, so JPA maps it by default to a column named after the property.
	public Integer getStatus() {
		return m_status;
	}
	
	public void setFrom(Integer from) {
		this.m_from = from;
	}
	
	public void setStatus(Integer status) {
		this.m_status = status;
	}
	
	public void setTo(Integer to) {
		this.m_to = to;
	}


	// Equality uses only from and to, so status is ignored and direction counts: an edge from 1 to
	// 2 differs from an edge from 2 to 1.
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof OnmsTopology))
			return false;
		if (Objects.equals(this.m_from, ((OnmsTopology) obj).m_from)
				&& Objects.equals(this.m_to, ((OnmsTopology) obj).m_to))
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		if (this.m_from != null && this.m_to != null) {
			return Objects.hash(this.m_from, this.m_to);
		} else {
			return super.hashCode();
		}
	}
}
