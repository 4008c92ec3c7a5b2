/*
 * Builds and injects the object graph for the income-and-expenditure screen and its two fragments.
 * AppComponent holds one builder-source field per screen, plus the shared UserData and PaymentApi
 * sources, and its inner IncomeExpenditureSubcomponent reads all of them through
 * AppComponent.this. Building the subcomponent runs initialize, which sets up the fragment builder
 * sources and the two presenter sources from the outer UserData and PaymentApi fields. Injecting
 * the activity creates a BalanceFragment and a ReceiveFragment and gives each a presenter and a
 * child injector built from a class-keyed map. It then hands both fragments, the UserData and that
 * injector to the activity. The same fragment classes can also be injected later through the map's
 * own entries, which run the same setter steps.
 */
package com.cytaro.cytaro_app;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.balance.BalanceFragmentInjector;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureActivity;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureFieldInjector;
import com.cytaro.cytaro_app.account.balance.deposit.BalanceContract;
import com.cytaro.cytaro_app.account.balance.injection.BalanceFragment;
import com.cytaro.cytaro_app.account.balance.deposit.BalanceFragmentBuilderModule;
import com.cytaro.cytaro_app.account.balance.injection.BalanceFragmentFactory;
import com.cytaro.cytaro_app.account.balance.injection.BalanceFragmentModule;
import com.cytaro.cytaro_app.account.balance.injection.DepositBalancePresenterFactory;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveContract;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragment;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragmentFactory;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragmentInjector;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragmentModule;
import com.cytaro.cytaro_app.account.balance.receive.ReceivePresenterFactory;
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

import java.util.Collections;
import java.util.Map;

/**
 * Each per-screen field below has a type whose type argument is that screen's subcomponent
 * Builder. activityInjectorMap pairs every one of them with its activity class, so a screen whose
 * field is left unset has no usable entry in that map.
 */
public final class AppComponent implements AppComponent2 {

    /**
     * This field and every other screen field down to o2oWebViewProvider is read in
     * activityInjectorMap under the matching activity class. Renaming or retyping one means
     * changing that map entry too.
     */
    private javax.a.a_2<NewDepositMainActivityModule.ActivitySubcomponent.Builder> newDepositMainProvider;

    private javax.a.a_2<NewDepositNotPayActivityModule.ActivitySubcomponent.Builder> newDepositNotPayProvider;

    private javax.a.a_2<PaymentGoWebViewActivityModule.ActivitySubcomponent.Builder> paymentGoWebViewProvider;

    private javax.a.a_2<TradeHistoryActivityModule.ActivitySubcomponent.Builder> tradeHistoryProvider;

    private javax.a.a_2<TradeInfoActivityModule.ActivitySubcomponent.Builder> tradeInfoProvider;

    private javax.a.a_2<TradeMerchantArgueActivityModule.ActivitySubcomponent.Builder> tradeMerchantArgueProvider;

    private javax.a.a_2<TradeMerchantRefundActivityModule.ActivitySubcomponent.Builder> tradeMerchantRefundProvider;

    private javax.a.a_2<TradeOtherActivityModule.ActivitySubcomponent.Builder> tradeOtherProvider;

    private javax.a.a_2<TradeRecordActivityModule.ActivitySubcomponent.Builder> tradeRecordProvider;

    private javax.a.a_2<TransferMainActivityModule.ActivitySubcomponent.Builder> transferMainProvider;

    private javax.a.a_2<ExpensesRecordDetailActivityModule.ActivitySubcomponent.Builder> expensesRecordDetailProvider;

    private javax.a.a_2<NewTaipeiPointActivityModule.ActivitySubcomponent.Builder> newTaipeiPointProvider;

    private javax.a.a_2<CashExclusiveActivityModule.ActivitySubcomponent.Builder> cashExclusiveProvider;

    private javax.a.a_2<CashExchangeActivityModule.ActivitySubcomponent.Builder> cashExchangeProvider;

    private javax.a.a_2<CropMainActivityModule.ActivitySubcomponent.Builder> cropMainProvider;

    private javax.a.a_2<NewTradeDetailActivityModule.ActivitySubcomponent.Builder> newTradeDetailProvider;

