package com.cytaro.cytaro_app;

/**
 * Adds nothing beyond MessageView.
 */
public interface AppView extends MessageView {// Extending AppView interface from MessageView Interface
}
