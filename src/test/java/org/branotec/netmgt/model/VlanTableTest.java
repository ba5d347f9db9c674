/*
 * Exercises the VLAN row entity: its address-parsing constructor, which also links the row into
 * its node's vlan table, persistence across two sessions, equality on VLANs, link and SU address,
 * and XML and JSON output including the node reference. Database tests create their node through
 * TestSupport.node, whose foreign source is "test".
 */
package org.branotec.netmgt.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.hibernate.proxy.HibernateProxy;
import org.junit.Test;

/**
 * VLAN table rows: joined to their node, saved and loaded, and written as XML and JSON.
 */
public class VlanTableTest {

    @Test
    public void aRowJoinsItsNodeAndSavesAndLoadsWithIt() throws Exception {
        // The node and the row are saved in one transaction, and the row is returned so the second
        // session can load it by id.
        final OnmsVlanTable row = TestSupport.inSession(s -> {
            final OnmsNode node = TestSupport.node(s, "vlan");
            final OnmsVlanTable r = new OnmsVlanTable("10.1.1.5", node);
            // The constructor adds the row to the node's vlan table, so both sides of the link are
            // set without a separate call.
            assertTrue(node.getVlanTable().contains(r));
            s.save(TestSupport.fill(r));
            return r;
        });
        TestSupport.inSession(s -> {
            final OnmsVlanTable loaded = (OnmsVlanTable) s.get(OnmsVlanTable.class, row.getId());
            TestSupport.assertColumnsEqual(row, loaded);
            // getNodeId, getForeignSource and getForeignId read through the node relation and must
            // match the node made in the first session.
            assertEquals(row.getNode().getId(), loaded.getNodeId());
            assertEquals("test", loaded.getForeignSource());
            assertEquals("vlan", loaded.getForeignId());
            // The node loads lazily as a proxy, yet the sorted JSON gives it exactly foreignId,
            // foreignSource and id, so serialization reads through the proxy.
            assertTrue(loaded.getNode() instanceof HibernateProxy);
            final String json = TestSupport.JSON.writeValueAsString(loaded);
            assertTrue(json, json.contains("\"node\":{\"foreignId\":\"vlan\",\"foreignSource\":\"test\",\"id\":" + row.getNodeId() + "}"));
            return null;
        });
    }

    /**
     * Builds a row without a node, setting only the fields equality depends on, with status left
     * to vary.
     */
    private static OnmsVlanTable row(final String linkId, final Integer status) {
        final OnmsVlanTable row = new OnmsVlanTable();
        row.setCvlanId(100);
        row.setSvlanId(200);
        row.setLinkId(linkId);
        row.setSuIP("10.1.1.6");
        row.setStatus(status);
        return row;
    }

    @Test
    public void rowsWithTheSameVlansLinkAndSuAreEqualBothWaysAndHashAlike() {
        final OnmsVlanTable row = row("link1", 1);
        final OnmsVlanTable noLink = row(null, 1);
        // Both directions are checked because a null linkId on either side must not match a set
        // one.
        assertFalse(noLink.equals(row) || row.equals(noLink));
        // Rows that differ only in status are equal and hash alike, so status is outside equals
        // and hashCode.
        final OnmsVlanTable other = row("link1", 0);
        assertEquals(row, other);
        assertEquals(row.hashCode(), other.hashCode());
    }

    @Test(expected = IllegalArgumentException.class)
    public void textThatIsNoAddressIsRefused() {
        new OnmsVlanTable("not-an-address", new OnmsNode());
    }

    @Test
    public void xmlWritesTheFieldsAndTheNodeIdAndReadsBack() throws Exception {
        final OnmsNode node = new OnmsNode();
        // Only the node id is set; XML writes it as nodeId, and reading back restores it without
        // any database.
        node.setId(7);
        final OnmsVlanTable row = new OnmsVlanTable("10.1.1.5", node);
        row.setCvlanId(100);
        row.setSvlanId(200);
        row.setSvlanEtherType("0x88a8");
        row.setLinkId("link1");
        row.setSuIP("10.1.1.6");
        row.setStatus(1);
        final String xml = TestSupport.toXml(row);
        // Elements are alphabetical; state is written as 0 though never set, and the address
        // passed to the constructor does not appear.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><vlantable><cvlanid>100</cvlanid>"
                + "<linkid>link1</linkid><nodeId>7</nodeId><state>0</state><status>1</status><suip>10.1.1.6</suip>"
                + "<svlanethertype>0x88a8</svlanethertype><svlanid>200</svlanid></vlantable>", xml);
        final OnmsVlanTable back = TestSupport.fromXml(OnmsVlanTable.class, xml);
        TestSupport.assertColumnsEqual(row, back);
        assertEquals(Integer.valueOf(7), back.getNodeId());

        final String json = TestSupport.JSON.writeValueAsString(row);
        // With no foreign fields set on the node, JSON writes them as null.
        assertTrue(json, json.contains("\"node\":{\"foreignId\":null,\"foreignSource\":null,\"id\":7}"));
    }
}
