/*
 * Checks that topology edges, audit entries and discovery tasks persist through Hibernate and
 * serialize through JAXB and Jackson. TestSupport supplies the sessions, sequence lookups,
 * reflective filling and column comparison. Each save commits in its own session, and each load
 * uses a new one, so a loaded value comes from the database and not from the first session's
 * cache. The expected XML and JSON strings fix element names and order, and the shared mapper
 * sorts JSON properties alphabetically.
 */
package org.branotec.netmgt.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.branotec.netmgt.model.audit.OnmsAudit;
import org.branotec.netmgt.model.discovery.OnmsDiscoveryTask;
import org.junit.Test;

/**
 * Topology edges, audit entries and discovery tasks: saved, loaded, and written as XML and JSON.
 */
public class RecordsTest {

    @Test
    public void topologyEdgeSavesAndLoadsByItsKey() throws Exception {
        // The low 24 bits of the nano clock give a varying from value below 16777216, so from + 1
        // cannot overflow.
        final int from = (int) (System.nanoTime() & 0xffffff);
        final OnmsTopology edge = new OnmsTopology();
        edge.setFrom(from);
        edge.setTo(from + 1);
        edge.setStatus(3);
        TestSupport.inSession(s -> s.save(edge));
        // A new instance holding only from and to serves as the composite key, so get looks the
        // row up by value and not by the saved object.
        final OnmsTopology key = new OnmsTopology();
        key.setFrom(from);
        key.setTo(from + 1);
        final OnmsTopology loaded = TestSupport.inSession(s -> (OnmsTopology) s.get(OnmsTopology.class, key));
        // The edge is compared with a row loaded in another session, so the entity's equals must
        // not depend on identity.
        assertEquals(edge, loaded);
        assertEquals(Integer.valueOf(3), loaded.getStatus());
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><edges><from>" + from + "</from>"
                + "<status>3</status><to>" + (from + 1) + "</to></edges>", TestSupport.toXml(edge));
    }

    @Test
    public void auditEntrySavesWithASequenceIdAndDefaultTimestamp() throws Exception {
        final OnmsAudit audit = new OnmsAudit();
        audit.setAUser("admin");
        audit.setLog("login");
        audit.setLogDesc("ok");
        audit.setAType("auth");
        // saveFrom reads currval of auditnxtid in the same session, so equality shows that the id
        // assigned on save came from that sequence.
        assertEquals(TestSupport.inSession(s -> TestSupport.saveFrom(s, audit, "auditnxtid")), audit.getAuditId());
        final OnmsAudit loaded = TestSupport.inSession(s -> (OnmsAudit) s.get(OnmsAudit.class, audit.getAuditId()));
        TestSupport.assertColumnsEqual(audit, loaded);
        // No timestamp was set before saving, yet the loaded one falls within the last 60 seconds,
        // so a default is supplied on creation or save.
        assertTrue(System.currentTimeMillis() - loaded.getDatentime().getTime() < 60000);

        // Setting the time to the epoch makes the date predictable; the XML checks stop at the
        // date part and leave clock time and zone offset unchecked.
        audit.setDatentime(new Date(0));
        final String xml = TestSupport.toXml(audit);
        assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><audit><atype>auth</atype>"
                + "<auser>admin</auser><datentime>1970-01-01T"));
        assertTrue(xml, xml.endsWith("</datentime><log>login</log><logdesc>ok</logdesc></audit>"));
        TestSupport.assertColumnsEqual(audit, TestSupport.fromXml(OnmsAudit.class, xml));
        // JSON writes the date as milliseconds, 0 here, and leaves out the id; logDesc keeps its
        // case in JSON but is logdesc in XML.
        assertEquals("{\"atype\":\"auth\",\"auser\":\"admin\",\"datentime\":0,\"log\":\"login\",\"logDesc\":\"ok\"}",
                TestSupport.JSON.writeValueAsString(audit));
    }

    @Test
    public void discoveryTaskSavesAndWritesXmlAndJson() throws Exception {
        final OnmsDiscoveryTask task = TestSupport.fill(new OnmsDiscoveryTask());
        // A separate, unfilled task shows the timestamp that construction alone sets.
        final Date created = new OnmsDiscoveryTask().getDatentime();
        assertTrue(System.currentTimeMillis() - created.getTime() < 60000);
        assertEquals(TestSupport.inSession(s -> TestSupport.saveFrom(s, task, "discoverynxtid")), task.getDtaskId());
        final OnmsDiscoveryTask loaded = TestSupport.inSession(s -> (OnmsDiscoveryTask) s.get(OnmsDiscoveryTask.class, task.getDtaskId()));
        TestSupport.assertColumnsEqual(task, loaded);

        final String xml = TestSupport.toXml(task);
        assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><disctask>"));
        TestSupport.assertColumnsEqual(task, TestSupport.fromXml(OnmsDiscoveryTask.class, xml));
        final String json = TestSupport.JSON.writeValueAsString(task);
        // The JSON must carry the task name but never the id.
        assertTrue(json, json.contains("\"taskName\":\"" + task.getTaskName() + "\"") && !json.contains("dtaskId"));
    }

    @Test
    public void discoveryStatusReadsAsText() {
        final OnmsDiscoveryTask task = new OnmsDiscoveryTask();
        assertEquals("Pending", task.convertStatusToStr());
        // Status 4 reads as Pending, the same label as 0.
        final String[] labels = { "Pending", "Running", "ICMP Discovery Completed", "Completed", "Pending" };
        for (int status = 0; status < labels.length; status++) {
            task.setStatus(status);
            assertEquals(labels[status], task.convertStatusToStr());
        }
    }
}
