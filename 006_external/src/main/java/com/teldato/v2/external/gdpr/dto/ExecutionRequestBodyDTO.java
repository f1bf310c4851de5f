package com.teldato.v2.external.gdpr.dto;

/**
 * Body that starts an execution: the state machine, the execution name and the input as a JSON
 * string.
 */
public class ExecutionRequestBodyDTO {
    private String stateMachineArn;
    private String name;
    private String input;

    public String getStateMachineArn() {
        return stateMachineArn;
    }

    public void setStateMachineArn(String stateMachineArn) {
        this.stateMachineArn = stateMachineArn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }
}