    private javax.a.a_2<TradeDetailActivityModule.ActivitySubcomponent.Builder> tradeDetailProvider;

    private javax.a.a_2<RefundMainActivityModule.ActivitySubcomponent.Builder> refundMainProvider;

    private javax.a.a_2<NewTradeSearchActivityModule.ActivitySubcomponent.Builder> newTradeSearchProvider;

    private javax.a.a_2<AccountLimitActivityModule.ActivitySubcomponent.Builder> accountLimitProvider;

    private javax.a.a_2<NMemberMessageActivityModule.ActivitySubcomponent.Builder> nMemberMessageProvider;

    private javax.a.a_2<OfficialMessageActivityModule.ActivitySubcomponent.Builder> officialMessageProvider;

    private javax.a.a_2<HomeActivityModule.ActivitySubcomponent.Builder> homeProvider;

    private javax.a.a_2<ConsumerMainActivityModule.ActivitySubcomponent.Builder> consumerMainProvider;

    private javax.a.a_2<TransferPaymentActivityModule.ActivitySubcomponent.Builder> transferPaymentProvider;

    private javax.a.a_2<TransferCheckActivityModule.ActivitySubcomponent.Builder> transferCheckProvider;

    /**
     * Besides its map entry, this field is the source whose Builder type matches the
     * IncomeExpenditureSubcomponent defined further down.
     */
    private javax.a.a_2<IncomeAndExpenditureActivityModule.ActivitySubcomponent.Builder> incomeAndExpenditureProvider;

    private javax.a.a_2<MemberInfoActivityModule.ActivitySubcomponent.Builder> memberInfoProvider;

    private javax.a.a_2<BankSettingActivityModule.ActivitySubcomponent.Builder> bankSettingProvider;

    private javax.a.a_2<SettingMainActivityModule.ActivitySubcomponent.Builder> settingMainProvider;

    private javax.a.a_2<SettingCreditCardsActivityModule.ActivitySubcomponent.Builder> settingCreditCardsProvider;

    private javax.a.a_2<BindBankAccActivityModule.ActivitySubcomponent.Builder> bindBankAccProvider;

    private javax.a.a_2<AccountSecurityActivityModule.ActivitySubcomponent.Builder> accountSecurityProvider;

    private javax.a.a_2<ResetPwdActivityModule.ActivitySubcomponent.Builder> resetPwdProvider;

    private javax.a.a_2<QuestionActivityModule.ActivitySubcomponent.Builder> questionProvider;

    private javax.a.a_2<AboutMainActivityModule.ActivitySubcomponent.Builder> aboutMainProvider;

    private javax.a.a_2<PayCheckActivityModule.ActivitySubcomponent.Builder> payCheckProvider;

    private javax.a.a_2<UnbindAccountActivityModule.ActivitySubcomponent.Builder> unbindAccountProvider;

    private javax.a.a_2<MPGWebViewActivityModule.ActivitySubcomponent.Builder> mpgWebViewProvider;

    private javax.a.a_2<PaymentMainActivityModule.ActivitySubcomponent.Builder> paymentMainProvider;

    private javax.a.a_2<PaymentCheckActivityModule.ActivitySubcomponent.Builder> paymentCheckProvider;

    private javax.a.a_2<ToMerchant2ActivityModule.ActivitySubcomponent.Builder> toMerchant2Provider;

    private javax.a.a_2<ToMerchantResultActivityModule.ActivitySubcomponent.Builder> toMerchantResultProvider;

    private javax.a.a_2<OnlineToMerchantActivityModule.ActivitySubcomponent.Builder> onlineToMerchantProvider;

    private javax.a.a_2<OnlineToMerchantResultActivityModule.ActivitySubcomponent.Builder> onlineToMerchantResultProvider;

    private javax.a.a_2<GesturePwdActivityModule.ActivitySubcomponent.Builder> gesturePwdProvider;

    private javax.a.a_2<OnlinePaymentActivityModule.ActivitySubcomponent.Builder> onlinePaymentProvider;

    private javax.a.a_2<PaymentActivityModule.ActivitySubcomponent.Builder> paymentProvider;

    private javax.a.a_2<O2OWebViewActivityModule.ActivitySubcomponent.Builder> o2oWebViewProvider;

