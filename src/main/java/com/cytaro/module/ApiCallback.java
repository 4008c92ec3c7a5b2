/*
 * Declares the receiver through which a request reports its outcome. It has one onSuccess overload
 * per payload type or payload array, plus separately named hooks for failure, expired sessions,
 * retries, raw text and plain strings. Java picks an overload at compile time from the static type
 * of the argument, so the code handing over a parsed result chooses the method by the type it
 * parsed into. Most PaymentApi methods take an instance as their last argument.
 */
package com.cytaro.module;

import com.cytaro.module.data.AreaInfo;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.Atf09Request;
import com.cytaro.module.data.AtfToken;
import com.cytaro.module.data.BalanceDetail;
import com.cytaro.module.data.BankAccountInfo;
import com.cytaro.module.data.BankCodeInfo;
import com.cytaro.module.data.CardBankInfo;
import com.cytaro.module.data.CardInvoiceInfo;
import com.cytaro.module.data.CityTownList;
import com.cytaro.module.data.CodeName;
import com.cytaro.module.data.CreditCardInfo;
import com.cytaro.module.data.EXC09;
import com.cytaro.module.data.FriendInfo;
import com.cytaro.module.data.FriendInfo2;
import com.cytaro.module.data.FriendMessage;
import com.cytaro.module.data.FriendResult;
import com.cytaro.module.data.MemberAccountLimits;
import com.cytaro.module.data.MemberAuth;
import com.cytaro.module.data.MemberDetailList;
import com.cytaro.module.data.MemberInfo;
import com.cytaro.module.data.MemberProfile;
import com.cytaro.module.data.MemberSessionData;
import com.cytaro.module.data.MemberTalk;
import com.cytaro.module.data.MemberVerification;
import com.cytaro.module.data.MerchantInfo;
import com.cytaro.module.data.MerchantQueryResult;
import com.cytaro.module.data.MerchantTradeInfo;
import com.cytaro.module.data.MerchantTradeInfo2;
import com.cytaro.module.data.MonthlyTransferRecord;
import com.cytaro.module.data.OrderResponse;
import com.cytaro.module.data.OutputData;
import com.cytaro.module.data.OutputPayload;
import com.cytaro.module.data.PaymentItem;
import com.cytaro.module.data.PaymentRecord;
import com.cytaro.module.data.PaymentRequest;
import com.cytaro.module.data.PaymentResult2;
import com.cytaro.module.data.PaymentTransaction;
import com.cytaro.module.data.PolicyBundle;
import com.cytaro.module.data.QrPaymentResponse;
import com.cytaro.module.data.QrTradeResponse;
import com.cytaro.module.data.RegistrationMessage;
import com.cytaro.module.data.Set01Data;
import com.cytaro.module.data.SerialInfo;
import com.cytaro.module.data.SessionHolder;
import com.cytaro.module.data.SessionInfo;
import com.cytaro.module.data.SessionLink;
import com.cytaro.module.data.TaxBankAccount;
import com.cytaro.module.data.TaxBankInfo;
import com.cytaro.module.data.TaxPeriod;
import com.cytaro.module.data.TradeAuthResponse;
import com.cytaro.module.data.TradeInfoResponse;
import com.cytaro.module.data.TradeProcessRecord;
import com.cytaro.module.data.TransferFee;
import com.cytaro.module.data.UsageLimit;
import com.cytaro.module.data.VersionInfo;
import com.cytaro.module.data.WithdrawSummary;
import com.cytaro.module.objects.BOQMerchant;
import com.cytaro.module.objects.BOQResult;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * Callback handed to every PaymentApi request. A SUCCESS reply arrives as onJson (raw text), then
 * onSuccess(ApiResponse) (the envelope), then the onSuccess overload of the typed payload; any other
 * status goes to onFailure. An implementor has to supply every method, even those its request never
 * triggers.
 */
