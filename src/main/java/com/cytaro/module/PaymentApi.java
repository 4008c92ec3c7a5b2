/*
 * Declares the client's request methods and, below them, a long run of default methods that expose
 * the same requests under other names. Apart from addListener, isConnected and send, each abstract
 * method takes the ApiCallback that receives its outcome as its last argument. Each default alias
 * only calls one abstract method, passing its own arguments in the order received, so several
 * names can send one request and overriding the abstract method changes them all. DefaultImpls
 * fills omitted trailing arguments of three requests from a bit mask. ResponseCode pairs each
 * function-code constant with its short string.
 */
package com.cytaro.module;

import com.cytaro.listener.ApiListener;
import com.cytaro.module.data.Invoice;
import com.cytaro.module.objects.RecordOperation;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * An implementation must define every abstract method, while the defaults need no code. Overriding
 * a default detaches that name from the abstract method it forwards to.
 */
public interface PaymentApi {
    /**
     * checkField and checkVerify both forward here, passing their int type as pos.
     */
    void sendMemberVerification(int pos, String data, ApiCallback callback);
    /**
     * sendBankAction forwards here with its int type in the pos position.
     */
    void sendPaymentAction(int pos, String token, RecordOperation action, String value, String password, ApiCallback callback);
    /**
     * requestSession and verifyEmail both forward here unchanged, so the two names send the same
     * request.
     */
    void sendEmailVerification(int pos, String data, String email, ApiCallback callback);
    /**
     * setPayPassword forwards here, and its password argument lands in paypassword.
     */
    void verifyPaymentPassword(int pos, String paypassword, String data, String deviceId, ApiCallback callback);
    /**
     * login(int, ...) and loginPrefixed both land here. loginWithDevice has the same parameter
     * list but is a separate request that no default reaches.
     */
    void loginMember(int type, String account, String password, String fcmId, String deviceId, ApiCallback callback);
    /**
     * Eleven leading arguments come before the callback. DefaultImpls.runEXC12$default fills
     * arguments from updateData onward with defaults chosen by bit flags.
     */
    void manageCreditCard(int pos, String token, String postData, String updateData, String deleteData, String cardNo, String month, String year, String code, boolean settingCredit, String paymentType, ApiCallback callback);
    /**
     * No default alias forwards to this request, so callers use this name directly.
     */
    void bindBankAccount(int pos, String token, String password, String typeData, String bankData, String branchData, String name, String account, boolean setAsDefaultWithdrawBank, ApiCallback callback);
    void addListener(ApiListener listener);
    /**
     * checkServer and fetchVersionInfo both send this request.
     */
    void queryDeviceInfo(ApiCallback callback);
    /**
     * The six-argument getStoreList forwards here, mapping page to nowPage and limit to pageLimit.
     */
    void queryPagedRecords(String token, int area, int category, int nowPage, int pageLimit, ApiCallback callback);
    /**
     * The nine-argument queryTradeRecords overload forwards here in the same order. A call named
     * queryTradeRecords can therefore reach this request or the eleven-argument one, depending
     * only on its argument list.
     */
    void queryTransactions(String token, int accountType, int screen, String startDate, String endDate, int recordStart, int recordEnd, String tradeNo, ApiCallback callback);
    /**
     * sendAccount forwards here, passing noticeWay as type.
     */
    void sendIdentityNotice(String identity, int type, ApiCallback callback);
    /**
     * DefaultImpls.runEXC13$default can default periodTime to 3 and the four trailing strings to "".
     */
    void queryTradeRecords(String token, int tradeType, String paymentStatus, int start, int end, int periodTime, String startDate, String endDate, String tradeNo, String merchantTrandeNo, ApiCallback callback);
    /**
     * setFriendStatus and updateFriendStatus forward here. The int blockade sits second, between
     * token and the two reg IDs.
     */
    void setFriendBlockade(String token, int blockade, String talkRegId1, String talkRegId2, ApiCallback callback);
    /**
     * resendResetSms, resendSmsCode and resendVerifyCode all send this one request, carrying only
     * the session.
     */
    void submitSession(String session, ApiCallback callback);
    void uploadMemberPicture(String token, File file, ApiCallback callback);
    /**
     * sendRestoreCode forwards here with its arguments unchanged.
     */
    void submitMemberData(String token, String data, int type, ApiCallback callback);
    /**
     * withdraw forwards here unchanged. amount is an int, while value and bank are strings.
     */
    void withdrawFunds(String token, String value, int amount, String bank, ApiCallback callback);
    void fetchAccountToken(String token, String type, ApiCallback callback);
    /**
     * deposit forwards here, and its bankCode argument fills the enName position.
     */
    void depositFunds(String token, String depositWay, String enName, int amount, ApiCallback callback);
    /**
     * The three-string login overload reaches this request. The login overload whose first
     * argument is an int goes to loginMember instead.
     */
    void loginWithPassword(String account, String password, String deviceId, ApiCallback callback);
    /**
     * loginWithMotp and unbindMotp both forward here with identical arguments, so nothing in the
     * request tells the two names apart.
     */
    void verifyMotp(String token, String motp, String account, String password, ApiCallback callback);
    /**
     * createPayment forwards here, and its paymentType argument fills paymentValue.
     */
    void submitInvoice(String type, String buyerMemberId, String tradeNo, String paymentValue, Invoice invoice, ApiCallback callback);
    void transferFunds(String token, String paymentType, String name, String eaccountType, String eaccount, int amount, String transferType, String transferDate, ApiCallback callback);
    void updateAddress(String token, String city, String town, String zip, String address, ApiCallback callback);
    /**
     * updateInvoiceAddress forwards here, and its postalCode argument fills userPostalCode.
     */
    void updateUserInvoiceInfo(String type, String buyerMemberId, String p2gTradeNo, String userName, String userPostalCode, String userAddress, ApiCallback callback);
    /**
     * The eight-argument sendMessage forwards here. The one-argument sendMessage calls send
     * instead and returns its boolean.
     */
    void sendFriendMessage(String token, String talkRegId1, String talkRegId2, String title, String text, String picture, String link, ApiCallback callback);
    /**
     * verifyIdentity forwards all ten values here in the same order.
     */
    void submitIdentityInfo(String token, String birthYear, String birthMonth, String birthDate, String year, String month, String date, String place, int idRegister, boolean idNeedPhoto, ApiCallback callback);
    /**
     * submitQuestion forwards here. The List<? extends File> parameter accepts a list of File or
     * of any File subclass.
     */
    void sendSuggestion(String token, String time, String cls, String tradeNo, String suggest, List<? extends File> list, ApiCallback callback);
    /**
     * postArgue, sendArgue and submitTradeAction all pass their token and map here unchanged.
     */
    void submitExtraParams(String token, HashMap<String, Object> values, ApiCallback callback);
    /**
     * submitRegister forwards its map here. Unlike submitExtraParams, this request takes no
     * separate token.
     */
    void sendRawRequest(HashMap<String, Object> params, ApiCallback callback);
    /**
     * isConnected, send and addListener are the only abstract members without an ApiCallback.
     * isConnected and send report through their boolean return value.
     */
    boolean isConnected();
    /**
     * sendMessage(String) and sendRequest both return this method's result directly.
     */
    boolean send(String data);
    /**
     * fetchBankCodes forwards here, passing its type and data unchanged.
     */
    void submitPostData(int type, String data, ApiCallback callback);
    /**
     * sendSmsCode forwards here with its arguments unchanged.
     */
    void verifyMobileNumber(int pos, String data, String mobile, ApiCallback callback);
    /**
     * DefaultImpls.runMEM26$default can replace loginPassword with "" when bit 16 of its mask is
     * set.
     */
    void resetPassword(int type, String data, String password, String confirmPassword, String loginPassword, ApiCallback callback);
    /**
     * fetchPolicies forwards here.
     */
    void queryAccountSettings(ApiCallback callback);
    void logoutSession(String session, ApiCallback callback);
    /**
     * fetchRecords forwards here, passing regId as talkRegId.
     */
    void queryFriendInfo(String token, String talkRegId, int type, ApiCallback callback);
    void queryMemberTrade(String tradeNo, String tokenHash, ApiCallback callback);
    /**
     * queryTradeInfo forwards here, and its quantity argument fills itemQty.
     */
    void querySpotPayItemIdDetail(String type, String buyerMemberId, String itemCode, int itemQty, ApiCallback callback);
    /**
     * bindMotp forwards here.
     */
    void verifyDeviceMotp(String token, String motp, String deviceId, ApiCallback callback);
    void transferToMember(String token, String payerMemberId, String receiverMemberId, String data, ApiCallback callback);
    void submitO2oData(String apiId, String version, String uid, String encryptData, String hashData, ApiCallback callback);
    /**
     * payByCard and the six-string payByQrCode overload both forward here. The five-string
     * payByQrCode is a different request.
     */
    void payByBarcode(String qrCodeval, String barCode, String vaccBankCode, String cardNo, String cardDate, String CVC, ApiCallback callback);
    /**
     * submit forwards its HashMap<String, String> here unchanged.
     */
    void payTax(HashMap<String, String> values, ApiCallback callback);
    void loginWithDevice(int type, String account, String password, String fcmId, String deviceId, ApiCallback callback);
    void queryNotificationSetting(ApiCallback callback);
    /**
     * verifyPayPassword forwards here.
     */
    void checkPaymentPassword(String paypassword, ApiCallback callback);
    /**
     * searchMembers forwards here, and its keyword argument fills keys.
     */
    void searchFriends(String talkRegId, String keys, int type, ApiCallback callback);
    void queryTradeHash(String tradeNo, String tokenHash, ApiCallback callback);
    /**
     * Shares its name with a default changePassword whose first parameter is an int. That overload
     * goes to resetPassword, so the type of the first argument decides which request goes out.
     */
    void changePassword(String token, String oldPassword, String newPassword, ApiCallback callback);
    void queryPaymentBarcode(String mercheantId, String pToken, String barCode, String orderAmt, ApiCallback callback);
    /**
     * fetchOrder forwards here. The default payByQrCode takes six strings and goes to
     * payByBarcode, so adding or dropping one string at a call site switches requests without a
     * compile error.
     */
    void payByQrCode(String qrcode, String merchantId, String version, String tradeInfo, String tradeSha, ApiCallback callback);
    /**
     * Has the same parameter list as payByBarcode, so only the method name tells the two requests
     * apart. payByTrade and payByTradeNo forward here.
     */
    void payByVaccBank(String qrCodeVal, String barCode, String vaccBankCode, String cardNo, String cardDate, String cvc, ApiCallback callback);
    /**
     * requestCities, getCityList, getCityTownList and fetchCityList all send this request.
     */
    void fetchOptions(ApiCallback callback);
    /**
     * fetchMember, fetchMemberData, fetchMemberInfo and the two-argument getMemberInfo all send
     * this request.
     */
    void queryMemberProfile(String token, ApiCallback callback);
    /**
     * getFriendsInfo forwards here, and its regIds argument fills keys.
     */
    void deleteFriendKeyword(String talkRegId, String keys, int type, ApiCallback callback);
    void loginWithAccount(String account, String password, ApiCallback callback);
    void changePayPassword(String token, String oldPassword, String newPassword, ApiCallback callback);
    /**
     * qrPaymentTrade forwards here, and its merchantId argument fills merchantQRCode.
     */
    void payByMerchantQr(String merchantQRCode, String ptoken, String barcode, String amount, ApiCallback callback);
    /**
     * getAppTradeMerchant and submitMerchantPayment both forward here.
     */
    void payBarcodeOrder(String merChantID, String version, String tradeInfo, String tradeSha, String memToken, ApiCallback callback);
    void querySettings(ApiCallback callback);
    /**
     * getMonthlyTransferAmount forwards here.
     */
    void queryMemberInfo(String memId, ApiCallback callback);
    void verifyEmailOtp(String session, String check, ApiCallback callback);
    void submitPasswordUpdate(String data, String password1, String password2, ApiCallback callback);
    /**
     * queryPayment and sendStoreDetail both forward here with identical arguments.
     */
    void querySpotPayCardId(String type, String buyerMemberId, String p2gTradeNo, String cardId, ApiCallback callback);
    /**
     * The callback-only getStoreList and fetchLoveCodes both send this request.
     */
    void queryDonationInfo(ApiCallback callback);
    void queryMemberState(String token, ApiCallback callback);
    /**
     * verifySmsCode and verifyResetSms both forward here.
     */
    void verifyPhoneOtp(String session, String check, ApiCallback callback);
    /**
     * fetchFriend and the four-argument getMemberInfo both forward here.
     */
    void addFriend(String token, String talkRegId1, String talkRegId2, ApiCallback callback);
    void bindSerial(String token, String serialNo, String serialPassword, String pass, ApiCallback callback);
    void queryTaxInfo(ApiCallback callback);
    void queryMemberRegId(String memId, ApiCallback callback);
    /**
     * Takes check before session, the reverse of verifyEmailOtp and verifyPhoneOtp. Swapping the
     * two strings still compiles. verifyCaptcha forwards here.
     */
    void submitCaptcha(String check, String session, ApiCallback callback);
    /**
     * acceptFriend, acceptInvite, inviteFriend and sendFriendRequest all forward here.
     */
    void confirmFriend(String token, String talkRegId1, String talkRegId2, ApiCallback callback);
    void queryMemberFlag(String token, ApiCallback callback);
    void restoreMotp(String token, String restoreCode, ApiCallback callback);
    /**
     * No default forwards here. deleteFriend goes to unfriend.
     */
    void removeFriend(String token, String talkRegId1, String talkRegId2, ApiCallback callback);
    void queryDomainInfo(String domain, ApiCallback callback);
    /**
     * updateNickName forwards here. The two names differ only in the case of one letter.
     */
    void updateNickname(String token, String nickname, ApiCallback callback);
    void blockFriend(String token, String talkRegId1, String talkRegId2, ApiCallback callback);
    /**
     * fetchWithdrawSummary and getWithdrawSummary both send this request.
     */
    void queryAccountBalance(String token, ApiCallback callback);
    /**
     * Has the same parameter list as sendIdentityNoticeByPhone, so only the name picks the
     * request. checkIdentity forwards here.
     */
    void sendIdentityNoticeByAccount(String identity, String account, ApiCallback callback);
    void cancelFriendRequest(String token, String talkRegId1, String talkRegId2, ApiCallback callback);
    /**
     * queryDepositQuota forwards here.
     */
    void queryWithdrawRecord(String token, ApiCallback callback);
    void sendIdentityNoticeByPhone(String identity, String account, ApiCallback callback);
    void unfriend(String token, String talkRegId1, String talkRegId2, ApiCallback callback);
    /**
     * getBankAccounts and getBindBanks both send this request.
     */
    void queryStorageRecord(String token, ApiCallback callback);
    void updateGraphicLock(String token, String graphicLock, ApiCallback callback);
    /**
     * fetchCreditCards and getCreditCards both send this request.
     */
    void queryRefundRecord(String token, ApiCallback callback);

