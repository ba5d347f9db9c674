/*
 * Holds a node's VLAN settings in the vlanconfig table, with at most one row per node because the
 * nodeId join column is unique. Identity comes from the node's id, not the row id: equals,
 * hashCode and mergeRecord all key on it. A record can therefore be matched or merged only once
 * its node has an id. mergeRecord folds another record for the same node into this one field by
 * field, using hasNewValue to decide each copy.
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

import org.codehaus.jackson.annotate.JsonBackReference;

@Entity
@Table(name = "vlanconfig")
public class OnmsVlanConfig implements Serializable {
  private static final long serialVersionUID = 8666138739132729240L;
  private Integer m_id;
  private OnmsNode m_node;
  private Integer m_status;
  private Integer m_mode;
  private Integer m_managementId;
  private Integer m_accessId;
  private Integer m_trunkOptionId;
  private String m_trunkId;
  private Integer m_svlanId;
  private String m_svlanEtherType;

  /**
   * Rows draw their ids from the shared branotecNxtId sequence, so the id stays null until the
   * entity is saved and has no link to the node id.
   */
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

  /**
   * XmlIDREF writes the node as an ID reference in XML, and JsonBackReference leaves it out of
   * JSON output as the back side of a managed reference.
   */
  @XmlIDREF
  @OneToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "nodeId", unique = true)
  @JsonBackReference
  public OnmsNode getNode() {
    return m_node;
  }

  public void setNode(OnmsNode node) {
    this.m_node = node;
  }

  @Column(name="status")
  public Integer getStatus() {
    return m_status;
  }

  public void setStatus(Integer status) {
    this.m_status = status;
  }

  @Column(name="mode")
  public Integer getMode() {
    return m_mode;
  }

  public void setMode(Integer mode) {
    this.m_mode = mode;
  }

  @Column(name = "managementid")
  public Integer getManagementId() {
    return m_managementId;
  }

  public void setManagementId(Integer managementId) {
    this.m_managementId = managementId;
  }

  @Column(name = "accessid")
  public Integer getAccessId() {
    return m_accessId;
  }

  public void setAccessId(Integer accessId) {
    this.m_accessId = accessId;
  }

  @Column(name = "trunkoptionid")
  public Integer getTrunkOptionId() {
    return m_trunkOptionId;
  }

  public void setTrunkOptionId(Integer trunkOptionId) {
    this.m_trunkOptionId = trunkOptionId;
  }

  @Column(name = "trunkid")
  public String getTrunkId() {
    return m_trunkId;
  }

  public void setTrunkId(String trunkId) {
    this.m_trunkId = trunkId;
  }

  @Column(name = "svlanid")
  public Integer getSvlanId() {
    return m_svlanId;
  }

  public void setSvlanId(Integer svlanId) {
    this.m_svlanId = svlanId;
  }

  @Column(name = "svlanethertype")
  public String getSvlanEtherType() {
    return m_svlanEtherType;
  }

  public void setSvlanEtherType(String svlanEtherType) {
    this.m_svlanEtherType = svlanEtherType;
  }

  /**
   * Acts only when newRecord belongs to the same node. For example, a stored status of 1 and a new
   * status of 2 gives 2, while a new mode of null leaves the stored mode as it was. This merge can
   * set values but never clear them.
   */
  public void mergeRecord(OnmsVlanConfig newRecord) {
    // A null record, a record for another node, or one whose node has no id yet is ignored without
    // any error.
    if (!this.equals(newRecord)) {
      return;
    }
    if (hasNewValue(newRecord.getStatus(), this.getStatus()))
      this.setStatus(newRecord.getStatus());
    if (hasNewValue(newRecord.getMode(), this.getMode()))
      this.setMode(newRecord.getMode());
    if (hasNewValue(newRecord.getManagementId(), this.getManagementId()))
      this.setManagementId(newRecord.getManagementId());
    if (hasNewValue(newRecord.getAccessId(), this.getAccessId()))
      this.setAccessId(newRecord.getAccessId());
    if (hasNewValue(newRecord.getTrunkOptionId(), this.getTrunkOptionId()))
      this.setTrunkOptionId(newRecord.getTrunkOptionId());
    if (hasNewValue(newRecord.getTrunkId(), this.getTrunkId()))
      this.setTrunkId(newRecord.getTrunkId());
    if (hasNewValue(newRecord.getSvlanId(), this.getSvlanId()))
      this.setSvlanId(newRecord.getSvlanId());
    if (hasNewValue(newRecord.getSvlanEtherType(), this.getSvlanEtherType()))
      this.setSvlanEtherType(newRecord.getSvlanEtherType());
  }

  /**
   * True only for a non-null value that differs by equals from the existing one; a non-null new
   * value against a null existing value counts as new.
   */
  protected boolean hasNewValue(Object newVal, Object existingVal) {
    return (newVal != null && !newVal.equals(existingVal));
  }

  @Override
  public String toString() {
    return "OnmsVlanConfig{" +
        "m_id=" + m_id +
        ", m_node=" + m_node +
        ", m_status=" + m_status +
        ", m_mode=" + m_mode +
        ", m_managementId=" + m_managementId +
        ", m_accessId=" + m_accessId +
        ", m_trunkOptionId=" + m_trunkOptionId +
        ", m_trunkId='" + m_trunkId + '\'' +
        ", m_svlanId=" + m_svlanId +
        ", m_svlanEtherType='" + m_svlanEtherType + '\'' +
        '}';
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    OnmsVlanConfig that = (OnmsVlanConfig) o;
        // A null node or node id on the other side makes the records unequal, so two records
        // without saved nodes are never equal unless they are the same object.
        Integer newNodeId = that.getNode() == null ? null : that.getNode().getId();
        if ( newNodeId == null ) return false;
      // Equal means both nodes carry the same id; all VLAN fields and the row id are ignored.
      return m_node != null && newNodeId.equals(m_node.getId());

  }

  /**
   * The hash uses the node id alone, as equals does, so it changes when the node is saved.
   */
  @Override
  public int hashCode() {
    return Objects.hash(m_node == null ? null : m_node.getId());
  }
}
