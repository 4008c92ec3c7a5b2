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

  private Provider<BindNewDepositNotPayActivity.Subcomponent.Builder> newDepositNotPayActivitySubcomponentBuilderProvider;

  /** One builder provider per screen or service in getInjectorFactoryMap. */
  private void initializeBindings(AppComponentBuilderImpl builder) {
    newDepositNotPayActivitySubcomponentBuilderProvider = NewDepositNotPayActivitySubcomponentBuilder::new;
    payCheckProvider = PayCheckBuilder::new;
    updateBalanceIntentServiceBuilderProvider = UpdateBalanceIntentServiceSubcomponentBuilder::new;
    revocationFCMIntentServiceBuilderProvider = RevocationFCMIntentServiceSubcomponentBuilder::new;
  }

  /** Maps each injectable activity, service and receiver class to the provider of its subcomponent builder. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactoryMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
        .put(com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity.class, (Provider) payCheckProvider)
        .put(com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService.class, (Provider) updateBalanceIntentServiceBuilderProvider)
        .put(com.cytaro.cytaro_app.gcm.RevocationFCMIntentService.class, (Provider) revocationFCMIntentServiceBuilderProvider)
        .put(com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity.class, (Provider) newDepositNotPayActivitySubcomponentBuilderProvider)
        .build();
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

  private final class NewDepositNotPayActivitySubcomponentImpl implements BindNewDepositNotPayActivity.Subcomponent {
    private Provider<?> presenterProvider;

    private NewDepositNotPayActivitySubcomponentImpl(NewDepositNotPayActivitySubcomponentBuilder builder) {
      // The factory takes the API module before the shared objects.
      presenterProvider = DoubleCheck.provider(com.cytaro.cytaro_app.deposit.not_pay.DepositPresenterFactory.create(moduleProvider, objectsProvider));
    }

    @Override
    public void inject(com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity activity) {
      com.cytaro.cytaro_app.deposit.not_pay.DepositPresenterBinder.bindPresenter(activity, (com.cytaro.cytaro_app.deposit.not_pay.DepositNotPayContract.DepositPresenter) presenterProvider.get());
    }
  }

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
}
