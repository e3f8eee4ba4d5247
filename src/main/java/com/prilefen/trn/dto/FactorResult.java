package com.prilefen.trn.dto;

/**
 * Outcome of handing a bill on: whether it went through and the message to show otherwise.
 */
public class FactorResult {
    private final boolean result;
    private final String message;
    private final Object data;

    public FactorResult(boolean result, String message, Object data) {
        this.result = result;
        this.message = message;
        this.data = data;
    }

    public boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "FactorResult{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
