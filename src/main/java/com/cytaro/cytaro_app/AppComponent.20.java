/*
 * Builds the app's dependency graph and hands each activity or fragment the objects it needs.
 * AppComponentBuilderImpl takes the Application, and the top-level component keeps it in a
 * provider. Each nested builder follows one order: seedInstance receives the activity or fragment,
 * then build or buildSubcomponent checks that it was given and creates an injector. That
 * injector's inject method writes dependencies into the target through static helper classes,
 * calling get on the providers it holds. Fragment injectors inside VerifyMainActivityInjector read
 * the providers of their enclosing activity injector, so fragments and their activity draw from
 * the same sources.
 */
package com.cytaro.cytaro_app;
import android.app.Application;
import com.cytaro.module.ApiModule;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.cash.CashMainActivity;
import com.cytaro.cytaro_app.cash.CashMainActivityInjector;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusiveContract;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusiveInjector;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusivePresenterFactory;
import com.cytaro.cytaro_app.db.AccountDao;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.register.RegisterContract;
import com.cytaro.cytaro_app.register.RegisterDataFactory;
import com.cytaro.cytaro_app.register.RegisterMemberActivity;
import com.cytaro.cytaro_app.register.RegisterMemberProvidesFactory;
import com.cytaro.cytaro_app.register.RegisterPart1FragmentModule;
import com.cytaro.cytaro_app.register.RegisterPart2FragmentModule;
import com.cytaro.cytaro_app.register.RegisterPresenterFactory;
import com.cytaro.cytaro_app.register.validate.ValidateFragment;
import com.cytaro.cytaro_app.register.validate.ValidatePresenter;
import com.cytaro.cytaro_app.verify.VerifyContract;
import com.cytaro.cytaro_app.verify.VerifyData;
import com.cytaro.cytaro_app.verify.VerifyFragment;
import com.cytaro.cytaro_app.verify.VerifyFragmentMembersInjector;
import com.cytaro.cytaro_app.verify.VerifyFragmentSubcomponent;
import com.cytaro.cytaro_app.verify.VerifyMainActivity;
import com.cytaro.cytaro_app.verify.VerifyMainActivityMembersInjector;
import com.cytaro.cytaro_app.verify.emailcheck.EmailCheckContract;
import com.cytaro.cytaro_app.verify.presenter.EmailCheckFragment;
import com.cytaro.cytaro_app.verify.presenter.VerifyBase;
import com.cytaro.cytaro_app.verify.presenter.VerifyPresenterFactory;
import com.cytaro.cytaro_app.verify.presenter.VerifyViewInjector;
import com.cytaro.cytaro_app.verify.sms.PresenterFactory;
import com.cytaro.cytaro_app.verify.sms.VerifyModule;
import com.cytaro.cytaro_app.verify.sms.VerifySmsContract;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragment;
import com.cytaro.cytaro_app.verify.sms.ViewMembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

// Dagger component that wires the app's activity and fragment injectors.
public final class AppComponent implements AppComponent2 {
  /**
   * Holds the Application passed to the builder; InstanceFactory returns that same object on every
   * get.
   */
  private Provider<Application> applicationProvider;

  private Provider<BindMotpModule.BindMotpSubcomponent.Builder> bindMotp;

  private Provider<LocaleModule.LocaleSubcomponent.Builder> localeProvider;

  private Provider<RegisterMemberActivityInjection.Injector.Builder> assetProvider;

  private Provider<ClauseCheckModule.ClauseCheckSubcomponent.Builder> clauseCheckBuilderProvider;

  /**
   * Only reached from AppComponentBuilderImpl.buildComponent, which has already rejected a missing
   * Application.
   */
  private AppComponent(AppComponentBuilderImpl builder) {
    applicationProvider = InstanceFactory.create(builder.application);
  }

  /**
   * Collects the AboutMainActivity to inject and refuses to build an injector until one has been
   * seeded.
   */
  private final class AboutMainBuilder extends AboutMainModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder {
    private AboutMainActivity activity;

    /**
     * checkBuilderRequirement throws IllegalStateException while activity is still null, so
     * calling build before seedInstance fails here rather than later during injection.
     */
    public AboutMainModule.AboutMainSubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(activity, AboutMainActivity.class);
      return new AboutMainInjector(this);
    }

