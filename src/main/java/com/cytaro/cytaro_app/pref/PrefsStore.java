/*
 * Declares the app's persisted settings as typed accessors: booleans for flags, ints for counts
 * and modes, longs for times and offsets, and Strings for ids, carriers, cached lists and trade
 * data. Some values can only be written through it and getAdvancePermission can only be read, and
 * several groups have clear methods beside their setters.
 */
package com.cytaro.cytaro_app.pref;

import android.content.Context;

public interface PrefsStore {

    boolean isLoginState();
    long getTimeOffset();
    long getAppWasKilledTiming();
    String getWifiMacAddress();
    void setBoqQrcodeVal(String qrcodeVal);
    void setNewTaipeiMerchantId(String merId);
    void setNewTaipeiTradeInfo(String tradeInfo);
    void setNewTaipeiTradeSha(String tradeSha);
    void setNewTaipeiVersion(String version);
    /**
     * This is the only member that takes a Context, so an implementation that needs one receives
     * it here or from outside the interface.
     */
    void bindContext(Context context);
    String getLoggedUsername();
    void setLoggedUsername(String username);
    /**
     * No getter pairs with setPassword, setMemberId, setExpandChatMain or setO2oUrl, so those
     * values cannot be read back through this interface.
     */
    void setPassword(String password);
    void setFirstOpen(boolean flag);
    String getLeaveMessageRegId();
    void setLeaveMessageRegId(String id);
    void setLoginState(boolean flag);
    void setCertificateCarrier(String carrier);
    void setExpandChatMain(boolean flag);
    String getCertificateCarrier();
    void setLoginMethod(int method);
    void setPhoneCarrier(String carrier);
    void setCanDepositByReceive(boolean enable);
    String getPhoneCarrier();
    void setWifiMacAddress(String address);
    void setOpenFingerprint(boolean boo);
    String getLoveCode();
    void setLoveCode(String loveCode);
    String getMemberUsername();
    void setMemberUsername(String username);
    void setMemberId(String memberId);
    String getHomeTabs();
    void setHomeTabs(String tabs);
    String getHistorySearchText();
    void setHistorySearchText(String text);
    void clearHistorySearchText();
    void setSession(String text);
    String getSession();
    void setO2oMerchantId(String merId);
    void setCnBankList(String bankList);
    boolean isFirstOpen();
    void setNewTaipeiQrcode(String merId);
    boolean canDepositByReceive();
    boolean isOpenFingerprint();
    int getFreeWithdrawLeftCount();
    int getWithdrawFeeAmount();
    String getO2oMerchantId();
    String getBoqQrcodeVal();
    String getCnBankList();
    void setFreeWithdrawLeftCount(int count);
    void setWithdrawFeeAmount(int amount);
    void setRemindFingerprintCount(int count);
    int getRemindFingerprintCount();
    int getLoginMethod();
    /**
     * No setter for this value is declared here.
     */
    int getAdvancePermission();
    /**
     * Paired with setCnBankListTime; the interface fixes no unit, so readers must match whatever
     * the writer stored.
     */
    long getCnBankListTime();
    String getNewTaipeiTradeSha();
    void setTimeOffset(long offset);
    void setAppWasKilledTiming(long timing);
    void setCnBankListTime(long time);
    String getNewTaipeiMerchantId();
    String getNewTaipeiQrcode();
    String getNewTaipeiVersion();
    String getNewTaipeiTradeInfo();
    void clearUserData();
    void clearBoqQrcodeVal();
    void clearO2oMerchantId();
    void setO2oUrl(String url);
    void clearNewTaipeiData();
    void clearLeaveMessageRegId();
}
