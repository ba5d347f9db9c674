package org.branotec.netmgt.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.type.EnumType;
import org.hibernate.type.IntegerType;

/**
 * <p>RadioModeUserType class.</p>
 */
public class RadioModeUserType extends EnumType {
    
    /** Constant <code>SQL_TYPES</code> */
    private static final int[] SQL_TYPES = { Types.INTEGER };

    /**
     * <p>hashCode</p>
     *
     * @param x a {@link java.lang.Object} object.
     * @return a int.
     * @throws org.hibernate.HibernateException if any.
     */
    @Override
    public int hashCode(final Object x) throws HibernateException {
        // A null value hashes to 0; any other value uses its own hashCode.
        return (x == null ? 0 : x.hashCode());
    }

    /**
     * <p>nullSafeGet</p>
     *
     * @param rs a {@link java.sql.ResultSet} object.
     * @param names an array of {@link java.lang.String} objects.
     * @param owner a {@link java.lang.Object} object.
     * @return a {@link java.lang.Object} object.
     * @throws org.hibernate.HibernateException if any.
     * @throws java.sql.SQLException if any.
     */
    @Override
    public Object nullSafeGet(final ResultSet rs, final String[] names, final Object owner) throws HibernateException, SQLException {
        // Only the first column name is read, as an integer; SQL NULL comes back as null and maps
        // to a null mode.
        final Integer c = (Integer)IntegerType.INSTANCE.nullSafeGet(rs, names[0]);
        if (c == null) return null;
        // Linear search over RadioMode values by id. The first match wins, so ids need to be
        // distinct.
        for (final RadioMode type : RadioMode.values()) {
            if (type.getId() == c.intValue()) return type;
        }
        // An id with no matching constant stops the load instead of being mapped to null.
        throw new HibernateException("Invalid value for RadioMode: " + c);
    }

    /**
     * <p>nullSafeSet</p>
     *
     * @param st a {@link java.sql.PreparedStatement} object.
     * @param value a {@link java.lang.Object} object.
     * @param index a int.
     * @throws org.hibernate.HibernateException if any.
     * @throws java.sql.SQLException if any.
     */
    @Override
    public void nullSafeSet(final PreparedStatement st, final Object value, final int index) throws HibernateException, SQLException {
        // Null is written as an SQL NULL of integer type.
        if (value == null) {
            IntegerType.INSTANCE.nullSafeSet(st, null, index);
        } else if (value instanceof RadioMode) {
            // The stored value is the mode's id, not its ordinal or name.
            IntegerType.INSTANCE.nullSafeSet(st, ((RadioMode) value).getId(), index);
        }
    }

    /**
     * <p>returnedClass</p>
     *
     * @return a {@link java.lang.Class} object.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Class<RadioMode> returnedClass() {
        return RadioMode.class;
    }
    
    /** {@inheritDoc} */
    @Override
    public int[] sqlTypes() {
        // One INTEGER column, matching the IntegerType reads and writes above.
        return SQL_TYPES;
    }
    
    /** {@inheritDoc} */
    @Override
    public void setParameterValues(final Properties parameters) {}

}
