package org.branotec.netmgt.model;

/**
 * Whether an interface is the primary one of its node, a secondary one, or may be neither.
 */
public enum PrimaryType {
    PRIMARY,
    SECONDARY,
    NOT_ELIGIBLE
}