    @Override
    public void seedInstance(AboutMainActivity activity) {
      // checkNotNull throws NullPointerException, so a null activity fails at seeding time and can
      // never reach buildSubcomponent.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      // Delegating here means both build entry points go through the same requirement check.
      return buildSubcomponent();
    }
  }

  /**
   * Same seed-then-build pattern as AboutMainBuilder, for AccountSecurityActivity.
   */
  private final class AccountSecurityBuilder extends AccountSecurityModule.AccountSecuritySubcomponent.AccountSecuritySubcomponentBuilder {
    private AccountSecurityActivity activity;

    public AccountSecurityModule.AccountSecuritySubcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(activity, AccountSecurityActivity.class);
      return new AccountSecurityInjector(this);
    }

    @Override
    public void seedInstance(AccountSecurityActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Keeps no state of its own; every dependency is fetched from the outer component's providers
   * each time inject runs.
   */
  private final class CashMainActivitySubcomponentImpl
      implements CashMainActivityModule.Subcomponent {
    private CashMainActivitySubcomponentImpl(CashMainActivitySubcomponentBuilder builder) {}

    /**
     * get is called again on every injection, so whether two activities share a UserData,
     * ApiModule or DAO depends on how those outer providers are scoped.
     */
    private CashMainActivity injectCashMainActivity(CashMainActivity activity) {
      CashMainActivityInjector.setUserData(activity, AppComponent.this.objectsProvider.get());
      CashMainActivityInjector.setApiModule(activity, AppComponent.this.moduleProvider.get());
      CashMainActivityInjector.setSqlite(activity, AppComponent.this.accountDao.get());
      return activity;
    }

    @Override
    public void inject(CashMainActivity activity) {
      injectCashMainActivity(activity);
    }
  }

  /**
   * Injects CashExclusiveActivity with a presenter built from the outer component's user data,
   * account DAO and API providers.
   */
  private final class CashExclusiveActivitySubcomponentImpl
      implements CashExclusiveActivityModule.Subcomponent {
    private CashExclusivePresenterFactory exclusivePresenter;

    private Provider<CashExclusiveContract.CashExclusivePresenter> presenterProvider;

    private CashExclusiveActivitySubcomponentImpl(CashExclusiveActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Runs once per subcomponent from the constructor, so presenterProvider is set before any
     * inject call.
     */
    private void initialize(CashExclusiveActivitySubcomponentBuilder builder) {
      exclusivePresenter =
          CashExclusivePresenterFactory.create(
              AppComponent.this.objectsProvider, AppComponent.this.accountDao, AppComponent.this.moduleProvider);
      // DoubleCheck creates the presenter on the first get and returns that instance afterwards.
      // For example, two inject calls on one subcomponent give both activities the same presenter,
      // while a second subcomponent from a new builder creates a new one.
      presenterProvider = DoubleCheck.provider(exclusivePresenter);
    }

    private CashExclusiveActivity injectCashExclusiveActivity(CashExclusiveActivity activity) {
      CashExclusiveInjector.injectPresenter(activity, presenterProvider.get());
      return activity;
    }

    @Override
    public void inject(CashExclusiveActivity activity) {
      injectCashExclusiveActivity(activity);
    }
  }

  /**
   * Builder for CashExclusiveActivitySubcomponentImpl; seedInstance must come before build.
   */
  private final class CashExclusiveActivitySubcomponentBuilder
      extends CashExclusiveActivityModule.Subcomponent.Builder {
    private CashExclusiveActivity activity;

    public CashExclusiveActivityModule.Subcomponent buildSubcomponent() {
      Preconditions.checkBuilderRequirement(activity, CashExclusiveActivity.class);
      return new CashExclusiveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CashExclusiveActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Static because it runs before any AppComponent exists and needs no outer instance.
   */
  private static final class AppComponentBuilderImpl implements AppComponent2.AppComponentBuilder {
    private Application application;

    @Override
    public AppComponent2 buildComponent() {
      // Throws IllegalStateException unless application or application2 was called first.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponent(this);
    }

    public AppComponentBuilderImpl application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent2.AppComponentBuilder application2(Application application) {
      // Forwards to application so both setters share the null check and return this same builder
      // for chaining.
      return application(application);
    }
  }

  /**
   * Activity-level injector for VerifyMainActivity. Its nested fragment subcomponents reach back
   * through VerifyMainActivityInjector.this, so each fragment draws from this injector's
   * providers.
   */
  private final class VerifyMainActivityInjector
      implements VerifyMainActivityInjection.Injector {
    private Provider<VerifyMainActivity> activityProvider;

    private Provider<VerifyContract.VerifyPresenter> moduleProvider3;

    private Provider<VerifyFragment> listProvider;

    private Provider<EmailCheckContract.Presenter> listProvider2;

    private Provider<EmailCheckFragment> emailCheckFragmentProvider;

    private Provider<VerifySmsFragment> presenterProvider2;

    private VerifyMainActivityInjector(VerifyMainActivitySubcomponentBuilder builder) {}

    /**
     * Fills the main, email-check and SMS fragments, then the presenter, then the fragment
     * injector, with one get per field on every injection.
     */
    private VerifyMainActivity injectVerifyMainActivity(VerifyMainActivity activity) {
      VerifyMainActivityMembersInjector.injectMainFragment(activity, listProvider.get());
      VerifyMainActivityMembersInjector.injectEmailCheckFragment(activity, emailCheckFragmentProvider.get());
      VerifyMainActivityMembersInjector.injectVerifySmsFragment(activity, presenterProvider2.get());
      // moduleProvider3 is also the source VerifyDActivitySubcomponentImpl uses for
      // VerifyFragment, so the activity and that fragment get their presenter from one provider.
      VerifyMainActivityMembersInjector.injectPresenter(activity, moduleProvider3.get());
      VerifyMainActivityMembersInjector.injectSupportFragmentInjector(activity, fragmentInjector());
      return activity;
    }

    @Override
    public void inject(VerifyMainActivity activity) {
      injectVerifyMainActivity(activity);
    }

    /**
     * Injects EmailCheckFragment with an email-check presenter and a child fragment injector from
     * the enclosing activity injector.
     */
    private final class VerifyAActivitySubcomponentImpl implements VerifyBase.VerifyBaseContract {
      private VerifyAActivitySubcomponentImpl(VerifyAActivitySubcomponentBuilder builder) {}

      private EmailCheckFragment injectEmailCheckFragment(EmailCheckFragment fragment) {
        VerifyViewInjector.injectPresenter(fragment, VerifyMainActivityInjector.this.listProvider2.get());
        VerifyViewInjector.injectChildFragmentInjector(fragment, VerifyMainActivityInjector.this.fragmentInjector());
        return fragment;
      }

      @Override
      public void inject(EmailCheckFragment fragment) {
        injectEmailCheckFragment(fragment);
      }
    }

    /**
     * Builder for the EmailCheckFragment injector; build fails with IllegalStateException until
     * seedInstance has stored a non-null fragment.
     */
    private final class VerifyAActivitySubcomponentBuilder
        extends VerifyBase.VerifyBaseContract.VerifyBaseImpl {
      private EmailCheckFragment fragment;

      public VerifyBase.VerifyBaseContract buildSubcomponent() {
        Preconditions.checkBuilderRequirement(fragment, EmailCheckFragment.class);
        return new VerifyAActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EmailCheckFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }
    }

    /**
     * Injects VerifySmsFragment with its presenter and a fragment injector taken from the
     * enclosing activity injector.
     */
    private final class VerifyBActivitySubcomponentImpl implements VerifyModule.Binder {
      private VerifyBActivitySubcomponentImpl(VerifyBActivitySubcomponentBuilder builder) {}

      private VerifySmsFragment injectVerifySmsFragment(VerifySmsFragment fragment) {
        ViewMembersInjector.injectPresenter(fragment, VerifyMainActivityInjector.this.verifySmsPresenterProvider.get());
        ViewMembersInjector.injectFragment(fragment, VerifyMainActivityInjector.this.fragmentInjector());
        return fragment;
      }

      @Override
      public void inject(VerifySmsFragment fragment) {
        injectVerifySmsFragment(fragment);
      }
    }

    /**
     * Builder for the VerifySmsFragment injector, with the same seed-then-build rule as the other
     * builders.
     */
    private final class VerifyBActivitySubcomponentBuilder
        extends VerifyModule.Binder.BaseBinder {
      private VerifySmsFragment fragment;

      public VerifyModule.Binder buildSubcomponent() {
        Preconditions.checkBuilderRequirement(fragment, VerifySmsFragment.class);
        return new VerifyBActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VerifySmsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }
    }

    /**
     * Injects VerifyFragment with the same presenter source as VerifyMainActivity and with the
     * enclosing child fragment injector.
     */
    private final class VerifyDActivitySubcomponentImpl
        implements VerifyFragmentSubcomponent.Injector {
      private VerifyDActivitySubcomponentImpl(VerifyDActivitySubcomponentBuilder builder) {}

      private VerifyFragment injectVerifyFragment(VerifyFragment fragment) {
        VerifyFragmentMembersInjector.injectPresenter(fragment, VerifyMainActivityInjector.this.moduleProvider3.get());
        VerifyFragmentMembersInjector.injectChildFragmentInjector(fragment, VerifyMainActivityInjector.this.fragmentInjector());
        return fragment;
      }

      @Override
      public void inject(VerifyFragment fragment) {
        injectVerifyFragment(fragment);
      }
    }

    /**
     * Builder for the VerifyFragment injector; seedInstance must store a non-null fragment before
     * build.
     */
    private final class VerifyDActivitySubcomponentBuilder
        extends VerifyFragmentSubcomponent.Injector.Builder {
      private VerifyFragment fragment;

      public VerifyFragmentSubcomponent.Injector buildSubcomponent() {
        Preconditions.checkBuilderRequirement(fragment, VerifyFragment.class);
        return new VerifyDActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VerifyFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }
    }
  }

  /**
   * Builder for VerifyMainActivityInjector. buildSubcomponent throws IllegalStateException if no
   * activity was seeded.
   */
  private final class VerifyMainActivitySubcomponentBuilder
      extends VerifyMainActivityInjection.Injector.Builder {
    private VerifyMainActivity activity;

    public VerifyMainActivityInjection.Injector buildSubcomponent() {
      Preconditions.checkBuilderRequirement(activity, VerifyMainActivity.class);
      return new VerifyMainActivityInjector(this);
    }

    @Override
    public void seedInstance(VerifyMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Registration-screen injector. It holds the factories and providers for the register presenter,
   * its data, the two registration fragment builders, the validate step and the verify presenters
   * and fragments used inside registration.
   */
  private final class RegisterMemberActivitySubcomponentImpl
      implements RegisterMemberActivityInjection.Injector {
    private Provider<RegisterMemberActivity> presenterProvider;

    private RegisterMemberProvidesFactory registerMemberProvidesFactory;

    private Provider<VerifyData> registerDataProvider;

    private RegisterDataFactory registerDataFactory;

    private RegisterPresenterFactory registerPresenterFactory;

    private Provider<RegisterContract.RegisterPresenter> registerPresenterProvider;

    private Provider<RegisterPart1FragmentModule.RegisterPart1Subcomponent.Builder> registerAProvider;

    private Provider<RegisterPart2FragmentModule.RegisterPart2Subcomponent.Builder> registerEProvider;

    private Provider<VerifyModule.Binder.BaseBinder> verifyBBinderProvider;

    private Provider<VerifyBase.VerifyBaseContract.VerifyBaseImpl> verifyABinderProvider;

    /**
     * Maps a class to a provider of its AndroidInjector.Factory; dagger.android uses such a map to
     * find the injector factory for the class of the object being injected.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private a.a.f_2 memberActivityModule;

    private Provider<ValidatePresenter> validatePresenterProvider;

    private Provider<ValidateFragment> validateFragmentProvider;

    private VerifyPresenterFactory verifyPresenterFactory;

    private Provider<EmailCheckContract.Presenter> verifyAFactoryProvider;

    private Provider<EmailCheckFragment> verifyAPresenterProvider;

    private PresenterFactory verifyBPresenterFactory;

    private Provider<VerifySmsContract.Presenter> verifyBFactoryProvider;

    private Provider<VerifySmsFragment> verifyBPresenterProvider;

    /**
     * All provider wiring happens in initialize, so the fields are set before this injector is
     * used.
     */
    private RegisterMemberActivitySubcomponentImpl(
        RegisterMemberActivitySubcomponentBulder builder) {
      initialize(builder);
    }
  }
}
