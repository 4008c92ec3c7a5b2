package com.cytaro.cytaro_app.library;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/** The app's one Otto bus; push services post to it from their worker threads. */
public class EventBus extends Bus {
    private static final EventBus INSTANCE = new EventBus();

    private EventBus() {
        // ANY lets posts come from any thread, and subscribers run on the posting thread.
        super(ThreadEnforcer.ANY);
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }
}
