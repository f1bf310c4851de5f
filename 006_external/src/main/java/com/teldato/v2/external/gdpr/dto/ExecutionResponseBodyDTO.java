/*
 * Mutable holder for an execution identifier and its start time, filled through setters and
 * printed by toString.
 */
package com.teldato.v2.external.gdpr.dto;

public class ExecutionResponseBodyDTO {
    private String executionArn;
    /**
     * A boxed Long, so it stays null when no value is set; toString then prints "null".
     */
    private Long startDate;

    public String getExecutionArn() {
        return executionArn;
    }

    public void setExecutionArn(String executionArn) {
        this.executionArn = executionArn;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        return "ExecutionResponseBodyDTO{" +
                "executionArn='" + executionArn + '\'' +
                ", startDate=" + startDate +
                '}';
    }
}