public interface ApiCallback {
    /**
     * Dozens of overloads share the name onSuccess, so a call with a bare null argument does not
     * compile. A cast such as (EXC09) null is needed to pick one overload.
     */
    void onSuccess(EXC09 exc09);
    void onSuccess(AtfToken atfToken);
    void onSuccess(UsageLimit usageLimit);
    void onSuccess(OutputData outputData);
    void onSuccess(OutputPayload outputPayload);
    void onSuccess(VersionInfo versionInfo);
    void onSuccess(PolicyBundle policyBundle);
    void onSuccess(SessionLink sessionLink);
    void onSuccess(SessionInfo sessionInfo);
    void onSuccess(SessionHolder sessionHolder);
    /**
     * Delivers five related objects in a single call, in this parameter order, so an
     * implementation receives them together rather than through five separate callbacks.
     */
    void onSuccess(MemberProfile memberProfile, MemberAccountLimits memberAccountLimits, MemberVerification memberVerification, MemberTalk memberTalk, MemberAuth memberAuth);
    void onSuccess(MonthlyTransferRecord monthlyTransferRecord);
    void onSuccess(MemberSessionData memberSessionData);
    void onSuccess(MerchantQueryResult merchantQueryResult);
    void onSuccess(CardInvoiceInfo invoiceInfo);
    void onSuccess(CardBankInfo cardBankInfo);
    void onSuccess(MerchantTradeInfo merchantTradeInfo);
    void onSuccess(RegistrationMessage registrationMessage);
    void onSuccess(MemberDetailList memberDetailList);
    void onSuccess(QrPaymentResponse qrPaymentResponse);
    void onSuccess(QrTradeResponse qrTradeResponse);
    void onSuccess(OrderResponse orderResponse);
    void onSuccess(MerchantTradeInfo2 merchantTradeInfo2);
    void onSuccess(PaymentRequest paymentRequest);
    void onSuccess(TradeAuthResponse tradeAuthResponse);
    void onSuccess(TradeInfoResponse tradeInfoResponse);
    /**
     * onSuccess(ApiResponse), onFailure and onSessionExpired all take an ApiResponse. Only the
     * method name tells the outcomes apart, so a dispatcher must choose the name, since the
     * argument type cannot decide it.
     */
    void onSuccess(ApiResponse apiResponse);
    void onSuccess(Set01Data set01Data);
    void onSuccess(Atf09Request atf09Request);
    void onSuccess(FriendResult friendResult);
    void onSuccess(TransferFee transferFee);
    void onSuccess(WithdrawSummary withdrawSummary);
    void onSuccess(PaymentResult2 paymentResult2) throws Throwable;
    /**
     * This overload and the PaymentResult2 and PaymentTransaction[] overloads declare Throwable,
     * and SerialInfo[] and PaymentRecord[] declare ParseException. A caller dispatching to these has to catch or propagate those
     * exceptions, which it does not need to do for the other overloads.
     */
    void onSuccess(BalanceDetail balanceDetail) throws Throwable;
    void onSuccess(BOQMerchant boqMerchant);
    void onSuccess(BOQResult boqResult);
    /**
     * No network: the Runnable sends the request again.
     */
    void postToMainThread(Runnable onComplete);
    /**
     * onJson, onStringData, onRestoreCode and onUrl each take a single String and so need distinct
     * names. Java cannot declare two onSuccess(String) overloads, and none is declared.
     */
    void onJson(String message);
    /**
     * Every attempt failed: the Runnable sends the request again.
     */
    void onRetry(String message, Runnable onComplete);
    /**
     * No further onSuccess taking another HashMap or Map parameterization can be added, because
     * after erasure it would clash with this method or the Map one below. A HashMap<String,
     * FriendInfo2> argument resolves to the Map overload, since this one accepts only
     * HashMap<String, String>.
     */
    void onSuccess(HashMap<String, String> data);
    void onSuccess(Map<String, FriendInfo2> friendInfo);
    void onSuccess(byte[] data);
    void onSuccess(TradeProcessRecord[] tradeProcessRecords);
    void onSuccess(PaymentRecord[] paymentRecords) throws ParseException;
    void onSuccess(CityTownList[] cityTownArray);
    void onSuccess(AreaInfo[] areaInfos);
    void onSuccess(MerchantInfo[] merchantArray);
    void onSuccess(PaymentItem[] paymentItems);
    /**
     * The array overload is separate from the single CardInvoiceInfo overload above. Passing one
     * record or an array of them therefore reaches different methods.
     */
    void onSuccess(CardInvoiceInfo[] barcodeInvoiceInfo);
    void onSuccess(FriendMessage[] friendMessageList);
    void onSuccess(TaxBankInfo[] taxBankInfo);
    void onSuccess(TaxBankAccount[] taxBankAccountInfo);
    /**
     * The TaxPeriod array arrives together with a message string in one call. The CreditCardInfo
     * array overload likewise carries a second String.
     */
    void onSuccess(TaxPeriod[] taxSummaryInfo, String message);
    void onSuccess(FriendInfo[] friendInfoData);
    /**
     * FriendInfo2[] and FriendInfo[] are distinct overloads. The element type of the array the
     * caller holds decides which one runs.
     */
    void onSuccess(FriendInfo2[] friendInfoData);
    void onSuccess(SerialInfo[] serialInfoArray) throws ParseException;
    void onSuccess(CodeName[] nameCodeArray);
    void onSuccess(BankCodeInfo[] bankCodeInfo);
    void onSuccess(BankAccountInfo[] bankAccountArray);
    void onSuccess(CreditCardInfo[] creditCardInfoArray, String responseData);
    void onSuccess(PaymentTransaction[] paymentTransactions) throws Throwable;
    /**
     * The ...Update methods sit beside onSuccess for a few of the same types (BOQ_01, BOQ_04,
     * BOQ_05 and O2O_32 replies). Which one gets called is decided by the function code.
     */
    void onMemberDetailListUpdate(MemberDetailList memberList);
    void onMerchantTradeInfo2Update(MerchantTradeInfo2 merchantTradeInfo2);
    void onFailure(ApiResponse apiResponse);
    void onBoqMerchantUpdate(BOQMerchant boqMerchant);
    void onBoqResultUpdate(BOQResult boqResult);
    void onStringData(String message);
    /**
     * Each Integer key maps to an array of MemberInfo, so one call can carry several groups of
     * members at once.
     */
    void onMemberInfoMap(Map<Integer, MemberInfo[]> memberDataMap);
    void onSessionExpired(ApiResponse apiResponse);
    void onRestoreCode(String message);
    /**
     * The MyCard page address of an MPG_03 reply.
     */
    void onUrl(String errorDetails);
}
