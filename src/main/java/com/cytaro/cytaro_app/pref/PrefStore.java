/*
 * Stores the app's settings, login details and payment hand-off values in one private
 * SharedPreferences file, reached through the singleton INSTANCE. bindContext must run first: it
 * opens the file and builds an AesEncryptor from a seed made of the device brand, device name and
 * serial. Strings such as usernames, password, carriers, love code, session and search text are
 * encrypted on write and decrypted on read. Their accessors return "" or skip the write while no
 * encryptor exists; every other value is stored as plain text. clearUserData wipes most keys,
 * while clearNewTaipeiData, clearO2oMerchantId and clearO2oUrl clear the payment hand-off values.
 */
package com.cytaro.cytaro_app.pref;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.cytaro.cytaro_app.model.AesEncryptor;
import com.cytaro.cytaro_app.library.AmountFormatter;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * SharedPreferences存取方式抽象
 */
public final class PrefStore implements PrefsStore {
    /**
     * The constructor is private, so this is the only instance; the state it uses is static
     * anyway, so every caller shares the same file and encryptor.
     */
    public static final PrefStore INSTANCE = new PrefStore();

    /**
     * Stays null until bindContext runs. The plain-value accessors dereference it without a check,
     * so calling them before bindContext throws NullPointerException.
     */
    private static SharedPreferences preferences = null;
    /**
     * Stays null until the seed step in bindContext succeeds. If that step throws, the encrypted
     * getters keep returning "" and the encrypted setters return without storing anything.
     */
    private static AesEncryptor cryptModel = null;

    private PrefStore() {
    }


    // region public methods

    public boolean isLoginState() {
        // Defaults to false, so a fresh install or a wiped store reads as logged out.
        return preferences.getBoolean("LOGIN_STATE", false);
    }

    public long getTimeOffset() {
        return preferences.getLong("TIME_OFFSET", 0);
    }

    public long getAppWasKilledTiming() {
        return preferences.getLong("APPLICATION_WAS_KILLED_TIMING", 0);
    }

    public String getWifiMacAddress() {
        // The null check on cryptModel also stands in for the preferences check, because
        // bindContext assigns preferences before it creates cryptModel.
        if (cryptModel != null) {
            String wifiMacAddress = cryptModel.decrypt(preferences.getString("WIFI_MAC_ADDRESS", ""));
            // A null result from decrypt, for a missing or unreadable value, is turned into "" so
            // callers never get null.
            if (wifiMacAddress != null) {
                return wifiMacAddress;
            }
        }
        return "";
    }

    public void setBoqQrcodeVal(@NotNull String qrcodeVal) {
        preferences.edit().putString("PREF_BOQ_QRCODEVAL", qrcodeVal).apply();
    }

    /**
     * 記錄新北商家代號
     */
    public void setNewTaipeiMerchantId(@NotNull String merId) {
        preferences.edit().putString("PREF_NEWTAIPEI_MERCHANTID", merId).apply();
    }

    /**
     * 記錄新北交易資訊
     */
    public void setNewTaipeiTradeInfo(@NotNull String tradeInfo) {
        preferences.edit().putString("PREF_NEWTAIPEI_TRADEINFO", tradeInfo).apply();
    }

    /**
     * 記錄新北交易資訊雜湊碼
     */
    public void setNewTaipeiTradeSha(@NotNull String tradeSha) {
        preferences.edit().putString("PREF_NEWTAIPEI_TRADESHA", tradeSha).apply();
    }

    /**
     * 記錄新北版本
     */
    public void setNewTaipeiVersion(@NotNull String version) {
        preferences.edit().putString("PREF_NEWTAIPEI_VERSION", version).apply();
    }


    // endregion

    // region PrefsStore implementation

    @Override
    public void bindContext(@NotNull Context context) {
        // Only the first call opens the file; later calls keep the same handle. The application
        // context keeps the stored handle from referring to the Activity or Service that was
        // passed in.
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("PREF_CYTARO", Context.MODE_PRIVATE);
        }

