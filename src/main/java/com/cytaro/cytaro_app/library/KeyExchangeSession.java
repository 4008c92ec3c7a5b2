package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/** Keeps the generated session key and IV bytes (Base64) in the app's private settings. */
public class KeyExchangeSession {
    private final SharedPreferences prefs;

    public KeyExchangeSession(Context context) {
        // This uses the same file and KEY/IV names as KeyManager. Saves here overwrite its values,
        // and its load methods read them.
        prefs = context.getSharedPreferences("KEY_EXCHANGE", Context.MODE_PRIVATE);
    }

    public void saveKey(byte[] key) {
        // apply changes memory at once and writes to disk in the background.
        prefs.edit().putString("KEY", Base64.encodeToString(key, Base64.NO_WRAP)).apply();
    }

    public void saveIv(byte[] iv) {
        prefs.edit().putString("IV", Base64.encodeToString(iv, Base64.NO_WRAP)).apply();
    }
}
