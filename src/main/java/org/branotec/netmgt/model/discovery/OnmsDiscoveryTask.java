/*
 * Records one discovery run as a row of disctask and as a disctask XML element. It holds a name,
 * start and end values kept as text, a creation time, a status code, a type, and integer fields
 * icmp and snmp that start at 0. Since access is NONE, only the annotated getters reach XML.
 * convertStatusToStr turns the numeric status into a display label.
 */
package org.branotec.netmgt.model.discovery;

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

@XmlRootElement(name = "disctask")
@Entity
@Table(name="disctask")
@XmlAccessorType(XmlAccessType.NONE)
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class OnmsDiscoveryTask implements  Serializable, Comparable<OnmsDiscoveryTask> {
    private Integer dtaskId;
    private Date datentime;
    private String taskName;
    private String dstart;
    private String dend;
    // icmp and snmp start at 0 rather than null, so a task saved without setting them stores 0 in
    // both columns.
    private Integer icmp =0;
    private Integer snmp = 0;
    private Integer status;
    private String type;
    
    // Stamping datentime here fills the non-null datentime column for every new task.
    public OnmsDiscoveryTask(){
    	datentime = new Date();
    }
    
    // The id comes from the discoverynxtid sequence on first save and is left out of XML and JSON.
    @Id
    @SequenceGenerator(name="branotecSequence", sequenceName="discoverynxtid")
    @GeneratedValue(generator="branotecSequence")
    @Column(name="dtaskId", nullable=false)
    @XmlTransient @JsonIgnore
    public Integer getDtaskId(){
    	return dtaskId;
    }
    
    @XmlElement(name="taskName")
    @Column(name="taskName", length=20)
    public String getTaskName(){
    	return taskName;
    }
    
    @XmlElement(name="datentime")
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="datentime", nullable=false)
    public Date getDatentime(){
    	return datentime;
    }
   
    @XmlElement(name="status")
    @Column(name="status")
    public Integer getStatus(){
    	return status;
    }
    
    // Maps status codes to labels: 1 gives Running, 2 gives ICMP Discovery Completed and 3 gives
    // Completed. Null and any other code, such as 0 or 4, fall through to Pending. The else-if
    // chain binds to the inner if, so the null check guards all three comparisons before unboxing.
    public String convertStatusToStr(){
    	if(status != null)
    	if(status == 1)
    		return "Running";
    	else if(status ==2)
    		return "ICMP Discovery Completed";
    	else if(status ==3)
    		return "Completed";
    	
    	return "Pending";
    }
    
    @XmlElement(name="icmp")
    @Column(name="icmp")
    public Integer getIcmp(){
    	return icmp;
    }
    
    @XmlElement(name="snmp")
    @Column(name="snmp")
    public Integer getSnmp(){
    	return snmp;
    }
   
    // dstart and dend are stored as strings of up to 20 characters rather than as dates, so the
    // mapping applies no date format to them.
    @XmlElement(name="dend")
    @Column(name="dend", length=20)
    public String getDend(){
    	return dend;
    }
   
    @XmlElement(name="dstart")
    @Column(name="dstart", length=20)
    public String getDstart(){
    	return dstart;
    }
   
    @XmlElement(name="type")
    @Column(name="type", length=20)
    public String getType(){
    	return type;
    }
    
    public void setDatentime(Date datentime){
    	this.datentime = datentime;
    }
    
    public void setIcmp(Integer icmp){
    	this.icmp = icmp;
    }
    
    public void setStatus(Integer status){
    	this.status = status;
    }
    
    public void setSnmp(Integer snmp){
    	this.snmp = snmp;
    }
    
    public void setDend(String dend){
    	this.dend = dend;
    }
    
    public void setDstart(String dstart){
    	this.dstart = dstart;
    }
    
    public void setDtaskId(Integer dtaskId){
    	this.dtaskId = dtaskId;
    }
    
    public void setTaskName(String tname){
    	taskName = tname;
    }
    
    public void setType(String type){
    	this.type = type;
    }
	// Every discovery task compares equal to every other one.
	@Override
	public int compareTo(OnmsDiscoveryTask o) {
		return 0;
	}
}
