/*
 * Builds a task with two details, each with one param, and each child pointing back to its parent,
 * then checks Hibernate cascading and JAXB output. One save of the task stores the whole graph,
 * and removing a detail from a loaded task's set deletes that detail and its param at commit.
 */
package org.branotec.netmgt.model.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.branotec.netmgt.model.TestSupport;
import org.junit.Test;

/**
 * A task with its details and their params: one save stores all, a removed detail is deleted, and
 * the task writes as XML.
 */
public class TaskTest {

    /**
     * Both sides of each link are set before any save; the labels first and second give the params
     * the values first.bin and second.bin.
     */
    private static OnmsTask task() {
        final OnmsTask task = new OnmsTask();
        task.setTaskName("upgrade");
        task.setTaskClass("Upgrade");
        task.setParams("all");
        task.setStatus(1);
        task.setTaskDetails(new HashSet<OnmsTaskDetail>());
        for (final String label : new String[] { "first", "second" }) {
            final OnmsTaskDetail detail = new OnmsTaskDetail();
            detail.setLabel(label);
            detail.setNodeId(5);
            detail.setStatus(0);
            detail.setReason("queued");
            detail.setTaskId(task);
            final OnmsTaskParam param = new OnmsTaskParam();
            param.setKey("image");
            param.setValue(label + ".bin");
            param.setTaskdetailId(detail);
            // Set.of returns an immutable set, so it is copied into a HashSet that Hibernate and
            // the test may change.
            detail.setParams(new HashSet<OnmsTaskParam>(Set.of(param)));
            task.getTaskDetails().add(detail);
        }
        return task;
    }

    @Test
    public void oneSaveStoresDetailsAndParamsAndARemovedDetailIsDeleted() throws Exception {
        final OnmsTask task = task();
        // Only the task is saved; details and params reach the database through cascade.
        TestSupport.inSession(s -> s.save(task));
        final OnmsTaskDetail removed = TestSupport.inSession(s -> {
            final OnmsTask loaded = (OnmsTask) s.get(OnmsTask.class, task.getTaskId());
            assertEquals("upgrade", loaded.getTaskName());
            assertEquals(2, loaded.getTaskDetails().size());
            // Set order is not fixed, so whichever detail comes first is checked and removed, with
            // its param matched by label.
            final OnmsTaskDetail detail = loaded.getTaskDetails().iterator().next();
            final OnmsTaskParam param = detail.getParams().iterator().next();
            assertEquals(detail.getLabel() + ".bin", param.getValue());
            assertEquals(Integer.valueOf(5), detail.getNodeId());
            // Removing from the collection, with no delete call, is what must delete the row at
            // commit.
            loaded.getTaskDetails().remove(detail);
            return detail;
        });
        TestSupport.inSession(s -> {
            assertEquals(1, ((OnmsTask) s.get(OnmsTask.class, task.getTaskId())).getTaskDetails().size());
            // removed is detached now, but its ids and param set were loaded in the previous
            // session, so reading them here works.
            assertNull(s.get(OnmsTaskDetail.class, removed.getTaskdetailId()));
            assertNull(s.get(OnmsTaskParam.class, removed.getParams().iterator().next().getId()));
            return null;
        });
    }

    @Test
    public void aTaskWritesItsDetailsAsXml() throws Exception {
        final String xml = TestSupport.toXml(task());
        // These elements follow declared order, not alphabetical; label, reason and status are
        // attributes of details.
        assertTrue(xml, xml.contains("<params>all</params><taskStatus>1</taskStatus><taskClass>Upgrade</taskClass>"
                + "<taskdetails><details "));
        // The second detail is checked in full, showing its param nested as params inside params
        // with key and value attributes.
        assertTrue(xml, xml.contains("<details label=\"second\" reason=\"queued\" status=\"0\"><nodeId>5</nodeId>"
                + "<params><params key=\"image\" value=\"second.bin\"/></params></details>"));
        // The details come before taskName, which closes the task element.
        assertTrue(xml, xml.endsWith("</details></taskdetails><taskName>upgrade</taskName></task>"));
    }
}
