package com.cytaro.cytaro_app.pref;

import android.content.Context;

/**
 * Bundles getters and setters for stored app settings and session values behind one interface,
 * with bindContext taking the Context used to reach them.
 */
public interface PrefsStore {

    void bindContext(Context context);

    /**
     * Getters return the saved value, and each save method replaces the value for its key.
     */
    String getToken();
    void saveAccount(String string);

    int getLoginCount();
    void saveLoginType(int i);

    void clearSession();
    void saveLoginTime(long l);

    void clearCache();
    void saveRememberMe(boolean b);

    int getUnreadCount();
    void saveNickName(String string);

    String getMemberId();
    void saveBadgeCount(int i);

    String getDeviceId();
    void saveEmail(String string);

    void clearUser();
    void saveSyncTime(long l);

    void saveNotifyEnabled(boolean b);

    void saveExpireTime(long l);

    String getPhone();
    void saveVersionCode(int i);

    String getLanguage();
    void saveRegId(String string);

    String getAppVersion();
    void saveTabIndex(int i);

    String getPushToken();
    void saveServerUrl(String string);

    String getUserLevel();
    void saveFirstLaunch(boolean b);

    String getAvatar();
    void saveCookie(String string);

    void resetBadge();
    void saveQrCode(String string);

    String getSessionKey();
    void saveSoundEnabled(boolean b);

    boolean isLoggedIn();
    void saveTransferName(String string);

    boolean isGuideShown();

    boolean isFingerprintEnabled();
    void saveDeviceName(String string);

    int getThemeType();
    void saveLastPage(String string);

    int getFontSize();
    void saveVibrateEnabled(boolean b);

    String getCountryCode();
    void saveCurrency(String string);

    String getBankCode();
    void saveBarcode(String string);

    void clearAll();
    void saveLocation(String string);

    String getPlatform();

    long getUpdateTime();

    void logout();

    String getReferralCode();

    String getMessageId();

    String getAccountName();

    String getWalletId();

    /** Free withdrawals left this month (-1: none stored yet) and the withdrawal fee, as the server last gave them. */
    int getFreeWithdrawLeftCount();
    void setFreeWithdrawLeftCount(int count);
    int getWithdrawFeeAmount();
    void setWithdrawFeeAmount(int amount);
}
