/*
 * Connects activities to their presenters through dagger.android. An activity is handed to its
 * builder through seedInstance; the builder's build checks that it was set and constructs a
 * matching injector, and the injector's inject writes a presenter into the activity. Constructing
 * an injector runs initialize, which chains providers from the seeded activity to per-screen
 * values such as a token, member id or device id. It then combines those values with the app-wide
 * providers in the outer fields into a presenter factory. Inner classes read those outer fields
 * through AppComponent.this, and calls must go seedInstance, then build, then inject.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.chat.manager.MemberManagerActivity;
import com.cytaro.cytaro_app.checkserver.CheckServerActivity;
import com.cytaro.cytaro_app.login.NLoginActivity;
import com.cytaro.cytaro_app.login.introduce.IntroduceActivity;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;
import com.cytaro.cytaro_app.motp.bind.BindMotpActivity;
import com.cytaro.cytaro_app.register.registered_result.RegisterFinishedActivity;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Application component: builds the per-activity subcomponents and wires their presenters.
public final class AppComponent implements AppComponent2 {
  /**
   * Provider of the shared UserData, passed to the AccountLimit, RegisterFinished and CheckServer
   * presenter factories. Injectors copy this reference when their initialize runs, so a value
   * assigned here after an injector exists would not reach that injector.
   */
  private Provider<com.cytaro.module.objects.UserData> objectsProvider;
  /**
   * PaymentApi provider; it goes into the AccountLimit, RegisterFinished, BindMotp, NLogin and
   * CheckServer presenters, the widest use of any outer field shown.
   */
  private Provider<com.cytaro.module.PaymentApi> moduleProvider;
  private Provider<PaytaxMainActivityModule.Subcomponent.Builder> pagerBuilderProvider;
  private Provider<PaytaxScanActivityModule.Subcomponent.Builder> cfBuilderProvider;
  private Provider<Application> applicationProvider;
  /**
   * Despite its name, this field holds a SqlTaskRunner provider; the RegisterFinished, NLogin and
   * CheckServer presenters receive it.
   */
  private Provider<com.cytaro.cytaro_app.db.SqlTaskRunner> accountDao;
  /**
   * Supplies an OtpGenerator, not an API service, and goes to the BindMotp and NLogin presenters.
   */
  private Provider<com.cytaro.cytaro_app.otp.OtpGenerator> apiServiceProvider;
  /**
   * PrefsStore provider, shared by the RegisterFinished, NLogin, Introduce and CheckServer
   * presenters.
   */
  private Provider<com.cytaro.cytaro_app.pref.PrefsStore> cacheProvider2;
  /**
   * The field name does not match the type: this holds builders for the CheckServer subcomponent.
   */
  private Provider<CheckServerActivityModule.Subcomponent.Builder> chatManagerProvider;
  /**
   * Holds Introduce component builders, whatever the field name suggests.
   */
  private Provider<IntroduceActivityInjection.Injector.IntroduceComponentBuilder> accountSecurityBuilderProvider;
  /**
   * Holds NLogin component builders, whatever the field name suggests.
   */
  private Provider<NLoginActivityInjection.Injector.NLoginComponentBuilder> bankSettingBuilderProvider;

  /**
   * Collects one AboutMainActivity and turns it into its subcomponent; the builders below for
   * other screens follow the same seed-check-construct steps.
   */
  private final class AboutMainBuilder extends AboutMainModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder {
    private AboutMainActivity activity;

    public AboutMainModule.AboutMainSubcomponent buildComponent() {
      // Throws IllegalStateException if seedInstance was never called, so a build before seeding
      // fails here instead of producing an injector with a null activity.
      Preconditions.checkBuilderRequirement(activity, AboutMainActivity.class);
      return new AboutMainInjector(this);
    }

    @Override
    public void seedInstance(AboutMainActivity activity) {
      // A null activity is rejected at once with NullPointerException; calling this again replaces
      // the earlier activity, so the last one seeded is the one built.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  private final class AccountSecurityBuilder extends AccountSecurityModule.AccountSecuritySubcomponent.AccountSecurityComponentBuilder {
    private AccountSecurityActivity activity;

    public AccountSecurityModule.AccountSecuritySubcomponent buildComponent() {
      Preconditions.checkBuilderRequirement(activity, AccountSecurityActivity.class);
      return new AccountSecurityInjector(this);
    }

    @Override
    public void seedInstance(AccountSecurityActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * Same seed-then-build steps as the builders above, producing a BindBankAccInjector for the bank
   * account binding screen.
   */
  private final class BindBankAccBuilder extends BindBankAccActivityModule.Subcomponent.Builder {
    private BindBankAccActivity activity;

    public BindBankAccActivityModule.Subcomponent buildComponent() {
      Preconditions.checkBuilderRequirement(activity, BindBankAccActivity.class);
      return new BindBankAccInjector(this);
    }

    @Override
    public void seedInstance(BindBankAccActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  private final class BankSettingBuilder extends BankSettingActivityModule.Subcomponent.Builder {
    private BankSettingActivity activity;

    /**
     * Unlike most builders here, this one returns a class named BankSettingSubcomponent rather
     * than an ...Injector class.
     */
    public BankSettingActivityModule.Subcomponent buildComponent() {
      Preconditions.checkBuilderRequirement(activity, BankSettingActivity.class);
      return new BankSettingSubcomponent(this);
    }

    @Override
    public void seedInstance(BankSettingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  private final class MemberManagerBuilder extends MemberManagerActivityModule.Subcomponent.Builder {
    private MemberManagerActivity activity;

    public MemberManagerActivityModule.Subcomponent buildComponent() {
      Preconditions.checkBuilderRequirement(activity, MemberManagerActivity.class);
      return new MemberManagerComponent(this);
    }

    @Override
    public void seedInstance(MemberManagerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * The presenter for this screen depends only on app-wide providers, so nothing is derived from
   * the seeded activity.
   */
  private final class AccountLimitInjector implements AccountLimitModule.AccountLimitSubcomponent {
    private com.cytaro.cytaro_app.account.limit.AccountLimitPresenterFactory presenter;

    private Provider<com.cytaro.cytaro_app.account.limit.AccountLimitContract.AccountLimitPresenter> presenterProvider;

    private AccountLimitInjector(AccountLimitBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AccountLimitBuilder builder) {
      // The argument order, UserData first and PaymentApi second, must match the factory's create
      // signature; both are distinct types, so a swap would not compile.
      this.presenter = com.cytaro.cytaro_app.account.limit.AccountLimitPresenterFactory.create(AppComponent.this.objectsProvider, AppComponent.this.moduleProvider);
      this.presenterProvider = a.b.b_2.a(presenter);
    }

    private AccountLimitActivity injectAccountLimitActivity(AccountLimitActivity instance) {
      // The activity is changed in place. Presenter gets from this presenterProvider happen on
      // each inject call.
      com.cytaro.cytaro_app.account.limit.AccountLimitActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AccountLimitActivity activity) {
      injectAccountLimitActivity(activity);
    }
  }

  /**
   * Same builder steps as above; the resulting type is PayPasswordSettingActivitySubcomponentImpl.
   */
  private final class PayPasswordSettingBuilder extends PayPasswordSettingActivityInjection.Injector.PayPasswordSettingComponentBuilder {
    private PayPasswordSettingActivity activity;

    public PayPasswordSettingActivityInjection.Injector buildComponent() {
      Preconditions.checkBuilderRequirement(activity, PayPasswordSettingActivity.class);
      return new PayPasswordSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PayPasswordSettingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * Builds the registration-result presenter from two strings taken from the activity plus four
   * app-wide providers.
   */
  private final class RegisterFinishedInjector implements RegisterFinishedActivityInjection.Injector {
    private Provider<RegisterFinishedActivity> activityProvider;

    private Provider<String> tokenProvider;

    private Provider<String> accountProvider;

    private com.cytaro.cytaro_app.register.registered_result.RegisterFinishedPresenter_Factory presenter;

    private Provider<com.cytaro.cytaro_app.register.registered_result.RegisterFinishedContract.Presenter> presenterProvider;

    private RegisterFinishedInjector(RegisterFinishedBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(RegisterFinishedBuilder builder) {
      // builder.activity has already passed the non-null check in buildComponent. This must be
      // assigned first because the token and member id factories below take it as input.
      this.activityProvider = a.b.d_2.a(builder.activity);
      // Token string read from the activity by TokenFactory; it is the first presenter argument.
      this.tokenProvider = a.b.b_2.a(com.cytaro.cytaro_app.register.registered_result.TokenFactory.create(activityProvider));
      // Despite the name accountProvider, this holds the member id from MemIdFactory; it has the
      // same String type as the token, so the compiler would not catch the two being swapped.
      this.accountProvider = a.b.b_2.a(com.cytaro.cytaro_app.register.registered_result.MemIdFactory.create(activityProvider));
      // Argument order is token, member id, PaymentApi, PrefsStore, SqlTaskRunner, then UserData;
      // each position must line up with the presenter factory's parameters.
      this.presenter = com.cytaro.cytaro_app.register.registered_result.RegisterFinishedPresenter_Factory.create(tokenProvider, accountProvider, AppComponent.this.moduleProvider, AppComponent.this.cacheProvider2, AppComponent.this.accountDao, AppComponent.this.objectsProvider);
      this.presenterProvider = a.b.b_2.a(presenter);
    }

    private RegisterFinishedActivity injectRegisterFinishedActivity(RegisterFinishedActivity instance) {
      com.cytaro.cytaro_app.register.registered_result.RegisterFinishedActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterFinishedActivity activity) {
      injectRegisterFinishedActivity(activity);
    }
  }

  private final class RegisterFinishedBuilder extends RegisterFinishedActivityInjection.Injector.RegisterFinishedComponentBuilder {
    private RegisterFinishedActivity activity;

    public RegisterFinishedActivityInjection.Injector buildComponent() {
      Preconditions.checkBuilderRequirement(activity, RegisterFinishedActivity.class);
      return new RegisterFinishedInjector(this);
    }

    @Override
    public void seedInstance(RegisterFinishedActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * Same structure as the registration-result injector, but the second string is a device id
   * rather than a member id.
   */
  private final class BindMotpInjector implements BindMotpModule.BindMotpSubcomponent {
    private Provider<BindMotpActivity> activityProvider;

    private Provider<String> tokenProvider;

    private Provider<String> accountProvider;

    private com.cytaro.cytaro_app.motp.bind.BindMotpPresenterFactory presenter;

    private Provider<com.cytaro.cytaro_app.motp.bind.BindMotpContract.BindMotpPresenter> presenterProvider;

    private BindMotpInjector(BindMotpBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(BindMotpBuilder builder) {
      // Must come before the two string providers, which both read from the activity.
      this.activityProvider = a.b.d_2.a(builder.activity);
      this.tokenProvider = a.b.b_2.a(com.cytaro.cytaro_app.motp.bind.TokenFactory.create(activityProvider));
      // accountProvider here carries the device id built by DeviceIdFactory from the activity.
      this.accountProvider = a.b.b_2.a(com.cytaro.cytaro_app.motp.bind.DeviceIdFactory.create(activityProvider));
      // Order is token, device id, OtpGenerator, then PaymentApi. The first two are both String
      // providers, so only their position separates them.
      this.presenter = com.cytaro.cytaro_app.motp.bind.BindMotpPresenterFactory.create(tokenProvider, accountProvider, AppComponent.this.apiServiceProvider, AppComponent.this.moduleProvider);
      this.presenterProvider = a.b.b_2.a(presenter);
    }

    private BindMotpActivity injectBindMotpActivity(BindMotpActivity instance) {
      com.cytaro.cytaro_app.motp.bind.BindMotpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(BindMotpActivity activity) {
      injectBindMotpActivity(activity);
    }
  }

  private final class BindMotpBuilder extends BindMotpModule.BindMotpSubcomponent.BindMotpComponentBuilderBase {
    private BindMotpActivity activity;

    public BindMotpModule.BindMotpSubcomponent buildComponent() {
      Preconditions.checkBuilderRequirement(activity, BindMotpActivity.class);
      return new BindMotpInjector(this);
    }

    @Override
    public void seedInstance(BindMotpActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * The login screen's presenter takes one activity-derived token plus a countdown controller and
   * several shared services.
   */
  private final class NLoginInjector implements NLoginActivityInjection.Injector {
    private Provider<NLoginActivity> activityProvider;

    private Provider<String> tokenProvider;

    /**
     * Typed as a CountdownController provider, even though the name matches the string fields in
     * other injectors.
     */
    private Provider<com.cytaro.cytaro_app.timer.CountdownController> accountProvider;

    private com.cytaro.cytaro_app.login.LoginPresenterFactory presenter;

    private Provider<com.cytaro.cytaro_app.login.LoginContract.LoginPresenterContract> presenterProvider;

    private NLoginInjector(NLoginBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(NLoginBuilder builder) {
      this.activityProvider = a.b.d_2.a(builder.activity);
      this.tokenProvider = a.b.b_2.a(com.cytaro.cytaro_app.login.LoginTokenFactory.create(activityProvider));
      // The countdown factory takes no arguments, so this value does not depend on the seeded
      // activity.
      this.accountProvider = a.b.b_2.a(com.cytaro.cytaro_app.login.LoginCountdownFactory.create());
      // Order is token, PaymentApi, OtpGenerator, PrefsStore, SqlTaskRunner, then the countdown
      // controller; the mix of types makes most mismatches compile errors.
      this.presenter = com.cytaro.cytaro_app.login.LoginPresenterFactory.create(tokenProvider, AppComponent.this.moduleProvider, AppComponent.this.apiServiceProvider, AppComponent.this.cacheProvider2, AppComponent.this.accountDao, accountProvider);
      this.presenterProvider = a.b.b_2.a(presenter);
    }

    private NLoginActivity injectNLoginActivity(NLoginActivity instance) {
      com.cytaro.cytaro_app.login.NLoginActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NLoginActivity activity) {
      injectNLoginActivity(activity);
    }
  }

  private final class NLoginBuilder extends NLoginActivityInjection.Injector.NLoginComponentBuilder {
    private NLoginActivity activity;

    public NLoginActivityInjection.Injector buildComponent() {
      Preconditions.checkBuilderRequirement(activity, NLoginActivity.class);
      return new NLoginInjector(this);
    }

    @Override
    public void seedInstance(NLoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * The smallest injector here: the introduction screen's presenter needs only the shared
   * PrefsStore.
   */
  private final class IntroduceInjector implements IntroduceActivityInjection.Injector {
    private com.cytaro.cytaro_app.login.introduce.IntroducePresenter_Factory presenter;

    private Provider<com.cytaro.cytaro_app.login.introduce.IntroduceContract.Presenter> presenterProvider;

    private IntroduceInjector(IntroduceBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(IntroduceBuilder builder) {
      this.presenter = com.cytaro.cytaro_app.login.introduce.IntroducePresenter_Factory.create(AppComponent.this.cacheProvider2);
      this.presenterProvider = a.b.b_2.a(presenter);
    }

    private IntroduceActivity injectIntroduceActivity(IntroduceActivity instance) {
      com.cytaro.cytaro_app.login.introduce.IntroduceActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(IntroduceActivity activity) {
      injectIntroduceActivity(activity);
    }
  }

  private final class IntroduceBuilder extends IntroduceActivityInjection.Injector.IntroduceComponentBuilder {
    private IntroduceActivity activity;

    public IntroduceActivityInjection.Injector buildComponent() {
      Preconditions.checkBuilderRequirement(activity, IntroduceActivity.class);
      return new IntroduceInjector(this);
    }

    @Override
    public void seedInstance(IntroduceActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * The server-check presenter takes a DeviceChecker built from the activity plus four shared
   * providers.
   */
  private final class CheckServerInjector implements CheckServerActivityModule.Subcomponent {
    private Provider<CheckServerActivity> activityProvider;

    /**
     * Despite its name, this holds a DeviceChecker made by the ProvideDialog factory, not a token
     * string.
     */
    private Provider<com.cytaro.cytaro_app.model.DeviceChecker> tokenProvider;

    private com.cytaro.cytaro_app.checkserver.CheckServerPresenterFactory presenter;

    private Provider<com.cytaro.cytaro_app.checkserver.CheckContract.CheckServerPresenter> presenterProvider;

    private CheckServerInjector(CheckServerBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(CheckServerBuilder builder) {
      this.activityProvider = a.b.d_2.a(builder.activity);
      // The DeviceChecker is built from the activity, so activityProvider must be assigned on the
      // line before.
      this.tokenProvider = a.b.b_2.a(com.cytaro.cytaro_app.checkserver.CheckServerModule_ProvideDialogFactory.create(activityProvider));
      // Here the DeviceChecker goes last, after PaymentApi, PrefsStore, SqlTaskRunner and
      // UserData; the order must match the factory.
      this.presenter = com.cytaro.cytaro_app.checkserver.CheckServerPresenterFactory.create(AppComponent.this.moduleProvider, AppComponent.this.cacheProvider2, AppComponent.this.accountDao, AppComponent.this.objectsProvider, tokenProvider);
      this.presenterProvider = a.b.b_2.a(presenter);
    }

    private CheckServerActivity injectCheckServerActivity(CheckServerActivity instance) {
      // This members injector exposes setPresenter rather than injectPresenter, so a rename on
      // either side must be mirrored here.
      com.cytaro.cytaro_app.checkserver.CheckServerActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CheckServerActivity activity) {
      injectCheckServerActivity(activity);
    }
  }

  private final class CheckServerBuilder extends CheckServerActivityModule.Subcomponent.Builder {
    private CheckServerActivity activity;

    public CheckServerActivityModule.Subcomponent buildComponent() {
      Preconditions.checkBuilderRequirement(activity, CheckServerActivity.class);
      return new CheckServerInjector(this);
    }

    @Override
    public void seedInstance(CheckServerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }
  }

  /**
   * Static because it runs before any AppComponent exists. Its output is the outer component whose
   * provider fields the inner injectors read.
   */
  private static final class AppComponentBuilderImpl implements AppComponent2.AppComponentBuilder {
    private Application application;

    @Override
    public AppComponent2 buildComponent() {
      // Throws IllegalStateException when application was never supplied, so no component is built
      // without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponent(this);
    }

    public AppComponentBuilderImpl setApplication(Application application) {
      // Fails fast with NullPointerException on a null Application and returns this builder so
      // calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent2.AppComponentBuilder application(Application application) {
      // The interface method delegates to setApplication, so both entry points share one null
      // check and one stored field.
      return setApplication(application);
    }
  }
}
