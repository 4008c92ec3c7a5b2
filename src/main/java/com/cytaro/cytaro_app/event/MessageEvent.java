package com.cytaro.cytaro_app.event;

/**
 * Mutable holder for a single message string, which stays null until set.
 */
public class MessageEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