    /**
     * Shared UserData source, read three ways: both presenter factories receive it in initialize,
     * and injectIncomeAndExpenditureActivity calls b() on it once per activity injection.
     */
    private javax.a.a_2<UserData> objectsProvider;

    /**
     * Shared PaymentApi source, passed together with objectsProvider to both
     * DepositBalancePresenterFactory.create and ReceivePresenterFactory.create.
     */
    private javax.a.a_2<PaymentApi> moduleProvider;

    /**
     * Inner (non-static) class, so every reference to AppComponent.this fields is resolved against
     * the enclosing component. Its fields are set once in initialize and then only read by the
     * inject methods and by the nested fragment subcomponents.
     */
    private final class IncomeExpenditureSubcomponent implements IncomeAndExpenditureActivityModule.ActivitySubcomponent {
        /**
         * Source of BalanceFragment subcomponent builders, registered in activityInjectorMap under
         * BalanceFragment.class.
         */
        private javax.a.a_2<BalanceFragmentBuilderModule.BalanceFragmentSubcomponent.Builder> balanceAProvider;

        /**
         * Source of ReceiveFragment subcomponent builders, registered in activityInjectorMap under
         * ReceiveFragment.class.
         */
        private javax.a.a_2<ReceiveFragmentModule.ReceiveFragmentSubcomponent.Builder> balanceBProvider;

        /**
         * Presenter factory for BalanceFragment, kept so the wrapped source in
         * balanceAInjectorProvider can be built from it.
         */
        private DepositBalancePresenterFactory balanceAModule;

        /**
         * Every BalanceFragment injection takes its presenter from b() on this field, both on the
         * direct path and on the map path.
         */
        private javax.a.a_2<BalanceContract.Presenter> balanceAInjectorProvider;

        private ReceivePresenterFactory balanceBModule;

        /**
         * Every ReceiveFragment injection takes its presenter from b() on this field, both on the
         * direct path and on the map path.
         */
        private javax.a.a_2<ReceiveContract.Presenter> balanceBInjectorProvider;

        /**
         * All setup happens here at construction, so the fragment sources and presenter sources
         * are in place before a(...) or any map lookup can run.
         */
        private IncomeExpenditureSubcomponent(IncomeAndExpenditureSubcomponentBuilder incomeAndExpenditureSubcomponentBuilder) {
            initialize(incomeAndExpenditureSubcomponentBuilder);
        }

        /**
         * The builder argument is not read, so nothing from it reaches the fields. The order
         * matters: each presenter factory must exist before the line that wraps it. The outer
         * objectsProvider and moduleProvider are read at this moment, so they must already be
         * assigned when the subcomponent is built.
         */
        private void initialize(final IncomeAndExpenditureSubcomponentBuilder builder) {
            // b() returns a new BalanceASubcomponentBuilder on every call, so no fragment
            // reference carries over from one injection to the next.
            this.balanceAProvider = new javax.a.a_2<BalanceFragmentBuilderModule.BalanceFragmentSubcomponent.Builder>() {
                @Override
                public BalanceFragmentBuilderModule.BalanceFragmentSubcomponent.Builder b() {
                    return new BalanceASubcomponentBuilder();
                }
            };
            // Same pattern as balanceAProvider: every b() call yields a new
            // BalanceBSubcomponentBuilder for one ReceiveFragment.
            this.balanceBProvider = new javax.a.a_2<ReceiveFragmentModule.ReceiveFragmentSubcomponent.Builder>() {
                @Override
                public ReceiveFragmentModule.ReceiveFragmentSubcomponent.Builder b() {
                    return new BalanceBSubcomponentBuilder();
                }
            };
            // Captures the current outer UserData and PaymentApi sources in the BalanceFragment
            // presenter factory.
            this.balanceAModule = DepositBalancePresenterFactory.create(AppComponent.this.objectsProvider, AppComponent.this.moduleProvider);
            // Wraps the factory with a.b.b_2.a, and all BalanceFragment presenter requests go
            // through the result. Replacing this with balanceAModule directly would change what
            // b() hands out.
            balanceAInjectorProvider = a.b.b_2.a(balanceAModule);
            // Same construction as the BalanceFragment presenter, using ReceivePresenterFactory
            // with the same two outer sources.
            this.balanceBModule = ReceivePresenterFactory.create(AppComponent.this.objectsProvider, AppComponent.this.moduleProvider);
            // Wrapped the same way as balanceAInjectorProvider. ReceiveFragment injections read
            // only this field.
            balanceBInjectorProvider = a.b.b_2.a(balanceBModule);
        }

