/*
 * Checks that Bandwidth, OpMode and RadioMode cross XML as their numeric id, JSON as an object of
 * id and label, and the database as the id in an integer column. The XML and JSON tests go through
 * a Radio bean, so each enum is met as a property. The adapter and user-type tests call one
 * generic helper per enum. The database test reads its connection from the
 * hibernate.connection.url, username and password system properties. Its SQL needs temporary
 * tables and "nulls last".
 */
package org.branotec.netmgt.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.hibernate.HibernateException;
import org.hibernate.type.EnumType;
import org.junit.Test;

/**
 * Bandwidth, OpMode and RadioMode through their XML adapters, JSON (de)serializers and Hibernate
 * user types.
 */
public class EnumBindingTest {

    /** A bean holding one property of each enum, as a program's config would. */
    @XmlRootElement(name = "radio")
    public static class Radio {
        /**
         * Public fields, so JAXB's default access and Jackson's default detection both see the
         * three properties without getters.
         */
        public Bandwidth bandwidth;
        public OpMode opMode;
        public RadioMode radioMode;

        /**
         * Enum constants are singletons, so == is enough here; assertEquals on round-tripped beans
         * depends on this.
         */
        @Override
        public boolean equals(final Object o) {
            return o instanceof Radio && ((Radio) o).bandwidth == bandwidth && ((Radio) o).opMode == opMode
                    && ((Radio) o).radioMode == radioMode;
        }

        /**
         * A constant hash stays consistent with equals, which is all the assertions need.
         */
        @Override
        public int hashCode() {
            return 0;
        }
    }

    private static Radio radio(final Bandwidth bandwidth, final OpMode opMode, final RadioMode radioMode) {
        final Radio radio = new Radio();
        radio.bandwidth = bandwidth;
        radio.opMode = opMode;
        radio.radioMode = radioMode;
        return radio;
    }

    @Test
    public void xmlAdaptersRoundTripIdsAndReadUnknownNumbersAsUnknown() throws Exception {
        checkAdapter(new BandwidthAdapter(), Bandwidth.values(), Bandwidth.BANDWIDTH_UNKNOWN);
        checkAdapter(new OpModeAdapter(), OpMode.values(), OpMode.MODE_UNKNOWN);
        checkAdapter(new RadioModeAdapter(), RadioMode.values(), RadioMode.MODE_UNKNOWN);
    }

    /**
     * Each constant must survive marshal then unmarshal, and null must stay null both ways. Unlike
     * the user types below, the adapter turns a number that no constant has into the unknown
     * constant rather than failing.
     */
    private static <E extends Enum<E>> void checkAdapter(final XmlAdapter<Integer, E> adapter, final E[] values, final E unknown) throws Exception {
        for (final E value : values) {
            assertEquals(value, adapter.unmarshal(adapter.marshal(value)));
        }
        // 99 is the id of no constant in any of the three enums; Bandwidth's ids, for example, are
        // 0, 5, 10, 20 and 40.
        assertEquals(unknown, adapter.unmarshal(99));
        assertNull(adapter.marshal(null));
        assertNull(adapter.unmarshal(null));
    }

    @Test
    public void anyPropertyOfAnEnumTypeIsWrittenAsItsNumberInXml() throws Exception {
        final Radio radio = radio(Bandwidth.BANDWIDTH_40MHZ, OpMode.MODE_SUBSCRIBER_UNIT, RadioMode.MODE_11AC);
        final String xml = TestSupport.toXml(radio);
        // The ids 40, 2 and 3 are BANDWIDTH_40MHZ, MODE_SUBSCRIBER_UNIT and MODE_11AC. The
        // expected text also fixes the element order.
        assertTrue(xml, xml.contains("<bandwidth>40</bandwidth><opMode>2</opMode><radioMode>3</radioMode>"));
        assertEquals(radio, TestSupport.fromXml(Radio.class, xml));
    }

