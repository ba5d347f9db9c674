/*
 * Runs Example.main with standard output captured in a buffer, then parses the text. A regex
 * matches the printed ipConfig XML followed by a JSON object that must end the output, and Jackson
 * reads that object to check the VLAN fields and the node reference.
 */
package org.branotec.netmgt.model.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

import org.junit.Test;

/**
 * The README's example saves, loads and prints the config as XML and the row as JSON.
 */
public class ExampleTest {

    @Test
    public void printsTheLoadedConfigAsXmlAndTheRowAsJson() throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final PrintStream console = System.out;
        // Output is flushed on each println, and the original stream is restored in finally so a
        // failing main leaves later tests unaffected.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Example.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        final String text = out.toString("UTF-8");
        // Group 1 captures the node id from the XML and group 2 the JSON text; the closing $
        // requires the JSON to be printed last.
        final Matcher xml = Pattern.compile("<ipConfig>\\s+<id>\\d+</id>\\s+<ipAddress>192.0.2.5</ipAddress>\\s+"
                + "<netMask>255.255.255.0</netMask>\\s+<node>(\\d+)</node>\\s+</ipConfig>\\s+(\\{.*\\})\\s*$").matcher(text);
        assertTrue(text, xml.find());
        final JsonNode row = new ObjectMapper().readTree(xml.group(2));
        assertEquals(100, row.get("cvlanId").asInt());
        assertEquals(200, row.get("svlanId").asInt());
        // The row's node id must equal the node id in the config XML.
        assertEquals(xml.group(1), row.get("node").get("id").asText());
        assertEquals("example", row.get("node").get("foreignSource").asText());
        // The nested node must not carry its vlanTable.
        assertFalse(row.get("node").has("vlanTable"));
    }
}
