/*
 * Builds the app's dependency graph with dagger.android. initProviders creates the
 * application-wide objects (user data, payment API, database and its SQLite wrapper, prefs store,
 * Gson, OTP generator), and initializeBindings creates one builder provider per screen or service.
 * getInjectorFactoryMap keys those providers, or inline injectors made by paytax, by the class
 * they inject, and inject(CytaroApplication) gives the application dispatching injectors over that
 * map. Dispatch seeds a fresh builder with the instance, builds a subcomponent and calls inject,
 * which sets the screen's presenter. Screens with tabs, pages or steps also get a fragment
 * injector that hands their fragments the same presenters.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.account.balance.BalanceFragmentInjector;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureActivity;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureFieldInjector;
import com.cytaro.cytaro_app.account.balance.injection.BalanceComponentBase;
import com.cytaro.cytaro_app.account.balance.injection.BalanceFragment;
import com.cytaro.cytaro_app.account.balance.injection.BalanceFragmentFactory;
import com.cytaro.cytaro_app.account.balance.injection.BalanceFragmentModule;
import com.cytaro.cytaro_app.account.balance.injection.BalanceViewContract;
import com.cytaro.cytaro_app.account.balance.injection.DepositBalancePresenterFactory;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveContract;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragment;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragmentFactory;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragmentInjector;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragmentModule;
import com.cytaro.cytaro_app.account.balance.receive.ReceivePresenterFactory;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitContract;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterFactory;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterInjector;
import com.cytaro.cytaro_app.checkserver.CheckServerActivity;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivity;
import com.cytaro.cytaro_app.account.history.TradeHistoryActivity;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import android.os.Bundle;
import com.cytaro.cytaro_app.db.DatabaseDaoFactory;
import com.cytaro.cytaro_app.login.introduce.IntroduceActivity;
import com.cytaro.cytaro_app.db.EzPayDatabase;
import com.cytaro.cytaro_app.otp.OtpGeneratorFactory;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * The component itself. Its provider fields are assigned only in initProviders and
 * initializeBindings, both called from the constructor, and after that they are only read by the
 * map, the inject helpers and the nested builders.
 */
public final class AppComponent implements AppComponent2 {
  /**
   * Memoized in initProviders. Every screen, service and presenter that asks for UserData receives
   * this one instance for the life of the component.
   */
  private Provider<com.cytaro.module.objects.UserData> objectsProvider;

  /**
   * The single PaymentApi, built from the application on the first get() and then returned for
   * every caller.
   */
  private Provider<com.cytaro.module.PaymentApi> moduleProvider;

  /**
   * Builder providers for the four injected services. initializeBindings points each one at a
   * constructor reference, so every get() yields a new builder.
   */
  private Provider<UpdateBalanceIntentServiceInjection.Injector.InjectorBuilder> updateBalanceIntentServiceBuilderProvider;
  private Provider<UpdateSQLiteIntentServiceInjection.Injector.InjectorBuilder> updateSQLiteIntentServiceBuilderProvider;
  private Provider<FirebaseMessagingServiceInjection.Injector.InjectorBuilder> myFirebaseMessagingServiceBuilderProvider;

  private Provider<RevocationIntentServiceInjection.Injector.InjectorBuilder> revocationFCMIntentServiceBuilderProvider;

  /**
   * Memoized Looper. The handler provider below is built over it.
   */
  private Provider<Looper> looperProvider;

  /**
   * Memoized Handler. It and the database provider are what the SQLite wrapper factory receives.
   */
  private Provider<Handler> handlerProvider;

  /**
   * Wraps the Application given to the builder. It cannot be null, because the builder checks it
   * before the component is constructed.
   */
  private Provider<Application> applicationProvider;

  /**
   * The database, built from the application on the first get() and memoized afterwards.
   */
  private Provider<EzPayDatabase> database;

  /**
   * Shared SQLite provider, used only by the FriendList presenter factory in this class.
   */
  private Provider<com.cytaro.cytaro_app.db.SQLite> accountDao;

  /**
   * Memoized String derived from the application. The OTP generator factory, the account-security
   * presenter, the re-login presenter and the consumer presenter all read it.
   */
  private Provider<String> stringProvider;

  /**
   * Memoized OtpGenerator built from stringProvider. It is passed to most payment, login and
   * one-time-code presenters.
   */
  private Provider<com.cytaro.cytaro_app.otp.OtpGenerator> apiServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() goes back to IntegerFactory. Account security,
   * re-login and the trade detail presenter read it.
   */
  private Provider<Integer> integerProvider;

  /**
   * Memoized Gson instance shared by every presenter that parses or writes JSON here.
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * PrefsStore provider (the one PrefStore), read by the launcher, introduce and GesturePwd presenter factories.
   */
  private Provider<com.cytaro.cytaro_app.pref.PrefsStore> cacheProvider2;

  /**
   * From here on, one builder provider per screen. initializeBindings sets each one, and
   * getInjectorFactoryMap files it under the activity class it injects.
   */
  private Provider<CooperativeStoresMainActivityModule.Subcomponent.Builder> cooperativeStoresProvider;

  private Provider<AccountSecurityModule.AccountSecuritySubcomponent.AccountSecuritySubcomponentBuilder> accountSecurityProvider;

  private Provider<GesturePwdActivityModule.Subcomponent.Builder> gesturePwdProvider;

  private Provider<ResetPwdActivityBinding.ResetPwdActivitySubcomponent.Builder> resetPwdProvider;

  private Provider<QuestionActivityBinding.QuestionActivitySubcomponent.Builder> questionProvider;

  private Provider<AboutMainModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder> aboutMainProvider;

  private Provider<MemberInfoActivity3Module.MemberInfoActivitySubcomponent.Builder> memberInfoProvider;

  private Provider<CropMainActivityModule.Subcomponent.Builder> cropMainProvider;

  private Provider<AccountLimitModule.AccountLimitSubcomponent.AccountLimitSubcomponentBuilder> accountLimitProvider;

  private Provider<IncomeAndExpenditureActivityModule.Subcomponent.Builder> incomeAndExpenditureProvider;

  private Provider<TradeRecordActivityModule.Subcomponent.Builder> tradeRecordProvider;

  private Provider<TradeInfoActivityModule.Subcomponent.Builder> tradeInfoProvider;

  private Provider<NewTradeSearchActivityModule.Subcomponent.Builder> newTradeSearchProvider;

  private Provider<ExpensesRecordListActivityModule.Subcomponent.Builder> expensesRecordListProvider;

  private Provider<ExpensesRecordDetailActivityModule.Subcomponent.Builder> expensesRecordDetailProvider;

  private Provider<NewTradeDetailActivityModule.Subcomponent.Builder> newTradeDetailProvider;

  private Provider<TradeHistoryActivityModule.Subcomponent.Builder> tradeHistoryProvider;

  private Provider<RefundMainActivityModule.Subcomponent.Builder> refundMainProvider;

  private Provider<TradeOtherActivityModule.Subcomponent.Builder> tradeOtherProvider;

  private Provider<TradeDetailActivityModule.Subcomponent.Builder> tradeDetailProvider;

  private Provider<TradeMerchantRefundModule.Subcomponent.Builder> tradeMerchantRefundProvider;

  private Provider<TradeMerchantArgueModule.Subcomponent.Builder> tradeMerchantArgueProvider;

  /**
   * Builder providers for the one-time-code screens; their builders build presenters at build()
   * time.
   */
  private Provider<BindMotpModule.BindMotpSubcomponent.BindMotpSubcomponentBuilder> bindMotpProvider;

  private Provider<MotpActivityInjection.Injector.InjectorBuilder> motpProvider;

  /**
   * These three are typed as plain AndroidInjector.Builder for their activity rather than as a
   * module-specific builder type.
   */
  private Provider<AndroidInjector.Builder<com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity>> unbindAccountProvider;
  private Provider<AndroidInjector.Builder<com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity>> myCardListProvider;
  private Provider<AndroidInjector.Builder<com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity>> myCardInfoProvider;

  /**
   * Login-related builder providers; each builder builds its presenter eagerly in build().
   */
  private Provider<MustChangePwdActivityInjection.Injector.InjectorBuilder> mustChangePwdProvider;

  private Provider<NLoginActivityInjection.Injector.InjectorBuilder> nLoginProvider;

  private Provider<NLogin2ActivityInjection.Injector.InjectorBuilder> nLogin2Provider;

  private Provider<PayCheckActivityModule.Subcomponent.Builder> payCheckProvider;

  private Provider<CheckServerActivityModule.Subcomponent.Builder> checkServerProvider;

  private Provider<IntroduceActivityInjection.Injector.InjectorBuilder> introduceProvider;

  private Provider<MPGWebViewActivityModule.Subcomponent.Builder> mpgWebViewProvider;

  private Provider<O2OWebViewActivityModule.Subcomponent.Builder> o2oWebViewProvider;

  private Provider<OnlinePaymentActivityModule.Subcomponent.Builder> onlinePaymentProvider;

  private Provider<OnlineToMerchantActivityModule.Subcomponent.Builder> onlineToMerchantProvider;

  private Provider<PaymentGoWebViewActivityModule.Subcomponent.Builder> paymentGoWebViewProvider;

  private Provider<ToMerchantResultActivityModule.Subcomponent.Builder> toMerchantResultProvider;

  private Provider<OnlineToMerchantResultActivityModule.Subcomponent.Builder> onlineToMerchantResultProvider;

  /**
   * Private, so the only way in is AppComponentBuilderImpl.build. Application objects are set
   * first, then the builder providers.
   */
  private AppComponent(AppComponentBuilderImpl builder) {
    initProviders(builder);

    initializeBindings(builder);
  }

  /**
   * Returns a new empty builder. application(...) must be called on it before build, or build
   * throws.
   */
  public static AppComponent2.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /** The application-level objects; each is made once and shared. */
  private void initProviders(AppComponentBuilderImpl builder) {
    // Assigned first because ApplicationStringFactory and ApplicationDependencyFactory below
    // receive this field's current value when created. If this field were still null, they would
    // hold null.
    applicationProvider = InstanceFactory.create(builder.application);
    // The first get() asks ModuleObjectFactory for the UserData, and DoubleCheck returns that same
    // object on every later get() across the app.
    objectsProvider = DoubleCheck.provider(ModuleObjectFactory.getInstance());
    looperProvider = DoubleCheck.provider(LooperFactory.getInstance());
    // HandlerFactory receives looperProvider's current value, which is why the looper line must
    // come before this one. The memoized handler is built over the memoized looper.
    handlerProvider = DoubleCheck.provider(HandlerFactory.create(looperProvider));
    gsonProvider = DoubleCheck.provider(GsonFactory.getInstance());
    // No DoubleCheck here, so nothing caches the value and each get() asks IntegerFactory again.
    integerProvider = IntegerFactory.getInstance();
    // Derived from the application and memoized, so the string is computed once for this
    // component.
    stringProvider = DoubleCheck.provider(ApplicationStringFactory.create(applicationProvider));
    // Needs stringProvider assigned already, since the factory is handed that field's value now
    // rather than looking it up later.
    apiServiceProvider = DoubleCheck.provider(OtpGeneratorFactory.create(stringProvider));
    // The lambda reads applicationProvider only when get() runs, so the PaymentApi is built on
    // first use, not during construction. DoubleCheck then keeps that one instance.
    moduleProvider = DoubleCheck.provider(() -> AppModule.providePaymentApi(applicationProvider.get()));
    // Same lazy pattern for the database: it is opened from the application on the first get() and
    // kept afterwards.
    database = DoubleCheck.provider(() -> AppModule.provideDatabase(applicationProvider.get()));
    // The SQLite wrapper gets the handler and database providers as they stand now, so both must
    // be assigned above. DoubleCheck makes it one shared store for every screen and service.
    accountDao = DoubleCheck.provider(DatabaseDaoFactory.create(handlerProvider, database));
    // Memoized PrefsStore derived from the application. Launcher, login, payment and security
    // presenters all share it.
    cacheProvider2 = DoubleCheck.provider(ApplicationDependencyFactory.create(applicationProvider));
  }

  /**
   * More builder providers, declared between the two init methods. initializeBindings assigns all
   * of them.
   */
  private Provider<BindNewDepositNotPayActivity.Subcomponent.Builder> newDepositNotPayActivitySubcomponentBuilderProvider;

  private Provider<VerifyMainActivityInjection.Injector.InjectorBuilder> verifyMainProvider;

  private Provider<VerifyIdentityActivityInjection.Injector.InjectorBuilder> verifyIdentityProvider;

  private Provider<VerifyAddressActivityInjection.Injector.InjectorBuilder> verifyAddressProvider;

  private Provider<BindTransferMainActivity.Subcomponent.Builder> transferMainActivitySubcomponentBuilderProvider;

  private Provider<BindTransferPaymentActivity.Subcomponent.Builder> transferPaymentActivitySubcomponentBuilderProvider;

  private Provider<TransferCheckActivityModule.Subcomponent.Builder> transferCheckActivitySubcomponentBuilderProvider;

  private Provider<FriendListActivityModule.Subcomponent.Builder> friendListActivitySubcomponentBuilderProvider;

  private Provider<CashMainActivityModule.Subcomponent.Builder> cashMainActivitySubcomponentBuilderProvider;
  private Provider<NewDepositMainActivityModule.Subcomponent.Builder> newDepositMainProvider;

  private Provider<CashExchangeActivityModule.Subcomponent.Builder> cashExchangeActivitySubcomponentBuilderProvider;

  private Provider<CashExclusiveActivityModule.Subcomponent.Builder> cashExclusiveActivitySubcomponentBuilderProvider;

  private Provider<WithdrawMainActivityModule.Subcomponent.Builder> withdrawMainActivitySubcomponentBuilderProvider;

  private Provider<WithdrawSetActivityModule.Subcomponent.Builder> withdrawSetActivitySubcomponentBuilderProvider;
  private Provider<ScannerActivityModule.Subcomponent.Builder> scannerProvider;

  private Provider<ToMerchant2ActivityModule.Subcomponent.Builder> toMerchant2Provider;

  private Provider<ConsumerMainActivityModule.Subcomponent.Builder> consumerMainProvider;

  /** One builder provider per screen or service in getInjectorFactoryMap. */
  private void initializeBindings(AppComponentBuilderImpl builder) {
    // Each X::new is a Provider whose get() constructs a new inner builder bound to this
    // component. Every dispatch therefore starts from an empty builder, and seeding one activity
    // never carries over to another.
    withdrawMainActivitySubcomponentBuilderProvider = WithdrawMainActivitySubcomponentBuilder::new;
    withdrawSetActivitySubcomponentBuilderProvider = WithdrawSetActivitySubcomponentBuilder::new;
    cashMainActivitySubcomponentBuilderProvider = CashMainActivitySubcomponentBuilder::new;
    newDepositMainProvider = NewDepositMainBuilder::new;
    cashExchangeActivitySubcomponentBuilderProvider = CashExchangeActivitySubcomponentBuilder::new;
    cashExclusiveActivitySubcomponentBuilderProvider = CashExclusiveActivitySubcomponentBuilder::new;
    transferMainActivitySubcomponentBuilderProvider = TransferMainActivitySubcomponentBuilder::new;
    transferPaymentActivitySubcomponentBuilderProvider = TransferPaymentActivitySubcomponentBuilder::new;
    transferCheckActivitySubcomponentBuilderProvider = TransferCheckActivitySubcomponentBuilder::new;
    // Scanner, to-merchant and consumer-main builders; their subcomponents build presenters in
    // their constructors.
    scannerProvider = ScannerBuilder::new;
    toMerchant2Provider = ToMerchant2Builder::new;
    consumerMainProvider = ConsumerMainBuilder::new;
    friendListActivitySubcomponentBuilderProvider = FriendListActivitySubcomponentBuilder::new;
    cooperativeStoresProvider = CooperativeStoresBuilder::new;
    accountSecurityProvider = AccountSecurityBuilder::new;
    // Member-center screens: security, gesture password, password reset, question, about and
    // member info.
    gesturePwdProvider = GesturePwdActivitySubcomponentBuilder::new;
    resetPwdProvider = ResetPwdBuilder::new;
    questionProvider = QuestionBuilder::new;
    aboutMainProvider = AboutMainActivitySubcomponentBuilder::new;
    memberInfoProvider = MemberInfoActivitySubcomponentBuilder::new;
    cropMainProvider = CropMainBuilder::new;
    // Launcher and verification screens.
    checkServerProvider = CheckServerBuilder::new;
    introduceProvider = IntroduceBuilder::new;
    verifyMainProvider = VerifyMainActivitySubcomponentBuilder::new;
    verifyIdentityProvider = VerifyIdentityActivitySubcomponentBuilder::new;
    verifyAddressProvider = VerifyAddressActivitySubcomponentBuilder::new;
    newDepositNotPayActivitySubcomponentBuilderProvider = NewDepositNotPayActivitySubcomponentBuilder::new;
    // Consumer payment and web-view screens; most of these builders create a memoized presenter
    // provider in build().
    payCheckProvider = PayCheckBuilder::new;
    mpgWebViewProvider = MpgWebViewBuilder::new;
    o2oWebViewProvider = O2OWebViewBuilder::new;
    onlinePaymentProvider = OnlinePaymentBuilder::new;
    onlineToMerchantProvider = OnlineToMerchantBuilder::new;
    paymentGoWebViewProvider = PaymentGoWebViewBuilder::new;
    toMerchantResultProvider = ToMerchantResultBuilder::new;
    onlineToMerchantResultProvider = OnlineToMerchantResultBuilder::new;
    // Service builders; their injectors set shared singletons directly on the service.
    updateBalanceIntentServiceBuilderProvider = UpdateBalanceIntentServiceSubcomponentBuilder::new;
    updateSQLiteIntentServiceBuilderProvider = UpdateSQLiteIntentServiceSubcomponentBuilder::new;
    myFirebaseMessagingServiceBuilderProvider = MyFirebaseMessagingServiceSubcomponentBuilder::new;
    revocationFCMIntentServiceBuilderProvider = RevocationFCMIntentServiceSubcomponentBuilder::new;
    // One-time-code, card, password and login builders; these build their presenters at build()
    // time.
    bindMotpProvider = BindMotpBuilder::new;
    motpProvider = MotpBuilder::new;
    unbindAccountProvider = UnbindAccountBuilder::new;
    myCardListProvider = MyCardListBuilder::new;
    myCardInfoProvider = MyCardInfoBuilder::new;
    mustChangePwdProvider = MustChangePwdBuilder::new;
    nLoginProvider = NLoginBuilder::new;
    nLogin2Provider = NLogin2Builder::new;
    // Account and trade screens, down to the merchant refund and argue flows.
    accountLimitProvider = AccountLimitComponentBuilder::new;
    incomeAndExpenditureProvider = IncomeAndExpenditureSubcomponentBuilder::new;
    tradeRecordProvider = TradeRecordSubcomponentBuilder::new;
    tradeInfoProvider = TradeInfoBuilder::new;
    newTradeSearchProvider = NewTradeSearchBuilder::new;
    expensesRecordListProvider = ExpensesRecordListBuilder::new;
    expensesRecordDetailProvider = ExpensesRecordDetailBuilder::new;
    newTradeDetailProvider = NewTradeDetailBuilder::new;
    tradeHistoryProvider = TradeHistoryBuilder::new;
    refundMainProvider = RefundMainSubcomponentBuilder::new;
    tradeOtherProvider = TradeOtherSubcomponentBuilder::new;
    tradeDetailProvider = TradeDetailSubcomponentBuilder::new;
    tradeMerchantRefundProvider = TradeMerchantRefundComponentBuilder::new;
    tradeMerchantArgueProvider = TradeMerchantArgueComponentBuilder::new;
  }

