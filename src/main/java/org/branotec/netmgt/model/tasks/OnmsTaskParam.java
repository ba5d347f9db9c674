/*
 * Stores one key-value parameter of a task detail as a row of taskparam, with key and value
 * written as XML attributes. The id, in column pid, is drawn from the nodeNxtId sequence on first
 * save and is hidden from XML and JSON.
 */
package org.branotec.netmgt.model.tasks;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.codehaus.jackson.annotate.JsonIgnore;

@XmlRootElement(name = "taskparam")
@Entity
@Table(name="taskparam")
public class OnmsTaskParam implements Serializable{
	private String key;
	private String value;
	private OnmsTaskDetail taskdetailId;
	private Integer m_id;

	/**
	 * The no-argument constructor lets JPA and JAXB create instances before filling them through
	 * setters.
	 */
	public OnmsTaskParam(){}

    /**
     * <p>getId</p>
     *
     * @return a {@link java.lang.Integer} object.
     */
    @Id
    @Column(name="pid", nullable=false)
   @SequenceGenerator(name="nodeSequence", sequenceName="nodeNxtId")
    @GeneratedValue(generator="nodeSequence")
    @XmlTransient @JsonIgnore
    public Integer getId() {
        return this.m_id;
    }

    public void setId(Integer id){
    	this.m_id = id;
    }
    
    /**
     * Every param must have a detail (optional=false). This property holds the OnmsTaskDetail
     * object, joined on the taskdetailId column and dropped from XML and JSON.
     */
    @ManyToOne(optional=false,fetch = FetchType.LAZY)
    @JoinColumn(name="taskdetailId")
    @XmlTransient
    @JsonBackReference
    public OnmsTaskDetail getTaskdetailId() {
        return this.taskdetailId;
    }
    
    /**
     * key and value are each declared with length 256, and either may be null because neither
     * column is marked non-null.
     */
    @Column(name="key", length=256)
    @XmlAttribute(name="key")
    public String getKey() {
        return this.key;
    }
    
    @Column(name="value", length=256)
    @XmlAttribute(name="value")
    public String getValue(){
    	return this.value;
    }
    
    public void setKey(String key){
    	this.key = key;
    }

	/**
	 * The detail set here is what links this row to its parent, because OnmsTaskDetail.getParams
	 * is the inverse side.
	 */
	public void setTaskdetailId(OnmsTaskDetail taskdetailId) {
		this.taskdetailId = taskdetailId;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
