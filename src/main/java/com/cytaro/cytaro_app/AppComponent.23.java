/*
 * Wires the app's dependency graph for individual screens, with component-wide providers such as
 * the data manager and application held on the outer class. For each screen there is a nested
 * builder and implementation pair. A builder is seeded with one activity or fragment, and build()
 * checks that seed before constructing the implementation. The implementation's initialize step
 * chains factories, fed by the seeded instance and by outer providers, into a DoubleCheck-memoized
 * presenter provider. inject() then writes the presenter, or other values, into the target's
 * fields. Nested classes reach outer providers through AppComponent.this, so those provider
 * objects are shared across screens, while the presenter providers belong to one subcomponent
 * instance.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import com.cytaro.cytaro_app.cash.CashMainActivity;
import com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity;
import com.cytaro.cytaro_app.checkserver.CheckFCMActivity;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardActivity;
import com.cytaro.cytaro_app.login.login2.NLogin2Activity;
import com.cytaro.cytaro_app.login.must_change.MustChangePwdActivity;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.motp.MotpActivity;
import com.cytaro.cytaro_app.register.RegisterMemberActivity;
import com.cytaro.cytaro_app.register.clause.ClauseCheckActivity;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Dagger component wiring: builds the activity and fragment subcomponents and injects their presenters.
 */
public final class AppComponent implements AppComponent2 {
    /**
     * Component-wide providers that nested implementations read through AppComponent.this. They
     * are fields of the outer instance, so every subcomponent built from one AppComponent shares
     * these same provider objects, along with whatever scoping they carry, instead of holding its
     * own copies.
     */
    private Provider<com.cytaro.module.DataManager> dataManagerProvider;
    private Provider<Application> applicationProvider;
    /**
     * Providers of subcomponent builders, one field per activity type. A builder obtained from one
     * of these is seeded with a single activity and then built, which pairs the resulting
     * subcomponent with that activity instance.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<MustChangePwdActivityModule.MustChangePwdActivitySubcomponent.Builder> mustChangePwdActivitySubcomponentBuilderProvider;
    private Provider<ClauseCheckActivityModule.ClauseCheckActivitySubcomponent.Builder> clauseCheckActivitySubcomponentBuilderProvider;
    private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    private Provider<CheckFCMActivityModule.CheckFCMActivitySubcomponent.Builder> checkFCMActivitySubcomponentBuilderProvider;
    private Provider<WebActivityModule.WebActivitySubcomponent.Builder> webActivitySubcomponentBuilderProvider;
    private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilderProvider;

    /**
     * Collects the AboutMainActivity that the subcomponent is built for, and seedInstance must be
     * called before build. The two Preconditions calls split the failures: a null argument is
     * rejected at seeding with NullPointerException, and building with no seed throws
     * IllegalStateException naming the class.
     */
    private final class AboutMainActivitySubcomponentBuilder extends AboutMainActivityModule.AboutMainActivitySubcomponent.Builder {
        /**
         * Stays null until seedInstance succeeds, and build checks that it has been set before
         * constructing anything.
         */
        private AboutMainActivity seedInstance;

