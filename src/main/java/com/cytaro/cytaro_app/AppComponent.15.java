/*
 * Wires Dagger Android injection for the app. The enclosing component holds one provider per
 * screen for that screen's subcomponent builder, plus an Application provider, and nested
 * subcomponents reach those outer providers through AppComponent.this. The trade record
 * subcomponent is built from a builder that carries the activity instance. Its constructor runs
 * initialize, which chains that instance into a view factory, a presenter factory and memoized
 * presenter providers, and also creates builder providers for three record fragments. A later
 * inject call gives the activity its presenter, three newly created and injected fragments, and a
 * fragment injector built from a map of class to subcomponent builder provider.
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
import com.cytaro.cytaro_app.account.new_record.TradeRecordActivityMembersInjector;
import com.cytaro.cytaro_app.account.new_record.TradeRecordPresenterFactory;
import com.cytaro.cytaro_app.account.new_record.TradeRecordViewFactory;
import com.cytaro.cytaro_app.account.new_record.fragments.first.FirstRecordFragment;
import com.cytaro.cytaro_app.account.new_record.fragments.first.FirstRecordFragmentFactory;
import com.cytaro.cytaro_app.account.new_record.fragments.first.FirstRecordFragmentInjector;
import com.cytaro.cytaro_app.account.new_record.fragments.first.FirstRecordPresenterFactory;
import com.cytaro.cytaro_app.account.new_record.fragments.second.SecondRecordFragment;
import com.cytaro.cytaro_app.account.new_record.fragments.second.SecondRecordFragmentInjector;
import com.cytaro.cytaro_app.account.new_record.fragments.second.SecondRecordPresenterFactory;
import com.cytaro.cytaro_app.account.new_record.fragments.third.ThirdRecordFragment;
import com.cytaro.cytaro_app.account.new_record.fragments.third.ThirdRecordFragmentInjector;
import com.cytaro.cytaro_app.account.new_record.fragments.third.ThirdRecordPresenterFactory;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Final class whose provider fields are state shared with its inner subcomponent classes. Those
 * classes read the fields through AppComponent.this, so each field must hold its value before a
 * subcomponent that uses it is initialized or asked for its injector map.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * Each field below supplies a builder for one activity's subcomponent and serves as a value in
     * the class-to-builder map. The fields are not final, so they get their values after
     * construction. getInjectorFactories reads whatever each field holds at the moment it is
     * called, not at the moment the subcomponent was made.
     */
    private Provider<ExpensesRecordDetailActivityInjector.ActivitySubcomponent.Builder> expensesRecordDetailActivitySubcomponentBuilderProvider;
    private Provider<NewTaipeiPointActivityInjector.ActivitySubcomponent.Builder> newTaipeiPointActivitySubcomponentBuilderProvider;
    private Provider<CashExclusiveActivityInjector.ActivitySubcomponent.Builder> cashExclusiveActivitySubcomponentBuilderProvider;
    private Provider<CashExchangeActivityInjector.ActivitySubcomponent.Builder> cashExchangeActivitySubcomponentBuilderProvider;
    private Provider<CropMainActivityInjector.ActivitySubcomponent.Builder> cropMainActivitySubcomponentBuilderProvider;
    private Provider<NewTradeDetailActivityInjector.ActivitySubcomponent.Builder> newTradeDetailActivitySubcomponentBuilderProvider;
    private Provider<TradeHistoryActivityInjector.ActivitySubcomponent.Builder> tradeHistoryActivitySubcomponentBuilderProvider;
    private Provider<TradeInfoActivityInjector.ActivitySubcomponent.Builder> tradeInfoActivitySubcomponentBuilderProvider;
    private Provider<TradeRecordActivityInjector.ActivitySubcomponent.Builder> tradeRecordActivitySubcomponentBuilderProvider;
    private Provider<TradeDetailActivityInjector.ActivitySubcomponent.Builder> tradeDetailActivitySubcomponentBuilderProvider;
    private Provider<TradeOtherActivityInjector.ActivitySubcomponent.Builder> tradeOtherActivitySubcomponentBuilderProvider;
    private Provider<RefundMainActivityInjector.ActivitySubcomponent.Builder> refundMainActivitySubcomponentBuilderProvider;
    private Provider<NewTradeSearchActivityInjector.ActivitySubcomponent.Builder> newTradeSearchActivitySubcomponentBuilderProvider;
    private Provider<TradeMerchantArgueActivityInjector.ActivitySubcomponent.Builder> tradeMerchantArgueActivitySubcomponentBuilderProvider;
    private Provider<TradeMerchantRefundActivityInjector.ActivitySubcomponent.Builder> tradeMerchantRefundActivitySubcomponentBuilderProvider;
    private Provider<AccountLimitActivityInjector.ActivitySubcomponent.Builder> accountLimitActivitySubcomponentBuilderProvider;
    private Provider<NMemberMessageActivityInjector.ActivitySubcomponent.Builder> nMemberMessageActivitySubcomponentBuilderProvider;
    private Provider<OfficialMessageActivityInjector.ActivitySubcomponent.Builder> officialMessageActivitySubcomponentBuilderProvider;
    private Provider<HomeActivityInjector.ActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;
    private Provider<NewDepositMainActivityInjector.ActivitySubcomponent.Builder> newDepositMainActivitySubcomponentBuilderProvider;
    private Provider<NewDepositNotPayActivityInjector.ActivitySubcomponent.Builder> newDepositNotPayActivitySubcomponentBuilderProvider;
    private Provider<PaymentGoWebViewActivityInjector.ActivitySubcomponent.Builder> paymentGoWebViewActivitySubcomponentBuilderProvider;
    private Provider<ConsumerMainActivityInjector.ActivitySubcomponent.Builder> consumerMainActivitySubcomponentBuilderProvider;
    private Provider<TransferMainActivityInjector.ActivitySubcomponent.Builder> transferMainActivitySubcomponentBuilderProvider;
    private Provider<TransferPaymentActivityInjector.ActivitySubcomponent.Builder> transferPaymentActivitySubcomponentBuilderProvider;
    private Provider<TransferCheckActivityInjector.ActivitySubcomponent.Builder> transferCheckActivitySubcomponentBuilderProvider;
    private Provider<IncomeAndExpenditureActivityInjector.ActivitySubcomponent.Builder> incomeAndExpenditureActivitySubcomponentBuilderProvider;
    private Provider<MemberInfoActivityInjector.ActivitySubcomponent.Builder> memberInfoActivitySubcomponentBuilderProvider;
    private Provider<BankSettingActivityInjector.ActivitySubcomponent.Builder> bankSettingActivitySubcomponentBuilderProvider;
    private Provider<SettingMainActivityInjector.ActivitySubcomponent.Builder> settingMainActivitySubcomponentBuilderProvider;
    private Provider<SettingCreditCardsActivityInjector.ActivitySubcomponent.Builder> settingCreditCardsActivitySubcomponentBuilderProvider;
    private Provider<BindBankAccActivityInjector.ActivitySubcomponent.Builder> bindBankAccActivitySubcomponentBuilderProvider;
    private Provider<AccountSecurityActivityInjector.ActivitySubcomponent.Builder> accountSecurityActivitySubcomponentBuilderProvider;
    private Provider<ResetPwdActivityInjector.ActivitySubcomponent.Builder> resetPwdActivitySubcomponentBuilderProvider;
    private Provider<QuestionActivityInjector.ActivitySubcomponent.Builder> questionActivitySubcomponentBuilderProvider;
    private Provider<AboutMainActivityInjector.ActivitySubcomponent.Builder> aboutMainActivitySubcomponentBuilderProvider;
    private Provider<PayCheckActivityInjector.ActivitySubcomponent.Builder> payCheckActivitySubcomponentBuilderProvider;
    private Provider<MPGWebViewActivityInjector.ActivitySubcomponent.Builder> mpgWebViewActivitySubcomponentBuilderProvider;
    private Provider<UnbindAccountActivityInjector.ActivitySubcomponent.Builder> unbindAccountActivitySubcomponentBuilderProvider;
    private Provider<PaymentMainActivityInjector.ActivitySubcomponent.Builder> paymentMainActivitySubcomponentBuilderProvider;
    private Provider<PaymentCheckActivityInjector.ActivitySubcomponent.Builder> paymentCheckActivitySubcomponentBuilderProvider;
    private Provider<ToMerchant2ActivityInjector.ActivitySubcomponent.Builder> toMerchant2ActivitySubcomponentBuilderProvider;
    private Provider<ToMerchantResultActivityInjector.ActivitySubcomponent.Builder> toMerchantResultActivitySubcomponentBuilderProvider;
    private Provider<OnlineToMerchantActivityInjector.ActivitySubcomponent.Builder> onlineToMerchantActivitySubcomponentBuilderProvider;
    private Provider<OnlineToMerchantResultActivityInjector.ActivitySubcomponent.Builder> onlineToMerchantResultActivitySubcomponentBuilderProvider;
    private Provider<GesturePwdActivityInjector.ActivitySubcomponent.Builder> gesturePwdActivitySubcomponentBuilderProvider;
    private Provider<OnlinePaymentActivityInjector.ActivitySubcomponent.Builder> onlinePaymentActivitySubcomponentBuilderProvider;
    private Provider<PaymentActivityInjector.ActivitySubcomponent.Builder> paymentActivitySubcomponentBuilderProvider;
    private Provider<O2OWebViewActivityInjector.ActivitySubcomponent.Builder> o2oWebViewActivitySubcomponentBuilderProvider;
    private Provider<ScannerActivityInjector.ActivitySubcomponent.Builder> scannerActivitySubcomponentBuilderProvider;
    /**
     * Supplies the Application object itself, unlike the fields above, which supply subcomponent
     * builders.
     */
    private Provider<Application> applicationProvider;

    // Injects the trade record screen and its three record fragments.
    private final class TradeRecordActivitySubcomponentImpl implements TradeRecordActivityInjector.ActivitySubcomponent {

        /**
         * Private, so only code inside AppComponent can create this subcomponent. Running all
         * setup here means every provider field is set before inject can be reached. The builder
         * must carry a non-null seedInstance, because initialize hands it to
         * InstanceFactory.create, which rejects null.
         */
        private TradeRecordActivitySubcomponentImpl(TradeRecordActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Implements the single inject method of the AndroidInjector contract. It delegates to
         * injectTradeRecordActivity and has no result of its own.
         */
        @Override
        public void inject(TradeRecordActivity activity) {
            // Dependencies are set in place on the given object, so dropping the returned activity
            // loses nothing.
            injectTradeRecordActivity(activity);
        }

        // Maps each injectable class to the builder of its subcomponent.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
            // Builds a new map on every call, so each caller sees the current values of the outer
            // fields. The size passed to newMapBuilder only presizes the backing map; it neither
            // caps nor checks the number of entries. The raw Map cast is needed because the values
            // are providers of concrete builder types, and Java generics will not widen these to
            // Provider<AndroidInjector.Factory<?>>. Each put stores one key, so a class listed
            // twice would keep only the later provider.
            return (Map) MapBuilder.newMapBuilder(101).put(CheckServerActivity.class, AppComponent.this.checkServerActivitySubcomponentBuilderProvider).put(IntroduceActivity.class, AppComponent.this.introduceActivitySubcomponentBuilderProvider)
                    .put(NLoginActivity.class, AppComponent.this.nLoginActivitySubcomponentBuilderProvider).put(BindMotpActivity.class, AppComponent.this.bindMotpActivitySubcomponentBuilderProvider)
                    .put(RegisterFinishedActivity.class, AppComponent.this.registerFinishedActivitySubcomponentBuilderProvider).put(PayPasswordSettingActivity.class, AppComponent.this.payPasswordSettingActivitySubcomponentBuilderProvider)
                    .put(NLogin2Activity.class, AppComponent.this.nLogin2ActivitySubcomponentBuilderProvider).put(MotpActivity.class, AppComponent.this.motpActivitySubcomponentBuilderProvider)
                    .put(VerifyCreditCardActivity.class, AppComponent.this.verifyCreditCardActivitySubcomponentBuilderProvider).put(VerifyCreditCard2Activity.class, AppComponent.this.verifyCreditCard2ActivitySubcomponentBuilderProvider)
                    .put(MustChangePwdActivity.class, AppComponent.this.mustChangePwdActivitySubcomponentBuilderProvider).put(ClauseCheckActivity.class, AppComponent.this.clauseCheckActivitySubcomponentBuilderProvider)
                    .put(RegisterMemberActivity.class, AppComponent.this.registerMemberActivitySubcomponentBuilderProvider).put(VerifyMainActivity.class, AppComponent.this.verifyMainActivitySubcomponentBuilderProvider)
                    .put(VerifyAddressActivity.class, AppComponent.this.verifyAddressActivitySubcomponentBuilderProvider).put(VerifyIdentityActivity.class, AppComponent.this.verifyIdentityActivitySubcomponentBuilderProvider)
                    .put(CheckFCMActivity.class, AppComponent.this.checkFCMActivitySubcomponentBuilderProvider).put(MyFirebaseMessagingService.class, AppComponent.this.myFirebaseMessagingServiceSubcomponentBuilderProvider)
                    .put(RevocationFCMIntentService.class, AppComponent.this.revocationFCMIntentServiceSubcomponentBuilderProvider).put(UpdateSQLiteIntentService.class, AppComponent.this.updateSQLiteIntentServiceSubcomponentBuilderProvider)
                    .put(UpdateBalanceIntentService.class, AppComponent.this.updateBalanceIntentServiceSubcomponentBuilderProvider).put(CooperativeStoresMainActivity.class, AppComponent.this.cooperativeStoresMainActivitySubcomponentBuilderProvider)
                    .put(ExpensesRecordListActivity.class, AppComponent.this.expensesRecordListActivitySubcomponentBuilderProvider).put(ExpensesRecordDetailActivity.class, AppComponent.this.expensesRecordDetailActivitySubcomponentBuilderProvider)
                    .put(NewTaipeiPointActivity.class, AppComponent.this.newTaipeiPointActivitySubcomponentBuilderProvider).put(CashExclusiveActivity.class, AppComponent.this.cashExclusiveActivitySubcomponentBuilderProvider)
                    .put(CashExchangeActivity.class, AppComponent.this.cashExchangeActivitySubcomponentBuilderProvider).put(CropMainActivity.class, AppComponent.this.cropMainActivitySubcomponentBuilderProvider)
                    .put(NewTradeDetailActivity.class, AppComponent.this.newTradeDetailActivitySubcomponentBuilderProvider).put(TradeHistoryActivity.class, AppComponent.this.tradeHistoryActivitySubcomponentBuilderProvider)
                    .put(TradeInfoActivity.class, AppComponent.this.tradeInfoActivitySubcomponentBuilderProvider).put(TradeRecordActivity.class, AppComponent.this.tradeRecordActivitySubcomponentBuilderProvider)
                    .put(TradeDetailActivity.class, AppComponent.this.tradeDetailActivitySubcomponentBuilderProvider).put(TradeOtherActivity.class, AppComponent.this.tradeOtherActivitySubcomponentBuilderProvider)
                    .put(RefundMainActivity.class, AppComponent.this.refundMainActivitySubcomponentBuilderProvider).put(NewTradeSearchActivity.class, AppComponent.this.newTradeSearchActivitySubcomponentBuilderProvider)
                    .put(TradeMerchantArgueActivity.class, AppComponent.this.tradeMerchantArgueActivitySubcomponentBuilderProvider).put(TradeMerchantRefundActivity.class, AppComponent.this.tradeMerchantRefundActivitySubcomponentBuilderProvider)
                    .put(AccountLimitActivity.class, AppComponent.this.accountLimitActivitySubcomponentBuilderProvider).put(NMemberMessageActivity.class, AppComponent.this.nMemberMessageActivitySubcomponentBuilderProvider)
                    .put(OfficialMessageActivity.class, AppComponent.this.officialMessageActivitySubcomponentBuilderProvider).put(HomeActivity.class, AppComponent.this.homeActivitySubcomponentBuilderProvider)
                    .put(NewDepositMainActivity.class, AppComponent.this.newDepositMainActivitySubcomponentBuilderProvider).put(NewDepositNotPayActivity.class, AppComponent.this.newDepositNotPayActivitySubcomponentBuilderProvider)
                    .put(PaymentGoWebViewActivity.class, AppComponent.this.paymentGoWebViewActivitySubcomponentBuilderProvider).put(ConsumerMainActivity.class, AppComponent.this.consumerMainActivitySubcomponentBuilderProvider)
                    .put(TransferMainActivity.class, AppComponent.this.transferMainActivitySubcomponentBuilderProvider).put(TransferPaymentActivity.class, AppComponent.this.transferPaymentActivitySubcomponentBuilderProvider)
                    .put(TransferCheckActivity.class, AppComponent.this.transferCheckActivitySubcomponentBuilderProvider).put(ScannerActivity.class, AppComponent.this.scannerActivitySubcomponentBuilderProvider)
                    .put(WithdrawMainActivity.class, AppComponent.this.withdrawMainActivitySubcomponentBuilderProvider).put(WithdrawSetActivity.class, AppComponent.this.withdrawSetActivitySubcomponentBuilderProvider)
                    .put(CashMainActivity.class, AppComponent.this.cashMainActivitySubcomponentBuilderProvider).put(MyCardPaymentCheckActivity.class, AppComponent.this.myCardPaymentCheckActivitySubcomponentBuilderProvider)
                    .put(LoveCodeActivity.class, AppComponent.this.loveCodeActivitySubcomponentBuilderProvider).put(InvoiceMainActivity.class, AppComponent.this.invoiceMainActivitySubcomponentBuilderProvider)
                    .put(MyCardListActivity.class, AppComponent.this.myCardListActivitySubcomponentBuilderProvider).put(MyCardInfoActivity.class, AppComponent.this.myCardInfoActivitySubcomponentBuilderProvider)
                    .put(MyCardPaymentActivity.class, AppComponent.this.myCardPaymentActivitySubcomponentBuilderProvider).put(MyCardStoreActivity.class, AppComponent.this.myCardStoreActivitySubcomponentBuilderProvider)
                    .put(MyCardMainActivity.class, AppComponent.this.myCardMainActivitySubcomponentBuilderProvider).put(PaytaxCreditCardActivity.class, AppComponent.this.paytaxCreditCardActivitySubcomponentBuilderProvider)
                    .put(PaytaxCheckActivity.class, AppComponent.this.paytaxCheckActivitySubcomponentBuilderProvider).put(PaytaxComplexActivity.class, AppComponent.this.paytaxComplexActivitySubcomponentBuilderProvider)
                    .put(PaytaxInputBankActivity.class, AppComponent.this.paytaxInputBankActivitySubcomponentBuilderProvider).put(PaytaxInputCardActivity.class, AppComponent.this.paytaxInputCardActivitySubcomponentBuilderProvider)
                    .put(PaytaxInputTaxActivity.class, AppComponent.this.paytaxInputTaxActivitySubcomponentBuilderProvider).put(PaytaxResultActivity.class, AppComponent.this.paytaxResultActivitySubcomponentBuilderProvider)
                    .put(PaytaxMainActivity.class, AppComponent.this.paytaxMainActivitySubcomponentBuilderProvider).put(PaytaxScanActivity.class, AppComponent.this.paytaxScanActivitySubcomponentBuilderProvider)
                    .put(FriendListActivity.class, AppComponent.this.friendListActivitySubcomponentBuilderProvider).put(MemberSearchResultActivity.class, AppComponent.this.memberSearchResultActivitySubcomponentBuilderProvider)
                    .put(MemberSearchActivity.class, AppComponent.this.memberSearchActivitySubcomponentBuilderProvider).put(FriendSettingActivity.class, AppComponent.this.friendSettingActivitySubcomponentBuilderProvider)
                    .put(MemberManagerActivity.class, AppComponent.this.memberManagerActivitySubcomponentBuilderProvider).put(IncomeAndExpenditureActivity.class, AppComponent.this.incomeAndExpenditureActivitySubcomponentBuilderProvider)
                    .put(MemberInfoActivity.class, AppComponent.this.memberInfoActivitySubcomponentBuilderProvider).put(BankSettingActivity.class, AppComponent.this.bankSettingActivitySubcomponentBuilderProvider)
                    .put(SettingMainActivity.class, AppComponent.this.settingMainActivitySubcomponentBuilderProvider).put(SettingCreditCardsActivity.class, AppComponent.this.settingCreditCardsActivitySubcomponentBuilderProvider)
                    .put(BindBankAccActivity.class, AppComponent.this.bindBankAccActivitySubcomponentBuilderProvider).put(AccountSecurityActivity.class, AppComponent.this.accountSecurityActivitySubcomponentBuilderProvider)
                    .put(ResetPwdActivity.class, AppComponent.this.resetPwdActivitySubcomponentBuilderProvider).put(QuestionActivity.class, AppComponent.this.questionActivitySubcomponentBuilderProvider)
                    .put(AboutMainActivity.class, AppComponent.this.aboutMainActivitySubcomponentBuilderProvider).put(PayCheckActivity.class, AppComponent.this.payCheckActivitySubcomponentBuilderProvider)
                    .put(MPGWebViewActivity.class, AppComponent.this.mpgWebViewActivitySubcomponentBuilderProvider).put(UnbindAccountActivity.class, AppComponent.this.unbindAccountActivitySubcomponentBuilderProvider)
                    .put(PaymentMainActivity.class, AppComponent.this.paymentMainActivitySubcomponentBuilderProvider).put(PaymentCheckActivity.class, AppComponent.this.paymentCheckActivitySubcomponentBuilderProvider)
                    .put(ToMerchant2Activity.class, AppComponent.this.toMerchant2ActivitySubcomponentBuilderProvider).put(ToMerchantResultActivity.class, AppComponent.this.toMerchantResultActivitySubcomponentBuilderProvider)
                    .put(OnlineToMerchantActivity.class, AppComponent.this.onlineToMerchantActivitySubcomponentBuilderProvider).put(OnlineToMerchantResultActivity.class, AppComponent.this.onlineToMerchantResultActivitySubcomponentBuilderProvider)
                    .put(GesturePwdActivity.class, AppComponent.this.gesturePwdActivitySubcomponentBuilderProvider).put(OnlinePaymentActivity.class, AppComponent.this.onlinePaymentActivitySubcomponentBuilderProvider)
                    .put(PaymentActivity.class, AppComponent.this.paymentActivitySubcomponentBuilderProvider).put(O2OWebViewActivity.class, AppComponent.this.o2oWebViewActivitySubcomponentBuilderProvider)
                    .put(FirstRecordFragment.class, firstRecordFragmentSubcomponentBuilderProvider)
                    .put(SecondRecordFragment.class, secondRecordFragmentSubcomponentBuilderProvider)
                    .put(ThirdRecordFragment.class, thirdRecordFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Order matters here. Each factory is created from the provider assigned just above it, so
         * moving a line earlier would pass a field that has not been set yet into create.
         */
        private void initialize(TradeRecordActivitySubcomponentBuilder builder) {
            // Wraps the seeded activity so it can be supplied as a dependency. InstanceFactory
            // returns that same object on every get and throws if the seed is null.
            tradeRecordActivityProvider = InstanceFactory.create(builder.seedInstance);
            // The view factory takes the activity provider, so it must follow the assignment
            // above.
            tradeRecordViewFactory = TradeRecordViewFactory.create(tradeRecordActivityProvider);
            // Combines the outer session data provider with the view factory. Calling get on this
            // raw factory would build a new presenter each time.
            tradeRecordPresenterFactory = TradeRecordPresenterFactory.create(AppComponent.this.sessionDataProvider, tradeRecordViewFactory);
            // DoubleCheck memoizes the factory. Every presenter request inside this subcomponent,
            // including repeated injections, returns the one presenter created on the first get.
            tradeRecordPresenterProvider = DoubleCheck.provider(tradeRecordPresenterFactory);
            // Each get returns a new builder, so no builder object is shared between two fragment
            // injections. These three providers become the fragment values in
            // getInjectorFactories.
            firstRecordFragmentSubcomponentBuilderProvider = new Provider<FirstRecordFragmentInjector.FragmentSubcomponent.Builder>() {
                @Override
                public FirstRecordFragmentInjector.FragmentSubcomponent.Builder get() {
                    // The explicit TradeRecordActivitySubcomponentImpl qualifier names the same
                    // nested class that an unqualified name would, as the second and third
                    // providers show.
                    return new TradeRecordActivitySubcomponentImpl.FirstRecordFragmentSubcomponentBuilder();
                }
            };
            // Same pattern as the first fragment provider: a new builder for every get.
            secondRecordFragmentSubcomponentBuilderProvider = new Provider<SecondRecordFragmentInjector.FragmentSubcomponent.Builder>() {
                @Override
                public SecondRecordFragmentInjector.FragmentSubcomponent.Builder get() {
                    return new SecondRecordFragmentSubcomponentBuilder();
                }
            };
            thirdRecordFragmentSubcomponentBuilderProvider = new Provider<ThirdRecordFragmentInjector.FragmentSubcomponent.Builder>() {
                @Override
                public ThirdRecordFragmentInjector.FragmentSubcomponent.Builder get() {
                    return new ThirdRecordFragmentSubcomponentBuilder();
                }
            };
            // The fragment presenters depend only on the outer repository and session data
            // providers, not on the activity. Unlike the activity chain above, they need nothing
            // created earlier in this method.
            firstRecordPresenterFactory = FirstRecordPresenterFactory.create(AppComponent.this.repositoryProvider, AppComponent.this.sessionDataProvider);
            // Each of the three presenter providers memoizes on its own. That gives one presenter
            // per fragment kind for the life of this subcomponent, not one per get.
            firstRecordPresenterProvider = DoubleCheck.provider(firstRecordPresenterFactory);
            secondRecordPresenterFactory = SecondRecordPresenterFactory.create(AppComponent.this.repositoryProvider, AppComponent.this.sessionDataProvider);
            secondRecordPresenterProvider = DoubleCheck.provider(secondRecordPresenterFactory);
            thirdRecordPresenterFactory = ThirdRecordPresenterFactory.create(AppComponent.this.repositoryProvider, AppComponent.this.sessionDataProvider);
            thirdRecordPresenterProvider = DoubleCheck.provider(thirdRecordPresenterFactory);
        }

        /**
         * Exposes the class map as an injector typed for androidx fragments. Every call passes it
         * a map newly built by getInjectorFactories, so the values reflect the outer fields at
         * call time.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjector() {
            // The second argument is an empty map from Collections.emptyMap, so only the
            // class-keyed entries are supplied.
            return a.a.f_2.a(getInjectorFactories(), Collections.emptyMap());
        }

        /**
         * Sets the activity's dependencies through TradeRecordActivityMembersInjector and returns
         * the same activity. The presenter comes first, then the three fragments, then the
         * fragment injector. Each fragment is created and injected before it is handed over, and
         * the fragment injector is built last.
         */
        private TradeRecordActivity injectTradeRecordActivity(TradeRecordActivity activity) {
            // Because the provider is memoized, every injection through this subcomponent passes
            // the same presenter object.
            TradeRecordActivityMembersInjector.injectPresenter(activity, tradeRecordPresenterProvider.get());
            // Hands the activity a fragment made during this call, while the presenter above stays
            // the same object across calls.
            TradeRecordActivityMembersInjector.injectFirstRecordFragment(activity, getFirstRecordFragment());
            TradeRecordActivityMembersInjector.injectSecondRecordFragment(activity, getSecondRecordFragment());
            TradeRecordActivityMembersInjector.injectThirdRecordFragment(activity, getThirdRecordFragment());
            // The injector is built from the map as it stands now, so it reflects the outer
            // builder provider fields at the moment the activity is injected.
            TradeRecordActivityMembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjector());
            // Returning the argument allows chaining; inject ignores it.
            return activity;
        }

        /**
         * Asks FirstRecordFragmentFactory.newInstance for a fragment on every call and passes it
         * straight to injectFirstRecordFragment. The activity therefore only receives a fragment
         * that has already gone through injection.
         */
        private FirstRecordFragment getFirstRecordFragment() {
            return injectFirstRecordFragment(FirstRecordFragmentFactory.newInstance());
        }
    }
}
