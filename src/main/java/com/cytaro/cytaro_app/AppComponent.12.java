/*
 * Wires the app's objects together with Dagger. The enclosing component holds a builder provider
 * for each screen, plus providers shared by many screens for user data and the payment API. The
 * home-screen subcomponent reads those providers through its outer instance. Its initialize method
 * creates memoized presenters and fragments for four tabs, and it collects the app's screen
 * builder providers and its own four fragment builder providers into one class-keyed map that
 * feeds a dispatching fragment injector. Providers are passed by reference when they are handed
 * on, so each must be assigned before the step that takes it, both in the outer component and
 * inside initialize.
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
import com.cytaro.cytaro_app.home.BindAccountFragment;
import com.cytaro.cytaro_app.home.BindChatFragment;
import com.cytaro.cytaro_app.home.BindMainFragment;
import com.cytaro.cytaro_app.home.BindMemberFragment;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.home.HomeActivityBindingFactory;
import com.cytaro.cytaro_app.home.HomePresenterFactory;
import com.cytaro.cytaro_app.home.fragments.account.AccountFragment;
import com.cytaro.cytaro_app.home.fragments.account.AccountFragmentFactory;
import com.cytaro.cytaro_app.home.fragments.account.AccountPresenterFactory;
import com.cytaro.cytaro_app.home.fragments.chat.ChatFragment;
import com.cytaro.cytaro_app.home.fragments.chat.ChatFragmentFactory;
import com.cytaro.cytaro_app.home.fragments.chat.ChatPresenterFactory;
import com.cytaro.cytaro_app.home.fragments.main.MainFragment;
import com.cytaro.cytaro_app.home.fragments.main.MainFragmentFactory;
import com.cytaro.cytaro_app.home.fragments.main.MainPresenterFactory;
import com.cytaro.cytaro_app.home.fragments.member.MemberFragment;
import com.cytaro.cytaro_app.home.fragments.member.MemberFragmentFactory;
import com.cytaro.cytaro_app.home.fragments.member.MemberPresenterFactory;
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

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

/**
 * The enclosing component whose provider fields every home subcomponent reads through
 * AppComponent.this. Those fields are read when initialize passes them to a factory or into the
 * map. A field that is still null at that moment is passed as null, and assigning it later does
 * not reach the factory or map that already holds the old value.
 */
