/*
 * Declares part of the application-wide injection component. It has one provider field per screen
 * or service builder and the shared application objects: user data, payment API, looper and
 * handler, database and its task runner, prefs store, Gson and the OTP generator. It also has
 * per-activity builders for the gesture-password, about, income-and-expenditure, friend-list and
 * expenses-record-list screens. Each builder takes its activity through seedInstance and will not
 * build without one. Each subcomponent here builds one presenter factory from the component's
 * providers, read through AppComponent.this, wraps it in DoubleCheck, and sets that presenter on
 * the activity in inject.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureActivity;
import com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivity;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity;
import com.cytaro.cytaro_app.db.EzPayDatabase;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements AppComponent2. The builders and subcomponents below are inner classes, so they can
 * read this component's provider fields through AppComponent.this without those fields being
 * passed to them.
 */
public final class AppComponent implements AppComponent2 {
  /**
   * Each Provider<...Builder> field stands for one screen's subcomponent builder, typed by the
   * module that declares it. Go by each field's type rather than its name when matching a field to
   * a screen.
   */
  private Provider<com.cytaro.cytaro_app.ExpensesRecordDetailActivityModule.Subcomponent.Builder> expensesRecordDetailProvider;

  private Provider<com.cytaro.cytaro_app.NewTaipeiPointActivityModule.Subcomponent.Builder> newTaipeiPointProvider;

  private Provider<com.cytaro.cytaro_app.CashExclusiveActivityModule.Subcomponent.Builder> cashExclusiveProvider;

  private Provider<com.cytaro.cytaro_app.CashExchangeActivityModule.Subcomponent.Builder> cashExchangeProvider;

  private Provider<com.cytaro.cytaro_app.CropMainActivityModule.Subcomponent.Builder> cropMainProvider;

  private Provider<com.cytaro.cytaro_app.NewTradeDetailActivityModule.Subcomponent.Builder> newTradeDetailProvider;

  private Provider<com.cytaro.cytaro_app.TradeHistoryActivityModule.Subcomponent.Builder> tradeHistoryProvider;

  private Provider<com.cytaro.cytaro_app.TradeInfoActivityModule.Subcomponent.Builder> tradeInfoProvider;

  private Provider<com.cytaro.cytaro_app.TradeRecordActivityModule.Subcomponent.Builder> tradeRecordProvider;

  private Provider<com.cytaro.cytaro_app.TradeDetailActivityModule.Subcomponent.Builder> tradeDetailProvider;

  private Provider<com.cytaro.cytaro_app.TradeOtherActivityModule.Subcomponent.Builder> tradeOtherProvider;

  private Provider<com.cytaro.cytaro_app.RefundMainActivityModule.Subcomponent.Builder> refundMainProvider;

  private Provider<com.cytaro.cytaro_app.NewTradeSearchActivityModule.Subcomponent.Builder> newTradeSearchProvider;

  private Provider<com.cytaro.cytaro_app.TradeMerchantArgueActivityModule.Subcomponent.Builder> tradeMerchantArgueProvider;

  private Provider<com.cytaro.cytaro_app.TradeMerchantRefundActivityModule.Subcomponent.Builder> tradeMerchantRefundProvider;

  private Provider<com.cytaro.cytaro_app.AccountLimitModule.AccountLimitSubcomponent.AccountLimitComponentBuilder> accountLimitProvider;

  private Provider<com.cytaro.cytaro_app.NMemberMessageActivityModule.Subcomponent.Builder> nMemberMessageProvider;

  private Provider<com.cytaro.cytaro_app.OfficialMessageActivityModule.Subcomponent.Builder> officialMessageProvider;

  private Provider<com.cytaro.cytaro_app.HomeActivityModule.Subcomponent.Builder> homeProvider;

  private Provider<com.cytaro.cytaro_app.NewDepositMainActivityModule.Subcomponent.Builder> newDepositMainProvider;

  private Provider<com.cytaro.cytaro_app.NewDepositNotPayActivityModule.Subcomponent.Builder> newDepositNotPayProvider;

  private Provider<com.cytaro.cytaro_app.PaymentGoWebViewActivityModule.Subcomponent.Builder> paymentGoWebViewProvider;

  private Provider<com.cytaro.cytaro_app.ConsumerMainActivityModule.Subcomponent.Builder> consumerMainProvider;

  private Provider<com.cytaro.cytaro_app.TransferMainActivityModule.Subcomponent.Builder> transferMainProvider;

  private Provider<com.cytaro.cytaro_app.TransferPaymentActivityModule.Subcomponent.Builder> transferPaymentProvider;