        /**
         * Entry point for injecting an IncomeAndExpenditureActivity. It delegates to the private
         * method and discards its returned instance.
         */
        @Override
        public void a(IncomeAndExpenditureActivity incomeAndExpenditureActivity) {
            injectIncomeAndExpenditureActivity(incomeAndExpenditureActivity);
        }

        /**
         * Called fresh on every fragment or activity injection. It passes activityInjectorMap
         * together with an empty second map to a.a.f_2.a, so the value each caller receives is
         * built from the current contents of the class-keyed map.
         */
        private a.a.e_2<androidx.fragment.app.Fragment> dispatchingFragmentInjector() {
            return a.a.f_2.a(activityInjectorMap(), Collections.emptyMap());
        }

        // Injector factories of the whole app plus the two fragments of this screen.
        private Map<Class<?>, javax.a.a_2<a.a.b_2.b_3<?>>> activityInjectorMap() {
            // Keys are activity and service classes taken from AppComponent.this, followed by the
            // two fragment classes served by this subcomponent's own builder sources. Each value
            // is cast to the raw type so that sources with different Builder types fit one map
            // value type. The final a() call ends the chain. The chain runs again on every call,
            // so adding a screen here affects every injector handed out afterwards.
            return a.b.e_2.<Class<?>, javax.a.a_2<a.a.b_2.b_3<?>>>a(100)
                    .a(CheckServerActivity.class, (javax.a.a_2) AppComponent.this.chatManagerProvider)
                    .a(IntroduceActivity.class, (javax.a.a_2) AppComponent.this.accountSecurityBuilderProvider)
                    .a(NLoginActivity.class, (javax.a.a_2) AppComponent.this.bankSettingBuilderProvider)
                    .a(BindMotpActivity.class, (javax.a.a_2) AppComponent.this.bindMotp)
                    .a(RegisterFinishedActivity.class, (javax.a.a_2) AppComponent.this.authProvider)
                    .a(PayPasswordSettingActivity.class, (javax.a.a_2) AppComponent.this.payPasswordSettingProvider)
                    .a(NLogin2Activity.class, (javax.a.a_2) AppComponent.this.nLogin2Provider)
                    .a(MotpActivity.class, (javax.a.a_2) AppComponent.this.motpProvider)
                    .a(VerifyCreditCardActivity.class, (javax.a.a_2) AppComponent.this.accountProvider)
                    .a(VerifyCreditCard2Activity.class, (javax.a.a_2) AppComponent.this.fragmentProvider)
                    .a(MustChangePwdActivity.class, (javax.a.a_2) AppComponent.this.mustChangeBuilderProvider)
                    .a(ClauseCheckActivity.class, (javax.a.a_2) AppComponent.this.clauseCheckBuilderProvider)
                    .a(RegisterMemberActivity.class, (javax.a.a_2) AppComponent.this.localeProvider)
                    .a(VerifyMainActivity.class, (javax.a.a_2) AppComponent.this.themeProvider)
                    .a(VerifyAddressActivity.class, (javax.a.a_2) AppComponent.this.cashMainBuilderProvider)
                    .a(VerifyIdentityActivity.class, (javax.a.a_2) AppComponent.this.assetProvider)
                    .a(CheckFCMActivity.class, (javax.a.a_2) AppComponent.this.checkFcmBuilderProvider)
                    .a(MyFirebaseMessagingService.class, (javax.a.a_2) AppComponent.this.accountBuilderProvider)
                    .a(RevocationFCMIntentService.class, (javax.a.a_2) AppComponent.this.chatRepositoryProvider)
                    .a(UpdateSQLiteIntentService.class, (javax.a.a_2) AppComponent.this.balanceRepositoryProvider)
                    .a(UpdateBalanceIntentService.class, (javax.a.a_2) AppComponent.this.ledgerRepositoryProvider)
                    .a(CooperativeStoresMainActivity.class, (javax.a.a_2) AppComponent.this.cooperativeStoresMainProvider)
                    .a(ExpensesRecordListActivity.class, (javax.a.a_2) AppComponent.this.expensesRecordListProvider)
                    .a(ExpensesRecordDetailActivity.class, (javax.a.a_2) AppComponent.this.expensesRecordDetailProvider)
                    .a(NewTaipeiPointActivity.class, (javax.a.a_2) AppComponent.this.newTaipeiPointProvider)
                    .a(CashExclusiveActivity.class, (javax.a.a_2) AppComponent.this.cashExclusiveProvider)
                    .a(CashExchangeActivity.class, (javax.a.a_2) AppComponent.this.cashExchangeProvider)
                    .a(CropMainActivity.class, (javax.a.a_2) AppComponent.this.cropMainProvider)
                    .a(NewTradeDetailActivity.class, (javax.a.a_2) AppComponent.this.newTradeDetailProvider)
                    .a(TradeHistoryActivity.class, (javax.a.a_2) AppComponent.this.tradeHistoryProvider)
                    .a(TradeInfoActivity.class, (javax.a.a_2) AppComponent.this.tradeInfoProvider)
                    .a(TradeRecordActivity.class, (javax.a.a_2) AppComponent.this.tradeRecordProvider)
                    .a(TradeDetailActivity.class, (javax.a.a_2) AppComponent.this.tradeDetailProvider)
                    .a(TradeOtherActivity.class, (javax.a.a_2) AppComponent.this.tradeOtherProvider)
                    .a(RefundMainActivity.class, (javax.a.a_2) AppComponent.this.refundMainProvider)
                    .a(NewTradeSearchActivity.class, (javax.a.a_2) AppComponent.this.newTradeSearchProvider)
                    .a(TradeMerchantArgueActivity.class, (javax.a.a_2) AppComponent.this.tradeMerchantArgueProvider)
                    .a(TradeMerchantRefundActivity.class, (javax.a.a_2) AppComponent.this.tradeMerchantRefundProvider)
                    .a(AccountLimitActivity.class, (javax.a.a_2) AppComponent.this.accountLimitProvider)
                    .a(NMemberMessageActivity.class, (javax.a.a_2) AppComponent.this.nMemberMessageProvider)
                    .a(OfficialMessageActivity.class, (javax.a.a_2) AppComponent.this.officialMessageProvider)
                    .a(HomeActivity.class, (javax.a.a_2) AppComponent.this.homeProvider)
                    .a(NewDepositMainActivity.class, (javax.a.a_2) AppComponent.this.newDepositMainProvider)
                    .a(NewDepositNotPayActivity.class, (javax.a.a_2) AppComponent.this.newDepositNotPayProvider)
                    .a(PaymentGoWebViewActivity.class, (javax.a.a_2) AppComponent.this.paymentGoWebViewProvider)
                    .a(ConsumerMainActivity.class, (javax.a.a_2) AppComponent.this.consumerMainProvider)
                    .a(TransferMainActivity.class, (javax.a.a_2) AppComponent.this.transferMainProvider)
                    .a(TransferPaymentActivity.class, (javax.a.a_2) AppComponent.this.transferPaymentProvider)
                    .a(TransferCheckActivity.class, (javax.a.a_2) AppComponent.this.transferCheckProvider)
                    .a(ScannerActivity.class, (javax.a.a_2) AppComponent.this.scannerProvider)
                    .a(WithdrawMainActivity.class, (javax.a.a_2) AppComponent.this.loginSubcomponentProvider)
                    .a(WithdrawSetActivity.class, (javax.a.a_2) AppComponent.this.schedulerProvider)
                    .a(CashMainActivity.class, (javax.a.a_2) AppComponent.this.cashMainProvider)
                    .a(MyCardPaymentCheckActivity.class, (javax.a.a_2) AppComponent.this.groupBuilderProvider)
                    .a(LoveCodeActivity.class, (javax.a.a_2) AppComponent.this.loveCodeProvider)
                    .a(InvoiceMainActivity.class, (javax.a.a_2) AppComponent.this.invoiceMainProvider)
                    .a(MyCardListActivity.class, (javax.a.a_2) AppComponent.this.filterBuilderProvider)
                    .a(MyCardInfoActivity.class, (javax.a.a_2) AppComponent.this.myCardInfoProvider)
                    .a(MyCardPaymentActivity.class, (javax.a.a_2) AppComponent.this.myCardPaymentProvider)
                    .a(MyCardStoreActivity.class, (javax.a.a_2) AppComponent.this.dialogBuilderProvider)
                    .a(MyCardMainActivity.class, (javax.a.a_2) AppComponent.this.imageBuilderProvider)
                    .a(PaytaxCreditCardActivity.class, (javax.a.a_2) AppComponent.this.memberManagerBuilderProvider)
                    .a(PaytaxCheckActivity.class, (javax.a.a_2) AppComponent.this.audioBuilderProvider)
                    .a(PaytaxComplexActivity.class, (javax.a.a_2) AppComponent.this.cacheProvider)
                    .a(PaytaxInputBankActivity.class, (javax.a.a_2) AppComponent.this.linkBuilderProvider)
                    .a(PaytaxInputCardActivity.class, (javax.a.a_2) AppComponent.this.paytaxInputCardProvider)
                    .a(PaytaxInputTaxActivity.class, (javax.a.a_2) AppComponent.this.memberSearchBuilderProvider)
                    .a(PaytaxResultActivity.class, (javax.a.a_2) AppComponent.this.paytaxResultProvider)
                    .a(PaytaxMainActivity.class, (javax.a.a_2) AppComponent.this.pagerBuilderProvider)
                    .a(PaytaxScanActivity.class, (javax.a.a_2) AppComponent.this.cfBuilderProvider)
                    .a(FriendListActivity.class, (javax.a.a_2) AppComponent.this.expensesListSubcomponentProvider)
                    .a(MemberSearchResultActivity.class, (javax.a.a_2) AppComponent.this.aboutMainBuilderProvider)
                    .a(MemberSearchActivity.class, (javax.a.a_2) AppComponent.this.incomeSubcomponentProvider)
                    .a(FriendSettingActivity.class, (javax.a.a_2) AppComponent.this.friendSettingProvider)
                    .a(MemberManagerActivity.class, (javax.a.a_2) AppComponent.this.memberManagerProvider)
                    .a(IncomeAndExpenditureActivity.class, (javax.a.a_2) AppComponent.this.incomeAndExpenditureProvider)
                    .a(MemberInfoActivity.class, (javax.a.a_2) AppComponent.this.memberInfoProvider)
                    .a(BankSettingActivity.class, (javax.a.a_2) AppComponent.this.bankSettingProvider)
                    .a(SettingMainActivity.class, (javax.a.a_2) AppComponent.this.settingMainProvider)
                    .a(SettingCreditCardsActivity.class, (javax.a.a_2) AppComponent.this.settingCreditCardsProvider)
                    .a(BindBankAccActivity.class, (javax.a.a_2) AppComponent.this.bindBankAccProvider)
                    .a(AccountSecurityActivity.class, (javax.a.a_2) AppComponent.this.accountSecurityProvider)
                    .a(ResetPwdActivity.class, (javax.a.a_2) AppComponent.this.resetPwdProvider)
                    .a(QuestionActivity.class, (javax.a.a_2) AppComponent.this.questionProvider)
                    .a(AboutMainActivity.class, (javax.a.a_2) AppComponent.this.aboutMainProvider)
                    .a(PayCheckActivity.class, (javax.a.a_2) AppComponent.this.payCheckProvider)
                    .a(MPGWebViewActivity.class, (javax.a.a_2) AppComponent.this.mpgWebViewProvider)
                    .a(UnbindAccountActivity.class, (javax.a.a_2) AppComponent.this.unbindAccountProvider)
                    .a(PaymentMainActivity.class, (javax.a.a_2) AppComponent.this.paymentMainProvider)
                    .a(PaymentCheckActivity.class, (javax.a.a_2) AppComponent.this.paymentCheckProvider)
                    .a(ToMerchant2Activity.class, (javax.a.a_2) AppComponent.this.toMerchant2Provider)
                    .a(ToMerchantResultActivity.class, (javax.a.a_2) AppComponent.this.toMerchantResultProvider)
                    .a(OnlineToMerchantActivity.class, (javax.a.a_2) AppComponent.this.onlineToMerchantProvider)
                    .a(OnlineToMerchantResultActivity.class, (javax.a.a_2) AppComponent.this.onlineToMerchantResultProvider)
                    .a(GesturePwdActivity.class, (javax.a.a_2) AppComponent.this.gesturePwdProvider)
                    .a(OnlinePaymentActivity.class, (javax.a.a_2) AppComponent.this.onlinePaymentProvider)
                    .a(PaymentActivity.class, (javax.a.a_2) AppComponent.this.paymentProvider)
                    .a(O2OWebViewActivity.class, (javax.a.a_2) AppComponent.this.o2oWebViewProvider)
                    .a(BalanceFragment.class, (javax.a.a_2) balanceAProvider)
                    .a(ReceiveFragment.class, (javax.a.a_2) balanceBProvider)
                    .a();
        }

