/*
 * Connects screen activities to what they need. Each nested builder takes one activity through
 * a(...), and its build() or b() creates a matching injector. That injector combines the
 * component-wide providers with factories made from that activity into a presenter provider. When
 * the activity is later passed to the injector's a(...), injectActivity reads a value from that
 * provider and hands it to a static helper named after the screen. The cash screen is the one case
 * without a presenter: its helpers get three provider values directly. Calls run in a fixed order:
 * builder a(...), then build() or b(), then injector a(...).
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import com.google.gson.Gson;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitContract;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterFactory;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterInjector;
import com.cytaro.cytaro_app.cash.CashMainActivity;
import com.cytaro.cytaro_app.cash.CashMainActivityInjector;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchActivity;
import com.cytaro.cytaro_app.chat.manager.MemberManagerActivity;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.SqlTaskRunner;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.mycard.check.ItemNameFactory;
import com.cytaro.cytaro_app.mycard.check.MerchantInfoFactory;
import com.cytaro.cytaro_app.mycard.check.MyCardPaymentCheckActivity;
import com.cytaro.cytaro_app.mycard.check.PaymentCheckContract;
import com.cytaro.cytaro_app.mycard.check.PaymentCheckInvoiceFactory;
import com.cytaro.cytaro_app.mycard.check.PaymentCheckPresenterFactory;
import com.cytaro.cytaro_app.mycard.check.PaymentToolTagFactory;
import com.cytaro.cytaro_app.mycard.check.PresenterInjector;
import com.cytaro.cytaro_app.mycard.check.TradeInfoFactory;
import com.cytaro.cytaro_app.mycard.donate.LoveCodeActivity;
import com.cytaro.cytaro_app.mycard.donate.LoveCodeContract;
import com.cytaro.cytaro_app.mycard.donate.LoveCodePresenterFactory;
import com.cytaro.cytaro_app.mycard.donate.LoveCodePresenterInjector;
import com.cytaro.cytaro_app.mycard.donate.LoveCodeServiceFactory;
import com.cytaro.cytaro_app.mycard.invoice.InvoiceContract;
import com.cytaro.cytaro_app.mycard.invoice.InvoiceCreditsFactory;
import com.cytaro.cytaro_app.mycard.invoice.InvoiceMainActivity;
import com.cytaro.cytaro_app.mycard.invoice.InvoiceMerInfoFactory;
import com.cytaro.cytaro_app.mycard.invoice.InvoicePresenterFactory;
import com.cytaro.cytaro_app.mycard.invoice.InvoicePresenterInjector;
import com.cytaro.cytaro_app.mycard.invoice.InvoiceServiceFactory;
import com.cytaro.cytaro_app.mycard.invoice.InvoiceStringFactory;
import com.cytaro.cytaro_app.mycard.invoice.InvoiceTradeInfoFactory;
import com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity;
import com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivityInjector;
import com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoContract;
import com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoModule_ProvideFileModelFactory;
import com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoModule_ProvideInvoiceFactory;
import com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoPresenter_Factory;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListContract;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListFileModelFactory;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListPresenterFactory;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListPresenterInjector;
import com.cytaro.cytaro_app.scan.ScannerActivity;
import com.cytaro.cytaro_app.scan.ScannerContract;
import com.cytaro.cytaro_app.scan.ScannerPresenterFactory;
import com.cytaro.cytaro_app.scan.ScannerPresenterInjector;
import com.cytaro.cytaro_app.transfer.check.TransferCheckActivity;
import com.cytaro.cytaro_app.transfer.check.TransferCheckContract;
import com.cytaro.cytaro_app.transfer.check.TransferCheckPresenterFactory;
import com.cytaro.cytaro_app.transfer.check.TransferCheckPresenterInjector;
import com.cytaro.cytaro_app.transfer.check.TransferInfoFactory;
import com.cytaro.cytaro_app.withdraw.WithdrawContract;
import com.cytaro.cytaro_app.withdraw.WithdrawMainActivity;
import com.cytaro.cytaro_app.withdraw.WithdrawMainActivityMembersInjector;
import com.cytaro.cytaro_app.withdraw.WithdrawPresenterFactory;
import com.cytaro.cytaro_app.withdraw.setting.AccountKindFactory;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivityMembersInjector;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetContract;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetPresenterFactory;

// Holds the provider fields and the nested builders and injectors that wire the app's
// activities to their presenters.
public final class AppComponent implements ApplicationComponent {
  /**
   * The provider fields below are the state shared across screens. The nested injectors are inner
   * classes that read these fields through AppComponent.this, so every injector built from one
   * AppComponent instance works from the same provider objects.
   */
  private javax.a.a_2<Application> applicationProvider;

  /**
   * Supplies Gson. Only three presenter factories receive it: MyCardInfo, Invoice and LoveCode.
   */
  private javax.a.a_2<Gson> gsonProvider;

  /**
   * Supplies PrefsStore values. It is passed to four presenter factories: Scanner, Invoice,
   * WithdrawSet and WithdrawMain.
   */
  private javax.a.a_2<PrefsStore> cacheProvider2;

  /**
   * Supplies SqlTaskRunner values. It feeds the Scanner, MyCardList, WithdrawSet and WithdrawMain
   * presenter factories, and CashMainActivity receives it directly through setSqlite.
   */
  private javax.a.a_2<SqlTaskRunner> accountDao;

  private javax.a.a_2<OtpGenerator> apiServiceProvider;

  /**
   * Supplies PaymentApi values. Together with objectsProvider, it is read by every one of the
   * eleven injector classes declared here, so changing its type touches every screen.
   */
  private javax.a.a_2<PaymentApi> moduleProvider;

  /**
   * Supplies UserData. Like moduleProvider, it reaches all eleven injector classes, either as a
   * presenter factory argument or through CashMainActivityInjector.setUserData.
   */
  private javax.a.a_2<UserData> objectsProvider;

  private javax.a.a_2<PayPasswordSettingActivityModule.Subcomponent.Builder>
      payPasswordSettingProvider;

  private javax.a.a_2<LoginActivityModule.Subcomponent.Builder> loginBuilderProvider;

  private javax.a.a_2<MainActivityModule.Subcomponent.Builder> mainBuilderProvider;

  private javax.a.a_2<RegisterActivityModule.Subcomponent.Builder> registerBuilderProvider;

  /**
   * Collects the scanner activity through a(...) and turns it into a ScannerInjector in build().
   * Every builder below repeats this two-step pattern with its own activity and injector types.
   */
  private final class ScannerBuilder extends ScannerActivityModule.Subcomponent.Builder {
    /**
     * Assigned only by a(...). build() reads it, so it has to be set before build() runs.
     */
    private ScannerActivity activity;

    /**
     * Passes the stored activity and its class to a.b.i.a, then gives this builder to the injector
     * constructor. Each call creates a new ScannerInjector, so two builds do not share presenter
     * factories or presenter providers, although both read the same AppComponent providers.
     */
    public ScannerActivityModule.Subcomponent build() {
      a.b.i.a(activity, ScannerActivity.class);
      return new ScannerInjector(this);
    }

    @Override
    public void a(ScannerActivity activity) {
      // Keeps the value a.b.i.a returns rather than the raw argument, so what build() sees is
      // whatever that call yields.
      this.activity = a.b.i.a(activity);
    }

    /**
     * Delegates to build(). Callers holding only the a.a.b_2 view therefore get the same fresh
     * injector that build() would return.
     */
    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Prepares the scanner presenter once per builder run and reuses that preparation for each
   * activity passed to a(...).
   */
  private final class ScannerInjector implements ScannerActivityModule.Subcomponent {
    private ScannerPresenterFactory presenterFactory;

    private javax.a.a_2<ScannerContract.ScannerPresenter> presenterProvider;

    /**
     * All setup happens in initialize during construction, so the factory and the provider exist
     * before any a(...) call can reach injectActivity.
     */
    private ScannerInjector(ScannerBuilder builder) {

      initialize(builder);
    }

    /**
     * The scanner presenter draws only on four component-wide providers, so no activity provider
     * is created here. The arguments are positional and must stay in the order
     * ScannerPresenterFactory.create expects: user data, SqlTaskRunner, PrefsStore, PaymentApi.
     */
    private void initialize(final ScannerBuilder builder) {

      this.presenterFactory =
          ScannerPresenterFactory.create(
              AppComponent.this.objectsProvider,
              AppComponent.this.accountDao,
              AppComponent.this.cacheProvider2,
              AppComponent.this.moduleProvider);

      // Has to follow the factory assignment. If the two were swapped, a.b.b_2.a would receive the
      // field while it is still null.
      this.presenterProvider = a.b.b_2.a(presenterFactory);
    }

    @Override
    public void a(ScannerActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Calls b() on presenterProvider at every injection and hands the result to the screen's
     * static helper. It returns the same activity instance it was given.
     */
    private ScannerActivity injectActivity(ScannerActivity instance) {
      ScannerPresenterInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same builder pattern, feeding MyCardPaymentCheckInjector.
   */
  private final class MyCardPaymentCheckBuilder
      extends MyCardPaymentCheckActivityModule.Subcomponent.Builder {
    private MyCardPaymentCheckActivity activity;

    public MyCardPaymentCheckActivityModule.Subcomponent build() {
      a.b.i.a(activity, MyCardPaymentCheckActivity.class);
      return new MyCardPaymentCheckInjector(this);
    }

    @Override
    public void a(MyCardPaymentCheckActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Builds five factories from the activity and one presenter factory that combines them with two
   * component-wide providers.
   */
  private final class MyCardPaymentCheckInjector
      implements MyCardPaymentCheckActivityModule.Subcomponent {
    private PaymentToolTagFactory paymentToolTagFactory;

    private ItemNameFactory itemNameFactory;

    private MerchantInfoFactory merchantInfoFactory;

    private TradeInfoFactory tradeInfoFactory;

    private PaymentCheckInvoiceFactory invoiceFactory;

    private PaymentCheckPresenterFactory presenterFactory;

    private javax.a.a_2<MyCardPaymentCheckActivity> activityProvider;

    private javax.a.a_2<PaymentCheckContract.PaymentCheckPresenter> presenterProvider;

    private MyCardPaymentCheckInjector(MyCardPaymentCheckBuilder builder) {

      initialize(builder);
    }

    private void initialize(final MyCardPaymentCheckBuilder builder) {

      // Must run first. Each of the five create calls below receives the value this field holds at
      // that moment, so moving this line later would pass null to all of them.
      this.activityProvider = a.b.d_2.a(builder.activity);

      // All five activity-based factories share the one activityProvider, so they all derive from
      // the single activity this injector was built for.
      this.paymentToolTagFactory = PaymentToolTagFactory.create(activityProvider);

      this.itemNameFactory = ItemNameFactory.create(activityProvider);

      this.merchantInfoFactory = MerchantInfoFactory.create(activityProvider);

      this.tradeInfoFactory = TradeInfoFactory.create(activityProvider);

      this.invoiceFactory = PaymentCheckInvoiceFactory.create(activityProvider);

      // Takes seven arguments: two component-wide providers (PaymentApi, then user data) and the
      // five local factories. The order is positional and must match
      // PaymentCheckPresenterFactory.create.
      this.presenterFactory =
          PaymentCheckPresenterFactory.create(
              AppComponent.this.moduleProvider,
              AppComponent.this.objectsProvider,
              paymentToolTagFactory,
              itemNameFactory,
              merchantInfoFactory,
              tradeInfoFactory,
              invoiceFactory);

      this.presenterProvider = a.b.b_2.a(presenterFactory);
    }

    @Override
    public void a(MyCardPaymentCheckActivity arg0) {
      injectActivity(arg0);
    }

    private MyCardPaymentCheckActivity injectActivity(MyCardPaymentCheckActivity instance) {
      // The helper here is PresenterInjector rather than a class carrying the screen's name. It
      // still receives a presenter value from presenterProvider at each injection.
      PresenterInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same builder pattern, feeding MyCardListInjector.
   */
  private final class MyCardListBuilder extends MyCardListActivityModule.Subcomponent.Builder {
    private MyCardListActivity activity;

    public MyCardListActivityModule.Subcomponent build() {
      a.b.i.a(activity, MyCardListActivity.class);
      return new MyCardListInjector(this);
    }

    @Override
    public void a(MyCardListActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class MyCardListInjector implements MyCardListActivityModule.Subcomponent {
    private MyCardListFileModelFactory fileModelFactory;

    private MyCardListPresenterFactory presenterFactory;

    private javax.a.a_2<MyCardListActivity> activityProvider;

    private javax.a.a_2<MyCardListContract.MyCardListPresenter> presenterProvider;

    private MyCardListInjector(MyCardListBuilder builder) {

      initialize(builder);
    }

    private void initialize(final MyCardListBuilder builder) {

      // Must precede fileModelFactory, which captures this field's current value.
      this.activityProvider = a.b.d_2.a(builder.activity);

      this.fileModelFactory = MyCardListFileModelFactory.create(activityProvider);

      // Four arguments: user data, SqlTaskRunner, the file-model factory built from the activity,
      // and PaymentApi. Only the third depends on the activity.
      this.presenterFactory =
          MyCardListPresenterFactory.create(
              AppComponent.this.objectsProvider,
              AppComponent.this.accountDao,
              fileModelFactory,
              AppComponent.this.moduleProvider);

      this.presenterProvider = a.b.b_2.a(presenterFactory);
    }

    @Override
    public void a(MyCardListActivity arg0) {
      injectActivity(arg0);
    }

    private MyCardListActivity injectActivity(MyCardListActivity instance) {
      MyCardListPresenterInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same builder pattern, feeding MyCardInfoInjector.
   */
  private final class MyCardInfoBuilder extends MyCardInfoActivityModule.Subcomponent.Builder {
    private MyCardInfoActivity activity;

    public MyCardInfoActivityModule.Subcomponent build() {
      a.b.i.a(activity, MyCardInfoActivity.class);
      return new MyCardInfoInjector(this);
    }

    @Override
    public void a(MyCardInfoActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class MyCardInfoInjector implements MyCardInfoActivityModule.Subcomponent {
    private MyCardInfoModule_ProvideFileModelFactory fileModelFactory;

    private MyCardInfoModule_ProvideInvoiceFactory invoiceFactory;

    private MyCardInfoPresenter_Factory presenterFactory;

    private javax.a.a_2<MyCardInfoActivity> activityProvider;

    private javax.a.a_2<MyCardInfoContract.MyCardInfoPresenter> presenterProvider;

    private MyCardInfoInjector(MyCardInfoBuilder builder) {

      initialize(builder);
    }

    private void initialize(final MyCardInfoBuilder builder) {

      // Both factories below take this provider, so it has to be assigned first.
      this.activityProvider = a.b.d_2.a(builder.activity);

      this.fileModelFactory = MyCardInfoModule_ProvideFileModelFactory.create(activityProvider);

      this.invoiceFactory = MyCardInfoModule_ProvideInvoiceFactory.create(activityProvider);

      // Five arguments: three component-wide providers (user data, PaymentApi, Gson) followed by
      // the file-model and invoice factories made from the activity.
      this.presenterFactory =
          MyCardInfoPresenter_Factory.create(
              AppComponent.this.objectsProvider,
              AppComponent.this.moduleProvider,
              AppComponent.this.gsonProvider,
              fileModelFactory,
              invoiceFactory);

      this.presenterProvider = a.b.b_2.a(presenterFactory);
    }

    @Override
    public void a(MyCardInfoActivity arg0) {
      injectActivity(arg0);
    }

    private MyCardInfoActivity injectActivity(MyCardInfoActivity instance) {
      MyCardInfoActivityInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same builder pattern, feeding InvoiceMainInjector.
   */
  private final class InvoiceMainBuilder extends InvoiceMainActivityModule.Subcomponent.Builder {
    private InvoiceMainActivity activity;

    public InvoiceMainActivityModule.Subcomponent build() {
      a.b.i.a(activity, InvoiceMainActivity.class);
      return new InvoiceMainInjector(this);
    }

    @Override
    public void a(InvoiceMainActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Has the widest presenter of any injector here: nine inputs, five of them made from the
   * activity.
   */
  private final class InvoiceMainInjector implements InvoiceMainActivityModule.Subcomponent {
    private InvoiceServiceFactory serviceFactory;

    private InvoiceStringFactory stringFactory;

    private InvoiceMerInfoFactory merInfoFactory;

    private InvoiceTradeInfoFactory tradeInfoFactory;

    private InvoiceCreditsFactory creditsFactory;

    private InvoicePresenterFactory presenterFactory;

    private javax.a.a_2<InvoiceMainActivity> activityProvider;

    private javax.a.a_2<InvoiceContract.InvoicePresenter> presenterProvider;

    private InvoiceMainInjector(InvoiceMainBuilder builder) {

      initialize(builder);
    }

    private void initialize(final InvoiceMainBuilder builder) {

      // Assigned before the five activity-based factories, since each create call reads it
      // immediately.
      this.activityProvider = a.b.d_2.a(builder.activity);

      this.serviceFactory = InvoiceServiceFactory.create(activityProvider);

      this.stringFactory = InvoiceStringFactory.create(activityProvider);

      this.merInfoFactory = InvoiceMerInfoFactory.create(activityProvider);

      this.tradeInfoFactory = InvoiceTradeInfoFactory.create(activityProvider);

      this.creditsFactory = InvoiceCreditsFactory.create(activityProvider);

      // Nine positional arguments. Four are component-wide (user data in slot 1, PaymentApi in 4,
      // Gson in 6, PrefsStore in 7) and five are local (service 2, string 3, merchant info 5,
      // trade info 8, credits 9). Inserting a new dependency shifts every later slot.
      this.presenterFactory =
          InvoicePresenterFactory.create(
              AppComponent.this.objectsProvider,
              serviceFactory,
              stringFactory,
              AppComponent.this.moduleProvider,
              merInfoFactory,
              AppComponent.this.gsonProvider,
              AppComponent.this.cacheProvider2,
              tradeInfoFactory,
              creditsFactory);

      this.presenterProvider = a.b.b_2.a(presenterFactory);
    }

    @Override
    public void a(InvoiceMainActivity arg0) {
      injectActivity(arg0);
    }

    private InvoiceMainActivity injectActivity(InvoiceMainActivity instance) {
      InvoicePresenterInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same builder pattern, feeding LoveCodeInjector.
   */
  private final class LoveCodeBuilder extends LoveCodeActivityModule.Subcomponent.Builder {
    private LoveCodeActivity activity;

    public LoveCodeActivityModule.Subcomponent build() {
      a.b.i.a(activity, LoveCodeActivity.class);
      return new LoveCodeInjector(this);
    }

    @Override
    public void a(LoveCodeActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class LoveCodeInjector implements LoveCodeActivityModule.Subcomponent {
    private LoveCodeServiceFactory serviceFactory;

    private LoveCodePresenterFactory presenterFactory;

    private javax.a.a_2<LoveCodeActivity> activityProvider;

    private javax.a.a_2<LoveCodeContract.Presenter> presenterProvider;

    private LoveCodeInjector(LoveCodeBuilder builder) {

      initialize(builder);
    }

    private void initialize(final LoveCodeBuilder builder) {

      // Required before serviceFactory, the only activity-based input here.
      this.activityProvider = a.b.d_2.a(builder.activity);

      this.serviceFactory = LoveCodeServiceFactory.create(activityProvider);

      // Four arguments in this order: PaymentApi, the activity-based service factory, Gson, user
      // data.
      this.presenterFactory =
          LoveCodePresenterFactory.create(
              AppComponent.this.moduleProvider,
              serviceFactory,
              AppComponent.this.gsonProvider,
              AppComponent.this.objectsProvider);

      this.presenterProvider = a.b.b_2.a(presenterFactory);
    }

    @Override
    public void a(LoveCodeActivity arg0) {
      injectActivity(arg0);
    }

    private LoveCodeActivity injectActivity(LoveCodeActivity instance) {
      LoveCodePresenterInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same builder pattern, feeding CashMainActivitySubcomponentImpl.
   */
  private final class CashMainActivitySubcomponentBuilder
      extends CashMainActivityModule.Subcomponent.Builder {
    private CashMainActivity activity;

    public CashMainActivityModule.Subcomponent build() {
      a.b.i.a(activity, CashMainActivity.class);
      return new CashMainActivitySubcomponentImpl(this);
    }

    @Override
    public void a(CashMainActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Has no presenter and no fields. The cash screen receives component-wide values straight from
   * the AppComponent providers.
   */
  private final class CashMainActivitySubcomponentImpl
      implements CashMainActivityModule.Subcomponent {
    /**
     * Nothing is prepared at construction. All work happens in injectActivity, so the builder's
     * activity is not needed past build().
     */
    private CashMainActivitySubcomponentImpl(CashMainActivitySubcomponentBuilder builder) {}

    @Override
    public void a(CashMainActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Calls b() on three providers at the moment of injection, in this order: user data,
     * PaymentApi, SqlTaskRunner. The values handed over are those the providers return at that
     * point, not values captured when the injector was built.
     */
    private CashMainActivity injectActivity(CashMainActivity instance) {
      CashMainActivityInjector.setUserData(instance, AppComponent.this.objectsProvider.b());
      CashMainActivityInjector.setApiModule(instance, AppComponent.this.moduleProvider.b());
      CashMainActivityInjector.setSqlite(instance, AppComponent.this.accountDao.b());
      return instance;
    }
  }

  /**
   * Same builder pattern, feeding WithdrawSetInjector.
   */
  private final class WithdrawSetBuilder extends WithdrawSetActivityModule.Subcomponent.Builder {
    private WithdrawSetActivity activity;

    public WithdrawSetActivityModule.Subcomponent build() {
      a.b.i.a(activity, WithdrawSetActivity.class);
      return new WithdrawSetInjector(this);
    }

    @Override
    public void a(WithdrawSetActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class WithdrawSetInjector implements WithdrawSetActivityModule.Subcomponent {
    private AccountKindFactory accountKindFactory;

    private WithdrawSetPresenterFactory presenterFactory;

    private javax.a.a_2<WithdrawSetActivity> activityProvider;

    private javax.a.a_2<WithdrawSetContract.WithdrawSetPresenter> presenterProvider;

    private WithdrawSetInjector(WithdrawSetBuilder builder) {

      initialize(builder);
    }

    private void initialize(final WithdrawSetBuilder builder) {

      // Must come before accountKindFactory, which receives this field's value.
      this.activityProvider = a.b.d_2.a(builder.activity);

      this.accountKindFactory = AccountKindFactory.create(activityProvider);

      // Five arguments: four component-wide providers (user data, PaymentApi, PrefsStore,
      // SqlTaskRunner) and the account-kind factory built from the activity, in that order.
      this.presenterFactory =
          WithdrawSetPresenterFactory.create(
              AppComponent.this.objectsProvider,
              AppComponent.this.moduleProvider,
              AppComponent.this.cacheProvider2,
              AppComponent.this.accountDao,
              accountKindFactory);

      this.presenterProvider = a.b.b_2.a(presenterFactory);
    }

    @Override
    public void a(WithdrawSetActivity arg0) {
      injectActivity(arg0);
    }

    private WithdrawSetActivity injectActivity(WithdrawSetActivity instance) {
      WithdrawSetActivityMembersInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same builder pattern, feeding WithdrawMainInjector.
   */
  private final class WithdrawMainBuilder
      extends WithdrawMainActivityModule.Subcomponent.Builder {
    private WithdrawMainActivity activity;

    public WithdrawMainActivityModule.Subcomponent build() {
      a.b.i.a(activity, WithdrawMainActivity.class);
      return new WithdrawMainInjector(this);
    }

    @Override
    public void a(WithdrawMainActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class WithdrawMainInjector implements WithdrawMainActivityModule.Subcomponent {
    private WithdrawPresenterFactory presenterFactory;

    private javax.a.a_2<WithdrawContract.WithdrawPresenter> presenterProvider;

    private WithdrawMainInjector(WithdrawMainBuilder builder) {

      initialize(builder);
    }

    private void initialize(final WithdrawMainBuilder builder) {

      // Draws only on component-wide providers, so no activity provider is created. The argument
      // order is user data, PrefsStore, SqlTaskRunner, PaymentApi, which differs from the
      // WithdrawSet order above.
      this.presenterFactory =
          WithdrawPresenterFactory.create(
              AppComponent.this.objectsProvider,
              AppComponent.this.cacheProvider2,
              AppComponent.this.accountDao,
              AppComponent.this.moduleProvider);

      this.presenterProvider = a.b.b_2.a(presenterFactory);
    }

    @Override
    public void a(WithdrawMainActivity arg0) {
      injectActivity(arg0);
    }

    private WithdrawMainActivity injectActivity(WithdrawMainActivity instance) {
      WithdrawMainActivityMembersInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same builder pattern, feeding TransferCheckInjector.
   */
  private final class TransferCheckBuilder
      extends TransferCheckActivityModule.Subcomponent.Builder {
    private TransferCheckActivity activity;

    public TransferCheckActivityModule.Subcomponent build() {
      a.b.i.a(activity, TransferCheckActivity.class);
      return new TransferCheckInjector(this);
    }

    @Override
    public void a(TransferCheckActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class TransferCheckInjector
      implements TransferCheckActivityModule.Subcomponent {
    private TransferInfoFactory transferInfoFactory;

    private TransferCheckPresenterFactory presenterFactory;

    private javax.a.a_2<TransferCheckActivity> activityProvider;

    private javax.a.a_2<TransferCheckContract.TransferCheckPresenter> presenterProvider;

    private TransferCheckInjector(TransferCheckBuilder builder) {

      initialize(builder);
    }

    private void initialize(final TransferCheckBuilder builder) {

      // Assigned before transferInfoFactory, which reads it at creation.
      this.activityProvider = a.b.d_2.a(builder.activity);

      this.transferInfoFactory = TransferInfoFactory.create(activityProvider);

      // Three arguments: PaymentApi, user data, then the transfer-info factory built from the
      // activity.
      this.presenterFactory =
          TransferCheckPresenterFactory.create(
              AppComponent.this.moduleProvider,
              AppComponent.this.objectsProvider,
              transferInfoFactory);

      this.presenterProvider = a.b.b_2.a(presenterFactory);
    }

    @Override
    public void a(TransferCheckActivity arg0) {
      injectActivity(arg0);
    }

    private TransferCheckActivity injectActivity(TransferCheckActivity instance) {
      TransferCheckPresenterInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same a(...)-then-build() pattern, but its types come from AboutMainModule's nested
   * subcomponent and builder instead of a Subcomponent.Builder. build() yields an
   * AboutMainInjector.
   */
  private final class AboutMainBuilder extends AboutMainModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder {
    private AboutMainActivity activity;

    public AboutMainModule.AboutMainSubcomponent build() {
      a.b.i.a(activity, AboutMainActivity.class);
      return new AboutMainInjector(this);
    }

    @Override
    public void a(AboutMainActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Same pattern, using AccountSecurityModule's nested subcomponent and builder types. build()
   * yields an AccountSecurityInjector.
   */
  private final class AccountSecurityBuilder extends AccountSecurityModule.AccountSecuritySubcomponent.AccountSecurityComponentBuilder {
    private AccountSecurityActivity activity;

    public AccountSecurityModule.AccountSecuritySubcomponent build() {
      a.b.i.a(activity, AccountSecurityActivity.class);
      return new AccountSecurityInjector(this);
    }

    @Override
    public void a(AccountSecurityActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Same pattern, feeding BankSettingSubcomponent.
   */
  private final class BankSettingBuilder extends BankSettingActivityModule.Subcomponent.Builder {
    private BankSettingActivity activity;

    public BankSettingActivityModule.Subcomponent build() {
      a.b.i.a(activity, BankSettingActivity.class);
      return new BankSettingSubcomponent(this);
    }

    @Override
    public void a(BankSettingActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Builds its presenter from two component-wide providers only, user data and PaymentApi, without
   * any activity-based factory.
   */
  private final class AccountLimitInjector
      implements AccountLimitActivityModule.Subcomponent {
    /**
     * Despite its name, this field holds the AccountLimitPresenterFactory, not a presenter.
     * presenterProvider is derived from it.
     */
    private AccountLimitPresenterFactory presenter;

    private javax.a.a_2<AccountLimitContract.AccountLimitPresenter> presenterProvider;


    private AccountLimitInjector(AccountLimitBuilder builder) {

      initialize(builder);
    }

    /**
     * The factory has to be assigned before presenterProvider, which is built from it on the next
     * line.
     */
    private void initialize(final AccountLimitBuilder builder) {
      this.presenter = AccountLimitPresenterFactory.create(AppComponent.this.objectsProvider, AppComponent.this.moduleProvider);
      this.presenterProvider = a.b.b_2.a(presenter);
    }

    @Override
    public void a(AccountLimitActivity arg0) {
      injectActivity(arg0);
    }

    private AccountLimitActivity injectActivity(AccountLimitActivity instance) {
      AccountLimitPresenterInjector.injectPresenter(instance, presenterProvider.b());
      return instance;
    }
  }

  /**
   * Same pattern, feeding MemberManagerComponent.
   */
  private final class MemberManagerBuilder extends MemberManagerActivityModule.Subcomponent.Builder {
    private MemberManagerActivity activity;

    public MemberManagerActivityModule.Subcomponent build() {
      a.b.i.a(activity, MemberManagerActivity.class);
      return new MemberManagerComponent(this);
    }

    @Override
    public void a(MemberManagerActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Same pattern, feeding MemberSearchInjector.
   */
  private final class MemberSearchBuilder extends MemberSearchActivityModule.Subcomponent.Builder {
    private MemberSearchActivity activity;

    public MemberSearchActivityModule.Subcomponent build() {
      a.b.i.a(activity, MemberSearchActivity.class);
      return new MemberSearchInjector(this);
    }

    @Override
    public void a(MemberSearchActivity activity) {
      this.activity = a.b.i.a(activity);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

}
