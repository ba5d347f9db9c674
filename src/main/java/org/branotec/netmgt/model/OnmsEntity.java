package org.branotec.netmgt.model;

/**
 * Base of the model entities that accept an EntityVisitor.
 */
public abstract class OnmsEntity {

    /**
     * <p>visit</p>
     *
     * @param visitor a {@link org.branotec.netmgt.model.EntityVisitor} object.
     */
    public abstract void visit(EntityVisitor visitor);

    /**
     * True only when newVal is non-null and not equal to existingVal, so a merge never clears a
     * stored value and skips an unchanged one.
     */
    protected static boolean hasNewValue(final Object newVal, final Object existingVal) {
        return newVal != null && !newVal.equals(existingVal);
    }
}
