/*
 * Holds one task and its per-node details as a row of the task table and as a task XML element.
 * The task owns a set of OnmsTaskDetail rows through their taskId property. Saving or deleting a
 * task cascades to its details, and a detail dropped from the set is deleted as an orphan. The set
 * appears in XML wrapped in taskdetails but is left out of JSON. The creation time is set at
 * construction, while the completion time may stay null.
 */
package org.branotec.netmgt.model.tasks;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@XmlRootElement(name = "task")
@Entity
@Table(name="task")
@XmlAccessorType(XmlAccessType.NONE)
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class OnmsTask implements Serializable, Comparable<OnmsTask> {

	private Integer taskId;
	private String m_taskName;
	private Date createdTime;
	private Date completedTime;
	private Integer status;
	private String taskClass;
	private String params;
	private Set<OnmsTaskDetail> taskDetails;

	public void setStatus(Integer status) {
		this.status = status;
	}
	// createdTime is filled here because its createTime column is not nullable.
	public OnmsTask(){
		createdTime = new Date();
	}
    /**
     * <p>getTaskId</p>
     *
     * @return a {@link java.lang.Integer} object.
     */
    @Id
    @Column(name="taskId", nullable=false)
   @SequenceGenerator(name="nodeSequence", sequenceName="nodeNxtId")
    @GeneratedValue(generator="nodeSequence")
    @XmlTransient @JsonIgnore
    public Integer getTaskId() {
        // The id is drawn on first save from the nodeNxtId sequence, the same sequence
        // OnmsTaskParam uses, and is kept out of XML and JSON.
        return this.taskId;
    }
    
    @XmlElement(name="taskStatus")
    @Column(name="taskStatus")
    public Integer getStatus() {
    	return this.status;
    }
    
    @XmlElement(name="taskName")
    @Column(name="taskName", length=256)
    public String getTaskName(){
    	return m_taskName;
    }
    
    @XmlElement(name="taskClass")
    @Column(name="taskClass", length=256)
    public String getTaskClass() {
        return this.taskClass;
    }
    
    /**
     * <p>getCompletedTime</p>
     *
     * @return a {@link java.util.Date} object.
     */
    @XmlElement(name="completedTime")
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="completedTime", nullable=true)
    public Date getCompletedTime() {
        return this.completedTime;
    }
    @XmlElement(name="createTime")
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="createTime", nullable=false)
    public Date getCreatedTime() {
        return this.createdTime;
    }

    // mappedBy makes OnmsTaskDetail.taskId the owning side, so a detail's taskId must point at
    // this task for the link to be stored; adding the detail to this set alone writes no foreign
    // key. CascadeType.ALL and orphanRemoval tie each detail's life to this task.
    @XmlElementWrapper(name="taskdetails")
    @XmlElement(name="details")
    @JsonIgnore
    @OneToMany(mappedBy = "taskId", orphanRemoval=true)
    @Cascade(CascadeType.ALL)
    public Set<OnmsTaskDetail> getTaskDetails(){
    	return this.taskDetails;
    }
    
    // params is declared non-null, so it must be set before the task is saved.
    @XmlElement(name="params")
    @Column(name="params", length=256, nullable=false)
    public String getParams() {
    	return this.params;
    }
    
    public void setParams(String params){
    	this.params = params;
    }
    
    
    public void setCompletedTime(Date completedTime) {
    	this.completedTime = completedTime;
    }
    
    public void setCreatedTime(Date createdTime) {
    	this.createdTime = createdTime;
    }
   
    public void setTaskName(String taskName){
    	this.m_taskName = taskName;
    }

    public void setTaskClass(String taskClass){
    	this.taskClass = taskClass;
    }
    
	@Override
	public int compareTo(OnmsTask o) {
		return 0;
	}
	
	public void setTaskDetails(Set<OnmsTaskDetail> taskDetails){
		this.taskDetails = taskDetails;
	}
	
	public void setTaskId(Integer taskId){
		this.taskId = taskId;
	}
}
