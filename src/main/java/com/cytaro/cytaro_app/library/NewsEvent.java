package com.cytaro.cytaro_app.library;

import android.os.Bundle;

/** A news push, with the push's extras. */
public class NewsEvent {
    public final Bundle extras;

    public NewsEvent(Bundle extras) {
        // Holds the push's own Bundle, not a copy.
        this.extras = extras;
    }
}
