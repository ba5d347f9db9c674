/*
 * Saves each of the seven per-node config types, with every column filled, on a fresh node. It
 * reloads each one in a new session and checks that the columns match and that the node comes back
 * as an uninitialised Hibernate proxy. It also checks that the services and SNMP configs mask
 * their passwords in toString. The last test expects the IP config to write its node as the node's
 * id in XML and to leave it out of JSON.
 */
package org.branotec.netmgt.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;

import org.hibernate.Hibernate;
import org.hibernate.proxy.HibernateProxy;
import org.junit.Test;

/**
 * The per-node configs save through the shipped mapping and load back in a new session, their node
 * a lazy proxy; and how they print and serialise.
 */
public class NodeConfigTest {

    @Test
    public void everyConfigSavesAndLoadsWithItsNodeAsALazyProxy() throws Exception {
        // One instance of each config type. Every one runs through the same save-and-load steps
        // below.
        for (final Object config : new Object[] { new OnmsEthernetConfig(), new OnmsIpConfig(), new OnmsRadioConfig(),
                new OnmsServicesConfig(), new OnmsSnmpServiceConfig(), new OnmsSystemConfig(), new OnmsVlanConfig() }) {
            final Class<?> type = config.getClass();
            TestSupport.fill(config);
            final OnmsNode node = TestSupport.inSession(s -> {
                final OnmsNode n = TestSupport.node(s, type.getSimpleName());
                // The node and the config are saved in the same session, and the node is named
                // after the config type.
                type.getMethod("setNode", OnmsNode.class).invoke(config, n);
                s.save(config);
                return n;
            });
            // Read after the session ends, so the id is the one the save assigned.
            final Serializable id = (Serializable) type.getMethod("getId").invoke(config);
            TestSupport.inSession(s -> {
                final Object loaded = s.get(type, id);
                TestSupport.assertColumnsEqual(config, loaded);
                final OnmsNode proxy = (OnmsNode) type.getMethod("getNode").invoke(loaded);
                // Loading the config must leave its node as a lazy proxy. Asking the proxy for its
                // id must not load the node row, which the isInitialized check confirms.
                assertTrue(type.getName(), proxy instanceof HibernateProxy);
                assertEquals(node.getId(), proxy.getId());
                assertFalse(Hibernate.isInitialized(proxy));
                return null;
            });
        }
    }

    @Test
    public void servicesConfigsMaskTheirPasswords() {
        final OnmsServicesConfig services = new OnmsServicesConfig();
        services.setAdminPassword("admin-secret");
        services.setUserPassword("user-secret");
        services.setSuperUserPassword("super-secret");
        final OnmsSnmpServiceConfig snmp = new OnmsSnmpServiceConfig();
        snmp.setHostPassword("host-secret");
        snmp.setReadPassword("read-secret");
        snmp.setWritePassword("write-secret");
        // Concatenating snmp calls its toString, so the text holds both configs.
        final String text = services.toString() + snmp;
        // None of the six passwords may appear; each of them contains "secret".
        assertFalse(text, text.contains("secret"));
        // Each masked password prints as four asterisks in quotes after its field name.
        assertTrue(text, text.contains("m_adminPassword='****'") && text.contains("m_writePassword='****'"));
    }

    @Test
    public void ipConfigWritesItsNodeAsAnIdRefInXmlAndLeavesItOutOfJson() throws Exception {
        final OnmsNode node = new OnmsNode();
        node.setId(42);
        final OnmsIpConfig config = new OnmsIpConfig();
        config.setNode(node);
        config.setIpAddress("10.1.1.2");
        // The node is written as its id, 42, inside a node element after ipAddress.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<ipConfig><ipAddress>10.1.1.2</ipAddress><node>42</node></ipConfig>", TestSupport.toXml(config));
        final String json = TestSupport.JSON.writeValueAsString(config);
        // The node must be absent from the JSON, while the other fields are still written.
        assertFalse(json, json.contains("node"));
        assertTrue(json, json.contains("\"ipAddress\":\"10.1.1.2\""));
    }
}
