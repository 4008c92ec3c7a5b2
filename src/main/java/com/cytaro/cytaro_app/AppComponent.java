package com.cytaro.cytaro_app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.cytaro.cytaro_app.db.DatabaseDaoFactory;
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
 * Root injector for the app. The constructor is private, so instances come only from builder().
 * Every inner class is non-static and reads its dependencies through AppComponent.this, so each
 * subcomponent shares the providers of the one AppComponent that built it.
 */
public final class AppComponent implements AppComponent2 {
  /**
   * Shared UserData provider. The GesturePwd, FriendList and ExpensesRecordList presenter
   * factories all read it, so it must be assigned before any of those subcomponents is built.
   */
  private Provider<com.cytaro.module.objects.UserData> objectsProvider;

  /**
   * Shared PaymentApi provider, used by the GesturePwd and ExpensesRecordList presenter factories.
   */
  private Provider<com.cytaro.module.PaymentApi> moduleProvider;

  private Provider<UpdateBalanceIntentServiceInjection.Injector.InjectorBuilder> updateBalanceIntentServiceBuilderProvider;

  private Provider<RevocationIntentServiceInjection.Injector.InjectorBuilder> revocationFCMIntentServiceBuilderProvider;

  private Provider<Looper> looperProvider;

  private Provider<Handler> handlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<EzPayDatabase> database;

  /**
   * Shared SQLite provider, used only by the FriendList presenter factory in this class.
   */
  private Provider<com.cytaro.cytaro_app.db.SQLite> accountDao;

  private Provider<String> stringProvider;

  private Provider<com.cytaro.cytaro_app.otp.OtpGenerator> apiServiceProvider;

  private Provider<Integer> integerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * PrefsStore provider (the one PrefStore), read by the launcher, introduce and GesturePwd presenter factories.
   */
  private Provider<com.cytaro.cytaro_app.pref.PrefsStore> cacheProvider2;

  /**
   * Both helpers run before the constructor returns. Subcomponent initialize() methods copy
   * provider fields from AppComponent.this when they are built, so every field they read has to be
   * set by then.
   */
  private Provider<PayCheckActivityModule.Subcomponent.Builder> payCheckProvider;

  private Provider<MPGWebViewActivityModule.Subcomponent.Builder> mpgWebViewProvider;

  private Provider<PaymentGoWebViewActivityModule.Subcomponent.Builder> paymentGoWebViewProvider;

  private AppComponent(AppComponentBuilderImpl builder) {
    initProviders(builder);

    initializeBindings(builder);
  }

  /**
   * Returns a fresh builder on each call. Callers configure it and build the component once.
   */
  public static AppComponent2.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /** The application-level objects; each is made once and shared. */
  private void initProviders(AppComponentBuilderImpl builder) {
    applicationProvider = InstanceFactory.create(builder.application);
    objectsProvider = DoubleCheck.provider(ModuleObjectFactory.getInstance());
    looperProvider = DoubleCheck.provider(LooperFactory.getInstance());
    handlerProvider = DoubleCheck.provider(HandlerFactory.create(looperProvider));
    gsonProvider = DoubleCheck.provider(GsonFactory.getInstance());
    integerProvider = IntegerFactory.getInstance();
    stringProvider = DoubleCheck.provider(ApplicationStringFactory.create(applicationProvider));
    apiServiceProvider = DoubleCheck.provider(OtpGeneratorFactory.create(stringProvider));
    moduleProvider = DoubleCheck.provider(() -> AppModule.providePaymentApi(applicationProvider.get()));
    database = DoubleCheck.provider(() -> AppModule.provideDatabase(applicationProvider.get()));
    accountDao = DoubleCheck.provider(DatabaseDaoFactory.create(handlerProvider, database));
    cacheProvider2 = DoubleCheck.provider(ApplicationDependencyFactory.create(applicationProvider));
  }

  private Provider<VerifyMainActivityInjection.Injector.InjectorBuilder> verifyMainProvider;

  private Provider<VerifyIdentityActivityInjection.Injector.InjectorBuilder> verifyIdentityProvider;

  private Provider<VerifyAddressActivityInjection.Injector.InjectorBuilder> verifyAddressProvider;

