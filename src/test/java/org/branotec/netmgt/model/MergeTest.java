/*
 * Drives mergeRecord on three config types, and mergeVlanTable on the VLAN table row, through
 * reflection over the column getters that TestSupport lists. Each stored record is filled, and the
 * scanned record gets, column by column, a changed value, the stored value or null. The expected
 * result is worked out before the merge and compared after it. A scanned record of another node
 * must change nothing. The id and the node object must survive. The last test repeats the merge on
 * a record saved, loaded and reloaded through Hibernate sessions.
 */
package org.branotec.netmgt.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Merging a scanned config or VLAN table row into the stored one: changed values are copied, a
 * null never clears a value, id and node stay, and a config of another node changes nothing.
 */
public class MergeTest {

    /**
     * An unsaved node that carries only an id, which is enough for the node matching the merges
     * do.
     */
    private static OnmsNode node(final int id) {
        final OnmsNode node = new OnmsNode();
        node.setId(id);
        return node;
    }

    /**
     * Needs a public no-argument constructor, setNode(OnmsNode) and setId(Integer) on the type.
     */
    private static Object config(final Class<?> type, final OnmsNode node, final int id) throws Exception {
        final Object config = type.getConstructor().newInstance();
        type.getMethod("setNode", OnmsNode.class).invoke(config, node);
        type.getMethod("setId", Integer.class).invoke(config, id);
        return config;
    }

    /**
     * Merges scanned records of the type into stored ones three times, so that each column once
     * gets a changed value, once the stored value and once null; the columns in kept must keep
     * their stored value.
     */
    private static void checkMerge(final Class<?> type, final boolean sameNode, final String... kept) throws Exception {
        // Fresh records each round: stored id 10 on node 1, scanned id 20 on node 1, or on node 2
        // when sameNode is false.
        for (int round = 0; round < 3; round++) {
            checkMerge(config(type, node(1), 10), config(type, node(sameNode ? 1 : 2), 20), round, sameNode, kept);
        }
    }

    private static void checkMerge(final Object stored, final Object scanned, final int round, final boolean sameNode, final String... kept) throws Exception {
        // Taken before filling, so that the check at the end can prove the merge kept this exact
        // node object.
        final Object node = stored.getClass().getMethod("getNode").invoke(stored);
        TestSupport.fill(stored);
        final List<Object> expected = new ArrayList<Object>();
        final List<Method> columns = TestSupport.columns(stored.getClass());
        // Starting i at the round shifts the pattern by one column per round. In round 0 the
        // columns get changed, same, null, changed and so on; in round 1 they get same, null,
        // changed. Over three rounds every column meets all three cases.
        int i = round;
        for (final Method getter : columns) {
            final Object value = getter.invoke(stored);
            // Strings gain an "x" and integers gain 100, for example "ab" becomes "abx" and 5
            // becomes 105. Anything else is cast to Boolean and negated, so each column must hold
            // a non-null String, Integer or Boolean.
            final Object changed = value instanceof String ? value + "x" : value instanceof Integer ? (Integer) value + 100 : !(Boolean) value;
            final Object given = i % 3 == 0 ? changed : i % 3 == 1 ? value : null;
            TestSupport.set(scanned, getter, given);
            // The scanned value is expected only when the nodes match, it is non-null and the
            // column is not in kept. Otherwise the stored value must remain.
            expected.add(sameNode && given != null && !Arrays.asList(kept).contains(getter.getName()) ? given : value);
            i++;
        }
        // The VLAN table row merges through its own method name.
        if (stored instanceof OnmsVlanTable) {
            ((OnmsVlanTable) stored).mergeVlanTable((OnmsVlanTable) scanned);
        } else {
            stored.getClass().getMethod("mergeRecord", stored.getClass()).invoke(stored, scanned);
        }
        for (int c = 0; c < columns.size(); c++) {
            assertEquals(columns.get(c).getName(), expected.get(c), columns.get(c).invoke(stored));
        }
        // The scanned id 20 must not replace the stored id 10.
        assertEquals(10, stored.getClass().getMethod("getId").invoke(stored));
        assertSame(node, stored.getClass().getMethod("getNode").invoke(stored));
    }

