/*
 * Holds one provider per screen, each yielding the builder for that screen's own injection
 * subcomponent, plus a provider for the Application instance. The home-screen subcomponent reads
 * these providers from its enclosing component. It merges them with four fragment providers into
 * one table keyed by the class that needs injection. Injection code finds an object's class in
 * that table, takes the provider, and uses the builder it yields to create and run an injector for
 * that object. Because the table holds providers rather than builders, no builder is made until a
 * lookup for its class calls get on the provider.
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
import com.cytaro.cytaro_app.home.fragments.account.AccountFragment;
import com.cytaro.cytaro_app.home.fragments.chat.ChatFragment;
import com.cytaro.cytaro_app.home.fragments.main.MainFragment;
import com.cytaro.cytaro_app.home.fragments.member.MemberFragment;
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
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root of the object graph. Its provider fields are shared with the subcomponents it encloses,
 * which reach them through AppComponent.this, so every lookup for a given screen class uses the
 * same provider object. The home subcomponent's table stores each field's value as it is when the
 * table is built and does not read the field again later. So these fields must be set before that
 * table is built, and a field that is still null then would be stored as null.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * Builder provider for ExpensesRecordDetailActivity; the home table files it under exactly
     * that class, so a subclass of the activity would not find this entry.
     */
    private Provider<BindExpensesRecordDetailActivity.ExpensesRecordDetailActivitySubcomponent.Builder> expensesRecordDetailActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for NewTaipeiPointActivity; Provider defers building, so no subcomponent
     * builder exists until an injection for this activity calls get.
     */
    private Provider<BindNewTaipeiPointActivity.NewTaipeiPointActivitySubcomponent.Builder> newTaipeiPointActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for CashExclusiveActivity; its nested Builder type must pair with the
     * CashExclusiveActivity key, or injection would hand the activity a builder for another
     * screen.
     */
    private Provider<BindCashExclusiveActivity.CashExclusiveActivitySubcomponent.Builder> cashExclusiveActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for CashExchangeActivity, stored in the home table under the
     * CashExchangeActivity class key.
     */
    private Provider<BindCashExchangeActivity.CashExchangeActivitySubcomponent.Builder> cashExchangeActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for CropMainActivity; the value held here at table-building time is what
     * the table keeps, so reassigning it later does not change the table.
     */
    private Provider<BindCropMainActivity.CropMainActivitySubcomponent.Builder> cropMainActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for NewTradeDetailActivity, which is a different key from
     * TradeDetailActivity even though both show trade details; each has its own provider.
     */
    private Provider<BindNewTradeDetailActivity.NewTradeDetailActivitySubcomponent.Builder> newTradeDetailActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TradeHistoryActivity, filed in the home table under that class.
     */
    private Provider<BindTradeHistoryActivity.TradeHistoryActivitySubcomponent.Builder> tradeHistoryActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TradeInfoActivity; its entry sits among the trade screens, and since
     * the table is keyed by class, its position in the put chain does not affect lookups.
     */
    private Provider<BindTradeInfoActivity.TradeInfoActivitySubcomponent.Builder> tradeInfoActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TradeRecordActivity, looked up by that exact class when the activity
     * asks for injection.
     */
    private Provider<BindTradeRecordActivity.TradeRecordActivitySubcomponent.Builder> tradeRecordActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TradeDetailActivity; kept apart from the NewTradeDetailActivity
     * provider so the two screens get separate subcomponents.
     */
    private Provider<BindTradeDetailActivity.TradeDetailActivitySubcomponent.Builder> tradeDetailActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TradeOtherActivity, filed under that class key in the home table.
     */
    private Provider<BindTradeOtherActivity.TradeOtherActivitySubcomponent.Builder> tradeOtherActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for RefundMainActivity; Provider.get is only called when this activity is
     * injected, so an unused screen costs no builder.
     */
    private Provider<BindRefundMainActivity.RefundMainActivitySubcomponent.Builder> refundMainActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for NewTradeSearchActivity, stored under that class key.
     */
    private Provider<BindNewTradeSearchActivity.NewTradeSearchActivitySubcomponent.Builder> newTradeSearchActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TradeMerchantArgueActivity; its Bind type and key class must name the
     * same screen for injection to reach the right members.
     */
    private Provider<BindTradeMerchantArgueActivity.TradeMerchantArgueActivitySubcomponent.Builder> tradeMerchantArgueActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TradeMerchantRefundActivity, filed under that class in the home table.
     */
    private Provider<BindTradeMerchantRefundActivity.TradeMerchantRefundActivitySubcomponent.Builder> tradeMerchantRefundActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for AccountLimitActivity, looked up by that class key.
     */
    private Provider<BindAccountLimitActivity.AccountLimitActivitySubcomponent.Builder> accountLimitActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for NMemberMessageActivity; the field name keeps the leading lowercase n,
     * matching the class name's leading N.
     */
    private Provider<BindNMemberMessageActivity.NMemberMessageActivitySubcomponent.Builder> nMemberMessageActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for OfficialMessageActivity, stored under that class key.
     */
    private Provider<BindOfficialMessageActivity.OfficialMessageActivitySubcomponent.Builder> officialMessageActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for HomeActivity itself. The home subcomponent also puts this provider into
     * its own table, so HomeActivity appears as a key there too.
     */
    private Provider<BindHomeActivity.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for NewDepositMainActivity, filed under that class key.
     */
    private Provider<BindNewDepositMainActivity.NewDepositMainActivitySubcomponent.Builder> newDepositMainActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for NewDepositNotPayActivity; a separate key from the main deposit screen,
     * so each gets its own subcomponent.
     */
    private Provider<BindNewDepositNotPayActivity.NewDepositNotPayActivitySubcomponent.Builder> newDepositNotPayActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for PaymentGoWebViewActivity, looked up by that exact class.
     */
    private Provider<BindPaymentGoWebViewActivity.PaymentGoWebViewActivitySubcomponent.Builder> paymentGoWebViewActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for ConsumerMainActivity, stored in the home table under that class.
     */
    private Provider<BindConsumerMainActivity.ConsumerMainActivitySubcomponent.Builder> consumerMainActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TransferMainActivity, the first of three transfer screens that each map
     * to their own provider.
     */
    private Provider<BindTransferMainActivity.TransferMainActivitySubcomponent.Builder> transferMainActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TransferPaymentActivity, filed under that class key.
     */
    private Provider<BindTransferPaymentActivity.TransferPaymentActivitySubcomponent.Builder> transferPaymentActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for TransferCheckActivity; its entry is independent of the other transfer
     * providers, so one being null affects only this key.
     */
    private Provider<BindTransferCheckActivity.TransferCheckActivitySubcomponent.Builder> transferCheckActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for IncomeAndExpenditureActivity, stored under that class key.
     */
    private Provider<BindIncomeAndExpenditureActivity.IncomeAndExpenditureActivitySubcomponent.Builder> incomeAndExpenditureActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for MemberInfoActivity, looked up by that exact class.
     */
    private Provider<BindMemberInfoActivity.MemberInfoActivitySubcomponent.Builder> memberInfoActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for BankSettingActivity; BindBankAccActivity is a different key with its
     * own provider.
     */
    private Provider<BindBankSettingActivity.BankSettingActivitySubcomponent.Builder> bankSettingActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for SettingMainActivity, filed under that class key.
     */
    private Provider<BindSettingMainActivity.SettingMainActivitySubcomponent.Builder> settingMainActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for SettingCreditCardsActivity, stored under that class.
     */
    private Provider<BindSettingCreditCardsActivity.SettingCreditCardsActivitySubcomponent.Builder> settingCreditCardsActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for BindBankAccActivity; the doubled Bind in its holder type comes from the
     * activity name itself starting with Bind.
     */
    private Provider<BindBindBankAccActivity.BindBankAccActivitySubcomponent.Builder> bindBankAccActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for AccountSecurityActivity, filed under that class key.
     */
    private Provider<BindAccountSecurityActivity.AccountSecurityActivitySubcomponent.Builder> accountSecurityActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for ResetPwdActivity, looked up by that exact class.
     */
    private Provider<BindResetPwdActivity.ResetPwdActivitySubcomponent.Builder> resetPwdActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for QuestionActivity, stored under that class key.
     */
    private Provider<BindQuestionActivity.QuestionActivitySubcomponent.Builder> questionActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for AboutMainActivity, filed under that class in the home table.
     */
    private Provider<BindAboutMainActivity.AboutMainActivitySubcomponent.Builder> aboutMainActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for PayCheckActivity; a separate key from PaymentCheckActivity, so the two
     * never share a subcomponent.
     */
    private Provider<BindPayCheckActivity.PayCheckActivitySubcomponent.Builder> payCheckActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for MPGWebViewActivity; the field name starts in lowercase, mpg, while the
     * key class keeps MPG.
     */
    private Provider<BindMPGWebViewActivity.MPGWebViewActivitySubcomponent.Builder> mpgWebViewActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for UnbindAccountActivity, stored under that class key.
     */
    private Provider<BindUnbindAccountActivity.UnbindAccountActivitySubcomponent.Builder> unbindAccountActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for PaymentMainActivity, filed under that class.
     */
    private Provider<BindPaymentMainActivity.PaymentMainActivitySubcomponent.Builder> paymentMainActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for PaymentCheckActivity, looked up by that exact class.
     */
    private Provider<BindPaymentCheckActivity.PaymentCheckActivitySubcomponent.Builder> paymentCheckActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for ToMerchant2Activity, keyed by that class, with the digit that is part
     * of the class name.
     */
    private Provider<BindToMerchant2Activity.ToMerchant2ActivitySubcomponent.Builder> toMerchant2ActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for ToMerchantResultActivity, stored under that class key.
     */
    private Provider<BindToMerchantResultActivity.ToMerchantResultActivitySubcomponent.Builder> toMerchantResultActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for OnlineToMerchantActivity, filed under that class.
     */
    private Provider<BindOnlineToMerchantActivity.OnlineToMerchantActivitySubcomponent.Builder> onlineToMerchantActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for OnlineToMerchantResultActivity, whose class lives in a subpackage of
     * the online-to-merchant package but is still a separate key.
     */
    private Provider<BindOnlineToMerchantResultActivity.OnlineToMerchantResultActivitySubcomponent.Builder> onlineToMerchantResultActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for GesturePwdActivity, looked up by that exact class.
     */
    private Provider<BindGesturePwdActivity.GesturePwdActivitySubcomponent.Builder> gesturePwdActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for OnlinePaymentActivity; a distinct key from PaymentActivity and
     * PaymentMainActivity.
     */
    private Provider<BindOnlinePaymentActivity.OnlinePaymentActivitySubcomponent.Builder> onlinePaymentActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for PaymentActivity, stored under that class key.
     */
    private Provider<BindPaymentActivity.PaymentActivitySubcomponent.Builder> paymentActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for O2OWebViewActivity; the field name starts with o2o in lowercase for the
     * O2O key class.
     */
    private Provider<BindO2OWebViewActivity.O2OWebViewActivitySubcomponent.Builder> o2oWebViewActivitySubcomponentBuilderProvider;
    /**
     * Builder provider for ScannerActivity, filed under that class key in the home table.
     */
    private Provider<BindScannerActivity.ScannerActivitySubcomponent.Builder> scannerActivitySubcomponentBuilderProvider;
    /**
     * The one provider here tied to no screen; it supplies the Application instance and is not
     * placed in the home table's class-keyed map.
     */
    private Provider<Application> applicationProvider;

    /**
     * Subcomponent for HomeActivity. Being a non-static inner class, it reads the enclosing
     * component's provider fields through AppComponent.this. The AccountFragment, MainFragment,
     * ChatFragment and MemberFragment providers are referenced without that qualifier.
     * getInjectorFactoryProviders makes 102 puts, which matches the size hint passed to
     * newMapBuilder, so adding or removing a class should keep the hint in step. The raw Map cast
     * is needed because Java generics are invariant: a Provider of a specific Builder type is not
     * a Provider of AndroidInjector.Factory, even where the builder is such a factory.
     */
    private final class HomeActivitySubcomponentImpl implements BindHomeActivity.HomeActivitySubcomponent {

        /**
         * Injector factory providers for every activity, service and home fragment,
         * keyed by the class they inject.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactoryProviders() {
            // Each provider supplies a subcomponent builder; the raw cast widens them to the map's common value type.
            return (Map) MapBuilder.<Class<?>, Provider<?>>newMapBuilder(102)
                    .put(CheckServerActivity.class, AppComponent.this.checkServerActivitySubcomponentBuilderProvider)
                    .put(IntroduceActivity.class, AppComponent.this.introduceActivitySubcomponentBuilderProvider)
                    .put(NLoginActivity.class, AppComponent.this.nLoginActivitySubcomponentBuilderProvider)
                    .put(BindMotpActivity.class, AppComponent.this.bindMotpActivitySubcomponentBuilderProvider)
                    .put(RegisterFinishedActivity.class, AppComponent.this.registerFinishedActivitySubcomponentBuilderProvider)
                    .put(PayPasswordSettingActivity.class, AppComponent.this.payPasswordSettingActivitySubcomponentBuilderProvider)
                    .put(NLogin2Activity.class, AppComponent.this.nLogin2ActivitySubcomponentBuilderProvider)
                    .put(MotpActivity.class, AppComponent.this.motpActivitySubcomponentBuilderProvider)
                    .put(VerifyCreditCardActivity.class, AppComponent.this.verifyCreditCardActivitySubcomponentBuilderProvider)
                    .put(VerifyCreditCard2Activity.class, AppComponent.this.verifyCreditCard2ActivitySubcomponentBuilderProvider)
                    .put(MustChangePwdActivity.class, AppComponent.this.mustChangePwdActivitySubcomponentBuilderProvider)
                    .put(ClauseCheckActivity.class, AppComponent.this.clauseCheckActivitySubcomponentBuilderProvider)
                    .put(RegisterMemberActivity.class, AppComponent.this.registerMemberActivitySubcomponentBuilderProvider)
                    .put(VerifyMainActivity.class, AppComponent.this.verifyMainActivitySubcomponentBuilderProvider)
                    .put(VerifyAddressActivity.class, AppComponent.this.verifyAddressActivitySubcomponentBuilderProvider)
                    .put(VerifyIdentityActivity.class, AppComponent.this.verifyIdentityActivitySubcomponentBuilderProvider)
                    .put(CheckFCMActivity.class, AppComponent.this.checkFCMActivitySubcomponentBuilderProvider)
                    .put(MyFirebaseMessagingService.class, AppComponent.this.myFirebaseMessagingServiceSubcomponentBuilderProvider)
                    .put(RevocationFCMIntentService.class, AppComponent.this.revocationFCMIntentServiceSubcomponentBuilderProvider)
                    .put(UpdateSQLiteIntentService.class, AppComponent.this.updateSQLiteIntentServiceSubcomponentBuilderProvider)
                    .put(UpdateBalanceIntentService.class, AppComponent.this.updateBalanceIntentServiceSubcomponentBuilderProvider)
                    .put(CooperativeStoresMainActivity.class, AppComponent.this.cooperativeStoresMainActivitySubcomponentBuilderProvider)
                    .put(ExpensesRecordListActivity.class, AppComponent.this.expensesRecordListActivitySubcomponentBuilderProvider)
                    .put(ExpensesRecordDetailActivity.class, AppComponent.this.expensesRecordDetailActivitySubcomponentBuilderProvider)
                    .put(NewTaipeiPointActivity.class, AppComponent.this.newTaipeiPointActivitySubcomponentBuilderProvider)
                    .put(CashExclusiveActivity.class, AppComponent.this.cashExclusiveActivitySubcomponentBuilderProvider)
                    .put(CashExchangeActivity.class, AppComponent.this.cashExchangeActivitySubcomponentBuilderProvider)
                    .put(CropMainActivity.class, AppComponent.this.cropMainActivitySubcomponentBuilderProvider)
                    .put(NewTradeDetailActivity.class, AppComponent.this.newTradeDetailActivitySubcomponentBuilderProvider)
                    .put(TradeHistoryActivity.class, AppComponent.this.tradeHistoryActivitySubcomponentBuilderProvider)
                    .put(TradeInfoActivity.class, AppComponent.this.tradeInfoActivitySubcomponentBuilderProvider)
                    .put(TradeRecordActivity.class, AppComponent.this.tradeRecordActivitySubcomponentBuilderProvider)
                    .put(TradeDetailActivity.class, AppComponent.this.tradeDetailActivitySubcomponentBuilderProvider)
                    .put(TradeOtherActivity.class, AppComponent.this.tradeOtherActivitySubcomponentBuilderProvider)
                    .put(RefundMainActivity.class, AppComponent.this.refundMainActivitySubcomponentBuilderProvider)
                    .put(NewTradeSearchActivity.class, AppComponent.this.newTradeSearchActivitySubcomponentBuilderProvider)
                    .put(TradeMerchantArgueActivity.class, AppComponent.this.tradeMerchantArgueActivitySubcomponentBuilderProvider)
                    .put(TradeMerchantRefundActivity.class, AppComponent.this.tradeMerchantRefundActivitySubcomponentBuilderProvider)
                    .put(AccountLimitActivity.class, AppComponent.this.accountLimitActivitySubcomponentBuilderProvider)
                    .put(NMemberMessageActivity.class, AppComponent.this.nMemberMessageActivitySubcomponentBuilderProvider)
                    .put(OfficialMessageActivity.class, AppComponent.this.officialMessageActivitySubcomponentBuilderProvider)
                    .put(HomeActivity.class, AppComponent.this.homeActivitySubcomponentBuilderProvider)
                    .put(NewDepositMainActivity.class, AppComponent.this.newDepositMainActivitySubcomponentBuilderProvider)
                    .put(NewDepositNotPayActivity.class, AppComponent.this.newDepositNotPayActivitySubcomponentBuilderProvider)
                    .put(PaymentGoWebViewActivity.class, AppComponent.this.paymentGoWebViewActivitySubcomponentBuilderProvider)
                    .put(ConsumerMainActivity.class, AppComponent.this.consumerMainActivitySubcomponentBuilderProvider)
                    .put(TransferMainActivity.class, AppComponent.this.transferMainActivitySubcomponentBuilderProvider)
                    .put(TransferPaymentActivity.class, AppComponent.this.transferPaymentActivitySubcomponentBuilderProvider)
                    .put(TransferCheckActivity.class, AppComponent.this.transferCheckActivitySubcomponentBuilderProvider)
                    .put(ScannerActivity.class, AppComponent.this.scannerActivitySubcomponentBuilderProvider)
                    .put(WithdrawMainActivity.class, AppComponent.this.withdrawMainActivitySubcomponentBuilderProvider)
                    .put(WithdrawSetActivity.class, AppComponent.this.withdrawSetActivitySubcomponentBuilderProvider)
                    .put(CashMainActivity.class, AppComponent.this.cashMainActivitySubcomponentBuilderProvider)
                    .put(MyCardPaymentCheckActivity.class, AppComponent.this.myCardPaymentCheckActivitySubcomponentBuilderProvider)
                    .put(LoveCodeActivity.class, AppComponent.this.loveCodeActivitySubcomponentBuilderProvider)
                    .put(InvoiceMainActivity.class, AppComponent.this.invoiceMainActivitySubcomponentBuilderProvider)
                    .put(MyCardListActivity.class, AppComponent.this.myCardListActivitySubcomponentBuilderProvider)
                    .put(MyCardInfoActivity.class, AppComponent.this.myCardInfoActivitySubcomponentBuilderProvider)
                    .put(MyCardPaymentActivity.class, AppComponent.this.myCardPaymentActivitySubcomponentBuilderProvider)
                    .put(MyCardStoreActivity.class, AppComponent.this.myCardStoreActivitySubcomponentBuilderProvider)
                    .put(MyCardMainActivity.class, AppComponent.this.myCardMainActivitySubcomponentBuilderProvider)
                    .put(PaytaxCreditCardActivity.class, AppComponent.this.paytaxCreditCardActivitySubcomponentBuilderProvider)
                    .put(PaytaxCheckActivity.class, AppComponent.this.paytaxCheckActivitySubcomponentBuilderProvider)
                    .put(PaytaxComplexActivity.class, AppComponent.this.paytaxComplexActivitySubcomponentBuilderProvider)
                    .put(PaytaxInputBankActivity.class, AppComponent.this.paytaxInputBankActivitySubcomponentBuilderProvider)
                    .put(PaytaxInputCardActivity.class, AppComponent.this.paytaxInputCardActivitySubcomponentBuilderProvider)
                    .put(PaytaxInputTaxActivity.class, AppComponent.this.paytaxInputTaxActivitySubcomponentBuilderProvider)
                    .put(PaytaxResultActivity.class, AppComponent.this.paytaxResultActivitySubcomponentBuilderProvider)
                    .put(PaytaxMainActivity.class, AppComponent.this.paytaxMainActivitySubcomponentBuilderProvider)
                    .put(PaytaxScanActivity.class, AppComponent.this.paytaxScanActivitySubcomponentBuilderProvider)
                    .put(FriendListActivity.class, AppComponent.this.friendListActivitySubcomponentBuilderProvider)
                    .put(MemberSearchResultActivity.class, AppComponent.this.memberSearchResultActivitySubcomponentBuilderProvider)
                    .put(MemberSearchActivity.class, AppComponent.this.memberSearchActivitySubcomponentBuilderProvider)
                    .put(FriendSettingActivity.class, AppComponent.this.friendSettingActivitySubcomponentBuilderProvider)
                    .put(MemberManagerActivity.class, AppComponent.this.memberManagerActivitySubcomponentBuilderProvider)
                    .put(IncomeAndExpenditureActivity.class, AppComponent.this.incomeAndExpenditureActivitySubcomponentBuilderProvider)
                    .put(MemberInfoActivity.class, AppComponent.this.memberInfoActivitySubcomponentBuilderProvider)
                    .put(BankSettingActivity.class, AppComponent.this.bankSettingActivitySubcomponentBuilderProvider)
                    .put(SettingMainActivity.class, AppComponent.this.settingMainActivitySubcomponentBuilderProvider)
                    .put(SettingCreditCardsActivity.class, AppComponent.this.settingCreditCardsActivitySubcomponentBuilderProvider)
                    .put(BindBankAccActivity.class, AppComponent.this.bindBankAccActivitySubcomponentBuilderProvider)
                    .put(AccountSecurityActivity.class, AppComponent.this.accountSecurityActivitySubcomponentBuilderProvider)
                    .put(ResetPwdActivity.class, AppComponent.this.resetPwdActivitySubcomponentBuilderProvider)
                    .put(QuestionActivity.class, AppComponent.this.questionActivitySubcomponentBuilderProvider)
                    .put(AboutMainActivity.class, AppComponent.this.aboutMainActivitySubcomponentBuilderProvider)
                    .put(PayCheckActivity.class, AppComponent.this.payCheckActivitySubcomponentBuilderProvider)
                    .put(MPGWebViewActivity.class, AppComponent.this.mpgWebViewActivitySubcomponentBuilderProvider)
                    .put(UnbindAccountActivity.class, AppComponent.this.unbindAccountActivitySubcomponentBuilderProvider)
                    .put(PaymentMainActivity.class, AppComponent.this.paymentMainActivitySubcomponentBuilderProvider)
                    .put(PaymentCheckActivity.class, AppComponent.this.paymentCheckActivitySubcomponentBuilderProvider)
                    .put(ToMerchant2Activity.class, AppComponent.this.toMerchant2ActivitySubcomponentBuilderProvider)
                    .put(ToMerchantResultActivity.class, AppComponent.this.toMerchantResultActivitySubcomponentBuilderProvider)
                    .put(OnlineToMerchantActivity.class, AppComponent.this.onlineToMerchantActivitySubcomponentBuilderProvider)
                    .put(OnlineToMerchantResultActivity.class, AppComponent.this.onlineToMerchantResultActivitySubcomponentBuilderProvider)
                    .put(GesturePwdActivity.class, AppComponent.this.gesturePwdActivitySubcomponentBuilderProvider)
                    .put(OnlinePaymentActivity.class, AppComponent.this.onlinePaymentActivitySubcomponentBuilderProvider)
                    .put(PaymentActivity.class, AppComponent.this.paymentActivitySubcomponentBuilderProvider)
                    .put(O2OWebViewActivity.class, AppComponent.this.o2oWebViewActivitySubcomponentBuilderProvider)
                    .put(AccountFragment.class, accountFragmentSubcomponentBuilderProvider)
                    .put(MainFragment.class, mainFragmentSubcomponentBuilderProvider)
                    .put(ChatFragment.class, chatFragmentSubcomponentBuilderProvider)
                    .put(MemberFragment.class, memberFragmentSubcomponentBuilderProvider).build();
        }
    }
}