        private IncomeAndExpenditureActivity injectIncomeAndExpenditureActivity(IncomeAndExpenditureActivity instance) {
            // The activity gets the BalanceFragment produced and injected by createBalanceA, not
            // one obtained through balanceAProvider.
            IncomeAndExpenditureFieldInjector.setBalanceFragment(instance, createBalanceA());
            // Likewise the ReceiveFragment comes from createBalanceB, built and injected here
            // rather than through balanceBProvider.
            IncomeAndExpenditureFieldInjector.setReceiveFragment(instance, createBalanceB());
            // Calls b() on the outer UserData source at injection time, so the activity gets
            // whatever that source returns at this moment.
            IncomeAndExpenditureFieldInjector.setUserData(instance, AppComponent.this.objectsProvider.b());
            // This injector is built from the map that holds the BalanceFragment and
            // ReceiveFragment entries. Fragment instances that are later injected through it
            // therefore go through the nested subcomponents below.
            IncomeAndExpenditureFieldInjector.setFragmentHolder(instance, dispatchingFragmentInjector());
            return instance;
        }

        /**
         * Takes the instance from BalanceFragmentFactory.newInstance() and runs the same two
         * setters that the map path uses.
         */
        private BalanceFragment createBalanceA() {
            return injectBalanceA(BalanceFragmentFactory.newInstance());
        }