    /**
     * getTradeDetail, getExpensesRecordDetail and fetchPaymentResult all forward here, and their
     * postData argument fills data.
     */
    void submitRefundData(String token, String data, ApiCallback callback);

    void queryMerchantInfo(String merchantId, String pToken, String mode, ApiCallback callback);

    /**
     * getUsageLimit forwards here.
     */
    void queryTransactionRecord(String token, ApiCallback callback);

    void queryFriendList(String token, String talkRegId, ApiCallback callback);

    void confirmQrPayment(String QRCodeVal, String memberToken, String buyerConfirm, ApiCallback callback);

    void queryPaymentDetail(String token, ApiCallback callback);

    /**
     * fetchUpdates forwards here.
     */
    void deleteMessage(String token, String talkRegId, ApiCallback callback);

    void queryQrOrder(String merchantQRCode, String barcode, String amount, ApiCallback callback);

    /**
     * revokeFcmToken forwards here.
     */
    void queryMessageList(String token, ApiCallback callback);

    /**
     * fetchBalance, querySetting and getTransferFee all send this request with their type and
     * memId unchanged.
     */
    void updateSetting(String type, String memId, ApiCallback callback);

    void querySpotPayTradeDetail(String type, String buyerMemberId, String p2gTradeNo, ApiCallback callback);

