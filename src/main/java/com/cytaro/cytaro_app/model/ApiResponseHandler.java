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
import com.cytaro.module.data.RegistrationMessage;
import com.cytaro.module.data.SerialInfo;
import com.cytaro.module.data.SerialNumber;
import com.cytaro.module.data.SessionHolder;
import com.cytaro.module.data.SessionInfo;
import com.cytaro.module.data.SessionLink;
import com.cytaro.module.data.Set01Data;
import com.cytaro.module.data.TaxBankAccount;
import com.cytaro.module.data.TaxBankInfo;
import com.cytaro.module.data.TaxPeriod;
import com.cytaro.module.data.TheTradeProcessRecord;
import com.cytaro.module.data.TradeAuthResponse;
import com.cytaro.module.data.TradeInfoResponse;
import com.cytaro.module.data.TransferFee;
import com.cytaro.module.data.UsageLimit;
import com.cytaro.module.data.VersionInfo;
import com.cytaro.module.data.VirtualAccountInfo;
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

  private final AsyncView listener;

  public ApiResponseHandler(AsyncView listener) {
    this(listener, 0, "");
  }

  public ApiResponseHandler(AsyncView listener, int result, String data) {
    super(result, data);
    this.listener = listener;
  }

  @Override
  public void onExc09(EXC09 data) {

  }

  @Override
  public void onBalanceDetail(BalanceDetail data) {

  }

  @Override
  public void onRegistrationMessage(RegistrationMessage data) {

  }

  @Override
  public void onVersionInfo(VersionInfo data) {

  }

  @Override
  public void onPolicyBundle(PolicyBundle data) {

  }

  @Override
  public void onMemberSessionData(MemberSessionData data) {

  }

  @Override
  public void onSet01Data(Set01Data data) {

  }

  @Override
  public void onTradeInfoResponse(TradeInfoResponse data) {

  }

  @Override
  public void onQrPaymentResponse(QrPaymentResponse data) {

  }

  @Override
  public void onMerchantTradeInfo(MerchantTradeInfo data) {

  }

  @Override
  public void onMemberProfile(MemberProfile data, MemberAccountLimits account, MemberVerification valid, MemberTalk talk, MemberAuth auth) {

  }

  @Override
  public void onInvoiceInfo(InvoiceInfo data) {

  }

  @Override
  public void onPostRequest(PostRequest data) {

  }

  @Override
  public void onOrderResponse(OrderResponse data) {

  }

  @Override
  public void onPaymentRequest(PaymentRequest data) {

  }

  @Override
  public void onMerchantQueryResult(MerchantQueryResult data) {

  }

  @Override
  public void onAtfToken(AtfToken data) {

  }

  @Override
  public void onUsageLimit(UsageLimit data) {

  }

  @Override
  public void onSessionLink(SessionLink data) {

  }

  @Override
  public void onMerchantTradeInfo2(MerchantTradeInfo2 data) {

  }

  @Override
  public void onVirtualAccountInfo(VirtualAccountInfo data) {

  }

  @Override
  public void onSessionHolder(SessionHolder data) {

  }

  @Override
  public void onMonthlyTransferRecord(MonthlyTransferRecord data) {

  }

  @Override
  public void onMemberDetailList(MemberDetailList data) {

  }

  @Override
  public void onFriendResult(FriendResult data) {

  }

  @Override
  public void onSessionInfo(SessionInfo data) {

  }

  @Override
  public void onWithdrawSummary(WithdrawSummary data) {

  }

  @Override
  public void onSuccess(ApiResponse response) {

  }

  @Override
  public void onTransferFee(TransferFee data) {

  }

  @Override
  public void onTradeAuthResponse(TradeAuthResponse data) {

  }

  @Override
  public void onOutputPayload(OutputPayload data) {

  }

  @Override
  public void onOutputData(OutputData data) {

  }

  @Override
  public void onCardBankInfo(CardBankInfo data) {

  }

  @Override
  public void onAtf09Request(Atf09Request data) {

  }

  @Override
  public void onPaymentResult2(PaymentResult2 data) throws Throwable {

  }

  @Override
  public void onBoqMerchant(BOQMerchant data) {

  }

  @Override
  public void onBoqResult(BOQResult data) {

  }

  @Override
  public void postToMainThread(Runnable r) {
    if (listener != null) {
      listener.runOnMainThread(r);
    }
  }

  @Override
  public void onJson(String json) {

  }

  @Override
  public void postDelayed(String api, Runnable r) {
    if (listener != null) {
      listener.runDelayed(r);
    }
  }

  @Override
  public void onStringMap(HashMap<String, String> map) {

  }

  @Override
  public void onFriendInfoMap(Map<String, FriendInfo2> data) {

  }

  @Override
  public void onBytes(byte[] bytes) {

  }

  @Override
  public void onMerchantInfoArray(MerchantInfo[] data) {

  }

  @Override
  public void onFriendInfoArray(FriendInfo[] data) {

  }

  @Override
  public void onCityArray(CityTownList[] cityArray) {

  }

  @Override
  public void onCodeNameArray(CodeName[] array) {

  }

  @Override
  public void onAreaInfoArray(AreaInfo[] array) {

  }

  @Override
  public void onBankCodeInfoArray(BankCodeInfo[] data) {

  }

  @Override
  public void onCardInvoiceInfoArray(CardInvoiceInfo[] data) {

  }

  @Override
  public void onBankAccountInfoArray(BankAccountInfo[] data) {

  }

  @Override
  public void onPaymentItemArray(PaymentItem[] array) {

  }

  @Override
  public void onTradeProcessRecordArray(TheTradeProcessRecord[] array) {

  }

  @Override
  public void onTaxPeriodArray(TaxPeriod[] array, String taxMonth) {

  }

  @Override
  public void onSerialInfoArray(SerialInfo[] data) {

  }

  @Override
  public void onFriendInfo2Array(FriendInfo2[] data) {

  }

  @Override
  public void onPaymentRecordArray(PaymentRecord[] array) throws ParseException {

  }

  @Override
  public void onFriendMessageArray(FriendMessage[] array) {

  }

  @Override
  public void onTaxBankAccountArray(TaxBankAccount[] array) {

  }

  @Override
  public void onTaxBankInfoArray(TaxBankInfo[] data) {

  }

  @Override
  public void onSerialNumberArray(SerialNumber[] array, String data) {

  }

  @Override
  public void onPaymentTransactionArray(PaymentTransaction[] array) throws Throwable {

  }

  @Override
  public void onMerchantTradeInfo2Update(MerchantTradeInfo2 data) {

  }

  @Override
  public void onMemberDetailListUpdate(MemberDetailList data) {

  }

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

  @Override
  public void onMemberInfoMap(Map<Integer, MemberInfo[]> data) {

  }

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

  @Override
  public void onRestoreCode(String restoreCode) {

  }

  @Override
  public void onUrl(String url) {

  }
}
