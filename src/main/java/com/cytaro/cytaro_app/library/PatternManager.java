package com.cytaro.cytaro_app.library;

import android.content.Context;

import com.cytaro.cytaro_app.AppPrefs;

import java.util.List;

/** The gesture password store: the pattern is kept as the SHA-256 of its digits. */
public class PatternManager {
    private final PatternStore store;

    private PatternManager(Context context) {
        store = new PatternStore(context);
    }

    public static PatternManager getInstance(Context context) {
        // Each call makes a new manager; the pattern itself lives in AppPrefs.
        return new PatternManager(context);
    }

    public PatternStore getPatternStore() {
        return store;
    }

    public static class PatternStore {
        private final Context context;

        PatternStore(Context context) {
            this.context = context;
        }

        public void savePattern(List<?> pattern) {
            // Replaces any earlier gesture password.
            AppPrefs.getInstance(context).setGesturePassword(Base64Util.sha256(PatternSerializer.patternToString(pattern)));
        }

        public boolean checkPattern(List<?> pattern) {
            // The order of the dots counts: 0124 and 0142 give different digests.
            return AppPrefs.getInstance(context).getGesturePassword().equals(Base64Util.sha256(PatternSerializer.patternToString(pattern)));
        }
    }
}
