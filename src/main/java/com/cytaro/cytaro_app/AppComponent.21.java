/*
 * Wires the app's Android dependency injection. The component keeps one Provider per injectable
 * activity or service, and each one yields the builder for that target's subcomponent; it also
 * keeps a Provider of the Application. An inner subcomponent class implements
 * RegisterMemberActivityInjection.Injector and turns these providers into one lookup table keyed
 * by the Class of each activity, service or fragment. Because that inner class is not static, it
 * reads the provider fields straight from the enclosing AppComponent instance, so those fields
 * must hold their providers before the table is built. A lookup by a target's class returns the
 * provider of that target's subcomponent builder.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureActivity;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivity;
import com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivity;
import com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity;
import com.cytaro.cytaro_app.account.history.TradeHistoryActivity;
import com.cytaro.cytaro_app.account.info.TradeInfoActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity;
import com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity;
import com.cytaro.cytaro_app.account.new_record.TradeRecordActivity;
import com.cytaro.cytaro_app.account.new_search.NewTradeSearchActivity;
import com.cytaro.cytaro_app.account.other.TradeOtherActivity;
import com.cytaro.cytaro_app.account.refund.RefundMainActivity;
import com.cytaro.cytaro_app.cash.CashMainActivity;
import com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity;
import com.cytaro.cytaro_app.chat.friend_setting.FriendSettingActivity;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchActivity;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultActivity;
import com.cytaro.cytaro_app.chat.manager.MemberManagerActivity;
import com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity;
import com.cytaro.cytaro_app.chat.official_message.OfficialMessageActivity;
import com.cytaro.cytaro_app.checkserver.CheckFCMActivity;
import com.cytaro.cytaro_app.checkserver.CheckServerActivity;
import com.cytaro.cytaro_app.consumer.ConsumerMainActivity;
import com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity;
import com.cytaro.cytaro_app.consumer.newtaipei_point.NewTaipeiPointActivity;
import com.cytaro.cytaro_app.consumer.o2oWebView.O2OWebViewActivity;
import com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity;
import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivity;
import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity;
import com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity;
import com.cytaro.cytaro_app.consumer.payment.PaymentActivity;
import com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2Activity;
import com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity;
import com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresMainActivity;
import com.cytaro.cytaro_app.crop.CropMainActivity;
import com.cytaro.cytaro_app.deposit.NewDepositMainActivity;
import com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity;
import com.cytaro.cytaro_app.gcm.MyFirebaseMessagingService;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService;
import com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentService;
import com.cytaro.cytaro_app.login.NLoginActivity;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardActivity;
import com.cytaro.cytaro_app.login.introduce.IntroduceActivity;
import com.cytaro.cytaro_app.login.login2.NLogin2Activity;
import com.cytaro.cytaro_app.login.must_change.MustChangePwdActivity;
import com.cytaro.cytaro_app.member_center.MemberInfoActivity;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.question.QuestionActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.security.ResetPwdActivity;
import com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity;
import com.cytaro.cytaro_app.member_center.settings.SettingMainActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;
import com.cytaro.cytaro_app.member_center.settings.credit_card.SettingCreditCardsActivity;
import com.cytaro.cytaro_app.motp.MotpActivity;
import com.cytaro.cytaro_app.motp.bind.BindMotpActivity;
import com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity;
import com.cytaro.cytaro_app.mycard.MyCardMainActivity;
import com.cytaro.cytaro_app.mycard.check.MyCardPaymentCheckActivity;
import com.cytaro.cytaro_app.mycard.donate.LoveCodeActivity;
import com.cytaro.cytaro_app.mycard.invoice.InvoiceMainActivity;
import com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity;
import com.cytaro.cytaro_app.mycard.payment.MyCardPaymentActivity;
import com.cytaro.cytaro_app.mycard.stored.MyCardStoreActivity;
import com.cytaro.cytaro_app.payment.PaymentMainActivity;
import com.cytaro.cytaro_app.payment.check.PaymentCheckActivity;
import com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity;
import com.cytaro.cytaro_app.paytax.PaytaxMainActivity;
import com.cytaro.cytaro_app.paytax.card.PaytaxCreditCardActivity;
import com.cytaro.cytaro_app.paytax.check.PaytaxCheckActivity;
import com.cytaro.cytaro_app.paytax.complex.PaytaxComplexActivity;
import com.cytaro.cytaro_app.paytax.input_bank.PaytaxInputBankActivity;
import com.cytaro.cytaro_app.paytax.input_card.PaytaxInputCardActivity;
import com.cytaro.cytaro_app.paytax.input_tax.PaytaxInputTaxActivity;
import com.cytaro.cytaro_app.paytax.result.PaytaxResultActivity;
import com.cytaro.cytaro_app.paytax.scan.PaytaxScanActivity;
import com.cytaro.cytaro_app.register.RegisterMemberActivity;
import com.cytaro.cytaro_app.register.clause.ClauseCheckActivity;
import com.cytaro.cytaro_app.register.part1.RegisterPart1Fragment;
import com.cytaro.cytaro_app.register.part1.RegisterPart2Fragment;
import com.cytaro.cytaro_app.register.registered_result.RegisterFinishedActivity;
import com.cytaro.cytaro_app.scan.ScannerActivity;
import com.cytaro.cytaro_app.transfer.TransferMainActivity;
import com.cytaro.cytaro_app.transfer.check.TransferCheckActivity;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity;
import com.cytaro.cytaro_app.verify.VerifyMainActivity;
import com.cytaro.cytaro_app.verify.address.VerifyAddressActivity;
import com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragment;
import com.cytaro.cytaro_app.withdraw.WithdrawMainActivity;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity;
import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;

/*
 * Dependency graph of the app. Holds a provider of the subcomponent builder for each
 * injectable activity and service.
 */