    /**
     * fetchTickets and fetchMemberDetails both forward here.
     */
    void queryO2oMemberInfo(String token, ApiCallback callback);

    void queryMerchantPayment(String pToken, String mode, ApiCallback callback);

    /**
     * fetchQrPayment and getQrPayment both forward here.
     */
    void queryMerQrCode(String qrcode, ApiCallback callback);

    void queryQrPaymentStatus(String QRCodeVal, String barCode, ApiCallback callback);

    /**
     * requestList and sendStoreNames both forward here.
     */
    void querySpotPayTradeType(String type, ApiCallback callback);

    /**
     * getBoqMerchant and queryMerchantByTradeNo both forward here.
     */
    void queryBarcodeStatus(String qrCodeVal, String memToken, ApiCallback callback);

    void queryCardBinding(String cardNo, ApiCallback callback);

    void queryCbsRecord(String token, ApiCallback callback);

    /**
     * requestTaxData, queryTaxBanks and sendCredit all send this request.
     */
    void queryTaxRecord(String type, ApiCallback callback);

    /**
     * queryBankAccounts forwards here, passing its cardNo unchanged.
     */
    void queryTaxNotice(String cardNo, ApiCallback callback);

    /**
     * getMemberDetails, getAccountDetails and getPaymentTools all send this request.
     */
    void queryBarcodeRecord(String memToken, ApiCallback callback);

