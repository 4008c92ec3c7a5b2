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
   * PrefsStore provider, used here only by the GesturePwd presenter factory. Not set until
   * pref.PrefStore comes into the build (ApplicationDependencyFactory, AppModule.providePrefsStore).
   */
  private Provider<com.cytaro.cytaro_app.pref.PrefsStore> cacheProvider2;

  /**
   * Both helpers run before the constructor returns. Subcomponent initialize() methods copy
   * provider fields from AppComponent.this when they are built, so every field they read has to be
   * set by then.
   */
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
  }

  /** One builder provider per screen or service in getInjectorFactoryMap. */
  private void initializeBindings(AppComponentBuilderImpl builder) {
  }

  /** Maps each injectable activity, service and receiver class to the provider of its subcomponent builder. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactoryMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(0)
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
}