        // The encryptor is built once. A call that throws below leaves it null, so a later
        // bindContext call tries again.
        if (cryptModel == null) {
            String seed;

            // On Android O and later the serial comes from Build.getSerial, which needs
            // READ_PHONE_STATE. On older versions the Build.SERIAL field is read with no
            // permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // sneakyThrow lets a checked IOException escape a method that declares none. A
                    // catch (RuntimeException) block in the caller will not catch it, because it
                    // is still an IOException. preferences is already set by this point, so plain
                    // accessors still work afterwards.
                    throw PrefStore.<RuntimeException>sneakyThrow(new IOException("Serial is \"unknow\""));
                }

                String serial;
                try {
                    serial = Build.getSerial();
                } catch (SecurityException e) {
                    // If getSerial is refused even though the check above passed, the seed ends
                    // with the platform's UNKNOWN constant instead of failing.
                    serial = Build.UNKNOWN;
                }
                // All whitespace is removed from each part before they are joined. Example: BRAND
                // "Foo Bar", DEVICE "dev 1" and serial "X 9" give the seed "FooBar-dev1/X9".
                String sid = new Regex("\\s+").replace(serial, "");
                String brand = new Regex("\\s+").replace(Build.BRAND, "");
                String device = new Regex("\\s+").replace(Build.DEVICE, "");