  private Provider<com.cytaro.cytaro_app.TransferCheckActivityModule.Subcomponent.Builder> transferCheckProvider;

  /**
   * Provider of the shared UserData. All three presenter factories in this file take it, in
   * different argument positions.
   */
  private Provider<com.cytaro.module.objects.UserData> objectsProvider;

  private Provider<com.cytaro.cytaro_app.IncomeAndExpenditureActivityModule.Subcomponent.Builder> incomeAndExpenditureProvider;

  private Provider<com.cytaro.cytaro_app.MemberInfoActivityModule.Subcomponent.Builder> memberInfoProvider;

  private Provider<com.cytaro.cytaro_app.BankSettingActivityModule.Subcomponent.Builder> bankSettingProvider;

  private Provider<com.cytaro.cytaro_app.SettingMainActivityModule.Subcomponent.Builder> settingMainProvider;

  private Provider<com.cytaro.cytaro_app.SettingCreditCardsActivityModule.Subcomponent.Builder> settingCreditCardsProvider;

  private Provider<com.cytaro.cytaro_app.BindBankAccActivityModule.Subcomponent.Builder> bindBankAccProvider;

  private Provider<com.cytaro.cytaro_app.AccountSecurityModule.AccountSecuritySubcomponent.AccountSecurityComponentBuilder> accountSecurityProvider;

  private Provider<com.cytaro.cytaro_app.ResetPwdActivityModule.Subcomponent.Builder> resetPwdProvider;

  private Provider<com.cytaro.cytaro_app.QuestionActivityModule.Subcomponent.Builder> questionProvider;

  private Provider<com.cytaro.cytaro_app.AboutMainModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder> aboutMainProvider;

  private Provider<com.cytaro.cytaro_app.PayCheckActivityModule.Subcomponent.Builder> payCheckProvider;

  private Provider<com.cytaro.cytaro_app.MPGWebViewActivityModule.Subcomponent.Builder> mpgWebViewProvider;

  private Provider<com.cytaro.cytaro_app.UnbindAccountActivityModule.Subcomponent.Builder> unbindAccountProvider;

  private Provider<com.cytaro.cytaro_app.PaymentMainActivityModule.Subcomponent.Builder> paymentMainProvider;

  private Provider<com.cytaro.cytaro_app.PaymentCheckActivityModule.Subcomponent.Builder> paymentCheckProvider;

  private Provider<com.cytaro.cytaro_app.ToMerchant2ActivityModule.Subcomponent.Builder> toMerchant2Provider;

  private Provider<com.cytaro.cytaro_app.ToMerchantResultActivityModule.Subcomponent.Builder> toMerchantResultProvider;

  private Provider<com.cytaro.cytaro_app.OnlineToMerchantActivityModule.Subcomponent.Builder> onlineToMerchantProvider;

  private Provider<com.cytaro.cytaro_app.OnlineToMerchantResultActivityModule.Subcomponent.Builder> onlineToMerchantResultProvider;

  private Provider<com.cytaro.cytaro_app.GesturePwdActivityModule.Subcomponent.Builder> gesturePwdProvider;

  private Provider<com.cytaro.cytaro_app.OnlinePaymentActivityModule.Subcomponent.Builder> onlinePaymentProvider;

  private Provider<com.cytaro.cytaro_app.PaymentActivityModule.Subcomponent.Builder> paymentProvider;

  private Provider<com.cytaro.cytaro_app.O2OWebViewActivityModule.Subcomponent.Builder> o2oWebViewProvider;

  /**
   * Provider of the PaymentApi. The gesture-password and expenses-record-list presenter factories
   * receive it; the friend-list factory here does not.
   */
  private Provider<com.cytaro.module.PaymentApi> moduleProvider;

  private Provider<Looper> looperProvider;

  private Provider<Handler> handlerProvider;

  private Provider<com.cytaro.cytaro_app.ScannerActivityModule.Subcomponent.Builder> scannerProvider;

  private Provider<com.cytaro.cytaro_app.LoginSubcomponentModule.Subcomponent.Builder> loginSubcomponentProvider;

  private Provider<com.cytaro.cytaro_app.SchedulerModule.Subcomponent.Builder> schedulerProvider;

  private Provider<com.cytaro.cytaro_app.CashMainActivityModule.Subcomponent.Builder> cashMainProvider;

  private Provider<com.cytaro.cytaro_app.MyCardPaymentCheckActivityModule.Subcomponent.Builder> groupBuilderProvider;

  private Provider<com.cytaro.cytaro_app.LoveCodeActivityModule.Subcomponent.Builder> loveCodeProvider;

  private Provider<com.cytaro.cytaro_app.InvoiceMainActivityModule.Subcomponent.Builder> invoiceMainProvider;