    void queryPpmInfo(String token, ApiCallback callback);

    /**
     * registerFcmToken forwards here.
     */
    void registerPushDevice(String token, String fcmId, String deviceId, ApiCallback callback);

    // The names the screens call, each the request of one function code (notes/server.md section 2).
    default void acceptFriend(String token, String regId, String friendRegId, ApiCallback cb) { confirmFriend(token, regId, friendRegId, cb); }
    default void acceptInvite(String token, String regId, String friendRegId, ApiCallback cb) { confirmFriend(token, regId, friendRegId, cb); }
    default void inviteFriend(String token, String regId, String friendRegId, ApiCallback cb) { confirmFriend(token, regId, friendRegId, cb); }
    default void sendFriendRequest(String token, String regId, String friendRegId, ApiCallback cb) { confirmFriend(token, regId, friendRegId, cb); }
    default void deleteFriend(String token, String regId, String friendRegId, ApiCallback cb) { unfriend(token, regId, friendRegId, cb); }
    default void cancelInvite(String token, String regId, String friendRegId, ApiCallback cb) { cancelFriendRequest(token, regId, friendRegId, cb); }
    default void fetchFriend(String token, String regId, String friendRegId, ApiCallback cb) { addFriend(token, regId, friendRegId, cb); }
    /**
     * This four-argument getMemberInfo sends addFriend. The two-argument getMemberInfo further
     * down sends queryMemberProfile, so the argument count decides the request.
     */
    default void getMemberInfo(String token, String regId, String friendRegId, ApiCallback cb) { addFriend(token, regId, friendRegId, cb); }
    default void setFriendStatus(String token, int blockade, String regId, String friendRegId, ApiCallback cb) { setFriendBlockade(token, blockade, regId, friendRegId, cb); }
    default void updateFriendStatus(String token, int blockade, String regId, String friendRegId, ApiCallback cb) { setFriendBlockade(token, blockade, regId, friendRegId, cb); }
    default void fetchFriends(String token, String regId, ApiCallback cb) { queryFriendList(token, regId, cb); }
    default void fetchRecords(String token, String regId, int type, ApiCallback cb) { queryFriendInfo(token, regId, type, cb); }
    default void fetchUpdates(String token, String regId, ApiCallback cb) { deleteMessage(token, regId, cb); }
    default void searchMembers(String regId, String keyword, int type, ApiCallback cb) { searchFriends(regId, keyword, type, cb); }
    default void getFriendsInfo(String regId, String regIds, int type, ApiCallback cb) { deleteFriendKeyword(regId, regIds, type, cb); }
    default void sendMessage(String token, String regId, String friendRegId, String title, String text, String picture, String link, ApiCallback cb) { sendFriendMessage(token, regId, friendRegId, title, text, picture, link, cb); }
    default void bindMotp(String token, String motp, String deviceId, ApiCallback cb) { verifyDeviceMotp(token, motp, deviceId, cb); }
    default void loginWithMotp(String token, String motp, String account, String password, ApiCallback cb) { verifyMotp(token, motp, account, password, cb); }
    default void unbindMotp(String token, String motp, String account, String password, ApiCallback cb) { verifyMotp(token, motp, account, password, cb); }
    default void verifyRestoreCode(String token, String restoreCode, ApiCallback cb) { restoreMotp(token, restoreCode, cb); }
    default void sendRestoreCode(String token, String data, int type, ApiCallback cb) { submitMemberData(token, data, type, cb); }
    /**
     * Overloads the abstract changePassword by its int first parameter and sends resetPassword
     * instead. The loginPassword argument is passed through as given.
     */
    default void changePassword(int type, String data, String password, String confirmPassword, String loginPassword, ApiCallback cb) { resetPassword(type, data, password, confirmPassword, loginPassword, cb); }
    default void checkDomain(String domain, ApiCallback cb) { queryDomainInfo(domain, cb); }
    default void checkField(int type, String data, ApiCallback cb) { sendMemberVerification(type, data, cb); }
    default void checkVerify(int type, String data, ApiCallback cb) { sendMemberVerification(type, data, cb); }
    default void checkPassword(String account, String password, ApiCallback cb) { loginWithAccount(account, password, cb); }
    default void checkIdentity(String identity, String account, ApiCallback cb) { sendIdentityNoticeByAccount(identity, account, cb); }
    default void sendResetSms(String identity, String account, ApiCallback cb) { sendIdentityNoticeByPhone(identity, account, cb); }
    default void sendAccount(String identity, int noticeWay, ApiCallback cb) { sendIdentityNotice(identity, noticeWay, cb); }
    default void checkServer(ApiCallback cb) { queryDeviceInfo(cb); }
    default void fetchVersionInfo(ApiCallback cb) { queryDeviceInfo(cb); }
    default void fetchPolicies(ApiCallback cb) { queryAccountSettings(cb); }
    default void getCaptcha(ApiCallback cb) { queryNotificationSetting(cb); }
    default void fetchDeviceInfo(ApiCallback cb) { querySettings(cb); }
    default void verifyCaptcha(String check, String session, ApiCallback cb) { submitCaptcha(check, session, cb); }
    default void confirmClause(String token, ApiCallback cb) { queryMemberState(token, cb); }
    default void fetchMember(String token, ApiCallback cb) { queryMemberProfile(token, cb); }
    default void fetchMemberData(String token, ApiCallback cb) { queryMemberProfile(token, cb); }
    default void fetchMemberInfo(String token, ApiCallback cb) { queryMemberProfile(token, cb); }
    default void getMemberInfo(String token, ApiCallback cb) { queryMemberProfile(token, cb); }
    default void loadMemberByKey(String regId, ApiCallback cb) { queryMemberRegId(regId, cb); }
    /**
     * login with three strings sends loginWithPassword. The next overload, with an int first,
     * sends loginMember.
     */
    default void login(String account, String password, String deviceId, ApiCallback cb) { loginWithPassword(account, password, deviceId, cb); }
    default void login(int type, String account, String password, String fcmId, String deviceId, ApiCallback cb) { loginMember(type, account, password, fcmId, deviceId, cb); }
    default void loginPrefixed(int type, String account, String password, String fcmId, String deviceId, ApiCallback cb) { loginMember(type, account, password, fcmId, deviceId, cb); }
    default void submitRegister(HashMap<String, Object> data, ApiCallback cb) { sendRawRequest(data, cb); }
    default void requestSession(int type, String data, String email, ApiCallback cb) { sendEmailVerification(type, data, email, cb); }
    default void verifyEmail(int type, String data, String email, ApiCallback cb) { sendEmailVerification(type, data, email, cb); }
    default void sendSmsCode(int type, String data, String mobile, ApiCallback cb) { verifyMobileNumber(type, data, mobile, cb); }
    default void resendResetSms(String session, ApiCallback cb) { submitSession(session, cb); }
    default void resendSmsCode(String session, ApiCallback cb) { submitSession(session, cb); }
    default void resendVerifyCode(String session, ApiCallback cb) { submitSession(session, cb); }
    default void verifyEmailCode(String session, String check, ApiCallback cb) { verifyEmailOtp(session, check, cb); }
    default void verifySmsCode(String session, String check, ApiCallback cb) { verifyPhoneOtp(session, check, cb); }
    default void verifyResetSms(String session, String check, ApiCallback cb) { verifyPhoneOtp(session, check, cb); }
    default void verifyPayPassword(String password, ApiCallback cb) { checkPaymentPassword(password, cb); }
    default void setPayPassword(int type, String password, String data, String deviceId, ApiCallback cb) { verifyPaymentPassword(type, password, data, deviceId, cb); }
    default void setGraphicLock(String token, String graphicLock, ApiCallback cb) { updateGraphicLock(token, graphicLock, cb); }
    default void updateNickName(String token, String nickname, ApiCallback cb) { updateNickname(token, nickname, cb); }
    default void uploadImage(String token, File file, ApiCallback cb) { uploadMemberPicture(token, file, cb); }
    default void verifyIdentity(String token, String birthYear, String birthMonth, String birthDate, String year, String month, String date, String place, int idRegister, boolean idNeedPhoto, ApiCallback cb) { submitIdentityInfo(token, birthYear, birthMonth, birthDate, year, month, date, place, idRegister, idNeedPhoto, cb); }
    default void submitQuestion(String token, String time, String cls, String tradeNo, String suggest, List<? extends File> files, ApiCallback cb) { sendSuggestion(token, time, cls, tradeNo, suggest, files, cb); }
    default void revokeFcmToken(String token, ApiCallback cb) { queryMessageList(token, cb); }
    default void fetchBalance(String type, String memId, ApiCallback cb) { updateSetting(type, memId, cb); }
    default void querySetting(String type, String memId, ApiCallback cb) { updateSetting(type, memId, cb); }
    default void getTransferFee(String type, String memId, ApiCallback cb) { updateSetting(type, memId, cb); }
    default void getMonthlyTransferAmount(String memId, ApiCallback cb) { queryMemberInfo(memId, cb); }
    default void transfer(String token, String paymentType, String name, String eaccountType, String eaccount, int amount, String transferType, String transferDate, ApiCallback cb) { transferFunds(token, paymentType, name, eaccountType, eaccount, amount, transferType, transferDate, cb); }
    default void transferMoney(String token, String payerMemberId, String receiverMemberId, String data, ApiCallback cb) { transferToMember(token, payerMemberId, receiverMemberId, data, cb); }
    default void queryDepositQuota(String token, ApiCallback cb) { queryWithdrawRecord(token, cb); }
    default void deposit(String token, String depositWay, String bankCode, int amount, ApiCallback cb) { depositFunds(token, depositWay, bankCode, amount, cb); }
    default void getNotPaidTrades(String token, ApiCallback cb) { queryPaymentDetail(token, cb); }
    default void fetchWithdrawSummary(String token, ApiCallback cb) { queryAccountBalance(token, cb); }
    default void getWithdrawSummary(String token, ApiCallback cb) { queryAccountBalance(token, cb); }
    default void withdraw(String token, String value, int amount, String bank, ApiCallback cb) { withdrawFunds(token, value, amount, bank, cb); }
    default void getUsageLimit(String token, ApiCallback cb) { queryTransactionRecord(token, cb); }
    default void getBankAccounts(String token, ApiCallback cb) { queryStorageRecord(token, cb); }
    default void getBindBanks(String token, ApiCallback cb) { queryStorageRecord(token, cb); }
    default void fetchBankCodes(int type, String data, ApiCallback cb) { submitPostData(type, data, cb); }
    default void sendBankAction(int type, String token, RecordOperation action, String value, String password, ApiCallback cb) { sendPaymentAction(type, token, action, value, password, cb); }
    default void fetchCreditCards(String token, ApiCallback cb) { queryRefundRecord(token, cb); }
    default void getCreditCards(String token, ApiCallback cb) { queryRefundRecord(token, cb); }
    default void verifyCreditCard(int type, String token, String postData, String updateData, String deleteData, String cardNo, String month, String year, String code, boolean settingCredit, String paymentType, ApiCallback cb) { manageCreditCard(type, token, postData, updateData, deleteData, cardNo, month, year, code, settingCredit, paymentType, cb); }
    default void fetchTransactions(String token, int tradeType, String status, int start, int end, int periodTime, String startDate, String endDate, String tradeNo, String merchantTradeNo, ApiCallback cb) { queryTradeRecords(token, tradeType, status, start, end, periodTime, startDate, endDate, tradeNo, merchantTradeNo, cb); }
    default void getTradeList(String token, int tradeType, String status, int start, int end, int periodTime, String startDate, String endDate, String tradeNo, String merchantTradeNo, ApiCallback cb) { queryTradeRecords(token, tradeType, status, start, end, periodTime, startDate, endDate, tradeNo, merchantTradeNo, cb); }
    default void getTradeRecords(String token, int tradeType, String status, int start, int end, int periodTime, String startDate, String endDate, String tradeNo, String merchantTradeNo, ApiCallback cb) { queryTradeRecords(token, tradeType, status, start, end, periodTime, startDate, endDate, tradeNo, merchantTradeNo, cb); }
    /**
     * Passes every argument as given. Only DefaultImpls.runEXC13$default substitutes defaults for
     * this request.
     */
    default void runEXC13(String token, int tradeType, String status, int start, int end, int periodTime, String startDate, String endDate, String tradeNo, String merchantTradeNo, ApiCallback cb) { queryTradeRecords(token, tradeType, status, start, end, periodTime, startDate, endDate, tradeNo, merchantTradeNo, cb); }
    /**
     * This nine-argument overload reaches queryTransactions, not the eleven-argument
     * queryTradeRecords. Its second and third parameters are both int, where the other overload
     * has an int followed by a String.
     */
    default void queryTradeRecords(String token, int accountType, int screen, String startDate, String endDate, int start, int end, String tradeNo, ApiCallback cb) { queryTransactions(token, accountType, screen, startDate, endDate, start, end, tradeNo, cb); }
    default void getTradeDetail(String token, String postData, ApiCallback cb) { submitRefundData(token, postData, cb); }
    default void getExpensesRecordDetail(String token, String postData, ApiCallback cb) { submitRefundData(token, postData, cb); }
    default void fetchPaymentResult(String token, String postData, ApiCallback cb) { submitRefundData(token, postData, cb); }
    default void postArgue(String token, HashMap<String, Object> params, ApiCallback cb) { submitExtraParams(token, params, cb); }
    default void sendArgue(String token, HashMap<String, Object> params, ApiCallback cb) { submitExtraParams(token, params, cb); }
    default void submitTradeAction(String token, HashMap<String, Object> params, ApiCallback cb) { submitExtraParams(token, params, cb); }
    default void getSerialRecords(String token, ApiCallback cb) { queryCbsRecord(token, cb); }
    default void exchangeSerial(String token, String serialNo, String serialPassword, String pass, ApiCallback cb) { bindSerial(token, serialNo, serialPassword, pass, cb); }
    default void getAreaList(String token, ApiCallback cb) { queryMemberFlag(token, cb); }
    default void getStoreList(String token, int area, int category, int page, int limit, ApiCallback cb) { queryPagedRecords(token, area, category, page, limit, cb); }
    /**
     * This callback-only getStoreList sends queryDonationInfo. The six-argument one above sends
     * queryPagedRecords.
     */
    default void getStoreList(ApiCallback cb) { queryDonationInfo(cb); }
    default void fetchLoveCodes(ApiCallback cb) { queryDonationInfo(cb); }
    default void requestCities(ApiCallback cb) { fetchOptions(cb); }
    default void getCityList(ApiCallback cb) { fetchOptions(cb); }
    default void getCityTownList(ApiCallback cb) { fetchOptions(cb); }
    default void fetchCityList(ApiCallback cb) { fetchOptions(cb); }
    default void requestList(String type, ApiCallback cb) { querySpotPayTradeType(type, cb); }
    default void sendStoreNames(String type, ApiCallback cb) { querySpotPayTradeType(type, cb); }
    default void queryTradeInfo(String type, String memId, String itemCode, int quantity, ApiCallback cb) { querySpotPayItemIdDetail(type, memId, itemCode, quantity, cb); }
    default void queryPayment(String type, String memId, String tradeNo, String cardId, ApiCallback cb) { querySpotPayCardId(type, memId, tradeNo, cardId, cb); }
    default void sendStoreDetail(String type, String memId, String tradeNo, String cardId, ApiCallback cb) { querySpotPayCardId(type, memId, tradeNo, cardId, cb); }
    default void sendStoreList(String type, String memId, String tradeNo, ApiCallback cb) { querySpotPayTradeDetail(type, memId, tradeNo, cb); }
    default void updateInvoiceAddress(String type, String memId, String tradeNo, String userName, String postalCode, String address, ApiCallback cb) { updateUserInvoiceInfo(type, memId, tradeNo, userName, postalCode, address, cb); }
    default void createPayment(String type, String memId, String tradeNo, String paymentType, Invoice invoice, ApiCallback cb) { submitInvoice(type, memId, tradeNo, paymentType, invoice, cb); }
    default void submit(HashMap<String, String> values, ApiCallback cb) { payTax(values, cb); }
    default void requestTaxData(String type, ApiCallback cb) { queryTaxRecord(type, cb); }
    default void queryTaxBanks(String type, ApiCallback cb) { queryTaxRecord(type, cb); }
    default void sendCredit(String type, ApiCallback cb) { queryTaxRecord(type, cb); }
    default void queryBankAccounts(String cardNo, ApiCallback cb) { queryTaxNotice(cardNo, cb); }
    default void requestTaxMonths(ApiCallback cb) { queryTaxInfo(cb); }
    default void fetchPaymentGoPage(String token, ApiCallback cb) { queryPpmInfo(token, cb); }
    default void requestToken(String token, String type, ApiCallback cb) { fetchAccountToken(token, type, cb); }
    default void requestSpgatewayTrade(String tradeNo, String tokenHash, ApiCallback cb) { queryMemberTrade(tradeNo, tokenHash, cb); }
    default void requestCytaroTrade(String tradeNo, String tokenHash, ApiCallback cb) { queryTradeHash(tradeNo, tokenHash, cb); }
    default void queryCardBank(String cardNo, ApiCallback cb) { queryCardBinding(cardNo, cb); }
    default void fetchQrPayment(String qrCode, ApiCallback cb) { queryMerQrCode(qrCode, cb); }
    default void getQrPayment(String qrCode, ApiCallback cb) { queryMerQrCode(qrCode, cb); }
    default void qrTrade(String qrCode, String barcode, String amount, ApiCallback cb) { queryQrOrder(qrCode, barcode, amount, cb); }
    default void qrPaymentTrade(String merchantId, String pToken, String barcode, String amount, ApiCallback cb) { payByMerchantQr(merchantId, pToken, barcode, amount, cb); }
    default void fetchOrder(String qrCode, String merchantId, String version, String tradeInfo, String tradeSha, ApiCallback cb) { payByQrCode(qrCode, merchantId, version, tradeInfo, tradeSha, cb); }
    default void updatePayCheck(String qrCode, String memToken, String confirm, ApiCallback cb) { confirmQrPayment(qrCode, memToken, confirm, cb); }
    default void updatePayCheckByCode(String pToken, String mode, ApiCallback cb) { queryMerchantPayment(pToken, mode, cb); }
    default void fetchTickets(String token, ApiCallback cb) { queryO2oMemberInfo(token, cb); }
    default void fetchMemberDetails(String token, ApiCallback cb) { queryO2oMemberInfo(token, cb); }
    default void getMemberDetails(String token, ApiCallback cb) { queryBarcodeRecord(token, cb); }
    default void getAccountDetails(String token, ApiCallback cb) { queryBarcodeRecord(token, cb); }
    default void getPaymentTools(String token, ApiCallback cb) { queryBarcodeRecord(token, cb); }
    default void getBoqMerchant(String qrCode, String memToken, ApiCallback cb) { queryBarcodeStatus(qrCode, memToken, cb); }
    default void queryMerchantByTradeNo(String qrCode, String memToken, ApiCallback cb) { queryBarcodeStatus(qrCode, memToken, cb); }
    default void payByCard(String qrCode, String barCode, String vaccBankCode, String cardNo, String cardDate, String cvc, ApiCallback cb) { payByBarcode(qrCode, barCode, vaccBankCode, cardNo, cardDate, cvc, cb); }
    /**
     * With six strings this payByQrCode reaches payByBarcode. The abstract payByQrCode, with five
     * strings, is a separate request.
     */
    default void payByQrCode(String qrCode, String barCode, String vaccBankCode, String cardNo, String cardDate, String cvc, ApiCallback cb) { payByBarcode(qrCode, barCode, vaccBankCode, cardNo, cardDate, cvc, cb); }
    default void payByTrade(String qrCode, String barCode, String vaccBankCode, String cardNo, String cardDate, String cvc, ApiCallback cb) { payByVaccBank(qrCode, barCode, vaccBankCode, cardNo, cardDate, cvc, cb); }
    default void payByTradeNo(String qrCode, String barCode, String vaccBankCode, String cardNo, String cardDate, String cvc, ApiCallback cb) { payByVaccBank(qrCode, barCode, vaccBankCode, cardNo, cardDate, cvc, cb); }
    default void getAppTradeMerchant(String merchantId, String version, String tradeInfo, String tradeSha, String memToken, ApiCallback cb) { payBarcodeOrder(merchantId, version, tradeInfo, tradeSha, memToken, cb); }
    default void submitMerchantPayment(String merchantId, String version, String tradeInfo, String tradeSha, String memToken, ApiCallback cb) { payBarcodeOrder(merchantId, version, tradeInfo, tradeSha, memToken, cb); }
    default void registerFcmToken(String token, String fcmId, String deviceId, ApiCallback cb) { registerPushDevice(token, fcmId, deviceId, cb); }
    /**
     * Unlike the eight-argument sendMessage, this overload takes no callback and returns the
     * boolean from send.
     */
    default boolean sendMessage(String data) { return send(data); }
    default boolean sendRequest(String data) { return send(data); }

