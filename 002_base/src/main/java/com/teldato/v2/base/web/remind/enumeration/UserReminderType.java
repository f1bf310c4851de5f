/*
 * Lists user reminder types with integer codes, and checks whether a string names one of them.
 */
package com.teldato.v2.base.web.remind.enumeration;

public enum UserReminderType {
    DIAGNOSTICS(0);

    private final int value;

    UserReminderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matching is by exact, case-sensitive constant name: "DIAGNOSTICS" gives true, while
     * "diagnostics" or null gives false.
     */
    public static boolean isValidReminderType(String reminderType) {
        boolean isResult = false;
        for ( UserReminderType userReminderType : UserReminderType.values() ) {
            if ( userReminderType.name().equals(reminderType) ) {
                isResult = true;
                break;
            }
        }
        return isResult;
    }
}