        /**
         * Takes the instance from ReceiveFragmentFactory.newInstance() and injects it the same way
         * as the ReceiveFragment map path.
         */
        private ReceiveFragment createBalanceB() {
            return injectBalanceB(ReceiveFragmentFactory.newInstance());
        }

        /**
         * Sets the child injector before the presenter. BalanceASubcomponent.injectBalanceA
         * repeats these exact steps, so a change here must be mirrored there for both injection
         * paths to agree.
         */
        private BalanceFragment injectBalanceA(BalanceFragment instance) {
            BalanceFragmentInjector.setChildFragmentInjector(instance, dispatchingFragmentInjector());
            BalanceFragmentModule.setPresenter(instance, balanceAInjectorProvider.b());
            return instance;
        }

        /**
         * The child injector is set through BalanceFragmentInjector, the same helper the
         * BalanceFragment path uses, while the presenter goes through ReceiveFragmentInjector.
         * BalanceBSubcomponent.injectBalanceB repeats both steps.
         */
        private ReceiveFragment injectBalanceB(ReceiveFragment instance) {
            BalanceFragmentInjector.setChildFragmentInjector(instance, dispatchingFragmentInjector());
            ReceiveFragmentInjector.injectPresenter(instance, balanceBInjectorProvider.b());
            return instance;
        }

