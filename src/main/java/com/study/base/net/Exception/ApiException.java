/*
 * Checked exception carrying a numeric code and a display text; the text is also passed to super,
 * so getMessage() and getDisplayMessage() return the same string.
 */
package com.study.base.net.Exception;

/**
 * A failed request: the server's status and msg, or a CustomException code for transport failures.
 */
public class ApiException extends Exception {
    private final int code;
    private final String displayMessage;

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
