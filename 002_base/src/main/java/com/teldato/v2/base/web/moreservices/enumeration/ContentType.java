/*
 * Two content kinds with integer codes and a reverse lookup map from code to constant.
 */
package com.teldato.v2.base.web.moreservices.enumeration;

import java.util.HashMap;
import java.util.Map;

public enum ContentType {

	URL(0),
	HTML(1);
	

    private int value;
    private static Map map = new HashMap();

    private ContentType(int value) {
        this.value = value;
    }
    
    public void setValue(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    
    static {
        // Enum constructors cannot use this static map, so it is filled here once all constants
        // exist; valueOf(2) then finds no key and returns null.
        for (ContentType contentType : ContentType.values()) {
        	map.put(contentType.value, contentType);
        }
    }

    public static ContentType valueOf(int value) {
        return (ContentType) map.get(value);
    }
}
