/*
 * Records the outcome of one task for one node (label, node id, status code and reason) as a row
 * of taskdetail, and owns a set of OnmsTaskParam key-value rows. Each detail belongs to exactly
 * one OnmsTask, and each param belongs to exactly one detail, which forms a task, detail and param
 * tree. With no XmlAccessorType, JAXB uses its default public-member access here.
 */
package org.branotec.netmgt.model.tasks;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@XmlRootElement(name = "taskdetail")
@Entity
@Table(name="taskdetail")
public class OnmsTaskDetail implements Serializable{
	
	private String label;
	private Integer nodeId;
	private Integer status;
	private String reason;
	private Integer taskdetailId;
	private OnmsTask taskId;
	private Set<OnmsTaskParam> params;
	public OnmsTaskDetail(){}
 
	/**
	 * The id comes from the branotecNxtId sequence on first save.
	 */
	@Id
    @Column(name="taskdetailId", nullable=false)
    @XmlTransient
    @SequenceGenerator(name="branotecSequence", sequenceName="branotecNxtId")
    @GeneratedValue(generator="branotecSequence")
    public Integer getTaskdetailId() {
        return taskdetailId;
    }
    
    public void setTaskdetailId(Integer id) {
        this.taskdetailId = id;
    }
    
    @Column(name="label", length=128)
    @XmlAttribute(name="label")
    public String getLabel() {
        return this.label;
    }
    
    @Column(name="status", length=256)
    @XmlAttribute(name="status")
    public Integer getStatus() {
        return this.status;
    }
    
    /**
     * getNodeId has no annotations, but JPA maps every property by default, so it is stored in a
     * column named nodeId.
     */
    public Integer getNodeId() {
		return nodeId;
	}
    
    @Column(name="reason", length=256)
    @XmlAttribute(name="reason")
    public String getReason() {
        return this.reason;
    }
    
    /**
     * The parent task is required (optional=false) and loaded lazily through the taskId join
     * column. Despite its name, this property holds the OnmsTask itself. XmlTransient and
     * JsonBackReference drop it from XML and JSON, which breaks the task-detail cycle.
     */
    @ManyToOne(optional=false,fetch = FetchType.LAZY)
    @JoinColumn(name="taskId")
    @XmlTransient
    @JsonBackReference
    public OnmsTask getTaskId() {
        return taskId;
    }
    
    /**
     * OnmsTaskParam.taskdetailId owns this link, so each param must have its detail set before
     * saving. Cascading ALL with orphanRemoval saves and deletes params along with this detail,
     * and removing a param from the set deletes it.
     */
    @XmlElementWrapper(name="params")
    @XmlElement(name="params")
    @JsonIgnore
    @OneToMany(mappedBy = "taskdetailId", orphanRemoval=true)
    @Cascade(CascadeType.ALL)
    public Set<OnmsTaskParam> getParams(){
    	return this.params;
    }
    public void setParams(Set<OnmsTaskParam> params){
    	this.params =params;
    }
    

	public void setNodeId(Integer nodeId) {
		this.nodeId = nodeId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * The parent task must be set before saving, because the taskId join column is required.
	 */
	public void setTaskId(OnmsTask taskId) {
		this.taskId = taskId;
	}
    
    public void setReason(String reason) {
    	this.reason = reason;
    }
}
