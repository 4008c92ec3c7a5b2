/*
 * Reads the TOKEN and MEM_ID string extras from the intent that started a
 * RegisterFinishedActivity. The static methods forward to the shared Extras object in the instance
 * field, and the private constructor keeps that the only one. Either getter returns null when its
 * extra is absent.
 */
package com.cytaro.cytaro_app.register.registered_result;

public abstract class IntentExtras {
    public static final Extras instance = new Extras();

    /**
     * @see Extras#getToken(RegisterFinishedActivity)
     */
    public static final String getToken(RegisterFinishedActivity activity) {
        return IntentExtras.instance.getToken(activity);
    }

    /**
     * @see Extras#getMemId(RegisterFinishedActivity)
     */
    public static final String getMemId(RegisterFinishedActivity activity) {
        return IntentExtras.instance.getMemId(activity);
    }

    public static final class Extras {
        private Extras() {
        }

        public final String getToken(RegisterFinishedActivity activity) {
            String token = activity.getIntent().getStringExtra("TOKEN");
            return token;
        }

        public final String getMemId(RegisterFinishedActivity activity) {
            String memId = activity.getIntent().getStringExtra("MEM_ID");
            return memId;
        }
    }
}
