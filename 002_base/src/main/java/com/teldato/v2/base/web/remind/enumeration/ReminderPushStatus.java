/*
 * Pairs each reminder push state with a fixed integer code, and looks a state up again from its
 * code.
 */
package com.teldato.v2.base.web.remind.enumeration;

public enum ReminderPushStatus {
    READY(0),
    SUCCESS(1),
    CANCEL(2),
    FAIL(3);

    private final int value;

    ReminderPushStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public ReminderPushStatus parse(int value) {
        ReminderPushStatus status = null;
        for (ReminderPushStatus item : ReminderPushStatus.values()) {
            if (item.value == value) {
                status = item;
                break;
            }
        }
        // Stays null when no constant carries the code, for example 7, so callers must check the
        // result.
        return status;
    }
}