    @Test
    public void jsonWritesIdAndLabelAndReadsBackById() throws Exception {
        final Radio radio = radio(Bandwidth.BANDWIDTH_5MHZ, OpMode.MODE_BASE_STATION, RadioMode.MODE_11N);
        final String json = TestSupport.JSON.writeValueAsString(radio);
        // Each enum is written as an object holding its id and its label, and it is read back
        // through the id.
        assertEquals("{\"bandwidth\":{\"id\":5,\"label\":\"5 MHz\"},\"opMode\":{\"id\":1,\"label\":\"Base Station\"},"
                + "\"radioMode\":{\"id\":2,\"label\":\"802.11n\"}}", json);
        assertEquals(radio, TestSupport.JSON.readValue(json, Radio.class));
    }

    @Test
    public void jsonWithoutIdReadsAsNullAndAnUnknownIdAsUnknown() throws Exception {
        // An object with no id reads as null even when it has a label. An id that no constant has,
        // here 7, reads as the unknown constant.
        assertEquals(radio(null, OpMode.MODE_UNKNOWN, null), TestSupport.JSON.readValue(
                "{\"bandwidth\":{\"label\":\"5 MHz\"},\"opMode\":{\"id\":7},\"radioMode\":{}}", Radio.class));
    }

    @Test
    public void userTypesStoreTheIdInAnIntegerColumn() throws Exception {
        // The connection comes from the same system properties that Example uses.
        try (Connection c = DriverManager.getConnection(System.getProperty("hibernate.connection.url"),
                System.getProperty("hibernate.connection.username"), System.getProperty("hibernate.connection.password"))) {
            try (Statement st = c.createStatement()) {
                // A temporary table lives only as long as this connection, so each run starts with
                // no rows.
                st.execute("create temporary table enumvalue (v integer)");
            }
            checkUserType(c, new BandwidthUserType(), Bandwidth.BANDWIDTH_20MHZ, 20, "Bandwidth");
            checkUserType(c, new OpModeUserType(), OpMode.MODE_BASE_STATION, 1, "OpMode");
            checkUserType(c, new RadioModeUserType(), RadioMode.MODE_11A, 1, "RadioMode");
        }
    }

    /**
     * Writes the value and then a null through nullSafeSet, and reads both back through
     * nullSafeGet. It then expects an id that no constant has to fail the load with a
     * HibernateException naming the enum.
     */
    private static void checkUserType(final Connection c, final EnumType type, final Object value, final int id, final String name) throws Exception {
        try (Statement st = c.createStatement()) {
            // The table is shared by the three calls, so the rows of the enum checked before are
            // cleared first.
            st.execute("delete from enumvalue");
        }
        try (PreparedStatement insert = c.prepareStatement("insert into enumvalue (v) values (?)")) {
            // The statement is reused: the value is bound and inserted, then a null is bound and
            // inserted, giving two rows.
            type.nullSafeSet(insert, value, 1);
            insert.executeUpdate();
            type.nullSafeSet(insert, null, 1);
            insert.executeUpdate();
        }
        // "nulls last" orders the rows so that the row holding the value comes first and the null
        // row second.
        try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select v from enumvalue order by v nulls last")) {
            rs.next();
            // The raw column holds the id, for example 20 for BANDWIDTH_20MHZ.
            assertEquals(id, rs.getInt("v"));
            assertEquals(value, type.nullSafeGet(rs, new String[] { "v" }, null));
            rs.next();
            assertNull(type.nullSafeGet(rs, new String[] { "v" }, null));
        }
        // A one-row select supplies the unknown id without a table row.
        try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select 99 as v")) {
            rs.next();
            type.nullSafeGet(rs, new String[] { "v" }, null);
            // fail throws an AssertionError, which this catch does not take, so a load that
            // silently succeeds fails the test.
            fail("an unknown stored id must fail the load");
        } catch (final HibernateException e) {
            assertEquals("Invalid value for " + name + ": 99", e.getMessage());
        }
    }
}
