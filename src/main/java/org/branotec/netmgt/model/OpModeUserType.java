/*
 * Lets Hibernate store OpMode in a single INTEGER column by its id instead of the enum handling
 * EnumType would do; reading looks the stored integer up among OpMode.values(), and writing binds
 * the id through IntegerType.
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

public class OpModeUserType extends EnumType {

    /**
     * Returned by sqlTypes, so the mapping covers exactly one integer column.
     */
    private static final int[] SQL_TYPES = {Types.INTEGER};

    @Override
    public int hashCode(Object x) throws HibernateException {
        // Null hashes to 0 without calling a method on it.
        return x == null ? 0 : x.hashCode();
    }

    public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws HibernateException, SQLException {
        // Only the first column name is read, matching the single entry in SQL_TYPES.
        final Integer c = (Integer) IntegerType.INSTANCE.nullSafeGet(rs, names[0]);

        if (c == null) {
            return null;
        }

        // Linear scan: a stored 3 returns the constant whose getId() is 3, and a value with no
        // matching constant throws HibernateException instead of returning null.
        for (final OpMode type : OpMode.values()) {
            if (type.getId().intValue() == c.intValue()) {
                return type;
            }
        }

        throw new HibernateException("Invalid value for OpMode: " + c);
    }

    public void nullSafeSet(PreparedStatement st, Object value, int index) throws HibernateException, SQLException {
        if (value == null) {
            // A null property becomes SQL NULL, which nullSafeGet reads back as null.
            IntegerType.INSTANCE.nullSafeSet(st, null, index);
        } else if (value instanceof OpMode) {
            IntegerType.INSTANCE.nullSafeSet(st, ((OpMode) value).getId(), index);
        }
    }

    public Class<OpMode> returnedClass() {
        return OpMode.class;
    }

    @Override
    public void setParameterValues(Properties parameters) {

    }

    @Override
    public int[] sqlTypes() {
        return SQL_TYPES;
    }

}
