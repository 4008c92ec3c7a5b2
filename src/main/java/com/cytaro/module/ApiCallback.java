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
import com.cytaro.module.data.InvoiceInfo;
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
import com.cytaro.module.data.PostRequest;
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
 * Callback handed to every PaymentApi request. The result arrives through the onResult, onData or
 * onMessage overload that matches the payload type, so one implementation can serve many request
 * kinds. An implementor has to supply every overload, even those its request never triggers.
 */
public interface ApiCallback {
    void onResult(EXC09 exc09);
    void onResult(AtfToken atfToken);
    void onResult(UsageLimit usageLimit);
    void onResult(OutputData outputData);
    void onResult(OutputPayload outputPayload);
    void onResult(VersionInfo versionInfo);
    void onResult(PolicyBundle policyBundle);
    void onResult(SessionLink sessionLink);
    void onResult(SessionInfo sessionInfo);
    void onResult(SessionHolder sessionHolder);
    void onResult(MemberProfile memberProfile, MemberAccountLimits memberAccountLimits, MemberVerification memberVerification, MemberTalk memberTalk, MemberAuth memberAuth);
    void onResult(MonthlyTransferRecord monthlyTransferRecord);
    void onResult(MemberSessionData memberSessionData);
    void onResult(MerchantQueryResult merchantQueryResult);
    void onResult(PostRequest postRequest);
    void onResult(InvoiceInfo invoiceInfo);
    void onResult(CardBankInfo cardBankInfo);
    void onResult(MerchantTradeInfo merchantTradeInfo);
    void onResult(RegistrationMessage registrationMessage);
    void onResult(MemberDetailList memberDetailList);
    void onResult(QrPaymentResponse qrPaymentResponse);
    void onResult(QrTradeResponse qrTradeResponse);
    void onResult(OrderResponse orderResponse);
    void onResult(MerchantTradeInfo2 merchantTradeInfo2);
    void onResult(PaymentRequest paymentRequest);
    void onResult(TradeAuthResponse tradeAuthResponse);
    void onResult(TradeInfoResponse tradeInfoResponse);
    void onResult(ApiResponse apiResponse);
    void onResult(Set01Data set01Data);
    void onResult(Atf09Request atf09Request);
    void onResult(FriendResult friendResult);
    void onResult(TransferFee transferFee);
    void onResult(WithdrawSummary withdrawSummary);
    void onResult(PaymentResult2 paymentResult2);
    /**
     * Only this overload and the PaymentTransaction[] overload declare Throwable, and SerialInfo[]
     * declares ParseException. A caller dispatching to these has to catch or propagate those
     * exceptions, which it does not need to do for the other overloads.
     */
    void onResult(BalanceDetail balanceDetail) throws Throwable;
    void onResult(BOQMerchant boqMerchant);
    void onResult(BOQResult boqResult);
    /**
     * A result made up only of a completion action. The receiver decides when to run it, and
     * overload resolution picks this one for any lambda or Runnable argument.
     */
    void onResult(Runnable onComplete);
    void onResult(String message);
    /**
     * Carries a message together with a follow-up action, so the receiver can show the text first
     * and run the action afterwards.
     */
    void onResult(String message, Runnable onComplete);
    /**
     * Declared with HashMap rather than Map. A caller passing a plain Map reference therefore
     * resolves to the Map<String, FriendInfo2> overload, or fails to compile, instead of landing
     * here.
     */
    void onResult(HashMap<String, String> data);
    /**
     * Generics are erased at run time, so this overload and the HashMap one are told apart only by
     * the static type at the call site.
     */
    void onResult(Map<String, FriendInfo2> friendInfo);
    void onResult(byte[] data);
    void onResult(TradeProcessRecord[] tradeProcessRecords);
    void onResult(PaymentRecord[] paymentRecords);
    void onResult(CityTownList[] cityTownArray);
    void onResult(AreaInfo[] areaInfos);
    void onResult(MerchantInfo[] merchantArray);
    void onResult(PaymentItem[] paymentItems);
    void onResult(CardInvoiceInfo[] barcodeInvoiceInfo);
    void onResult(FriendMessage[] friendMessageList);
    void onResult(TaxBankInfo[] taxBankInfo);
    void onResult(TaxBankAccount[] taxBankAccountInfo);
    /**
     * The array comes paired with a message string. An empty array can still carry a meaningful
     * message.
     */
    void onResult(TaxPeriod[] taxSummaryInfo, String message);
    void onResult(FriendInfo[] friendInfoData);
    void onResult(FriendInfo2[] friendInfoData);
    void onResult(SerialInfo[] serialInfoArray) throws ParseException;
    void onResult(CodeName[] nameCodeArray);
    void onResult(BankCodeInfo[] bankCodeInfo);
    void onResult(BankAccountInfo[] bankAccountArray);
    /**
     * The card array comes with the response text, so the receiver can read fields that are not
     * mapped into CreditCardInfo.
     */
    void onResult(CreditCardInfo[] creditCardInfoArray, String responseData);
    void onResult(PaymentTransaction[] paymentTransactions) throws Throwable;
    /**
     * onData overloads sit beside onResult for a few of the same types, such as MemberDetailList,
     * MerchantTradeInfo2, ApiResponse and the BOQ types. Which family gets called is decided by
     * the caller, not by the payload type.
     */
    void onData(MemberDetailList memberList);
    void onData(MerchantTradeInfo2 merchantTradeInfo2);
    void onData(ApiResponse apiResponse);
    void onData(BOQMerchant boqMerchant);
    void onData(BOQResult boqResult);
    void onData(String message);
    /**
     * Member arrays grouped under an Integer key. No ordering or range of keys is guaranteed here.
     */
    void onData(Map<Integer, MemberInfo[]> memberDataMap);
    void onMessage(ApiResponse apiResponse);
    void onMessage(String message);
    /**
     * Failure path, carrying only a text description and no structured error object.
     */
    void onError(String errorDetails);
}
