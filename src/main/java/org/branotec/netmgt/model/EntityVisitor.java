package org.branotec.netmgt.model;

/**
 * Visitor that an OnmsEntity accepts through visit.
 */
public interface EntityVisitor {
}