    @Test
    public void ipConfigMergesEveryFieldOfTheSameNode() throws Exception {
        checkMerge(OnmsIpConfig.class, true);
        // With node 2 the scanned record belongs to another node, so every column must keep its
        // stored value.
        checkMerge(OnmsIpConfig.class, false);
    }

    @Test
    public void radioConfigMergesEveryFieldOfTheSameNode() throws Exception {
        checkMerge(OnmsRadioConfig.class, true);
        checkMerge(OnmsRadioConfig.class, false);
    }

    @Test
    public void vlanConfigMergesEveryFieldOfTheSameNode() throws Exception {
        checkMerge(OnmsVlanConfig.class, true);
        checkMerge(OnmsVlanConfig.class, false);
    }

    /**
     * Configs of one node are equal and hash alike whatever their ids and fields; a config whose
     * node is missing or unsaved equals none and is not merged.
     */
    @Test
    public void configsMatchByNodeIdAndOnesWithoutANodeAreSkipped() throws Exception {
        // Records on the same node id must be equal and hash alike, even though their ids and
        // fields differ.
        for (final Class<?> type : Arrays.<Class<?>>asList(OnmsIpConfig.class, OnmsRadioConfig.class, OnmsVlanConfig.class)) {
            final Object stored = config(type, node(1), 10);
            final Object scanned = TestSupport.fill(config(type, node(1), 20));
            assertEquals(stored, scanned);
            assertEquals(stored.hashCode(), scanned.hashCode());
            // A null node and a node with no id must both make the config equal to none and be
            // ignored by mergeRecord.
            for (final OnmsNode missing : Arrays.asList(null, new OnmsNode())) {
                final Object orphan = TestSupport.fill(config(type, missing, 30));
                assertFalse(stored.equals(orphan));
                type.getMethod("mergeRecord", type).invoke(stored, orphan);
            }
            // The stored config was never filled, so after both merges it must still match a fresh
            // config with the same node and id.
            TestSupport.assertColumnsEqual(config(type, node(1), 10), stored);
        }
    }

    @Test
    public void vlanTableMergesTheScannedRowButNeverItsState() throws Exception {
        // getState is the one column that the scanned row never overwrites.
        checkMerge(OnmsVlanTable.class, true, "getState");
    }

    @Test
    public void aMergedStoredConfigSavesAsTheProgramDoesAfterAScan() throws Exception {
        final OnmsIpConfig stored = TestSupport.inSession(s -> {
            final OnmsIpConfig config = new OnmsIpConfig();
            config.setNode(TestSupport.node(s, "scan"));
            config.setPrimaryDns("192.0.2.53");
            config.setGateway("192.0.2.1");
            s.save(config);
            return config;
        });
        final OnmsIpConfig scanned = new OnmsIpConfig();
        // The scan gives a separate node object that has only the stored node's id. It still
        // matches, because merging goes by node id.
        scanned.setNode(node(stored.getNode().getId()));
        scanned.setSecondaryDns("192.0.2.54");
        scanned.setGateway("192.0.2.254");
        TestSupport.inSession(s -> {
            ((OnmsIpConfig) s.get(OnmsIpConfig.class, stored.getId())).mergeRecord(scanned);
            return null;
        });
        final OnmsIpConfig loaded = TestSupport.inSession(s -> (OnmsIpConfig) s.get(OnmsIpConfig.class, stored.getId()));
        // The primary DNS stays because the scan gave null. The secondary DNS is filled in and the
        // gateway is replaced.
        assertEquals("192.0.2.53", loaded.getPrimaryDns());
        assertEquals("192.0.2.54", loaded.getSecondaryDns());
        assertEquals("192.0.2.254", loaded.getGateway());
    }
}