        /**
         * Builder reached through balanceAProvider. A caller first gives it the fragment through
         * a(...) and then calls b() to get the subcomponent that performs the injection.
         */
        private final class BalanceASubcomponentBuilder extends BalanceFragmentBuilderModule.BalanceFragmentSubcomponent.Builder {
            /**
             * Set only by a(BalanceFragment). It stays null until then, and createSubcomponent
             * passes it with BalanceFragment.class to a.b.i.a before building.
             */
            private BalanceFragment fragment;

            @Override
            public void a(BalanceFragment fragment) {
                // Stores the result of a.b.i.a applied to the incoming fragment rather than the
                // argument itself.
                this.fragment = a.b.i.a(fragment);
            }

            @Override
            public a.a.b_2 b() {
                // Returns the subcomponent as the a.a.b_2 type that the builder's contract
                // requires.
                return createSubcomponent();
            }

            public BalanceFragmentBuilderModule.BalanceFragmentSubcomponent createSubcomponent() {
                a.b.i.a(this.fragment, BalanceFragment.class);
                // The new subcomponent's constructor ignores this builder, so the stored fragment
                // is never passed on. The fragment to inject arrives again through
                // BalanceASubcomponent.a.
                return new BalanceASubcomponent(this);
            }
        }

        /**
         * Holds no state of its own. It reads balanceAInjectorProvider and
         * dispatchingFragmentInjector from the enclosing IncomeExpenditureSubcomponent, so it
         * shares that subcomponent's presenter source.
         */
        private final class BalanceASubcomponent implements BalanceFragmentBuilderModule.BalanceFragmentSubcomponent {
            /**
             * The builder argument is unused, and nothing is copied from it.
             */
            private BalanceASubcomponent(BalanceASubcomponentBuilder balanceASubcomponentBuilder) {
            }

