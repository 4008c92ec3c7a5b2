/*
 * Base response handler tied to an optional async view. Nearly all success and update callbacks
 * are empty, so subclasses override only the overload for the payload they expect. A small set of
 * methods touches the view: main-thread posting, retry, failure and session expiry all delegate to
 * it. Session expiry also posts events on the default EventBus whether or not a view exists.
 * result and data go unchanged to BaseApiRequest.
 */
package com.cytaro.cytaro_app.model;

import com.cytaro.module.base.BaseApiRequest;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.AreaInfo;
import com.cytaro.module.data.Atf09Request;
import com.cytaro.module.data.AtfToken;
import com.cytaro.module.data.BalanceDetail;
import com.cytaro.module.data.BankAccountInfo;
import com.cytaro.module.data.BankCodeInfo;
import com.cytaro.module.data.CardBankInfo;
import com.cytaro.module.data.CardInvoiceInfo;
import com.cytaro.module.data.CityTownList;
import com.cytaro.module.data.CodeName;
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
import com.cytaro.module.data.QrTradeResponse;
import com.cytaro.module.data.QrPaymentResponse;
import com.cytaro.module.data.RegistrationMessage;
import com.cytaro.module.data.SerialInfo;
import com.cytaro.module.data.CreditCardInfo;
import com.cytaro.module.data.SessionHolder;
import com.cytaro.module.data.SessionInfo;
import com.cytaro.module.data.SessionLink;
import com.cytaro.module.data.Set01Data;
import com.cytaro.module.data.TaxBankAccount;
import com.cytaro.module.data.TaxBankInfo;
import com.cytaro.module.data.TaxPeriod;
import com.cytaro.module.data.TradeProcessRecord;
import com.cytaro.module.data.TradeAuthResponse;
import com.cytaro.module.data.TradeInfoResponse;
import com.cytaro.module.data.TransferFee;
import com.cytaro.module.data.UsageLimit;
import com.cytaro.module.data.VersionInfo;
import com.cytaro.module.data.WithdrawSummary;
import com.cytaro.module.objects.BOQMerchant;
import com.cytaro.module.objects.BOQResult;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.event.PlaceholderEvent;
import com.cytaro.cytaro_app.event.PushInfo;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class ApiResponseHandler extends BaseApiRequest {

  /**
   * May be null. Every method here that uses it checks for null first, so with no listener the
   * view-related work is skipped.
   */
  private final AsyncView listener;

  /**
   * Single-argument form, as used by CropPresenterImpl. It passes result 0 and empty data on to
   * the base request.
   */
  public ApiResponseHandler(AsyncView listener) {
    this(listener, 0, "");
  }

  /**
   * result and data are handed to BaseApiRequest unchanged; this class does not read them again.
   */
  public ApiResponseHandler(AsyncView listener, int result, String data) {
    super(result, data);
    this.listener = listener;
  }

  // Default-arguments constructor: bit 1 of the mask defaults result to 0, bit 2 defaults data to ""
  public ApiResponseHandler(AsyncView listener, int result, String data, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Example: with mask 2 and data "x", result becomes 0 and data stays "x". With mask 6, both
    // arguments are ignored and the defaults 0 and "" are used. Bit value 1 is not tested.
    this(listener, (defaultsMask & 2) != 0 ? 0 : result, (defaultsMask & 4) != 0 ? "" : data);
  }

  /**
   * Each empty onSuccess ignores its payload. A handler that does not override the overload for
   * its response type therefore drops that result without telling the listener.
   */
  @Override
  public void onSuccess(EXC09 data) {

  }

  @Override
  public void onSuccess(BalanceDetail data) {

  }

  @Override
  public void onSuccess(RegistrationMessage data) {

  }

  @Override
  public void onSuccess(VersionInfo data) {

  }

  @Override
  public void onSuccess(PolicyBundle data) {

  }

  @Override
  public void onSuccess(MemberSessionData data) {

  }

  @Override
  public void onSuccess(Set01Data data) {

  }

  @Override
  public void onSuccess(TradeInfoResponse data) {

  }

  @Override
  public void onSuccess(QrPaymentResponse data) {

  }

  @Override
  public void onSuccess(MerchantTradeInfo data) {

  }

  /**
   * Gets five member objects in one call. Like the other success overloads, it does nothing unless
   * a subclass overrides it.
   */
  @Override
  public void onSuccess(MemberProfile data, MemberAccountLimits account, MemberVerification valid, MemberTalk talk, MemberAuth auth) {

  }

  @Override
  public void onSuccess(CardInvoiceInfo data) {

  }

  @Override
  public void onSuccess(QrTradeResponse data) {

  }

  @Override
  public void onSuccess(OrderResponse data) {

  }

  @Override
  public void onSuccess(PaymentRequest data) {

  }

  @Override
  public void onSuccess(MerchantQueryResult data) {

  }

  @Override
  public void onSuccess(AtfToken data) {

  }

  @Override
  public void onSuccess(UsageLimit data) {

  }

  @Override
  public void onSuccess(SessionLink data) {

  }

  @Override
  public void onSuccess(MerchantTradeInfo2 data) {

  }

  @Override
  public void onSuccess(SessionHolder data) {

  }

  @Override
  public void onSuccess(MonthlyTransferRecord data) {

  }

  @Override
  public void onSuccess(MemberDetailList data) {

  }

  @Override
  public void onSuccess(FriendResult data) {

  }

  @Override
  public void onSuccess(SessionInfo data) {

  }

  @Override
  public void onSuccess(WithdrawSummary data) {

  }

  /**
   * CropPresenterImpl's upload handler overrides this overload and calls super first, which is a
   * no-op.
   */
  @Override
  public void onSuccess(ApiResponse response) {

  }

  @Override
  public void onSuccess(TransferFee data) {

  }

  @Override
  public void onSuccess(TradeAuthResponse data) {

  }

  @Override
  public void onSuccess(OutputPayload data) {

  }

  @Override
  public void onSuccess(OutputData data) {

  }

  @Override
  public void onSuccess(CardBankInfo data) {

  }

  @Override
  public void onSuccess(Atf09Request data) {

  }

  /**
   * The throws clause matches the overridden signature; the empty body never throws.
   */
  @Override
  public void onSuccess(PaymentResult2 data) throws Throwable {

  }

  @Override
  public void onSuccess(BOQMerchant data) {

  }

  @Override
  public void onSuccess(BOQResult data) {

  }

  /**
   * Main-thread dispatch goes only through the listener. With a null listener, the runnable is
   * dropped and never runs.
   */
  @Override
  public void postToMainThread(Runnable r) {
    if (listener != null) {
      listener.runOnMainThread(r);
    }
  }

  /**
   * Raw JSON text is ignored here.
   */
  @Override
  public void onJson(String json) {

  }

  /**
   * Retrying is delegated to the listener's runDelayed. The api name is not used, and without a
   * listener the retry never happens.
   */
  @Override
  public void onRetry(String api, Runnable r) {
    if (listener != null) {
      listener.runDelayed(r);
    }
  }

  /**
   * Map-, byte- and array-shaped results below follow the same rule as the single-object
   * overloads: the bodies are empty, so only a subclass can act on them.
   */
  @Override
  public void onSuccess(HashMap<String, String> map) {

  }

  @Override
  public void onSuccess(Map<String, FriendInfo2> data) {

  }

  @Override
  public void onSuccess(byte[] bytes) {

  }

  @Override
  public void onSuccess(MerchantInfo[] data) {

  }

  @Override
  public void onSuccess(FriendInfo[] data) {

  }

  @Override
  public void onSuccess(CityTownList[] cityArray) {

  }

  @Override
  public void onSuccess(CodeName[] array) {

  }

  @Override
  public void onSuccess(AreaInfo[] array) {

  }

  @Override
  public void onSuccess(BankCodeInfo[] data) {

  }

  @Override
  public void onSuccess(CardInvoiceInfo[] data) {

  }

  @Override
  public void onSuccess(BankAccountInfo[] data) {

  }

  @Override
  public void onSuccess(PaymentItem[] array) {

  }

  @Override
  public void onSuccess(TradeProcessRecord[] array) {

  }

  /**
   * The extra month string arrives with the array, and both are ignored.
   */
  @Override
  public void onSuccess(TaxPeriod[] array, String taxMonth) {

  }

  /**
   * The throws clause matches the base signature; nothing here can throw it.
   */
  @Override
  public void onSuccess(SerialInfo[] data) throws ParseException {

  }

  @Override
  public void onSuccess(FriendInfo2[] data) {

  }

  @Override
  public void onSuccess(PaymentRecord[] array) throws ParseException {

  }

  @Override
  public void onSuccess(FriendMessage[] array) {

  }

  @Override
  public void onSuccess(TaxBankAccount[] array) {

  }

  @Override
  public void onSuccess(TaxBankInfo[] data) {

  }

  @Override
  public void onSuccess(CreditCardInfo[] array, String data) {

  }

  @Override
  public void onSuccess(PaymentTransaction[] array) throws Throwable {

  }

  /**
   * Update hooks such as this one and the BOQ ones below do nothing unless a subclass overrides
   * them.
   */
  @Override
  public void onMerchantTradeInfo2Update(MerchantTradeInfo2 data) {

  }

  @Override
  public void onMemberDetailListUpdate(MemberDetailList data) {

  }

  /**
   * A failure reaches the user only through the listener: refreshData runs first, then the
   * response's message is shown. With a null listener, the failure is silent. The response is
   * dereferenced only when a listener exists.
   */
  @Override
  public void onFailure(ApiResponse response) {
    if (listener != null) {
      listener.refreshData();
      listener.showMessage(response.getMessage());
    }
  }

  @Override
  public void onBoqMerchantUpdate(BOQMerchant data) {

  }

  @Override
  public void onBoqResultUpdate(BOQResult data) {

  }

  @Override
  public void onStringData(String data) {

  }

  /**
   * A map keyed by integer to member arrays is ignored here.
   */
  @Override
  public void onMemberInfoMap(Map<Integer, MemberInfo[]> data) {

  }

  /**
   * Session expiry posts events even without a listener. First refreshData runs if a listener
   * exists. Then a timed-out PushInfo carrying a login-expired, re-login notice is posted,
   * followed by a PlaceholderEvent, both on the default EventBus and in that order.
   */
  @Override
  public void onSessionExpired(ApiResponse response) {
    if (listener != null) {
      listener.refreshData();
    }

    PushInfo info = new PushInfo();
    info.setState(PushInfo.PushState.TIME_OUT);
    info.setMessage("登入已失效，為確保資訊與交易安全，系統將重新登入。");
    EventBus.getDefault().post(info);
    EventBus.getDefault().post(new PlaceholderEvent());
  }

  /**
   * The restore code and URL callbacks below ignore their values.
   */
  @Override
  public void onRestoreCode(String restoreCode) {

  }

  @Override
  public void onUrl(String url) {

  }
}
