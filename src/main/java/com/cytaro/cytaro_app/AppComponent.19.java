/*
 * Builds the app's object graph by keeping provider fields keyed to screens' injector builders,
 * plus providers for the PaymentApi module and the Application. An inner injector for the verify
 * screen starts from the activity in its builder and derives a token string from it. From the
 * token it derives verification data, and from the activity a verify type; these two, with the
 * shared PaymentApi provider, form the verify presenter. It then registers a class-keyed table of
 * builder providers for activities, services and three verify fragments, and wraps it into a
 * dispatching fragment injector. That injector and the presenters feed the three fragment
 * providers, so each step depends on providers assigned before it.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import com.cytaro.module.PaymentApi;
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
import com.cytaro.cytaro_app.verify.StepCountFactory;
import com.cytaro.cytaro_app.verify.TokenFactory;
import com.cytaro.cytaro_app.verify.VerifyDataFactory;
import com.cytaro.cytaro_app.verify.VerifyFragment;
import com.cytaro.cytaro_app.verify.VerifyFragmentFactory;
import com.cytaro.cytaro_app.verify.VerifyFragmentSubcomponent;
import com.cytaro.cytaro_app.verify.VerifyMainActivity;
import com.cytaro.cytaro_app.verify.VerifyPresenter_Factory;
import com.cytaro.cytaro_app.verify.VerifyServiceFactory;
import com.cytaro.cytaro_app.verify.VerifyTypeFactory;
import com.cytaro.cytaro_app.verify.address.VerifyAddressActivity;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;
import com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment;
import com.cytaro.cytaro_app.verify.presenter.EmailCheckFragmentSubcomponent;
import com.cytaro.cytaro_app.verify.presenter.VerifyPresenterFactory;
import com.cytaro.cytaro_app.verify.presenter.VerifyViewProvider;
import com.cytaro.cytaro_app.verify.sms.PresenterFactory;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragment;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragmentSubcomponent;
import com.cytaro.cytaro_app.verify.sms.ViewFactory;
import com.cytaro.cytaro_app.withdraw.WithdrawMainActivity;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity;

import java.util.Collections;

/**
 * Top-level component implementing ApplicationComponent. Its state is the provider fields below,
 * and the nested verify injector reads them through AppComponent.this. The order in which these
 * fields are assigned therefore decides what that injector sees when its initialize step runs.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * Each field in this run is typed by one screen's Injector.Builder. The verify injector reads
     * these fields when it builds its class-keyed table, so they should hold their providers
     * before then; the table builder receives whatever value each field has at that moment.
     */
    private javax.a.a_2<ExpensesRecordDetailActivityInjection.Injector.Builder> expensesRecordDetailProvider;
    private javax.a.a_2<NewTaipeiPointActivityInjection.Injector.Builder> newTaipeiPointProvider;
    private javax.a.a_2<CashExclusiveActivityInjection.Injector.Builder> cashExclusiveProvider;
    private javax.a.a_2<CashExchangeActivityInjection.Injector.Builder> cashExchangeProvider;
    private javax.a.a_2<CropMainActivityInjection.Injector.Builder> cropMainProvider;
    private javax.a.a_2<NewTradeDetailActivityInjection.Injector.Builder> newTradeDetailProvider;
    private javax.a.a_2<TradeHistoryActivityInjection.Injector.Builder> tradeHistoryProvider;
    private javax.a.a_2<TradeInfoActivityInjection.Injector.Builder> tradeInfoProvider;
    private javax.a.a_2<TradeRecordActivityInjection.Injector.Builder> tradeRecordProvider;
    private javax.a.a_2<TradeDetailActivityInjection.Injector.Builder> tradeDetailProvider;
    private javax.a.a_2<TradeOtherActivityInjection.Injector.Builder> tradeOtherProvider;
    private javax.a.a_2<RefundMainActivityInjection.Injector.Builder> refundMainProvider;
    private javax.a.a_2<NewTradeSearchActivityInjection.Injector.Builder> newTradeSearchProvider;
    private javax.a.a_2<TradeMerchantArgueActivityInjection.Injector.Builder> tradeMerchantArgueProvider;
    private javax.a.a_2<TradeMerchantRefundActivityInjection.Injector.Builder> tradeMerchantRefundProvider;
    private javax.a.a_2<AccountLimitActivityInjection.Injector.Builder> accountLimitProvider;
    private javax.a.a_2<NMemberMessageActivityInjection.Injector.Builder> nMemberMessageProvider;
    private javax.a.a_2<OfficialMessageActivityInjection.Injector.Builder> officialMessageProvider;
    private javax.a.a_2<HomeActivityInjection.Injector.Builder> homeProvider;
    private javax.a.a_2<NewDepositMainActivityInjection.Injector.Builder> newDepositMainProvider;
    private javax.a.a_2<NewDepositNotPayActivityInjection.Injector.Builder> newDepositNotPayProvider;
    private javax.a.a_2<PaymentGoWebViewActivityInjection.Injector.Builder> paymentGoWebViewProvider;
    private javax.a.a_2<ConsumerMainActivityInjection.Injector.Builder> consumerMainProvider;
    private javax.a.a_2<TransferMainActivityInjection.Injector.Builder> transferMainProvider;
    private javax.a.a_2<TransferPaymentActivityInjection.Injector.Builder> transferPaymentProvider;
    private javax.a.a_2<TransferCheckActivityInjection.Injector.Builder> transferCheckProvider;
    private javax.a.a_2<IncomeAndExpenditureActivityInjection.Injector.Builder> incomeAndExpenditureProvider;
    private javax.a.a_2<MemberInfoActivityInjection.Injector.Builder> memberInfoProvider;
    private javax.a.a_2<BankSettingActivityInjection.Injector.Builder> bankSettingProvider;
    private javax.a.a_2<SettingMainActivityInjection.Injector.Builder> settingMainProvider;
    private javax.a.a_2<SettingCreditCardsActivityInjection.Injector.Builder> settingCreditCardsProvider;
    private javax.a.a_2<BindBankAccActivityInjection.Injector.Builder> bindBankAccProvider;
    private javax.a.a_2<AccountSecurityActivityInjection.Injector.Builder> accountSecurityProvider;
    private javax.a.a_2<ResetPwdActivityInjection.Injector.Builder> resetPwdProvider;
    private javax.a.a_2<QuestionActivityInjection.Injector.Builder> questionProvider;
    private javax.a.a_2<AboutMainActivityInjection.Injector.Builder> aboutMainProvider;
    private javax.a.a_2<PayCheckActivityInjection.Injector.Builder> payCheckProvider;
    private javax.a.a_2<MPGWebViewActivityInjection.Injector.Builder> mpgWebViewProvider;
    private javax.a.a_2<UnbindAccountActivityInjection.Injector.Builder> unbindAccountProvider;
    private javax.a.a_2<PaymentMainActivityInjection.Injector.Builder> paymentMainProvider;
    private javax.a.a_2<PaymentCheckActivityInjection.Injector.Builder> paymentCheckProvider;
    private javax.a.a_2<ToMerchant2ActivityInjection.Injector.Builder> toMerchant2Provider;
    private javax.a.a_2<ToMerchantResultActivityInjection.Injector.Builder> toMerchantResultProvider;
    private javax.a.a_2<OnlineToMerchantActivityInjection.Injector.Builder> onlineToMerchantProvider;
    private javax.a.a_2<OnlineToMerchantResultActivityInjection.Injector.Builder> onlineToMerchantResultProvider;
    private javax.a.a_2<GesturePwdActivityInjection.Injector.Builder> gesturePwdProvider;
    private javax.a.a_2<OnlinePaymentActivityInjection.Injector.Builder> onlinePaymentProvider;
    private javax.a.a_2<PaymentActivityInjection.Injector.Builder> paymentProvider;
    private javax.a.a_2<O2OWebViewActivityInjection.Injector.Builder> o2oWebViewProvider;
    /**
     * Provider of the PaymentApi module. The main verify presenter factory, the email-check
     * presenter factory and the SMS presenter factory all receive this same provider object.
     */
    private javax.a.a_2<PaymentApi> moduleProvider;
    private javax.a.a_2<Application> applicationProvider;

    /**
     * Injector for the verify main screen. As a non-static inner class it exists only with an
     * enclosing AppComponent, and it uses that instance's providers alongside its own per-screen
     * ones.
     */
    private final class VerifyMainActivityInjector implements VerifyMainActivityInjection.Injector {
        /**
         * Provider of the token string derived from the verify screen; the verification data is
         * built from this token rather than from the screen directly.
         */
        private javax.a.a_2<String> stringProvider;

        /**
         * Private, so only code inside AppComponent can create it. All wiring happens eagerly in
         * initialize, which reads builder.activity, so that field's value at construction time is
         * the one used.
         */
        private VerifyMainActivityInjector(VerifyMainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        // Wires the providers of the verify screen and of its fragments.
        private void initialize(VerifyMainActivitySubcomponentBuilder builder) {
            // The activity passed in through the builder becomes the root provider. Both the token
            // and the verify type read from it, so it has to be assigned before either of them.
            verifyMainActivityProvider = a.b.d_2.a(builder.activity);
            // Token derived from the screen. It is assigned before verifyDataProvider because
            // VerifyDataFactory.create takes it as its only input.
            stringProvider = a.b.b_2.a(TokenFactory.create(verifyMainActivityProvider));
            // Verification data depends on the token alone. The main, email-check and SMS
            // presenters all receive this one verifyDataProvider, so they share what it yields.
            verifyDataProvider = a.b.b_2.a(VerifyDataFactory.create(stringProvider));
            // The verify type is derived from the screen alone and does not depend on the token
            // string.
            verifyTypeProvider = a.b.b_2.a(VerifyTypeFactory.create(verifyMainActivityProvider));
            // This reads moduleProvider from the outer component at this moment, together with the
            // data and type providers, which is why both of those are assigned above. A field
            // still unset here would be passed as null.
            verifyPresenterFactory = VerifyPresenter_Factory.create(verifyDataProvider, AppComponent.this.moduleProvider, verifyTypeProvider);
            // The raw factory stays in its own field and is wrapped here. The verify fragment
            // provider later takes this wrapped verifyPresenterProvider, not the factory itself.
            verifyPresenterProvider = a.b.b_2.a(verifyPresenterFactory);
            // Anonymous provider whose b() returns createBuilder(). Because createBuilder uses
            // new, each call yields a fresh VerifyFragmentSubcomponentBuilder instead of a shared
            // one.
            verifyFragmentBuilderProvider = new javax.a.a_2() {
                public VerifyFragmentSubcomponent.Injector.Builder createBuilder() {
                    return new VerifyFragmentSubcomponentBuilder();
                }

                // Overrides b() from the provider type and forwards to the typed createBuilder();
                // the declared return type here is Object.
                @Override
                public Object b() {
                    return createBuilder();
                }
            };
            // Same per-call pattern as the provider above, creating a new
            // VerifySmsFragmentSubcomponentBuilder on every b() call.
            verifySmsFragmentBuilderProvider = new javax.a.a_2() {
                public VerifySmsFragmentSubcomponent.Injector.Builder createBuilder() {
                    return new VerifySmsFragmentSubcomponentBuilder();
                }

                @Override
                public Object b() {
                    return createBuilder();
                }
            };
            // Same pattern for the email-check fragment. Its builder class is named through
            // VerifyMainActivityInjector, the enclosing injector class.
            emailCheckFragmentBuilderProvider = new javax.a.a_2() {
                public EmailCheckFragmentSubcomponent.Injector.Builder createBuilder() {
                    return new VerifyMainActivityInjector.EmailCheckFragmentSubcomponentBuilder();
                }

                @Override
                public Object b() {
                    return createBuilder();
                }
            };
            // Class-keyed table pairing each listed class with its builder provider. It covers the
            // outer component's activities and services plus the three fragment builder providers
            // created just above. Every outer field is read at this moment, so those fields and
            // the three local providers should already be assigned. The trailing .a() call ends
            // the chain, and its result is stored in fragmentInjectorFactoriesProvider.
            fragmentInjectorFactoriesProvider = a.b.g.a(101).a(CheckServerActivity.class, AppComponent.this.checkServerProvider).a(IntroduceActivity.class, AppComponent.this.introduceProvider)
                    .a(NLoginActivity.class, AppComponent.this.nLoginProvider).a(BindMotpActivity.class, AppComponent.this.bindMotpProvider)
                    .a(RegisterFinishedActivity.class, AppComponent.this.registerFinishedProvider).a(PayPasswordSettingActivity.class, AppComponent.this.payPasswordSettingProvider)
                    .a(NLogin2Activity.class, AppComponent.this.nLogin2Provider).a(MotpActivity.class, AppComponent.this.motpProvider)
                    .a(VerifyCreditCardActivity.class, AppComponent.this.verifyCreditCardProvider).a(VerifyCreditCard2Activity.class, AppComponent.this.verifyCreditCard2Provider)
                    .a(MustChangePwdActivity.class, AppComponent.this.mustChangePwdProvider).a(ClauseCheckActivity.class, AppComponent.this.clauseCheckProvider)
                    .a(RegisterMemberActivity.class, AppComponent.this.registerMemberProvider).a(VerifyMainActivity.class, AppComponent.this.verifyMainProvider)
                    .a(VerifyAddressActivity.class, AppComponent.this.verifyAddressProvider).a(VerifyIdentityActivity.class, AppComponent.this.verifyIdentityProvider)
                    .a(CheckFCMActivity.class, AppComponent.this.checkFcmProvider).a(MyFirebaseMessagingService.class, AppComponent.this.messagingServiceProvider)
                    .a(RevocationFCMIntentService.class, AppComponent.this.revocationFcmServiceProvider).a(UpdateSQLiteIntentService.class, AppComponent.this.updateSqliteServiceProvider)
                    .a(UpdateBalanceIntentService.class, AppComponent.this.updateBalanceServiceProvider).a(CooperativeStoresMainActivity.class, AppComponent.this.cooperativeStoresMainProvider)
                    .a(ExpensesRecordListActivity.class, AppComponent.this.expensesRecordListProvider).a(ExpensesRecordDetailActivity.class, AppComponent.this.expensesRecordDetailProvider)
                    .a(NewTaipeiPointActivity.class, AppComponent.this.newTaipeiPointProvider).a(CashExclusiveActivity.class, AppComponent.this.cashExclusiveProvider)
                    .a(CashExchangeActivity.class, AppComponent.this.cashExchangeProvider).a(CropMainActivity.class, AppComponent.this.cropMainProvider)
                    .a(NewTradeDetailActivity.class, AppComponent.this.newTradeDetailProvider).a(TradeHistoryActivity.class, AppComponent.this.tradeHistoryProvider)
                    .a(TradeInfoActivity.class, AppComponent.this.tradeInfoProvider).a(TradeRecordActivity.class, AppComponent.this.tradeRecordProvider)
                    .a(TradeDetailActivity.class, AppComponent.this.tradeDetailProvider).a(TradeOtherActivity.class, AppComponent.this.tradeOtherProvider)
                    .a(RefundMainActivity.class, AppComponent.this.refundMainProvider).a(NewTradeSearchActivity.class, AppComponent.this.newTradeSearchProvider)
                    .a(TradeMerchantArgueActivity.class, AppComponent.this.tradeMerchantArgueProvider).a(TradeMerchantRefundActivity.class, AppComponent.this.tradeMerchantRefundProvider)
                    .a(AccountLimitActivity.class, AppComponent.this.accountLimitProvider).a(NMemberMessageActivity.class, AppComponent.this.nMemberMessageProvider)
                    .a(OfficialMessageActivity.class, AppComponent.this.officialMessageProvider).a(HomeActivity.class, AppComponent.this.homeProvider)
                    .a(NewDepositMainActivity.class, AppComponent.this.newDepositMainProvider).a(NewDepositNotPayActivity.class, AppComponent.this.newDepositNotPayProvider)
                    .a(PaymentGoWebViewActivity.class, AppComponent.this.paymentGoWebViewProvider).a(ConsumerMainActivity.class, AppComponent.this.consumerMainProvider)
                    .a(TransferMainActivity.class, AppComponent.this.transferMainProvider).a(TransferPaymentActivity.class, AppComponent.this.transferPaymentProvider)
                    .a(TransferCheckActivity.class, AppComponent.this.transferCheckProvider).a(ScannerActivity.class, AppComponent.this.scannerProvider)
                    .a(WithdrawMainActivity.class, AppComponent.this.withdrawMainProvider).a(WithdrawSetActivity.class, AppComponent.this.withdrawSetProvider)
                    .a(CashMainActivity.class, AppComponent.this.cashMainProvider).a(MyCardPaymentCheckActivity.class, AppComponent.this.myCardPaymentCheckProvider)
                    .a(LoveCodeActivity.class, AppComponent.this.loveCodeProvider).a(InvoiceMainActivity.class, AppComponent.this.invoiceMainProvider)
                    .a(MyCardListActivity.class, AppComponent.this.myCardListProvider).a(MyCardInfoActivity.class, AppComponent.this.myCardInfoProvider)
                    .a(MyCardPaymentActivity.class, AppComponent.this.myCardPaymentProvider).a(MyCardStoreActivity.class, AppComponent.this.myCardStoreProvider)
                    .a(MyCardMainActivity.class, AppComponent.this.myCardMainProvider).a(PaytaxCreditCardActivity.class, AppComponent.this.paytaxCreditCardProvider)
                    .a(PaytaxCheckActivity.class, AppComponent.this.paytaxCheckProvider).a(PaytaxComplexActivity.class, AppComponent.this.paytaxComplexProvider)
                    .a(PaytaxInputBankActivity.class, AppComponent.this.paytaxInputBankProvider).a(PaytaxInputCardActivity.class, AppComponent.this.paytaxInputCardProvider)
                    .a(PaytaxInputTaxActivity.class, AppComponent.this.paytaxInputTaxProvider).a(PaytaxResultActivity.class, AppComponent.this.paytaxResultProvider)
                    .a(PaytaxMainActivity.class, AppComponent.this.paytaxMainProvider).a(PaytaxScanActivity.class, AppComponent.this.paytaxScanProvider)
                    .a(FriendListActivity.class, AppComponent.this.friendListProvider).a(MemberSearchResultActivity.class, AppComponent.this.memberSearchResultProvider)
                    .a(MemberSearchActivity.class, AppComponent.this.memberSearchProvider).a(FriendSettingActivity.class, AppComponent.this.friendSettingProvider)
                    .a(MemberManagerActivity.class, AppComponent.this.memberManagerProvider).a(IncomeAndExpenditureActivity.class, AppComponent.this.incomeAndExpenditureProvider)
                    .a(MemberInfoActivity.class, AppComponent.this.memberInfoProvider).a(BankSettingActivity.class, AppComponent.this.bankSettingProvider)
                    .a(SettingMainActivity.class, AppComponent.this.settingMainProvider).a(SettingCreditCardsActivity.class, AppComponent.this.settingCreditCardsProvider)
                    .a(BindBankAccActivity.class, AppComponent.this.bindBankAccProvider).a(AccountSecurityActivity.class, AppComponent.this.accountSecurityProvider)
                    .a(ResetPwdActivity.class, AppComponent.this.resetPwdProvider).a(QuestionActivity.class, AppComponent.this.questionProvider)
                    .a(AboutMainActivity.class, AppComponent.this.aboutMainProvider).a(PayCheckActivity.class, AppComponent.this.payCheckProvider)
                    .a(MPGWebViewActivity.class, AppComponent.this.mpgWebViewProvider).a(UnbindAccountActivity.class, AppComponent.this.unbindAccountProvider)
                    .a(PaymentMainActivity.class, AppComponent.this.paymentMainProvider).a(PaymentCheckActivity.class, AppComponent.this.paymentCheckProvider)
                    .a(ToMerchant2Activity.class, AppComponent.this.toMerchant2Provider).a(ToMerchantResultActivity.class, AppComponent.this.toMerchantResultProvider)
                    .a(OnlineToMerchantActivity.class, AppComponent.this.onlineToMerchantProvider).a(OnlineToMerchantResultActivity.class, AppComponent.this.onlineToMerchantResultProvider)
                    .a(GesturePwdActivity.class, AppComponent.this.gesturePwdProvider).a(OnlinePaymentActivity.class, AppComponent.this.onlinePaymentProvider)
                    .a(PaymentActivity.class, AppComponent.this.paymentProvider).a(O2OWebViewActivity.class, AppComponent.this.o2oWebViewProvider)
                    .a(VerifyFragment.class, verifyFragmentBuilderProvider).a(VerifySmsFragment.class, verifySmsFragmentBuilderProvider)
                    .a(EmailCheckFragment.class, emailCheckFragmentBuilderProvider).a();
            // Combines the class-keyed table with the value of a.b.f_2.a() into the dispatching
            // fragment injector provider. It must come after the table and before the three
            // fragment providers below, which all take it.
            dispatchingFragmentInjectorProvider = a.a.f_2.b(fragmentInjectorFactoriesProvider, a.b.f_2.a());
            // The verify fragment provider takes the main verify presenter and the dispatching
            // injector, so that fragment uses the presenter built from the token-derived data and
            // the screen's verify type.
            verifyFragmentProvider = a.b.b_2.a(VerifyFragmentFactory.create(verifyPresenterProvider, dispatchingFragmentInjectorProvider));
            // The email-check presenter uses a separate factory. Its inputs are the outer
            // PaymentApi provider, the instances returned by VerifyServiceFactory.getInstance()
            // and StepCountFactory.getInstance(), the verify type and the verify data. It
            // therefore shares the data and type providers with the main presenter.
            emailCheckPresenterFactory = VerifyPresenterFactory.create(AppComponent.this.moduleProvider, VerifyServiceFactory.getInstance(), verifyTypeProvider,
                    StepCountFactory.getInstance(), verifyDataProvider);
            // Wrapped separately from its factory, as with the main presenter; the email-check
            // fragment provider takes this wrapped provider.
            emailCheckPresenterProvider = a.b.b_2.a(emailCheckPresenterFactory);
            // The email-check fragment is built through VerifyViewProvider from its own presenter
            // and the dispatching injector shared with the other two fragments.
            emailCheckFragmentProvider = a.b.b_2.a(VerifyViewProvider.create(emailCheckPresenterProvider, dispatchingFragmentInjectorProvider));
            // The SMS presenter gets the same inputs as the email-check presenter except the
            // verify type, which this factory does not receive.
            smsPresenterFactory = PresenterFactory.create(AppComponent.this.moduleProvider, VerifyServiceFactory.getInstance(),
                    StepCountFactory.getInstance(), verifyDataProvider);
            // Wrapped like the other presenters; the SMS fragment provider below takes this
            // wrapped provider, not smsPresenterFactory.
            smsPresenterProvider = a.b.b_2.a(smsPresenterFactory);
            // Built last because it needs both smsPresenterProvider and the dispatching injector,
            // which are only assigned above.
            verifySmsFragmentProvider = a.b.b_2.a(ViewFactory.create(smsPresenterProvider, dispatchingFragmentInjectorProvider));
        }

        /**
         * Calls a.a.f_2.a afresh on each call with the result of injectorFactoryMap(), instead of
         * reading dispatchingFragmentInjectorProvider.
         */
        private a.a.e_2<androidx.fragment.app.Fragment> fragmentInjector() {
            // The second argument is Collections.emptyMap(), an immutable empty map, so that
            // argument carries no entries.
            return a.a.f_2.a(injectorFactoryMap(), Collections.emptyMap());
        }
    }
}
