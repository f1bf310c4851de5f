/*
 * Enumerates content sources with integer codes and folds the detailed kinds into two broad ones.
 */
package com.teldato.v2.base.web.beta.enumeration;

public enum ContentType {
    INTERNAL(0),
    EXTERNAL(1),
    URL(2),
    EDITOR(3),
    UPLOAD(4);


    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Maps EDITOR to INTERNAL and URL or UPLOAD to EXTERNAL; INTERNAL and EXTERNAL return
     * themselves.
     */
    public ContentType convertContentType(){
        ContentType converted = this;
        if(ContentType.EDITOR == this){
            converted = INTERNAL;
        }else if(ContentType.URL == this || ContentType.UPLOAD == this){
            converted = EXTERNAL;
        }
        return converted;
    }
}
