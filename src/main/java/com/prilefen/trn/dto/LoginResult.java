package com.prilefen.trn.dto;

/**
 * Outcome of a login: whether a session was stored, the message to show otherwise, and whether
 * the business uses loyalty.
 */
public class LoginResult {
    private final boolean result;
    private final String message;
    private final boolean isLoyalty;

    public LoginResult(boolean result, String message, boolean isLoyalty) {
        this.result = result;
        this.message = message;
        this.isLoyalty = isLoyalty;
    }

    public boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLoyalty() {
        return isLoyalty;
    }
}