  /** One builder provider per screen or service in getInjectorFactoryMap. */
  private void initializeBindings(AppComponentBuilderImpl builder) {
    verifyMainProvider = VerifyMainActivitySubcomponentBuilder::new;
    verifyIdentityProvider = VerifyIdentityActivitySubcomponentBuilder::new;
    verifyAddressProvider = VerifyAddressActivitySubcomponentBuilder::new;
    payCheckProvider = PayCheckBuilder::new;
    mpgWebViewProvider = MpgWebViewBuilder::new;
    paymentGoWebViewProvider = PaymentGoWebViewBuilder::new;
    updateBalanceIntentServiceBuilderProvider = UpdateBalanceIntentServiceSubcomponentBuilder::new;
    revocationFCMIntentServiceBuilderProvider = RevocationFCMIntentServiceSubcomponentBuilder::new;
  }

  /** Maps each injectable activity, service and receiver class to the provider of its subcomponent builder. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactoryMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17)
        .put(com.cytaro.cytaro_app.verify.address.VerifyAddressActivity.class, (Provider) verifyAddressProvider)
        .put(com.cytaro.cytaro_app.verify.VerifyMainActivity.class, (Provider) verifyMainProvider)
        .put(com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity.class, (Provider) verifyIdentityProvider)
        .put(com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity.class, (Provider) payCheckProvider)
        .put(com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity.class, (Provider) mpgWebViewProvider)
        .put(com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity.class, (Provider) paymentGoWebViewProvider)
        .put(com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService.class, (Provider) updateBalanceIntentServiceBuilderProvider)
        .put(com.cytaro.cytaro_app.gcm.RevocationFCMIntentService.class, (Provider) revocationFCMIntentServiceBuilderProvider)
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
        .build();
  }

  /** A pay-tax screen's injector: its presenter is made by the factories of its folder from the seeded activity. */
  private static <T> Provider<AndroidInjector.Factory<?>> paytax(java.util.function.Consumer<T> inject) {
    return () -> (AndroidInjector.Factory<T>) instance -> inject::accept;
  }

