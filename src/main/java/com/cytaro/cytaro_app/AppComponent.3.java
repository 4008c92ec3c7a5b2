/*
 * Gathers Dagger AndroidInjector factory providers for the app's activities, services and two
 * bank-setting fragments, and turns them into one lookup map keyed by class. AppComponent holds 98
 * provider fields. Fifty are typed as a screen module's Injector.Builder, and 48 are typed plainly
 * as AndroidInjector.Factory<?>. The inner BankSettingActivitySubcomponentImpl adds two fragment
 * providers of its own. Its getInjectorFactoryMap reads every outer field through
 * AppComponent.this and builds a 100-entry map from them. The map copies whatever the fields hold
 * at call time, so all of them must already be assigned when it is built.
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
import com.cytaro.cytaro_app.member_center.settings.bank.accountlist.AccountListFragment;
import com.cytaro.cytaro_app.member_center.settings.bank.account.view.BankAccountSettingFragment;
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
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root component that implements ApplicationComponent and owns the provider fields the nested
 * subcomponent reads. None of the fields is final or set in a declaration, so their values depend
 * entirely on assignment elsewhere in the class. An entry added to the subcomponent's map
 * therefore needs a matching field here, and that field must be assigned before the map is built.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * Each field in this typed form yields one activity subcomponent's Injector.Builder, and
     * getInjectorFactoryMap pairs it with that activity's class; this one backs the
     * ExpensesRecordDetailActivity key. The declared type names a concrete Injector.Builder rather
     * than AndroidInjector.Factory<?>, and generics are invariant, so the map can take it only
     * through a raw Provider cast.
     */
    private Provider<com.cytaro.cytaro_app.ExpensesRecordDetailActivityModule.Injector.Builder> expensesRecordDetailActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.NewTaipeiPointActivityModule.Injector.Builder> newTaipeiPointActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.CashExclusiveActivityModule.Injector.Builder> cashExclusiveActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.CashExchangeActivityModule.Injector.Builder> cashExchangeActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.CropMainActivityModule.Injector.Builder> cropMainActivityBuilderProvider;
    /**
     * Backs the NewTradeDetailActivity key, and that class is imported from account.detail, while
     * TradeDetailActivity below comes from account.new_detail. The package and class prefixes do
     * not line up, so pair fields with map keys by class name, not by package.
     */
    private Provider<com.cytaro.cytaro_app.NewTradeDetailActivityModule.Injector.Builder> newTradeDetailActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.TradeHistoryActivityModule.Injector.Builder> tradeHistoryActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.TradeInfoActivityModule.Injector.Builder> tradeInfoActivityBuilderProvider;
    /**
     * Backs the TradeRecordActivity key, whose class lives in account.new_record. Renaming either
     * the field or the class means editing the matching put line in getInjectorFactoryMap as well.
     */
    private Provider<com.cytaro.cytaro_app.TradeRecordActivityModule.Injector.Builder> tradeRecordActivityBuilderProvider;
    /**
     * Separate provider for TradeDetailActivity from account.new_detail. It is not interchangeable
     * with newTradeDetailActivityBuilderProvider, because each field is put under a different
     * class key.
     */
    private Provider<com.cytaro.cytaro_app.TradeDetailActivityModule.Injector.Builder> tradeDetailActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.TradeOtherActivityModule.Injector.Builder> tradeOtherActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.RefundMainActivityModule.Injector.Builder> refundMainActivityBuilderProvider;
    /**
     * Backs the NewTradeSearchActivity key, whose class sits in account.new_search, next to the
     * other trade screens in this block.
     */
    private Provider<com.cytaro.cytaro_app.NewTradeSearchActivityModule.Injector.Builder> newTradeSearchActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.TradeMerchantArgueActivityModule.Injector.Builder> tradeMerchantArgueActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.TradeMerchantRefundActivityModule.Injector.Builder> tradeMerchantRefundActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.AccountLimitActivityModule.Injector.Builder> accountLimitActivityBuilderProvider;
    /**
     * Backs the NMemberMessageActivity key. The field keeps the lowercase n prefix of that class
     * name, so search for the exact class when tracing its entry.
     */
    private Provider<com.cytaro.cytaro_app.NMemberMessageActivityModule.Injector.Builder> nMemberMessageActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.OfficialMessageActivityModule.Injector.Builder> officialMessageActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.HomeActivityModule.Injector.Builder> homeActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.NewDepositMainActivityModule.Injector.Builder> newDepositMainActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.NewDepositNotPayActivityModule.Injector.Builder> newDepositNotPayActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.PaymentGoWebViewActivityModule.Injector.Builder> paymentGoWebViewActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.ConsumerMainActivityModule.Injector.Builder> consumerMainActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.TransferMainActivityModule.Injector.Builder> transferMainActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.TransferPaymentActivityModule.Injector.Builder> transferPaymentActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.TransferCheckActivityModule.Injector.Builder> transferCheckActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.IncomeAndExpenditureActivityModule.Injector.Builder> incomeAndExpenditureActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.MemberInfoActivityModule.Injector.Builder> memberInfoActivityBuilderProvider;
    /**
     * Yields the builder for BankSettingActivityModule.Injector, the same interface that
     * BankSettingActivitySubcomponentImpl implements. The subcomponent's own map also lists this
     * provider under BankSettingActivity, so from inside that subcomponent a new
     * BankSettingActivity injector can still be requested.
     */
    private Provider<com.cytaro.cytaro_app.BankSettingActivityModule.Injector.Builder> bankSettingActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.SettingMainActivityModule.Injector.Builder> settingMainActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.SettingCreditCardsActivityModule.Injector.Builder> settingCreditCardsActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.BindBankAccActivityModule.Injector.Builder> bindBankAccActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.AccountSecurityActivityModule.Injector.Builder> accountSecurityActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.ResetPwdActivityModule.Injector.Builder> resetPwdActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.QuestionActivityModule.Injector.Builder> questionActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.AboutMainActivityModule.Injector.Builder> aboutMainActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.PayCheckActivityModule.Injector.Builder> payCheckActivityBuilderProvider;
    /**
     * Backs the MPGWebViewActivity key. The field spells the prefix in lower case (mpg) while the
     * class uses upper case, so match them by the put line, not by the field's casing.
     */
    private Provider<com.cytaro.cytaro_app.MPGWebViewActivityModule.Injector.Builder> mpgWebViewActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.UnbindAccountActivityModule.Injector.Builder> unbindAccountActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.PaymentMainActivityModule.Injector.Builder> paymentMainActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.PaymentCheckActivityModule.Injector.Builder> paymentCheckActivityBuilderProvider;
    /**
     * Backs the ToMerchant2Activity key, imported from consumer.to_merchant. The result screen's
     * provider on the next line uses a different package, consumer.to_merchant_result.
     */
    private Provider<com.cytaro.cytaro_app.ToMerchant2ActivityModule.Injector.Builder> toMerchant2ActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.ToMerchantResultActivityModule.Injector.Builder> toMerchantResultActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.OnlineToMerchantActivityModule.Injector.Builder> onlineToMerchantActivityBuilderProvider;
    /**
     * Backs OnlineToMerchantResultActivity, whose package path repeats OnlineToMerchantResult as a
     * mixed-case segment under consumer.online_to_merchant.
     */
    private Provider<com.cytaro.cytaro_app.OnlineToMerchantResultActivityModule.Injector.Builder> onlineToMerchantResultActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.GesturePwdActivityModule.Injector.Builder> gesturePwdActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.OnlinePaymentActivityModule.Injector.Builder> onlinePaymentActivityBuilderProvider;
    private Provider<com.cytaro.cytaro_app.PaymentActivityModule.Injector.Builder> paymentActivityBuilderProvider;
    /**
     * Backs the O2OWebViewActivity key, the last outer entry put into the map before the two
     * fragment providers.
     */
    private Provider<com.cytaro.cytaro_app.O2OWebViewActivityModule.Injector.Builder> o2oWebViewActivityBuilderProvider;
    /**
     * Last of the typed builder fields, but the map does not follow field order. ScannerActivity
     * is put right after TransferCheckActivity and before the withdraw group, so reordering fields
     * changes nothing in the map.
     */
    private Provider<com.cytaro.cytaro_app.ScannerActivityModule.Injector.Builder> scannerActivityBuilderProvider;
    /**
     * The first 23 of the 48 providers already declared as Provider<AndroidInjector.Factory<?>>.
     * They cover login, registration, verification and MOTP screens, plus two Firebase-related
     * services and two IntentServices, so the map's keys are not limited to activities. They are
     * still cast to raw Provider in the map, like the typed fields.
     */
    private Provider<AndroidInjector.Factory<?>> checkServerActivityBuilderProvider, introduceActivityBuilderProvider,
            nLoginActivityBuilderProvider, bindMotpActivityBuilderProvider, registerFinishedActivityBuilderProvider,
            payPasswordSettingActivityBuilderProvider, nLogin2ActivityBuilderProvider, motpActivityBuilderProvider,
            verifyCreditCardActivityBuilderProvider, verifyCreditCard2ActivityBuilderProvider, mustChangePwdActivityBuilderProvider,
            clauseCheckActivityBuilderProvider, registerMemberActivityBuilderProvider, verifyMainActivityBuilderProvider,
            verifyAddressActivityBuilderProvider, verifyIdentityActivityBuilderProvider, checkFCMActivityBuilderProvider,
            myFirebaseMessagingServiceBuilderProvider, revocationFCMIntentServiceBuilderProvider,
            updateSQLiteIntentServiceBuilderProvider, updateBalanceIntentServiceBuilderProvider,
            cooperativeStoresMainActivityBuilderProvider, expensesRecordListActivityBuilderProvider;
    /**
     * The remaining 25 untyped providers, for the withdraw, cash, MyCard, paytax, friend and
     * member-management screens. Together with the 23 above and the 50 typed fields, they make up
     * the 98 outer providers that the subcomponent's map exposes.
     */
    private Provider<AndroidInjector.Factory<?>> withdrawMainActivityBuilderProvider, withdrawSetActivityBuilderProvider,
            cashMainActivityBuilderProvider, myCardPaymentCheckActivityBuilderProvider, loveCodeActivityBuilderProvider,
            invoiceMainActivityBuilderProvider, myCardListActivityBuilderProvider, myCardInfoActivityBuilderProvider,
            myCardPaymentActivityBuilderProvider, myCardStoreActivityBuilderProvider, myCardMainActivityBuilderProvider,
            paytaxCreditCardActivityBuilderProvider, paytaxCheckActivityBuilderProvider, paytaxComplexActivityBuilderProvider,
            paytaxInputBankActivityBuilderProvider, paytaxInputCardActivityBuilderProvider, paytaxInputTaxActivityBuilderProvider,
            paytaxResultActivityBuilderProvider, paytaxMainActivityBuilderProvider, paytaxScanActivityBuilderProvider,
            friendListActivityBuilderProvider, memberSearchResultActivityBuilderProvider, memberSearchActivityBuilderProvider,
            friendSettingActivityBuilderProvider, memberManagerActivityBuilderProvider;
    /**
     * Provider for the Application instance held at the component level, separate from the
     * injector-factory providers used in the map.
     */
    private Provider<Application> applicationProvider;

    /**
     * Subcomponent bound to BankSettingActivity. It is a non-static inner class, so it can read
     * every outer provider field through AppComponent.this without copying them. Its map therefore
     * offers all 98 outer providers alongside the two fragment providers only it declares. Changes
     * to the outer fields are seen on the next map build.
     */
    private final class BankSettingActivitySubcomponentImpl implements com.cytaro.cytaro_app.BankSettingActivityModule.Injector {
        /**
         * Fragment providers owned by this subcomponent rather than by AppComponent, so they are
         * referenced without the AppComponent.this prefix and go into the map last. Like the outer
         * fields, they must be assigned before getInjectorFactoryMap runs; the map stores whatever
         * value they hold at that moment.
         */
        private Provider<AndroidInjector.Factory<?>> bankAccountSettingFragmentBuilderProvider, accountListFragmentBuilderProvider;

        // Injector factories for every activity, service and bank-setting fragment this subcomponent can inject
        @SuppressWarnings({"rawtypes", "unchecked"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactoryMap() {
            // The argument 100 is only a capacity hint. It equals the 98 outer plus 2 fragment
            // puts that follow, and a mismatch would change allocation, not content. The raw
            // (Provider) casts let builder-typed providers fit the map's value type. Because the
            // casts are unchecked, a provider whose objects are not AndroidInjector.Factory would
            // fail only when its factory is fetched. Every call builds a new map from the fields'
            // current values.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(100)
                    .put(CheckServerActivity.class, (Provider) AppComponent.this.checkServerActivityBuilderProvider)
                    .put(IntroduceActivity.class, (Provider) AppComponent.this.introduceActivityBuilderProvider)
                    .put(NLoginActivity.class, (Provider) AppComponent.this.nLoginActivityBuilderProvider)
                    .put(BindMotpActivity.class, (Provider) AppComponent.this.bindMotpActivityBuilderProvider)
                    .put(RegisterFinishedActivity.class, (Provider) AppComponent.this.registerFinishedActivityBuilderProvider)
                    .put(PayPasswordSettingActivity.class, (Provider) AppComponent.this.payPasswordSettingActivityBuilderProvider)
                    .put(NLogin2Activity.class, (Provider) AppComponent.this.nLogin2ActivityBuilderProvider)
                    .put(MotpActivity.class, (Provider) AppComponent.this.motpActivityBuilderProvider)
                    .put(VerifyCreditCardActivity.class, (Provider) AppComponent.this.verifyCreditCardActivityBuilderProvider)
                    .put(VerifyCreditCard2Activity.class, (Provider) AppComponent.this.verifyCreditCard2ActivityBuilderProvider)
                    .put(MustChangePwdActivity.class, (Provider) AppComponent.this.mustChangePwdActivityBuilderProvider)
                    .put(ClauseCheckActivity.class, (Provider) AppComponent.this.clauseCheckActivityBuilderProvider)
                    .put(RegisterMemberActivity.class, (Provider) AppComponent.this.registerMemberActivityBuilderProvider)
                    .put(VerifyMainActivity.class, (Provider) AppComponent.this.verifyMainActivityBuilderProvider)
                    .put(VerifyAddressActivity.class, (Provider) AppComponent.this.verifyAddressActivityBuilderProvider)
                    .put(VerifyIdentityActivity.class, (Provider) AppComponent.this.verifyIdentityActivityBuilderProvider)
                    .put(CheckFCMActivity.class, (Provider) AppComponent.this.checkFCMActivityBuilderProvider)
                    .put(MyFirebaseMessagingService.class, (Provider) AppComponent.this.myFirebaseMessagingServiceBuilderProvider)
                    .put(RevocationFCMIntentService.class, (Provider) AppComponent.this.revocationFCMIntentServiceBuilderProvider)
                    .put(UpdateSQLiteIntentService.class, (Provider) AppComponent.this.updateSQLiteIntentServiceBuilderProvider)
                    .put(UpdateBalanceIntentService.class, (Provider) AppComponent.this.updateBalanceIntentServiceBuilderProvider)
                    .put(CooperativeStoresMainActivity.class, (Provider) AppComponent.this.cooperativeStoresMainActivityBuilderProvider)
                    .put(ExpensesRecordListActivity.class, (Provider) AppComponent.this.expensesRecordListActivityBuilderProvider)
                    .put(ExpensesRecordDetailActivity.class, (Provider) AppComponent.this.expensesRecordDetailActivityBuilderProvider)
                    .put(NewTaipeiPointActivity.class, (Provider) AppComponent.this.newTaipeiPointActivityBuilderProvider)
                    .put(CashExclusiveActivity.class, (Provider) AppComponent.this.cashExclusiveActivityBuilderProvider)
                    .put(CashExchangeActivity.class, (Provider) AppComponent.this.cashExchangeActivityBuilderProvider)
                    .put(CropMainActivity.class, (Provider) AppComponent.this.cropMainActivityBuilderProvider)
                    .put(NewTradeDetailActivity.class, (Provider) AppComponent.this.newTradeDetailActivityBuilderProvider)
                    .put(TradeHistoryActivity.class, (Provider) AppComponent.this.tradeHistoryActivityBuilderProvider)
                    .put(TradeInfoActivity.class, (Provider) AppComponent.this.tradeInfoActivityBuilderProvider)
                    .put(TradeRecordActivity.class, (Provider) AppComponent.this.tradeRecordActivityBuilderProvider)
                    .put(TradeDetailActivity.class, (Provider) AppComponent.this.tradeDetailActivityBuilderProvider)
                    .put(TradeOtherActivity.class, (Provider) AppComponent.this.tradeOtherActivityBuilderProvider)
                    .put(RefundMainActivity.class, (Provider) AppComponent.this.refundMainActivityBuilderProvider)
                    .put(NewTradeSearchActivity.class, (Provider) AppComponent.this.newTradeSearchActivityBuilderProvider)
                    .put(TradeMerchantArgueActivity.class, (Provider) AppComponent.this.tradeMerchantArgueActivityBuilderProvider)
                    .put(TradeMerchantRefundActivity.class, (Provider) AppComponent.this.tradeMerchantRefundActivityBuilderProvider)
                    .put(AccountLimitActivity.class, (Provider) AppComponent.this.accountLimitActivityBuilderProvider)
                    .put(NMemberMessageActivity.class, (Provider) AppComponent.this.nMemberMessageActivityBuilderProvider)
                    .put(OfficialMessageActivity.class, (Provider) AppComponent.this.officialMessageActivityBuilderProvider)
                    .put(HomeActivity.class, (Provider) AppComponent.this.homeActivityBuilderProvider)
                    .put(NewDepositMainActivity.class, (Provider) AppComponent.this.newDepositMainActivityBuilderProvider)
                    .put(NewDepositNotPayActivity.class, (Provider) AppComponent.this.newDepositNotPayActivityBuilderProvider)
                    .put(PaymentGoWebViewActivity.class, (Provider) AppComponent.this.paymentGoWebViewActivityBuilderProvider)
                    .put(ConsumerMainActivity.class, (Provider) AppComponent.this.consumerMainActivityBuilderProvider)
                    .put(TransferMainActivity.class, (Provider) AppComponent.this.transferMainActivityBuilderProvider)
                    .put(TransferPaymentActivity.class, (Provider) AppComponent.this.transferPaymentActivityBuilderProvider)
                    .put(TransferCheckActivity.class, (Provider) AppComponent.this.transferCheckActivityBuilderProvider)
                    .put(ScannerActivity.class, (Provider) AppComponent.this.scannerActivityBuilderProvider)
                    .put(WithdrawMainActivity.class, (Provider) AppComponent.this.withdrawMainActivityBuilderProvider)
                    .put(WithdrawSetActivity.class, (Provider) AppComponent.this.withdrawSetActivityBuilderProvider)
                    .put(CashMainActivity.class, (Provider) AppComponent.this.cashMainActivityBuilderProvider)
                    .put(MyCardPaymentCheckActivity.class, (Provider) AppComponent.this.myCardPaymentCheckActivityBuilderProvider)
                    .put(LoveCodeActivity.class, (Provider) AppComponent.this.loveCodeActivityBuilderProvider)
                    .put(InvoiceMainActivity.class, (Provider) AppComponent.this.invoiceMainActivityBuilderProvider)
                    .put(MyCardListActivity.class, (Provider) AppComponent.this.myCardListActivityBuilderProvider)
                    .put(MyCardInfoActivity.class, (Provider) AppComponent.this.myCardInfoActivityBuilderProvider)
                    .put(MyCardPaymentActivity.class, (Provider) AppComponent.this.myCardPaymentActivityBuilderProvider)
                    .put(MyCardStoreActivity.class, (Provider) AppComponent.this.myCardStoreActivityBuilderProvider)
                    .put(MyCardMainActivity.class, (Provider) AppComponent.this.myCardMainActivityBuilderProvider)
                    .put(PaytaxCreditCardActivity.class, (Provider) AppComponent.this.paytaxCreditCardActivityBuilderProvider)
                    .put(PaytaxCheckActivity.class, (Provider) AppComponent.this.paytaxCheckActivityBuilderProvider)
                    .put(PaytaxComplexActivity.class, (Provider) AppComponent.this.paytaxComplexActivityBuilderProvider)
                    .put(PaytaxInputBankActivity.class, (Provider) AppComponent.this.paytaxInputBankActivityBuilderProvider)
                    .put(PaytaxInputCardActivity.class, (Provider) AppComponent.this.paytaxInputCardActivityBuilderProvider)
                    .put(PaytaxInputTaxActivity.class, (Provider) AppComponent.this.paytaxInputTaxActivityBuilderProvider)
                    .put(PaytaxResultActivity.class, (Provider) AppComponent.this.paytaxResultActivityBuilderProvider)
                    .put(PaytaxMainActivity.class, (Provider) AppComponent.this.paytaxMainActivityBuilderProvider)
                    .put(PaytaxScanActivity.class, (Provider) AppComponent.this.paytaxScanActivityBuilderProvider)
                    .put(FriendListActivity.class, (Provider) AppComponent.this.friendListActivityBuilderProvider)
                    .put(MemberSearchResultActivity.class, (Provider) AppComponent.this.memberSearchResultActivityBuilderProvider)
                    .put(MemberSearchActivity.class, (Provider) AppComponent.this.memberSearchActivityBuilderProvider)
                    .put(FriendSettingActivity.class, (Provider) AppComponent.this.friendSettingActivityBuilderProvider)
                    .put(MemberManagerActivity.class, (Provider) AppComponent.this.memberManagerActivityBuilderProvider)
                    .put(IncomeAndExpenditureActivity.class, (Provider) AppComponent.this.incomeAndExpenditureActivityBuilderProvider)
                    .put(MemberInfoActivity.class, (Provider) AppComponent.this.memberInfoActivityBuilderProvider)
                    .put(BankSettingActivity.class, (Provider) AppComponent.this.bankSettingActivityBuilderProvider)
                    .put(SettingMainActivity.class, (Provider) AppComponent.this.settingMainActivityBuilderProvider)
                    .put(SettingCreditCardsActivity.class, (Provider) AppComponent.this.settingCreditCardsActivityBuilderProvider)
                    .put(BindBankAccActivity.class, (Provider) AppComponent.this.bindBankAccActivityBuilderProvider)
                    .put(AccountSecurityActivity.class, (Provider) AppComponent.this.accountSecurityActivityBuilderProvider)
                    .put(ResetPwdActivity.class, (Provider) AppComponent.this.resetPwdActivityBuilderProvider)
                    .put(QuestionActivity.class, (Provider) AppComponent.this.questionActivityBuilderProvider)
                    .put(AboutMainActivity.class, (Provider) AppComponent.this.aboutMainActivityBuilderProvider)
                    .put(PayCheckActivity.class, (Provider) AppComponent.this.payCheckActivityBuilderProvider)
                    .put(MPGWebViewActivity.class, (Provider) AppComponent.this.mpgWebViewActivityBuilderProvider)
                    .put(UnbindAccountActivity.class, (Provider) AppComponent.this.unbindAccountActivityBuilderProvider)
                    .put(PaymentMainActivity.class, (Provider) AppComponent.this.paymentMainActivityBuilderProvider)
                    .put(PaymentCheckActivity.class, (Provider) AppComponent.this.paymentCheckActivityBuilderProvider)
                    .put(ToMerchant2Activity.class, (Provider) AppComponent.this.toMerchant2ActivityBuilderProvider)
                    .put(ToMerchantResultActivity.class, (Provider) AppComponent.this.toMerchantResultActivityBuilderProvider)
                    .put(OnlineToMerchantActivity.class, (Provider) AppComponent.this.onlineToMerchantActivityBuilderProvider)
                    .put(OnlineToMerchantResultActivity.class, (Provider) AppComponent.this.onlineToMerchantResultActivityBuilderProvider)
                    .put(GesturePwdActivity.class, (Provider) AppComponent.this.gesturePwdActivityBuilderProvider)
                    .put(OnlinePaymentActivity.class, (Provider) AppComponent.this.onlinePaymentActivityBuilderProvider)
                    .put(PaymentActivity.class, (Provider) AppComponent.this.paymentActivityBuilderProvider)
                    .put(O2OWebViewActivity.class, (Provider) AppComponent.this.o2oWebViewActivityBuilderProvider)
                    .put(BankAccountSettingFragment.class, (Provider) bankAccountSettingFragmentBuilderProvider)
                    .put(AccountListFragment.class, (Provider) accountListFragmentBuilderProvider).build();
        }
    }
}
