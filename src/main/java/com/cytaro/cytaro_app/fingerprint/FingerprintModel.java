package com.cytaro.cytaro_app.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

/**
 * Fingerprint authentication through FingerprintManager with an AES key in the Android key store:
 * on success the text is encrypted (or decrypted) with the unlocked cipher and handed to onHelp.
 */
public final class FingerprintModel extends FingerprintManager.AuthenticationCallback implements FingerprintAuthenticator {
    private final Context context;
    private final FingerprintManager manager;
    private final KeyStore keyStore;
    private final KeyGenerator keyGenerator;
    private final Cipher cipherForEncryption;
    private final Cipher cipherForDecryption;
    private CancellationSignal cancellationSignal;
    private AuthCallback callback;
    private FingerprintKeys.CipherMode mode;
    private String text;

    public FingerprintModel(Context context, FingerprintManager manager, KeyStore keyStore, KeyGenerator keyGenerator,
                            Cipher cipherForEncryption, Cipher cipherForDecryption) {
        this.context = context;
        this.manager = manager;
        this.keyStore = keyStore;
        this.keyGenerator = keyGenerator;
        this.cipherForEncryption = cipherForEncryption;
        this.cipherForDecryption = cipherForDecryption;
    }

    /** True when at least one fingerprint is enrolled. */
    @Override
    public boolean isAvailable() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    /** True when the device has a fingerprint sensor. */
    @Override
    public boolean isListening() {
        return manager != null && manager.isHardwareDetected();
    }

    @Override
    public void startListening(String title, FingerprintKeys.CipherMode mode, AuthCallback authCallback) {
        // In Encrypt mode this is the plain text. In Decrypt mode it is the Base64 cipher text. It
        // is kept until onAuthenticationSucceeded uses it.
        this.text = title;
        this.mode = mode;
        this.callback = authCallback;
        try {
            Cipher cipher = initCipher(mode);
            cancellationSignal = new CancellationSignal();
            // The key requires user authentication, so the cipher only works once a matching
            // finger unlocks it. With a null handler, callbacks arrive on the main looper.
            manager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0, this, null);
        } catch (Exception e) {
            // A failure to load the key store, create the key or init the cipher is reported as
            // hardware unavailable. No listening starts.
            authCallback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, e.getMessage());
        }
    }

    @Override
    public void stopListening() {
        // The signal is nulled after a cancel, so a second stopListening does nothing.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private Cipher initCipher(FingerprintKeys.CipherMode mode) throws Exception {
        // The key store must be loaded before aliases can be queried.
        keyStore.load(null);
        String keyName = FingerprintKeys.INSTANCE.getKeyName();
        // The key is created once and then reused. Encryption and decryption share it.
        if (!keyStore.containsAlias(keyName)) {
            keyGenerator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        }
        Key key = keyStore.getKey(keyName, null);
        if (mode == FingerprintKeys.CipherMode.Encrypt) {
            // No IV is given, so the provider chooses one. It is saved after encryption and needed
            // to decrypt.
            cipherForEncryption.init(Cipher.ENCRYPT_MODE, key);
            return cipherForEncryption;
        }
        // Decryption needs the IV stored by the last successful encryption with this key.
        byte[] iv = Base64.decode(prefs().getString(FingerprintKeys.INSTANCE.getIvKey(), ""), Base64.DEFAULT);
        cipherForDecryption.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipherForDecryption;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        try {
            Cipher cipher = result.getCryptoObject().getCipher();
            String out;
            if (mode == FingerprintKeys.CipherMode.Encrypt) {
                // NO_WRAP keeps the output on one line. DEFAULT decoding on the way back accepts
                // it.
                out = Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
                // The IV is stored only after doFinal succeeds, so a failed encryption leaves the
                // earlier IV in place.
                prefs().edit().putString(FingerprintKeys.INSTANCE.getIvKey(), Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP)).apply();
            } else {
                out = new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
            }
            callback.onHelp(out);
        } catch (Exception e) {
            // Any failure in doFinal or Base64 decoding is reported as unable to process.
            callback.onError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, e.getMessage());
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        callback.onError(errorCode, errString == null ? null : errString.toString());
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help messages are also routed to onError, carrying the help code instead of an error
        // code.
        callback.onError(helpCode, helpString == null ? null : helpString.toString());
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that did not match has no error code; with a null message the dialog shows its own text.
        callback.onError(0, null);
    }
}
