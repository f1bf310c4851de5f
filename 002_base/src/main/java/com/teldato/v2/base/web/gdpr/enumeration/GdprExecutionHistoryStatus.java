/*
 * Execution history statuses stored as the ints 0 to 5. Helpers convert a stored int back to a
 * constant, decide whether a failed execution goes back to PROGRESS for another attempt, and
 * decide whether a status counts as completed for a given request and type.
 */
package com.teldato.v2.base.web.gdpr.enumeration;

public enum GdprExecutionHistoryStatus {
    READY(0),
    PROGRESS(1),
    SUCCESS(2),
    FAIL(3),
    COMPLETED(4),
    WITHDRAW_COMPLETED(5);

    private final int value;

    GdprExecutionHistoryStatus(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * This is a linear lookup by stored value, and any int outside 0 to 5 yields null.
     */
    public static GdprExecutionHistoryStatus parse(final int status) {
        GdprExecutionHistoryStatus result = null;
        for (final GdprExecutionHistoryStatus current : GdprExecutionHistoryStatus.values()) {
            if (current.value == status) {
                result = current;
                break;
            }
        }
        return result;
    }

    /**
     * Only FAIL (3) is rewritten. With executionCount 2 and executionMaxCount 3 it becomes
     * PROGRESS (1), and at 3 of 3 it stays FAIL. Any other status passes through the lookup and
     * comes back unchanged.
     */
    public static int getStatus(int status, int executionCount, int executionMaxCount) {
        GdprExecutionHistoryStatus retStatus = null;
        if (status == FAIL.getValue()) {
            if (executionCount < executionMaxCount) {
                status = PROGRESS.getValue();
            } else {
                status = FAIL.getValue();
            }
            retStatus = GdprExecutionHistoryStatus.parse(status);
        } else {
            retStatus = GdprExecutionHistoryStatus.parse(status);
        }
        return retStatus.getValue();
    }

    /**
     * A WITHDRAW from GDPR_GK completes only at WITHDRAW_COMPLETED, and COMPLETED does not count
     * for it. A DELETE completes at SUCCESS or, through the last branch, at COMPLETED. Every other
     * case needs COMPLETED.
     */
    public static boolean isCompleted(final GdprType type, final GdprExecutionHistoryStatus status, final RequestType requestType) {
        boolean isCompleted = false;
        if (GdprType.WITHDRAW == type && RequestType.GDPR_GK == requestType) {
            if (GdprExecutionHistoryStatus.WITHDRAW_COMPLETED == status) {
                isCompleted = true;
            }
        } else if (GdprType.DELETE == type && GdprExecutionHistoryStatus.SUCCESS == status) {
            isCompleted = true;
        } else if (GdprExecutionHistoryStatus.COMPLETED == status) {
            isCompleted = true;
        }
        return isCompleted;
    }
}