        @Override
        public AboutMainActivityModule.AboutMainActivitySubcomponent build() {
            // Example: a fresh builder on which build() is called with no seedInstance call still
            // has a null field here. checkBuilderRequirement therefore throws
            // IllegalStateException and no implementation object is created.
            Preconditions.checkBuilderRequirement(seedInstance, AboutMainActivity.class);
            return new AboutMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutMainActivity activity) {
            // checkNotNull returns a non-null argument unchanged, so a second call just replaces
            // the earlier seed, and the last activity seeded is the one build() checks.
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Follows the same seed-then-build contract for AccountSecurityActivity: one stored seed, and
     * build refuses to run without it. Each build call constructs a new implementation object and
     * passes it this builder.
     */
    private final class AccountSecurityActivitySubcomponentBuilder extends AccountSecurityActivityModule.AccountSecurityActivitySubcomponent.Builder {
        private AccountSecurityActivity seedInstance;

        @Override
        public AccountSecurityActivityModule.AccountSecurityActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AccountSecurityActivity.class);
            return new AccountSecurityActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountSecurityActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for CashMainActivity's subcomponent. Calling build twice on the same seeded builder
     * yields two separate implementation objects from the one seed, because each call runs new.
     */
    private final class CashMainActivitySubcomponentBuilder extends CashMainActivityModule.CashMainActivitySubcomponent.Builder {
        private CashMainActivity seedInstance;

        @Override
        public CashMainActivityModule.CashMainActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, CashMainActivity.class);
            return new CashMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CashMainActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builds a CashExchangeContract.Presenter from three outer providers, namely the data manager,
     * member data and local database, and writes it into the activity.
     */
    private final class CashExchangeActivitySubcomponentImpl implements CashExchangeActivityModule.CashExchangeActivitySubcomponent {
        /**
         * Held unscoped: each get() on the factory itself would build a fresh presenter. Below it
         * is only used wrapped by DoubleCheck.
         */
        private com.cytaro.cytaro_app.cash.exchange.CashExchangePresenterFactory cashExchangePresenterFactory;
        private Provider<com.cytaro.cytaro_app.cash.exchange.CashExchangeContract.Presenter> presenterProvider;

        private CashExchangeActivitySubcomponentImpl(CashExchangeActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(CashExchangeActivitySubcomponentBuilder builder) {
            // The factory receives providers, not resolved values. So the data manager, member
            // data and local database are only fetched when a presenter is actually built, at the
            // first presenterProvider.get().
            cashExchangePresenterFactory = com.cytaro.cytaro_app.cash.exchange.CashExchangePresenterFactory.create(
                    AppComponent.this.dataManagerProvider, AppComponent.this.memberDataProvider,
                    AppComponent.this.localDatabaseProvider);
            // DoubleCheck memoizes. The first get() runs the factory and caches the result, and
            // later get() calls on this subcomponent return that same presenter. Its
            // double-checked locking means concurrent first calls still end up with one instance.
            presenterProvider = DoubleCheck.provider(cashExchangePresenterFactory);
        }

        private CashExchangeActivity injectCashExchangeActivity(CashExchangeActivity activity) {
            // The presenter is created lazily here, on the first inject through this subcomponent;
            // a second inject into another activity via the same subcomponent would receive the
            // cached presenter.
            com.cytaro.cytaro_app.cash.exchange.CashExchangeActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(CashExchangeActivity activity) {
            // The helper's return value is dropped, because injection works only by setting fields
            // on the object passed in.
            injectCashExchangeActivity(activity);
        }
    }

    /**
     * Injects two fields straight from outer providers, with no presenter and no state of its own.
     * Each inject call therefore asks those providers again instead of reading anything cached
     * here.
     */
    private final class CheckFCMActivitySubcomponentImpl implements CheckFCMActivityModule.CheckFCMActivitySubcomponent {
        private CheckFCMActivitySubcomponentImpl(CheckFCMActivitySubcomponentBuilder builder) {}

        private CheckFCMActivity injectCheckFCMActivity(CheckFCMActivity activity) {
            // The local database is written first, then Gson. Both are pulled at call time, so
            // whether repeated injections share one instance depends only on how the outer
            // providers are scoped.
            com.cytaro.cytaro_app.checkserver.CheckFCMActivityMembersInjector.injectLocalDatabase(activity, AppComponent.this.localDatabaseProvider.get());
            // The provider's value is cast to Gson before injection. If it yielded another type,
            // this line would throw ClassCastException after the local database field had already
            // been set.
            com.cytaro.cytaro_app.checkserver.CheckFCMActivityMembersInjector.injectGson(activity, (com.google.gson.Gson) AppComponent.this.gsonProvider.get());
            return activity;
        }

        @Override
        public void inject(CheckFCMActivity activity) {
            injectCheckFCMActivity(activity);
        }
    }

    /**
     * Activity-level graph for registration. It owns the registration presenter provider,
     * providers for the four fragments the activity holds, and the verification presenter
     * providers. The fragment subcomponents nested inside reach upward to these fields through
     * RegisterMemberActivitySubcomponentImpl.this.
     */
    private final class RegisterMemberActivitySubcomponentImpl implements RegisterMemberActivityModule.RegisterMemberActivitySubcomponent {
        private Provider<RegisterMemberActivity> registerMemberActivityProvider;
        private Provider<com.cytaro.cytaro_app.register.RegisterMemberContract.Presenter> presenterProvider;
        /**
         * Keyed by class and valued by providers of AndroidInjector factories, the lookup shape
         * dagger.android uses to find the injector factory for a given class.
         */
        private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryOfProvider;
        private Provider<com.cytaro.cytaro_app.register.fragment.RegisterAccountFragment> registerAccountFragmentProvider;
        private Provider<com.cytaro.cytaro_app.register.fragment.RegisterPasswordFragment> registerPasswordFragmentProvider;
        /**
         * The verification presenters are held at activity level, not inside the fragment
         * subcomponents. A fragment subcomponent built later still draws from this same provider
         * object.
         */
        private Provider<com.cytaro.cytaro_app.verify.mobile.VerifyMobileContract.Presenter> verifyMobilePresenterProvider;
        private Provider<com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragment> verifyMobileFragmentProvider;
        private Provider<com.cytaro.cytaro_app.verify.email.VerifyEmailContract.Presenter> verifyEmailPresenterProvider;
        private Provider<com.cytaro.cytaro_app.verify.email.VerifyEmailFragment> verifyEmailFragmentProvider;

        /**
         * Fills the activity's fields in a fixed sequence: the four fragment instances, then the
         * registration presenter, then the fragment injector. Each provider is asked once per
         * call, so whether fragments are new or reused across calls depends only on how those
         * providers behave.
         */
        private RegisterMemberActivity injectRegisterMemberActivity(RegisterMemberActivity activity) {
            com.cytaro.cytaro_app.register.RegisterMemberActivityMembersInjector.injectRegisterAccountFragment(activity, registerAccountFragmentProvider.get());
            com.cytaro.cytaro_app.register.RegisterMemberActivityMembersInjector.injectRegisterPasswordFragment(activity, registerPasswordFragmentProvider.get());
            com.cytaro.cytaro_app.register.RegisterMemberActivityMembersInjector.injectVerifyMobileFragment(activity, verifyMobileFragmentProvider.get());
            com.cytaro.cytaro_app.register.RegisterMemberActivityMembersInjector.injectVerifyEmailFragment(activity, verifyEmailFragmentProvider.get());
            // The account and password fragment subcomponents below read this same
            // presenterProvider. The activity and those two fragments are therefore handed
            // whatever this one provider returns.
            com.cytaro.cytaro_app.register.RegisterMemberActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            // Installs the dispatching fragment injector obtained from this subcomponent.
            // Fragments hosted by the activity use it to be injected through the nested fragment
            // subcomponents.
            com.cytaro.cytaro_app.register.RegisterMemberActivityMembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            return activity;
        }

        @Override
        public void inject(RegisterMemberActivity activity) {
            injectRegisterMemberActivity(activity);
        }

        /**
         * Fragment-level subcomponent with no providers of its own. Everything it injects is
         * fetched from the enclosing registration subcomponent.
         */
        private final class VerifyMobileFragmentSubcomponentImpl implements com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragmentModule.VerifyMobileFragmentSubcomponent {
            private VerifyMobileFragmentSubcomponentImpl(VerifyMobileFragmentSubcomponentBuilder builder) {}

            private com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragment injectVerifyMobileFragment(com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragment fragment) {
                // The presenter comes from the activity-level provider, so its lifetime follows
                // the enclosing registration subcomponent, not this fragment subcomponent.
                com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragmentMembersInjector.injectPresenter(fragment, RegisterMemberActivitySubcomponentImpl.this.verifyMobilePresenterProvider.get());
                // Child fragments of this fragment get the same dispatching injector as the
                // activity's fragments. Their injection therefore resolves against the
                // registration subcomponent's bindings.
                com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragmentMembersInjector.injectChildFragmentInjector(fragment, RegisterMemberActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                return fragment;
            }

            @Override
            public void inject(com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragment fragment) {
                injectVerifyMobileFragment(fragment);
            }
        }

        /**
         * Seed-then-build for VerifyMobileFragment. As an inner class of the registration
         * subcomponent, it can only exist within an existing registration graph, and each
         * subcomponent it builds is attached to that graph.
         */
        private final class VerifyMobileFragmentSubcomponentBuilder extends com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragmentModule.VerifyMobileFragmentSubcomponent.Builder {
            private com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragment seedInstance;

            @Override
            public com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragmentModule.VerifyMobileFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragment.class);
                return new VerifyMobileFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.cytaro.cytaro_app.verify.mobile.VerifyMobileFragment fragment) {
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Matches the mobile verification wiring for VerifyEmailFragment. The presenter comes from
         * verifyEmailPresenterProvider, and the child injector comes from the enclosing
         * registration subcomponent.
         */
        private final class VerifyEmailFragmentSubcomponentImpl implements com.cytaro.cytaro_app.verify.email.VerifyEmailFragmentModule.VerifyEmailFragmentSubcomponent {
            private VerifyEmailFragmentSubcomponentImpl(VerifyEmailFragmentSubcomponentBuilder builder) {}

            private com.cytaro.cytaro_app.verify.email.VerifyEmailFragment injectVerifyEmailFragment(com.cytaro.cytaro_app.verify.email.VerifyEmailFragment fragment) {
                com.cytaro.cytaro_app.verify.email.VerifyEmailFragmentMembersInjector.injectPresenter(fragment, RegisterMemberActivitySubcomponentImpl.this.verifyEmailPresenterProvider.get());
                com.cytaro.cytaro_app.verify.email.VerifyEmailFragmentMembersInjector.injectChildFragmentInjector(fragment, RegisterMemberActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                return fragment;
            }

            @Override
            public void inject(com.cytaro.cytaro_app.verify.email.VerifyEmailFragment fragment) {
                injectVerifyEmailFragment(fragment);
            }
        }

        /**
         * A null fragment fails at seedInstance with NullPointerException. A missing seed fails at
         * build with IllegalStateException naming VerifyEmailFragment.
         */
        private final class VerifyEmailFragmentSubcomponentBuilder extends com.cytaro.cytaro_app.verify.email.VerifyEmailFragmentModule.VerifyEmailFragmentSubcomponent.Builder {
            private com.cytaro.cytaro_app.verify.email.VerifyEmailFragment seedInstance;

            @Override
            public com.cytaro.cytaro_app.verify.email.VerifyEmailFragmentModule.VerifyEmailFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.verify.email.VerifyEmailFragment.class);
                return new VerifyEmailFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.cytaro.cytaro_app.verify.email.VerifyEmailFragment fragment) {
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects the password fragment with the registration presenter instead of a
         * fragment-specific one, reading the same presenterProvider as the activity.
         */
        private final class RegisterPasswordFragmentSubcomponentImpl implements com.cytaro.cytaro_app.register.RegisterPasswordFragmentModule.RegisterPasswordFragmentSubcomponent {
            private RegisterPasswordFragmentSubcomponentImpl(RegisterPasswordFragmentSubcomponentBuilder builder) {}

            private com.cytaro.cytaro_app.register.fragment.RegisterPasswordFragment injectRegisterPasswordFragment(com.cytaro.cytaro_app.register.fragment.RegisterPasswordFragment fragment) {
                // Uses RegisterMemberActivitySubcomponentImpl.this to make clear the provider is
                // the enclosing graph's field, not one owned by this fragment subcomponent.
                com.cytaro.cytaro_app.register.fragment.RegisterPasswordFragmentMembersInjector.injectPresenter(fragment, RegisterMemberActivitySubcomponentImpl.this.presenterProvider.get());
                com.cytaro.cytaro_app.register.fragment.RegisterPasswordFragmentMembersInjector.injectChildFragmentInjector(fragment, RegisterMemberActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                return fragment;
            }

            @Override
            public void inject(com.cytaro.cytaro_app.register.fragment.RegisterPasswordFragment fragment) {
                injectRegisterPasswordFragment(fragment);
            }
        }

        /**
         * Builder for the password fragment's subcomponent. The seed must be non-null and set
         * before build, and each build returns a new implementation.
         */
        private final class RegisterPasswordFragmentSubcomponentBuilder extends com.cytaro.cytaro_app.register.RegisterPasswordFragmentModule.RegisterPasswordFragmentSubcomponent.Builder {
            private com.cytaro.cytaro_app.register.fragment.RegisterPasswordFragment seedInstance;

            @Override
            public com.cytaro.cytaro_app.register.RegisterPasswordFragmentModule.RegisterPasswordFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.register.fragment.RegisterPasswordFragment.class);
                return new RegisterPasswordFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.cytaro.cytaro_app.register.fragment.RegisterPasswordFragment fragment) {
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Wired the same way as the password fragment. The account fragment also takes the
         * registration presenter from the enclosing presenterProvider, so both registration
         * fragments and the activity draw from one provider.
         */
        private final class RegisterAccountFragmentSubcomponentImpl implements com.cytaro.cytaro_app.register.RegisterAccountFragmentModule.RegisterAccountFragmentSubcomponent {
            private RegisterAccountFragmentSubcomponentImpl(RegisterAccountFragmentSubcomponentBuilder builder) {}

            private com.cytaro.cytaro_app.register.fragment.RegisterAccountFragment injectRegisterAccountFragment(com.cytaro.cytaro_app.register.fragment.RegisterAccountFragment fragment) {
                com.cytaro.cytaro_app.register.fragment.RegisterAccountFragmentMembersInjector.injectPresenter(fragment, RegisterMemberActivitySubcomponentImpl.this.presenterProvider.get());
                com.cytaro.cytaro_app.register.fragment.RegisterAccountFragmentMembersInjector.injectChildFragmentInjector(fragment, RegisterMemberActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                return fragment;
            }

            @Override
            public void inject(com.cytaro.cytaro_app.register.fragment.RegisterAccountFragment fragment) {
                injectRegisterAccountFragment(fragment);
            }
        }

        /**
         * Builder for the account fragment's subcomponent, with the same null and missing-seed
         * checks as the other builders.
         */
        private final class RegisterAccountFragmentSubcomponentBuilder extends com.cytaro.cytaro_app.register.RegisterAccountFragmentModule.RegisterAccountFragmentSubcomponent.Builder {
            private com.cytaro.cytaro_app.register.fragment.RegisterAccountFragment seedInstance;

            @Override
            public com.cytaro.cytaro_app.register.RegisterAccountFragmentModule.RegisterAccountFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, com.cytaro.cytaro_app.register.fragment.RegisterAccountFragment.class);
                return new RegisterAccountFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.cytaro.cytaro_app.register.fragment.RegisterAccountFragment fragment) {
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Entry point for building a registration graph around one RegisterMemberActivity. The seed is
     * null-checked on entry and required again at build.
     */
    private final class RegisterMemberActivitySubcomponentBuilder extends RegisterMemberActivityModule.RegisterMemberActivitySubcomponent.Builder {
        private RegisterMemberActivity seedInstance;

        @Override
        public RegisterMemberActivityModule.RegisterMemberActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, RegisterMemberActivity.class);
            return new RegisterMemberActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterMemberActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builds the clause-check presenter from the seeded activity. The activity is wrapped once as
     * a provider, and three factories derive the view, title and content from it. The presenter
     * factory then combines those with the outer data manager.
     */
    private final class ClauseCheckActivitySubcomponentImpl implements ClauseCheckActivityModule.ClauseCheckActivitySubcomponent {
        private Provider<ClauseCheckActivity> activityProvider;
        private com.cytaro.cytaro_app.register.clause.ClauseCheckViewFactory viewFactory;
        private com.cytaro.cytaro_app.register.clause.ClauseCheckTitleFactory titleFactory;
        private com.cytaro.cytaro_app.register.clause.ClauseCheckContentFactory contentFactory;
        private com.cytaro.cytaro_app.register.clause.ClauseCheckPresenterFactory clauseCheckPresenterFactory;
        private Provider<com.cytaro.cytaro_app.register.clause.ClauseCheckContract.Presenter> presenterProvider;

        private ClauseCheckActivitySubcomponentImpl(ClauseCheckActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(ClauseCheckActivitySubcomponentBuilder builder) {
            // InstanceFactory wraps the seed so the factories can take it as a Provider, and every
            // get() returns that same activity object. build() has already required the seed to be
            // non-null.
            activityProvider = InstanceFactory.create(builder.seedInstance);
            // The view, title and content factories are not memoized. They are only invoked while
            // the presenter is being built, and that happens once per subcomponent because
            // presenterProvider below is memoized.
            viewFactory = com.cytaro.cytaro_app.register.clause.ClauseCheckViewFactory.create(activityProvider);
            titleFactory = com.cytaro.cytaro_app.register.clause.ClauseCheckTitleFactory.create(activityProvider);
            contentFactory = com.cytaro.cytaro_app.register.clause.ClauseCheckContentFactory.create(activityProvider);
            // The presenter factory's arguments are the view, title, data manager and content, in
            // the order set by its create signature.
            clauseCheckPresenterFactory = com.cytaro.cytaro_app.register.clause.ClauseCheckPresenterFactory.create(viewFactory, titleFactory, AppComponent.this.dataManagerProvider, contentFactory);
            presenterProvider = DoubleCheck.provider(clauseCheckPresenterFactory);
        }

        private ClauseCheckActivity injectClauseCheckActivity(ClauseCheckActivity activity) {
            // The presenter is first built on this line. That is also the point where the activity
            // is first read back through activityProvider by the view, title and content
            // factories.
            com.cytaro.cytaro_app.register.clause.ClauseCheckActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(ClauseCheckActivity activity) {
            injectClauseCheckActivity(activity);
        }
    }

    /**
     * Builder for the clause-check subcomponent. Its seed is the activity that initialize wraps
     * with InstanceFactory, so a successful seedInstance call is required before build.
     */
    private final class ClauseCheckActivitySubcomponentBuilder extends ClauseCheckActivityModule.ClauseCheckActivitySubcomponent.Builder {
        private ClauseCheckActivity seedInstance;

        @Override
        public ClauseCheckActivityModule.ClauseCheckActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ClauseCheckActivity.class);
            return new ClauseCheckActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ClauseCheckActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Presenter for the forced password change. It receives a view derived from the seeded
     * activity plus the outer member data and data manager.
     */
    private final class MustChangePwdActivitySubcomponentImpl implements MustChangePwdActivityModule.MustChangePwdActivitySubcomponent {
        private Provider<MustChangePwdActivity> activityProvider;
        private com.cytaro.cytaro_app.login.must_change.MustChangePwdViewFactory viewFactory;
        private com.cytaro.cytaro_app.login.must_change.MustChangePwdPresenterFactory mustChangePwdPresenterFactory;
        private Provider<com.cytaro.cytaro_app.login.must_change.MustChangePwdContract.Presenter> presenterProvider;

        private MustChangePwdActivitySubcomponentImpl(MustChangePwdActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(MustChangePwdActivitySubcomponentBuilder builder) {
            // The seed wrapped here is the only route by which the activity reaches viewFactory.
            activityProvider = InstanceFactory.create(builder.seedInstance);
            viewFactory = com.cytaro.cytaro_app.login.must_change.MustChangePwdViewFactory.create(activityProvider);
            mustChangePwdPresenterFactory = com.cytaro.cytaro_app.login.must_change.MustChangePwdPresenterFactory.create(AppComponent.this.memberDataProvider, AppComponent.this.dataManagerProvider, viewFactory);
            // Memoized, so the view derivation runs once, on the first inject, for the life of
            // this subcomponent.
            presenterProvider = DoubleCheck.provider(mustChangePwdPresenterFactory);
        }

        private MustChangePwdActivity injectMustChangePwdActivity(MustChangePwdActivity activity) {
            com.cytaro.cytaro_app.login.must_change.MustChangePwdActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(MustChangePwdActivity activity) {
            injectMustChangePwdActivity(activity);
        }
    }

    /**
     * Builder for the forced password change subcomponent; initialize reads the seed it stores to
     * build the view provider.
     */
    private final class MustChangePwdActivitySubcomponentBuilder extends MustChangePwdActivityModule.MustChangePwdActivitySubcomponent.Builder {
        private MustChangePwdActivity seedInstance;

        @Override
        public MustChangePwdActivityModule.MustChangePwdActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MustChangePwdActivity.class);
            return new MustChangePwdActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MustChangePwdActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Credit-card verification graph that derives a view from the seeded activity. Its presenter
     * takes member data, the data manager, that view and the local database.
     */
    private final class VerifyCreditCard2ActivitySubcomponentImpl implements VerifyCreditCard2ActivityModule.VerifyCreditCard2ActivitySubcomponent {
        private Provider<VerifyCreditCard2Activity> activityProvider;
        private com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2ViewFactory viewFactory;
        private com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2PresenterFactory verifyCreditCard2PresenterFactory;
        private Provider<com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Contract.Presenter> presenterProvider;

        private VerifyCreditCard2ActivitySubcomponentImpl(VerifyCreditCard2ActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(VerifyCreditCard2ActivitySubcomponentBuilder builder) {
            activityProvider = InstanceFactory.create(builder.seedInstance);
            viewFactory = com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2ViewFactory.create(activityProvider);
            // Mixes a subcomponent-local provider, viewFactory, with three outer providers. Only
            // the view is specific to this activity, and the other three are shared across
            // subcomponents.
            verifyCreditCard2PresenterFactory = com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2PresenterFactory.create(AppComponent.this.memberDataProvider, AppComponent.this.dataManagerProvider, viewFactory, AppComponent.this.localDatabaseProvider);
            presenterProvider = DoubleCheck.provider(verifyCreditCard2PresenterFactory);
        }

        private VerifyCreditCard2Activity injectVerifyCreditCard2Activity(VerifyCreditCard2Activity activity) {
            com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2ActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(VerifyCreditCard2Activity activity) {
            injectVerifyCreditCard2Activity(activity);
        }
    }

    private final class VerifyCreditCard2ActivitySubcomponentBuilder extends VerifyCreditCard2ActivityModule.VerifyCreditCard2ActivitySubcomponent.Builder {
        private VerifyCreditCard2Activity seedInstance;

        @Override
        public VerifyCreditCard2ActivityModule.VerifyCreditCard2ActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, VerifyCreditCard2Activity.class);
            return new VerifyCreditCard2ActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VerifyCreditCard2Activity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Presenter built only from outer providers: member data, data manager and local database. No
     * binding is derived from the activity here.
     */
    private final class VerifyCreditCardActivitySubcomponentImpl implements VerifyCreditCardActivityModule.VerifyCreditCardActivitySubcomponent {
        private com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardPresenterFactory verifyCreditCardPresenterFactory;
        private Provider<com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardContract.Presenter> presenterProvider;

        private VerifyCreditCardActivitySubcomponentImpl(VerifyCreditCardActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(VerifyCreditCardActivitySubcomponentBuilder builder) {
            // The factory is passed three providers and is resolved lazily by the memoized
            // presenterProvider below.
            verifyCreditCardPresenterFactory = com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardPresenterFactory.create(AppComponent.this.memberDataProvider, AppComponent.this.dataManagerProvider, AppComponent.this.localDatabaseProvider);
            presenterProvider = DoubleCheck.provider(verifyCreditCardPresenterFactory);
        }

        private VerifyCreditCardActivity injectVerifyCreditCardActivity(VerifyCreditCardActivity activity) {
            com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(VerifyCreditCardActivity activity) {
            injectVerifyCreditCardActivity(activity);
        }
    }

    private final class VerifyCreditCardActivitySubcomponentBuilder extends VerifyCreditCardActivityModule.VerifyCreditCardActivitySubcomponent.Builder {
        private VerifyCreditCardActivity seedInstance;

        @Override
        public VerifyCreditCardActivityModule.VerifyCreditCardActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, VerifyCreditCardActivity.class);
            return new VerifyCreditCardActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VerifyCreditCardActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * One-time-password screen graph. The view and type are both derived from the seeded activity,
     * and the presenter also takes member data and the preference manager.
     */
    private final class MotpActivitySubcomponentImpl implements MotpActivityModule.MotpActivitySubcomponent {
        private Provider<MotpActivity> activityProvider;
        private com.cytaro.cytaro_app.motp.MotpViewFactory viewFactory;
        private com.cytaro.cytaro_app.motp.MotpTypeFactory typeFactory;
        private com.cytaro.cytaro_app.motp.MotpPresenterFactory motpPresenterFactory;
        private Provider<com.cytaro.cytaro_app.motp.MotpContract.Presenter> presenterProvider;

        private MotpActivitySubcomponentImpl(MotpActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(MotpActivitySubcomponentBuilder builder) {
            activityProvider = InstanceFactory.create(builder.seedInstance);
            viewFactory = com.cytaro.cytaro_app.motp.MotpViewFactory.create(activityProvider);
            typeFactory = com.cytaro.cytaro_app.motp.MotpTypeFactory.create(activityProvider);
            // The presenter factory takes the view, member data, preference manager and type in
            // that order. The view and type are read from the seeded activity when the presenter
            // is first built.
            motpPresenterFactory = com.cytaro.cytaro_app.motp.MotpPresenterFactory.create(viewFactory, AppComponent.this.memberDataProvider, AppComponent.this.preferenceManagerProvider, typeFactory);
            presenterProvider = DoubleCheck.provider(motpPresenterFactory);
        }

        private MotpActivity injectMotpActivity(MotpActivity activity) {
            com.cytaro.cytaro_app.motp.MotpActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(MotpActivity activity) {
            injectMotpActivity(activity);
        }
    }

    /**
     * Builder for the one-time-password subcomponent. The stored seed is what activityProvider
     * wraps in initialize.
     */
    private final class MotpActivitySubcomponentBuilder extends MotpActivityModule.MotpActivitySubcomponent.Builder {
        private MotpActivity seedInstance;

        @Override
        public MotpActivityModule.MotpActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MotpActivity.class);
            return new MotpActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MotpActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Login presenter graph with the most inputs here: seven providers, six taken from the outer
     * component plus a security helper assembled locally.
     */
    private final class NLogin2ActivitySubcomponentImpl implements NLogin2ActivityModule.NLogin2ActivitySubcomponent {
        private com.cytaro.cytaro_app.data.security.SecurityHelperFactory securityHelperFactory;
        private com.cytaro.cytaro_app.login.login2.NLogin2PresenterFactory nLogin2PresenterFactory;
        private Provider<com.cytaro.cytaro_app.login.login2.NLogin2Contract.Presenter> presenterProvider;

        private NLogin2ActivitySubcomponentImpl(NLogin2ActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(NLogin2ActivitySubcomponentBuilder builder) {
            // The security helper is built from the application provider and three argument-less
            // factories for key store, key generator and cipher. securityHelperFactory is passed
            // unwrapped, so each presenter build would create a fresh helper; because the
            // presenter is memoized, that happens once per subcomponent.
            securityHelperFactory = com.cytaro.cytaro_app.data.security.SecurityHelperFactory.create(AppComponent.this.applicationProvider, com.cytaro.cytaro_app.data.security.KeyStoreFactory.create(),
                    com.cytaro.cytaro_app.data.security.KeyGeneratorFactory.create(), com.cytaro.cytaro_app.data.security.CipherFactory.create());
            // The outer providers used are the account repository, device manager, API service,
            // preference manager, member data and data manager. They are fetched only when
            // presenterProvider first runs the factory.
            nLogin2PresenterFactory = com.cytaro.cytaro_app.login.login2.NLogin2PresenterFactory.create(AppComponent.this.accountRepositoryProvider, AppComponent.this.deviceManagerProvider, AppComponent.this.apiServiceProvider, securityHelperFactory, AppComponent.this.preferenceManagerProvider, AppComponent.this.memberDataProvider,
                    AppComponent.this.dataManagerProvider);
            presenterProvider = DoubleCheck.provider(nLogin2PresenterFactory);
        }

        private NLogin2Activity injectNLogin2Activity(NLogin2Activity activity) {
            com.cytaro.cytaro_app.login.login2.NLogin2ActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(NLogin2Activity activity) {
            injectNLogin2Activity(activity);
        }
    }

    /**
     * Builder for the login subcomponent. The seed is null-checked and required before build even
     * though initialize builds every binding from the application and outer providers.
     */
    private final class NLogin2ActivitySubcomponentBuilder extends NLogin2ActivityModule.NLogin2ActivitySubcomponent.Builder {
        private NLogin2Activity seedInstance;

        @Override
        public NLogin2ActivityModule.NLogin2ActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, NLogin2Activity.class);
            return new NLogin2ActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NLogin2Activity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Payment-password screen graph. Mode, title and message are derived from the seeded activity
     * and each is memoized on its own; they are then combined with the data manager into a
     * memoized presenter.
     */
    private final class PayPasswordSettingActivitySubcomponentImpl implements PayPasswordSettingActivityModule.PayPasswordSettingActivitySubcomponent {
        private Provider<PayPasswordSettingActivity> activityProvider;
        private Provider<Integer> modeProvider;
        private Provider<String> titleProvider;
        private Provider<String> messageProvider;
        private com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingPresenterFactory payPasswordSettingPresenterFactory;
        private Provider<com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingContract.Presenter> presenterProvider;

        private PayPasswordSettingActivitySubcomponentImpl(PayPasswordSettingActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(PayPasswordSettingActivitySubcomponentBuilder builder) {
            activityProvider = InstanceFactory.create(builder.seedInstance);
            // Memoizing mode, title and message means each is computed from the activity at most
            // once per subcomponent. For example, if the first get() on modeProvider yields 2,
            // every later get() here yields 2 as well, whatever the activity holds by then.
            modeProvider = DoubleCheck.provider(com.cytaro.cytaro_app.verify.paypwd.PayPasswordModeFactory.create(activityProvider));
            titleProvider = DoubleCheck.provider(com.cytaro.cytaro_app.verify.paypwd.PayPasswordTitleFactory.create(activityProvider));
            messageProvider = DoubleCheck.provider(com.cytaro.cytaro_app.verify.paypwd.PayPasswordMessageFactory.create(activityProvider));
            // Passes the memoized mode, title and message providers with the data manager. If the
            // presenter factory reads them again, it sees the cached values.
            payPasswordSettingPresenterFactory = com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingPresenterFactory.create(AppComponent.this.dataManagerProvider, modeProvider, titleProvider, messageProvider);
            presenterProvider = DoubleCheck.provider(payPasswordSettingPresenterFactory);
        }

        private PayPasswordSettingActivity injectPayPasswordSettingActivity(PayPasswordSettingActivity activity) {
            // The first call here triggers the presenter build, and with it the first reads of
            // mode, title and message from the activity. Before this line none of them has been
            // computed.
            com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(PayPasswordSettingActivity activity) {
            injectPayPasswordSettingActivity(activity);
        }
    }
}
