/*
 * Integer-coded kinds of object an inbox activity can point at. parse looks a constant up by its
 * code and getByName by its exact constant name.
 */
package com.teldato.v2.base.web.inbox.myactivity.enumeration;

public enum TargetType {
    NONE(0),
    POST(1),
    COMMENT(2),
    BADGE(3),
    LEVEL(4),
    FB_QNA(5),
    FB_ERROR(6),
    FB_SUGGESTION(7),
    COUPON(8),
    NOTICE(9),
    PREBOOKING(10),
    REPAIR(11),
    PRODUCT(12),
    PREBOOKING_V3(13),
    PREBOOKING_V4(14),

    PRIVMSG_THREAD(15),
    PRIVMSG_BODY(16),
    DIAGNOSTICS(17);



    private int value;

    private TargetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes run from 0 to 17 with no gaps, so any code outside that range returns null.
     */
    public static TargetType parse(int index){
        TargetType type = null;
        for (TargetType targetType : TargetType.values()){
            if(targetType.getValue() == index){
                type = targetType;
                break;
            }
        }
        return type;
    }

    /**
     * Matches name() exactly and is case-sensitive. Unlike Enum.valueOf, it returns null instead
     * of throwing for an unknown or null name, so "post" gives null.
     */
    public static TargetType getByName(String name){
        TargetType type = null;
        for (TargetType targetType : TargetType.values()){
            if(targetType.name().equals(name)){
                type = targetType;
                break;
            }
        }
        return type;
    }

}