public final class AppComponent implements AppComponent2 {
    /**
     * Each builder provider in this group supplies the subcomponent builder for one screen. The
     * home subcomponent puts each one into its map under the matching activity class, so looking
     * up that class there returns this provider.
     */
    private Provider<BindExpensesRecordDetailActivity.ExpensesRecordDetailActivitySubcomponent.Builder> expensesRecordDetailActivityBuilderProvider;
    private Provider<BindNewTaipeiPointActivity.NewTaipeiPointActivitySubcomponent.Builder> newTaipeiPointActivityBuilderProvider;
    private Provider<BindCashExclusiveActivity.CashExclusiveActivitySubcomponent.Builder> cashExclusiveActivityBuilderProvider;
    private Provider<BindCashExchangeActivity.CashExchangeActivitySubcomponent.Builder> cashExchangeActivityBuilderProvider;
    private Provider<BindCropMainActivity.CropMainActivitySubcomponent.Builder> cropMainActivityBuilderProvider;
    private Provider<BindNewTradeDetailActivity.NewTradeDetailActivitySubcomponent.Builder> newTradeDetailActivityBuilderProvider;
    private Provider<BindTradeHistoryActivity.TradeHistoryActivitySubcomponent.Builder> tradeHistoryActivityBuilderProvider;
    private Provider<BindTradeInfoActivity.TradeInfoActivitySubcomponent.Builder> tradeInfoActivityBuilderProvider;
    private Provider<BindTradeRecordActivity.TradeRecordActivitySubcomponent.Builder> tradeRecordActivityBuilderProvider;
    private Provider<BindTradeDetailActivity.TradeDetailActivitySubcomponent.Builder> tradeDetailActivityBuilderProvider;
    private Provider<BindTradeOtherActivity.TradeOtherActivitySubcomponent.Builder> tradeOtherActivityBuilderProvider;
    private Provider<BindRefundMainActivity.RefundMainActivitySubcomponent.Builder> refundMainActivityBuilderProvider;
    private Provider<BindNewTradeSearchActivity.NewTradeSearchActivitySubcomponent.Builder> newTradeSearchActivityBuilderProvider;
    private Provider<BindTradeMerchantArgueActivity.TradeMerchantArgueActivitySubcomponent.Builder> tradeMerchantArgueActivityBuilderProvider;
    private Provider<BindTradeMerchantRefundActivity.TradeMerchantRefundActivitySubcomponent.Builder> tradeMerchantRefundActivityBuilderProvider;
    private Provider<BindAccountLimitActivity.AccountLimitActivitySubcomponent.Builder> accountLimitActivityBuilderProvider;
    private Provider<BindNMemberMessageActivity.NMemberMessageActivitySubcomponent.Builder> nMemberMessageActivityBuilderProvider;
    private Provider<BindOfficialMessageActivity.OfficialMessageActivitySubcomponent.Builder> officialMessageActivityBuilderProvider;
    private Provider<BindHomeActivity.HomeActivitySubcomponent.Builder> homeActivityBuilderProvider;
    private Provider<BindNewDepositMainActivity.NewDepositMainActivitySubcomponent.Builder> newDepositMainActivityBuilderProvider;
    private Provider<BindNewDepositNotPayActivity.NewDepositNotPayActivitySubcomponent.Builder> newDepositNotPayActivityBuilderProvider;
    private Provider<BindPaymentGoWebViewActivity.PaymentGoWebViewActivitySubcomponent.Builder> paymentGoWebViewActivityBuilderProvider;
    private Provider<BindConsumerMainActivity.ConsumerMainActivitySubcomponent.Builder> consumerMainActivityBuilderProvider;
    private Provider<BindTransferMainActivity.TransferMainActivitySubcomponent.Builder> transferMainActivityBuilderProvider;
    private Provider<BindTransferPaymentActivity.TransferPaymentActivitySubcomponent.Builder> transferPaymentActivityBuilderProvider;
    private Provider<BindTransferCheckActivity.TransferCheckActivitySubcomponent.Builder> transferCheckActivityBuilderProvider;
    /**
     * User data shared across the home screen. Each of the five presenter factories in the home
     * subcomponent (main, chat, account, member and home) receives this provider.
     */
    private Provider<UserData> userDataProvider;
    private Provider<BindIncomeAndExpenditureActivity.IncomeAndExpenditureActivitySubcomponent.Builder> incomeAndExpenditureActivityBuilderProvider;
    private Provider<BindMemberInfoActivity.MemberInfoActivitySubcomponent.Builder> memberInfoActivityBuilderProvider;
    private Provider<BindBankSettingActivity.BankSettingActivitySubcomponent.Builder> bankSettingActivityBuilderProvider;
    private Provider<BindSettingMainActivity.SettingMainActivitySubcomponent.Builder> settingMainActivityBuilderProvider;
    private Provider<BindSettingCreditCardsActivity.SettingCreditCardsActivitySubcomponent.Builder> settingCreditCardsActivityBuilderProvider;
    private Provider<BindBindBankAccActivity.BindBankAccActivitySubcomponent.Builder> bindBankAccActivityBuilderProvider;
    private Provider<BindAccountSecurityActivity.AccountSecurityActivitySubcomponent.Builder> accountSecurityActivityBuilderProvider;
    private Provider<BindResetPwdActivity.ResetPwdActivitySubcomponent.Builder> resetPwdActivityBuilderProvider;
    private Provider<BindQuestionActivity.QuestionActivitySubcomponent.Builder> questionActivityBuilderProvider;
    private Provider<BindAboutMainActivity.AboutMainActivitySubcomponent.Builder> aboutMainActivityBuilderProvider;
    private Provider<BindPayCheckActivity.PayCheckActivitySubcomponent.Builder> payCheckActivityBuilderProvider;
    private Provider<BindMPGWebViewActivity.MPGWebViewActivitySubcomponent.Builder> mpgWebViewActivityBuilderProvider;
    private Provider<BindUnbindAccountActivity.UnbindAccountActivitySubcomponent.Builder> unbindAccountActivityBuilderProvider;
    private Provider<BindPaymentMainActivity.PaymentMainActivitySubcomponent.Builder> paymentMainActivityBuilderProvider;
    private Provider<BindPaymentCheckActivity.PaymentCheckActivitySubcomponent.Builder> paymentCheckActivityBuilderProvider;
    private Provider<BindToMerchant2Activity.ToMerchant2ActivitySubcomponent.Builder> toMerchant2ActivityBuilderProvider;
    private Provider<BindToMerchantResultActivity.ToMerchantResultActivitySubcomponent.Builder> toMerchantResultActivityBuilderProvider;
    private Provider<BindOnlineToMerchantActivity.OnlineToMerchantActivitySubcomponent.Builder> onlineToMerchantActivityBuilderProvider;
    private Provider<BindOnlineToMerchantResultActivity.OnlineToMerchantResultActivitySubcomponent.Builder> onlineToMerchantResultActivityBuilderProvider;
    private Provider<BindGesturePwdActivity.GesturePwdActivitySubcomponent.Builder> gesturePwdActivityBuilderProvider;
    private Provider<BindOnlinePaymentActivity.OnlinePaymentActivitySubcomponent.Builder> onlinePaymentActivityBuilderProvider;
    private Provider<BindPaymentActivity.PaymentActivitySubcomponent.Builder> paymentActivityBuilderProvider;
    private Provider<BindO2OWebViewActivity.O2OWebViewActivitySubcomponent.Builder> o2oWebViewActivityBuilderProvider;
    /**
     * Payment API provider. The main, chat, member and home presenter factories receive it; the
     * account presenter factory does not.
     */
    private Provider<PaymentApi> paymentApiProvider;