            @Override
            public void a(BalanceFragment fragment) {
                // Injects the fragment handed in by the caller, which does not have to be the one
                // stored earlier in the builder.
                injectBalanceA(fragment);
            }

            /**
             * Same steps and order as the outer injectBalanceA: child injector first, then a
             * presenter from balanceAInjectorProvider.
             */
            private BalanceFragment injectBalanceA(BalanceFragment instance) {
                BalanceFragmentInjector.setChildFragmentInjector(instance, dispatchingFragmentInjector());
                BalanceFragmentModule.setPresenter(instance, balanceAInjectorProvider.b());
                return instance;
            }
        }

        /**
         * Builder reached through balanceBProvider. It follows the same call order as
         * BalanceASubcomponentBuilder: a(fragment) first, then b().
         */
        private final class BalanceBSubcomponentBuilder extends ReceiveFragmentModule.ReceiveFragmentSubcomponent.Builder {
            /**
             * Set only by a(ReceiveFragment). It is handed to a.a.b_2-returning code only
             * indirectly, through the a.b.i.a call in createSubcomponent.
             */
            private ReceiveFragment fragment;

            @Override
            public void a(ReceiveFragment fragment) {
                // Stores the result of a.b.i.a applied to the incoming ReceiveFragment.
                this.fragment = a.b.i.a(fragment);
            }

            @Override
            public a.a.b_2 b() {
                // Returns the built subcomponent under the a.a.b_2 type the builder's contract
                // declares.
                return createSubcomponent();
            }

            public ReceiveFragmentModule.ReceiveFragmentSubcomponent createSubcomponent() {
                a.b.i.a(this.fragment, ReceiveFragment.class);
                // As with the BalanceFragment builder, the constructor called here discards the
                // builder, so only the a.b.i.a call uses the stored fragment.
                return new BalanceBSubcomponent(this);
            }
        }

        /**
         * Stateless, like BalanceASubcomponent. Every injection reads balanceBInjectorProvider and
         * a freshly built injector from the enclosing subcomponent.
         */
        private final class BalanceBSubcomponent implements ReceiveFragmentModule.ReceiveFragmentSubcomponent {
            /**
             * The builder argument is unused.
             */
            private BalanceBSubcomponent(BalanceBSubcomponentBuilder balanceBSubcomponentBuilder) {
            }

            @Override
            public void a(ReceiveFragment fragment) {
                // Injects the ReceiveFragment passed in by the caller, using the steps below.
                injectBalanceB(fragment);
            }

            /**
             * Repeats the outer injectBalanceB: the child injector goes through
             * BalanceFragmentInjector and the presenter through ReceiveFragmentInjector. The two
             * copies must stay in step.
             */
            private ReceiveFragment injectBalanceB(ReceiveFragment instance) {
                BalanceFragmentInjector.setChildFragmentInjector(instance, dispatchingFragmentInjector());
                ReceiveFragmentInjector.injectPresenter(instance, balanceBInjectorProvider.b());
                return instance;
            }
        }
    }
}