  private <T> DispatchingAndroidInjector<T> newInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getInjectorFactoryMap(), Collections.emptyMap());
  }

  @Override
  public void inject(CytaroApplication application) {
    DaggerApplication_MembersInjector.injectActivityInjector(application, newInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(application, newInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(application, newInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(application, newInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(application, newInjector());
    DaggerApplication_MembersInjector.injectSetInjected(application);
  }

  /**
   * Static because it needs no outer instance. It is the only way shown here to construct
   * AppComponent.
   */
  private static final class AppComponentBuilderImpl implements AppComponent2.AppComponentBuilder {
    private Application application;

    @Override
    public AppComponent2 build() {
      // An application must have been set, or building fails before the component is constructed.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponent(this);
    }

    public AppComponentBuilderImpl setApplication(Application application) {
      // A null application is rejected immediately. Calling it again replaces the earlier value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent2.AppComponentBuilder application(Application application) {
      // Delegates so both setter names share the null check, and returns the same builder for
      // chaining.
      return setApplication(application);
    }
  }

  /**
   * VerifyMainActivity and its three step fragments (form, e-mail code, SMS code). The presenters,
   * the VerifyData they pass the session through and the countdown are made once per activity.
   */
  private final class VerifyMainActivityInjector implements VerifyMainActivityInjection.Injector {
    private final Provider<com.cytaro.cytaro_app.verify.VerifyContract.VerifyPresenter> presenterProvider;
    private final Provider<com.cytaro.cytaro_app.verify.presenter.VerifyContract.VerifyPresenter> emailPresenterProvider;
    private final Provider<com.cytaro.cytaro_app.verify.sms.VerifyContract.Presenter> smsPresenterProvider;

    private VerifyMainActivityInjector(VerifyMainActivitySubcomponentBuilder builder) {
      com.cytaro.cytaro_app.verify.VerifyMainActivity activity = builder.activity;
      Provider<com.cytaro.cytaro_app.verify.VerifyData> verifyData = DoubleCheck.provider(
          () -> com.cytaro.cytaro_app.verify.VerifyModule.provideVerifyData(com.cytaro.cytaro_app.verify.VerifyModule.provideToken(activity)));
      Provider<com.cytaro.cytaro_app.verify.VerifyType> verifyType = DoubleCheck.provider(
          () -> com.cytaro.cytaro_app.verify.VerifyModule.provideVerifyType(activity));
      Provider<com.cytaro.cytaro_app.timer.CountdownController> countdown = DoubleCheck.provider(
          com.cytaro.cytaro_app.verify.VerifyModule::provideVerifyService);
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.verify.VerifyPresenter_Factory.create(verifyData, moduleProvider, verifyType));
      emailPresenterProvider = DoubleCheck.provider(() -> new com.cytaro.cytaro_app.verify.presenter.EmailCheckPresenter(
          moduleProvider.get(), countdown.get(), verifyType.get(), 1, verifyData.get()));
      smsPresenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.verify.sms.PresenterFactory.create(
          moduleProvider, countdown, com.cytaro.cytaro_app.verify.VerifyModule::provideStepCount, verifyData));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
              .put(com.cytaro.cytaro_app.verify.VerifyFragment.class, () -> new VerifyFragmentBuilder())
              .put(com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment.class, () -> new EmailCheckFragmentBuilder())
              .put(com.cytaro.cytaro_app.verify.sms.VerifySmsFragment.class, () -> new VerifySmsFragmentBuilder())
              .build(), Collections.emptyMap());
    }

    @Override
    public void inject(com.cytaro.cytaro_app.verify.VerifyMainActivity activity) {
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectMainFragment(activity, new com.cytaro.cytaro_app.verify.VerifyFragment());
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectVerifyEmailFragment(activity, new com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment());
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectVerifySmsFragment(activity, new com.cytaro.cytaro_app.verify.sms.VerifySmsFragment());
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
      com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector.injectSupportFragmentInjector(activity, fragmentInjector());
    }

    private final class VerifyFragmentBuilder extends com.cytaro.cytaro_app.verify.VerifyFragmentBinding.VerifyFragmentSubcomponent.Builder {
      private com.cytaro.cytaro_app.verify.VerifyFragment fragment;

      @Override
      public void seedInstance(com.cytaro.cytaro_app.verify.VerifyFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public com.cytaro.cytaro_app.verify.VerifyFragmentBinding.VerifyFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, com.cytaro.cytaro_app.verify.VerifyFragment.class);
        return f -> {
          com.cytaro.cytaro_app.verify.VerifyFragmentMembersInjector.injectPresenter(f, presenterProvider.get());
          com.cytaro.cytaro_app.verify.VerifyFragmentMembersInjector.injectChildFragmentInjector(f, fragmentInjector());
        };
      }
    }

    private final class EmailCheckFragmentBuilder extends com.cytaro.cytaro_app.verify.presenter.EmailCheckFragmentSubcomponent.Injector.Builder {
      private com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment fragment;

      @Override
      public void seedInstance(com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public com.cytaro.cytaro_app.verify.presenter.EmailCheckFragmentSubcomponent.Injector build() {
        Preconditions.checkBuilderRequirement(fragment, com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment.class);
        return f -> {
          f.mPresenter = emailPresenterProvider.get();
          f.childFragmentInjector = fragmentInjector();
        };
      }
    }

    private final class VerifySmsFragmentBuilder extends com.cytaro.cytaro_app.verify.sms.VerifyModule.Binder.BaseBinder {
      private com.cytaro.cytaro_app.verify.sms.VerifySmsFragment fragment;

      @Override
      public void seedInstance(com.cytaro.cytaro_app.verify.sms.VerifySmsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public com.cytaro.cytaro_app.verify.sms.VerifyModule.Binder build() {
        Preconditions.checkBuilderRequirement(fragment, com.cytaro.cytaro_app.verify.sms.VerifySmsFragment.class);
        return f -> {
          com.cytaro.cytaro_app.verify.sms.ViewMembersInjector.injectPresenter(f, smsPresenterProvider.get());
          com.cytaro.cytaro_app.verify.sms.ViewMembersInjector.injectFragment(f, fragmentInjector());
        };
      }
    }
  }

  private final class VerifyMainActivitySubcomponentBuilder extends VerifyMainActivityInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.verify.VerifyMainActivity activity;

    @Override
    public void seedInstance(com.cytaro.cytaro_app.verify.VerifyMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public VerifyMainActivityInjection.Injector build() {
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
      Provider<com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity> seed = InstanceFactory.create(activity);
      Provider<com.cytaro.cytaro_app.verify.identity.IdentityVerificationPresenter> presenter = DoubleCheck.provider(
          com.cytaro.cytaro_app.verify.identity.IdentityPresenterFactory.create(
              com.cytaro.cytaro_app.verify.identity.IdentityDeviceIdFactory.create(seed),
              com.cytaro.cytaro_app.verify.identity.IdentityRegisterDataFactory.create(seed), objectsProvider, moduleProvider));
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
      com.cytaro.cytaro_app.verify.address.AddressPresenter presenter = new com.cytaro.cytaro_app.verify.address.AddressPresenter(
          new com.cytaro.api.ApiClientImpl(activity), moduleProvider.get(), activity.getIntent().getStringExtra("TOKEN"));
      return a -> a.presenter = presenter;
    }
  }

  /** Balance refresh service: the member data and the payment API from the application providers. */
  private final class UpdateBalanceIntentServiceSubcomponentBuilder extends UpdateBalanceIntentServiceInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService seedInstance;

    @Override
    public UpdateBalanceIntentServiceInjection.Injector build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService.class);
      return new UpdateBalanceIntentServiceSubcomponentImpl();
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService service) {
      seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UpdateBalanceIntentServiceSubcomponentImpl implements UpdateBalanceIntentServiceInjection.Injector {
    @Override
    public void inject(com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService service) {
      com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentServiceInjector.injectUserData(service, objectsProvider.get());
      com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentServiceInjector.injectApiModule(service, moduleProvider.get());
    }
  }

  /** Push-token revocation service: the member data and the payment API from the application providers. */
  private final class RevocationFCMIntentServiceSubcomponentBuilder extends RevocationIntentServiceInjection.Injector.InjectorBuilder {
    private com.cytaro.cytaro_app.gcm.RevocationFCMIntentService seedInstance;

    @Override
    public RevocationIntentServiceInjection.Injector build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.gcm.RevocationFCMIntentService.class);
      return new RevocationFCMIntentServiceSubcomponentImpl();
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.gcm.RevocationFCMIntentService service) {
      seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class RevocationFCMIntentServiceSubcomponentImpl implements RevocationIntentServiceInjection.Injector {
    @Override
    public void inject(com.cytaro.cytaro_app.gcm.RevocationFCMIntentService service) {
      com.cytaro.cytaro_app.gcm.RevocationServiceSetters.setApiModule(service, moduleProvider.get());
      com.cytaro.cytaro_app.gcm.RevocationServiceSetters.setUserData(service, objectsProvider.get());
    }
  }

  /**
   * Per-activity scope for PayCheckActivity. The presenter receives a dependency derived from
   * the seeded activity through PayCheckFactory.
   */
  private final class PayCheckComponent implements PayCheckActivityModule.Subcomponent {
    private Provider<com.cytaro.cytaro_app.consumer.paycheck.PayCheckPresenter> presenterProvider;

    private PayCheckComponent(PayCheckBuilder builder) {
      com.cytaro.cytaro_app.consumer.paycheck.PayCheckFactory payCheckFactory = com.cytaro.cytaro_app.consumer.paycheck.PayCheckFactory.create(InstanceFactory.create(builder.seedInstance));
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.paycheck.PayCheckPresenterFactory.create(objectsProvider, moduleProvider, payCheckFactory));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity activity) {
      com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivityInjector.injectPresenter(activity, presenterProvider.get());
    }
  }

  private final class PayCheckBuilder extends PayCheckActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity seedInstance;

    @Override
    public PayCheckActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity.class);
      return new PayCheckComponent(this);
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** The MPG web page's presenter depends only on component-wide objects. */
  private final class MpgWebViewBuilder extends MPGWebViewActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity seedInstance;

    @Override
    public MPGWebViewActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity.class);
      Provider<com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewPresenter> presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewPresenterFactory.create(objectsProvider, moduleProvider));
      return activity -> com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewActivityInjector.injectPresenter(activity, presenterProvider.get());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /** The PaymentGo web page's presenter depends only on component-wide objects. */
  private final class PaymentGoWebViewBuilder extends PaymentGoWebViewActivityModule.Subcomponent.Builder {
    private com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity seedInstance;

    @Override
    public PaymentGoWebViewActivityModule.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity.class);
      Provider<com.cytaro.cytaro_app.payment_go.PaymentGoPresenter> presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.payment_go.PaymentGoPresenter_Factory.create(objectsProvider, moduleProvider));
      return activity -> com.cytaro.cytaro_app.payment_go.PaymentGoPresenterInjector.inject(activity, presenterProvider.get());
    }

    @Override
    public void seedInstance(com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity activity) {
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
