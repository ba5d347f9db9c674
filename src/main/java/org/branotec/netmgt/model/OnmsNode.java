package org.branotec.netmgt.model;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A managed node, stored in the node table. The configs and VLAN table rows point at it.
 */
@Entity
@Table(name = "node")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class OnmsNode implements Serializable {

    private static final long serialVersionUID = 5326410037533354732L;
    private Integer m_id;
    private String m_foreignSource;
    private String m_foreignId;
    private Set<OnmsVlanTable> m_vlanTable = new LinkedHashSet<OnmsVlanTable>();

    public OnmsNode() {
    }

    /**
     * The id comes from the nodeNxtId sequence on first save.
     */
    @Id
    @Column(name = "nodeId")
    @SequenceGenerator(name = "nodeSequence", sequenceName = "nodeNxtId")
    @GeneratedValue(generator = "nodeSequence")
    public Integer getId() {
        return m_id;
    }

    public void setId(Integer id) {
        m_id = id;
    }

    /**
     * The id as the XML ID that an XmlIDREF to this node writes.
     */
    @Transient
    @XmlID
    @XmlAttribute(name = "id")
    @JsonIgnore
    public String getNodeId() {
        return m_id == null ? null : m_id.toString();
    }

    @Column(name = "foreignSource")
    public String getForeignSource() {
        return m_foreignSource;
    }

    public void setForeignSource(String foreignSource) {
        m_foreignSource = foreignSource;
    }

    @Column(name = "foreignId")
    public String getForeignId() {
        return m_foreignId;
    }

    public void setForeignId(String foreignId) {
        m_foreignId = foreignId;
    }

    /**
     * The VLAN table rows of this node, owned by their node column. Neither XML nor JSON writes
     * them, since each row points back at the node.
     */
    @OneToMany(mappedBy = "node")
    @XmlTransient
    @JsonIgnore
    public Set<OnmsVlanTable> getVlanTable() {
        return m_vlanTable;
    }

    public void setVlanTable(Set<OnmsVlanTable> vlanTable) {
        m_vlanTable = vlanTable;
    }
}