    /**
     * Non-static inner class, so each instance reaches the enclosing component's fields directly.
     * Every instance builds its own set of memoized providers in initialize, so two home
     * subcomponents do not share presenters, fragments or the binding made from their seeds.
     */
    private final class HomeActivitySubcomponentImpl implements BindHomeActivity.HomeActivitySubcomponent {

        // Wires the providers for the home screen's fragments and presenters.
        private void initialize(HomeActivitySubcomponentBuilder builder) {
            // The main presenter depends only on app-wide user data and the payment API, so
            // nothing created earlier in this method has to exist first. The factory is kept in
            // its own field and memoized on the next line.
            mainPresenterFactory = MainPresenterFactory.create(AppComponent.this.userDataProvider, AppComponent.this.paymentApiProvider);
            // DoubleCheck makes the first get() create the presenter and every later get() return
            // that same object. Within this subcomponent, whatever obtains the main presenter
            // through this provider, including the main fragment factory, sees one shared
            // instance.
            mainPresenterProvider = DoubleCheck.provider(mainPresenterFactory);
            // This get() returns a new builder on every call instead of a cached one, so each
            // account fragment injected through the map gets its own fragment subcomponent. This
            // provider and the three below must be assigned before the map is built, because the
            // map stores whatever these fields hold at that moment.
            accountFragmentSubcomponentBuilderProvider = new Provider<BindAccountFragment.AccountFragmentSubcomponent.Builder>() {
                @Override
                public BindAccountFragment.AccountFragmentSubcomponent.Builder get() {
                    return new HomeActivitySubcomponentImpl.AccountFragmentSubcomponentBuilder();
                }
            };
            // Same pattern as the account provider: a fresh main fragment builder on each get(),
            // later stored in the map under MainFragment.
            mainFragmentSubcomponentBuilderProvider = new Provider<BindMainFragment.MainFragmentSubcomponent.Builder>() {
                @Override
                public BindMainFragment.MainFragmentSubcomponent.Builder get() {
                    return new MainFragmentSubcomponentBuilder();
                }
            };
            // A fresh chat fragment builder on each get(), stored in the map under ChatFragment.
            chatFragmentSubcomponentBuilderProvider = new Provider<BindChatFragment.ChatFragmentSubcomponent.Builder>() {
                @Override
                public BindChatFragment.ChatFragmentSubcomponent.Builder get() {
                    return new ChatFragmentSubcomponentBuilder();
                }
            };
            // A fresh member fragment builder on each get(); it is the last of the four fields the
            // map below reads.
            memberFragmentSubcomponentBuilderProvider = new Provider<BindMemberFragment.MemberFragmentSubcomponent.Builder>() {
                @Override
                public BindMemberFragment.MemberFragmentSubcomponent.Builder get() {
                    return new MemberFragmentSubcomponentBuilder();
                }
            };
            // Builds the class-keyed map the fragment injector dispatches on. It has 98 entries
            // read from the enclosing component (activities and services) and 4 from this
            // subcomponent's fragment builder providers, and 98 + 4 = 102, the count passed to
            // builder. That number sizes the map, so it moves with any entry added or removed.
            // Entries are keyed by class object, so a lookup matches only the exact class that was
            // put, not a subclass.
            injectorFactoriesProvider = ((MapProviderFactory.Builder) MapProviderFactory.builder(102))
                    .put(CheckServerActivity.class, AppComponent.this.checkServerActivityBuilderProvider)
                    .put(IntroduceActivity.class, AppComponent.this.introduceActivityBuilderProvider)
                    .put(NLoginActivity.class, AppComponent.this.nLoginActivityBuilderProvider)
                    .put(BindMotpActivity.class, AppComponent.this.bindMotpActivityBuilderProvider)
                    .put(RegisterFinishedActivity.class, AppComponent.this.registerFinishedActivityBuilderProvider)
                    .put(PayPasswordSettingActivity.class, AppComponent.this.payPasswordSettingActivityBuilderProvider)
                    .put(NLogin2Activity.class, AppComponent.this.nLogin2ActivityBuilderProvider)
                    .put(MotpActivity.class, AppComponent.this.motpActivityBuilderProvider)
                    .put(VerifyCreditCardActivity.class, AppComponent.this.verifyCreditCardActivityBuilderProvider)
                    .put(VerifyCreditCard2Activity.class, AppComponent.this.verifyCreditCard2ActivityBuilderProvider)
                    .put(MustChangePwdActivity.class, AppComponent.this.mustChangePwdActivityBuilderProvider)
                    .put(ClauseCheckActivity.class, AppComponent.this.clauseCheckActivityBuilderProvider)
                    .put(RegisterMemberActivity.class, AppComponent.this.registerMemberActivityBuilderProvider)
                    .put(VerifyMainActivity.class, AppComponent.this.verifyMainActivityBuilderProvider)
                    .put(VerifyAddressActivity.class, AppComponent.this.verifyAddressActivityBuilderProvider)
                    .put(VerifyIdentityActivity.class, AppComponent.this.verifyIdentityActivityBuilderProvider)
                    .put(CheckFCMActivity.class, AppComponent.this.checkFCMActivityBuilderProvider)
                    .put(MyFirebaseMessagingService.class, AppComponent.this.myFirebaseMessagingServiceBuilderProvider)
                    .put(RevocationFCMIntentService.class, AppComponent.this.revocationFCMIntentServiceBuilderProvider)
                    .put(UpdateSQLiteIntentService.class, AppComponent.this.updateSQLiteIntentServiceBuilderProvider)
                    .put(UpdateBalanceIntentService.class, AppComponent.this.updateBalanceIntentServiceBuilderProvider)
                    .put(CooperativeStoresMainActivity.class, AppComponent.this.cooperativeStoresMainActivityBuilderProvider)
                    .put(ExpensesRecordListActivity.class, AppComponent.this.expensesRecordListActivityBuilderProvider)
                    .put(ExpensesRecordDetailActivity.class, AppComponent.this.expensesRecordDetailActivityBuilderProvider)
                    .put(NewTaipeiPointActivity.class, AppComponent.this.newTaipeiPointActivityBuilderProvider)
                    .put(CashExclusiveActivity.class, AppComponent.this.cashExclusiveActivityBuilderProvider)
                    .put(CashExchangeActivity.class, AppComponent.this.cashExchangeActivityBuilderProvider)
                    .put(CropMainActivity.class, AppComponent.this.cropMainActivityBuilderProvider)
                    .put(NewTradeDetailActivity.class, AppComponent.this.newTradeDetailActivityBuilderProvider)
                    .put(TradeHistoryActivity.class, AppComponent.this.tradeHistoryActivityBuilderProvider)
                    .put(TradeInfoActivity.class, AppComponent.this.tradeInfoActivityBuilderProvider)
                    .put(TradeRecordActivity.class, AppComponent.this.tradeRecordActivityBuilderProvider)
                    .put(TradeDetailActivity.class, AppComponent.this.tradeDetailActivityBuilderProvider)
                    .put(TradeOtherActivity.class, AppComponent.this.tradeOtherActivityBuilderProvider)
                    .put(RefundMainActivity.class, AppComponent.this.refundMainActivityBuilderProvider)
                    .put(NewTradeSearchActivity.class, AppComponent.this.newTradeSearchActivityBuilderProvider)
                    .put(TradeMerchantArgueActivity.class, AppComponent.this.tradeMerchantArgueActivityBuilderProvider)
                    .put(TradeMerchantRefundActivity.class, AppComponent.this.tradeMerchantRefundActivityBuilderProvider)
                    .put(AccountLimitActivity.class, AppComponent.this.accountLimitActivityBuilderProvider)
                    .put(NMemberMessageActivity.class, AppComponent.this.nMemberMessageActivityBuilderProvider)
                    .put(OfficialMessageActivity.class, AppComponent.this.officialMessageActivityBuilderProvider)
                    .put(HomeActivity.class, AppComponent.this.homeActivityBuilderProvider)
                    .put(NewDepositMainActivity.class, AppComponent.this.newDepositMainActivityBuilderProvider)
                    .put(NewDepositNotPayActivity.class, AppComponent.this.newDepositNotPayActivityBuilderProvider)
                    .put(PaymentGoWebViewActivity.class, AppComponent.this.paymentGoWebViewActivityBuilderProvider)
                    .put(ConsumerMainActivity.class, AppComponent.this.consumerMainActivityBuilderProvider)
                    .put(TransferMainActivity.class, AppComponent.this.transferMainActivityBuilderProvider)
                    .put(TransferPaymentActivity.class, AppComponent.this.transferPaymentActivityBuilderProvider)
                    .put(TransferCheckActivity.class, AppComponent.this.transferCheckActivityBuilderProvider)
                    .put(ScannerActivity.class, AppComponent.this.scannerActivityBuilderProvider)
                    .put(WithdrawMainActivity.class, AppComponent.this.withdrawMainActivityBuilderProvider)
                    .put(WithdrawSetActivity.class, AppComponent.this.withdrawSetActivityBuilderProvider)
                    .put(CashMainActivity.class, AppComponent.this.cashMainActivityBuilderProvider)
                    .put(MyCardPaymentCheckActivity.class, AppComponent.this.myCardPaymentCheckActivityBuilderProvider)
                    .put(LoveCodeActivity.class, AppComponent.this.loveCodeActivityBuilderProvider)
                    .put(InvoiceMainActivity.class, AppComponent.this.invoiceMainActivityBuilderProvider)
                    .put(MyCardListActivity.class, AppComponent.this.myCardListActivityBuilderProvider)
                    .put(MyCardInfoActivity.class, AppComponent.this.myCardInfoActivityBuilderProvider)
                    .put(MyCardPaymentActivity.class, AppComponent.this.myCardPaymentActivityBuilderProvider)
                    .put(MyCardStoreActivity.class, AppComponent.this.myCardStoreActivityBuilderProvider)
                    .put(MyCardMainActivity.class, AppComponent.this.myCardMainActivityBuilderProvider)
                    .put(PaytaxCreditCardActivity.class, AppComponent.this.paytaxCreditCardActivityBuilderProvider)
                    .put(PaytaxCheckActivity.class, AppComponent.this.paytaxCheckActivityBuilderProvider)
                    .put(PaytaxComplexActivity.class, AppComponent.this.paytaxComplexActivityBuilderProvider)
                    .put(PaytaxInputBankActivity.class, AppComponent.this.paytaxInputBankActivityBuilderProvider)
                    .put(PaytaxInputCardActivity.class, AppComponent.this.paytaxInputCardActivityBuilderProvider)
                    .put(PaytaxInputTaxActivity.class, AppComponent.this.paytaxInputTaxActivityBuilderProvider)
                    .put(PaytaxResultActivity.class, AppComponent.this.paytaxResultActivityBuilderProvider)
                    .put(PaytaxMainActivity.class, AppComponent.this.paytaxMainActivityBuilderProvider)
                    .put(PaytaxScanActivity.class, AppComponent.this.paytaxScanActivityBuilderProvider)
                    .put(FriendListActivity.class, AppComponent.this.friendListActivityBuilderProvider)
                    .put(MemberSearchResultActivity.class, AppComponent.this.memberSearchResultActivityBuilderProvider)
                    .put(MemberSearchActivity.class, AppComponent.this.memberSearchActivityBuilderProvider)
                    .put(FriendSettingActivity.class, AppComponent.this.friendSettingActivityBuilderProvider)
                    .put(MemberManagerActivity.class, AppComponent.this.memberManagerActivityBuilderProvider)
                    .put(IncomeAndExpenditureActivity.class, AppComponent.this.incomeAndExpenditureActivityBuilderProvider)
                    .put(MemberInfoActivity.class, AppComponent.this.memberInfoActivityBuilderProvider)
                    .put(BankSettingActivity.class, AppComponent.this.bankSettingActivityBuilderProvider)
                    .put(SettingMainActivity.class, AppComponent.this.settingMainActivityBuilderProvider)
                    .put(SettingCreditCardsActivity.class, AppComponent.this.settingCreditCardsActivityBuilderProvider)
                    .put(BindBankAccActivity.class, AppComponent.this.bindBankAccActivityBuilderProvider)
                    .put(AccountSecurityActivity.class, AppComponent.this.accountSecurityActivityBuilderProvider)
                    .put(ResetPwdActivity.class, AppComponent.this.resetPwdActivityBuilderProvider)
                    .put(QuestionActivity.class, AppComponent.this.questionActivityBuilderProvider)
                    .put(AboutMainActivity.class, AppComponent.this.aboutMainActivityBuilderProvider)
                    .put(PayCheckActivity.class, AppComponent.this.payCheckActivityBuilderProvider)
                    .put(MPGWebViewActivity.class, AppComponent.this.mpgWebViewActivityBuilderProvider)
                    .put(UnbindAccountActivity.class, AppComponent.this.unbindAccountActivityBuilderProvider)
                    .put(PaymentMainActivity.class, AppComponent.this.paymentMainActivityBuilderProvider)
                    .put(PaymentCheckActivity.class, AppComponent.this.paymentCheckActivityBuilderProvider)
                    .put(ToMerchant2Activity.class, AppComponent.this.toMerchant2ActivityBuilderProvider)
                    .put(ToMerchantResultActivity.class, AppComponent.this.toMerchantResultActivityBuilderProvider)
                    .put(OnlineToMerchantActivity.class, AppComponent.this.onlineToMerchantActivityBuilderProvider)
                    .put(OnlineToMerchantResultActivity.class, AppComponent.this.onlineToMerchantResultActivityBuilderProvider)
                    .put(GesturePwdActivity.class, AppComponent.this.gesturePwdActivityBuilderProvider)
                    .put(OnlinePaymentActivity.class, AppComponent.this.onlinePaymentActivityBuilderProvider)
                    .put(PaymentActivity.class, AppComponent.this.paymentActivityBuilderProvider)
                    .put(O2OWebViewActivity.class, AppComponent.this.o2oWebViewActivityBuilderProvider)
                    .put(AccountFragment.class, accountFragmentSubcomponentBuilderProvider)
                    .put(MainFragment.class, mainFragmentSubcomponentBuilderProvider)
                    .put(ChatFragment.class, chatFragmentSubcomponentBuilderProvider)
                    .put(MemberFragment.class, memberFragmentSubcomponentBuilderProvider).build();
            // Creates the fragment injector provider from the map provider and a second argument
            // from a.b.f_2.a(). It is not wrapped in DoubleCheck, so this provider is not memoized
            // here. It must exist before the four fragment factories below, which all take it.
            fragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(injectorFactoriesProvider, a.b.f_2.a());
            // The main fragment is memoized per subcomponent. Its factory receives the memoized
            // main presenter provider and the fragment injector provider, which is why both are
            // assigned above this step.
            mainFragmentProvider = DoubleCheck.provider(MainFragmentFactory.create(mainPresenterProvider, fragmentInjectorProvider));
            // The chat presenter also needs the message and member repositories from the enclosing
            // component. Arguments are positional: here messages come before members, while the
            // home presenter factory takes members before messages, so each create call's order is
            // specific to its factory.
            chatPresenterFactory = ChatPresenterFactory.create(AppComponent.this.userDataProvider, AppComponent.this.paymentApiProvider, AppComponent.this.messageRepositoryProvider, AppComponent.this.memberRepositoryProvider);
            // One chat presenter per subcomponent, shared by every get() on this provider.
            chatPresenterProvider = DoubleCheck.provider(chatPresenterFactory);
            // Built like the main fragment: the memoized chat presenter provider plus the shared
            // fragment injector provider, with the result memoized.
            chatFragmentProvider = DoubleCheck.provider(ChatFragmentFactory.create(chatPresenterProvider, fragmentInjectorProvider));
            // The account presenter takes only user data, so it has no dependency on the payment
            // API or on any repository.
            accountPresenterFactory = AccountPresenterFactory.create(AppComponent.this.userDataProvider);
            accountPresenterProvider = DoubleCheck.provider(accountPresenterFactory);
            // One account fragment per subcomponent, built from the memoized account presenter
            // provider and the fragment injector provider.
            accountFragmentProvider = DoubleCheck.provider(AccountFragmentFactory.create(accountPresenterProvider, fragmentInjectorProvider));
            // Wraps the builder's seed instance as a provider. This is the only value in this
            // method taken from the builder rather than from the enclosing component or from a
            // provider made earlier here, so builder.seedInstance has to be set before initialize
            // runs.
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // The binding is derived from the seed and memoized. It must be created before the
            // member presenter factory, the only factory in this method that takes it.
            homeActivityBindingProvider = DoubleCheck.provider(HomeActivityBindingFactory.create(seedInstanceProvider));
            // The member presenter is the one presenter whose inputs include this subcomponent's
            // own seed, through the binding. For that reason it cannot be created before the seed
            // and binding providers above.
            memberPresenterFactory = MemberPresenterFactory.create(AppComponent.this.userDataProvider, homeActivityBindingProvider, AppComponent.this.paymentApiProvider);
            // Memoizes the member presenter, so the member fragment and any other caller share one
            // instance.
            memberPresenterProvider = DoubleCheck.provider(memberPresenterFactory);
            // The last fragment provider. Like the other three, it takes the shared fragment
            // injector provider assigned earlier.
            memberFragmentProvider = DoubleCheck.provider(MemberFragmentFactory.create(memberPresenterProvider, fragmentInjectorProvider));
            // The home presenter takes the widest set of inputs: user data, the member, message,
            // home and setting repositories, and the payment API. All of them come from the
            // enclosing component, so its creation does not depend on any earlier step in this
            // method. Only the enclosing component's fields need to be set beforehand.
            homePresenterFactory = HomePresenterFactory.create(AppComponent.this.userDataProvider, AppComponent.this.memberRepositoryProvider, AppComponent.this.messageRepositoryProvider, AppComponent.this.homeRepositoryProvider, AppComponent.this.settingRepositoryProvider, AppComponent.this.paymentApiProvider);
            // One home presenter per subcomponent. No other provider in this method takes it.
            homePresenterProvider = DoubleCheck.provider(homePresenterFactory);
        }

        // Fragment injector backed by the class-keyed injector factories only.
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getFragmentInjector() {
            // Builds the injector from getInjectorFactoryMap() and Collections.emptyMap(), an
            // immutable empty map, as its second argument. It does not reuse
            // fragmentInjectorProvider from initialize. The result is not stored in a field, so
            // every call to this method repeats the construction call.
            return DispatchingAndroidInjector_Factory.a(getInjectorFactoryMap(), Collections.emptyMap());
        }
    }
}
