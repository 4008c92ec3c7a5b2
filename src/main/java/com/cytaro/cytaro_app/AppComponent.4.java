/*
 * Sets up dependency providers for the app's screens and services, and contains a nested
 * subcomponent that injects BankSettingActivity with its presenter, its fragment values and a
 * fragment injector. AppComponent keeps one Provider field per activity's subcomponent builder,
 * plus providers for UserData and PaymentApi. The nested subcomponent reads those fields when its
 * initialize method runs. It collects them into a chain keyed by class, derives bankRegistry from
 * that chain, creates the presenter provider, and builds two fragment providers from bankRegistry
 * and the presenter. Injection then goes through a(BankSettingActivity) for the activity and
 * through BankAccountInjector.a for AccountListFragment, and both read fields that only initialize
 * assigns.
 */
package com.cytaro.cytaro_app;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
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
import com.cytaro.cytaro_app.member_center.settings.bank.BankListFragmentModule;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSetFragmentModule;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingInjector;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingPresenterFactory;
import com.cytaro.cytaro_app.member_center.settings.bank.accountlist.AccountListFragment;
import com.cytaro.cytaro_app.member_center.settings.bank.accountlist.AccountListFragmentFactory;
import com.cytaro.cytaro_app.member_center.settings.bank.accountlist.AccountListFragmentInjector;
import com.cytaro.cytaro_app.member_center.settings.bank.account.view.AccountListDiFactory;
import com.cytaro.cytaro_app.member_center.settings.bank.account.view.BankAccountSettingFragment;
import javax.inject.Provider;

import java.util.Collections;

