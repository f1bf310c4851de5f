/*
 * Encodes who performed an inbox activity as an integer code, and parse reverses the mapping.
 */
package com.teldato.v2.base.web.inbox.myactivity.enumeration;

public enum ActorType {
    NONE(0),
    PERSON(1),
    SERVICE(2);

    private int value;

    private ActorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null when no constant has the code, so parse(2) gives SERVICE and parse(-1) gives
     * null.
     */
    public static ActorType parse(int index){
        ActorType type = null;
        for (ActorType actorType : ActorType.values()){
            if(actorType.getValue() == index){
                type = actorType;
                break;
            }
        }
        return type;
    }

}