  private Provider<com.cytaro.cytaro_app.MyCardListActivityModule.Subcomponent.Builder> filterBuilderProvider;

  private Provider<com.cytaro.cytaro_app.MyCardInfoActivityModule.Subcomponent.Builder> myCardInfoProvider;

  private Provider<com.cytaro.cytaro_app.MyCardPaymentActivityModule.Subcomponent.Builder> myCardPaymentProvider;

  private Provider<com.cytaro.cytaro_app.MyCardStoreActivityModule.Subcomponent.Builder> dialogBuilderProvider;

  private Provider<com.cytaro.cytaro_app.MyCardMainActivityModule.Subcomponent.Builder> imageBuilderProvider;

  private Provider<com.cytaro.cytaro_app.PaytaxCreditCardActivityModule.Subcomponent.Builder> memberManagerBuilderProvider;

  private Provider<com.cytaro.cytaro_app.PaytaxCheckActivityModule.Subcomponent.Builder> audioBuilderProvider;

  private Provider<com.cytaro.cytaro_app.PaytaxComplexActivityModule.Subcomponent.Builder> cacheProvider;

  private Provider<com.cytaro.cytaro_app.PaytaxInputBankActivityModule.Subcomponent.Builder> linkBuilderProvider;

  private Provider<com.cytaro.cytaro_app.PaytaxInputCardActivityModule.Subcomponent.Builder> paytaxInputCardProvider;

  private Provider<com.cytaro.cytaro_app.MemberSearchActivityModule.Subcomponent.Builder> memberSearchBuilderProvider;

  private Provider<com.cytaro.cytaro_app.PaytaxResultActivityModule.Subcomponent.Builder> paytaxResultProvider;

  private Provider<com.cytaro.cytaro_app.PaytaxMainActivityModule.Subcomponent.Builder> pagerBuilderProvider;

  private Provider<com.cytaro.cytaro_app.PaytaxScanActivityModule.Subcomponent.Builder> cfBuilderProvider;

  private Provider<com.cytaro.cytaro_app.FriendListActivityModule.Subcomponent.Builder> expensesListSubcomponentProvider;

  private Provider<com.cytaro.cytaro_app.MemberSearchResultActivityModule.Subcomponent.Builder> aboutMainBuilderProvider;

  private Provider<com.cytaro.cytaro_app.IncomeActivityModule.Subcomponent.Builder> incomeSubcomponentProvider;

  private Provider<com.cytaro.cytaro_app.FriendSettingActivityModule.Subcomponent.Builder> friendSettingProvider;

  private Provider<com.cytaro.cytaro_app.MemberManagerActivityModule.Subcomponent.Builder> memberManagerProvider;

  /**
   * Provider of the Application object the component was built with.
   */
  private Provider<Application> applicationProvider;

  /**
   * Provider of the app database.
   */
  private Provider<EzPayDatabase> database;

  /**
   * Provider of the SqlTaskRunner. In this file only the friend-list presenter factory takes it,
   * as its second argument after the user data.
   */
  private Provider<com.cytaro.cytaro_app.db.SqlTaskRunner> accountDao;

  /**
   * String, OTP-generator and Integer providers held at component level for subcomponents to draw
   * on.
   */
  private Provider<String> stringProvider;

  private Provider<com.cytaro.cytaro_app.otp.OtpGenerator> apiServiceProvider;

  private Provider<Integer> integerProvider;

  private Provider<com.google.gson.f_2> gsonProvider;

  /**
   * Provider of the PrefsStore. The gesture-password presenter factory takes it as its first
   * argument, before the payment API and the user data.
   */
  private Provider<com.cytaro.cytaro_app.pref.PrefsStore> cacheProvider2;

  private Provider<com.cytaro.cytaro_app.CheckServerActivityModule.Subcomponent.Builder> chatManagerProvider;

  private Provider<com.cytaro.cytaro_app.IntroduceActivityInjection.Injector.IntroduceComponentBuilder> accountSecurityBuilderProvider;

  private Provider<com.cytaro.cytaro_app.NLoginActivityInjection.Injector.NLoginComponentBuilder> bankSettingBuilderProvider;

  private Provider<com.cytaro.cytaro_app.BindMotpModule.BindMotpSubcomponent.BindMotpComponentBuilderBase> bindMotp;

  private Provider<com.cytaro.cytaro_app.RegisterFinishedActivityInjection.Injector.RegisterFinishedComponentBuilder> authProvider;

  private Provider<com.cytaro.cytaro_app.PayPasswordSettingActivityInjection.Injector.PayPasswordSettingComponentBuilder> payPasswordSettingProvider;