/**
 * The Provider fields below are read as values when BankSettingSubcomponent.initialize runs. A
 * field that is still null at that moment is stored as null in the registration chain or passed as
 * null to the presenter factory, and later assignments to the field do not reach those copies.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * Holds one field per activity: each holds a Provider for that activity's subcomponent
     * builder. Inside BankSettingSubcomponent these fields are only read as the value half of a
     * class and provider pair in the registration chain.
     */
    private Provider<ExpensesRecordDetailActivityModule.Subcomponent.Builder> expensesRecordDetailProvider;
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
    private Provider<HomeActivityModule.Subcomponent.Builder> homeProvider;
    private Provider<NewDepositMainActivityModule.Subcomponent.Builder> newDepositMainProvider;
    private Provider<NewDepositNotPayActivityModule.Subcomponent.Builder> newDepositNotPayProvider;
    private Provider<PaymentGoWebViewActivityModule.Subcomponent.Builder> paymentGoWebViewProvider;
    private Provider<ConsumerMainActivityModule.Subcomponent.Builder> consumerMainProvider;
    private Provider<TransferMainActivityModule.Subcomponent.Builder> transferMainProvider;
    private Provider<TransferPaymentActivityModule.Subcomponent.Builder> transferPaymentProvider;
    private Provider<TransferCheckActivityModule.Subcomponent.Builder> transferCheckProvider;
    /**
     * Provides UserData and is passed as the last argument to BankSettingPresenterFactory.create,
     * so the bank settings presenter is built with it.
     */
    private Provider<UserData> objectsProvider;
    private Provider<IncomeAndExpenditureActivityModule.Subcomponent.Builder> incomeAndExpenditureProvider;
    private Provider<MemberInfoActivityModule.Subcomponent.Builder> memberInfoProvider;
    /**
     * Registered in the chain under BankSettingActivity.class. The chain built inside
     * BankSettingSubcomponent therefore also includes this activity's own subcomponent builder
     * provider.
     */
    private Provider<BankSettingActivityModule.Subcomponent.Builder> bankSettingProvider;
    private Provider<SettingMainActivityModule.Subcomponent.Builder> settingMainProvider;
    private Provider<SettingCreditCardsActivityModule.Subcomponent.Builder> settingCreditCardsProvider;
    private Provider<BindBankAccActivityModule.Subcomponent.Builder> bindBankAccProvider;
    private Provider<AccountSecurityActivityModule.Subcomponent.Builder> accountSecurityProvider;
    private Provider<ResetPwdActivityModule.Subcomponent.Builder> resetPwdProvider;
    private Provider<QuestionActivityModule.Subcomponent.Builder> questionProvider;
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
     * Provides PaymentApi and is the first argument to BankSettingPresenterFactory.create, ahead
     * of the API service, cache, account DAO and UserData providers.
     */
    private Provider<PaymentApi> moduleProvider;

    /**
     * Injects BankSettingActivity and the two fragments it hosts.
     */
    private final class BankSettingSubcomponent implements BankSettingActivityModule.Subcomponent {

        /**
         * Assigns every provider field this subcomponent uses, in dependency order. First come the
         * two fragment builder providers, then the class-keyed chain that refers to them, then
         * bankRegistry built from that chain, then the presenter provider, and last the two
         * fragment providers that need both bankRegistry and bankInfoProvider. Each step reads the
         * fields as they stand when it runs, so moving a step earlier would hand null to the steps
         * after it.
         */
        private void initialize(BankSettingSubcomponentBuilder builder) {
            // Anonymous Provider that builds a new BankSetFragmentSubcomponentBuilder on every
            // get, so callers never share a builder instance. Below, it is registered under
            // BankAccountSettingFragment.class.
            bankListProvider = new Provider<BankSetFragmentModule.BankSetFragmentSubcomponent.BankSetFragmentBuilder>() {
                @Override
                public BankSetFragmentModule.BankSetFragmentSubcomponent.BankSetFragmentBuilder get() {
                    // Returns a new instance each call, with no caching. Calling get twice yields
                    // two distinct builders.
                    return new BankSetFragmentSubcomponentBuilder();
                }
            };
            // Also returns a fresh builder per get, here a BankAccountSubcomponentBuilder, which
            // is the type BankAccountInjector's constructor accepts. It is registered below under
            // AccountListFragment.class.
            bankProvider = new Provider<BankListFragmentModule.BankListFragmentSubcomponent.BankListFragmentBuilder>() {
                @Override
                public BankListFragmentModule.BankListFragmentSubcomponent.BankListFragmentBuilder get() {
                    // Qualified through BankSettingSubcomponent because the builder class is
                    // nested in this subcomponent.
                    return new BankSettingSubcomponent.BankAccountSubcomponentBuilder();
                }
            };
            // Every activity injector of the app plus this activity's two fragment injectors
            bankMapProvider = a.b.g.a(100)
                    .a(CheckServerActivity.class, AppComponent.this.checkServerProvider)
                    .a(IntroduceActivity.class, AppComponent.this.introduceProvider)
                    .a(NLoginActivity.class, AppComponent.this.nLoginProvider)
                    .a(BindMotpActivity.class, AppComponent.this.bindMotpProvider)
                    .a(RegisterFinishedActivity.class, AppComponent.this.registerFinishedProvider)
                    .a(PayPasswordSettingActivity.class, AppComponent.this.payPasswordSettingProvider)
                    .a(NLogin2Activity.class, AppComponent.this.nLogin2Provider)
                    .a(MotpActivity.class, AppComponent.this.motpProvider)
                    .a(VerifyCreditCardActivity.class, AppComponent.this.verifyCreditCardProvider)
                    .a(VerifyCreditCard2Activity.class, AppComponent.this.verifyCreditCard2Provider)
                    .a(MustChangePwdActivity.class, AppComponent.this.mustChangePwdProvider)
                    .a(ClauseCheckActivity.class, AppComponent.this.clauseCheckProvider)
                    .a(RegisterMemberActivity.class, AppComponent.this.registerMemberProvider)
                    .a(VerifyMainActivity.class, AppComponent.this.verifyMainProvider)
                    .a(VerifyAddressActivity.class, AppComponent.this.verifyAddressProvider)
                    .a(VerifyIdentityActivity.class, AppComponent.this.verifyIdentityProvider)
                    .a(CheckFCMActivity.class, AppComponent.this.checkFcmProvider)
                    .a(MyFirebaseMessagingService.class, AppComponent.this.firebaseMessagingServiceProvider)
                    .a(RevocationFCMIntentService.class, AppComponent.this.revocationFcmIntentServiceProvider)
                    .a(UpdateSQLiteIntentService.class, AppComponent.this.updateSqliteIntentServiceProvider)
                    .a(UpdateBalanceIntentService.class, AppComponent.this.updateBalanceIntentServiceProvider)
                    .a(CooperativeStoresMainActivity.class, AppComponent.this.cooperativeStoresMainProvider)
                    .a(ExpensesRecordListActivity.class, AppComponent.this.expensesRecordListProvider)
                    .a(ExpensesRecordDetailActivity.class, AppComponent.this.expensesRecordDetailProvider)
                    .a(NewTaipeiPointActivity.class, AppComponent.this.newTaipeiPointProvider)
                    .a(CashExclusiveActivity.class, AppComponent.this.cashExclusiveProvider)
                    .a(CashExchangeActivity.class, AppComponent.this.cashExchangeProvider)
                    .a(CropMainActivity.class, AppComponent.this.cropMainProvider)
                    .a(NewTradeDetailActivity.class, AppComponent.this.newTradeDetailProvider)
                    .a(TradeHistoryActivity.class, AppComponent.this.tradeHistoryProvider)
                    .a(TradeInfoActivity.class, AppComponent.this.tradeInfoProvider)
                    .a(TradeRecordActivity.class, AppComponent.this.tradeRecordProvider)
                    .a(TradeDetailActivity.class, AppComponent.this.tradeDetailProvider)
                    .a(TradeOtherActivity.class, AppComponent.this.tradeOtherProvider)
                    .a(RefundMainActivity.class, AppComponent.this.refundMainProvider)
                    .a(NewTradeSearchActivity.class, AppComponent.this.newTradeSearchProvider)
                    .a(TradeMerchantArgueActivity.class, AppComponent.this.tradeMerchantArgueProvider)
                    .a(TradeMerchantRefundActivity.class, AppComponent.this.tradeMerchantRefundProvider)
                    .a(AccountLimitActivity.class, AppComponent.this.accountLimitProvider)
                    .a(NMemberMessageActivity.class, AppComponent.this.nMemberMessageProvider)
                    .a(OfficialMessageActivity.class, AppComponent.this.officialMessageProvider)
                    .a(HomeActivity.class, AppComponent.this.homeProvider)
                    .a(NewDepositMainActivity.class, AppComponent.this.newDepositMainProvider)
                    .a(NewDepositNotPayActivity.class, AppComponent.this.newDepositNotPayProvider)
                    .a(PaymentGoWebViewActivity.class, AppComponent.this.paymentGoWebViewProvider)
                    .a(ConsumerMainActivity.class, AppComponent.this.consumerMainProvider)
                    .a(TransferMainActivity.class, AppComponent.this.transferMainProvider)
                    .a(TransferPaymentActivity.class, AppComponent.this.transferPaymentProvider)
                    .a(TransferCheckActivity.class, AppComponent.this.transferCheckProvider)
                    .a(ScannerActivity.class, AppComponent.this.scannerProvider)
                    .a(WithdrawMainActivity.class, AppComponent.this.withdrawMainProvider)
                    .a(WithdrawSetActivity.class, AppComponent.this.withdrawSetProvider)
                    .a(CashMainActivity.class, AppComponent.this.cashMainProvider)
                    .a(MyCardPaymentCheckActivity.class, AppComponent.this.myCardPaymentCheckProvider)
                    .a(LoveCodeActivity.class, AppComponent.this.loveCodeProvider)
                    .a(InvoiceMainActivity.class, AppComponent.this.invoiceMainProvider)
                    .a(MyCardListActivity.class, AppComponent.this.myCardListProvider)
                    .a(MyCardInfoActivity.class, AppComponent.this.myCardInfoProvider)
                    .a(MyCardPaymentActivity.class, AppComponent.this.myCardPaymentProvider)
                    .a(MyCardStoreActivity.class, AppComponent.this.myCardStoreProvider)
                    .a(MyCardMainActivity.class, AppComponent.this.myCardMainProvider)
                    .a(PaytaxCreditCardActivity.class, AppComponent.this.paytaxCreditCardProvider)
                    .a(PaytaxCheckActivity.class, AppComponent.this.paytaxCheckProvider)
                    .a(PaytaxComplexActivity.class, AppComponent.this.paytaxComplexProvider)
                    .a(PaytaxInputBankActivity.class, AppComponent.this.paytaxInputBankProvider)
                    .a(PaytaxInputCardActivity.class, AppComponent.this.paytaxInputCardProvider)
                    .a(PaytaxInputTaxActivity.class, AppComponent.this.paytaxInputTaxProvider)
                    .a(PaytaxResultActivity.class, AppComponent.this.paytaxResultProvider)
                    .a(PaytaxMainActivity.class, AppComponent.this.paytaxMainProvider)
                    .a(PaytaxScanActivity.class, AppComponent.this.paytaxScanProvider)
                    .a(FriendListActivity.class, AppComponent.this.friendListProvider)
                    .a(MemberSearchResultActivity.class, AppComponent.this.memberSearchResultProvider)
                    .a(MemberSearchActivity.class, AppComponent.this.memberSearchProvider)
                    .a(FriendSettingActivity.class, AppComponent.this.friendSettingProvider)
                    .a(MemberManagerActivity.class, AppComponent.this.memberManagerProvider)
                    .a(IncomeAndExpenditureActivity.class, AppComponent.this.incomeAndExpenditureProvider)
                    .a(MemberInfoActivity.class, AppComponent.this.memberInfoProvider)
                    .a(BankSettingActivity.class, AppComponent.this.bankSettingProvider)
                    .a(SettingMainActivity.class, AppComponent.this.settingMainProvider)
                    .a(SettingCreditCardsActivity.class, AppComponent.this.settingCreditCardsProvider)
                    .a(BindBankAccActivity.class, AppComponent.this.bindBankAccProvider)
                    .a(AccountSecurityActivity.class, AppComponent.this.accountSecurityProvider)
                    .a(ResetPwdActivity.class, AppComponent.this.resetPwdProvider)
                    .a(QuestionActivity.class, AppComponent.this.questionProvider)
                    .a(AboutMainActivity.class, AppComponent.this.aboutMainProvider)
                    .a(PayCheckActivity.class, AppComponent.this.payCheckProvider)
                    .a(MPGWebViewActivity.class, AppComponent.this.mpgWebViewProvider)
                    .a(UnbindAccountActivity.class, AppComponent.this.unbindAccountProvider)
                    .a(PaymentMainActivity.class, AppComponent.this.paymentMainProvider)
                    .a(PaymentCheckActivity.class, AppComponent.this.paymentCheckProvider)
                    .a(ToMerchant2Activity.class, AppComponent.this.toMerchant2Provider)
                    .a(ToMerchantResultActivity.class, AppComponent.this.toMerchantResultProvider)
                    .a(OnlineToMerchantActivity.class, AppComponent.this.onlineToMerchantProvider)
                    .a(OnlineToMerchantResultActivity.class, AppComponent.this.onlineToMerchantResultProvider)
                    .a(GesturePwdActivity.class, AppComponent.this.gesturePwdProvider)
                    .a(OnlinePaymentActivity.class, AppComponent.this.onlinePaymentProvider)
                    .a(PaymentActivity.class, AppComponent.this.paymentProvider)
                    .a(O2OWebViewActivity.class, AppComponent.this.o2oWebViewProvider)
                    .a(BankAccountSettingFragment.class, bankListProvider)
                    .a(AccountListFragment.class, bankProvider)
                    .a();

            // Derived from bankMapProvider together with a.b.f_2.a(), so the chain must already be
            // assigned, as it is just above. The same bankRegistry is later passed to both
            // AccountListDiFactory.create and AccountListFragmentFactory.create.
            bankRegistry = a.a.f_2.b(bankMapProvider, a.b.f_2.a());

            // Reads five providers from the outer component right now: PaymentApi, API service,
            // cache, account DAO and UserData, in that order. Each must already be set on
            // AppComponent, since a later assignment there does not reach this factory.
            bankModule = BankSettingPresenterFactory.create(AppComponent.this.moduleProvider, AppComponent.this.apiServiceProvider,
                    AppComponent.this.cacheProvider, AppComponent.this.accountDao, AppComponent.this.objectsProvider);

            // bankInfoProvider wraps bankModule through a.b.b_2.a. It is the one presenter source
            // used by both fragment factories below, by injectBankSetting and by
            // BankAccountInjector, so all four take their presenter from the same provider.
            bankInfoProvider = a.b.b_2.a(bankModule);
            // Supplies the value later passed to injectBankAccountSettingFragment.
            // AccountListDiFactory receives bankRegistry and bankInfoProvider here, which is why
            // both are assigned on the lines above.
            bankBindingProvider = a.b.b_2.a(AccountListDiFactory.create(bankRegistry, bankInfoProvider));
            // Supplies the value later passed to injectAccountListFragment. It gets the same two
            // inputs as the provider above, but through AccountListFragmentFactory.
            bankAccountProvider = a.b.b_2.a(AccountListFragmentFactory.create(bankRegistry, bankInfoProvider));
        }

        /**
         * Builds a new injector on every call from activityProviders() and an immutable empty map.
         * Nothing is cached, so the activity injection and each AccountListFragment injection get
         * separate injector objects.
         */
        private a.a.e_2<androidx.fragment.app.Fragment> createFragmentInjector() {
            return a.a.f_2.a(activityProviders(), Collections.emptyMap());
        }

        /**
         * Sets the activity's members in a fixed order: the two fragment values, then the
         * presenter, then a freshly built fragment injector. Each provider's get is called once
         * per invocation, so injecting the same activity again asks every provider again. The
         * passed instance is returned unchanged for chaining.
         */
        private BankSettingActivity injectBankSetting(BankSettingActivity instance) {
            // Calling get here throws a NullPointerException if initialize has not yet assigned
            // bankBindingProvider. The same applies to the next two providers.
            BankSettingInjector.injectBankAccountSettingFragment(instance, bankBindingProvider.get());
            BankSettingInjector.injectAccountListFragment(instance, bankAccountProvider.get());
            BankSettingInjector.injectPresenter(instance, bankInfoProvider.get());
            // Built per call rather than read from a field, so every injected activity holds its
            // own injector object.
            BankSettingInjector.injectFragmentInjector(instance, createFragmentInjector());
            return instance;
        }

        /**
         * Entry point required by BankSettingActivityModule.Subcomponent. It delegates to
         * injectBankSetting and drops the result, because that method returns the same object it
         * was given.
         */
        @Override
        public void a(BankSettingActivity instance) {
            injectBankSetting(instance);
        }

        /**
         * Nested, non-static injector for AccountListFragment. Through
         * BankSettingSubcomponent.this it uses the enclosing subcomponent's presenter provider and
         * createFragmentInjector instead of building its own.
         */
        private final class BankAccountInjector
                implements BankListFragmentModule.BankListFragmentSubcomponent {

            private BankAccountInjector(BankSettingSubcomponent.BankAccountSubcomponentBuilder builder) {}

            /**
             * Sets two members, in this order: first a child fragment injector built fresh by the
             * enclosing subcomponent, then the presenter from bankInfoProvider. The same fragment
             * instance is returned.
             */
            private AccountListFragment injectBindBankAcc(AccountListFragment instance) {
                AccountListFragmentInjector.injectChildFragmentInjector(instance, BankSettingSubcomponent.this.createFragmentInjector());
                // Draws from the same bankInfoProvider that injectBankSetting uses for the
                // activity. Whether both calls yield one shared presenter depends on what
                // a.b.b_2.a produced in initialize.
                AccountListFragmentInjector.injectPresenter(instance, BankSettingSubcomponent.this.bankInfoProvider.get());
                return instance;
            }

            /**
             * Interface entry point for AccountListFragment. It forwards to injectBindBankAcc and
             * ignores the returned fragment, which is the same object passed in.
             */
            @Override
            public void a(AccountListFragment instance) {
                injectBindBankAcc(instance);
            }
        }
    }
}
