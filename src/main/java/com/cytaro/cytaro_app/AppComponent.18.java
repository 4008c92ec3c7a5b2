/*
 * Wires the app's dependency graph. An application-level component keeps one Provider for each
 * injectable activity, service or fragment, plus one for the Application itself. A nested
 * subcomponent for the verification screen gathers those providers into a single map keyed by
 * class. The nested class reads the outer fields through AppComponent.this, so both share one set
 * of providers. The map therefore holds whatever those fields contain at the moment viewModelMap
 * runs, so the fields must be set before it is called. Each provider's value is handled as an
 * AndroidInjector.Factory, and a class that is never put has no entry to find.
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
import com.cytaro.cytaro_app.register.registered_result.RegisterFinishedActivity;
import com.cytaro.cytaro_app.scan.ScannerActivity;
import com.cytaro.cytaro_app.transfer.TransferMainActivity;
import com.cytaro.cytaro_app.transfer.check.TransferCheckActivity;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity;
import com.cytaro.cytaro_app.verify.VerifyFragment;
import com.cytaro.cytaro_app.verify.VerifyMainActivity;
import com.cytaro.cytaro_app.verify.address.VerifyAddressActivity;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;
import com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragment;
import com.cytaro.cytaro_app.withdraw.WithdrawMainActivity;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity;
import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;

/**
 * Implements ApplicationComponent by holding its providers in mutable, non-final fields, so their
 * values can be set after the object exists. The map built by the inner injector copies only the
 * Provider references held at that moment. A map built before a field is assigned keeps the older
 * value for that key, while a later call to viewModelMap picks up the new one. All fields are
 * private, so only code inside this class, including the inner VerifyMainActivityInjector, can
 * read them.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * Each field yields the builder for one screen's subcomponent and is typed to that screen's
     * own builder where that type is known here, otherwise to the map's factory type; the map
     * needs a raw cast for every entry. A field becomes
     * reachable through the class-keyed lookup only once it is put into the map under its activity
     * class. Adding a screen therefore means adding both a field here and a matching put below,
     * with the entry count kept in step.
     */
    private Provider<ExpensesRecordDetailActivityModule.Subcomponent.Builder> expensesRecordDetailProvider;
    /**
     * Typed to the screen's own Subcomponent.Builder. Java generics are invariant, so a Provider
     * of a builder type is not a Provider<AndroidInjector.Factory<?>>. The raw cast at its put
     * skips that check entirely, so a mismatched type would only show up as a ClassCastException
     * when the value is later used as a factory.
     */
    private Provider<NewTaipeiPointActivityModule.Subcomponent.Builder> newTaipeiPointProvider;
    private Provider<CashExclusiveActivityModule.Subcomponent.Builder> cashExclusiveProvider;
    private Provider<CashExchangeActivityModule.Subcomponent.Builder> cashExchangeProvider;
    private Provider<CropMainActivityModule.Subcomponent.Builder> cropMainProvider;
    private Provider<NewTradeDetailActivityModule.Subcomponent.Builder> newTradeDetailProvider;
    private Provider<TradeHistoryActivityModule.Subcomponent.Builder> tradeHistoryProvider;
    private Provider<TradeInfoActivityModule.Subcomponent.Builder> tradeInfoProvider;
    private Provider<TradeRecordActivityModule.Subcomponent.Builder> tradeRecordProvider;
    private Provider<TradeDetailActivityModule.Subcomponent.Builder> tradeDetailProvider;
    private Provider<TradeOtherActivityModule.Subcomponent.Builder> tradeOtherProvider;
    private Provider<RefundMainActivityModule.Subcomponent.Builder> refundMainProvider;
    private Provider<NewTradeSearchActivityModule.Subcomponent.Builder> newTradeSearchProvider;
    private Provider<TradeMerchantArgueActivityModule.Subcomponent.Builder> tradeMerchantArgueProvider;
    private Provider<TradeMerchantRefundActivityModule.Subcomponent.Builder> tradeMerchantRefundProvider;
    private Provider<AccountLimitActivityModule.Subcomponent.Builder> accountLimitProvider;
    private Provider<NMemberMessageActivityModule.Subcomponent.Builder> nMemberMessageProvider;
    private Provider<OfficialMessageActivityModule.Subcomponent.Builder> officialMessageProvider;
    /**
     * Worked lookup: asking the map for HomeActivity.class returns this provider. Calling get on
     * it yields a HomeActivityModule.Subcomponent.Builder, which the caller then handles as the
     * map's declared value type, AndroidInjector.Factory<?>.
     */
    private Provider<HomeActivityModule.Subcomponent.Builder> homeProvider;
    private Provider<NewDepositMainActivityModule.Subcomponent.Builder> newDepositMainProvider;
    private Provider<NewDepositNotPayActivityModule.Subcomponent.Builder> newDepositNotPayProvider;
    private Provider<PaymentGoWebViewActivityModule.Subcomponent.Builder> paymentGoWebViewProvider;
    private Provider<ConsumerMainActivityModule.Subcomponent.Builder> consumerMainProvider;
    private Provider<TransferMainActivityModule.Subcomponent.Builder> transferMainProvider;
    private Provider<TransferPaymentActivityModule.Subcomponent.Builder> transferPaymentProvider;
    private Provider<TransferCheckActivityModule.Subcomponent.Builder> transferCheckProvider;
    /**
     * Put under IncomeAndExpenditureActivity. incomeSubcomponentProvider further down is a
     * separate field, put under MemberSearchActivity, so the two must not be swapped when editing
     * the puts.
     */
    private Provider<IncomeAndExpenditureActivityModule.Subcomponent.Builder> incomeAndExpenditureProvider;
    private Provider<MemberInfoActivityModule.Subcomponent.Builder> memberInfoProvider;
    private Provider<BankSettingActivityModule.Subcomponent.Builder> bankSettingProvider;
    private Provider<SettingMainActivityModule.Subcomponent.Builder> settingMainProvider;
    private Provider<SettingCreditCardsActivityModule.Subcomponent.Builder> settingCreditCardsProvider;
    private Provider<BindBankAccActivityModule.Subcomponent.Builder> bindBankAccProvider;
    private Provider<AccountSecurityActivityModule.Subcomponent.Builder> accountSecurityProvider;
    private Provider<ResetPwdActivityModule.Subcomponent.Builder> resetPwdProvider;
    private Provider<QuestionActivityModule.Subcomponent.Builder> questionProvider;
    /**
     * Entry for AboutMainActivity. The similarly named aboutMainBuilderProvider is a different
     * field, put under MemberSearchResultActivity. Keep each put paired with its own field.
     */
    private Provider<AboutMainActivityModule.Subcomponent.Builder> aboutMainProvider;
    private Provider<PayCheckActivityModule.Subcomponent.Builder> payCheckProvider;
    private Provider<MPGWebViewActivityModule.Subcomponent.Builder> mpgWebViewProvider;
    private Provider<UnbindAccountActivityModule.Subcomponent.Builder> unbindAccountProvider;
    private Provider<PaymentMainActivityModule.Subcomponent.Builder> paymentMainProvider;
    private Provider<PaymentCheckActivityModule.Subcomponent.Builder> paymentCheckProvider;
    private Provider<ToMerchant2ActivityModule.Subcomponent.Builder> toMerchant2Provider;
    private Provider<ToMerchantResultActivityModule.Subcomponent.Builder> toMerchantResultProvider;
    private Provider<OnlineToMerchantActivityModule.Subcomponent.Builder> onlineToMerchantProvider;
    private Provider<OnlineToMerchantResultActivityModule.Subcomponent.Builder> onlineToMerchantResultProvider;
    private Provider<GesturePwdActivityModule.Subcomponent.Builder> gesturePwdProvider;
    private Provider<OnlinePaymentActivityModule.Subcomponent.Builder> onlinePaymentProvider;
    private Provider<PaymentActivityModule.Subcomponent.Builder> paymentProvider;
    private Provider<O2OWebViewActivityModule.Subcomponent.Builder> o2oWebViewProvider;
    /**
     * Last of the builder-typed fields. In viewModelMap its put sits between TransferCheckActivity
     * and WithdrawMainActivity, so the order of puts does not follow these declarations. For a
     * class-keyed get the position in the chain makes no difference; only a unique key and a
     * matching entry count do.
     */
    private Provider<ScannerActivityModule.Subcomponent.Builder> scannerProvider;
    /**
     * From here to memberManagerProvider the fields already have the map's value type,
     * Provider<AndroidInjector.Factory<?>>. Nothing at compile time ties any of them to a
     * particular screen. The only link between one of these fields and a class is the put that
     * pairs them in viewModelMap.
     */
    private Provider<AndroidInjector.Factory<?>> checkServerProvider;
    private Provider<AndroidInjector.Factory<?>> introduceProvider;
    private Provider<AndroidInjector.Factory<?>> nLoginProvider;
    private Provider<AndroidInjector.Factory<?>> bindMotpProvider;
    private Provider<AndroidInjector.Factory<?>> registerFinishedProvider;
    private Provider<AndroidInjector.Factory<?>> payPasswordSettingProvider;
    private Provider<AndroidInjector.Factory<?>> nLogin2Provider;
    private Provider<AndroidInjector.Factory<?>> motpProvider;
    private Provider<AndroidInjector.Factory<?>> verifyCreditCardProvider;
    private Provider<AndroidInjector.Factory<?>> verifyCreditCard2Provider;
    private Provider<AndroidInjector.Factory<?>> mustChangePwdProvider;
    private Provider<AndroidInjector.Factory<?>> clauseCheckProvider;
    private Provider<AndroidInjector.Factory<?>> registerMemberProvider;
    /**
     * The map entry for VerifyMainActivity. The VerifyMainActivityInjector below builds that same
     * map and adds the three fragment providers that only it holds.
     */
    private Provider<AndroidInjector.Factory<?>> verifyMainProvider;
    private Provider<AndroidInjector.Factory<?>> verifyAddressProvider;
    private Provider<AndroidInjector.Factory<?>> verifyIdentityProvider;
    private Provider<AndroidInjector.Factory<?>> checkFcmProvider;
    /**
     * This field and the next three are put under classes from the gcm and intent_service packages
     * rather than under activity classes. The same map therefore serves
     * MyFirebaseMessagingService, RevocationFCMIntentService, UpdateSQLiteIntentService and
     * UpdateBalanceIntentService, through the same provider-to-factory path.
     */
    private Provider<AndroidInjector.Factory<?>> myFirebaseMessagingServiceProvider;
    private Provider<AndroidInjector.Factory<?>> revocationFcmIntentServiceProvider;
    private Provider<AndroidInjector.Factory<?>> updateSqliteIntentServiceProvider;
    private Provider<AndroidInjector.Factory<?>> updateBalanceIntentServiceProvider;
    private Provider<AndroidInjector.Factory<?>> cooperativeStoresMainProvider;
    private Provider<AndroidInjector.Factory<?>> expensesRecordListProvider;
    /**
     * Put under WithdrawMainActivity, and schedulerProvider under WithdrawSetActivity. For these
     * generic-typed fields the served class comes only from the put, not from the field name.
     * Renaming or reusing a field must keep its pairing in viewModelMap unchanged.
     */
    private Provider<AndroidInjector.Factory<?>> loginSubcomponentProvider;
    private Provider<AndroidInjector.Factory<?>> schedulerProvider;
    /**
     * CashMainActivity's provider is generic-typed, while CashExclusiveActivity and
     * CashExchangeActivity use builder-typed fields. Both kinds go into the same map through the
     * same raw cast and are read back identically.
     */
    private Provider<AndroidInjector.Factory<?>> cashMainProvider;
    /**
     * Serves MyCardPaymentCheckActivity. Likewise filterBuilderProvider serves MyCardListActivity,
     * dialogBuilderProvider serves MyCardStoreActivity, and imageBuilderProvider serves
     * MyCardMainActivity.
     */
    private Provider<AndroidInjector.Factory<?>> groupBuilderProvider;
    private Provider<AndroidInjector.Factory<?>> loveCodeProvider;
    private Provider<AndroidInjector.Factory<?>> invoiceMainProvider;
    private Provider<AndroidInjector.Factory<?>> filterBuilderProvider;
    private Provider<AndroidInjector.Factory<?>> myCardInfoProvider;
    private Provider<AndroidInjector.Factory<?>> myCardPaymentProvider;
    private Provider<AndroidInjector.Factory<?>> dialogBuilderProvider;
    private Provider<AndroidInjector.Factory<?>> imageBuilderProvider;
    /**
     * Serves PaytaxCreditCardActivity. Along the same pattern, audioBuilderProvider serves
     * PaytaxCheckActivity, cacheProvider serves PaytaxComplexActivity, linkBuilderProvider serves
     * PaytaxInputBankActivity, memberSearchBuilderProvider serves PaytaxInputTaxActivity, and
     * pagerBuilderProvider serves PaytaxMainActivity. Of the nine Paytax classes in the map, only
     * PaytaxInputCardActivity, PaytaxResultActivity and PaytaxScanActivity use fields named after
     * them.
     */
    private Provider<AndroidInjector.Factory<?>> memberManagerBuilderProvider;
    private Provider<AndroidInjector.Factory<?>> audioBuilderProvider;
    private Provider<AndroidInjector.Factory<?>> cacheProvider;
    private Provider<AndroidInjector.Factory<?>> linkBuilderProvider;
    private Provider<AndroidInjector.Factory<?>> paytaxInputCardProvider;
    private Provider<AndroidInjector.Factory<?>> memberSearchBuilderProvider;
    private Provider<AndroidInjector.Factory<?>> paytaxResultProvider;
    private Provider<AndroidInjector.Factory<?>> pagerBuilderProvider;
    private Provider<AndroidInjector.Factory<?>> paytaxScanProvider;
    /**
     * Serves FriendListActivity. The ExpensesRecord classes are served by
     * expensesRecordListProvider and expensesRecordDetailProvider instead.
     * aboutMainBuilderProvider and incomeSubcomponentProvider, next, serve
     * MemberSearchResultActivity and MemberSearchActivity.
     */
    private Provider<AndroidInjector.Factory<?>> expensesListSubcomponentProvider;
    private Provider<AndroidInjector.Factory<?>> aboutMainBuilderProvider;
    private Provider<AndroidInjector.Factory<?>> incomeSubcomponentProvider;
    private Provider<AndroidInjector.Factory<?>> friendSettingProvider;
    /**
     * Serves MemberManagerActivity. memberManagerBuilderProvider is a different field, serving
     * PaytaxCreditCardActivity, so the two entries are independent.
     */
    private Provider<AndroidInjector.Factory<?>> memberManagerProvider;
    /**
     * The one field viewModelMap never puts. It yields the Application rather than an injector
     * factory, so no class lookup through that map reaches it.
     */
    private Provider<Application> applicationProvider;

    /**
     * Inner rather than static, so each instance is bound to the AppComponent that created it and
     * can read that component's private fields directly. It can only be constructed from an
     * AppComponent instance. Because viewModelMap reads the outer fields on every call, each call
     * reflects their current values, not those at construction.
     */
    private final class VerifyMainActivityInjector implements VerifyMainActivityModule.Subcomponent {
        /**
         * These three fragment providers belong to this injector alone, not to AppComponent. They
         * become the last three puts of the map, under VerifyFragment, VerifySmsFragment and
         * EmailCheckFragment. As a result, those fragments are found by the same class lookup as
         * the outer activities and services.
         */
        private Provider<AndroidInjector.Factory<?>> verifyFragmentProvider;
        private Provider<AndroidInjector.Factory<?>> verifySmsFragmentProvider;
        private Provider<AndroidInjector.Factory<?>> emailCheckFragmentProvider;

        // Maps every injectable class to the provider of its subcomponent builder.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> viewModelMap() {
            // Sized for 101 entries, which matches the puts exactly: all 98 AppComponent fields
            // except applicationProvider, plus the three fragment providers above. Adding or
            // removing a put means changing this number to match. A second put with a class that
            // is already present would leave only one provider for that key, since a map holds one
            // value per key. Each call builds a fresh map. For example, a get with
            // VerifySmsFragment.class returns verifySmsFragmentProvider, while a class never put
            // finds no entry.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(101)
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
                    .put(MyFirebaseMessagingService.class, (Provider) AppComponent.this.myFirebaseMessagingServiceProvider)
                    .put(RevocationFCMIntentService.class, (Provider) AppComponent.this.revocationFcmIntentServiceProvider)
                    .put(UpdateSQLiteIntentService.class, (Provider) AppComponent.this.updateSqliteIntentServiceProvider)
                    .put(UpdateBalanceIntentService.class, (Provider) AppComponent.this.updateBalanceIntentServiceProvider)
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
                    .put(TradeMerchantArgueActivity.class, (Provider) AppComponent.this.tradeMerchantArgueProvider)
                    .put(TradeMerchantRefundActivity.class, (Provider) AppComponent.this.tradeMerchantRefundProvider)
                    .put(AccountLimitActivity.class, (Provider) AppComponent.this.accountLimitProvider)
                    .put(NMemberMessageActivity.class, (Provider) AppComponent.this.nMemberMessageProvider)
                    .put(OfficialMessageActivity.class, (Provider) AppComponent.this.officialMessageProvider)
                    .put(HomeActivity.class, (Provider) AppComponent.this.homeProvider)
                    .put(NewDepositMainActivity.class, (Provider) AppComponent.this.newDepositMainProvider)
                    .put(NewDepositNotPayActivity.class, (Provider) AppComponent.this.newDepositNotPayProvider)
                    .put(PaymentGoWebViewActivity.class, (Provider) AppComponent.this.paymentGoWebViewProvider)
                    .put(ConsumerMainActivity.class, (Provider) AppComponent.this.consumerMainProvider)
                    .put(TransferMainActivity.class, (Provider) AppComponent.this.transferMainProvider)
                    .put(TransferPaymentActivity.class, (Provider) AppComponent.this.transferPaymentProvider)
                    .put(TransferCheckActivity.class, (Provider) AppComponent.this.transferCheckProvider)
                    .put(ScannerActivity.class, (Provider) AppComponent.this.scannerProvider)
                    .put(WithdrawMainActivity.class, (Provider) AppComponent.this.loginSubcomponentProvider)
                    .put(WithdrawSetActivity.class, (Provider) AppComponent.this.schedulerProvider)
                    .put(CashMainActivity.class, (Provider) AppComponent.this.cashMainProvider)
                    .put(MyCardPaymentCheckActivity.class, (Provider) AppComponent.this.groupBuilderProvider)
                    .put(LoveCodeActivity.class, (Provider) AppComponent.this.loveCodeProvider)
                    .put(InvoiceMainActivity.class, (Provider) AppComponent.this.invoiceMainProvider)
                    .put(MyCardListActivity.class, (Provider) AppComponent.this.filterBuilderProvider)
                    .put(MyCardInfoActivity.class, (Provider) AppComponent.this.myCardInfoProvider)
                    .put(MyCardPaymentActivity.class, (Provider) AppComponent.this.myCardPaymentProvider)
                    .put(MyCardStoreActivity.class, (Provider) AppComponent.this.dialogBuilderProvider)
                    .put(MyCardMainActivity.class, (Provider) AppComponent.this.imageBuilderProvider)
                    .put(PaytaxCreditCardActivity.class, (Provider) AppComponent.this.memberManagerBuilderProvider)
                    .put(PaytaxCheckActivity.class, (Provider) AppComponent.this.audioBuilderProvider)
                    .put(PaytaxComplexActivity.class, (Provider) AppComponent.this.cacheProvider)
                    .put(PaytaxInputBankActivity.class, (Provider) AppComponent.this.linkBuilderProvider)
                    .put(PaytaxInputCardActivity.class, (Provider) AppComponent.this.paytaxInputCardProvider)
                    .put(PaytaxInputTaxActivity.class, (Provider) AppComponent.this.memberSearchBuilderProvider)
                    .put(PaytaxResultActivity.class, (Provider) AppComponent.this.paytaxResultProvider)
                    .put(PaytaxMainActivity.class, (Provider) AppComponent.this.pagerBuilderProvider)
                    .put(PaytaxScanActivity.class, (Provider) AppComponent.this.paytaxScanProvider)
                    .put(FriendListActivity.class, (Provider) AppComponent.this.expensesListSubcomponentProvider)
                    .put(MemberSearchResultActivity.class, (Provider) AppComponent.this.aboutMainBuilderProvider)
                    .put(MemberSearchActivity.class, (Provider) AppComponent.this.incomeSubcomponentProvider)
                    .put(FriendSettingActivity.class, (Provider) AppComponent.this.friendSettingProvider)
                    .put(MemberManagerActivity.class, (Provider) AppComponent.this.memberManagerProvider)
                    .put(IncomeAndExpenditureActivity.class, (Provider) AppComponent.this.incomeAndExpenditureProvider)
                    .put(MemberInfoActivity.class, (Provider) AppComponent.this.memberInfoProvider)
                    .put(BankSettingActivity.class, (Provider) AppComponent.this.bankSettingProvider)
                    .put(SettingMainActivity.class, (Provider) AppComponent.this.settingMainProvider)
                    .put(SettingCreditCardsActivity.class, (Provider) AppComponent.this.settingCreditCardsProvider)
                    .put(BindBankAccActivity.class, (Provider) AppComponent.this.bindBankAccProvider)
                    .put(AccountSecurityActivity.class, (Provider) AppComponent.this.accountSecurityProvider)
                    .put(ResetPwdActivity.class, (Provider) AppComponent.this.resetPwdProvider)
                    .put(QuestionActivity.class, (Provider) AppComponent.this.questionProvider)
                    .put(AboutMainActivity.class, (Provider) AppComponent.this.aboutMainProvider)
                    .put(PayCheckActivity.class, (Provider) AppComponent.this.payCheckProvider)
                    .put(MPGWebViewActivity.class, (Provider) AppComponent.this.mpgWebViewProvider)
                    .put(UnbindAccountActivity.class, (Provider) AppComponent.this.unbindAccountProvider)
                    .put(PaymentMainActivity.class, (Provider) AppComponent.this.paymentMainProvider)
                    .put(PaymentCheckActivity.class, (Provider) AppComponent.this.paymentCheckProvider)
                    .put(ToMerchant2Activity.class, (Provider) AppComponent.this.toMerchant2Provider)
                    .put(ToMerchantResultActivity.class, (Provider) AppComponent.this.toMerchantResultProvider)
                    .put(OnlineToMerchantActivity.class, (Provider) AppComponent.this.onlineToMerchantProvider)
                    .put(OnlineToMerchantResultActivity.class, (Provider) AppComponent.this.onlineToMerchantResultProvider)
                    .put(GesturePwdActivity.class, (Provider) AppComponent.this.gesturePwdProvider)
                    .put(OnlinePaymentActivity.class, (Provider) AppComponent.this.onlinePaymentProvider)
                    .put(PaymentActivity.class, (Provider) AppComponent.this.paymentProvider)
                    .put(O2OWebViewActivity.class, (Provider) AppComponent.this.o2oWebViewProvider)
                    .put(VerifyFragment.class, (Provider) verifyFragmentProvider)
                    .put(VerifySmsFragment.class, (Provider) verifySmsFragmentProvider)
                    .put(EmailCheckFragment.class, (Provider) emailCheckFragmentProvider)
                    .build();
        }
    }
}
