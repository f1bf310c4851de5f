/*
 * Checks that XmlParser.parse takes the first element of the given name, prefixed or not, decodes
 * &amp; and &lt;, keeps a bare & as is and returns null for an absent element.
 */
package com.teldato.v2.external.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class XmlParserTest {

    @Test
    public void parseReadsTheNamedElement() throws Exception {
        String xml = "<p:profile xmlns:p=\"urn:p\"><p:userID>u1</p:userID><loginID>a&b</loginID><userID>u2</userID></p:profile>";

        assertEquals("u1", XmlParser.parse(xml, "userID"));
        assertEquals("a&b", XmlParser.parse(xml, "loginID"));
        assertNull(XmlParser.parse(xml, "birthDate"));
        assertEquals("a&b<c", XmlParser.parse("<profile><loginID>a&amp;b&lt;c</loginID></profile>", "loginID"));
    }
}
