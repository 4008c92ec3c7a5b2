package com.cytaro.listener;

/**
 * Websocket events: login() when the connection opens, saveMessage(text) for each pushed message.
 */
public interface ApiListener {
    void login();

    /**
     * Called once for each pushed message, with its text.
     */
    void saveMessage(String text);
}
