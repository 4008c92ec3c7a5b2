/*
 * Stores app settings in a private SharedPreferences file behind one lazily built instance tied to
 * the application Context. Getters for username, logged username, home tabs and search history
 * pass stored text through decrypt, and the other getters return stored values as they are.
 * initEncryption creates and saves a random key and IV through KeyManager while IS_FIRST is unset
 * or true. Crypto failures are swallowed and yield "", so an empty result may mean a missing value
 * or one that could not be processed.
 */
package com.cytaro.cytaro_app;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytaro.cytaro_app.library.ContextCipher;
import com.cytaro.cytaro_app.library.KeyManager;
import com.cytaro.cytaro_app.library.RandomUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Process-wide wrapper over the "SETTING_PREF" file; some string values are stored encrypted
 * through ContextCipher.
 */
public class SettingPreferences {
    private static SettingPreferences instance = null;
    private final Context context;
    private final SharedPreferences preferences;

    private SettingPreferences(Context context) {
        // Holding the application context keeps the singleton from retaining any Activity or
        // Service passed to getInstance.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE);
    }

    /**
     * The class lock makes concurrent first calls build a single instance, and the context
     * argument of every later call is ignored.
     */
    public synchronized static SettingPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new SettingPreferences(context.getApplicationContext());
        }
        return instance;
    }


    /**
     * Returns "" when ContextCipher throws NullPointerException; on the listed crypto exceptions
     * the trace is printed and "" is returned.
     */
    private  String encrypt(String text) {
        ContextCipher cipherHelper = new ContextCipher(context);

        String result = "";
        try {
            // A null text throws NullPointerException at getBytes inside the try, so it returns ""
            // just as a cipher failure does; getBytes uses the platform default charset.
            result = cipherHelper.encryptToBase64(text.getBytes());
        } catch (InvalidKeyException | NoSuchAlgorithmException | IllegalBlockSizeException | NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException e1) {
            e1.printStackTrace();

        } catch (NullPointerException e) {
            return "";
        }
        return result;
    }

    private String decrypt(String text) {
        // An empty stored value, the default for absent keys, returns "" without building a
        // ContextCipher.
        if (text.equals("")) {
            return "";
        } else {
            ContextCipher cipherHelper = new ContextCipher(context);

            try {
                // Any listed crypto exception prints its trace and falls through to the final
                // return "".
                return cipherHelper.decryptFromBase64(text);
            } catch (InvalidKeyException | NoSuchAlgorithmException | IllegalBlockSizeException | NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e) {
                return "";
            }
            return "";
        }
    }

    public void initEncryption() {
        // IS_FIRST defaults to true, so the key and IV are made on the first call; clear() removes
        // IS_FIRST, so the next call after it makes and saves a fresh pair.
        if (isFirstLaunch()) {
            // The IV string is 16 characters and the key 32 before conversion to bytes.
            String iv = RandomUtil.randomString(16);
            String keyAES = RandomUtil.randomString(32);

            KeyManager initEncrypt = new KeyManager(context);
            initEncrypt.saveKey(keyAES.getBytes());
            initEncrypt.saveIv(iv.getBytes());

            // The flag is set only after both saves return, so an exception from KeyManager leaves
            // it true and a later call tries again.
            setFirstLaunch(false);
        }
    }


    public void setFirstLaunch(boolean b) {
        // apply updates the in-memory values at once and writes to disk later, so isFirstLaunch
        // sees the change immediately.
        preferences.edit().putBoolean("IS_FIRST", b).apply();
    }

    public void setFirstEncrypt(boolean b) {
        // initEncryption does not read this flag, and clear() leaves IS_FIRST_ENCRYPT in place.
        preferences.edit().putBoolean("IS_FIRST_ENCRYPT", b).apply();
    }

    public boolean isFirstLaunch() {
        return preferences.getBoolean("IS_FIRST", true);
    }

    public boolean isFirstEncrypt() {
        return preferences.getBoolean("IS_FIRST_ENCRYPT", true);
    }


    public boolean isFirstOpen() {
        // Nothing in this class sets ISFIRSTOPEN; clear() removes it, which brings back the
        // default true.
        return preferences.getBoolean("ISFIRSTOPEN", true);
    }

    public String getUsername() {
        return decrypt(preferences.getString("MEM_USERNAME", ""));
    }

    public String getLoggedUsername() {
        return decrypt(preferences.getString("LOGGED_USERNAME", ""));
    }

    public String getLeaveMessageRegid() {
        return preferences.getString("PREF_LEAVE_MESSAGE_REGID", "");
    }

    public String getHomeTabs() {
        // The default is encrypted on every call and then decrypted, so with HOME_TABS absent the
        // result is "256,4608,5120,768" when the cipher round trip works and "" when it fails.
        String defTab = encrypt("256,4608,5120,768");
        return decrypt(preferences.getString("HOME_TABS", defTab));
    }

    public boolean isLoggedIn() {
        // Defaults to false until LOGIN_STATUS is stored, and clear() removes it, so the result is
        // false again afterwards.
        return preferences.getBoolean("LOGIN_STATUS", false);
    }

    public String getHistorySearchText() {
        return decrypt(preferences.getString("PREF_HISTORY_SEARCH_TEXT", ""));
    }

    public boolean isChatExpandable() {
        return preferences.getBoolean("PREF_CHAT_EXPAND_ABLE", true);
    }

    public long getTimeDifference() {
        // Returns 0 when TIME_DIFFERENCE is absent, including after clear() has removed it.
        return preferences.getLong("TIME_DIFFERENCE", 0);
    }

    public long getTimeOut() {
        return preferences.getLong("PREF_TIME_OUT", 0);
    }

    public String getLoveCode() {
        return preferences.getString("PREF_LOVE_CODE", "");
    }

    public String getDeviceMacAddress() {
        return preferences.getString("DEVICE_MAC_ADDRESS", "");
    }

    public String getPhoneCarrier() {
        return preferences.getString("PREF_PHONE_CARRIER", "");
    }

    public String getCertificateCarrier() {
        return preferences.getString("PREF_CERTIFICATE_CARRIER", "");
    }

    public String getLogoutMessageRecord() {
        return preferences.getString("PREF_LOGOUT_MESSAGE_RECORD", "");
    }

    public String getLogoutByPushPwd() {
        return preferences.getString("PREF_LOGOUT_BY_PUSH_PWD", "");
    }

    public void clear() {
        // Each key is removed through its own editor and apply, so removals commit one by one;
        // IS_FIRST_ENCRYPT, PREF_PHONE_CARRIER and PREF_CERTIFICATE_CARRIER survive.
        preferences.edit().remove("LOGIN_STATUS").apply();
        preferences.edit().remove("IS_FIRST").apply();
        preferences.edit().remove("ISFIRSTOPEN").apply();
        preferences.edit().remove("MEM_TOKEN").apply();
        preferences.edit().remove("MEM_LEVEL").apply();
        preferences.edit().remove("MEM_USERNAME").apply();
        preferences.edit().remove("LOGGED_USERNAME").apply();
        preferences.edit().remove("PREF_LEAVE_MESSAGE_REGID").apply();
        preferences.edit().remove("GCM_REG_ID").apply();
        preferences.edit().remove("MEM_PHOTO").apply();
        preferences.edit().remove("HOME_TABS").apply();
        preferences.edit().remove("BUY_NOTIFY_PAY_FINISH").apply();
        preferences.edit().remove("BUY_NOTIFY_TRANSCATION_NUMBER").apply();
        preferences.edit().remove("BUY_NOTIFY_TRANSCATION_ARGUE").apply();
        preferences.edit().remove("SALE_NOTIFY_RECEIVE_FINISH").apply();
        preferences.edit().remove("SALE_NOTIFY_TRANSCATION_ARGUE").apply();
        preferences.edit().remove("TIME_DIFFERENCE").apply();
        preferences.edit().remove("RESTORE_CODE").apply();
        preferences.edit().remove("PREF_LAST_MESSAGE_TIME").apply();
        preferences.edit().remove("PREF_LOGOUT_MESSAGE_RECORD").apply();
        preferences.edit().remove("PREF_LOGOUT_BY_PUSH_PWD").apply();
        preferences.edit().remove("PREF_INIT_FRIEND_MANAGER").apply();
        preferences.edit().remove("PREF_HISTORY_SEARCH_TEXT").apply();
        preferences.edit().remove("PREF_CHAT_EXPAND_ABLE").apply();
        preferences.edit().remove("PREF_TIME_OUT").apply();
        preferences.edit().remove("PREF_LOVE_CODE").apply();
        preferences.edit().remove("DEVICE_MAC_ADDRESS").apply();
        preferences.edit().remove("PREF_O2O_MERCHANT_ID").apply();
    }
}
