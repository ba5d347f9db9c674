/*
 * Holds one audit record (user, type, log text, description and timestamp) as a row of the audit
 * table and as an audit XML element. Each getter carries both its JPA column mapping and its JAXB
 * element name. Because access is XmlAccessType.NONE, only the five XmlElement-annotated getters
 * are written to XML. The timestamp is set at construction, so a new record carries its creation
 * time unless setDatentime replaces it.
 */
package org.branotec.netmgt.model.audit;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlRootElement(name = "audit")
@Entity
@Table(name="audit")
@XmlAccessorType(XmlAccessType.NONE)
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class OnmsAudit implements Serializable, Comparable<OnmsAudit> {
    private Integer auditId;
    private String m_aUser;
    private Date datentime;
    private String m_log;
    private String m_logDesc;
    private String m_aType;
    
    // Filling datentime here satisfies the non-null datentime column even when a caller never sets
    // a time.
    public OnmsAudit(){
    	datentime = new Date();
    }
    
    // The id is drawn from the auditnxtid sequence on first save, and is kept out of XML and JSON.
    @Id
    @SequenceGenerator(name="branotecSequence", sequenceName="auditnxtid")
    @GeneratedValue(generator="branotecSequence")
    @Column(name="auditId", nullable=false)
    @XmlTransient @JsonIgnore
    public Integer getAuditId(){
    	return auditId;
    }
    
    // auser, like log, logdesc and atype, is declared with length 20, the width Hibernate uses
    // when it generates the schema.
    @XmlElement(name="auser")
    @Column(name="auser", length=20)
    public String getAUser(){
    	return this.m_aUser;
    }
    
    @XmlElement(name="datentime")
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="datentime", nullable=false)
    public Date getDatentime(){
    	return this.datentime;
    }
    
    @XmlElement(name="log")
    @Column(name="log", length=20)
    public String getLog(){
    	return this.m_log;
    }
    
    @XmlElement(name="logdesc")
    @Column(name="logdesc", length=20)
    public String getLogDesc(){
    	return this.m_logDesc;
    }
    
    @XmlElement(name="atype")
    @Column(name="atype", length=20)
    public String getAType(){
    	return this.m_aType;
    }
    
    public void setAuditId(Integer auditId){
    	this.auditId = auditId;
    }
    
    public void setDatentime(Date datentime){
    	this.datentime = datentime;
    }
    
    public void setAType(String atype){
    	this.m_aType = atype;
    }
    
    public void setAUser(String auser){
    	this.m_aUser = auser;
    }
    
    public void setLog(String log){
    	this.m_log = log;
    }
    
    public void setLogDesc(String logdesc){
    	this.m_logDesc = logdesc;
    }

	// compareTo returns 0 for every argument, so a stable sort of a list of audits keeps the order
	// the list already has.
	@Override
	public int compareTo(OnmsAudit o) {
		return 0;
	}
}