  private Provider<com.cytaro.cytaro_app.NLogin2ActivityInjection.Injector.Builder> nLogin2Provider;

  private Provider<com.cytaro.cytaro_app.MotpActivityInjection.Injector.Builder> motpProvider;

  private Provider<com.cytaro.cytaro_app.VerifyCreditCardActivityInjection.Injector.Builder> accountProvider;

  private Provider<com.cytaro.cytaro_app.VerifyCreditCard2ActivityInjection.Injector.Builder> fragmentProvider;

  private Provider<com.cytaro.cytaro_app.MustChangePwdActivityInjection.Injector.Builder> mustChangeBuilderProvider;

  private Provider<com.cytaro.cytaro_app.HomeContract.HomePresenter.Builder> clauseCheckBuilderProvider;

  private Provider<com.cytaro.cytaro_app.RegisterMemberActivityInjection.Injector.Builder> localeProvider;

  private Provider<com.cytaro.cytaro_app.VerifyMainActivityInjection.Injector.Builder> themeProvider;

  private Provider<com.cytaro.cytaro_app.VerifyAddressActivityInjection.Injector.Builder> cashMainBuilderProvider;

  private Provider<com.cytaro.cytaro_app.VerifyIdentityActivityInjection.Injector.Builder> assetProvider;

  private Provider<com.cytaro.cytaro_app.CheckFCMActivityModule.Subcomponent.Builder> checkFcmBuilderProvider;

  private Provider<com.cytaro.cytaro_app.FirebaseMessagingServiceInjection.Injector.Builder> accountBuilderProvider;

  private Provider<com.cytaro.cytaro_app.RevocationIntentServiceInjection.Injector.Builder> chatRepositoryProvider;

  private Provider<com.cytaro.cytaro_app.UpdateSQLiteIntentServiceInjection.Injector.Builder> balanceRepositoryProvider;

  private Provider<com.cytaro.cytaro_app.UpdateBalanceIntentServiceInjection.Injector.Builder> ledgerRepositoryProvider;

  private Provider<com.cytaro.cytaro_app.CooperativeStoresMainActivityModule.Subcomponent.Builder> cooperativeStoresMainProvider;

  private Provider<com.cytaro.cytaro_app.ExpensesRecordListActivityModule.Subcomponent.Builder> expensesRecordListProvider;

  /**
   * Private, so instances come only through AppComponentBuilderImpl. The same builder goes to
   * initProviders and then to initializeBindings, so both steps see the one application object it
   * carries.
   */
  private AppComponent(AppComponentBuilderImpl builder) {
    initProviders(builder);

    initializeBindings(builder);
  }

  /**
   * Returns a fresh, empty builder. The application must be given to it before build is called.
   */
  public static AppComponent2.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Per-activity graph for GesturePwdActivity. Its presenter is made from the prefs store, the
   * payment API and the user data, and DoubleCheck makes one subcomponent hand out one presenter.
   */
  private final class GesturePwdActivitySubcomponentImpl implements GesturePwdActivityModule.Subcomponent {
    private com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdPresenterFactory presenterFactory;

    private Provider<com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdContract.Presenter> presenterProvider;

    private GesturePwdActivitySubcomponentImpl(GesturePwdActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The factory receives the component's provider objects rather than resolved values.
     * DoubleCheck stores the first presenter the factory yields and returns that same one on every
     * later get().
     */
    private void initialize(GesturePwdActivitySubcomponentBuilder builder) {
      presenterFactory =
          com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdPresenterFactory.create(
              AppComponent.this.cacheProvider2, AppComponent.this.moduleProvider, AppComponent.this.objectsProvider);
      presenterProvider = DoubleCheck.provider(presenterFactory);
    }

    /**
     * presenterProvider.get() runs here, so the presenter is created on the first injection and
     * not when the subcomponent is built.
     */
    private GesturePwdActivity injectGesturePwdActivity(GesturePwdActivity activity) {
      com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivityInjector.injectPresenter(
          activity, presenterProvider.get());
      return activity;
    }

    @Override
    public void inject(GesturePwdActivity activity) {
      injectGesturePwdActivity(activity);
    }
  }

  /**
   * Holds the seeded activity until build. build checks the seed and then passes itself to the
   * subcomponent constructor.
   */
  private final class GesturePwdActivitySubcomponentBuilder extends GesturePwdActivityModule.Subcomponent.Builder {
    private GesturePwdActivity activity;