                // The seed is built the same way on both branches, so only where the serial comes
                // from depends on the SDK level.
                seed = brand + "-" + device + "/" + sid;
            } else {
                String sid = new Regex("\\s+").replace(Build.SERIAL, "");
                String brand = new Regex("\\s+").replace(Build.BRAND, "");
                String device = new Regex("\\s+").replace(Build.DEVICE, "");

                seed = brand + "-" + device + "/" + sid;
            }

            cryptModel = new AesEncryptor(seed);
        }
    }

    @NotNull
    @Override
    public String getLoggedUsername() {
        // Starts as "" so the split below is skipped when there is no encryptor.
        String username = "";

        if (cryptModel != null) {
            username = cryptModel.decrypt(preferences.getString("LOGGED_USERNAME", ""));
            if (username == null) {
                username = "";
            }
        }

        if (!username.isEmpty()) {
            // Stored values have the form "name:NEEDMONEY:CYTARO". For example,
            // "amy:NEEDMONEY:CYTARO" splits into [amy, NEEDMONEY, CYTARO], and "amy" is returned.
            // A username that itself contains ':' comes back cut at its first colon.
            List<String> usernames = StringsKt.split(username, new String[]{":"}, false, 0);

            if (!usernames.isEmpty()) {
                // username:NEEDMONEY:CYTARO
                return usernames.get(0);
            }
        }

        return "";
    }

    @Override
    public void setLoggedUsername(@NotNull String username) {
        // username:NEEDMONEY:CYTARO
        if (cryptModel == null) return;
        // The suffix is added here and cut off again by getLoggedUsername, so callers only ever
        // see the bare name.
        preferences.edit().putString("LOGGED_USERNAME", cryptModel.encrypt(username + ":NEEDMONEY:CYTARO")).apply();
    }

    @Override
    public void setPassword(@NotNull String password) {
        if (cryptModel == null) return;
        // No getter for PASSWORD is defined in this class; the value is only written here and
        // removed by clearUserData.
        preferences.edit().putString("PASSWORD", cryptModel.encrypt(password)).apply();
    }

    @Override
    public void setFirstOpen(boolean flag) {
        preferences.edit().putBoolean("IS_FIRST_OPEN", flag).apply();
    }

    @NotNull
    @Override
    public String getLeaveMessageRegId() {
        if (cryptModel != null) {
            String regId = cryptModel.decrypt(preferences.getString("LEAVE_MESSAGE_REGID", ""));
            if (regId != null) {
                return regId;
            }
        }

        return "";
    }

    @Override
    public void setLeaveMessageRegId(@NotNull String id) {
        if (cryptModel == null) return;
        preferences.edit().putString("LEAVE_MESSAGE_REGID", cryptModel.encrypt(id)).apply();
    }

    @Override
    public void setLoginState(boolean flag) {
        preferences.edit().putBoolean("LOGIN_STATE", flag).apply();
    }

    @Override
    public void setCertificateCarrier(@NotNull String carrier) {
        if (cryptModel == null) return;
        preferences.edit().putString("CERIFICATE_CARRIER", cryptModel.encrypt(carrier)).apply();
    }

    @Override
    public void setExpandChatMain(boolean flag) {
        preferences.edit().putBoolean("EXPAND_CHATMAIN", flag).apply();
    }

    @NotNull
    @Override
    public String getCertificateCarrier() {
        if (cryptModel != null) {
            String carrier = cryptModel.decrypt(preferences.getString("CERIFICATE_CARRIER", ""));
            if (carrier != null) {
                return carrier;
            }
        }
        return "";
    }

    @Override
    public void setLoginMethod(int method) {
        preferences.edit().putInt("LOGIN_METHOD", method).apply();
    }

    @Override
    public void setPhoneCarrier(@NotNull String carrier) {
        if (cryptModel == null) return;
        preferences.edit().putString("PHONE_CARRIER", cryptModel.encrypt(carrier)).apply();
    }

    @Override
    public void setCanDepositByReceive(boolean enable) {
        preferences.edit().putBoolean("CAN_DEPOSIT_BY_RECEIVE", enable).apply();
    }

    @NotNull
    @Override
    public String getPhoneCarrier() {
        if (cryptModel != null) {
            String carrier = cryptModel.decrypt(preferences.getString("PHONE_CARRIER", ""));
            if (carrier != null) {
                return carrier;
            }
        }
        return "";
    }

    @Override
    public void setWifiMacAddress(@NotNull String address) {
        if (cryptModel == null) return;
        preferences.edit().putString("WIFI_MAC_ADDRESS", cryptModel.encrypt(address)).apply();
    }

    @Override
    public void setOpenFingerprint(boolean boo) {
        preferences.edit().putBoolean("IS_OPEN_FINGERPRINT", boo).apply();
    }

    @NotNull
    @Override
    public String getLoveCode() {
        if (cryptModel != null) {
            String loveCode = cryptModel.decrypt(preferences.getString("LOVE_CODE", ""));
            if (loveCode != null) {
                return loveCode;
            }
        }
        return "";
    }

    @Override
    public void setLoveCode(@NotNull String loveCode) {
        if (cryptModel == null) return;
        preferences.edit().putString("LOVE_CODE", cryptModel.encrypt(loveCode)).apply();
    }

    @NotNull
    @Override
    public String getMemberUsername() {
        String id = "";

        if (cryptModel != null) {
            id = cryptModel.decrypt(preferences.getString("MEMBER_USERNAME", ""));
            if (id == null) {
                id = "";
            }
        }

        if (!id.isEmpty()) {
            // This uses the same scheme as getLoggedUsername with the suffix ":CYTARO:WINNER", so
            // only the part before the first ':' is returned.
            List<String> usernames = StringsKt.split(id, new String[]{":"}, false, 0);

            if (!usernames.isEmpty()) {
                // username:CYTARO:WINNER
                return usernames.get(0);
            }
        }

        return "";

    }

    @Override
    public void setMemberUsername(@NotNull String username) {
        // username:CYTARO:WINNER
        if (cryptModel == null) return;
        preferences.edit().putString("MEMBER_USERNAME", cryptModel.encrypt(username + ":CYTARO:WINNER")).apply();
    }

    /** The member's code (VMS_REG_ID) the re-login answered, kept beside the account name. */
    @Override
    public void setMemberId(@NotNull String memberId) {
        if (cryptModel == null) return;
        preferences.edit().putString("MEMBER_ID", cryptModel.encrypt(memberId)).apply();
    }

    @NotNull
    @Override
    public String getHomeTabs() {
        // The default is itself encrypted, so that decrypting an absent HOME_TABS key goes through
        // the same decrypt call as a stored value. If there is no encryptor, the method returns ""
        // early instead.
        String defaultValue = cryptModel != null ? cryptModel.encrypt("256,4608,5120,768") : null;
        if (defaultValue == null) {
            defaultValue = "";
        }

        if (defaultValue.isEmpty()) {
            return "";
        }

        // Unlike the other encrypted getters, the result of decrypt is returned without mapping
        // null to "".
        return cryptModel.decrypt(preferences.getString("HOME_TABS", defaultValue));
    }

    @Override
    public void setHomeTabs(@NotNull String tabs) {
        if (cryptModel == null) return;
        preferences.edit().putString("HOME_TABS", cryptModel.encrypt(tabs)).apply();
    }

    @NotNull
    @Override
    public String getHistorySearchText() {
        if (cryptModel != null) {
            String text = cryptModel.decrypt(preferences.getString("HISTORY_SEARCH_TEXT", ""));
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    @Override
    public void setHistorySearchText(@NotNull String text) {
        if (cryptModel == null) return;
        preferences.edit().putString("HISTORY_SEARCH_TEXT", cryptModel.encrypt(text)).apply();
    }

    @Override
    public void clearHistorySearchText() {
        // The key is removed instead of an empty string being stored, and no encryptor is needed,
        // so this works even when bindContext failed at the seed step.
        preferences.edit().remove("HISTORY_SEARCH_TEXT").apply();
    }

    @Override
    public void setSession(@NotNull String text) {
        // The encoded "CytaroGateway" prefix is stored together with text. getSession returns the
        // whole decrypted string, prefix included.
        if (cryptModel == null) return;
        // The prefix is added before encryption, so it is inside the encrypted value and comes
        // back as part of getSession's result.
        preferences.edit().putString("SESSION", cryptModel.encrypt(AmountFormatter.encode("Pay2goGateway") + text)).apply();
    }

    @NotNull
    @Override
    public String getSession() {
        if (cryptModel != null) {
            String session = cryptModel.decrypt(preferences.getString("SESSION", ""));
            if (session != null) {
                return session;
            }
        }
        return "";
    }

    @Override
    public void setO2oMerchantId(@NotNull String merId) {
        preferences.edit().putString("PREF_O2O_MERCHANT_ID", merId).apply();
    }

    @Override
    public void setCnBankList(@NotNull String bankList) {
        preferences.edit().putString("PREF_CN_BANK_LIST", bankList).apply();
    }

    @Override
    public boolean isFirstOpen() {
        // Defaults to true, so the first open is reported until setFirstOpen(false) is called.
        // Because clearUserData removes the key, the next read after a wipe reports true again.
        return preferences.getBoolean("IS_FIRST_OPEN", true);
    }

    @Override
    public void setNewTaipeiQrcode(@NotNull String merId) {
        preferences.edit().putString("PREF_NEWTAIPEI_QROCODE", merId).apply();
    }

    @Override
    public boolean canDepositByReceive() {
        // Defaults to true, which allows deposits until a false value is stored.
        return preferences.getBoolean("CAN_DEPOSIT_BY_RECEIVE", true);
    }

    @Override
    public boolean isOpenFingerprint() {
        return preferences.getBoolean("IS_OPEN_FINGERPRINT", false);
    }

    @Override
    public int getFreeWithdrawLeftCount() {
        // -1 means no count has been stored, which keeps it apart from a stored 0 left.
        return preferences.getInt("FREE_WITHDRAW_LEFT_COUNT", -1);
    }

    @Override
    public int getWithdrawFeeAmount() {
        // -1 means no fee has been stored, which keeps it apart from a stored fee of 0.
        return preferences.getInt("WITHDRAW_FEE_AMOUNT", -1);
    }

    @NotNull
    @Override
    public String getO2oMerchantId() {
        // Plain text with no encryptor involved; "" means no merchant id has been set or it was
        // cleared.
        return preferences.getString("PREF_O2O_MERCHANT_ID", "");
    }

    @NotNull
    @Override
    public String getBoqQrcodeVal() {
        return preferences.getString("PREF_BOQ_QRCODEVAL", "");
    }

    @NotNull
    @Override
    public String getCnBankList() {
        return preferences.getString("PREF_CN_BANK_LIST", "");
    }

    @Override
    public void setFreeWithdrawLeftCount(int count) {
        preferences.edit().putInt("FREE_WITHDRAW_LEFT_COUNT", count).apply();
    }

    @Override
    public void setWithdrawFeeAmount(int amount) {
        preferences.edit().putInt("WITHDRAW_FEE_AMOUNT", amount).apply();
    }

    @Override
    public void setRemindFingerprintCount(int count) {
        preferences.edit().putInt("REMIND_FINGERPRINT_COUNT", count).apply();
    }

    @Override
    public int getRemindFingerprintCount() {
        // Defaults to 0, so a fresh install or a wiped store starts the reminder count from zero.
        return preferences.getInt("REMIND_FINGERPRINT_COUNT", 0);
    }

    @Override
    public int getLoginMethod() {
        return preferences.getInt("LOGIN_METHOD", 0);
    }

    @Override
    public int getAdvancePermission() {
        return preferences.getInt("ADVANCE_PERMISSION", 0);
    }

    @Override
    public long getCnBankListTime() {
        // Returns 0 when no time has been stored; clearUserData removes this key together with
        // PREF_CN_BANK_LIST.
        return preferences.getLong("PREF_CN_BANK_LIST_TIME", 0L);
    }


    @NotNull
    @Override
    public String getNewTaipeiTradeSha() {
        return preferences.getString("PREF_NEWTAIPEI_TRADESHA", "");
    }

    @Override
    public void setTimeOffset(long offset) {
        preferences.edit().putLong("TIME_OFFSET", offset).apply();
    }

    @Override
    public void setAppWasKilledTiming(long timing) {
        preferences.edit().putLong("APPLICATION_WAS_KILLED_TIMING", timing).apply();
    }

    @Override
    public void setCnBankListTime(long time) {
        preferences.edit().putLong("PREF_CN_BANK_LIST_TIME", time).apply();
    }

    @Override
    public String getNewTaipeiMerchantId() {
        // The New Taipei getters read plain strings and default to "", the same value
        // clearNewTaipeiData leaves behind.
        return preferences.getString("PREF_NEWTAIPEI_MERCHANTID", "");
    }

    @Override
    public String getNewTaipeiQrcode() {
        return preferences.getString("PREF_NEWTAIPEI_QROCODE", "");
    }

    @Override
    public String getNewTaipeiVersion() {
        return preferences.getString("PREF_NEWTAIPEI_VERSION", "");
    }

    @Override
    public String getNewTaipeiTradeInfo() {
        return preferences.getString("PREF_NEWTAIPEI_TRADEINFO", "");
    }

    @Override
    public void clearUserData() {
        // Unlike the other accessors, this checks preferences for null, so it does nothing before
        // bindContext instead of throwing. Each removal is applied on its own: apply updates the
        // in-memory values at once and writes to disk in the background. PREF_BOQ_QRCODEVAL,
        // PREF_O2O_URL, PREF_NEWTAIPEI_QROCODE and ADVANCE_PERMISSION are not in this list, so
        // they survive the wipe.
        if (preferences != null) {
            preferences.edit().remove("MEMBER_USERNAME").apply();
            preferences.edit().remove("MEMBER_ID").apply();
            preferences.edit().remove("IS_FIRST_OPEN").apply();
            preferences.edit().remove("HOME_TABS").apply();
            preferences.edit().remove("HISTORY_SEARCH_TEXT").apply();

            // After this group is removed, isLoginState reads false and getTimeOffset and
            // getAppWasKilledTiming read 0.
            preferences.edit().remove("LOGIN_STATE").apply();
            preferences.edit().remove("EXPAND_CHATMAIN").apply();
            preferences.edit().remove("TIME_OFFSET").apply();
            preferences.edit().remove("APPLICATION_WAS_KILLED_TIMING").apply();
            preferences.edit().remove("LOVE_CODE").apply();
            preferences.edit().remove("WIFI_MAC_ADDRESS").apply();
            preferences.edit().remove("PHONE_CARRIER").apply();
            preferences.edit().remove("CERIFICATE_CARRIER").apply();
            preferences.edit().remove("LEAVE_MESSAGE_REGID").apply();
            preferences.edit().remove("LOGGED_USERNAME").apply();
            preferences.edit().remove("PASSWORD").apply();
            preferences.edit().remove("IS_FIRST_OPEN").apply();
            preferences.edit().remove("SESSION").apply();

            // These removals also reset the payment, fingerprint and withdrawal values, so the
            // withdrawal getters go back to -1 and canDepositByReceive goes back to true.
            preferences.edit().remove("PREF_CN_BANK_LIST").apply();
            preferences.edit().remove("PREF_CN_BANK_LIST_TIME").apply();
            preferences.edit().remove("PREF_O2O_MERCHANT_ID").apply();
            preferences.edit().remove("PREF_NEWTAIPEI_MERCHANTID").apply();
            preferences.edit().remove("PREF_NEWTAIPEI_TRADEINFO").apply();
            preferences.edit().remove("PREF_NEWTAIPEI_TRADESHA").apply();
            preferences.edit().remove("PREF_NEWTAIPEI_VERSION").apply();
            preferences.edit().remove("IS_OPEN_FINGERPRINT").apply();
            preferences.edit().remove("REMIND_FINGERPRINT_COUNT").apply();
            preferences.edit().remove("CAN_DEPOSIT_BY_RECEIVE").apply();
            preferences.edit().remove("FREE_WITHDRAW_LEFT_COUNT").apply();
            preferences.edit().remove("WITHDRAW_FEE_AMOUNT").apply();
            preferences.edit().remove("LOGIN_METHOD").apply();
        }
    }

    @Override
    public void clearBoqQrcodeVal() {
        // The BOQ value is cleared only here, because clearUserData keeps it.
        preferences.edit().remove("PREF_BOQ_QRCODEVAL").apply();
    }

    @Override
    public void clearO2oMerchantId() {
        preferences.edit().remove("PREF_O2O_MERCHANT_ID").apply();
    }

    /** The https address a scan left for the O2O web page. */
    @Override
    public void setO2oUrl(@NotNull String url) {
        preferences.edit().putString("PREF_O2O_URL", url).apply();
    }

    @NotNull
    public String getO2oUrl() {
        return preferences.getString("PREF_O2O_URL", "");
    }

    public void clearO2oUrl() {
        // The O2O URL is cleared only here. Neither clearUserData nor resetPaymentSession removes
        // it.
        preferences.edit().remove("PREF_O2O_URL").apply();
    }

    /** The payment screen is done with the merchant app's order the New Taipei deep link left. */
    public void resetPaymentData() {
        // This goes through clearNewTaipeiData, so it also removes PREF_NEWTAIPEI_QROCODE, which
        // clearUserData keeps.
        clearNewTaipeiData();
    }

    /** The payment screen is done with the merchant code the O2O deep link left. */
    public void resetPaymentSession() {
        // Only the merchant id is removed; PREF_O2O_URL stays until clearO2oUrl is called.
        clearO2oMerchantId();
    }

    @Override
    public void clearNewTaipeiData() {
        // These five keys are every New Taipei value this class writes, so afterwards all the New
        // Taipei getters return "".
        preferences.edit().remove("PREF_NEWTAIPEI_MERCHANTID").apply();
        preferences.edit().remove("PREF_NEWTAIPEI_TRADEINFO").apply();
        preferences.edit().remove("PREF_NEWTAIPEI_TRADESHA").apply();
        preferences.edit().remove("PREF_NEWTAIPEI_VERSION").apply();
        preferences.edit().remove("PREF_NEWTAIPEI_QROCODE").apply();
    }
    @Override
    public void clearLeaveMessageRegId() {
        // Removing the key makes getLeaveMessageRegId go through decrypt of the "" default, and no
        // encryptor is needed for the removal.
        preferences.edit().remove("LEAVE_MESSAGE_REGID").apply();
    }

    // endregion

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type exists only so callers can write "throw
        // sneakyThrow(...)" and the compiler accepts that the statement ends the method.
        throw (T) thrown;
    }
}
