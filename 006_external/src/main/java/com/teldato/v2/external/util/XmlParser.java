/*
 * Returns the text of the first element whose local name equals infoName in an XML string, or null
 * if none appears, after escaping bare ampersands and reading the string with a namespace-aware
 * pull parser.
 */
package com.teldato.v2.external.util;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParser {
    public static String parse(String content, String infoName) throws Exception {
        String infoValue = null;
        StringReader sr = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName gives the local name without prefix, so a tag such as
            // ns:id matches infoName "id".
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            // escape raw ampersands so the content can be parsed as XML; the predefined entities
            // and character references, such as &amp; or &#38;, are kept
            content = content.replaceAll("&(?!(?:amp|lt|gt|quot|apos|#[0-9]+|#x[0-9A-Fa-f]+);)", "&amp;");
            sr = new StringReader(content);
            parser.setInput(sr);
            int eventType = parser.getEventType();

            boolean find = false;
            // Stops at the first match, so later elements with the same name are ignored.
            while(!find && eventType != XmlPullParser.END_DOCUMENT){
                if(eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if(infoName.equals(name)) {
                        // Reads text up to the matching end tag; an element with child elements
                        // makes this throw.
                        infoValue = parser.nextText();
                        find = true;
                    }
                }
                eventType = parser.next();
            }
        } finally {
            // sr is still null if parser setup failed before the reader was created.
            if(sr != null) {
                sr.close();
            }
        }

        return infoValue;
    }
}
