/*
 * Wires the app's objects into Android activities, services and fragments through dagger.android,
 * using one builder Provider per injectable class. AppComponent keeps a Provider for each screen
 * or service; its inner builder classes take the instance to inject through seedInstance and then
 * produce a per-instance subcomponent from build. MemberManagerComponent is one such subcomponent:
 * it keeps its own fragment builder providers and a presenter provider, and fills the four
 * friend-list fragments through static setters. providerMap joins each class to its builder
 * provider, reading both the outer component's fields and the nested ones, so a lookup by the
 * runtime class of an activity, service or fragment finds the builder to use. Every builder needs
 * seedInstance before build, or build fails.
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
import com.cytaro.cytaro_app.chat.manager.friend.BannedListFragment;
import com.cytaro.cytaro_app.chat.manager.friend.FriendListFragment;
import com.cytaro.cytaro_app.chat.manager.friend.InvitedFragment;
import com.cytaro.cytaro_app.chat.manager.friend.InvitingFragment;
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
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root of the graph. It has no static inner classes, so every builder and subcomponent below is
 * tied to one AppComponent instance and can read its provider fields directly.
 */
public final class AppComponent implements AppComponent2 {
    /**
     * Each field of this kind holds a Provider for the builder of one activity's subcomponent.
     * providerMap reads these fields when it runs, so the map holds whatever Provider each field
     * holds at that moment.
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
    /**
     * Its type ties it to PaytaxInputTaxActivity, which is the key it is stored under in
     * providerMap. The field name does not decide which activity it serves.
     */
    private Provider<PaytaxInputTaxActivityModule.Subcomponent.Builder> memberSearchBuilderProvider;
    private Provider<MemberManagerActivityModule.Subcomponent.Builder> memberManagerProvider;
    /**
     * Shared bindings for the Application, the network ApiClient and the Repository. They are kept
     * as Providers so that each consumer gets its value through get() rather than holding a field
     * set at construction.
     */
    private Provider<Application> applicationProvider;
    private Provider<com.cytaro.cytaro_app.data.network.ApiClient> apiClientProvider;
    private Provider<com.cytaro.cytaro_app.data.repository.Repository> repositoryProvider;
    /**
     * Holds builders typed for CheckServerActivity and is keyed under that class in providerMap,
     * whatever its name says.
     */
    private Provider<CheckServerActivityModule.Subcomponent.Builder> chatManagerProvider;
    /**
     * Holds builders typed for IntroduceActivity and is keyed under IntroduceActivity in
     * providerMap.
     */
    private Provider<IntroduceActivityModule.Subcomponent.Builder> accountSecurityBuilderProvider;
    /**
     * Holds builders typed for BindMotpActivity. providerMap uses it as the entry for
     * BindMotpActivity.
     */
    private Provider<BindMotpActivityModule.Subcomponent.Builder> bindMotp;