public final class AppComponent implements AppComponent2 {
  /**
   * Like the other builder providers below, this field is read once each time buildActivityMap
   * runs, and its current reference is stored under its activity's class. The field is not final,
   * so it must be assigned before that call. Reassigning it later leaves any map that was already
   * built holding the old provider.
   */
  private Provider<ExpensesRecordDetailActivityModule.Subcomponent.Builder> expensesRecordDetailProvider;
  private Provider<NewTaipeiPointActivityModule.Subcomponent.Builder> newTaipeiPointProvider;
  private Provider<CashExclusiveActivityModule.Subcomponent.Builder> cashExclusiveProvider;
  private Provider<CashExchangeActivityModule.Subcomponent.Builder> cashExchangeProvider;
  /**
   * Stored under CropMainActivity.class. A lookup for that class hands back this provider
   * unchanged, so whatever builder it supplies decides how the crop screen's subcomponent is
   * assembled.
   */
  private Provider<CropMainActivityModule.Subcomponent.Builder> cropMainProvider;
  /**
   * Keyed to NewTradeDetailActivity, which is imported from the account.detail package. The
   * similar tradeDetailProvider is keyed to TradeDetailActivity from account.new_detail, so keep
   * each field paired with its own class when editing either entry.
   */
  private Provider<NewTradeDetailActivityModule.Subcomponent.Builder> newTradeDetailProvider;
  private Provider<TradeHistoryActivityModule.Subcomponent.Builder> tradeHistoryProvider;
  private Provider<TradeInfoActivityModule.Subcomponent.Builder> tradeInfoProvider;
  /**
   * Keyed to TradeRecordActivity from the account.new_record package. Its key and field names
   * leave out the "new" that the package name carries.
   */
  private Provider<TradeRecordActivityModule.Subcomponent.Builder> tradeRecordProvider;
  /**
   * Serves TradeDetailActivity from account.new_detail, not NewTradeDetailActivity. Swapping it
   * with newTradeDetailProvider would give each of the two detail screens the other's subcomponent
   * builder without any compile error, because every value is cast to a raw Provider.
   */
  private Provider<TradeDetailActivityModule.Subcomponent.Builder> tradeDetailProvider;
  private Provider<TradeOtherActivityModule.Subcomponent.Builder> tradeOtherProvider;
  private Provider<RefundMainActivityModule.Subcomponent.Builder> refundMainProvider;
  /**
   * Keyed to NewTradeSearchActivity from account.new_search. It is the only trade-search entry in
   * the map.
   */
  private Provider<NewTradeSearchActivityModule.Subcomponent.Builder> newTradeSearchProvider;
  private Provider<TradeMerchantArgueActivityModule.Subcomponent.Builder> tradeMerchantArgueProvider;
  private Provider<TradeMerchantRefundActivityModule.Subcomponent.Builder> tradeMerchantRefundProvider;
  /**
   * The module name has no "Activity" segment, unlike its neighbours, but the map still files this
   * provider under AccountLimitActivity.class. Renaming one side does not rename the other.
   */
  private Provider<AccountLimitModule.Subcomponent.Builder> accountLimitProvider;
  /**
   * Keyed to NMemberMessageActivity in chat.new_message. Use the class name as it stands when
   * adding or looking up this entry.
   */
  private Provider<NMemberMessageActivityModule.Subcomponent.Builder> nMemberMessageProvider;
  private Provider<OfficialMessageActivityModule.Subcomponent.Builder> officialMessageProvider;
  /**
   * Filed under HomeActivity.class in the map. As with every entry, a lookup by any other class,
   * even a subclass of HomeActivity, does not reach this provider, because map keys match by exact
   * Class.
   */
  private Provider<HomeActivityModule.Subcomponent.Builder> homeProvider;
  private Provider<NewDepositMainActivityModule.Subcomponent.Builder> newDepositMainProvider;
  private Provider<NewDepositNotPayActivityModule.Subcomponent.Builder> newDepositNotPayProvider;
  /**
   * Keyed to PaymentGoWebViewActivity from the payment_go package. That is a separate key from
   * PaymentMainActivity and PaymentActivity, so each of the three payment screens resolves to its
   * own builder.
   */
  private Provider<PaymentGoWebViewActivityModule.Subcomponent.Builder> paymentGoWebViewProvider;
  private Provider<ConsumerMainActivityModule.Subcomponent.Builder> consumerMainProvider;
  /**
   * First of three transfer providers, keyed to TransferMainActivity. The next two serve
   * TransferPaymentActivity and TransferCheckActivity, and each is looked up separately by its own
   * class.
   */
  private Provider<TransferMainActivityModule.Subcomponent.Builder> transferMainProvider;
  private Provider<TransferPaymentActivityModule.Subcomponent.Builder> transferPaymentProvider;
  private Provider<TransferCheckActivityModule.Subcomponent.Builder> transferCheckProvider;
  /**
   * Keyed to IncomeAndExpenditureActivity, which is imported from account.balance. A search by
   * package name for this screen's entry will not match the field or module name.
   */
  private Provider<IncomeAndExpenditureActivityModule.Subcomponent.Builder> incomeAndExpenditureProvider;
  private Provider<MemberInfoActivityModule.Subcomponent.Builder> memberInfoProvider;
  private Provider<BankSettingActivityModule.Subcomponent.Builder> bankSettingProvider;
  private Provider<SettingMainActivityModule.Subcomponent.Builder> settingMainProvider;
  /**
   * Keyed to SettingCreditCardsActivity in member_center.settings.credit_card. It is a different
   * key from the login screens VerifyCreditCardActivity and VerifyCreditCard2Activity, which are
   * served by their own providers.
   */
  private Provider<SettingCreditCardsActivityModule.Subcomponent.Builder> settingCreditCardsProvider;
  private Provider<BindBankAccActivityModule.Subcomponent.Builder> bindBankAccProvider;
  private Provider<AccountSecurityActivityModule.Subcomponent.Builder> accountSecurityProvider;
  /**
   * Keyed to ResetPwdActivity, which shares the member_center.security package with
   * AccountSecurityActivity. Both have separate entries, so injecting one never builds the other's
   * subcomponent.
   */
  private Provider<ResetPwdActivityModule.Subcomponent.Builder> resetPwdProvider;
  private Provider<QuestionActivityModule.Subcomponent.Builder> questionProvider;
  private Provider<AboutMainActivityModule.Subcomponent.Builder> aboutMainProvider;
  /**
   * Serves PayCheckActivity from consumer.paycheck. PaymentCheckActivity from payment.check has
   * its own paymentCheckProvider, and the two keys must not be mixed up even though the names are
   * close.
   */
  private Provider<PayCheckActivityModule.Subcomponent.Builder> payCheckProvider;
  private Provider<MPGWebViewActivityModule.Subcomponent.Builder> mpgWebViewProvider;
  /**
   * Keyed to UnbindAccountActivity, which is imported from motp.unbind. It sits among the
   * member-centre fields here, while its MOTP siblings MotpActivity and BindMotpActivity use other
   * providers in the map.
   */
  private Provider<UnbindAccountActivityModule.Subcomponent.Builder> unbindAccountProvider;
  private Provider<PaymentMainActivityModule.Subcomponent.Builder> paymentMainProvider;
  /**
   * Serves PaymentCheckActivity from payment.check. Compare payCheckProvider, which serves the
   * similarly named PayCheckActivity in the consumer package.
   */
  private Provider<PaymentCheckActivityModule.Subcomponent.Builder> paymentCheckProvider;
  /**
   * Keyed to ToMerchant2Activity. The map has no entry for a plain ToMerchantActivity, so only the
   * class with the 2 suffix resolves through this provider.
   */
  private Provider<ToMerchant2ActivityModule.Subcomponent.Builder> toMerchant2Provider;
  private Provider<ToMerchantResultActivityModule.Subcomponent.Builder> toMerchantResultProvider;
  /**
   * Keyed to OnlineToMerchantActivity. The next field serves OnlineToMerchantResultActivity, which
   * is imported from a package nested inside online_to_merchant, and each screen gets its own
   * builder.
   */
  private Provider<OnlineToMerchantActivityModule.Subcomponent.Builder> onlineToMerchantProvider;
  private Provider<OnlineToMerchantResultActivityModule.Subcomponent.Builder> onlineToMerchantResultProvider;
  private Provider<GesturePwdActivityModule.Subcomponent.Builder> gesturePwdProvider;
  /**
   * Keyed to OnlinePaymentActivity. PaymentActivity from consumer.payment has the separate
   * paymentProvider on the next line.
   */
  private Provider<OnlinePaymentActivityModule.Subcomponent.Builder> onlinePaymentProvider;
  private Provider<PaymentActivityModule.Subcomponent.Builder> paymentProvider;
  /**
   * Keyed to O2OWebViewActivity from the consumer.o2oWebView package. MPGWebViewActivity and
   * PaymentGoWebViewActivity are other web-view screens, and each has its own provider.
   */
  private Provider<O2OWebViewActivityModule.Subcomponent.Builder> o2oWebViewProvider;
  /**
   * Keyed to ScannerActivity from the scan package. That is a separate key from
   * PaytaxScanActivity, which is served by paytaxScanProvider.
   */
  private Provider<ScannerActivityModule.Subcomponent.Builder> scannerProvider;
  /**
   * Supplies the Application itself rather than a subcomponent builder. Unlike every other field
   * here, it has no entry in the class-keyed map.
   */
  private Provider<Application> applicationProvider;
  /**
   * Being an inner (non-static) class, it reaches the component's provider fields through
   * AppComponent.this, so each instance is tied to the AppComponent that created it. Its map
   * combines the outer activity and service providers with four fragment entries. Those fragment
   * entries use unqualified field names, unlike the activity and service entries, which are
   * qualified with AppComponent.this.
   */
  private final class RegisterMemberActivitySubcomponentImpl implements RegisterMemberActivityInjection.Injector {
    // Maps each injectable activity, service and fragment class to the provider of its subcomponent builder.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildActivityMap() {
          // The map is a raw Map, and each typed builder provider is cast to a raw Provider so it
          // can sit under the value type Provider<AndroidInjector.Factory<?>>; this annotation
          // keeps the resulting unchecked warning quiet. Because the casts are unchecked, the
          // compiler does not verify that a builder is an AndroidInjector.Factory. A mismatch
          // would only show up as a ClassCastException when a caller uses what the provider
          // returns as a factory. The number passed to newMapBuilder only sizes the builder in
          // advance. It does not limit how many entries may be put.
          @SuppressWarnings("unchecked")