  /** Maps each injectable activity, service and receiver class to the provider of its subcomponent builder. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactoryMap() {
    // Rebuilt on every call. newInjector, the trade-record and balance fragment injectors and the
    // member manager's framework injector each get their own copy with fresh paytax injectors. The
    // 93 is only a capacity hint for the map. Each entry is either a screen's builder provider,
    // raw-cast to fit the map's value type, or a paytax wrapper whose lambda injects the instance
    // directly. The raw casts defer any type mismatch to dispatch, where it would surface as a
    // ClassCastException.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(93)
        .put(com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresMainActivity.class, (Provider) cooperativeStoresProvider)
        .put(com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity.class, (Provider) accountSecurityProvider)
        .put(com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity.class, (Provider) gesturePwdProvider)
        .put(com.cytaro.cytaro_app.member_center.security.ResetPwdActivity.class, (Provider) resetPwdProvider)
        .put(com.cytaro.cytaro_app.member_center.question.QuestionActivity.class, (Provider) questionProvider)
        .put(com.cytaro.cytaro_app.member_center.about.AboutMainActivity.class, (Provider) aboutMainProvider)
        .put(com.cytaro.cytaro_app.member_center.MemberInfoActivity.class, (Provider) memberInfoProvider)
        .put(com.cytaro.cytaro_app.crop.CropMainActivity.class, (Provider) cropMainProvider)
        .put(AccountLimitActivity.class, (Provider) accountLimitProvider)
        .put(IncomeAndExpenditureActivity.class, (Provider) incomeAndExpenditureProvider)
        .put(com.cytaro.cytaro_app.account.new_record.TradeRecordActivity.class, (Provider) tradeRecordProvider)
        .put(com.cytaro.cytaro_app.account.info.TradeInfoActivity.class, (Provider) tradeInfoProvider)
        .put(com.cytaro.cytaro_app.account.new_search.NewTradeSearchActivity.class, (Provider) newTradeSearchProvider)
        .put(com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivity.class, (Provider) expensesRecordListProvider)
        .put(com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity.class, (Provider) expensesRecordDetailProvider)
        .put(NewTradeDetailActivity.class, (Provider) newTradeDetailProvider)
        .put(TradeHistoryActivity.class, (Provider) tradeHistoryProvider)
        .put(com.cytaro.cytaro_app.account.refund.RefundMainActivity.class, (Provider) refundMainProvider)
        .put(com.cytaro.cytaro_app.account.other.TradeOtherActivity.class, (Provider) tradeOtherProvider)
        .put(com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity.class, (Provider) tradeDetailProvider)
        .put(com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity.class, (Provider) tradeMerchantRefundProvider)
        .put(com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity.class, (Provider) tradeMerchantArgueProvider)
        .put(CheckServerActivity.class, (Provider) checkServerProvider)
        .put(IntroduceActivity.class, (Provider) introduceProvider)
        .put(com.cytaro.cytaro_app.verify.address.VerifyAddressActivity.class, (Provider) verifyAddressProvider)
        .put(com.cytaro.cytaro_app.verify.VerifyMainActivity.class, (Provider) verifyMainProvider)
        .put(com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity.class, (Provider) verifyIdentityProvider)
        .put(com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity.class, (Provider) payCheckProvider)
        .put(com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity.class, (Provider) mpgWebViewProvider)
        .put(com.cytaro.cytaro_app.consumer.o2oWebView.O2OWebViewActivity.class, (Provider) o2oWebViewProvider)
        .put(com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity.class, (Provider) onlinePaymentProvider)
        .put(com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivity.class, (Provider) onlineToMerchantProvider)
        .put(com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity.class, (Provider) paymentGoWebViewProvider)
        .put(com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity.class, (Provider) toMerchantResultProvider)
        .put(com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity.class, (Provider) onlineToMerchantResultProvider)
        .put(com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService.class, (Provider) updateBalanceIntentServiceBuilderProvider)
        .put(com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentService.class, (Provider) updateSQLiteIntentServiceBuilderProvider)
        .put(com.cytaro.cytaro_app.gcm.MyFirebaseMessagingService.class, (Provider) myFirebaseMessagingServiceBuilderProvider)
        .put(com.cytaro.cytaro_app.gcm.RevocationFCMIntentService.class, (Provider) revocationFCMIntentServiceBuilderProvider)
        .put(com.cytaro.cytaro_app.motp.bind.BindMotpActivity.class, (Provider) bindMotpProvider)
        .put(com.cytaro.cytaro_app.motp.MotpActivity.class, (Provider) motpProvider)
        .put(com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity.class, (Provider) unbindAccountProvider)
        .put(com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity.class, (Provider) myCardListProvider)
        .put(com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity.class, (Provider) myCardInfoProvider)
        .put(com.cytaro.cytaro_app.mycard.MyCardMainActivity.class, paytax((com.cytaro.cytaro_app.mycard.MyCardMainActivity a) -> {
            // MyCardMainActivity gets no presenter. The payment API and then the SQLite store are
            // set on it directly, each fetched from the shared memoized providers when the
            // activity is injected.
            com.cytaro.cytaro_app.mycard.MyCardInjector.injectApiModule(a, moduleProvider.get());
            // In the entries below, () -> a is a provider of the very activity being injected, so
            // factories that read intent extras or resources read them from that instance.
            com.cytaro.cytaro_app.mycard.MyCardInjector.injectSqlite(a, accountDao.get()); }))
        .put(com.cytaro.cytaro_app.mycard.stored.MyCardStoreActivity.class, paytax((com.cytaro.cytaro_app.mycard.stored.MyCardStoreActivity a) -> com.cytaro.cytaro_app.mycard.stored.PresenterBinder.injectPresenter(a,
            com.cytaro.cytaro_app.mycard.stored.MyCardStoredProvider.create(objectsProvider, moduleProvider, accountDao).get())))
        .put(com.cytaro.cytaro_app.mycard.payment.MyCardPaymentActivity.class, paytax((com.cytaro.cytaro_app.mycard.payment.MyCardPaymentActivity a) -> com.cytaro.cytaro_app.mycard.payment.PresenterBinder.injectPresenter(a,
            com.cytaro.cytaro_app.mycard.payment.PaymentPresenterFactory.create(objectsProvider, com.cytaro.cytaro_app.mycard.payment.ItemNameFactory.create(() -> a), com.cytaro.cytaro_app.mycard.payment.MerInfoFactory.create(() -> a),
                com.cytaro.cytaro_app.mycard.payment.TradeInfoFactory.create(() -> a), com.cytaro.cytaro_app.mycard.payment.CreditArrayFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.mycard.invoice.InvoiceMainActivity.class, paytax((com.cytaro.cytaro_app.mycard.invoice.InvoiceMainActivity a) -> com.cytaro.cytaro_app.mycard.invoice.InvoicePresenterInjector.injectPresenter(a,
            com.cytaro.cytaro_app.mycard.invoice.InvoicePresenterFactory.create(objectsProvider, com.cytaro.cytaro_app.mycard.invoice.ServiceFactory.create(() -> a), com.cytaro.cytaro_app.mycard.invoice.InvoiceStringFactory.create(() -> a),
                moduleProvider, com.cytaro.cytaro_app.mycard.invoice.MerInfoFactory.create(() -> a), gsonProvider, cacheProvider2, com.cytaro.cytaro_app.mycard.invoice.TradeInfoFactory.create(() -> a),
                com.cytaro.cytaro_app.mycard.invoice.CreditsFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.mycard.donate.LoveCodeActivity.class, paytax((com.cytaro.cytaro_app.mycard.donate.LoveCodeActivity a) -> com.cytaro.cytaro_app.mycard.donate.LoveCodeActivity_MembersInjector.injectPresenter(a,
            com.cytaro.cytaro_app.mycard.donate.LoveCodePresenterFactory.create(moduleProvider, com.cytaro.cytaro_app.mycard.donate.LoveCodeModule_ProvideFactory.create(() -> a), gsonProvider, objectsProvider).get())))
        // The check screen's presenter takes the payment tool, item, merchant, trade and invoice the invoice screen passes on.
        .put(com.cytaro.cytaro_app.mycard.check.MyCardPaymentCheckActivity.class, paytax((com.cytaro.cytaro_app.mycard.check.MyCardPaymentCheckActivity a) -> a.presenter = com.cytaro.cytaro_app.mycard.check.CheckPresenterFactory.create(moduleProvider, objectsProvider,
            () -> a.getIntent().getStringExtra("PAYMENT_TOOL_TAG"), () -> a.getIntent().getStringExtra("ITEM_NAME"), () -> a.getIntent().getParcelableExtra("MERCHANT_INFO"),
            () -> a.getIntent().getParcelableExtra("TRADE_INFO"), () -> a.getIntent().getParcelableExtra("INVOCIE_TAG")).get()))
        .put(com.cytaro.cytaro_app.login.must_change.MustChangePwdActivity.class, (Provider) mustChangePwdProvider)
        .put(com.cytaro.cytaro_app.payment.PaymentMainActivity.class, paytax((com.cytaro.cytaro_app.payment.PaymentMainActivity a) -> com.cytaro.cytaro_app.payment.PaymentPresenterBinder.setPresenter(a,
            new com.cytaro.cytaro_app.payment.PaymentMainPresenter(com.cytaro.cytaro_app.payment.TradePushFactory.create(() -> a).get(), objectsProvider.get(), a))))
        .put(com.cytaro.cytaro_app.paytax.PaytaxMainActivity.class, paytax((com.cytaro.cytaro_app.paytax.PaytaxMainActivity a) -> com.cytaro.cytaro_app.paytax.PaytaxPresenterInjector.inject(a,
            com.cytaro.cytaro_app.paytax.TaxPresenterFactory.create(moduleProvider, objectsProvider, com.cytaro.cytaro_app.paytax.PaytaxModule_ProvideFactory.create(() -> a), accountDao).get())))
        .put(com.cytaro.cytaro_app.paytax.scan.PaytaxScanActivity.class, paytax((com.cytaro.cytaro_app.paytax.scan.PaytaxScanActivity a) -> com.cytaro.cytaro_app.paytax.scan.PaytaxScanActivityInjector.injectPresenter(a,
            com.cytaro.cytaro_app.paytax.scan.PaytaxScanPresenterFactory.create(objectsProvider, com.cytaro.cytaro_app.paytax.scan.TaxDataFactory.create(() -> a),
                com.cytaro.cytaro_app.paytax.scan.ScanRepositoryFactory.create(), com.cytaro.cytaro_app.paytax.scan.ScanViewFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.paytax.input_tax.PaytaxInputTaxActivity.class, paytax((com.cytaro.cytaro_app.paytax.input_tax.PaytaxInputTaxActivity a) -> com.cytaro.cytaro_app.paytax.input_tax.PaytaxInputTaxPresenterInjector.injectPresenter(a,
            com.cytaro.cytaro_app.paytax.input_tax.PaytaxInputTaxPresenterFactory.create(objectsProvider, com.cytaro.cytaro_app.paytax.input_tax.PaytaxInputTaxParamsFactory.create(() -> a),
                com.cytaro.cytaro_app.paytax.input_tax.PaytaxInputTaxViewFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.paytax.complex.PaytaxComplexActivity.class, paytax((com.cytaro.cytaro_app.paytax.complex.PaytaxComplexActivity a) -> com.cytaro.cytaro_app.paytax.complex.PaytaxComplexInjector.injectPresenter(a,
            com.cytaro.cytaro_app.paytax.complex.PaytaxComplexPresenterFactory.create(com.cytaro.cytaro_app.paytax.complex.ExtrasMapFactory.create(() -> a), objectsProvider,
                com.cytaro.cytaro_app.paytax.complex.PaytaxComplexViewFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.paytax.card.PaytaxCreditCardActivity.class, paytax((com.cytaro.cytaro_app.paytax.card.PaytaxCreditCardActivity a) -> com.cytaro.cytaro_app.paytax.card.CreditCardActivityBinder.setPresenter(a,
            com.cytaro.cytaro_app.paytax.card.PresenterFactory.create(com.cytaro.cytaro_app.paytax.card.ClientFactory.create(() -> a), objectsProvider, accountDao,
                com.cytaro.cytaro_app.paytax.card.TaxSourceDataFactory.create(() -> a), gsonProvider, moduleProvider, com.cytaro.cytaro_app.paytax.card.ServiceFactory.create()).get())))
        .put(com.cytaro.cytaro_app.paytax.input_card.PaytaxInputCardActivity.class, paytax((com.cytaro.cytaro_app.paytax.input_card.PaytaxInputCardActivity a) -> com.cytaro.cytaro_app.paytax.input_card.PaytaxInputCardInjector.injectPresenter(a,
            com.cytaro.cytaro_app.paytax.input_card.InputCardPresenterFactory.create(com.cytaro.cytaro_app.paytax.input_card.InputCardDataFactory.create(() -> a), objectsProvider, moduleProvider).get())))
        .put(com.cytaro.cytaro_app.paytax.input_bank.PaytaxInputBankActivity.class, paytax((com.cytaro.cytaro_app.paytax.input_bank.PaytaxInputBankActivity a) -> com.cytaro.cytaro_app.paytax.input_bank.PresenterInjector.injectPresenter(a,
            com.cytaro.cytaro_app.paytax.input_bank.BankPresenterFactory.create(com.cytaro.cytaro_app.paytax.input_bank.TaxParamsFactory.create(() -> a), objectsProvider,
                com.cytaro.cytaro_app.paytax.input_bank.ApiServiceFactory.create(() -> a), moduleProvider, gsonProvider, com.cytaro.cytaro_app.paytax.input_bank.ResultStoreFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.paytax.check.PaytaxCheckActivity.class, paytax((com.cytaro.cytaro_app.paytax.check.PaytaxCheckActivity a) -> com.cytaro.cytaro_app.paytax.check.PaytaxCheckInjector.injectPresenter(a,
            (com.cytaro.cytaro_app.paytax.check.PaytaxCheckContract.Presenter) com.cytaro.cytaro_app.paytax.check.PaytaxCheckPresenterFactory.create(com.cytaro.cytaro_app.paytax.check.PaytaxParamsFactory.create(() -> a),
                objectsProvider, moduleProvider, com.cytaro.cytaro_app.paytax.check.PaytaxCaptchaProviderFactory.create()).get())))
        .put(com.cytaro.cytaro_app.paytax.result.PaytaxResultActivity.class, paytax((com.cytaro.cytaro_app.paytax.result.PaytaxResultActivity a) -> com.cytaro.cytaro_app.paytax.result.PaytaxResultPresenterInjector.setPresenter(a,
            com.cytaro.cytaro_app.paytax.result.PaytaxResultPresenterFactory.create(objectsProvider, com.cytaro.cytaro_app.paytax.result.PaytaxResultMapFactory.create(() -> a),
                com.cytaro.cytaro_app.paytax.result.PaytaxResultViewFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.login.NLoginActivity.class, (Provider) nLoginProvider)
        .put(com.cytaro.cytaro_app.login.login2.NLogin2Activity.class, (Provider) nLogin2Provider)
        .put(com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity.class, (Provider) newDepositNotPayActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.transfer.TransferMainActivity.class, (Provider) transferMainActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity.class, (Provider) transferPaymentActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.transfer.check.TransferCheckActivity.class, (Provider) transferCheckActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.scan.ScannerActivity.class, (Provider) scannerProvider)
        .put(com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2Activity.class, (Provider) toMerchant2Provider)
        .put(com.cytaro.cytaro_app.consumer.payment.PaymentActivity.class, paytax((com.cytaro.cytaro_app.consumer.payment.PaymentActivity a) -> com.cytaro.cytaro_app.consumer.payment.PaymentActivityInjector.injectPresenter(a,
            com.cytaro.cytaro_app.consumer.payment.PaymentPresenterFactory.create(com.cytaro.cytaro_app.consumer.payment.DeviceIdFactory.create(() -> a), apiServiceProvider, cacheProvider2, moduleProvider, gsonProvider, objectsProvider,
                com.cytaro.cytaro_app.consumer.payment.BundleFactory.create(() -> a), com.cytaro.cytaro_app.consumer.payment.PaymentActivityStringFactory.create(() -> a), com.cytaro.cytaro_app.consumer.payment.QrCodeFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.consumer.ConsumerMainActivity.class, (Provider) consumerMainProvider)
        .put(com.cytaro.cytaro_app.home.HomeActivity.class, paytax(this::injectHome))
        .put(com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity.class, (Provider) friendListActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.checkserver.CheckFCMActivity.class, paytax((com.cytaro.cytaro_app.checkserver.CheckFCMActivity a) -> {
          // CheckFCMActivity likewise takes the shared SQLite store and then the shared Gson, with
          // no presenter.
          com.cytaro.cytaro_app.checkserver.CheckFCMActivityInjector.setDatabase(a, accountDao.get());
          // Presenters built inside paytax lambdas are not wrapped in DoubleCheck here, so each
          // injection of such an activity asks its factory afresh. Home, bank setting, register
          // member and member manager go through the inject methods below, which also wire their
          // fragments.
          com.cytaro.cytaro_app.checkserver.CheckFCMActivityInjector.setGson(a, gsonProvider.get()); }))
        .put(com.cytaro.cytaro_app.register.clause.ClauseCheckActivity.class, paytax((com.cytaro.cytaro_app.register.clause.ClauseCheckActivity a) -> com.cytaro.cytaro_app.register.clause.ClausePresenterInjector.bindPresenter(a,
            com.cytaro.cytaro_app.register.clause.ClausePresenterFactory.create(com.cytaro.cytaro_app.register.clause.ClauseStatusFactory.create(() -> a),
                com.cytaro.cytaro_app.register.clause.ClauseFromFactory.create(() -> a), moduleProvider, com.cytaro.cytaro_app.register.clause.ClauseTokenFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity.class, paytax((com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity a) -> com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingInjector.injectPresenter(a,
            com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingPresenterFactory.create(moduleProvider, com.cytaro.cytaro_app.verify.paypwd.PayPasswordFromFactory.create(() -> a),
                com.cytaro.cytaro_app.verify.paypwd.PayPasswordStringFactory.create(() -> a), com.cytaro.cytaro_app.verify.paypwd.PayPasswordDeviceIdFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity.class, paytax(this::injectBankSetting))
        .put(com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity.class, paytax((com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity a) -> com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccInjector.injectPresenter(a,
            com.cytaro.cytaro_app.member_center.settings.bank.bind.BankBindPresenterFactory.provideBankBindPresenter(objectsProvider, moduleProvider, apiServiceProvider, accountDao))))
        .put(com.cytaro.cytaro_app.member_center.settings.SettingMainActivity.class, paytax((com.cytaro.cytaro_app.member_center.settings.SettingMainActivity a) -> com.cytaro.cytaro_app.member_center.settings.SettingPresenterInjector.injectPresenter(a,
            com.cytaro.cytaro_app.member_center.settings.SettingPresenterFactory.create(accountDao, objectsProvider, moduleProvider).get())))
        .put(com.cytaro.cytaro_app.member_center.settings.credit_card.SettingCreditCardsActivity.class, paytax((com.cytaro.cytaro_app.member_center.settings.credit_card.SettingCreditCardsActivity a) ->
            a.presenter = new com.cytaro.cytaro_app.member_center.settings.credit_card.CreditCardPresenter(objectsProvider.get(), moduleProvider.get())))
        .put(com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity.class, paytax((com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity a) -> com.cytaro.cytaro_app.login.credit_card.PresenterInjector.injectPresenter(a,
            com.cytaro.cytaro_app.login.credit_card.CardVerifyPresenterFactory.create(objectsProvider, moduleProvider, com.cytaro.cytaro_app.login.credit_card.CardNumberArgFactory.create(() -> a), accountDao).get())))
        .put(com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardActivity.class, paytax((com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardActivity a) -> com.cytaro.cytaro_app.login.credit_card.CreditCardActivityInjector.injectPresenter(a,
            com.cytaro.cytaro_app.login.credit_card.CardVerifyBasicPresenterFactory.create(objectsProvider, moduleProvider, accountDao).get())))
        .put(com.cytaro.cytaro_app.register.RegisterMemberActivity.class, paytax(this::injectRegisterMember))
        .put(com.cytaro.cytaro_app.register.registered_result.RegisterFinishedActivity.class, paytax((com.cytaro.cytaro_app.register.registered_result.RegisterFinishedActivity a) ->
            com.cytaro.cytaro_app.register.registered_result.PresenterInjector.injectPresenter(a, com.cytaro.cytaro_app.register.registered_result.RegisterFinishedPresenter_Factory.create(
                com.cytaro.cytaro_app.register.registered_result.TokenFactory.create(() -> a), com.cytaro.cytaro_app.register.registered_result.MemIdFactory.create(() -> a),
                moduleProvider, cacheProvider2, accountDao, objectsProvider).get())))
        .put(com.cytaro.cytaro_app.cash.CashMainActivity.class, (Provider) cashMainActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.deposit.NewDepositMainActivity.class, (Provider) newDepositMainProvider)
        .put(com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity.class, (Provider) cashExchangeActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity.class, (Provider) cashExclusiveActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.withdraw.WithdrawMainActivity.class, (Provider) withdrawMainActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity.class, (Provider) withdrawSetActivitySubcomponentBuilderProvider)
        .put(com.cytaro.cytaro_app.chat.manager.MemberManagerActivity.class, paytax(this::injectMemberManager))
        .put(com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchActivity.class, paytax((com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchActivity a) ->
            com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchActivityInjector.injectPresenter(a,
                com.cytaro.cytaro_app.chat.friend_setting.friend_search.FriendSearchPresenterFactory.provideInstance(objectsProvider, moduleProvider, accountDao))))
        .put(com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultActivity.class, paytax((com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultActivity a) ->
            com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultInjector.injectPresenter(a,
                com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultPresenterFactory.provideInstance(objectsProvider, accountDao, moduleProvider,
                    () -> com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultTalkRegIdFactory.provideTalkRegId(a)))))
        .put(com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity.class, paytax((com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity a) -> com.cytaro.cytaro_app.chat.new_message.PresenterInjector.injectPresenter(a,
            com.cytaro.cytaro_app.chat.new_message.SessionFactory.create(objectsProvider, moduleProvider, accountDao, com.cytaro.cytaro_app.chat.new_message.MessageServiceFactory.getInstance(),
                com.cytaro.cytaro_app.chat.new_message.TalkRegIdFactory.create(() -> a), com.cytaro.cytaro_app.chat.new_message.FromTransferFactory.create(() -> a)).get())))
        .put(com.cytaro.cytaro_app.chat.official_message.OfficialMessageActivity.class, paytax((com.cytaro.cytaro_app.chat.official_message.OfficialMessageActivity a) -> com.cytaro.cytaro_app.chat.official_message.OfficialMessageInjector.injectPresenter(a,
            com.cytaro.cytaro_app.chat.official_message.ChatPresenterFactory.create(objectsProvider, accountDao, com.cytaro.cytaro_app.chat.official_message.TalkRegIdFactory.create(() -> a)).get())))
        .build();
  }

  /** MemberManagerActivity and its four tabs share one presenter; a tab attached again gets it from the activity's fragment injector. */
  private void injectMemberManager(com.cytaro.cytaro_app.chat.manager.MemberManagerActivity a) {
    // One presenter per injection, shared by the activity and all four tabs. The cast narrows the
    // factory's result to the contract type the injectors expect.
    com.cytaro.cytaro_app.chat.manager.MemberManagerContract.Presenter presenter = (com.cytaro.cytaro_app.chat.manager.MemberManagerContract.Presenter)
        com.cytaro.cytaro_app.chat.manager.MemberManagerPresenterFactory.create(cacheProvider2, accountDao, moduleProvider, objectsProvider).get();
    // A single paytax provider serves all four tab classes, since each tab only needs the shared
    // presenter set on it.
    Provider<AndroidInjector.Factory<?>> tab = paytax((com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListFragment f) ->
        com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector.setPresenter(f, presenter));
    // Built once per activity injection and then reused. Its map holds only the four tab classes
    // and no string keys, so only those fragment classes can be dispatched through it.
    DispatchingAndroidInjector<Fragment> tabs = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
            .put(com.cytaro.cytaro_app.chat.manager.friend.FriendListFragment.class, tab)
            .put(com.cytaro.cytaro_app.chat.manager.friend.InvitedFragment.class, tab)
            .put(com.cytaro.cytaro_app.chat.manager.friend.InvitingFragment.class, tab)
            .put(com.cytaro.cytaro_app.chat.manager.friend.BannedListFragment.class, tab).build(), Collections.emptyMap());
    // All four fragment factories get providers of the same tab injector and the same presenter.
    // The pre-made tabs and any tab re-injected later therefore end up with one presenter.
    com.cytaro.cytaro_app.chat.manager.MemberManagerInjector.injectFriendListFragment(a,
        com.cytaro.cytaro_app.chat.manager.friend.FriendListFragmentFactory.provideInstance(() -> tabs, () -> presenter));
    com.cytaro.cytaro_app.chat.manager.MemberManagerInjector.injectInvitedFragment(a,
        com.cytaro.cytaro_app.chat.manager.friend.InvitedFragmentFactory.newInstance(() -> tabs, () -> presenter));
    com.cytaro.cytaro_app.chat.manager.MemberManagerInjector.injectInvitingFragment(a,
        com.cytaro.cytaro_app.chat.manager.friend.InvitingFragmentFactory.newInstance(() -> tabs, () -> presenter));
    com.cytaro.cytaro_app.chat.manager.MemberManagerInjector.injectBannedListFragment(a,
        com.cytaro.cytaro_app.chat.manager.friend.BannedListFragmentFactory.provideInstance(() -> tabs, () -> presenter));
    // Presenter and support fragment injector are set after the four tab fields.
    com.cytaro.cytaro_app.chat.manager.MemberManagerInjector.injectPresenter(a, presenter);
    com.cytaro.cytaro_app.chat.manager.MemberManagerInjector.injectSupportFragmentInjector(a, tabs);
    // newInjector() rebuilds the full application map, so this screen's framework fragment
    // injector is a fresh copy made on each injection.
    com.cytaro.cytaro_app.chat.manager.MemberManagerInjector.injectFrameworkFragmentInjector(a, newInjector());
  }

  /** A pay-tax screen's injector: its presenter is made by the factories of its folder from the seeded activity. */
  private static <T> Provider<AndroidInjector.Factory<?>> paytax(java.util.function.Consumer<T> inject) {
    // Each get() returns a new factory. The factory ignores the instance it is created with, and
    // the injector it returns hands whatever inject receives to the consumer. The consumer runs at
    // inject time, so anything it creates is new on each injection. The unchecked cast to
    // Factory<T> means the consumer's parameter type is checked only when it runs.
    return () -> (AndroidInjector.Factory<T>) instance -> inject::accept;
  }

  /** BankSettingActivity and its two pages share one presenter; the pages are injected again from the screen's fragment injector. */
  private void injectBankSetting(com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity a) {
    // p is created once per injection of the screen and shared by the activity and both of its
    // pages.
    com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract.Presenter p = com.cytaro.cytaro_app.member_center.settings.bank.BankSettingPresenterFactory
        .create(moduleProvider, apiServiceProvider, cacheProvider2, accountDao, objectsProvider).get();
    // pages is a Provider, not an injector: each get() builds a new dispatching injector over the
    // two page classes, and both entries just set p.
    Provider<DispatchingAndroidInjector<Fragment>> pages = () -> DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
            .put(com.cytaro.cytaro_app.member_center.settings.bank.accountlist.AccountListFragment.class, paytax((com.cytaro.cytaro_app.member_center.settings.bank.accountlist.AccountListFragment f) ->
                com.cytaro.cytaro_app.member_center.settings.bank.accountlist.AccountListFragmentInjector.injectPresenter(f, p)))
            .put(com.cytaro.cytaro_app.member_center.settings.bank.account.view.BankAccountSettingFragment.class, paytax((com.cytaro.cytaro_app.member_center.settings.bank.account.view.BankAccountSettingFragment f) ->
                com.cytaro.cytaro_app.member_center.settings.bank.account.view.AccountListDiInjector.injectPresenter(f, p))).build(), Collections.emptyMap());
    // Fields are written directly on the activity, presenter first. The injector stored here and
    // those the page factories pull from pages are separate objects with the same two entries.
    a.presenter = p;
    a.fragmentInjector = pages.get();
    // The page factories receive the pages provider and a provider of p, so each page is made with
    // its own injector and the shared presenter.
    a.accountListFragment = com.cytaro.cytaro_app.member_center.settings.bank.accountlist.AccountListFragmentFactory.newInstance(pages, () -> p);
    a.bankAccountSettingFragment = com.cytaro.cytaro_app.member_center.settings.bank.account.view.AccountListDiFactory.newInstance(pages, () -> p);
  }

  /**
   * RegisterMemberActivity and its four steps (form, member data, e-mail code, SMS code): one presenter, VerifyData and
   * countdown per screen; the steps are injected again from the screen's fragment injector.
   */
  private void injectRegisterMember(com.cytaro.cytaro_app.register.RegisterMemberActivity a) {
    // Memoized for this injection: the register, e-mail and SMS presenters below all share one
    // VerifyData.
    Provider<com.cytaro.cytaro_app.verify.VerifyData> verifyData = DoubleCheck.provider(com.cytaro.cytaro_app.register.VerifyFactory.create());
    // One countdown, memoized here and shared by the e-mail and SMS presenters.
    Provider<com.cytaro.cytaro_app.timer.CountdownController> countdown = DoubleCheck.provider(com.cytaro.cytaro_app.register.DependencyFactory.create());
    // The register presenter reads its data and its last dependency from the activity through ()
    // -> a providers, plus the shared VerifyData and Gson.
    com.cytaro.cytaro_app.register.RegisterContract.RegisterPresenter p = com.cytaro.cytaro_app.register.RegisterPresenterFactory.create(moduleProvider,
        com.cytaro.cytaro_app.register.RegisterDataFactory.create(() -> a), verifyData, gsonProvider, com.cytaro.cytaro_app.register.RegisterMemberProvidesFactory.create(() -> a)).get();
    // Built eagerly with 0 as the fourth argument; VerifyMainActivityInjector builds the same
    // presenter type with 1. It receives the resolved countdown and VerifyData rather than their
    // providers.
    com.cytaro.cytaro_app.verify.presenter.EmailCheckPresenter email = new com.cytaro.cytaro_app.verify.presenter.EmailCheckPresenter(moduleProvider.get(), countdown.get(),
        com.cytaro.cytaro_app.register.VerifyHelperFactory.provideVerifyHelper(), 0, verifyData.get());
    // The cast narrows the factory's result to the SMS contract. The factory gets the countdown
    // and VerifyData providers, so it shares their memoized objects with the e-mail presenter.
    com.cytaro.cytaro_app.verify.sms.VerifyContract.Presenter sms = (com.cytaro.cytaro_app.verify.sms.VerifyContract.Presenter) com.cytaro.cytaro_app.verify.sms.PresenterFactory.create(moduleProvider, countdown,
        com.cytaro.cytaro_app.register.RegisterDefaultStepFactory.create(), verifyData).get();
    // Like the other screens, steps builds a new four-entry injector on each get(), and every step
    // fragment just receives the matching presenter built above.
    Provider<DispatchingAndroidInjector<Fragment>> steps = () -> DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
            .put(com.cytaro.cytaro_app.register.part1.RegisterPart1Fragment.class, paytax((com.cytaro.cytaro_app.register.part1.RegisterPart1Fragment f) ->
                com.cytaro.cytaro_app.register.part1.RegisterFragmentInjector.injectRegisterDataField(f, p)))
            .put(com.cytaro.cytaro_app.register.part1.RegisterPart2Fragment.class, paytax((com.cytaro.cytaro_app.register.part1.RegisterPart2Fragment f) ->
                com.cytaro.cytaro_app.register.part1.FragmentInjector.injectRegisterDataValue(f, p)))
            .put(com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment.class, paytax((com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment f) -> f.mPresenter = email))
            .put(com.cytaro.cytaro_app.verify.sms.VerifySmsFragment.class, paytax((com.cytaro.cytaro_app.verify.sms.VerifySmsFragment f) ->
                com.cytaro.cytaro_app.verify.sms.ViewMembersInjector.injectPresenter(f, sms))).build(), Collections.emptyMap());
    // The e-mail step is constructed here and its child injector is written directly, while the
    // two form steps come from their factories.
    com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment emailStep = new com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment();
    emailStep.childFragmentInjector = steps.get();
    // The SMS step gets its injector through ViewMembersInjector rather than a field write.
    com.cytaro.cytaro_app.verify.sms.VerifySmsFragment smsStep = new com.cytaro.cytaro_app.verify.sms.VerifySmsFragment();
    com.cytaro.cytaro_app.verify.sms.ViewMembersInjector.injectFragment(smsStep, steps.get());
    // The presenter and support injector are set before the four step fragments. Each steps.get()
    // call yields a separate injector with the same entries.
    com.cytaro.cytaro_app.register.RegisterMemberInjector.injectMPresenter(a, p);
    com.cytaro.cytaro_app.register.RegisterMemberInjector.injectSupportFragmentInjector(a, steps.get());
    // Steps one and two come from their factories with a provider of p and the steps provider, so
    // they share the register presenter.
    com.cytaro.cytaro_app.register.RegisterMemberInjector.injectStepFragment1(a, com.cytaro.cytaro_app.register.part1.RegisterFragmentFactory.provideFragment(() -> p, steps));
    com.cytaro.cytaro_app.register.RegisterMemberInjector.injectStepFragment2(a, com.cytaro.cytaro_app.register.part1.FragmentProviderFactory.provideFragmentProvider(() -> p, steps));
    // The two verification steps made above are handed over last.
    com.cytaro.cytaro_app.register.RegisterMemberInjector.injectVerifyEmailFragment(a, emailStep);
    com.cytaro.cytaro_app.register.RegisterMemberInjector.injectVerifySmsFragment(a, smsStep);
  }

  /** HomeActivity and its four tabs: one presenter of each per screen; the tabs are injected again from the screen's fragment injector. */
  private void injectHome(com.cytaro.cytaro_app.home.HomeActivity a) {
    // All four tab presenters are made once per injection and shared with their tabs, both through
    // the fragment factories and through the dispatching map.
    com.cytaro.cytaro_app.home.fragments.main.MainContract.MainPresenter main = com.cytaro.cytaro_app.home.fragments.main.MainPresenterImplFactory.provideInstance(objectsProvider, moduleProvider);
    // The chat presenter also gets the SQLite store and the prefs store.
    com.cytaro.cytaro_app.home.fragments.chat.ChatContract.ChatPresenter chat = com.cytaro.cytaro_app.home.fragments.chat.ChatPresenterFactory.provideInstance(objectsProvider, moduleProvider, accountDao, cacheProvider2);
    // The account tab presenter needs only the user data.
    com.cytaro.cytaro_app.home.fragments.account.NewAccountContract.Presenter account = com.cytaro.cytaro_app.home.fragments.account.NewAccountPresenter_Factory.newPresenter(objectsProvider);
    // The member-center presenter gets a provider that builds a new QrGenerator over this activity
    // each time the presenter asks for one.
    com.cytaro.cytaro_app.home.fragments.membercenter.MemberCenterContract.MemberCenterPresenter member = com.cytaro.cytaro_app.home.fragments.membercenter.UserProfilePresenterFactory.provideInstance(objectsProvider,
        () -> new com.cytaro.cytaro_app.d.barcode.QrGenerator(a), moduleProvider);
    // A Provider of injectors: each get() builds a new dispatching injector whose four entries set
    // the presenters made above.
    Provider<DispatchingAndroidInjector<Fragment>> tabs = () -> DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
            .put(com.cytaro.cytaro_app.home.fragments.main.HomeMainFragment.class, paytax((com.cytaro.cytaro_app.home.fragments.main.HomeMainFragment f) -> com.cytaro.cytaro_app.home.fragments.main.MainFragmentInjector.injectPresenter(f, main)))
            .put(com.cytaro.cytaro_app.home.fragments.chat.ChatListFragment.class, paytax((com.cytaro.cytaro_app.home.fragments.chat.ChatListFragment f) -> com.cytaro.cytaro_app.home.fragments.chat.ChatFragmentInjector.injectPresenter(f, chat)))
            .put(com.cytaro.cytaro_app.home.fragments.account.NewAccountFragment.class, paytax((com.cytaro.cytaro_app.home.fragments.account.NewAccountFragment f) -> com.cytaro.cytaro_app.home.fragments.account.NewAccountFragment_MembersInjector.injectPresenter(f, account)))
            .put(com.cytaro.cytaro_app.home.fragments.membercenter.MemberCenterFragment.class, paytax((com.cytaro.cytaro_app.home.fragments.membercenter.MemberCenterFragment f) ->
                com.cytaro.cytaro_app.home.fragments.membercenter.MemberCenterFragmentInjector.injectPresenter(f, member))).build(), Collections.emptyMap());
    // The support fragment injector is set first. The tab fragments are then made with the tabs
    // provider, so each builds its own injector with the same four entries.
    a.supportFragmentInjector = tabs.get();
    // The main tab presenter is also kept on the activity itself.
    a.mMainPresenter = main;
    a.mainFragment = com.cytaro.cytaro_app.home.fragments.main.MainFragmentFactory.provideInstance(() -> main, tabs);
    a.chatFragment = com.cytaro.cytaro_app.home.fragments.chat.ChatPagerAdapterFactory.provideInstance(() -> chat, tabs);
    a.accountFragment = com.cytaro.cytaro_app.home.fragments.account.NewAccountFragment_Factory.newFragment(() -> account, tabs);
    a.memberFragment = com.cytaro.cytaro_app.home.fragments.membercenter.MemberCenterFragmentFactory.newInstance(() -> member, tabs);
    // The home presenter is built last. It receives the application through a method reference, so
    // the Application is fetched only when the presenter asks.
    a.mPresenter = com.cytaro.cytaro_app.home.HomePresenter_Factory.newHomePresenter(objectsProvider, cacheProvider2, accountDao, applicationProvider::get, gsonProvider, moduleProvider);
  }

  /**
   * Unchecked generic: the same map serves activities, fragments, services, receivers and content
   * providers, and T is left to the caller's target type.
   */
  private <T> DispatchingAndroidInjector<T> newInjector() {
    // Each call rebuilds the whole application map. No string-keyed entries are supplied, so
    // lookup is only by the instance's exact class.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getInjectorFactoryMap(), Collections.emptyMap());
  }

  /**
   * The component's single entry point for the application object.
   */
  @Override
  public void inject(CytaroApplication application) {
    // Five separate injectors, each over its own fresh copy of the map, so all five look up the
    // same class-to-builder entries.
    DaggerApplication_MembersInjector.injectActivityInjector(application, newInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(application, newInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(application, newInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(application, newInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(application, newInjector());
    // Called last, after every injector is in place, to mark the application as injected.
    DaggerApplication_MembersInjector.injectSetInjected(application);
  }

  /**
   * Per-activity graph for AccountLimitActivity. Its presenter is built from the user data and the
   * payment API and memoized for this subcomponent.
   */
  private final class AccountLimitComponent implements AccountLimitModule.AccountLimitSubcomponent {
    /**
     * The raw factory kept for presenterProvider to wrap.
     */
    private AccountLimitPresenterFactory presenter;
    private Provider<AccountLimitContract.AccountLimitPresenter> presenterProvider;

    private AccountLimitComponent(AccountLimitComponentBuilder accountLimitComponentBuilder) {
      initialize(accountLimitComponentBuilder);
    }

    /**
     * The unchecked warning comes from wrapping the factory in DoubleCheck under the presenter
     * contract's type.
     */
    @SuppressWarnings("unchecked")
    private void initialize(AccountLimitComponentBuilder accountLimitComponentBuilder) {
      // The factory gets the shared providers themselves, so nothing is resolved until the first
      // presenter is asked for.
      this.presenter = AccountLimitPresenterFactory.create(objectsProvider, moduleProvider);
      // DoubleCheck makes every later get() on this subcomponent return the first presenter.
      this.presenterProvider = DoubleCheck.provider(presenter);
    }

    /**
     * The presenter is created on the first injection and set on the activity. The activity is
     * returned unchanged.
     */
    private AccountLimitActivity injectActivity(AccountLimitActivity instance) {
      AccountLimitPresenterInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AccountLimitActivity instance) {
      injectActivity(instance);
    }
  }

  /**
   * AccountLimitActivity builder. Dispatch seeds it before build, and build refuses to run
   * unseeded.
   */
  private final class AccountLimitComponentBuilder extends AccountLimitModule.AccountLimitSubcomponent.AccountLimitSubcomponentBuilder {
    private AccountLimitActivity activity;

    @Override
    public AccountLimitModule.AccountLimitSubcomponent build() {
      // Throws IllegalStateException if no activity was seeded.
      Preconditions.checkBuilderRequirement(activity, AccountLimitActivity.class);
      return new AccountLimitComponent(this);
    }

    @Override
    public void seedInstance(AccountLimitActivity activity) {
      // A null activity fails here with a NullPointerException, before build can run.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** The trade search screen: one presenter over the payment API and the user data, built on seeding. */
  private final class NewTradeSearchBuilder extends NewTradeSearchActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.account.new_search.NewTradeSearchActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.account.new_search.NewTradeSearchActivity activity) {
      // Rejects null. A seeded activity is required before build.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public NewTradeSearchActivityModule.Subcomponent build() {
      // The seed check runs before the presenter is made, so an unseeded builder never creates
      // one.
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.new_search.NewTradeSearchActivity.class);
      // The presenter is made at build(), before inject runs. The factory receives the payment API
      // and user data providers.
      com.cytaro.cytaro_app.account.new_search.TradeSearchPresenter presenter =
          com.cytaro.cytaro_app.account.new_search.TradeSearchPresenter_Factory.newInstance(moduleProvider, objectsProvider);
      // The returned lambda is the whole subcomponent: inject only sets the presenter created
      // above, so repeated inject calls share it.
      return instance -> com.cytaro.cytaro_app.account.new_search.TradeSearchInjector.injectPresenter(instance, presenter);
    }
  }

  /** The expenses record list: one presenter over the user data and the payment API, built on seeding. */
  private final class ExpensesRecordListBuilder extends ExpensesRecordListActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivity activity) {
      // Rejects null; build needs a seeded activity.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public ExpensesRecordListActivityModule.Subcomponent build() {
      // Fails unless seedInstance has run.
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivity.class);
      // Both shared objects are fetched at build time and handed to one new presenter.
      com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordPresenter presenter =
          new com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordPresenter(objectsProvider.get(), moduleProvider.get());
      // The injector assigns that same presenter straight to the activity's field.
      return instance -> instance.presenter = presenter;
    }
  }

  /** The expenses record detail: its presenter reads the payment key, refund flag and actions from the activity. */
  private final class ExpensesRecordDetailBuilder extends ExpensesRecordDetailActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity activity) {
      // Rejects null; build needs a seeded activity.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public ExpensesRecordDetailActivityModule.Subcomponent build() {
      // Fails unless seedInstance has run.
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity.class);
      // seed wraps the builder's activity. The factories below read the title, barcode model,
      // refund flag and action map from it, and dispatch seeds and injects the same object.
      Provider<com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity> seed = InstanceFactory.create(activity);
      // The presenter is built inside the lambda, so each inject call builds a new one from the
      // shared user data and payment API plus the four seeded values.
      return instance -> instance.presenter = com.cytaro.cytaro_app.account.expenses_record_detail.PresenterFactory.create(objectsProvider, moduleProvider,
          com.cytaro.cytaro_app.account.expenses_record_detail.TitleFactory.create(seed),
          com.cytaro.cytaro_app.account.expenses_record_detail.BarcodeModelFactory.create(seed),
          com.cytaro.cytaro_app.account.expenses_record_detail.RefundFlagFactory.create(seed),
          com.cytaro.cytaro_app.account.expenses_record_detail.ActionMapFactory.create(seed)).getPresenter();
    }
  }

  /** Builder for the TradeInfoActivity subcomponent, with the same seed-then-build checks. */
  private final class TradeInfoBuilder extends TradeInfoActivityModule.Subcomponent.Builder {
    /**
     * Holds the seeded activity for TradeInfoSubcomponentImpl to read.
     */
    private com.cytaro.cytaro_app.account.info.TradeInfoActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.account.info.TradeInfoActivity activity) {
      // Rejects null, so the subcomponent always has an activity to wrap.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public TradeInfoActivityModule.Subcomponent build() {
      // Fails unless seedInstance has run; the subcomponent reads builder.activity in its
      // constructor.
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.info.TradeInfoActivity.class);
      return new TradeInfoSubcomponentImpl(this);
    }
  }

  /**
   * The per-activity graph for TradeInfoActivity: the launch bundle is read once, and its trade
   * origin, period, start and end dates and order number go with the user data to one presenter.
   */
  private final class TradeInfoSubcomponentImpl implements TradeInfoActivityModule.Subcomponent {
    /**
     * Memoized for this subcomponent, so one TradeInfoActivity keeps one presenter.
     */
    private final Provider<com.cytaro.cytaro_app.account.info.TradeInfoContract.Presenter> presenterProvider;

    /**
     * Raw and unchecked casts let the factory's provider fill a field typed by the presenter
     * contract.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private TradeInfoSubcomponentImpl(TradeInfoBuilder builder) {
      // The bundle provider is memoized, so the activity's extras are read once and all five
      // derived values see the same Bundle.
      Provider<android.os.Bundle> bundle = DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoExtrasFactory.create(InstanceFactory.create(builder.activity)));
      // Each derived value is memoized too. Every value and the presenter are created only on the
      // first presenterProvider.get().
      presenterProvider = DoubleCheck.provider((Provider) com.cytaro.cytaro_app.account.info.TradeRecordPresenterFactory.create(moduleProvider, objectsProvider,
          DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoTypeFactory.create(bundle)),
          DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoStatusFactory.create(bundle)),
          DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoDateFactory.create(bundle)),
          DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoTitleFactory.create(bundle)),
          DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoNoteFactory.create(bundle))));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.account.info.TradeInfoActivity instance) {
      // The first injection creates the presenter, and later injections of the same subcomponent
      // reuse it.
      com.cytaro.cytaro_app.account.info.TradeInfoInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  /** Builder for the TradeRecordActivity subcomponent, with the same seed-then-build checks. */
  private final class TradeRecordSubcomponentBuilder extends TradeRecordActivityModule.Subcomponent.Builder {
    /**
     * Holds the seeded record screen for TradeRecordSubcomponent.
     */
    private com.cytaro.cytaro_app.account.new_record.TradeRecordActivity activity;

    @Override
    public TradeRecordActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.new_record.TradeRecordActivity.class);
      // Fails first if no activity was seeded; the subcomponent reads builder.activity in its
      // constructor.
      return new TradeRecordSubcomponent(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.account.new_record.TradeRecordActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for one TradeRecordActivity: its presenter (with the activity as view) and its
   * month (store1), week (store2) and three-month (store3) record pages, one presenter each.
   */
  private final class TradeRecordSubcomponent implements TradeRecordActivityModule.Subcomponent {
    /**
     * Memoized presenter for the record screen itself.
     */
    private final Provider<com.cytaro.cytaro_app.account.new_record.TradeRecordContract.Presenter> presenterProvider;
    /**
     * One memoized component for each of the three record pages, shared by every fragment instance
     * of that page injected through this subcomponent.
     */
    private final Provider<com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordFragmentContracts.FragmentComponent> monthPresenter;
    private final Provider<com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordFragmentContracts.FragmentComponent> weekPresenter;
    private final Provider<com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragmentContracts.FragmentComponent> seasonPresenter;

    /**
     * Raw casts fit each factory's provider into the typed fields.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private TradeRecordSubcomponent(TradeRecordSubcomponentBuilder builder) {
      // The activity is passed to the view factory, so the presenter reports back to this screen.
      presenterProvider = DoubleCheck.provider((Provider) com.cytaro.cytaro_app.account.new_record.TradeRecordPresenter_Factory.create(objectsProvider,
          com.cytaro.cytaro_app.account.new_record.TradeRecordModule_ProvideViewFactory.create(InstanceFactory.create(builder.activity))));
      // Each page component is memoized per subcomponent: the page injected here and any copy
      // re-injected later through the dispatching map get the same one.
      monthPresenter = DoubleCheck.provider((Provider) com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordPresenterFactory.create(moduleProvider, objectsProvider));
      weekPresenter = DoubleCheck.provider((Provider) com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordPresenterFactory.create(moduleProvider, objectsProvider));
      seasonPresenter = DoubleCheck.provider((Provider) com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordPresenterFactory.create(moduleProvider, objectsProvider));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.account.new_record.TradeRecordActivity instance) {
      // Order: presenter, then three newly made and injected pages, then the activity's fragment
      // injector.
      com.cytaro.cytaro_app.account.new_record.TradeRecordActivityInjector.injectPresenter(instance, presenterProvider.get());
      // Each page is created by its factory and injected before the activity receives it.
      com.cytaro.cytaro_app.account.new_record.TradeRecordActivityInjector.injectMonthFragment(instance,
          injectMonth(com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordFragmentFactory.create()));
      com.cytaro.cytaro_app.account.new_record.TradeRecordActivityInjector.injectWeekFragment(instance,
          injectWeek(com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordFragmentFactory.create()));
      com.cytaro.cytaro_app.account.new_record.TradeRecordActivityInjector.injectSeasonFragment(instance,
          injectSeason(com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragmentFactory.create()));
      // A new dispatching injector with the app map plus the three pages.
      com.cytaro.cytaro_app.account.new_record.TradeRecordActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
    }

    /** A new dispatching injector over the whole app map plus the three record pages of this screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      // Each entry's factory ignores the instance it is created with and returns an injector that
      // casts the fragment it receives and passes it to injectMonth, injectWeek or injectSeason.
      Provider<AndroidInjector.Factory<?>> month = () -> (AndroidInjector.Factory) fragment -> (AndroidInjector) f -> injectMonth((com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordFragment) f);
      Provider<AndroidInjector.Factory<?>> week = () -> (AndroidInjector.Factory) fragment -> (AndroidInjector) f -> injectWeek((com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordFragment) f);
      Provider<AndroidInjector.Factory<?>> season = () -> (AndroidInjector.Factory) fragment -> (AndroidInjector) f -> injectSeason((com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragment) f);
      // The whole application map is copied in first and the three page classes are put after, so
      // they replace any application entry for the same class. The 3 is only a capacity hint.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).putAll(getInjectorFactoryMap())
              .put(com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordFragment.class, month)
              .put(com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordFragment.class, week)
              .put(com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragment.class, season)
              .build(), Collections.emptyMap());
    }

    /**
     * Returns the same fragment after injecting it, so inject can pass it straight to the
     * activity.
     */
    private com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordFragment injectMonth(com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordFragment instance) {
      // Each page gets its own new dispatching injector before its component. Building that
      // injector only creates lambdas, so this does not recurse.
      com.cytaro.cytaro_app.account.new_record.fragments.FragmentInjection.inject(instance, dispatchingFragmentInjector());
      // The memoized month component, shared by every month page this subcomponent injects.
      com.cytaro.cytaro_app.account.new_record.fragments.store1.RecordFragmentInjector.setComponent(instance, monthPresenter.get());
      return instance;
    }

    /**
     * Same steps as injectMonth, with the week page's component.
     */
    private com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordFragment injectWeek(com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordFragment instance) {
      com.cytaro.cytaro_app.account.new_record.fragments.FragmentInjection.inject(instance, dispatchingFragmentInjector());
      com.cytaro.cytaro_app.account.new_record.fragments.store2.RecordFragmentInjector.setComponent(instance, weekPresenter.get());
      return instance;
    }

    /**
     * Same steps as injectMonth, with the three-month page's component.
     */
    private com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragment injectSeason(com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragment instance) {
      com.cytaro.cytaro_app.account.new_record.fragments.FragmentInjection.inject(instance, dispatchingFragmentInjector());
      com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragmentInjector.setComponent(instance, seasonPresenter.get());
      return instance;
    }
  }

  /**
   * Builder for the IncomeAndExpenditureActivity subcomponent, with the same seed-then-build checks.
   */
  private final class IncomeAndExpenditureSubcomponentBuilder extends IncomeAndExpenditureActivityModule.Subcomponent.Builder {
    /**
     * Holds the seeded income screen; IncomeExpenditureSubcomponent receives the builder but reads
     * only shared providers.
     */
    private IncomeAndExpenditureActivity activity;

    @Override
    public IncomeAndExpenditureActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, IncomeAndExpenditureActivity.class);
      // Fails unless an activity was seeded first.
      return new IncomeExpenditureSubcomponent(this);
    }

    @Override
    public void seedInstance(IncomeAndExpenditureActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class IncomeExpenditureSubcomponent implements IncomeAndExpenditureActivityModule.Subcomponent {
    /**
     * Builder providers for the two balance fragments, put into this screen's dispatching map.
     */
    private Provider<BalanceComponentBase.BalanceComponentBuilder.Base> balanceAProvider;

    private Provider<ReceiveFragmentModule.ReceiveFragmentSubcomponent.Builder> balanceBProvider;

    /**
     * Memoized presenters for the two fragments. A fragment made in inject and one re-injected
     * through dispatch get the same presenter.
     */
    private Provider<BalanceViewContract.BalanceViewPresenterContract> balanceAInjectorProvider;

    private Provider<ReceiveContract.Presenter> balanceBInjectorProvider;

    private IncomeExpenditureSubcomponent(IncomeAndExpenditureSubcomponentBuilder builder) {
      // Each get() of a builder provider returns a new builder; no builder state is shared.
      this.balanceAProvider = BalanceASubcomponentBuilder::new;
      // A fresh ReceiveFragment builder per get(), like the balance builder above.
      this.balanceBProvider = BalanceBSubcomponentBuilder::new;
      // The deposit presenter factory gets the shared user data and payment API; DoubleCheck keeps
      // one presenter per subcomponent.
      balanceAInjectorProvider = DoubleCheck.provider(DepositBalancePresenterFactory.create(objectsProvider, moduleProvider));
      // The receive presenter is built the same way, also one per subcomponent.
      balanceBInjectorProvider = DoubleCheck.provider(ReceivePresenterFactory.create(objectsProvider, moduleProvider));
    }

    @Override
    public void inject(IncomeAndExpenditureActivity instance) {
      // Both fragments are created and injected before the activity gets them.
      IncomeAndExpenditureFieldInjector.setDepositFragment(instance, injectBalanceA(BalanceFragmentFactory.newInstance()));
      // The receive fragment is made and injected before the activity gets it.
      IncomeAndExpenditureFieldInjector.setReceiveFragment(instance, injectBalanceB(ReceiveFragmentFactory.create()));
      // The activity also takes the shared UserData directly.
      IncomeAndExpenditureFieldInjector.setUserData(instance, objectsProvider.get());
      // Set last: a new injector over the app map plus this screen's two fragments.
      IncomeAndExpenditureFieldInjector.setFragmentHolder(instance, dispatchingFragmentInjector());
    }

    /** A new dispatching injector over the whole app map plus the two fragments of this screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      // A new injector on each call, merging the full app map with the two fragment builders.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2).putAll(getInjectorFactoryMap())
              .put(BalanceFragment.class, (Provider) balanceAProvider)
              .put(ReceiveFragment.class, (Provider) balanceBProvider)
              .build(), Collections.emptyMap());
    }

    /**
     * Returns the same fragment after giving it a child injector and its memoized presenter.
     */
    private BalanceFragment injectBalanceA(BalanceFragment instance) {
      // Child injector first, then the presenter, so the fragment can inject its own children with
      // this screen's map.
      BalanceFragmentInjector.setChildFragmentInjector(instance, dispatchingFragmentInjector());
      // Always the one memoized deposit presenter of this subcomponent.
      BalanceFragmentModule.setPresenter(instance, balanceAInjectorProvider.get());
      return instance;
    }

    /**
     * Same steps for the receive fragment with its own memoized presenter.
     */
    private ReceiveFragment injectBalanceB(ReceiveFragment instance) {
      BalanceFragmentInjector.setChildFragmentInjector(instance, dispatchingFragmentInjector());
      // The memoized receive presenter, shared by every receive fragment this subcomponent
      // injects.
      ReceiveFragmentInjector.injectPresenter(instance, balanceBInjectorProvider.get());
      return instance;
    }

    /** Injects a BalanceFragment reached through the dispatching map, as injectBalanceA. */
    private final class BalanceASubcomponentBuilder extends BalanceComponentBase.BalanceComponentBuilder.Base {
      /**
       * Dispatch calls seedInstance and then build on this builder.
       */
      @Override
      public void seedInstance(BalanceFragment fragment) {
        // Only rejects null; nothing is stored, because the returned injector works on the
        // fragment it is given.
        Preconditions.checkNotNull(fragment);
      }

      @Override
      public AndroidInjector<BalanceFragment> build() {
        // A method reference to injectBalanceA; the fragment that method returns is discarded by
        // the injector interface.
        return IncomeExpenditureSubcomponent.this::injectBalanceA;
      }
    }

    /** Injects a ReceiveFragment reached through the dispatching map, as injectBalanceB. */
    private final class BalanceBSubcomponentBuilder extends ReceiveFragmentModule.ReceiveFragmentSubcomponent.Builder {
      /**
       * Only rejects null; the injector below works on the fragment it is given.
       */
      @Override
      public void seedInstance(ReceiveFragment fragment) {
        Preconditions.checkNotNull(fragment);
      }

      @Override
      public AndroidInjector<ReceiveFragment> build() {
        // A method reference to injectBalanceB, with the same shared receive presenter.
        return IncomeExpenditureSubcomponent.this::injectBalanceB;
      }
    }
  }

  /**
   * Per-activity graph for IntroduceActivity: one presenter from the prefs store, memoized per
   * subcomponent.
   */
  private final class IntroduceInjector implements IntroduceActivityInjection.Injector {
    private com.cytaro.cytaro_app.login.introduce.IntroducePresenter_Factory presenter;

    private Provider<com.cytaro.cytaro_app.login.introduce.IntroduceContract.Presenter> presenterProvider;

    private IntroduceInjector(IntroduceBuilder builder) {
      initialize(builder);
    }

    /**
     * The unchecked warning covers the DoubleCheck wrap of the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(IntroduceBuilder builder) {
      // The introduce presenter depends only on the prefs store.
      this.presenter = com.cytaro.cytaro_app.login.introduce.IntroducePresenter_Factory.create(AppComponent.this.cacheProvider2);
      // DoubleCheck keeps the first presenter for later injections through this subcomponent.
      this.presenterProvider = DoubleCheck.provider(presenter);
    }

    /**
     * The first injection creates the presenter; the activity is returned unchanged.
     */
    private IntroduceActivity injectIntroduceActivity(IntroduceActivity instance) {
      com.cytaro.cytaro_app.login.introduce.IntroduceActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(IntroduceActivity activity) {
      injectIntroduceActivity(activity);
    }
  }

  /**
   * Introduce builder with a separate buildComponent, which returns the typed injector.
   */
  private final class IntroduceBuilder extends IntroduceActivityInjection.Injector.InjectorBuilder {
    private IntroduceActivity activity;

    /**
     * The seed check and construction live here; build() below just forwards to this method.
     */
    public IntroduceActivityInjection.Injector buildComponent() {
      Preconditions.checkBuilderRequirement(activity, IntroduceActivity.class);
      return new IntroduceInjector(this);
    }

    @Override
    public void seedInstance(IntroduceActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    /**
     * Returns the typed component through the raw AndroidInjector type used by dispatch.
     */
    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * Per-activity graph for CheckServerActivity: a device checker tied to the activity and a
   * presenter over it and the shared objects.
   */
  private final class CheckServerInjector implements CheckServerActivityModule.Subcomponent {
    private Provider<CheckServerActivity> activityProvider;

    private Provider<com.cytaro.cytaro_app.model.DeviceChecker> tokenProvider;

    private com.cytaro.cytaro_app.checkserver.CheckServerPresenterFactory presenter;

    private Provider<com.cytaro.cytaro_app.checkserver.CheckServerContract.CheckServerPresenter> presenterProvider;

    private CheckServerInjector(CheckServerBuilder builder) {
      initialize(builder);
    }

    /**
     * The unchecked warning covers the DoubleCheck wraps below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(CheckServerBuilder builder) {
      // Assigned first because the DeviceChecker factory on the next line captures this provider.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The DeviceChecker is memoized per subcomponent, so the presenter and any later get() share
      // one.
      this.tokenProvider = DoubleCheck.provider(com.cytaro.cytaro_app.checkserver.CheckServerModule_ProvideDialogFactory.create(activityProvider));
      // The arguments follow the factory's order: payment API, prefs store, SQLite store, user
      // data, device checker.
      this.presenter = com.cytaro.cytaro_app.checkserver.CheckServerPresenterFactory.create(AppComponent.this.moduleProvider, AppComponent.this.cacheProvider2, AppComponent.this.accountDao, AppComponent.this.objectsProvider, tokenProvider);
      this.presenterProvider = DoubleCheck.provider(presenter);
    }

    private CheckServerActivity injectCheckServerActivity(CheckServerActivity instance) {
      // Creates the presenter on the first injection and sets it on the activity.
      com.cytaro.cytaro_app.checkserver.CheckServerActivityInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CheckServerActivity activity) {
      injectCheckServerActivity(activity);
    }
  }

  private final class CheckServerBuilder extends CheckServerActivityModule.Subcomponent.Builder {
    private CheckServerActivity activity;

    /**
     * Fails unless an activity was seeded, then wraps this builder in the subcomponent.
     */
    public CheckServerActivityModule.Subcomponent buildComponent() {
      Preconditions.checkBuilderRequirement(activity, CheckServerActivity.class);
      return new CheckServerInjector(this);
    }

    @Override
    public void seedInstance(CheckServerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    /**
     * The raw AndroidInjector return type lets dispatch use the typed component.
     */
    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }


  /**
   * Static, since it must run before any component exists. build passes it to the constructor,
   * which reads application from it.
   */
  private static final class AppComponentBuilderImpl implements AppComponent2.AppComponentBuilder {
    private Application application;

    /**
     * Entry point after application(...); the constructor then wires the whole graph.
     */
    @Override
    public AppComponent2 build() {
      // Throws IllegalStateException unless application(...) was called first.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponent(this);
    }

    public AppComponentBuilderImpl setApplication(Application application) {
      // A null application fails here with a NullPointerException, so build never sees null.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * The interface method just forwards to setApplication and returns this builder for chaining.
     */
    @Override
    public AppComponent2.AppComponentBuilder application(Application application) {
      return setApplication(application);
    }
  }

  /**
   * VerifyMainActivity and its three step fragments (form, e-mail code, SMS code). The presenters,
   * the VerifyData they pass the session through and the countdown are made once per activity.
   */
  private final class VerifyMainActivityInjector implements VerifyMainActivityInjection.Injector {
    /**
     * The three step presenters, each memoized once per VerifyMainActivity.
     */
    private final Provider<com.cytaro.cytaro_app.verify.VerifyContract.VerifyPresenter> presenterProvider;
    private final Provider<com.cytaro.cytaro_app.verify.presenter.VerifyContract.VerifyPresenter> emailPresenterProvider;
    private final Provider<com.cytaro.cytaro_app.verify.sms.VerifyContract.Presenter> smsPresenterProvider;

    /**
     * Everything is derived from the seeded activity, which build has already checked.
     */
    private VerifyMainActivityInjector(VerifyMainActivitySubcomponentBuilder builder) {
      com.cytaro.cytaro_app.verify.VerifyMainActivity activity = builder.activity;
      // Memoized: the token is read from the activity on the first get() and wrapped into one
      // VerifyData shared by all three presenters.
      Provider<com.cytaro.cytaro_app.verify.VerifyData> verifyData = DoubleCheck.provider(
          () -> com.cytaro.cytaro_app.verify.VerifyModule.provideVerifyData(com.cytaro.cytaro_app.verify.VerifyModule.provideToken(activity)));
      // The verify type is read from the activity once and shared by the main and e-mail
      // presenters.
      Provider<com.cytaro.cytaro_app.verify.VerifyType> verifyType = DoubleCheck.provider(
          () -> com.cytaro.cytaro_app.verify.VerifyModule.provideVerifyType(activity));
      // One countdown per activity, shared by the e-mail and SMS presenters.
      Provider<com.cytaro.cytaro_app.timer.CountdownController> countdown = DoubleCheck.provider(
          com.cytaro.cytaro_app.verify.VerifyModule::provideVerifyService);
      // The main presenter combines the shared VerifyData, the payment API and the verify type.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.verify.VerifyPresenter_Factory.create(verifyData, moduleProvider, verifyType));
      // The e-mail presenter is built on first use with 1 as its fourth argument and then
      // memoized, so every e-mail step of this activity shares it.
      emailPresenterProvider = DoubleCheck.provider(() -> new com.cytaro.cytaro_app.verify.presenter.EmailCheckPresenter(
          moduleProvider.get(), countdown.get(), verifyType.get(), 1, verifyData.get()));
      // The step count comes from a static provider method. The SMS presenter shares the countdown
      // and VerifyData with the other presenters.
      smsPresenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.verify.sms.PresenterFactory.create(
          moduleProvider, countdown, com.cytaro.cytaro_app.verify.VerifyModule::provideStepCount, verifyData));
    }

    /**
     * Produces a fresh step-fragment injector each time it is called.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      // A new injector over the three step classes; 5 is only a capacity hint. Each entry yields a
      // fresh builder, so its seed check runs on every dispatch.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
              .put(com.cytaro.cytaro_app.verify.VerifyFragment.class, () -> new VerifyFragmentBuilder())
              .put(com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment.class, () -> new EmailCheckFragmentBuilder())
              .put(com.cytaro.cytaro_app.verify.sms.VerifySmsFragment.class, () -> new VerifySmsFragmentBuilder())
              .build(), Collections.emptyMap());
    }

    @Override
    public void inject(com.cytaro.cytaro_app.verify.VerifyMainActivity activity) {
      // The three steps are new instances set before the presenter and the support injector; they
      // get their presenters later through that injector.
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectMainFragment(activity, new com.cytaro.cytaro_app.verify.VerifyFragment());
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectVerifyEmailFragment(activity, new com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment());
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectVerifySmsFragment(activity, new com.cytaro.cytaro_app.verify.sms.VerifySmsFragment());
      // The main presenter is created on this first get() and memoized.
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
      // Set last; this is what later injects the three step fragments.
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectSupportFragmentInjector(activity, fragmentInjector());
    }

    /**
     * Dispatch builder for the main step fragment.
     */
    private final class VerifyFragmentBuilder extends com.cytaro.cytaro_app.verify.VerifyFragmentBinding.VerifyFragmentSubcomponent.Builder {
      private com.cytaro.cytaro_app.verify.VerifyFragment fragment;

      @Override
      public void seedInstance(com.cytaro.cytaro_app.verify.VerifyFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public com.cytaro.cytaro_app.verify.VerifyFragmentBinding.VerifyFragmentSubcomponent build() {
        // Fails unless the fragment was seeded, then returns an injector for it.
        Preconditions.checkBuilderRequirement(fragment, com.cytaro.cytaro_app.verify.VerifyFragment.class);
        // The activity's memoized main presenter and a new child injector with the same three step
        // entries.
        return f -> {
          com.cytaro.cytaro_app.verify.VerifyFragmentMembersInjector.injectPresenter(f, presenterProvider.get());
          com.cytaro.cytaro_app.verify.VerifyFragmentMembersInjector.injectChildFragmentInjector(f, fragmentInjector());
        };
      }
    }

    /**
     * Dispatch builder for the e-mail step fragment.
     */
    private final class EmailCheckFragmentBuilder extends com.cytaro.cytaro_app.verify.presenter.EmailCheckFragmentSubcomponent.Injector.Builder {
      private com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment fragment;

      @Override
      public void seedInstance(com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public com.cytaro.cytaro_app.verify.presenter.EmailCheckFragmentSubcomponent.Injector build() {
        Preconditions.checkBuilderRequirement(fragment, com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment.class);
        // Assigns the memoized e-mail presenter and a fresh child injector directly to the
        // fragment's fields.
        return f -> {
          f.mPresenter = emailPresenterProvider.get();
          f.childFragmentInjector = fragmentInjector();
        };
      }
    }

    /**
     * Dispatch builder for the SMS step fragment.
     */
    private final class VerifySmsFragmentBuilder extends com.cytaro.cytaro_app.verify.sms.VerifyModule.Binder.BaseBinder {
      private com.cytaro.cytaro_app.verify.sms.VerifySmsFragment fragment;

      @Override
      public void seedInstance(com.cytaro.cytaro_app.verify.sms.VerifySmsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public com.cytaro.cytaro_app.verify.sms.VerifyModule.Binder build() {
        Preconditions.checkBuilderRequirement(fragment, com.cytaro.cytaro_app.verify.sms.VerifySmsFragment.class);
        // Sets the memoized SMS presenter, then a fresh injector.
        return f -> {
          com.cytaro.cytaro_app.verify.sms.ViewMembersInjector.injectPresenter(f, smsPresenterProvider.get());
          com.cytaro.cytaro_app.verify.sms.ViewMembersInjector.injectFragment(f, fragmentInjector());
        };
      }
    }
  }

  /**
   * Builder dispatch uses for VerifyMainActivity.
   */
  private final class VerifyMainActivitySubcomponentBuilder extends VerifyMainActivityInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.verify.VerifyMainActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.verify.VerifyMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public VerifyMainActivityInjection.Injector build() {
      // Fails unless seeded; the injector's constructor reads builder.activity.
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.verify.VerifyMainActivity.class);
      return new VerifyMainActivityInjector(this);
    }
  }

  /** VerifyIdentityActivity: the presenter gets the TOKEN extra and the register data made from the activity's arrays. */
  private final class VerifyIdentityActivitySubcomponentBuilder extends VerifyIdentityActivityInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public VerifyIdentityActivityInjection.Injector build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity.class);
      // seed wraps the builder's activity; the device id and register data factories read from it.
      Provider<com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity> seed = InstanceFactory.create(activity);
      // Memoized per build(), so every inject through this injector shares one presenter.
      Provider<com.cytaro.cytaro_app.verify.identity.IdentityVerificationPresenter> presenter = DoubleCheck.provider(
          com.cytaro.cytaro_app.verify.identity.IdentityPresenterFactory.create(
              com.cytaro.cytaro_app.verify.identity.IdentityDeviceIdFactory.create(seed),
              com.cytaro.cytaro_app.verify.identity.IdentityRegisterDataFactory.create(seed), objectsProvider, moduleProvider));
      // The presenter is created on the first inject call.
      return a -> com.cytaro.cytaro_app.verify.identity.VerifyIdentityInjector.injectPresenter(a, presenter.get());
    }
  }

  /** VerifyAddressActivity: the presenter reads the city list cached on disk and the TOKEN extra. */
  private final class VerifyAddressActivitySubcomponentBuilder extends VerifyAddressActivityInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.verify.address.VerifyAddressActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.verify.address.VerifyAddressActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public VerifyAddressActivityInjection.Injector build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.verify.address.VerifyAddressActivity.class);
      // Built at build() time. The TOKEN extra is read then, which is null when the extra is
      // absent, and a new ApiClientImpl is made over the activity.
      com.cytaro.cytaro_app.verify.address.AddressPresenter presenter = new com.cytaro.cytaro_app.verify.address.AddressPresenter(
          new com.cytaro.api.ApiClientImpl(activity), moduleProvider.get(), activity.getIntent().getStringExtra("TOKEN"));
      // The injector assigns the presenter created above.
      return a -> a.presenter = presenter;
    }
  }

  /** Balance refresh service: the member data and the payment API from the application providers. */
  private final class UpdateBalanceIntentServiceSubcomponentBuilder extends UpdateBalanceIntentServiceInjection.Injector.InjectorBuilder {
    /**
     * The seeded service, checked in build.
     */
    private com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService seedInstance;

    @Override
    public UpdateBalanceIntentServiceInjection.Injector build() {
      // Fails unless seedInstance ran first.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService.class);
      // The injector takes nothing from the builder; everything it sets comes from the component's
      // singletons.
      return new UpdateBalanceIntentServiceSubcomponentImpl();
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService service) {
      seedInstance = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Injector for the balance service.
   */
  private final class UpdateBalanceIntentServiceSubcomponentImpl implements UpdateBalanceIntentServiceInjection.Injector {
    @Override
    public void inject(com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService service) {
      // User data first, then the payment API, both from the shared memoized providers.
      com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentServiceInjector.injectUserData(service, objectsProvider.get());
      com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentServiceInjector.injectApiModule(service, moduleProvider.get());
    }
  }

  /** Local store migration service: the SQLite store from the application provider. */
  private final class UpdateSQLiteIntentServiceSubcomponentBuilder extends UpdateSQLiteIntentServiceInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentService seedInstance;

    @Override
    public UpdateSQLiteIntentServiceInjection.Injector build() {
      // Fails unless seeded; the lambda below is the whole injector.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentService.class);
      // Sets the shared SQLite store on the service when inject runs.
      return service -> com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentServiceInjector.injectDatabase(service, accountDao.get());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentService service) {
      seedInstance = Preconditions.checkNotNull(service);
    }
  }

  /** Push messaging service: the member data and the SQLite store from the application providers. */
  private final class MyFirebaseMessagingServiceSubcomponentBuilder extends FirebaseMessagingServiceInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.gcm.MyFirebaseMessagingService seedInstance;

    @Override
    public FirebaseMessagingServiceInjection.Injector build() {
      // Fails unless seeded; the lambda below is the whole injector.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.gcm.MyFirebaseMessagingService.class);
      // Sets the user data and then the SQLite store, both shared singletons.
      return service -> {
        com.cytaro.cytaro_app.gcm.MessagingServiceSetters.setUserData(service, objectsProvider.get());
        com.cytaro.cytaro_app.gcm.MessagingServiceSetters.setDatabase(service, accountDao.get());
      };
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.gcm.MyFirebaseMessagingService service) {
      seedInstance = Preconditions.checkNotNull(service);
    }
  }

  /** Push-token revocation service: the member data and the payment API from the application providers. */
  private final class RevocationFCMIntentServiceSubcomponentBuilder extends RevocationIntentServiceInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.gcm.RevocationFCMIntentService seedInstance;

    @Override
    public RevocationIntentServiceInjection.Injector build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.gcm.RevocationFCMIntentService.class);
      // Fails unless seeded; the injector reads only shared providers.
      return new RevocationFCMIntentServiceSubcomponentImpl();
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.gcm.RevocationFCMIntentService service) {
      seedInstance = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Injector for the revocation service.
   */
  private final class RevocationFCMIntentServiceSubcomponentImpl implements RevocationIntentServiceInjection.Injector {
    @Override
    public void inject(com.cytaro.cytaro_app.gcm.RevocationFCMIntentService service) {
      // Payment API first, then user data, both shared singletons.
      com.cytaro.cytaro_app.gcm.RevocationServiceSetters.setApiModule(service, moduleProvider.get());
      com.cytaro.cytaro_app.gcm.RevocationServiceSetters.setUserData(service, objectsProvider.get());
    }
  }

  /**
   * Per-activity graph for PayCheckActivity: one memoized presenter.
   */
  private final class PayCheckComponent implements PayCheckActivityModule.Subcomponent {
    private Provider<com.cytaro.cytaro_app.consumer.paycheck.PayCheckPresenter> presenterProvider;

    private PayCheckComponent(PayCheckBuilder builder) {
      // The PayCheck factory reads from the seeded activity, which build has checked is non-null.
      com.cytaro.cytaro_app.consumer.paycheck.PayCheckFactory payCheckFactory = com.cytaro.cytaro_app.consumer.paycheck.PayCheckFactory.create(InstanceFactory.create(builder.seedInstance));
      // The presenter combines the user data, the payment API and the activity-based value, and is
      // memoized for this subcomponent.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.paycheck.PayCheckPresenterFactory.create(objectsProvider, moduleProvider, payCheckFactory));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity activity) {
      // Creates the presenter on the first injection.
      com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivityInjector.injectPresenter(activity, presenterProvider.get());
    }
  }

  /**
   * Builder for PayCheckActivity.
   */
  private final class PayCheckBuilder extends PayCheckActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity seedInstance;

    @Override
    public PayCheckActivityModule.Subcomponent build() {
      // Fails unless an activity was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity.class);
      return new PayCheckComponent(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for NewDepositNotPayActivity.
   */
  private final class NewDepositNotPayActivitySubcomponentImpl implements BindNewDepositNotPayActivity.Subcomponent {
    /**
     * Typed Provider<?>, so inject casts the result to the deposit contract.
     */
    private Provider<?> presenterProvider;

    /**
     * Takes only shared providers; the builder's activity is not read.
     */
    private NewDepositNotPayActivitySubcomponentImpl(NewDepositNotPayActivitySubcomponentBuilder builder) {
      // The factory takes the API module before the shared objects.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.deposit.not_pay.DepositPresenterFactory.create(moduleProvider, objectsProvider));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity activity) {
      // Creates the memoized presenter on first use and binds it to the activity.
      com.cytaro.cytaro_app.deposit.not_pay.DepositPresenterBinder.bindPresenter(activity, (com.cytaro.cytaro_app.deposit.not_pay.DepositNotPayContract.DepositPresenter) presenterProvider.get());
    }
  }

  /**
   * Builder for NewDepositNotPayActivity.
   */
  private final class NewDepositNotPayActivitySubcomponentBuilder extends BindNewDepositNotPayActivity.Subcomponent.Builder {
    private com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity seedInstance;

    @Override
    public BindNewDepositNotPayActivity.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity.class);
      return new NewDepositNotPayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** The MPG web page's presenter depends only on component-wide objects. */
  private final class MpgWebViewBuilder extends MPGWebViewActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity seedInstance;

    @Override
    public MPGWebViewActivityModule.Subcomponent build() {
      // Fails unless seeded, before any presenter provider exists.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity.class);
      // Created at build() and memoized, so the returned injector shares one presenter across
      // inject calls.
      Provider<com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewPresenter> presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewPresenterFactory.create(objectsProvider, moduleProvider));
      // The presenter is created on the first inject call.
      return activity -> com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewActivityInjector.injectPresenter(activity, presenterProvider.get());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** The online payment presenter takes the device id of the seeded activity for its one-time codes. */
  private final class OnlinePaymentBuilder extends OnlinePaymentActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity seedInstance;

    @Override
    public OnlinePaymentActivityModule.Subcomponent build() {
      // Fails unless seeded; the lambda below reads seedInstance.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity.class);
      // The device id factory reads seedInstance through a lambda when it is asked, not at build.
      // The presenter also gets the OTP generator, payment API, Gson, user data and prefs store.
      Provider<com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentPresenter> presenterProvider = DoubleCheck.provider(
          com.cytaro.cytaro_app.consumer.online_payment.PaymentPresenterFactory.create(
              com.cytaro.cytaro_app.consumer.online_payment.DeviceIdFactory.create(() -> seedInstance),
              apiServiceProvider, moduleProvider, gsonProvider, objectsProvider, cacheProvider2));
      // Creates the memoized presenter on first inject.
      return activity -> com.cytaro.cytaro_app.consumer.online_payment.PresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** The online-to-merchant presenter takes the stored time offset and the device id of the seeded activity. */
  private final class OnlineToMerchantBuilder extends OnlineToMerchantActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivity seedInstance;

    @Override
    public OnlineToMerchantActivityModule.Subcomponent build() {
      // Fails unless seeded; the two factories below read seedInstance.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivity.class);
      // The timestamp and device id factories both read the seeded activity lazily through
      // lambdas.
      Provider<com.cytaro.cytaro_app.consumer.online_to_merchant.PaymentPresenter> presenterProvider = DoubleCheck.provider(
          com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantRequestFactory.create(
              com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantTimestampFactory.create(() -> seedInstance),
              com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantDeviceIdFactory.create(() -> seedInstance),
              apiServiceProvider, moduleProvider, objectsProvider, cacheProvider2));
      return activity -> com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivityInjector.injectPresenter(activity, presenterProvider.get());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** The O2O web page's presenter takes the address a scan left (read at injection). */
  private final class O2OWebViewBuilder extends O2OWebViewActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.o2oWebView.O2OWebViewActivity seedInstance;

    @Override
    public O2OWebViewActivityModule.Subcomponent build() {
      // Fails unless an activity was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.consumer.o2oWebView.O2OWebViewActivity.class);
      // The pending address comes from a static method reference on the activity class, not from
      // the seeded instance, and is read whenever the factory calls that provider.
      Provider<com.cytaro.cytaro_app.consumer.o2oWebView.O2oWebViewPresenter> presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.o2oWebView.O2oWebViewPresenter_Factory.create(objectsProvider, moduleProvider, com.cytaro.cytaro_app.consumer.o2oWebView.O2OWebViewActivity::pendingUrl));
      // Assigns the memoized presenter to the activity's field.
      return activity -> activity.presenter = presenterProvider.get();
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.o2oWebView.O2OWebViewActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** The PaymentGo web page's presenter depends only on component-wide objects. */
  private final class PaymentGoWebViewBuilder extends PaymentGoWebViewActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity seedInstance;

    @Override
    public PaymentGoWebViewActivityModule.Subcomponent build() {
      // Fails unless an activity was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity.class);
      // Made at build() and memoized: one presenter over the user data and payment API per built
      // injector.
      Provider<com.cytaro.cytaro_app.payment_go.PaymentGoPresenter> presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.payment_go.PaymentGoPresenter_Factory.create(objectsProvider, moduleProvider));
      return activity -> com.cytaro.cytaro_app.payment_go.PaymentGoPresenterInjector.inject(activity, presenterProvider.get());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** The result screen's presenter reads the result from the seeded activity's "bundle" extra. */
  private final class ToMerchantResultBuilder extends ToMerchantResultActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity seedInstance;

    @Override
    public ToMerchantResultActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity.class);
      // activity wraps the seeded instance for the factories below.
      Provider<com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity> activity = InstanceFactory.create(seedInstance);
      // The Bundle is memoized, so the result status and the two O2O values all read one Bundle.
      Provider<android.os.Bundle> bundle = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.to_merchant_result.BundleFactory.create(activity));
      // One presenter per built injector, created on the first inject.
      Provider<com.cytaro.cytaro_app.consumer.to_merchant_result.MerchantResultPresenter> presenterProvider = DoubleCheck.provider(
          com.cytaro.cytaro_app.consumer.to_merchant_result.MerchantResultPresenterFactory.create(
              com.cytaro.cytaro_app.consumer.to_merchant_result.PresenterFactory.create(activity), objectsProvider,
              com.cytaro.cytaro_app.consumer.to_merchant_result.ResultStatusFactory.create(bundle),
              com.cytaro.cytaro_app.consumer.to_merchant_result.O2OMerchantFactory.create(bundle),
              com.cytaro.cytaro_app.consumer.to_merchant_result.NewTaipeiO2OFactory.create(bundle)));
      // Sets the memoized result presenter on the injected activity.
      return instance -> com.cytaro.cytaro_app.consumer.to_merchant_result.ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** The online payment result screen's presenter depends only on component-wide objects. */
  private final class OnlineToMerchantResultBuilder extends OnlineToMerchantResultActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity seedInstance;

    @Override
    public OnlineToMerchantResultActivityModule.Subcomponent build() {
      // Fails unless an activity was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity.class);
      // Note the order: payment API before user data.
      Provider<com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultPresenter> presenterProvider = DoubleCheck.provider(
          com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultPresenterFactory.create(moduleProvider, objectsProvider));
      return activity -> com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivityInjector.injectPresenter(activity, presenterProvider.get());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** CooperativeStoresMainActivity: the presenter turns the activity's location into a region with its Geocoder. */
  private final class CooperativeStoresComponent implements CooperativeStoresMainActivityModule.Subcomponent {
    /**
     * Memoized presenter for this subcomponent.
     */
    private final Provider<com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresPresenter> presenterProvider;

    private CooperativeStoresComponent(CooperativeStoresBuilder builder) {
      // The Geocoder factory is built over the seeded activity; the presenter is created on the
      // first get().
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresPresenterFactory.create(objectsProvider, moduleProvider,
          com.cytaro.cytaro_app.cooperative_stores.GeocoderModuleFactory.create(InstanceFactory.create(builder.activity))));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresMainActivity activity) {
      // The presenter is set through injectListener.
      com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresActivityInjector.injectListener(activity, presenterProvider.get());
    }
  }

  private final class CooperativeStoresBuilder extends CooperativeStoresMainActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresMainActivity activity;

    @Override
    public CooperativeStoresMainActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresMainActivity.class);
      return new CooperativeStoresComponent(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** AccountSecurityActivity: the presenter combines prefs, the device id, the SDK level and the fingerprint helper. */
  private final class AccountSecurityComponent implements AccountSecurityModule.AccountSecuritySubcomponent {
    private final Provider<com.cytaro.cytaro_app.member_center.security.SecuritySettingPresenter> presenterProvider;

    private AccountSecurityComponent(AccountSecurityBuilder builder) {
      // Fingerprint helper factory over the application and the key store, key generator and
      // cipher provider instances. The application is read lazily through the lambda.
      com.cytaro.cytaro_app.fingerprint.FingerprintProviderFactory fingerprintProviderFactory = com.cytaro.cytaro_app.fingerprint.FingerprintProviderFactory.newInstance(
          () -> applicationProvider.get(), com.cytaro.cytaro_app.fingerprint.KeyStoreProvider.instance(),
          com.cytaro.cytaro_app.fingerprint.KeyGeneratorProvider.instance(), com.cytaro.cytaro_app.fingerprint.CipherProvider.instance());
      // The argument order matters: prefs store, string, payment API, user data, integer,
      // fingerprint helper.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.member_center.security.SecuritySettingPresenterFactory.create(
          cacheProvider2, stringProvider, moduleProvider, objectsProvider, integerProvider, fingerprintProviderFactory));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity activity) {
      // Creates the memoized presenter on first injection.
      com.cytaro.cytaro_app.member_center.security.PresenterInjector.setPresenter(activity, presenterProvider.get());
    }
  }

  private final class AccountSecurityBuilder extends AccountSecurityModule.AccountSecuritySubcomponent.AccountSecuritySubcomponentBuilder {
    private com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity activity;

    @Override
    public AccountSecurityModule.AccountSecuritySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity.class);
      return new AccountSecurityComponent(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** GesturePwdActivity: its presenter saves the pattern (MEM33) and the login method in the preferences. */
  private final class GesturePwdActivitySubcomponentImpl implements GesturePwdActivityModule.Subcomponent {
    /**
     * Memoized presenter for this subcomponent.
     */
    private Provider<com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdPresenter> presenterProvider;

    private GesturePwdActivitySubcomponentImpl(GesturePwdActivitySubcomponentBuilder builder) {
      // The prefs store, payment API and user data, in the factory's order.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdPresenterFactory.create(
          cacheProvider2, moduleProvider, objectsProvider));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity activity) {
      // Creates the presenter on first use and sets it.
      com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }
  }

  private final class GesturePwdActivitySubcomponentBuilder extends GesturePwdActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity activity;

    @Override
    public GesturePwdActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity.class);
      return new GesturePwdActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** ResetPwdActivity: the reset type (login or payment password) comes from the activity's intent. */
  private final class ResetPwdComponent implements ResetPwdActivityBinding.ResetPwdActivitySubcomponent {
    /**
     * Kept so inject can read the reset type from the seeded activity.
     */
    private final com.cytaro.cytaro_app.member_center.security.ResetPwdActivity resetPwdActivity;
    private Provider<com.cytaro.cytaro_app.member_center.security.ResetPwdPresenter> presenterProvider;

    /**
     * The builder has already checked seedInstance is non-null.
     */
    private ResetPwdComponent(ResetPwdBuilder builder) {
      resetPwdActivity = builder.seedInstance;
      // The presenter gets its own reset-type provider over the seeded activity.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.member_center.security.ResetPwdPresenterFactory.create(moduleProvider, objectsProvider, cacheProvider2,
          com.cytaro.cytaro_app.member_center.security.ResetTypeProviderFactory.create(InstanceFactory.create(builder.seedInstance))));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.member_center.security.ResetPwdActivity activity) {
      com.cytaro.cytaro_app.member_center.security.ResetPwdActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
      // The reset type is computed from the stored activity on every inject, separately from the
      // presenter's own reset-type provider.
      com.cytaro.cytaro_app.member_center.security.ResetPwdActivityMembersInjector.injectResetType(activity,
          com.cytaro.cytaro_app.member_center.security.ResetTypeProviderFactory.provideResetType(resetPwdActivity));
    }
  }

  private final class ResetPwdBuilder extends ResetPwdActivityBinding.ResetPwdActivitySubcomponent.Builder {
    private com.cytaro.cytaro_app.member_center.security.ResetPwdActivity seedInstance;

    @Override
    public ResetPwdActivityBinding.ResetPwdActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.member_center.security.ResetPwdActivity.class);
      return new ResetPwdComponent(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.member_center.security.ResetPwdActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** QuestionActivity: the photo list and the compressor tied to the activity feed the presenter. */
  private final class QuestionComponent implements QuestionActivityBinding.QuestionActivitySubcomponent {
    /**
     * Memoized presenter for this subcomponent.
     */
    private Provider<com.cytaro.cytaro_app.member_center.question.QuestionPresenter> presenterProvider;

    private QuestionComponent(QuestionBuilder builder) {
      // The model factory takes no arguments; the second QuestionModule factory is built over the
      // seeded activity.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.member_center.question.QuestionPresenter_Factory.create(
          objectsProvider, moduleProvider, com.cytaro.cytaro_app.member_center.question.QuestionModule_ProvideModelFactory.create(),
          com.cytaro.cytaro_app.member_center.question.QuestionModule_ProvidePresenterFactory.create(InstanceFactory.create(builder.seedInstance))));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.member_center.question.QuestionActivity activity) {
      // Creates the presenter on first injection.
      com.cytaro.cytaro_app.member_center.question.QuestionPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }
  }

  private final class QuestionBuilder extends QuestionActivityBinding.QuestionActivitySubcomponent.Builder {
    private com.cytaro.cytaro_app.member_center.question.QuestionActivity seedInstance;

    @Override
    public QuestionActivityBinding.QuestionActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.member_center.question.QuestionActivity.class);
      return new QuestionComponent(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.member_center.question.QuestionActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for AboutMainActivity.
   */
  private final class AboutMainActivitySubcomponentImpl implements AboutMainModule.AboutMainSubcomponent {
    private Provider<com.cytaro.cytaro_app.member_center.about.AboutMainPresenter> presenterProvider;

    private AboutMainActivitySubcomponentImpl(AboutMainActivitySubcomponentBuilder builder) {
      // Wraps the seeded activity for the device checker factory.
      Provider<com.cytaro.cytaro_app.member_center.about.AboutMainActivity> activityProvider = InstanceFactory.create(builder.activity);
      // The DeviceChecker is memoized per subcomponent.
      Provider<com.cytaro.cytaro_app.model.DeviceChecker> checkModuleProvider = DoubleCheck.provider(
          com.cytaro.cytaro_app.member_center.about.AboutMainActivityModule_ProvideCheckModuleFactory.create(activityProvider));
      // The presenter gets the user data, the device checker, the SQLite store and the payment
      // API.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.member_center.about.AboutMainPresenter_Factory.create(
          objectsProvider, checkModuleProvider, accountDao, moduleProvider));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.member_center.about.AboutMainActivity activity) {
      // Creates the memoized presenter on first injection.
      com.cytaro.cytaro_app.member_center.about.AboutMainActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }
  }

  private final class AboutMainActivitySubcomponentBuilder extends AboutMainModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder {
    private com.cytaro.cytaro_app.member_center.about.AboutMainActivity activity;

    @Override
    public AboutMainModule.AboutMainSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.member_center.about.AboutMainActivity.class);
      return new AboutMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.member_center.about.AboutMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** MemberInfoActivity: the presenter reads the shared UserData and writes to the seeded activity. */
  private final class MemberInfoActivitySubcomponentImpl implements MemberInfoActivity3Module.MemberInfoActivitySubcomponent {
    private Provider<com.cytaro.cytaro_app.member_center.MemberInfoPresenter> presenterProvider;

    private MemberInfoActivitySubcomponentImpl(MemberInfoActivitySubcomponentBuilder builder) {
      // The view factory is built over the seeded activity, so the presenter writes back to this
      // screen.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.member_center.MemberInfoPresenter_Factory.create(objectsProvider,
          com.cytaro.cytaro_app.member_center.MemberInfoModule_ProvideViewFactory.create(InstanceFactory.create(builder.seedInstance))));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.member_center.MemberInfoActivity activity) {
      // Creates the presenter on first injection.
      com.cytaro.cytaro_app.member_center.MemberInfoPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }
  }

  private final class MemberInfoActivitySubcomponentBuilder extends MemberInfoActivity3Module.MemberInfoActivitySubcomponent.Builder {
    private com.cytaro.cytaro_app.member_center.MemberInfoActivity seedInstance;

    @Override
    public MemberInfoActivity3Module.MemberInfoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.member_center.MemberInfoActivity.class);
      return new MemberInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.member_center.MemberInfoActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** CropMainActivity: the compression model and presenter are cached per subcomponent. */
  private final class CropMainSubcomponentImpl implements CropMainActivityModule.Subcomponent {
    private Provider<com.cytaro.cytaro_app.crop.CropPresenterImpl> presenterProvider;

    private CropMainSubcomponentImpl(CropMainBuilder builder) {
      // The compression model is built over the seeded activity and memoized.
      Provider<com.cytaro.cytaro_app.photo.PhotoCompressor> cropModuleProvider = DoubleCheck.provider(
          com.cytaro.cytaro_app.crop.CropModuleProvideCompressionModelFactory.create(InstanceFactory.create(builder.activity)));
      // The presenter is memoized per subcomponent.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.crop.CropPresenterFactory.create(objectsProvider, moduleProvider, cropModuleProvider));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.crop.CropMainActivity instance) {
      // Creates the presenter on first injection.
      com.cytaro.cytaro_app.crop.CropActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class CropMainBuilder extends CropMainActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.crop.CropMainActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.crop.CropMainActivity activity) {
      // Rejects null; build needs a seeded activity.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public CropMainActivityModule.Subcomponent build() {
      // Fails unless seeded; the subcomponent reads builder.activity.
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.crop.CropMainActivity.class);
      return new CropMainSubcomponentImpl(this);
    }
  }
  /** BindMotpActivity: the presenter takes the TOKEN extra, this device's id, the OTP generator and the API. */
  private final class BindMotpBuilder extends BindMotpModule.BindMotpSubcomponent.BindMotpSubcomponentBuilder {
    private com.cytaro.cytaro_app.motp.bind.BindMotpActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.motp.bind.BindMotpActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public BindMotpModule.BindMotpSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.motp.bind.BindMotpActivity.class);
      // Built at build(): the token and device id factories read the seeded activity lazily, and
      // the presenter also gets the OTP generator and payment API.
      com.cytaro.cytaro_app.motp.bind.BindMotpPresenter presenter = com.cytaro.cytaro_app.motp.bind.BindMotpPresenterFactory.newInstance(
          com.cytaro.cytaro_app.motp.bind.TokenFactory.create(() -> activity),
          com.cytaro.cytaro_app.motp.bind.DeviceIdFactory.create(() -> activity), apiServiceProvider, moduleProvider);
      // Sets that same presenter on every inject.
      return a -> com.cytaro.cytaro_app.motp.bind.BindMotpInjector.injectPresenter(a, presenter);
    }
  }

  /** MotpActivity: the code screen; the mode comes from the FROM extra, the code from the OTP generator. */
  private final class MotpBuilder extends MotpActivityInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.motp.MotpActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.motp.MotpActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public MotpActivityInjection.Injector build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.motp.MotpActivity.class);
      // Built at build(); the mode and view factories read the seeded activity through lambdas.
      com.cytaro.cytaro_app.motp.MotpPresenterImpl presenter = com.cytaro.cytaro_app.motp.MotpPresenterImplFactory.newInstance(
          com.cytaro.cytaro_app.motp.MotpModeFactory.create(() -> activity), objectsProvider, apiServiceProvider,
          com.cytaro.cytaro_app.motp.MotpViewFactory.create(() -> activity));
      // Sets the presenter built above.
      return a -> com.cytaro.cytaro_app.motp.MotpActivityInjector.injectPresenter(a, presenter);
    }
  }

  /** UnbindAccountActivity: the presenter takes the member, the OTP generator, preferences, SQLite and the API. */
  private final class UnbindAccountBuilder extends AndroidInjector.Builder<com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity> {
    private com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector<com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity> build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity.class);
      // Built at build() from shared providers only.
      com.cytaro.cytaro_app.motp.unbind.UnbindPresenterImpl presenter = com.cytaro.cytaro_app.motp.unbind.UnbindPresenterFactory.provideUnbindPresenter(
          objectsProvider, apiServiceProvider, cacheProvider2, accountDao, moduleProvider);
      // Sets that presenter on each inject.
      return a -> com.cytaro.cytaro_app.motp.unbind.UnbindAccountInjector.injectPresenter(a, presenter);
    }
  }

  /** MyCardListActivity: the presenter takes the member, SQLite, the stored type of the intent and the API. */
  private final class MyCardListBuilder extends AndroidInjector.Builder<com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity> {
    private com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector<com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity> build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity.class);
      // Memoized per build; the stored-type factory reads the seeded activity.
      Provider<com.cytaro.cytaro_app.mycard.mycard_list.MyCardListPresenter> presenter = DoubleCheck.provider(com.cytaro.cytaro_app.mycard.mycard_list.MyCardListPresenterFactory.create(objectsProvider, accountDao,
          com.cytaro.cytaro_app.mycard.mycard_list.StoredTypeFactory.create(InstanceFactory.create(activity)), moduleProvider));
      // The presenter is created on the first inject.
      return a -> com.cytaro.cytaro_app.mycard.mycard_list.MyCardListInjector.injectPresenter(a, presenter.get());
    }
  }

  /** MyCardInfoActivity: the presenter takes the member, the API, Gson, the activity's file model and the intent's invoice. */
  private final class MyCardInfoBuilder extends AndroidInjector.Builder<com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity> {
    private com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector<com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity> build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity.class);
      // seed wraps the builder's activity for the file-model and invoice factories.
      Provider<com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity> seed = InstanceFactory.create(activity);
      // Memoized per build(); the presenter also gets the user data, payment API and Gson.
      Provider<com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoPresenterImpl> presenter = DoubleCheck.provider(com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoPresenter_Factory.create(objectsProvider, moduleProvider,
          gsonProvider, com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoModule_ProvideFileModelFactory.create(seed), com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoModule_ProvideInvoiceFactory.create(seed)));
      // The presenter is created on the first inject.
      return a -> com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivityInjector.injectPresenter(a, presenter.get());
    }
  }

  /** MustChangePwdActivity: the presenter sends the new password with the DATA extra (the login answer's PostData). */
  private final class MustChangePwdBuilder extends MustChangePwdActivityInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.login.must_change.MustChangePwdActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.login.must_change.MustChangePwdActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public MustChangePwdActivityInjection.Injector build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.login.must_change.MustChangePwdActivity.class);
      // Built at build(): the DATA extra is read then, and is null when absent.
      com.cytaro.cytaro_app.login.must_change.MustChangePwdPresenter presenter = new com.cytaro.cytaro_app.login.must_change.MustChangePwdPresenter(
          moduleProvider.get(), activity.getIntent().getStringExtra("DATA"));
      // Assigns that presenter directly to the activity's field.
      return a -> a.presenter = presenter;
    }
  }

  /** NLoginActivity: the presenter gets the device id, the API, the OTP generator, prefs, the SQLite store and its own countdown. */
  private final class NLoginBuilder extends NLoginActivityInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.login.NLoginActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.login.NLoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public NLoginActivityInjection.Injector build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.login.NLoginActivity.class);
      // The device id lambda reads the activity when the presenter asks. The countdown is a method
      // reference, so each get() calls provideCountdown again.
      com.cytaro.cytaro_app.login.LoginPresenter presenter = com.cytaro.cytaro_app.login.PresenterFactory.provideLoginPresenter(
          () -> com.cytaro.cytaro_app.login.DeviceIdFactory.provideDeviceId(activity), moduleProvider, apiServiceProvider, cacheProvider2, accountDao,
          com.cytaro.cytaro_app.login.DataManagerFactory::provideCountdown);
      // Assigns the presenter to the activity's field.
      return a -> a.mPresenter = presenter;
    }
  }

  /** NLogin2Activity (re-login): the presenter gets the device id, the SDK level, prefs, the fingerprint helper, the OTP generator, the shared UserData and the API. */
  private final class NLogin2Builder extends NLogin2ActivityInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.login.login2.NLogin2Activity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.login.login2.NLogin2Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public NLogin2ActivityInjection.Injector build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.login.login2.NLogin2Activity.class);
      // Fingerprint helper factory over the application, read lazily, and the three crypto
      // provider instances.
      com.cytaro.cytaro_app.fingerprint.FingerprintProviderFactory fingerprint = com.cytaro.cytaro_app.fingerprint.FingerprintProviderFactory.newInstance(
          () -> applicationProvider.get(), com.cytaro.cytaro_app.fingerprint.KeyStoreProvider.instance(),
          com.cytaro.cytaro_app.fingerprint.KeyGeneratorProvider.instance(), com.cytaro.cytaro_app.fingerprint.CipherProvider.instance());
      // Every dependency is resolved here at build(), the fingerprint helper included, and passed
      // to one new presenter.
      com.cytaro.cytaro_app.login.login2.LoginPresenter presenter = new com.cytaro.cytaro_app.login.login2.LoginPresenter(stringProvider.get(),
          integerProvider.get(), cacheProvider2.get(), fingerprint.get(), apiServiceProvider.get(), objectsProvider.get(), moduleProvider.get());
      // Assigns the presenter built above.
      return a -> a.presenter = presenter;
    }
  }

  /**
   * Per-activity graph for TransferMainActivity.
   */
  private final class TransferMainActivitySubcomponentImpl implements BindTransferMainActivity.Subcomponent {
    /**
     * Typed Provider<?>, so inject casts the result.
     */
    private Provider<?> presenterProvider;

    /**
     * The builder is passed, but only shared providers are used.
     */
    private TransferMainActivitySubcomponentImpl(TransferMainActivitySubcomponentBuilder builder) {
      // Takes the database provider in addition to the shared objects and API module.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.transfer.TransferPresenterImpl_Factory.create(moduleProvider, accountDao, objectsProvider));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.transfer.TransferMainActivity activity) {
      // Casts to the transfer contract and sets the memoized presenter.
      com.cytaro.cytaro_app.transfer.TransferMainInjector.setPresenter(activity, (com.cytaro.cytaro_app.transfer.TransferContract.TransferPresenter) presenterProvider.get());
    }
  }

  private final class TransferMainActivitySubcomponentBuilder extends BindTransferMainActivity.Subcomponent.Builder {
    private com.cytaro.cytaro_app.transfer.TransferMainActivity seedInstance;

    @Override
    public BindTransferMainActivity.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.transfer.TransferMainActivity.class);
      return new TransferMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.transfer.TransferMainActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for TransferPaymentActivity.
   */
  private final class TransferPaymentActivitySubcomponentImpl implements BindTransferPaymentActivity.Subcomponent {
    private Provider<?> presenterProvider;

    private TransferPaymentActivitySubcomponentImpl(TransferPaymentActivitySubcomponentBuilder builder) {
      // The transfer info is read from the activity's intent, so the activity is exposed to the graph.
      com.cytaro.cytaro_app.transfer.payment.TransferInfoFactory transferInfoFactory = com.cytaro.cytaro_app.transfer.payment.TransferInfoFactory.create(InstanceFactory.create(builder.seedInstance));
      // The presenter is memoized; the factory gets the user data, payment API and transfer info.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.transfer.payment.TransferPaymentPresenterFactory.create(objectsProvider, moduleProvider, transferInfoFactory));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity activity) {
      // Casts to the payment contract and sets the memoized presenter.
      com.cytaro.cytaro_app.transfer.payment.PaymentViewBinder.injectPresenter(activity, (com.cytaro.cytaro_app.transfer.payment.PaymentContract.Presenter) presenterProvider.get());
    }
  }

  private final class TransferPaymentActivitySubcomponentBuilder extends BindTransferPaymentActivity.Subcomponent.Builder {
    private com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity seedInstance;

    @Override
    public BindTransferPaymentActivity.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity.class);
      return new TransferPaymentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for TransferCheckActivity.
   */
  private final class TransferCheckActivitySubcomponentImpl implements TransferCheckActivityModule.Subcomponent {
    private Provider<?> presenterProvider;

    private TransferCheckActivitySubcomponentImpl(TransferCheckActivitySubcomponentBuilder builder) {
      // The transfer info factory is built over the seeded activity.
      com.cytaro.cytaro_app.transfer.check.TransferInfoFactory transferInfoFactory = com.cytaro.cytaro_app.transfer.check.TransferInfoFactory.create(InstanceFactory.create(builder.seedInstance));
      // The presenter is memoized for this subcomponent.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.transfer.check.TransferCheckPresenterImplFactory.create(moduleProvider, objectsProvider, transferInfoFactory));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.transfer.check.TransferCheckActivity activity) {
      // Casts to the check contract and sets the memoized presenter.
      com.cytaro.cytaro_app.transfer.check.TransferCheckPresenterInjector.injectPresenter(activity, (com.cytaro.cytaro_app.transfer.check.TransferCheckContract.TransferCheckPresenter) presenterProvider.get());
    }
  }

  private final class TransferCheckActivitySubcomponentBuilder extends TransferCheckActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.transfer.check.TransferCheckActivity seedInstance;

    @Override
    public TransferCheckActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.transfer.check.TransferCheckActivity.class);
      return new TransferCheckActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.transfer.check.TransferCheckActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds no state; each inject builds its own presenter.
   */
  private final class FriendListActivitySubcomponentImpl implements FriendListActivityModule.Subcomponent {
    @Override
    public void inject(com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity activity) {
      // A new presenter on each inject, from the user data, SQLite store and payment API
      // providers.
      activity.presenter = com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListPresenterFactory.newInstance(objectsProvider, accountDao, moduleProvider);
    }
  }

  private final class FriendListActivitySubcomponentBuilder extends FriendListActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity seedInstance;

    @Override
    public FriendListActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity.class);
      // Fails unless seeded; the injector takes no arguments.
      return new FriendListActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for TradeHistoryActivity.
   */
  private final class TradeHistorySubcomponentImpl implements com.cytaro.cytaro_app.TradeHistoryActivityModule.Subcomponent {
      private javax.inject.Provider<TradeHistoryActivity> activityProvider;
      
      private javax.inject.Provider<TradeDetail> tradeDetailProvider;
      
      private TradeHistorySubcomponentImpl(TradeHistoryBuilder builder) {
          initialize(builder);
      }
      
      @SuppressWarnings("unchecked")
      private void initialize(final TradeHistoryBuilder builder) {
          // Wraps the seeded activity for the trade detail factory.
          this.activityProvider = dagger.internal.InstanceFactory.create(builder.activity);
          // The TradeDetail is memoized, so every history presenter of this subcomponent sees the
          // same one.
          this.tradeDetailProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.history.TradeDetailFactory.create(activityProvider));
      }
      
      @Override
      public void inject(TradeHistoryActivity arg0) {
          injectTradeHistoryActivity(arg0);
      }
      
      private TradeHistoryActivity injectTradeHistoryActivity(TradeHistoryActivity instance) {
          // Builds a new presenter on each injection through createHistoryPresenter.
          com.cytaro.cytaro_app.account.history.TradeHistoryInjector.injectPresenter(instance, createHistoryPresenter());
          return instance;
      }
      
      private com.cytaro.cytaro_app.account.history.TradeDetailPresenter createHistoryPresenter() {
          // The memoized TradeDetail and the shared UserData, both resolved now.
          return com.cytaro.cytaro_app.account.history.TradeDetailPresenterFactory.newInstance(tradeDetailProvider.get(), objectsProvider.get());
      }
  }
  
  private final class TradeHistoryBuilder extends com.cytaro.cytaro_app.TradeHistoryActivityModule.Subcomponent.Builder {
      private TradeHistoryActivity activity;
      
      @Override
      public void seedInstance(TradeHistoryActivity activity) {
          this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      }
      
      @Override
      public com.cytaro.cytaro_app.TradeHistoryActivityModule.Subcomponent build() {
          dagger.internal.Preconditions.checkBuilderRequirement(activity, TradeHistoryActivity.class);
          return new TradeHistorySubcomponentImpl(this);
      }
  }
  
  /**
   * Per-activity graph for NewTradeDetailActivity.
   */
  private final class NewTradeDetailSubcomponentImpl implements com.cytaro.cytaro_app.NewTradeDetailActivityModule.Subcomponent {
      private javax.inject.Provider<NewTradeDetailActivity> activityProvider;
      
      private javax.inject.Provider<Bundle> bundleProvider;
      
      private javax.inject.Provider<TradeRecord> tradeRecordProvider;
      
      private javax.inject.Provider<TradeDetail> tradeDetailProvider;
      
      private javax.inject.Provider<com.cytaro.cytaro_app.account.info.TradeFrom> tradeInfoProvider;
      
      private com.cytaro.cytaro_app.account.detail.NewTradeDetailPresenterFactory presenter;
      
      private javax.inject.Provider<com.cytaro.cytaro_app.account.detail.TradeDetailContract.ContractPresenter> presenterProvider;
      
      private NewTradeDetailSubcomponentImpl(NewTradeDetailBuilder builder) {
          initialize(builder);
      }
      
      @SuppressWarnings("unchecked")
      private void initialize(final NewTradeDetailBuilder builder) {
          // Wraps the seeded activity for the bundle factory.
          this.activityProvider = dagger.internal.InstanceFactory.create(builder.activity);
          // The Bundle is memoized, so the activity's extras are read once.
          this.bundleProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.detail.ActivityBundleFactory.create(activityProvider));
          // The trade record, trade detail and trade type are each derived from that one Bundle
          // and memoized.
          this.tradeRecordProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.detail.TradeRecordFactory.create(bundleProvider));
          this.tradeDetailProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.detail.TradeDetailFactory.create(bundleProvider));
          this.tradeInfoProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.detail.TradeTypeFactory.create(bundleProvider));
          // The presenter factory gets the shared user data and payment API plus the three derived
          // providers.
          this.presenter = com.cytaro.cytaro_app.account.detail.NewTradeDetailPresenterFactory.create(AppComponent.this.objectsProvider, AppComponent.this.moduleProvider, tradeRecordProvider, tradeDetailProvider, tradeInfoProvider);
          // The raw cast lets the factory fill a field typed by the contract.
          this.presenterProvider = dagger.internal.DoubleCheck.provider((Provider) presenter);
      }
      
      @Override
      public void inject(NewTradeDetailActivity arg0) {
          injectNewTradeDetailActivity(arg0);
      }
      
      private NewTradeDetailActivity injectNewTradeDetailActivity(NewTradeDetailActivity instance) {
          // The presenter is created on the first injection.
          com.cytaro.cytaro_app.account.detail.NewTradeDetailActivityInjector.injectPresenter(instance, presenterProvider.get());
          return instance;
      }
  }
  
  private final class NewTradeDetailBuilder extends com.cytaro.cytaro_app.NewTradeDetailActivityModule.Subcomponent.Builder {
      private NewTradeDetailActivity activity;
      
      @Override
      public void seedInstance(NewTradeDetailActivity activity) {
          this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      }
      
      @Override
      public com.cytaro.cytaro_app.NewTradeDetailActivityModule.Subcomponent build() {
          dagger.internal.Preconditions.checkBuilderRequirement(activity, NewTradeDetailActivity.class);
          return new NewTradeDetailSubcomponentImpl(this);
      }
  }

    /**
     * Injects com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity. Trade record and detail factories read the seeded
     * activity, and the presenter combines them with enclosing providers.
     */
    private final class TradeMerchantRefundComponent implements TradeMerchantRefundModule.Subcomponent {

        /**
         * The seeded activity, wrapped for the record and detail factories.
         */
        private Provider<com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity> activityProvider;
        private com.cytaro.cytaro_app.account.merchant_refund.RefundTradeRecordFactory tradeRecordFactory;
        private com.cytaro.cytaro_app.account.merchant_refund.RefundTradeDetailFactory detailFactory;
        private com.cytaro.cytaro_app.account.merchant_refund.RefundPresenterFactory presenterFactory;
        private Provider<com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundContract.TradeMerchantRefundPresenter> presenterProvider;

        private TradeMerchantRefundComponent(TradeMerchantRefundComponentBuilder tradeMerchantRefundComponentBuilder) {
            initialize(tradeMerchantRefundComponentBuilder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(TradeMerchantRefundComponentBuilder tradeMerchantRefundComponentBuilder) {
            // Assigned first because the two factories below capture it.
            this.activityProvider = InstanceFactory.create(tradeMerchantRefundComponentBuilder.activity);
            this.tradeRecordFactory = com.cytaro.cytaro_app.account.merchant_refund.RefundTradeRecordFactory.create(activityProvider);
            this.detailFactory = com.cytaro.cytaro_app.account.merchant_refund.RefundTradeDetailFactory.create(activityProvider);
            // Argument order follows createFactory: detail, record, payment API, user data.
            this.presenterFactory = com.cytaro.cytaro_app.account.merchant_refund.RefundPresenterFactory.createFactory(
                                            detailFactory,
                                            tradeRecordFactory,
                                            moduleProvider,
                                            objectsProvider);
            // One presenter per subcomponent.
            this.presenterProvider = DoubleCheck.provider((Provider) presenterFactory);
        }

        private com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity injectTradeMerchantRefund(com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity instance) {
            // The presenter is created on the first injection.
            com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity activity) {
            injectTradeMerchantRefund(activity);
        }

    }

    /**
     * Builds the com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity subcomponent; the seeded activity feeds the record
     * and detail factories.
     */
    private final class TradeMerchantRefundComponentBuilder extends TradeMerchantRefundModule.Subcomponent.Builder {

        private com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity activity;

        @Override
        public TradeMerchantRefundModule.Subcomponent build() {
            // Fails unless seeded; the component reads builder.activity.
            Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity.class);
            return new TradeMerchantRefundComponent(this);
        }

        @Override
        public void seedInstance(com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Injects com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity. The trade record comes from the seeded activity, the
     * rest from enclosing providers.
     */
    private final class TradeMerchantArgueComponent implements TradeMerchantArgueModule.Subcomponent {

        private Provider<com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity> activityProvider;
        private com.cytaro.cytaro_app.account.merchant_argue.ArgueTradeRecordFactory recordFactory;
        private com.cytaro.cytaro_app.account.merchant_argue.ArgueSubmitPresenterFactory presenterFactory;
        private Provider<com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueContract.TradeMerchantArguePresenter> presenterProvider;

        private TradeMerchantArgueComponent(TradeMerchantArgueComponentBuilder tradeMerchantArgueComponentBuilder) {
            initialize(tradeMerchantArgueComponentBuilder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(TradeMerchantArgueComponentBuilder tradeMerchantArgueComponentBuilder) {
            // Assigned first because com.cytaro.cytaro_app.account.merchant_argue.ArgueTradeRecordFactory captures this provider when created.
            this.activityProvider = InstanceFactory.create(tradeMerchantArgueComponentBuilder.activity);
            this.recordFactory = com.cytaro.cytaro_app.account.merchant_argue.ArgueTradeRecordFactory.create(activityProvider);
            // The record factory sits between the two enclosing providers. The order must match
            // com.cytaro.cytaro_app.account.merchant_argue.ArgueSubmitPresenterFactory.create's parameters.
            this.presenterFactory = com.cytaro.cytaro_app.account.merchant_argue.ArgueSubmitPresenterFactory.create(objectsProvider, recordFactory, moduleProvider);
            // The raw cast fits the factory into a field typed by the contract; DoubleCheck keeps
            // one presenter.
            this.presenterProvider = DoubleCheck.provider((Provider) presenterFactory);
        }

        private com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity injectTradeMerchantArgue(com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity instance) {
            // The presenter is created on the first injection.
            com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity activity) {
            injectTradeMerchantArgue(activity);
        }

    }

    /**
     * Builds the com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity subcomponent; build requires a seeded activity.
     */
    private final class TradeMerchantArgueComponentBuilder extends TradeMerchantArgueModule.Subcomponent.Builder {

        private com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity activity;

        @Override
        public TradeMerchantArgueModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity.class);
            return new TradeMerchantArgueComponent(this);
        }

        @Override
        public void seedInstance(com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

    }

    
    /**
     * Builder for RefundMainActivity.
     */
    private final class RefundMainSubcomponentBuilder extends RefundMainActivityModule.Subcomponent.Builder {

        private com.cytaro.cytaro_app.account.refund.RefundMainActivity activity;

        @Override
        public void seedInstance(com.cytaro.cytaro_app.account.refund.RefundMainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public RefundMainActivityModule.Subcomponent build() {
            // Fails unless seeded; the subcomponent reads builder.activity.
            Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.refund.RefundMainActivity.class);
            return new RefundMainSubcomponent(this);
        }
    }

    /**
     * Per-activity graph for RefundMainActivity: three values read from the activity, plus the
     * user data.
     */
    private final class RefundMainSubcomponent implements RefundMainActivityModule.Subcomponent {

        private Provider<com.cytaro.cytaro_app.account.refund.RefundMainActivity> activityProvider;
        private com.cytaro.cytaro_app.account.refund.RefundModule_ProvideTradeNoFactory refundRepository ;
        private com.cytaro.cytaro_app.account.refund.RefundModule_ProvideCodeGeneratorFactory  refundStore;
        private com.cytaro.cytaro_app.account.refund.RefundModule_ProvideViewFactory refundService;
        private Provider<com.cytaro.cytaro_app.account.refund.RefundContract.Presenter> presenterProvider;
        private com.cytaro.cytaro_app.account.refund.RefundPresenterFactory refundPresenter;


        private RefundMainSubcomponent(RefundMainSubcomponentBuilder builder) {
            initialize(builder);
        }
        @SuppressWarnings("unchecked")
        private void initialize(final RefundMainSubcomponentBuilder builder) {
            // Assigned first because the three factories below capture it.
            this.activityProvider =
                    InstanceFactory.create(builder.activity);

            // Each of these three factories is built over the seeded activity.
            refundRepository = com.cytaro.cytaro_app.account.refund.RefundModule_ProvideTradeNoFactory.create(activityProvider);

            refundStore = com.cytaro.cytaro_app.account.refund.RefundModule_ProvideCodeGeneratorFactory.create(activityProvider);

            refundService = com.cytaro.cytaro_app.account.refund.RefundModule_ProvideViewFactory.create(activityProvider);

            // Order: user data, then the three activity-based factories.
            refundPresenter = com.cytaro.cytaro_app.account.refund.RefundPresenterFactory.create(objectsProvider, refundRepository, refundStore, refundService);
            // One presenter per subcomponent.
            this.presenterProvider = DoubleCheck.provider((Provider) refundPresenter);
        }

        private com.cytaro.cytaro_app.account.refund.RefundMainActivity injectActivity(com.cytaro.cytaro_app.account.refund.RefundMainActivity instance) {
            // The presenter is created on the first injection.
            com.cytaro.cytaro_app.account.refund.RefundPresenterInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(com.cytaro.cytaro_app.account.refund.RefundMainActivity activity) {
            injectActivity(activity);
        }
    }


      /**
       * Builder for TradeOtherActivity.
       */
      private final class TradeOtherSubcomponentBuilder extends TradeOtherActivityModule.Subcomponent.Builder {

        private com.cytaro.cytaro_app.account.other.TradeOtherActivity activity;

        @Override
        public void seedInstance(com.cytaro.cytaro_app.account.other.TradeOtherActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public TradeOtherActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.other.TradeOtherActivity.class);
            return new TradeOtherSubcomponent(this);
        }
    }

    /**
     * Per-activity graph for TradeOtherActivity.
     */
    private final class TradeOtherSubcomponent implements TradeOtherActivityModule.Subcomponent{

        private Provider<com.cytaro.cytaro_app.account.other.TradeOtherActivity> activityProvider;
        private com.cytaro.cytaro_app.account.other.TradeDetailFactory otherRepository;
        private com.cytaro.cytaro_app.account.other.TradeRecordFactory otherStore;
        private com.cytaro.cytaro_app.account.other.AccountInfoFactory otherService;
        private com.cytaro.cytaro_app.account.other.TradeOtherViewFactory otherMapper;
        private Provider<com.cytaro.cytaro_app.account.other.TradeOtherContract.TradeOtherPresenter> presenterProvider;
        private com.cytaro.cytaro_app.account.other.ArgueActionPresenterFactory otherPresenter;

        private TradeOtherSubcomponent(TradeOtherSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TradeOtherSubcomponentBuilder builder) {
            // Assigned first because the four factories below capture it.
            this.activityProvider =
                    InstanceFactory.create(builder.activity);

            // Four factories, each reading from the seeded activity.
            this.otherRepository = com.cytaro.cytaro_app.account.other.TradeDetailFactory.create(activityProvider);

            this.otherStore = com.cytaro.cytaro_app.account.other.TradeRecordFactory.create(activityProvider);

            this.otherService = com.cytaro.cytaro_app.account.other.AccountInfoFactory.create(activityProvider);

            this.otherMapper = com.cytaro.cytaro_app.account.other.TradeOtherViewFactory.create(activityProvider);

            // The order is fixed by the factory: OTP generator, prefs store, payment API, user
            // data, then the four activity-based values.
            this.otherPresenter = com.cytaro.cytaro_app.account.other.ArgueActionPresenterFactory.create(
                    apiServiceProvider,cacheProvider2,moduleProvider,objectsProvider,otherRepository,otherStore
                    ,otherService,otherMapper);

            // One presenter per subcomponent.
            this.presenterProvider = DoubleCheck.provider((Provider) otherPresenter);

        }

        private com.cytaro.cytaro_app.account.other.TradeOtherActivity injectActivity(com.cytaro.cytaro_app.account.other.TradeOtherActivity instance) {
            // The presenter is created on the first injection.
            com.cytaro.cytaro_app.account.other.TradeOtherPresenterInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(com.cytaro.cytaro_app.account.other.TradeOtherActivity activity) {
            injectActivity(activity);
        }
    }

      /**
       * Builder for TradeDetailActivity.
       */
      private final class TradeDetailSubcomponentBuilder extends TradeDetailActivityModule.Subcomponent.Builder {

        private com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity activity;

        @Override
        public void seedInstance(com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public TradeDetailActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity.class);
            return new TradeDetailSubcomponent(this);
        }
    }

    /**
     * Per-activity graph for TradeDetailActivity.
     */
    private final class TradeDetailSubcomponent implements TradeDetailActivityModule.Subcomponent{

        private Provider<com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity> activityProvider;
        private com.cytaro.cytaro_app.account.new_detail.TradeDetailFactory detailRepository;
        private com.cytaro.cytaro_app.account.new_detail.TradeRecordFactory detailStore;
        private com.cytaro.cytaro_app.account.new_detail.TradeContractFactory detailService;
        private com.cytaro.cytaro_app.account.new_detail.AccountTypeFactory detailMapper;
        private Provider<com.cytaro.cytaro_app.account.new_detail.TradeDetailContract.Presenter> presenterProvider;
        private com.cytaro.cytaro_app.account.new_detail.TradeDetailPresenterFactory detailPresenter;


        private TradeDetailSubcomponent(TradeDetailSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TradeDetailSubcomponentBuilder builder) {
            // Assigned first because the four factories below capture it.
            this.activityProvider =
                    InstanceFactory.create(builder.activity);

            // Four factories, each reading from the seeded activity.
            this.detailRepository = com.cytaro.cytaro_app.account.new_detail.TradeDetailFactory.create(activityProvider);

            this.detailStore = com.cytaro.cytaro_app.account.new_detail.TradeRecordFactory.create(activityProvider);

            this.detailService = com.cytaro.cytaro_app.account.new_detail.TradeContractFactory.create(activityProvider);

            this.detailMapper = com.cytaro.cytaro_app.account.new_detail.AccountTypeFactory.create(activityProvider);

            // Arguments are positional and must follow the order in
            // com.cytaro.cytaro_app.account.new_detail.TradeDetailPresenterFactory.create. Application-level and activity-based providers
            // are interleaved rather than grouped, so adding a dependency means placing it at its
            // exact parameter slot.
            this.detailPresenter = com.cytaro.cytaro_app.account.new_detail.TradeDetailPresenterFactory.create(
                    integerProvider,apiServiceProvider,cacheProvider2,detailRepository,detailStore
                    ,objectsProvider,moduleProvider,detailService,detailMapper );

            // One presenter per subcomponent.
            this.presenterProvider = DoubleCheck.provider((Provider) detailPresenter);

        }

        private com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity injectActivity(com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity instance) {
            // Sets the memoized presenter on the activity.
            com.cytaro.cytaro_app.account.new_detail.TradeDetailInjector.injectView(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity activity) {
            injectActivity(activity);
        }
    }
  /** NewDepositMainActivity: a new deposit presenter from the API, the SQLite store, prefs and the user data. */
  private final class NewDepositMainBuilder extends NewDepositMainActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.deposit.NewDepositMainActivity seedInstance;

    @Override
    public NewDepositMainActivityModule.Subcomponent build() {
      // Fails unless an activity was seeded.
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.deposit.NewDepositMainActivity.class);
      // The factory is created and asked for a presenter inside the lambda, so each inject gets a
      // new deposit presenter.
      return activity -> com.cytaro.cytaro_app.deposit.DepositViewBinder.attachView(activity,
          com.cytaro.cytaro_app.deposit.DepositPresenterFactory.create(moduleProvider, accountDao, cacheProvider2, objectsProvider).createPresenter());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.deposit.NewDepositMainActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds no state; each inject reads the shared providers.
   */
  private final class CashMainActivitySubcomponentImpl implements CashMainActivityModule.Subcomponent {
    @Override
    public void inject(com.cytaro.cytaro_app.cash.CashMainActivity activity) {
      // User data, the API module and the SQLite, in that order, read afresh on each injection.
      com.cytaro.cytaro_app.cash.CashMainActivityInjector.setUserData(activity, objectsProvider.get());
      com.cytaro.cytaro_app.cash.CashMainActivityInjector.setApiModule(activity, moduleProvider.get());
      com.cytaro.cytaro_app.cash.CashMainActivityInjector.setSqlite(activity, accountDao.get());
    }
  }

  private final class CashMainActivitySubcomponentBuilder extends CashMainActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.cash.CashMainActivity seedInstance;

    @Override
    public CashMainActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.cash.CashMainActivity.class);
      // Fails unless seeded; the subcomponent takes no arguments.
      return new CashMainActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.cash.CashMainActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for CashExchangeActivity.
   */
  private final class CashExchangeActivitySubcomponentImpl implements CashExchangeActivityModule.Subcomponent {
    /**
     * Typed Provider<?>, so inject casts the result.
     */
    private Provider<?> presenterProvider;

    private CashExchangeActivitySubcomponentImpl(CashExchangeActivitySubcomponentBuilder builder) {
      // The payment API, user data and SQLite store, memoized into one presenter.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.cash.exchange.CashExchangePresenter_Factory.create(moduleProvider, objectsProvider, accountDao));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity activity) {
      // Casts to the exchange contract and sets the presenter.
      com.cytaro.cytaro_app.cash.exchange.CashExchangeInjector.setPresenter(activity, (com.cytaro.cytaro_app.cash.exchange.CashExchangeContract.Presenter) presenterProvider.get());
    }
  }

  private final class CashExchangeActivitySubcomponentBuilder extends CashExchangeActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity seedInstance;

    @Override
    public CashExchangeActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity.class);
      return new CashExchangeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds no state.
   */
  private final class CashExclusiveActivitySubcomponentImpl implements CashExclusiveActivityModule.Subcomponent {
    @Override
    public void inject(com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity activity) {
      // Sets only the shared SQLite store.
      activity.sqlite = accountDao.get();
    }
  }

  private final class CashExclusiveActivitySubcomponentBuilder extends CashExclusiveActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity seedInstance;

    @Override
    public CashExclusiveActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity.class);
      // Fails unless seeded.
      return new CashExclusiveActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for WithdrawMainActivity.
   */
  private final class WithdrawMainActivitySubcomponentImpl implements WithdrawMainActivityModule.Subcomponent {
    private Provider<?> presenterProvider;

    private WithdrawMainActivitySubcomponentImpl(WithdrawMainActivitySubcomponentBuilder builder) {
      // Order is objects, cache, SQLite, module.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.withdraw.WithdrawPresenterFactory.create(objectsProvider, cacheProvider2, accountDao, moduleProvider));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.withdraw.WithdrawMainActivity activity) {
      // Casts to the withdraw contract and sets the memoized presenter.
      com.cytaro.cytaro_app.withdraw.WithdrawMainActivityMembersInjector.injectPresenter(activity, (com.cytaro.cytaro_app.withdraw.WithdrawContract.WithdrawPresenter) presenterProvider.get());
    }
  }

  private final class WithdrawMainActivitySubcomponentBuilder extends WithdrawMainActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.withdraw.WithdrawMainActivity seedInstance;

    @Override
    public WithdrawMainActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.withdraw.WithdrawMainActivity.class);
      return new WithdrawMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.withdraw.WithdrawMainActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for WithdrawSetActivity.
   */
  private final class WithdrawSetActivitySubcomponentImpl implements WithdrawSetActivityModule.Subcomponent {
    private Provider<?> presenterProvider;

    private WithdrawSetActivitySubcomponentImpl(WithdrawSetActivitySubcomponentBuilder builder) {
      // The account kind comes from the activity's ACCOUNT_KIND extra, so the activity provider goes first.
      com.cytaro.cytaro_app.withdraw.setting.AccountKindFactory accountKindFactory = com.cytaro.cytaro_app.withdraw.setting.AccountKindFactory.create(InstanceFactory.create(builder.seedInstance));
      // The lambda resolves all five values on the first get(), and DoubleCheck keeps that
      // presenter.
      presenterProvider = DoubleCheck.provider(() -> new com.cytaro.cytaro_app.withdraw.setting.WithdrawSettingPresenter(objectsProvider.get(), moduleProvider.get(), cacheProvider2.get(), accountDao.get(), accountKindFactory.get()));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity activity) {
      // Casts to the contract and sets the memoized presenter.
      com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivityMembersInjector.injectPresenter(activity, (com.cytaro.cytaro_app.withdraw.setting.WithdrawSetContract.WithdrawSetPresenter) presenterProvider.get());
    }
  }

  private final class WithdrawSetActivitySubcomponentBuilder extends WithdrawSetActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity seedInstance;

    @Override
    public WithdrawSetActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity.class);
      return new WithdrawSetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for ScannerActivity.
   */
  private final class ScannerBuilder extends ScannerActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.scan.ScannerActivity activity;

    @Override
    public ScannerActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.scan.ScannerActivity.class);
      // Fails unless seeded.
      return new ScannerInjector();
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.scan.ScannerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for ScannerActivity.
   */
  private final class ScannerInjector implements ScannerActivityModule.Subcomponent {
    /**
     * Initialized when ScannerInjector is constructed, which happens in build(), so each built
     * subcomponent has its own memoized presenter.
     */
    private final Provider<com.cytaro.cytaro_app.scan.ScannerContract.ScannerPresenter> presenterProvider =
        DoubleCheck.provider(com.cytaro.cytaro_app.scan.ScannerPresenterFactory.create(objectsProvider, accountDao, cacheProvider2, moduleProvider));

    @Override
    public void inject(com.cytaro.cytaro_app.scan.ScannerActivity instance) {
      // The presenter is created on the first injection.
      com.cytaro.cytaro_app.scan.ScannerPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  /**
   * Builder for ToMerchant2Activity.
   */
  private final class ToMerchant2Builder extends ToMerchant2ActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2Activity activity;

    @Override
    public ToMerchant2ActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2Activity.class);
      // Fails unless seeded; the injector reads builder.activity.
      return new ToMerchant2Injector(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** The presenter takes the device id from the activity being injected. */
  private final class ToMerchant2Injector implements ToMerchant2ActivityModule.Subcomponent {
    private final Provider<com.cytaro.cytaro_app.consumer.to_merchant.ToMerchantPresenter> presenterProvider;

    private ToMerchant2Injector(ToMerchant2Builder builder) {
      // The device id string is derived from the seeded activity and memoized.
      Provider<String> deviceId = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.to_merchant.ToMerchantActivityStringFactory.create(InstanceFactory.create(builder.activity)));
      // The presenter is memoized and gets the user data, device id, OTP generator, payment API
      // and prefs store.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.to_merchant.ToMerchantPresenterFactory.create(objectsProvider, deviceId, apiServiceProvider, moduleProvider, cacheProvider2));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2Activity instance) {
      com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  /**
   * Builder for ConsumerMainActivity.
   */
  private final class ConsumerMainBuilder extends ConsumerMainActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.ConsumerMainActivity activity;

    @Override
    public ConsumerMainActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, com.cytaro.cytaro_app.consumer.ConsumerMainActivity.class);
      return new ConsumerMainInjector(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.ConsumerMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** The member's payment code: the barcode creator draws on the activity being injected. */
  private final class ConsumerMainInjector implements ConsumerMainActivityModule.Subcomponent {
    private final Provider<com.cytaro.cytaro_app.consumer.PaymentPresenter> presenterProvider;

    private ConsumerMainInjector(ConsumerMainBuilder builder) {
      // The repository factory is built over the seeded activity; the service factory takes no
      // arguments.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.ConsumerPresenterFactory.create(apiServiceProvider, moduleProvider, objectsProvider,
          com.cytaro.cytaro_app.consumer.ConsumerModuleProvideRepositoryFactory.createFactory(InstanceFactory.create(builder.activity)),
          com.cytaro.cytaro_app.consumer.ConsumerModuleProvideServiceFactory.createFactory(), gsonProvider, stringProvider));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.consumer.ConsumerMainActivity instance) {
      // The presenter is created on the first injection.
      com.cytaro.cytaro_app.consumer.ConsumerMainActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
  }
}
