/*
 * Mutable holder pairing a PushState with a message. Both fields start as null until their setters
 * are called.
 */
package com.cytaro.cytaro_app.event;

public class PushInfo {
    public enum PushState { TIME_OUT, PUSH_OUT, PUSH_PWD_OUT, PUSH_PAY_PWD_OUT }

    private PushState state;

    private String message;

    public String getMessage() {
        return message;
    }

    public void setState(PushState state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PushState getState() {
        return state;
    }
}
