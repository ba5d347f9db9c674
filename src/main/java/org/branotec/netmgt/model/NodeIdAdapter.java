package org.branotec.netmgt.model;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * <P>
 * NodeIdAdapter class.
 * </P>
 */
public class NodeIdAdapter extends XmlAdapter<Integer, OnmsNode> {

    /** {@inheritDoc} */
    @Override
    public Integer marshal(final OnmsNode node) throws Exception {
        // Only the node id crosses the XML boundary.
        return node == null ? null : node.getId();
    }

    /** {@inheritDoc} */
    @Override
    public OnmsNode unmarshal(final Integer nodeId) throws Exception {
        if (nodeId == null) return null;
        // The result carries only the id; every other field stays unset.
        final OnmsNode node = new OnmsNode();
        node.setId(nodeId);
        return node;
    }

}
