/*
 * The pass or fail outcome of a single task, stored as 0 or 1, with a lookup that converts the
 * stored int back.
 */
package com.teldato.v2.base.web.gdpr.enumeration;

public enum GdprTaskHistoryStatus {
    PASS(0),
    FAIL(1);

    private final int value;

    GdprTaskHistoryStatus(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any value other than 0 or 1 returns null, so the result can be null.
     */
    public static GdprTaskHistoryStatus parse(final int status) {
        GdprTaskHistoryStatus result = null;
        for (final GdprTaskHistoryStatus current : GdprTaskHistoryStatus.values()) {
            if (current.value == status) {
                result = current;
                break;
            }
        }
        return result;
    }
}
