package com.cytaro.cytaro_app;

import android.content.Context;
import android.content.SharedPreferences;

/** The older screens' settings: login, gesture password, guide, push switches and counters. */
public class AppPrefs {
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        // The application context is used so this object holds no activity.
        prefs = context.getApplicationContext().getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * Not a singleton: every instance wraps the same APP_PREFS file, so each sees the others'
     * writes.
     */
    public static AppPrefs getInstance(Context context) {
        return new AppPrefs(context);
    }

    /**
     * A missing key reads as an empty string.
     */
    private String get(String key) {
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        // apply() writes to disk in the background; the next read in this process already sees the
        // new value.
        prefs.edit().putString(key, value).apply();
    }

    public String getToken() { return get("TOKEN"); }
    /**
     * Same TOKEN key as getToken.
     */
    public String getLoginToken() { return getToken(); }
    public void setToken(String token) { put("TOKEN", token); }
    public String getMemComType() { return get("MEM_COM_TYPE"); }
    public void setMemComType(String type) { put("MEM_COM_TYPE", type); }
    /** Member login account kept for the next login. */
    public String getSavedAccount() { return get("SAVED_ACCOUNT"); }
    public void setSavedAccount(String account) { put("SAVED_ACCOUNT", account); }
    /** Company login: the company's member account (UBN) and its admin account. */
    public String getMemberAccount() { return get("MEMBER_ACCOUNT"); }
    public void setMemberAccount(String ubn) { put("MEMBER_ACCOUNT", ubn); }
    public String getAdminAccount() { return get("ADMIN_ACCOUNT"); }
    public void setAdminAccount(String account) { put("ADMIN_ACCOUNT", account); }
    /**
     * The saved name is the company admin account, not a key of its own.
     */
    public String getSavedName() { return getAdminAccount(); }

    public String getGesturePassword() { return get("GESTURE_PASSWORD"); }
    public void setGesturePassword(String pattern) { put("GESTURE_PASSWORD", pattern); }
    public String getGestureState() { return get("GESTURE_STATE"); }
    public void setGestureState(String state) { put("GESTURE_STATE", state); }
    /**
     * Writes the same GESTURE_STATE key as setGestureState.
     */
    public void setGestureLock(String state) { setGestureState(state); }

    /**
     * Defaults to true, so a fresh install needs key init until this is set to false.
     */
    public boolean isKeyInitRequired() { return prefs.getBoolean("KEY_INIT_REQUIRED", true); }
    public void setKeyInitRequired(boolean required) { prefs.edit().putBoolean("KEY_INIT_REQUIRED", required).apply(); }
    public boolean isGuideHidden() { return prefs.getBoolean("GUIDE_HIDDEN", false); }
    public void setGuideHidden(boolean hidden) { prefs.edit().putBoolean("GUIDE_HIDDEN", hidden).apply(); }
    /** The EPG guide shows on the first visit only. */
    public boolean shouldShowEpgGuide() {
        boolean first = prefs.getBoolean("EPG_GUIDE", true);
        prefs.edit().putBoolean("EPG_GUIDE", false).apply();
        return first;
    }
    public boolean needsMerchantRefresh() { return prefs.getBoolean("MERCHANT_REFRESH", false); }
    public void setNeedsMerchantRefresh(boolean refresh) { prefs.edit().putBoolean("MERCHANT_REFRESH", refresh).apply(); }
    /**
     * -1 means no target merchant has been stored.
     */
    public int getTargetMerchantIndex() { return prefs.getInt("TARGET_MERCHANT", -1); }

    /**
     * All three push switches default to on.
     */
    public boolean isPushEnabled() { return prefs.getBoolean("PUSH", true); }
    public void setPushEnabled(boolean on) { prefs.edit().putBoolean("PUSH", on).apply(); }
    public boolean isNewsPushEnabled() { return prefs.getBoolean("PUSH_NEWS", true); }
    public void setNewsPushEnabled(boolean on) { prefs.edit().putBoolean("PUSH_NEWS", on).apply(); }
    public boolean isOrderPushEnabled() { return prefs.getBoolean("PUSH_ORDER", true); }
    public void setOrderPushEnabled(boolean on) { prefs.edit().putBoolean("PUSH_ORDER", on).apply(); }
    public void setRegId(String regId) { put("REG_ID", regId); }
    public String getLastNewsSysId() { return get("LAST_NEWS"); }
    public void setLastNewsSysId(String sysId) { put("LAST_NEWS", sysId); }
    public String getLastOrderSysId() { return get("LAST_ORDER"); }
    public void setLastOrderSysId(String sysId) { put("LAST_ORDER", sysId); }
    public int getUnreadNewsCount() { return prefs.getInt("UNREAD_NEWS", 0); }
    /**
     * Same UNREAD_NEWS counter as getUnreadNewsCount.
     */
    public int getNewsCount() { return getUnreadNewsCount(); }
    /**
     * Adds one to the stored count, e.g. 3 becomes 4.
     */
    public void increaseUnreadNewsCount() { prefs.edit().putInt("UNREAD_NEWS", getUnreadNewsCount() + 1).apply(); }
}
