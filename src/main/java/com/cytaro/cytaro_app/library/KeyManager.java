package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/** Keeps the app's AES key and IV bytes (Base64) in its private settings; ContextCipher reads them back. */
public class KeyManager {
    private final SharedPreferences prefs;

    public KeyManager(Context context) {
        // KeyExchangeSession shares the KEY_EXCHANGE file, so whichever class saved last wins.
        prefs = context.getSharedPreferences("KEY_EXCHANGE", Context.MODE_PRIVATE);
    }

    public void saveKey(byte[] key) { prefs.edit().putString("KEY", Base64.encodeToString(key, Base64.NO_WRAP)).apply(); }
    public void saveIv(byte[] iv) { prefs.edit().putString("IV", Base64.encodeToString(iv, Base64.NO_WRAP)).apply(); }

    /** The saved key, or null before one was saved. */
    public byte[] loadId() { return load("KEY"); }
    /**
     * The saved IV, or null before one was saved.
     */
    public byte[] loadIv() { return load("IV"); }

    private byte[] load(String name) {
        String value = prefs.getString(name, null);
        // NO_WRAP matches how the values were written. A value that is not Base64 makes decode
        // throw IllegalArgumentException.
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }
}
