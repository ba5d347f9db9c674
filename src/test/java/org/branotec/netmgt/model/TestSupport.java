package org.branotec.netmgt.model;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.xml.bind.JAXBContext;

import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Opens the shipped hibernate.cfg.xml once, with the connection from the system properties, and
 * writes and reads XML and JSON as a program using the model does.
 */
public final class TestSupport {
    private static SessionFactory s_factory;

    public static final ObjectMapper JSON = new ObjectMapper().configure(SerializationConfig.Feature.SORT_PROPERTIES_ALPHABETICALLY, true);

    private TestSupport() {
    }

    public static synchronized SessionFactory factory() {
        if (s_factory == null) {
            s_factory = new Configuration().configure().buildSessionFactory();
        }
        return s_factory;
    }

    public interface Work<T> {
        T run(Session session) throws Exception;
    }

    /** Runs the work in a new session and transaction, and commits it, or rolls it back if it fails. */
    public static <T> T inSession(final Work<T> work) throws Exception {
        final Session session = factory().openSession();
        try {
            session.beginTransaction();
            final T result = work.run(session);
            session.getTransaction().commit();
            return result;
        } finally {
            if (session.getTransaction().isActive()) {
                session.getTransaction().rollback();
            }
            session.close();
        }
    }

    /** The getters of the type's mapped columns, the id aside. */
    public static List<Method> columns(final Class<?> type) {
        final List<Method> columns = new ArrayList<Method>();
        for (final Method getter : type.getMethods()) {
            if (getter.isAnnotationPresent(Column.class) && !getter.isAnnotationPresent(Id.class)) {
                columns.add(getter);
            }
        }
        return columns;
    }

    /** Sets the column that the getter reads, on the entity, through its setter. */
    public static void set(final Object entity, final Method getter, final Object value) throws Exception {
        entity.getClass().getMethod(getter.getName().replaceFirst("^(get|is)", "set"), getter.getReturnType()).invoke(entity, value);
    }

    /** Sets each mapped column of the entity, through its setter, to a value of its own. */
    public static <T> T fill(final T entity) throws Exception {
        int n = 1;
        for (final Method getter : columns(entity.getClass())) {
            final Class<?> type = getter.getReturnType();
            set(entity, getter, type == String.class ? "v" + n : type == Integer.class ? Integer.valueOf(n)
                    : type == Date.class ? new Date(n * 1000L) : Boolean.valueOf(n % 2 == 0));
            n++;
        }
        return entity;
    }

    /** Asserts that each mapped column of actual, the id aside, holds what expected holds. */
    public static void assertColumnsEqual(final Object expected, final Object actual) throws Exception {
        for (final Method getter : columns(expected.getClass())) {
            Object want = getter.invoke(expected), got = getter.invoke(actual);
            if (want instanceof Date) {
                want = ((Date) want).getTime();
                got = ((Date) got).getTime();
            }
            assertEquals(getter.getName(), want, got);
        }
    }

    /** Saves the entity and gives the value that the named sequence last handed this session. */
    public static Integer saveFrom(final Session session, final Object entity, final String sequence) {
        session.save(entity);
        return ((Number) session.createSQLQuery("select currval(?)").setString(0, sequence).uniqueResult()).intValue();
    }

    public static String toXml(final Object value) throws Exception {
        final StringWriter out = new StringWriter();
        JAXBContext.newInstance(value.getClass()).createMarshaller().marshal(value, out);
        return out.toString();
    }

    public static <T> T fromXml(final Class<T> type, final String xml) throws Exception {
        return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml)));
    }

    public static OnmsNode node(final Session session, final String foreignId) {
        final OnmsNode node = new OnmsNode();
        node.setForeignSource("test");
        node.setForeignId(foreignId);
        session.save(node);
        return node;
    }
}