        Map map = MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(102)
          .put(CheckServerActivity.class, (Provider) AppComponent.this.checkServerProvider)
          .put(IntroduceActivity.class, (Provider) AppComponent.this.introduceProvider)
          .put(NLoginActivity.class, (Provider) AppComponent.this.nLoginProvider)
          .put(BindMotpActivity.class, (Provider) AppComponent.this.bindMotpProvider)
          .put(RegisterFinishedActivity.class, (Provider) AppComponent.this.registerFinishedProvider)
          .put(PayPasswordSettingActivity.class, (Provider) AppComponent.this.payPasswordSettingProvider)
          .put(NLogin2Activity.class, (Provider) AppComponent.this.nLogin2Provider)
          .put(MotpActivity.class, (Provider) AppComponent.this.motpProvider)
          .put(VerifyCreditCardActivity.class, (Provider) AppComponent.this.verifyCreditCardProvider)
          .put(VerifyCreditCard2Activity.class, (Provider) AppComponent.this.verifyCreditCard2Provider)
          .put(MustChangePwdActivity.class, (Provider) AppComponent.this.mustChangePwdProvider)
          .put(ClauseCheckActivity.class, (Provider) AppComponent.this.clauseCheckProvider)
          .put(RegisterMemberActivity.class, (Provider) AppComponent.this.registerMemberProvider)
          .put(VerifyMainActivity.class, (Provider) AppComponent.this.verifyMainProvider)
          .put(VerifyAddressActivity.class, (Provider) AppComponent.this.verifyAddressProvider)
          .put(VerifyIdentityActivity.class, (Provider) AppComponent.this.verifyIdentityProvider)
          .put(CheckFCMActivity.class, (Provider) AppComponent.this.checkFcmProvider)
          .put(MyFirebaseMessagingService.class, (Provider) AppComponent.this.firebaseMessagingServiceProvider)
          .put(RevocationFCMIntentService.class, (Provider) AppComponent.this.revocationFcmServiceProvider)
          .put(UpdateSQLiteIntentService.class, (Provider) AppComponent.this.updateSqliteServiceProvider)
          .put(UpdateBalanceIntentService.class, (Provider) AppComponent.this.updateBalanceServiceProvider)
          .put(CooperativeStoresMainActivity.class, (Provider) AppComponent.this.cooperativeStoresMainProvider)
          .put(ExpensesRecordListActivity.class, (Provider) AppComponent.this.expensesRecordListProvider)
          .put(ExpensesRecordDetailActivity.class, (Provider) AppComponent.this.expensesRecordDetailProvider)
          .put(NewTaipeiPointActivity.class, (Provider) AppComponent.this.newTaipeiPointProvider)
          .put(CashExclusiveActivity.class, (Provider) AppComponent.this.cashExclusiveProvider)
          .put(CashExchangeActivity.class, (Provider) AppComponent.this.cashExchangeProvider)
          .put(CropMainActivity.class, (Provider) AppComponent.this.cropMainProvider)
          .put(NewTradeDetailActivity.class, (Provider) AppComponent.this.newTradeDetailProvider)
          .put(TradeHistoryActivity.class, (Provider) AppComponent.this.tradeHistoryProvider)
          .put(TradeInfoActivity.class, (Provider) AppComponent.this.tradeInfoProvider)
          .put(TradeRecordActivity.class, (Provider) AppComponent.this.tradeRecordProvider)
          .put(TradeDetailActivity.class, (Provider) AppComponent.this.tradeDetailProvider)
          .put(TradeOtherActivity.class, (Provider) AppComponent.this.tradeOtherProvider)
          .put(RefundMainActivity.class, (Provider) AppComponent.this.refundMainProvider)
          .put(NewTradeSearchActivity.class, (Provider) AppComponent.this.newTradeSearchProvider)
          .put(
            TradeMerchantArgueActivity.class,
            (Provider) AppComponent.this.tradeMerchantArgueProvider)
          .put(
            TradeMerchantRefundActivity.class,
            (Provider) AppComponent.this.tradeMerchantRefundProvider)
          .put(AccountLimitActivity.class, (Provider) AppComponent.this.accountLimitProvider)
          .put(NMemberMessageActivity.class, (Provider) AppComponent.this.nMemberMessageProvider)
          .put(OfficialMessageActivity.class, (Provider) AppComponent.this.officialMessageProvider)
          .put(HomeActivity.class, (Provider) AppComponent.this.homeProvider)
          .put(NewDepositMainActivity.class, (Provider) AppComponent.this.newDepositMainProvider)
          .put(NewDepositNotPayActivity.class, (Provider) AppComponent.this.newDepositNotPayProvider)
          .put(
            PaymentGoWebViewActivity.class,
            (Provider) AppComponent.this.paymentGoWebViewProvider)
          .put(ConsumerMainActivity.class, (Provider) AppComponent.this.consumerMainProvider)
          .put(TransferMainActivity.class, (Provider) AppComponent.this.transferMainProvider)
          .put(
            TransferPaymentActivity.class,
            (Provider) AppComponent.this.transferPaymentProvider)
          .put(TransferCheckActivity.class, (Provider) AppComponent.this.transferCheckProvider)
          .put(ScannerActivity.class, (Provider) AppComponent.this.scannerProvider)
          .put(WithdrawMainActivity.class, (Provider) AppComponent.this.withdrawMainProvider)
          .put(WithdrawSetActivity.class, (Provider) AppComponent.this.withdrawSetProvider)
          .put(CashMainActivity.class, (Provider) AppComponent.this.cashMainProvider)
          .put(MyCardPaymentCheckActivity.class, (Provider) AppComponent.this.myCardPaymentCheckProvider)
          .put(LoveCodeActivity.class, (Provider) AppComponent.this.loveCodeProvider)
          .put(InvoiceMainActivity.class, (Provider) AppComponent.this.invoiceMainProvider)
          .put(MyCardListActivity.class, (Provider) AppComponent.this.myCardListProvider)
          .put(MyCardInfoActivity.class, (Provider) AppComponent.this.myCardInfoProvider)
          .put(MyCardPaymentActivity.class, (Provider) AppComponent.this.myCardPaymentProvider)
          .put(MyCardStoreActivity.class, (Provider) AppComponent.this.myCardStoreProvider)
          .put(MyCardMainActivity.class, (Provider) AppComponent.this.myCardMainProvider)
          .put(PaytaxCreditCardActivity.class, (Provider) AppComponent.this.paytaxCreditCardProvider)
          .put(PaytaxCheckActivity.class, (Provider) AppComponent.this.paytaxCheckProvider)
          .put(PaytaxComplexActivity.class, (Provider) AppComponent.this.paytaxComplexProvider)
          .put(PaytaxInputBankActivity.class, (Provider) AppComponent.this.paytaxInputBankProvider)
          .put(PaytaxInputCardActivity.class, (Provider) AppComponent.this.paytaxInputCardProvider)
          .put(PaytaxInputTaxActivity.class, (Provider) AppComponent.this.paytaxInputTaxProvider)
          .put(PaytaxResultActivity.class, (Provider) AppComponent.this.paytaxResultProvider)
          .put(PaytaxMainActivity.class, (Provider) AppComponent.this.paytaxMainProvider)
          .put(PaytaxScanActivity.class, (Provider) AppComponent.this.paytaxScanProvider)
          .put(FriendListActivity.class, (Provider) AppComponent.this.friendListProvider)
          .put(MemberSearchResultActivity.class, (Provider) AppComponent.this.memberSearchResultProvider)
          .put(MemberSearchActivity.class, (Provider) AppComponent.this.memberSearchProvider)
          .put(FriendSettingActivity.class, (Provider) AppComponent.this.friendSettingProvider)
          .put(MemberManagerActivity.class, (Provider) AppComponent.this.memberManagerProvider)
          .put(
            IncomeAndExpenditureActivity.class,
            (Provider) AppComponent.this.incomeAndExpenditureProvider)
          .put(MemberInfoActivity.class, (Provider) AppComponent.this.memberInfoProvider)
          .put(BankSettingActivity.class, (Provider) AppComponent.this.bankSettingProvider)
          .put(SettingMainActivity.class, (Provider) AppComponent.this.settingMainProvider)
          .put(
            SettingCreditCardsActivity.class,
            (Provider) AppComponent.this.settingCreditCardsProvider)
          .put(BindBankAccActivity.class, (Provider) AppComponent.this.bindBankAccProvider)
          .put(
            AccountSecurityActivity.class,
            (Provider) AppComponent.this.accountSecurityProvider)
          .put(ResetPwdActivity.class, (Provider) AppComponent.this.resetPwdProvider)
          .put(QuestionActivity.class, (Provider) AppComponent.this.questionProvider)
          .put(AboutMainActivity.class, (Provider) AppComponent.this.aboutMainProvider)
          .put(PayCheckActivity.class, (Provider) AppComponent.this.payCheckProvider)
          .put(MPGWebViewActivity.class, (Provider) AppComponent.this.mpgWebViewProvider)
          .put(UnbindAccountActivity.class, (Provider) AppComponent.this.unbindAccountProvider)
          .put(PaymentMainActivity.class, (Provider) AppComponent.this.paymentMainProvider)
          .put(PaymentCheckActivity.class, (Provider) AppComponent.this.paymentCheckProvider)
          .put(ToMerchant2Activity.class, (Provider) AppComponent.this.toMerchant2Provider)
          .put(
            ToMerchantResultActivity.class,
            (Provider) AppComponent.this.toMerchantResultProvider)
          .put(
            OnlineToMerchantActivity.class,
            (Provider) AppComponent.this.onlineToMerchantProvider)
          .put(
            OnlineToMerchantResultActivity.class,
            (Provider) AppComponent.this.onlineToMerchantResultProvider)
          .put(GesturePwdActivity.class, (Provider) AppComponent.this.gesturePwdProvider)
          .put(
            OnlinePaymentActivity.class,
            (Provider) AppComponent.this.onlinePaymentProvider)
          .put(PaymentActivity.class, (Provider) AppComponent.this.paymentProvider)
          .put(O2OWebViewActivity.class, (Provider) AppComponent.this.o2oWebViewProvider)
          .put(RegisterPart1Fragment.class, (Provider) registerPart1FragmentProvider)
          .put(RegisterPart2Fragment.class, (Provider) registerPart2FragmentProvider)
          .put(VerifySmsFragment.class, (Provider) verifySmsFragmentProvider)
          .put(EmailCheckFragment.class, (Provider) emailCheckFragmentProvider)
          .build();

        // Each call builds and returns a fresh map, so later changes to the provider fields show
        // up only in maps built after those changes. A lookup with a class that has no put line
        // above returns null, which is how Map.get reports an absent key, so a new activity,
        // service or fragment needs its own entry here before it can be found.
        return map;
    }

  }
}
