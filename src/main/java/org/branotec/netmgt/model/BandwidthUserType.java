/*
 * Hibernate type that stores a Bandwidth as one INTEGER column holding its id. nullSafeGet reads
 * the column through IntegerType and matches the number against each constant's id. nullSafeSet
 * writes the id of the bound Bandwidth. SQL NULL and Java null map to each other in both
 * directions.
 */
package org.branotec.netmgt.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.type.EnumType;
import org.hibernate.type.IntegerType;

public class BandwidthUserType extends EnumType {

    /**
     * A single INTEGER column, reported to Hibernate through sqlTypes.
     */
    private static final int[] SQL_TYPES = { Types.INTEGER };
    @Override
    public int hashCode(final Object x) throws HibernateException {
        return x == null ? 0 : x.hashCode();
    }

    @Override
    public Object nullSafeGet(final ResultSet rs, final String[] names,final Object owner) throws HibernateException, SQLException {
        // Only the first column name is read, since the type maps to a single column.
        final Integer c = (Integer) IntegerType.INSTANCE.nullSafeGet(rs, names[0]);
        if (c == null) {
            return null;
        }
        for (final Bandwidth type : Bandwidth.values()) {
            if (type.getId() == c.intValue()) {
                return type;
            }
        }
        // An id that matches no constant fails the read, unlike BandwidthAdapter, which falls back
        // to BANDWIDTH_UNKNOWN.
        throw new HibernateException("Invalid value for Bandwidth: " + c);
    }

    @Override
    public void nullSafeSet(final PreparedStatement st, final Object value,final int index) throws HibernateException, SQLException {
        if (value == null) {
            IntegerType.INSTANCE.nullSafeSet(st, null, index);
        } else if (value instanceof Bandwidth) {
            IntegerType.INSTANCE.nullSafeSet(st, ((Bandwidth) value).getId(), index);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Class<Bandwidth> returnedClass() {
        return Bandwidth.class;
    }

    @Override
    public int[] sqlTypes() {
        return SQL_TYPES;
    }

    @Override
    public void setParameterValues(final Properties parameters) {
    }

}
