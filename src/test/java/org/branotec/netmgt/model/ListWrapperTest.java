/*
 * Round-trips the facility, region, profile and system-property list wrappers through JAXB and
 * through a root-wrapping Jackson mapper. It compares the exact text wherever the root and entry
 * names matter. Facilities are expected as bare names in both formats. Regions are expected as ids
 * in XML but as objects in JSON. Profiles and system props are expected as full beans. A list
 * holding the same profile twice must come back with both entries.
 */
package org.branotec.netmgt.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.junit.Test;

/**
 * The facility, region, profile and system-property lists in XML and JSON, with the root and entry
 * names their classes give.
 */
@SuppressWarnings("deprecation")
public class ListWrapperTest {

    /**
     * Alphabetical properties keep the JSON text stable. WRAP_ROOT_VALUE adds the outer key named
     * by the class, such as "facilities", and UNWRAP_ROOT_VALUE strips it again when reading.
     */
    private static final ObjectMapper ROOTED = new ObjectMapper()
            .configure(SerializationConfig.Feature.SORT_PROPERTIES_ALPHABETICALLY, true)
            .configure(SerializationConfig.Feature.WRAP_ROOT_VALUE, true)
            .configure(DeserializationConfig.Feature.UNWRAP_ROOT_VALUE, true);

    @Test
    public void facilitiesCrossAsBareNames() throws Exception {
        final OnmsFacilityList list = new OnmsFacilityList(Arrays.asList(new OnmsFacility("north"), new OnmsFacility("south")));
        final String xml = TestSupport.toXml(list);
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<facilities><facility>north</facility><facility>south</facility></facilities>", xml);
        // Only the names can be compared, so the read list is mapped to them first.
        assertEquals(Arrays.asList("north", "south"), names(TestSupport.fromXml(OnmsFacilityList.class, xml)));

        final String json = ROOTED.writeValueAsString(list);
        // Each facility is a bare string inside the "facility" array. Reading it back needs the
        // single-string constructor.
        assertEquals("{\"facilities\":{\"facility\":[\"north\",\"south\"]}}", json);
        assertEquals(Arrays.asList("north", "south"), names(ROOTED.readValue(json, OnmsFacilityList.class)));
    }

    /**
     * The names go to an array and back to a List, so that assertEquals compares them element by
     * element with a list of strings.
     */
    private static Object names(final OnmsFacilityList list) {
        return Arrays.asList(list.getFacilities().stream().map(OnmsFacility::getName).toArray());
    }

    @Test
    public void regionsCrossXmlAsIds() throws Exception {
        final OnmsRegion region = new OnmsRegion();
        region.setId(7);
        final OnmsRegionList list = new OnmsRegionList(Arrays.asList(region));
        final String xml = TestSupport.toXml(list);
        // The region crosses XML as its id alone, so 7 is all the element holds.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><regions><region>7</region></regions>", xml);
        final OnmsRegionList back = TestSupport.fromXml(OnmsRegionList.class, xml);
        assertEquals(1, back.getObjects().size());
        // Only the id is carried, so it is the one field that can be checked after reading.
        assertEquals(Integer.valueOf(7), back.getObjects().get(0).getId());

        final String json = ROOTED.writeValueAsString(list);
        // JSON has no adapter for regions, so it writes the region as an object with its id
        // property.
        assertEquals("{\"regions\":{\"region\":[{\"id\":7}]}}", json);
        assertEquals(Integer.valueOf(7), ROOTED.readValue(json, OnmsRegionList.class).getObjects().get(0).getId());
    }

    @Test
    public void profilesAndSystemPropsKeepEveryEntry() throws Exception {
        final OnmsProfile profile = new OnmsProfile();
        profile.setId(3);
        profile.setName("gold");
        // The same instance is added twice. The wrapper holds a List, so both entries are kept and
        // both counts below must be 2.
        final OnmsProfileList profiles = new OnmsProfileList(Arrays.asList(profile, profile));
        final String xml = TestSupport.toXml(profiles);
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><profiles>"
                + "<profile><id>3</id><name>gold</name></profile><profile><id>3</id><name>gold</name></profile></profiles>", xml);
        assertEquals(2, TestSupport.fromXml(OnmsProfileList.class, xml).getObjects().size());
        assertEquals(2, ROOTED.readValue(ROOTED.writeValueAsString(profiles), OnmsProfileList.class).getObjects().size());

        final OnmsSystemProp prop = new OnmsSystemProp();
        prop.setName("timeout");
        prop.setValue("30");
        final OnmsSystemPropList props = new OnmsSystemPropList(Arrays.asList(prop));
        final OnmsSystemPropList back = TestSupport.fromXml(OnmsSystemPropList.class, TestSupport.toXml(props));
        assertEquals("timeout", back.getObjects().get(0).getName());
        assertEquals("30", back.getObjects().get(0).getValue());
        final String json = ROOTED.writeValueAsString(props);
        // The JSON names come from the system-prop list class: "systemprops" for the root and
        // "systemprop" for each entry.
        assertEquals("{\"systemprops\":{\"systemprop\":[{\"name\":\"timeout\",\"value\":\"30\"}]}}", json);
        assertEquals(1, ROOTED.readValue(json, OnmsSystemPropList.class).getObjects().size());
    }
}