    @Override
    public GesturePwdActivityModule.Subcomponent build() {
      // Throws IllegalStateException if seedInstance was never called, so no gesture-password
      // subcomponent can exist without an activity.
      Preconditions.checkBuilderRequirement(activity, GesturePwdActivity.class);
      return new GesturePwdActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GesturePwdActivity activity) {
      // checkNotNull rejects a null activity with a NullPointerException, so the field stays null
      // only until a successful seed.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for AboutMainActivity's subcomponent. It follows the same seed-then-build rule and
   * hands itself, with the seeded activity, to AboutMainActivitySubcomponentImpl.
   */
  private final class AboutMainActivitySubcomponentBuilder extends AboutMainModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder {
    private AboutMainActivity activity;

    @Override
    public AboutMainModule.AboutMainSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, AboutMainActivity.class);
      return new AboutMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for IncomeAndExpenditureActivity's subcomponent. It follows the same seed-then-build
   * rule before constructing IncomeAndExpenditureActivitySubcomponentImpl.
   */
  private final class IncomeAndExpenditureActivitySubcomponentBuilder extends IncomeAndExpenditureActivityModule.Subcomponent.Builder {
    private IncomeAndExpenditureActivity activity;

    @Override
    public IncomeAndExpenditureActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, IncomeAndExpenditureActivity.class);
      return new IncomeAndExpenditureActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IncomeAndExpenditureActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for FriendListActivity. The presenter is made from the user data and the
   * SQLite task runner and is memoized per subcomponent.
   */
  private final class FriendListActivitySubcomponentImpl implements FriendListActivityModule.Subcomponent {
    private com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListPresenterFactory presenterFactory;

    private Provider<com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListContract.Presenter> presenterProvider;

    private FriendListActivitySubcomponentImpl(FriendListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The argument order follows FriendListPresenterFactory.create: user data first, then the task
     * runner. DoubleCheck then keeps the first presenter for this subcomponent.
     */
    private void initialize(FriendListActivitySubcomponentBuilder builder) {
      presenterFactory =
          com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListPresenterFactory.create(
              AppComponent.this.objectsProvider, AppComponent.this.accountDao);
      presenterProvider = DoubleCheck.provider(presenterFactory);
    }

    /**
     * Sets the memoized presenter on the activity, creating it on the first call. The activity is
     * returned unchanged.
     */
    private FriendListActivity injectFriendListActivity(FriendListActivity activity) {
      com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivityInjector.injectPresenter(
          activity, presenterProvider.get());
      return activity;
    }

    @Override
    public void inject(FriendListActivity activity) {
      injectFriendListActivity(activity);
    }
  }

  /**
   * Friend-list builder. build refuses to run until an activity has been seeded, and seeding
   * rejects null.
   */
  private final class FriendListActivitySubcomponentBuilder extends FriendListActivityModule.Subcomponent.Builder {
    private FriendListActivity activity;

    @Override
    public FriendListActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, FriendListActivity.class);
      return new FriendListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendListActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for ExpensesRecordListActivity. It holds one memoized presenter built from
   * the user data and the payment API.
   */
  private final class ExpensesRecordListActivitySubcomponentImpl implements ExpensesRecordListActivityModule.Subcomponent {
    private com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListPresenterFactory presenterFactory;

    private Provider<com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListContract.Presenter> presenterProvider;

    private ExpensesRecordListActivitySubcomponentImpl(ExpensesRecordListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Both arguments are the component's own provider fields, so this subcomponent shares them
     * with every other subcomponent of the same AppComponent.
     */
    private void initialize(ExpensesRecordListActivitySubcomponentBuilder builder) {
      presenterFactory =
          com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListPresenterFactory.create(
              AppComponent.this.objectsProvider, AppComponent.this.moduleProvider);
      presenterProvider = DoubleCheck.provider(presenterFactory);
    }

    /**
     * The first injection builds the presenter; later injections through the same subcomponent
     * reuse it.
     */
    private ExpensesRecordListActivity injectExpensesRecordListActivity(ExpensesRecordListActivity activity) {
      com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivityInjector.injectPresenter(
          activity, presenterProvider.get());
      return activity;
    }

    @Override
    public void inject(ExpensesRecordListActivity activity) {
      injectExpensesRecordListActivity(activity);
    }
  }

  /**
   * Expenses-record-list builder. It follows the same seed-then-build rule: null seeds are
   * rejected, and build without a seed throws.
   */
  private final class ExpensesRecordListActivitySubcomponentBuilder extends ExpensesRecordListActivityModule.Subcomponent.Builder {
    private ExpensesRecordListActivity activity;

    @Override
    public ExpensesRecordListActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(activity, ExpensesRecordListActivity.class);
      return new ExpensesRecordListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpensesRecordListActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
}
