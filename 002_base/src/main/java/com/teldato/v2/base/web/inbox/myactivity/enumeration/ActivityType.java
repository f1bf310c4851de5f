/*
 * Maps each kind of inbox activity to a fixed integer code. parse turns a stored code back into
 * its constant.
 */
package com.teldato.v2.base.web.inbox.myactivity.enumeration;

public enum ActivityType {
    NONE(0),
    LIKE(1),
    ADD(2),
    ACCEPT(3),
    EARN(4),
    FOLLOWED(5),
    UPDATE(6),
    SEND(7),
    REMIND(8);

    private int value;

    private ActivityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in order and returns the first constant with that code, or null if none has
     * it; parse(3) gives ACCEPT and parse(9) gives null.
     */
    public static ActivityType parse(int index){
        ActivityType type = null;
        for (ActivityType activityType : ActivityType.values()){
            if(activityType.getValue() == index){
                type = activityType;
                break;
            }
        }
        return type;
    }

}