    /**
     * Two-step builder for the MemberManagerActivity subcomponent. seedInstance stores the
     * activity, and build then hands this whole builder to MemberManagerComponent, which gets the
     * activity from it.
     */
    private final class MemberManagerBuilder
            extends MemberManagerActivityModule.Subcomponent.Builder {
        /**
         * Holds null until seedInstance runs. build depends on that null to detect that no
         * activity was supplied.
         */
        private MemberManagerActivity activity;

        /**
         * Returns a new MemberManagerComponent on each call, so building twice from one seeded
         * builder gives two separate subcomponents for the same activity.
         */
        @Override
        public com.cytaro.cytaro_app.MemberManagerActivityModule.Subcomponent build() {
            // If seedInstance was never called, activity is still null and Dagger's
            // checkBuilderRequirement throws IllegalStateException naming MemberManagerActivity,
            // so no subcomponent is created without its activity.
            Preconditions.checkBuilderRequirement(activity, MemberManagerActivity.class);
            return new MemberManagerComponent(this);
        }

        @Override
        public void seedInstance(MemberManagerActivity activity) {
            // checkNotNull throws NullPointerException at once on a null activity. That keeps a
            // null from reaching build, where it would otherwise be reported only as a missing
            // requirement.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract as the builders beside it, for IncomeAndExpenditureActivity.
     * The resulting subcomponent is an IncomeExpenditureSubcomponent constructed from this
     * builder.
     */
    private final class IncomeAndExpenditureSubcomponentBuilder
            extends IncomeAndExpenditureActivityModule.Subcomponent.Builder {
        private IncomeAndExpenditureActivity activity;

        @Override
        public IncomeAndExpenditureActivityModule.Subcomponent build() {
            // Throws IllegalStateException when build is called before seedInstance.
            Preconditions.checkBuilderRequirement(activity, IncomeAndExpenditureActivity.class);
            return new IncomeExpenditureSubcomponent(this);
        }

        @Override
        public void seedInstance(IncomeAndExpenditureActivity activity) {
            // A null activity fails here with NullPointerException rather than being stored.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the MPGWebViewActivity subcomponent. Its build step returns an
     * MpgWebViewInjector, which receives this builder and so the seeded activity.
     */
    private final class MPGWebViewSubcomponentBuilder
            extends MPGWebViewActivityModule.Subcomponent.Builder {
        private MPGWebViewActivity activity;

        @Override
        public com.cytaro.cytaro_app.MPGWebViewActivityModule.Subcomponent build() {
            // Stops the build with IllegalStateException if no MPGWebViewActivity was seeded.
            Preconditions.checkBuilderRequirement(activity, MPGWebViewActivity.class);
            return new MpgWebViewInjector(this);
        }

        @Override
        public void seedInstance(MPGWebViewActivity activity) {
            // Rejects null immediately, so the field is either unset or a real activity.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for AboutMainActivity. It follows the same seedInstance-then-build order and yields
     * an AboutMainSubcomponentImpl.
     */
    private final class AboutMainSubcomponentBuilder
            extends AboutMainActivityModule.Subcomponent.Builder {
        private AboutMainActivity activity;

        @Override
        public AboutMainActivityModule.Subcomponent build() {
            // Guards build against a missing seedInstance call by throwing IllegalStateException.
            Preconditions.checkBuilderRequirement(activity, AboutMainActivity.class);
            return new AboutMainSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutMainActivity activity) {
            // Stores the activity only after checkNotNull confirms it is non-null.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent created for one MemberManagerActivity. It owns builder providers for the four
     * friend-list fragments shown in that screen, plus a presenter provider that each of those
     * fragments receives on injection.
     */
    private final class MemberManagerComponent
            implements MemberManagerActivityModule.Subcomponent {

        /**
         * Fragment-level counterpart of the activity builders. It stores a BannedListFragment
         * through seedInstance and builds a BannedListFragmentSubcomponentImpl from this builder,
         * and build throws IllegalStateException if no fragment was seeded.
         */
        private final class BannedListFragmentSubcomponentBuilder
                extends com.cytaro.cytaro_app.chat.manager.BannedListFragmentModule.Subcomponent.Builder {
            private BannedListFragment fragment;

            @Override
            public com.cytaro.cytaro_app.chat.manager.BannedListFragmentModule.Subcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, BannedListFragment.class);
                return new BannedListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BannedListFragment fragment) {
                // checkNotNull throws NullPointerException on null, so build never sees an
                // explicitly passed null fragment.
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * All setup goes through initialize with the builder that carries the seeded activity.
         * Fields declared below are therefore assigned only inside that call, not by field
         * initialisers.
         */
        private MemberManagerComponent(MemberManagerBuilder builder) {
            initialize(builder);
        }

        /**
         * Providers A to D are the fragment builder sources for FriendListFragment,
         * BannedListFragment, InvitedFragment and InvitingFragment, in that order. The letters
         * match the four fragment entries at the end of providerMap.
         */
        private Provider<com.cytaro.cytaro_app.chat.manager.FriendListFragmentModule.Subcomponent.Builder>
                chatManagerSubcomponentBuilderAProvider;
        private Provider<com.cytaro.cytaro_app.chat.manager.BannedListFragmentModule.Subcomponent.Builder>
                chatManagerSubcomponentBuilderBProvider;
        private Provider<com.cytaro.cytaro_app.chat.manager.InvitedFragmentModule.Subcomponent.Builder>
                chatManagerSubcomponentBuilderCProvider;
        private Provider<com.cytaro.cytaro_app.chat.manager.InvitingFragmentModule.Subcomponent.Builder>
                chatManagerSubcomponentBuilderDProvider;
        /**
         * Factory type from the chat.manager package, kept next to the presenter provider that the
         * inject methods draw from.
         */
        private com.cytaro.cytaro_app.chat.manager.MemberManagerPresenterFactory chatManagerHelper;
        /**
         * The inject methods each call get() once per fragment they fill. Whether those fragments
         * share one presenter or get separate ones depends on the Provider assigned here.
         */
        private Provider<com.cytaro.cytaro_app.chat.manager.MemberManagerContract.Presenter> chatManagerInjectorProvider;

        /**
         * Fills a BannedListFragment in place: it first gives the fragment the injector it will
         * use for its own child fragments, then a presenter from chatManagerInjectorProvider. It
         * returns the same instance so a caller can inject and use the result in one expression.
         */
        private com.cytaro.cytaro_app.chat.manager.friend.BannedListFragment injectChatMember(
                com.cytaro.cytaro_app.chat.manager.friend.BannedListFragment instance) {
            // The same two static setters on BaseFriendListInjector accept all four fragment
            // types. Only the parameter type differs between the four inject methods.
            com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector.setChildFragmentInjector(instance, fragmentInjector());
            com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector.setPresenter(instance, chatManagerInjectorProvider.get());
            return instance;
        }

        /**
         * Same two-step injection as injectChatMember, applied to FriendListFragment, which is
         * keyed under provider A in providerMap.
         */
        private com.cytaro.cytaro_app.chat.manager.friend.FriendListFragment injectChatGroup(
                com.cytaro.cytaro_app.chat.manager.friend.FriendListFragment instance) {
            com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector.setChildFragmentInjector(instance, fragmentInjector());
            com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector.setPresenter(instance, chatManagerInjectorProvider.get());
            return instance;
        }

        /**
         * Injects an InvitedFragment with a child fragment injector and a presenter, and returns
         * the instance unchanged otherwise.
         */
        private com.cytaro.cytaro_app.chat.manager.friend.InvitedFragment injectChatFriend(
                com.cytaro.cytaro_app.chat.manager.friend.InvitedFragment instance) {
            com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector.setChildFragmentInjector(instance, fragmentInjector());
            com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector.setPresenter(instance, chatManagerInjectorProvider.get());
            return instance;
        }

        /**
         * Injects an InvitingFragment the same way. After this call it holds a fragment injector
         * and a presenter drawn from this subcomponent's providers.
         */
        private com.cytaro.cytaro_app.chat.manager.friend.InvitingFragment injectChatHeader(
                com.cytaro.cytaro_app.chat.manager.friend.InvitingFragment instance) {
            com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector.setChildFragmentInjector(instance, fragmentInjector());
            com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector.setPresenter(instance, chatManagerInjectorProvider.get());
            return instance;
        }

        // Maps each injectable class to the provider of its subcomponent builder.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> providerMap() {
            // The map is sized for exactly its 102 entries: 94 activities, 4 services, then the 4
            // fragments backed by this subcomponent's providers A to D. Keys are matched by Class
            // equality, so a subclass of a listed class finds no entry. The raw (Map) cast,
            // allowed by the unchecked and rawtypes suppression, is needed because a Provider of a
            // specific builder type is not a Provider of AndroidInjector.Factory under Java's
            // invariant generics. A new builder is created on each call, so each call gets a fresh
            // map.
            return (Map) MapBuilder.newMapBuilder(102)
                    .put(CheckServerActivity.class, chatManagerProvider)
                    .put(IntroduceActivity.class, accountSecurityBuilderProvider)
                    .put(NLoginActivity.class, bankSettingBuilderProvider)
                    .put(BindMotpActivity.class, bindMotp)
                    .put(RegisterFinishedActivity.class, authProvider)
                    .put(PayPasswordSettingActivity.class, payPasswordSettingProvider)
                    .put(NLogin2Activity.class, nLogin2Provider)
                    .put(MotpActivity.class, motpProvider)
                    .put(VerifyCreditCardActivity.class, accountProvider)
                    .put(VerifyCreditCard2Activity.class, fragmentProvider)
                    .put(MustChangePwdActivity.class, mustChangeBuilderProvider)
                    .put(ClauseCheckActivity.class, clauseCheckBuilderProvider)
                    .put(RegisterMemberActivity.class, localeProvider)
                    .put(VerifyMainActivity.class, themeProvider)
                    .put(VerifyAddressActivity.class, cashMainBuilderProvider)
                    .put(VerifyIdentityActivity.class, assetProvider)
                    .put(CheckFCMActivity.class, checkFcmBuilderProvider)
                    .put(MyFirebaseMessagingService.class, accountBuilderProvider)
                    .put(RevocationFCMIntentService.class, chatRepositoryProvider)
                    .put(UpdateSQLiteIntentService.class, balanceRepositoryProvider)
                    .put(UpdateBalanceIntentService.class, ledgerRepositoryProvider)
                    .put(CooperativeStoresMainActivity.class, cooperativeStoresMainProvider)
                    .put(ExpensesRecordListActivity.class, expensesRecordListProvider)
                    .put(ExpensesRecordDetailActivity.class, expensesRecordDetailProvider)
                    .put(NewTaipeiPointActivity.class, newTaipeiPointProvider)
                    .put(CashExclusiveActivity.class, cashExclusiveProvider)
                    .put(CashExchangeActivity.class, cashExchangeProvider)
                    .put(CropMainActivity.class, cropMainProvider)
                    .put(NewTradeDetailActivity.class, newTradeDetailProvider)
                    .put(TradeHistoryActivity.class, tradeHistoryProvider)
                    .put(TradeInfoActivity.class, tradeInfoProvider)
                    .put(TradeRecordActivity.class, tradeRecordProvider)
                    .put(TradeDetailActivity.class, tradeDetailProvider)
                    .put(TradeOtherActivity.class, tradeOtherProvider)
                    .put(RefundMainActivity.class, refundMainProvider)
                    .put(NewTradeSearchActivity.class, newTradeSearchProvider)
                    .put(TradeMerchantArgueActivity.class, tradeMerchantArgueProvider)
                    .put(TradeMerchantRefundActivity.class, tradeMerchantRefundProvider)
                    .put(AccountLimitActivity.class, accountLimitProvider)
                    .put(NMemberMessageActivity.class, nMemberMessageProvider)
                    .put(OfficialMessageActivity.class, officialMessageProvider)
                    .put(HomeActivity.class, homeProvider)
                    .put(NewDepositMainActivity.class, newDepositMainProvider)
                    .put(NewDepositNotPayActivity.class, newDepositNotPayProvider)
                    .put(PaymentGoWebViewActivity.class, paymentGoWebViewProvider)
                    .put(ConsumerMainActivity.class, consumerMainProvider)
                    .put(TransferMainActivity.class, transferMainProvider)
                    .put(TransferPaymentActivity.class, transferPaymentProvider)
                    .put(TransferCheckActivity.class, transferCheckProvider)
                    .put(ScannerActivity.class, scannerProvider)
                    .put(WithdrawMainActivity.class, loginSubcomponentProvider)
                    .put(WithdrawSetActivity.class, schedulerProvider)
                    .put(CashMainActivity.class, cashMainProvider)
                    .put(MyCardPaymentCheckActivity.class, groupBuilderProvider)
                    .put(LoveCodeActivity.class, loveCodeProvider)
                    .put(InvoiceMainActivity.class, invoiceMainProvider)
                    .put(MyCardListActivity.class, filterBuilderProvider)
                    .put(MyCardInfoActivity.class, myCardInfoProvider)
                    .put(MyCardPaymentActivity.class, myCardPaymentProvider)
                    .put(MyCardStoreActivity.class, dialogBuilderProvider)
                    .put(MyCardMainActivity.class, imageBuilderProvider)
                    .put(PaytaxCreditCardActivity.class, memberManagerBuilderProvider)
                    .put(PaytaxCheckActivity.class, audioBuilderProvider)
                    .put(PaytaxComplexActivity.class, cacheProvider)
                    .put(PaytaxInputBankActivity.class, linkBuilderProvider)
                    .put(PaytaxInputCardActivity.class, paytaxInputCardProvider)
                    .put(PaytaxInputTaxActivity.class, memberSearchBuilderProvider)
                    .put(PaytaxResultActivity.class, paytaxResultProvider)
                    .put(PaytaxMainActivity.class, pagerBuilderProvider)
                    .put(PaytaxScanActivity.class, paytaxScanProvider)
                    .put(FriendListActivity.class, expensesListSubcomponentProvider)
                    .put(MemberSearchResultActivity.class, aboutMainBuilderProvider)
                    .put(MemberSearchActivity.class, incomeSubcomponentProvider)
                    .put(FriendSettingActivity.class, friendSettingProvider)
                    .put(MemberManagerActivity.class, memberManagerProvider)
                    .put(IncomeAndExpenditureActivity.class, incomeAndExpenditureProvider)
                    .put(MemberInfoActivity.class, memberInfoProvider)
                    .put(BankSettingActivity.class, bankSettingProvider)
                    .put(SettingMainActivity.class, settingMainProvider)
                    .put(SettingCreditCardsActivity.class, settingCreditCardsProvider)
                    .put(BindBankAccActivity.class, bindBankAccProvider)
                    .put(AccountSecurityActivity.class, accountSecurityProvider)
                    .put(ResetPwdActivity.class, resetPwdProvider)
                    .put(QuestionActivity.class, questionProvider)
                    .put(AboutMainActivity.class, aboutMainProvider)
                    .put(PayCheckActivity.class, payCheckProvider)
                    .put(MPGWebViewActivity.class, mpgWebViewProvider)
                    .put(UnbindAccountActivity.class, unbindAccountProvider)
                    .put(PaymentMainActivity.class, paymentMainProvider)
                    .put(PaymentCheckActivity.class, paymentCheckProvider)
                    .put(ToMerchant2Activity.class, toMerchant2Provider)
                    .put(ToMerchantResultActivity.class, toMerchantResultProvider)
                    .put(OnlineToMerchantActivity.class, onlineToMerchantProvider)
                    .put(OnlineToMerchantResultActivity.class, onlineToMerchantResultProvider)
                    .put(GesturePwdActivity.class, gesturePwdProvider)
                    .put(OnlinePaymentActivity.class, onlinePaymentProvider)
                    .put(PaymentActivity.class, paymentProvider)
                    .put(O2OWebViewActivity.class, o2oWebViewProvider)
                    .put(FriendListFragment.class, chatManagerSubcomponentBuilderAProvider)
                    .put(BannedListFragment.class, chatManagerSubcomponentBuilderBProvider)
                    .put(InvitedFragment.class, chatManagerSubcomponentBuilderCProvider)
                    .put(InvitingFragment.class, chatManagerSubcomponentBuilderDProvider)
                    .build();
        }
    }
}
