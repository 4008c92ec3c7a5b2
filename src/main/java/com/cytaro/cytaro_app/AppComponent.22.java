/*
 * Builds the app's dependency graph with Dagger. The outer component holds one Provider per
 * activity or service injector builder, plus app-wide providers such as the Repository. The
 * registration subcomponent reads those through AppComponent.this while its initialize method
 * runs. Initialize first wires the screen's own providers in dependency order. It then puts the
 * outer builders and its four fragment builders into one class-keyed map. That map feeds a
 * DispatchingAndroidInjector factory, which is handed to every fragment provider so those objects
 * can inject their own children, while presenters and the shared verify data are memoized with
 * DoubleCheck.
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
import com.cytaro.cytaro_app.verify.VerifyMainActivity;
import com.cytaro.cytaro_app.verify.address.VerifyAddressActivity;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;
import com.cytaro.cytaro_app.withdraw.WithdrawMainActivity;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Outer graph whose Provider fields are read from inner subcomponent classes through
 * AppComponent.this. Those reads happen while a subcomponent's initialize runs, so every field it
 * touches must already hold its provider at that moment. Java passes the reference the field holds
 * at the time of the call, not a live link to the field.
 */
public final class AppComponent implements AppComponent2 {
    /**
     * Each field of this kind supplies the injector builder for the activity named in its type.
     * Subcomponents copy the reference into their class-keyed maps when they initialize. Assigning
     * a different provider to the field afterwards therefore does not change a map that was
     * already built.
     */
    private Provider<ExpensesRecordDetailActivityInjection.Injector.Builder> expensesRecordDetailProvider;
    private Provider<NewTaipeiPointActivityInjection.Injector.Builder> newTaipeiPointProvider;
    private Provider<CashExclusiveActivityInjection.Injector.Builder> cashExclusiveProvider;
    private Provider<CashExchangeActivityInjection.Injector.Builder> cashExchangeProvider;
    private Provider<CropMainActivityInjection.Injector.Builder> cropMainProvider;
    private Provider<NewTradeDetailActivityInjection.Injector.Builder> newTradeDetailProvider;
    private Provider<TradeHistoryActivityInjection.Injector.Builder> tradeHistoryProvider;
    private Provider<TradeInfoActivityInjection.Injector.Builder> tradeInfoProvider;
    private Provider<TradeRecordActivityInjection.Injector.Builder> tradeRecordProvider;
    private Provider<TradeDetailActivityInjection.Injector.Builder> tradeDetailProvider;
    private Provider<TradeOtherActivityInjection.Injector.Builder> tradeOtherProvider;
    private Provider<RefundMainActivityInjection.Injector.Builder> refundMainProvider;
    private Provider<NewTradeSearchActivityInjection.Injector.Builder> newTradeSearchProvider;
    private Provider<TradeMerchantArgueActivityInjection.Injector.Builder> tradeMerchantArgueProvider;
    private Provider<TradeMerchantRefundActivityInjection.Injector.Builder> tradeMerchantRefundProvider;
    private Provider<AccountLimitActivityInjection.Injector.Builder> accountLimitProvider;
    private Provider<NMemberMessageActivityInjection.Injector.Builder> nMemberMessageProvider;
    private Provider<OfficialMessageActivityInjection.Injector.Builder> officialMessageProvider;
    private Provider<HomeActivityInjection.Injector.Builder> homeProvider;
    private Provider<NewDepositMainActivityInjection.Injector.Builder> newDepositMainProvider;
    private Provider<NewDepositNotPayActivityInjection.Injector.Builder> newDepositNotPayProvider;
    private Provider<PaymentGoWebViewActivityInjection.Injector.Builder> paymentGoWebViewProvider;
    private Provider<ConsumerMainActivityInjection.Injector.Builder> consumerMainProvider;
    private Provider<TransferMainActivityInjection.Injector.Builder> transferMainProvider;
    private Provider<TransferPaymentActivityInjection.Injector.Builder> transferPaymentProvider;
    private Provider<TransferCheckActivityInjection.Injector.Builder> transferCheckProvider;
    private Provider<IncomeAndExpenditureActivityInjection.Injector.Builder> incomeAndExpenditureProvider;
    private Provider<MemberInfoActivityInjection.Injector.Builder> memberInfoProvider;
    private Provider<BankSettingActivityInjection.Injector.Builder> bankSettingProvider;
    private Provider<SettingMainActivityInjection.Injector.Builder> settingMainProvider;
    private Provider<SettingCreditCardsActivityInjection.Injector.Builder> settingCreditCardsProvider;
    private Provider<BindBankAccActivityInjection.Injector.Builder> bindBankAccProvider;
    private Provider<AccountSecurityActivityInjection.Injector.Builder> accountSecurityProvider;
    private Provider<ResetPwdActivityInjection.Injector.Builder> resetPwdProvider;
    private Provider<QuestionActivityInjection.Injector.Builder> questionProvider;
    private Provider<AboutMainActivityInjection.Injector.Builder> aboutMainProvider;
    private Provider<PayCheckActivityInjection.Injector.Builder> payCheckProvider;
    private Provider<MPGWebViewActivityInjection.Injector.Builder> mpgWebViewProvider;
    private Provider<UnbindAccountActivityInjection.Injector.Builder> unbindAccountProvider;
    private Provider<PaymentMainActivityInjection.Injector.Builder> paymentMainProvider;
    private Provider<PaymentCheckActivityInjection.Injector.Builder> paymentCheckProvider;
    private Provider<ToMerchant2ActivityInjection.Injector.Builder> toMerchant2Provider;
    private Provider<ToMerchantResultActivityInjection.Injector.Builder> toMerchantResultProvider;
    private Provider<OnlineToMerchantActivityInjection.Injector.Builder> onlineToMerchantProvider;
    private Provider<OnlineToMerchantResultActivityInjection.Injector.Builder> onlineToMerchantResultProvider;
    private Provider<GesturePwdActivityInjection.Injector.Builder> gesturePwdProvider;
    private Provider<OnlinePaymentActivityInjection.Injector.Builder> onlinePaymentProvider;
    private Provider<PaymentActivityInjection.Injector.Builder> paymentProvider;
    private Provider<O2OWebViewActivityInjection.Injector.Builder> o2oWebViewProvider;
    /**
     * This one Repository provider is passed unchanged into the register presenter factory, the
     * email-check presenter factory and the SMS presenter factory. All three presenters therefore
     * draw on the same provider rather than separate ones.
     */
    private Provider<com.cytaro.module.Repository> moduleProvider;
    private Provider<Application> applicationProvider;

