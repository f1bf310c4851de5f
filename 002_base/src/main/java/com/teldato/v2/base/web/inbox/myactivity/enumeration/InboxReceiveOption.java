/*
 * Integer-coded choice of how inbox items are received, with parse turning a stored code back into
 * its constant.
 */
package com.teldato.v2.base.web.inbox.myactivity.enumeration;

public enum InboxReceiveOption {
    ALL(0)
    ,PUSH_ONLY(1)
    ,ACTIVITY_ONLY(2)
    ;

    private int value;

    private InboxReceiveOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown code gives null, not ALL, even though ALL has code 0, so callers must handle
     * null.
     */
    public static InboxReceiveOption parse(int index){
        InboxReceiveOption type = null;
        for (InboxReceiveOption option : InboxReceiveOption.values()){
            if(option.getValue() == index){
                type = option;
                break;
            }
        }
        return type;
    }

}