    /**
     * Static helpers that supply optional arguments for three requests. Each takes the PaymentApi
     * to call, the full argument list, an int mask and a marker. Bit 1<<i of the mask refers to
     * the i-th argument after paymentApi, counting from zero. Only the bits of arguments that have
     * a default are read.
     */
    final class DefaultImpls {
        /**
         * The bits for type, data, password and confirmPassword (1, 2, 4 and 8) are never read.
         * Mask 31 therefore behaves like mask 16: those four go through unchanged and
         * loginPassword becomes "".
         */
        public static void runMEM26$default(PaymentApi paymentApi, int type, String data, String password, String confirmPassword, String loginPassword, ApiCallback callback, int mask, Object marker) {
            // Only a null marker lets the request go out. Any other value throws
            // UnsupportedOperationException before resetPassword is called.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: runMEM26");
            }
            // Only loginPassword can be defaulted. Mask 16 sends "" in its place, and the other
            // arguments pass through unchanged.
            paymentApi.resetPassword(type, data, password, confirmPassword, (mask & 16) != 0 ? "" : loginPassword, callback);
        }

        /**
         * With mask 2047 every bit is set. pos, token and postData still pass through, because
         * bits 1, 2 and 4 are not read. Every string from updateData to paymentType becomes "" and
         * settingCredit becomes true.
         */
        public static void runEXC12$default(PaymentApi paymentApi, int pos, String token, String postData, String updateData, String deleteData, String cardNo, String month, String year, String code, boolean settingCredit, String paymentType, ApiCallback callback, int mask, Object marker) {
            // Same null-marker rule as runMEM26$default: any other marker throws before
            // manageCreditCard is reached.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: runEXC12");
            }
            // Bits 8 through 1024 cover updateData through paymentType. Omitted strings become "" and
            // an omitted settingCredit becomes true. For example, mask 8|512 = 520 sends updateData ""
            // and settingCredit true, keeping every other argument.
            paymentApi.manageCreditCard(pos, token, postData, (mask & 8) != 0 ? "" : updateData, (mask & 16) != 0 ? "" : deleteData, (mask & 32) != 0 ? "" : cardNo, (mask & 64) != 0 ? "" : month, (mask & 128) != 0 ? "" : year, (mask & 256) != 0 ? "" : code, (mask & 512) != 0 ? true : settingCredit, (mask & 1024) != 0 ? "" : paymentType, callback);
        }

        /**
         * Bits 8 and 16 are not read, so start and end go out as given and mask 24 changes
         * nothing. With periodTime 7 and mask 32, the request carries 3 instead.
         */
        public static void runEXC13$default(PaymentApi paymentApi, String token, int tradeType, String paymentStatus, int start, int end, int periodTime, String startDate, String endDate, String tradeNo, String merchantTrandeNo, ApiCallback callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: runEXC13");
            }
            // Arguments are forwarded by position into queryTradeRecords. Mask bit 32 sets the
            // sixth value to 3, and bits 64 to 512 blank the four strings after it. With mask 32|256 = 288, the sixth value is 3 and the eighth string is "".
            paymentApi.queryTradeRecords(token, tradeType, paymentStatus, start, end, (mask & 32) != 0 ? 3 : periodTime, (mask & 64) != 0 ? "" : startDate, (mask & 128) != 0 ? "" : endDate, (mask & 256) != 0 ? "" : tradeNo, (mask & 512) != 0 ? "" : merchantTrandeNo, callback);
        }
    }

    /**
     * Each constant carries the string returned by getValue: its prefix followed by the number
     * without a leading zero. For example, ATF_01 gives "ATF1" while MEM_10 keeps "MEM10".
     */
    public enum ResponseCode {
        ATF_01("ATF1"),
        ATF_05("ATF5"),
        ATF_09("ATF9"),
        MEM_01("MEM1"),
        MEM_02("MEM2"),
        MEM_03("MEM3"),
        MEM_04("MEM4"),
        MEM_05("MEM5"),
        MEM_06("MEM6"),
        MEM_07("MEM7"),
        MEM_08("MEM8"),
        MEM_09("MEM9"),
        MEM_10("MEM10"),
        MEM_11("MEM11"),
        MEM_12("MEM12"),
        MEM_13("MEM13"),
        MEM_14("MEM14"),
        MEM_15("MEM15"),
        MEM_16("MEM16"),
        MEM_17("MEM17"),
        MEM_19("MEM19"),
        MEM_20("MEM20"),
        MEM_21("MEM21"),
        MEM_22("MEM22"),
        MEM_23("MEM23"),
        MEM_24("MEM24"),
        MEM_25("MEM25"),
        MEM_26("MEM26"),
        MEM_27("MEM27"),
        MEM_28("MEM28"),
        MEM_29("MEM29"),
        MEM_30("MEM30"),
        MEM_31("MEM31"),
        MEM_32("MEM32"),
        MEM_33("MEM33"),
        MEM_34("MEM34"),
        MEM_35("MEM35"),
        MEM_38("MEM38"),
        EXC_01("EXC1"),
        EXC_02("EXC2"),
        EXC_03("EXC3"),
        EXC_04("EXC4"),
        EXC_05("EXC5"),
        EXC_06("EXC6"),
        EXC_07("EXC7"),
        EXC_08("EXC8"),
        EXC_09("EXC9"),
        EXC_10("EXC10"),
        EXC_11("EXC11"),
        EXC_12("EXC12"),
        EXC_13("EXC13"),
        EXC_14("EXC14"),
        EXC_15("EXC15"),
        EXC_16("EXC16"),
        EXC_17("EXC17"),
        EXC_18("EXC18"),
        TAX_01("TAX1"),
        TAX_02("TAX2"),
        TAX_03("TAX3"),
        TAX_04("TAX4"),
        BFF_01("BFF1"),
        BFF_02("BFF2"),
        BFF_03("BFF3"),
        BFF_04("BFF4"),
        BFF_05("BFF5"),
        BFF_06("BFF6"),
        BFF_07("BFF7"),
        BFF_08("BFF8"),
        BFF_09("BFF9"),
        BFF_10("BFF10"),
        BFF_11("BFF11"),
        MSG_01("MSG1"),
        MSG_02("MSG2"),
        MSG_05("MSG5"),
        MSG_08("MSG8"),
        MSG_10("MSG10"),
        MPG_01("MPG1"),
        MPG_02("MPG2"),
        MPG_03("MPG3"),
        MPG_04("MPG4"),
        MPG_05("MPG5"),
        MPG_10("MPG10"),
        MPG_99("MPG99"),
        SET_01("SET1"),
        SET_02("SET2"),
        O2O_01("O2O1"),
        O2O_03("O2O3"),
        O2O_04("O2O4"),
        O2O_05("O2O5"),
        O2O_10("O2O10"),
        O2O_11("O2O11"),
        O2O_21("O2O21"),
        O2O_31("O2O31"),
        O2O_32("O2O32"),
        O2O_40("O2O40"),
        O2O_41("O2O41"),
        BOQ_01("BOQ1"),
        BOQ_02("BOQ2"),
        BOQ_03("BOQ3"),
        BOQ_04("BOQ4"),
        BOQ_05("BOQ5"),
        CBS_01("CBS1"),
        CBS_02("CBS2"),
        DNT_01("DNT1"),
        PPM_01("PPM1"),
        /**
         * The one constant whose string does not follow the prefix-and-number pattern of its name.
         * getValue returns "MOTP10010".
         */
        MEM_16_MOTP10010("MOTP10010");

        private final String value;

        ResponseCode(String value) {
            this.value = value;
        }

        /**
         * valueOf looks constants up by name, so "MEM_01" resolves but "MEM1" throws
         * IllegalArgumentException. Finding the constant for a value string needs a scan of
         * values() comparing getValue.
         */
        public final String getValue() {
            return this.value;
        }
    }
}