    /**
     * Each instance of this inner class keeps its own DoubleCheck-wrapped providers. Memoized
     * presenters, fragments and verify data are therefore shared inside one instance and never
     * across two instances. It is a non-static inner class, so it can reach the outer component's
     * fields through AppComponent.this.
     */
    private final class RegisterMemberActivitySubcomponentImpl implements RegisterMemberActivityInjection.Injector
    {
        /**
         * Dispatcher factory built over this subcomponent's builder map. It is passed into every
         * fragment and view provider created at the end of initialize, so each of them can obtain
         * an injector able to resolve any class in that map.
         */
        private DispatchingAndroidInjector_Factory factory;

        // Wires the providers of the register screen, its fragments and their presenters.
        private void initialize(final RegisterMemberActivitySubcomponentBuilder builder)
        {
            // Wraps the activity the builder received, so every factory below that depends on the
            // activity gets that exact object instead of a new one. The builder's activity must be
            // set before initialize is called.
            this.registerMemberActivityProvider = InstanceFactory.create(builder.activity);

            // Not wrapped in DoubleCheck, so each get() goes back to RegisterDataFactory with the
            // current activity and callers may receive distinct objects. In this method only the
            // register presenter factory consumes it.
            this.registerDataFactory = com.cytaro.cytaro_app.register.RegisterDataFactory.create(registerMemberActivityProvider);

            // Memoized once per subcomponent instance. The same object then reaches the register
            // presenter, the email-check presenter and the SMS presenter, so all three see one
            // shared verify data value.
            this.verifyDataProvider =
                    DoubleCheck.provider(
                            com.cytaro.cytaro_app.register.VerifyFactory.create());

            // Another unscoped dependency derived from the activity. It has to come after the
            // activity provider is assigned, because create stores the field value it is handed at
            // this moment.
            this.registerMemberProvidesFactory =
                    com.cytaro.cytaro_app.register.RegisterMemberProvidesFactory.create(registerMemberActivityProvider);

            // Every argument field must already be assigned when this runs, since create keeps the
            // references it receives. Placing this above the three assignments before it would
            // hand nulls to the factory. gsonProvider comes from the outer component, like
            // moduleProvider.
            this.registerPresenterFactory =
                    com.cytaro.cytaro_app.register.RegisterPresenterFactory.create(
                            AppComponent.this.moduleProvider,
                            this.registerDataFactory,
                            this.verifyDataProvider,
                            AppComponent.this.gsonProvider,
                            this.registerMemberProvidesFactory);

            // Builds the register presenter at most once for this subcomponent. Both the Part1 and
            // the Part2 fragment providers take this provider, so both receive the same presenter
            // object.
            this.registerPresenterProvider =
                    DoubleCheck.provider(
                            this.registerPresenterFactory);

            // Builder source that the map pairs with RegisterPart1Fragment. Each get() constructs
            // a new builder, so no injection reuses a builder left over from an earlier one.
            this.registerSubcomponentBuilderProvider =
                    new Provider<com.cytaro.cytaro_app.register.RegisterSubcomponentBuilder.Builder.BuilderBase>() {
                        @Override
                        public com.cytaro.cytaro_app.register.RegisterSubcomponentBuilder.Builder.BuilderBase get() {
                            // A new object on every call; no caching happens here.
                            return new RegisterPart1FragmentInjectorBuilder();
                        }
                    };

            // Builder source that the map pairs with RegisterPart2Fragment. Like the others, it
            // returns a fresh builder on every get().
            this.verifySubcomponentBuilderProvider =
                    new Provider<com.cytaro.cytaro_app.register.VerifySubcomponentBuilder.Builder.BuilderBase>() {
                        @Override
                        public com.cytaro.cytaro_app.register.VerifySubcomponentBuilder.Builder.BuilderBase get() {
                            // A new object on every call; no caching happens here.
                            return new RegisterPart2FragmentInjectorBuilder();
                        }
                    };

            // Builder source that the map pairs with VerifySmsFragment.
            this.verifySmsBinderProvider =
                    new Provider<com.cytaro.cytaro_app.verify.sms.VerifyModule.Binder.BaseBinder>() {
                        @Override
                        public com.cytaro.cytaro_app.verify.sms.VerifyModule.Binder.BaseBinder get() {
                            // A new object on every call; no caching happens here.
                            return new VerifySmsFragmentInjectorBuilder();
                        }
                    };

            // Builder source that the map pairs with EmailCheckFragment. All four of these
            // providers must be assigned before the map below is built, because the map stores
            // whatever reference each field holds at that point.
            this.verifyBaseBinderProvider =
                    new Provider<com.cytaro.cytaro_app.verify.presenter.VerifyBase.VerifyBaseContract.VerifyBaseImpl>() {
                        @Override
                        public com.cytaro.cytaro_app.verify.presenter.VerifyBase.VerifyBaseContract.VerifyBaseImpl get() {
                            // A new object on every call; no caching happens here.
                            return new EmailCheckFragmentInjectorBuilder();
                        }
                    };

            // Injector builders keyed by the activity, service or fragment class they inject.
            this.builderMapProvider =
                    MapProviderFactory.builder(102)
                            .put(CheckServerActivity.class, AppComponent.this.checkServerProvider)
                            .put(IntroduceActivity.class, AppComponent.this.introduceProvider)
                            .put(NLoginActivity.class, AppComponent.this.nLoginProvider)
                            .put(BindMotpActivity.class, AppComponent.this.bindMotpProvider)
                            .put(RegisterFinishedActivity.class, AppComponent.this.registerFinishedProvider)
                            .put(PayPasswordSettingActivity.class, AppComponent.this.payPasswordSettingProvider)
                            .put(NLogin2Activity.class, AppComponent.this.nLogin2Provider)
                            .put(MotpActivity.class, AppComponent.this.motpProvider)
                            .put(VerifyCreditCardActivity.class, AppComponent.this.verifyCreditCardProvider)
                            .put(VerifyCreditCard2Activity.class, AppComponent.this.verifyCreditCard2Provider)
                            .put(MustChangePwdActivity.class, AppComponent.this.mustChangePwdProvider)
                            .put(ClauseCheckActivity.class, AppComponent.this.clauseCheckProvider)
                            .put(RegisterMemberActivity.class, AppComponent.this.registerMemberProvider)
                            .put(VerifyMainActivity.class, AppComponent.this.verifyMainProvider)
                            .put(VerifyAddressActivity.class, AppComponent.this.verifyAddressProvider)
                            .put(VerifyIdentityActivity.class, AppComponent.this.verifyIdentityProvider)
                            .put(CheckFCMActivity.class, AppComponent.this.checkFcmProvider)
                            .put(MyFirebaseMessagingService.class, AppComponent.this.firebaseMessagingServiceProvider)
                            .put(RevocationFCMIntentService.class, AppComponent.this.revocationFcmServiceProvider)
                            .put(UpdateSQLiteIntentService.class, AppComponent.this.updateSqliteServiceProvider)
                            .put(UpdateBalanceIntentService.class, AppComponent.this.updateBalanceServiceProvider)
                            .put(CooperativeStoresMainActivity.class, AppComponent.this.cooperativeStoresMainProvider)
                            .put(ExpensesRecordListActivity.class, AppComponent.this.expensesRecordListProvider)
                            .put(ExpensesRecordDetailActivity.class, AppComponent.this.expensesRecordDetailProvider)
                            .put(NewTaipeiPointActivity.class, AppComponent.this.newTaipeiPointProvider)
                            .put(CashExclusiveActivity.class, AppComponent.this.cashExclusiveProvider)
                            .put(CashExchangeActivity.class, AppComponent.this.cashExchangeProvider)
                            .put(CropMainActivity.class, AppComponent.this.cropMainProvider)
                            .put(NewTradeDetailActivity.class, AppComponent.this.newTradeDetailProvider)
                            .put(TradeHistoryActivity.class, AppComponent.this.tradeHistoryProvider)
                            .put(TradeInfoActivity.class, AppComponent.this.tradeInfoProvider)
                            .put(TradeRecordActivity.class, AppComponent.this.tradeRecordProvider)
                            .put(TradeDetailActivity.class, AppComponent.this.tradeDetailProvider)
                            .put(TradeOtherActivity.class, AppComponent.this.tradeOtherProvider)
                            .put(RefundMainActivity.class, AppComponent.this.refundMainProvider)
                            .put(NewTradeSearchActivity.class, AppComponent.this.newTradeSearchProvider)
                            .put(TradeMerchantArgueActivity.class, AppComponent.this.tradeMerchantArgueProvider)
                            .put(TradeMerchantRefundActivity.class, AppComponent.this.tradeMerchantRefundProvider)
                            .put(AccountLimitActivity.class, AppComponent.this.accountLimitProvider)
                            .put(NMemberMessageActivity.class, AppComponent.this.nMemberMessageProvider)
                            .put(OfficialMessageActivity.class, AppComponent.this.officialMessageProvider)
                            .put(HomeActivity.class, AppComponent.this.homeProvider)
                            .put(NewDepositMainActivity.class, AppComponent.this.newDepositMainProvider)
                            .put(NewDepositNotPayActivity.class, AppComponent.this.newDepositNotPayProvider)
                            .put(PaymentGoWebViewActivity.class, AppComponent.this.paymentGoWebViewProvider)
                            .put(ConsumerMainActivity.class, AppComponent.this.consumerMainProvider)
                            .put(TransferMainActivity.class, AppComponent.this.transferMainProvider)
                            .put(TransferPaymentActivity.class, AppComponent.this.transferPaymentProvider)
                            .put(TransferCheckActivity.class, AppComponent.this.transferCheckProvider)
                            .put(ScannerActivity.class, AppComponent.this.scannerProvider)
                            .put(WithdrawMainActivity.class, AppComponent.this.withdrawMainProvider)
                            .put(WithdrawSetActivity.class, AppComponent.this.withdrawSetProvider)
                            .put(CashMainActivity.class, AppComponent.this.cashMainProvider)
                            .put(MyCardPaymentCheckActivity.class, AppComponent.this.myCardPaymentCheckProvider)
                            .put(LoveCodeActivity.class, AppComponent.this.loveCodeProvider)
                            .put(InvoiceMainActivity.class, AppComponent.this.invoiceMainProvider)
                            .put(MyCardListActivity.class, AppComponent.this.myCardListProvider)
                            .put(MyCardInfoActivity.class, AppComponent.this.myCardInfoProvider)
                            .put(MyCardPaymentActivity.class, AppComponent.this.myCardPaymentProvider)
                            .put(MyCardStoreActivity.class, AppComponent.this.myCardStoreProvider)
                            .put(MyCardMainActivity.class, AppComponent.this.myCardMainProvider)
                            .put(PaytaxCreditCardActivity.class, AppComponent.this.paytaxCreditCardProvider)
                            .put(PaytaxCheckActivity.class, AppComponent.this.paytaxCheckProvider)
                            .put(PaytaxComplexActivity.class, AppComponent.this.paytaxComplexProvider)
                            .put(PaytaxInputBankActivity.class, AppComponent.this.paytaxInputBankProvider)
                            .put(PaytaxInputCardActivity.class, AppComponent.this.paytaxInputCardProvider)
                            .put(PaytaxInputTaxActivity.class, AppComponent.this.paytaxInputTaxProvider)
                            .put(PaytaxResultActivity.class, AppComponent.this.paytaxResultProvider)
                            .put(PaytaxMainActivity.class, AppComponent.this.paytaxMainProvider)
                            .put(PaytaxScanActivity.class, AppComponent.this.paytaxScanProvider)
                            .put(FriendListActivity.class, AppComponent.this.friendListProvider)
                            .put(MemberSearchResultActivity.class, AppComponent.this.memberSearchResultProvider)
                            .put(MemberSearchActivity.class, AppComponent.this.memberSearchProvider)
                            .put(FriendSettingActivity.class, AppComponent.this.friendSettingProvider)
                            .put(MemberManagerActivity.class, AppComponent.this.memberManagerProvider)
                            .put(IncomeAndExpenditureActivity.class, AppComponent.this.incomeAndExpenditureProvider)
                            .put(MemberInfoActivity.class, AppComponent.this.memberInfoProvider)
                            .put(BankSettingActivity.class, AppComponent.this.bankSettingProvider)
                            .put(SettingMainActivity.class, AppComponent.this.settingMainProvider)
                            .put(SettingCreditCardsActivity.class, AppComponent.this.settingCreditCardsProvider)
                            .put(BindBankAccActivity.class, AppComponent.this.bindBankAccProvider)
                            .put(AccountSecurityActivity.class, AppComponent.this.accountSecurityProvider)
                            .put(ResetPwdActivity.class, AppComponent.this.resetPwdProvider)
                            .put(QuestionActivity.class, AppComponent.this.questionProvider)
                            .put(AboutMainActivity.class, AppComponent.this.aboutMainProvider)
                            .put(PayCheckActivity.class, AppComponent.this.payCheckProvider)
                            .put(MPGWebViewActivity.class, AppComponent.this.mpgWebViewProvider)
                            .put(UnbindAccountActivity.class, AppComponent.this.unbindAccountProvider)
                            .put(PaymentMainActivity.class, AppComponent.this.paymentMainProvider)
                            .put(PaymentCheckActivity.class, AppComponent.this.paymentCheckProvider)
                            .put(ToMerchant2Activity.class, AppComponent.this.toMerchant2Provider)
                            .put(ToMerchantResultActivity.class, AppComponent.this.toMerchantResultProvider)
                            .put(OnlineToMerchantActivity.class, AppComponent.this.onlineToMerchantProvider)
                            .put(OnlineToMerchantResultActivity.class, AppComponent.this.onlineToMerchantResultProvider)
                            .put(GesturePwdActivity.class, AppComponent.this.gesturePwdProvider)
                            .put(OnlinePaymentActivity.class, AppComponent.this.onlinePaymentProvider)
                            .put(PaymentActivity.class, AppComponent.this.paymentProvider)
                            .put(O2OWebViewActivity.class, AppComponent.this.o2oWebViewProvider)
                            .put(com.cytaro.cytaro_app.register.part1.RegisterPart1Fragment.class, this.registerSubcomponentBuilderProvider)
                            .put(com.cytaro.cytaro_app.register.part1.RegisterPart2Fragment.class, this.verifySubcomponentBuilderProvider)
                            .put(com.cytaro.cytaro_app.verify.sms.VerifySmsFragment.class, this.verifySmsBinderProvider)
                            .put(com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment.class, this.verifyBaseBinderProvider)
                            .build();

            // Wraps the class-keyed map built just above, which holds 102 entries: 98 builders
            // from the outer component and the 4 fragment builders from this subcomponent. That
            // count equals the size passed to MapProviderFactory.builder. The second argument is
            // an empty string-keyed map, so lookup goes by class only. This provider is not
            // memoized, so each get() yields a new dispatcher, though every one reads the same map
            // provider. It must be assigned before the fragment providers below, which capture it.
            this.factory =
                    DispatchingAndroidInjector_Factory.create(
                            this.builderMapProvider,
                            MapFactory.emptyMapProvider());

            // Memoized, so repeated get() calls return the one object built from the shared
            // register presenter provider and the dispatcher factory.
            this.registerPart1FragmentProvider = DoubleCheck.provider(
                                        com.cytaro.cytaro_app.register.part1.RegisterFragmentFactory.create(
                                                this.registerPresenterProvider,
                                                this.factory));

            // Same shape as the Part1 provider above and built on the same presenter provider.
            // Both objects therefore end up with one presenter instance.
            this.registerPart2FragmentProvider = DoubleCheck.provider(
                                        com.cytaro.cytaro_app.register.part1.FragmentProviderFactory.create(
                                                this.registerPresenterProvider,
                                                this.factory));

            // The fragment-dependency, verify-helper and default-step factories are created inline
            // and not stored in fields. No other provider shares these particular factory objects;
            // only the repository provider and verifyDataProvider are shared with the other
            // presenters.
            this.emailCheckPresenterFactory = com.cytaro.cytaro_app.verify.presenter.VerifyPresenterFactory.create(
                                                        AppComponent.this.moduleProvider,
                                                        com.cytaro.cytaro_app.register.FragmentDependencyFactory.create(),
                                                        com.cytaro.cytaro_app.register.VerifyHelperFactory.create(),
                                                        com.cytaro.cytaro_app.register.RegisterDefaultStepFactory.create(),
                                                        verifyDataProvider);

            // Memoized, so the email-check view provider and any other caller get a single
            // presenter for this subcomponent instance.
            this.emailCheckPresenterProvider = DoubleCheck.provider(emailCheckPresenterFactory);

            // Memoized object built from the email-check presenter provider and the dispatcher
            // factory. It must be assigned after both, since create captures their current values.
            this.emailCheckFragmentProvider = DoubleCheck.provider(
                                                com.cytaro.cytaro_app.verify.presenter.VerifyViewProvider.create(
                                                    emailCheckPresenterProvider,
                                                    this.factory));

            // Same inputs as the email-check presenter but without a verify helper. Its
            // fragment-dependency and default-step factories are fresh objects, separate from the
            // ones given to the email-check presenter.
            this.verifySmsPresenterFactory = com.cytaro.cytaro_app.verify.sms.PresenterFactory.create(
                    AppComponent.this.moduleProvider,
                    com.cytaro.cytaro_app.register.FragmentDependencyFactory.create(),
                    com.cytaro.cytaro_app.register.RegisterDefaultStepFactory.create(),
                    verifyDataProvider);

            // Memoized, so the SMS view provider always receives the same presenter instance.
            this.verifySmsPresenterProvider = DoubleCheck.provider(this.verifySmsPresenterFactory);

            // Last assignment in initialize. It depends on the SMS presenter provider and the
            // dispatcher factory, both set earlier in the method.
            this.verifySmsFragmentProvider = DoubleCheck.provider(
                                                    com.cytaro.cytaro_app.verify.sms.ViewFactory.create(
                                                        verifySmsPresenterProvider,
                                                        this.factory));
        }

        /**
         * Builds a brand-new dispatcher on every call from activityInjectorMap(), not from the map
         * built in initialize. Two calls therefore never return the same object, so a caller that
         * needs one dispatcher has to keep the result.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> createFragmentProvider()
        {
            // Passes an empty string-keyed map, so only the class-keyed entries from
            // activityInjectorMap() can resolve an injector.
            return
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            activityInjectorMap(),
                            Collections.emptyMap());
        }
    }
}
