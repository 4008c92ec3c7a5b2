/*
 * Supplies presenters to the app's activities through per-activity Dagger subcomponents. A builder
 * receives the activity through seedInstance, and build() checks that it was set before
 * constructing the matching subcomponent. That subcomponent's initialize step feeds the outer
 * component's provider fields (shared objects, API module, database, helpers) into a presenter
 * factory wrapped in DoubleCheck. When the activity calls inject, the presenter is taken from that
 * provider and handed to the activity's members injector. Subcomponents are inner classes that
 * copy the outer provider references during initialize, so those fields must already be assigned
 * when build() runs.
 */
package com.cytaro.cytaro_app;
import android.app.Application;
import com.google.gson.Gson;
import com.cytaro.module.ApiModule;
import com.cytaro.module.objects.SharedObjects;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity_MembersInjector;
import com.cytaro.cytaro_app.account.limit.AccountLimitContract;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenter_Factory;
import com.cytaro.cytaro_app.common.service.ServiceHelper;
import com.cytaro.cytaro_app.common.store.StoreHelper;
import com.cytaro.cytaro_app.common.ui.ActivityDelegate;
import com.cytaro.cytaro_app.consumer.ConsumerMainActivity;
import com.cytaro.cytaro_app.consumer.ConsumerMainActivity_MembersInjector;
import com.cytaro.cytaro_app.consumer.ConsumerMainContract;
import com.cytaro.cytaro_app.consumer.ConsumerMainPresenter_Factory;
import com.cytaro.cytaro_app.consumer.ConsumerMainViewFactory;
import com.cytaro.cytaro_app.consumer.ConsumerOptionFactory;
import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivity;
import com.cytaro.cytaro_app.db.AppDatabase;
import com.cytaro.cytaro_app.deposit.NewDepositMainActivity;
import com.cytaro.cytaro_app.deposit.NewDepositMainActivity_MembersInjector;
import com.cytaro.cytaro_app.deposit.NewDepositMainContract;
import com.cytaro.cytaro_app.deposit.NewDepositMainPresenter_Factory;
import com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity;
import com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity_MembersInjector;
import com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayContract;
import com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayPresenter_Factory;
import com.cytaro.cytaro_app.home.CardBinding;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.home.HomeContract;
import com.cytaro.cytaro_app.home.HomePresenter_Factory;
import com.cytaro.cytaro_app.home.PanelBinding;
import com.cytaro.cytaro_app.home.SheetBinding;
import com.cytaro.cytaro_app.home.TabBinding;
import com.cytaro.cytaro_app.home.fragments.dashboard.DashboardContract;
import com.cytaro.cytaro_app.home.fragments.dashboard.DashboardFragment;
import com.cytaro.cytaro_app.home.fragments.dashboard.DashboardPresenter_Factory;
import com.cytaro.cytaro_app.home.fragments.main.MainContract;
import com.cytaro.cytaro_app.home.fragments.main.MainFragment;
import com.cytaro.cytaro_app.home.fragments.main.MainPresenter_Factory;
import com.cytaro.cytaro_app.home.fragments.profile.ProfileContract;
import com.cytaro.cytaro_app.home.fragments.profile.ProfileFragment;
import com.cytaro.cytaro_app.home.fragments.profile.ProfilePresenter_Factory;
import com.cytaro.cytaro_app.home.fragments.summary.SummaryContract;
import com.cytaro.cytaro_app.home.fragments.summary.SummaryFragment;
import com.cytaro.cytaro_app.home.fragments.summary.SummaryPresenter_Factory;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.payment_go.PaymentGoContract;
import com.cytaro.cytaro_app.payment_go.PaymentGoPresenter_Factory;
import com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity;
import com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity_MembersInjector;
import com.cytaro.cytaro_app.transfer.TransferMainActivity;
import com.cytaro.cytaro_app.transfer.TransferMainActivity_MembersInjector;
import com.cytaro.cytaro_app.transfer.TransferMainContract;
import com.cytaro.cytaro_app.transfer.TransferMainPresenter_Factory;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity_MembersInjector;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentContract;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentPresenter_Factory;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentViewFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

// Dagger component that builds the per-activity subcomponents and injects their presenters.
public final class AppComponent implements ApplicationComponent {
    /**
     * App-wide providers shared by every subcomponent below. Inner classes read them through
     * AppComponent.this while initializing, so a subcomponent built after one of these is
     * reassigned keeps the reference it copied earlier.
     */
    private Provider<SharedObjects> sharedObjectsProvider;
    private Provider<ApiModule> apiModuleProvider;
    /**
     * The three binding builder providers here supply nested subcomponent builders, not
     * presenters. None of the subcomponent initializers in this class reads them.
     */
    private Provider<ScreenBinding.Subcomponent.Builder> screenBindingBuilderProvider;
    private Provider<PageBinding.Subcomponent.Builder> pageBindingBuilderProvider;
    private Provider<Application> applicationProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    /**
     * A plain String provider, passed in this class only to the ConsumerMain presenter factory as
     * its last argument.
     */
    private Provider<String> stringProvider;
    private Provider<ServiceHelper> serviceHelperProvider;
    private Provider<Gson> gsonProvider;
    private Provider<StoreHelper> storeHelperProvider;
    private Provider<SectionBinding.Subcomponent.Builder> sectionBindingBuilderProvider;

    /**
     * Holds the activity until build() is called. A builder is meant to be seeded once and then
     * built; seeding again just overwrites the stored activity.
     */
    private final class OnlineToMerchantActivitySubcomponentBuilder extends BindOnlineToMerchantActivity.Subcomponent.Builder {
        private OnlineToMerchantActivity seedInstance;

        @Override
        public BindOnlineToMerchantActivity.Subcomponent build() {
            // Throws IllegalStateException naming OnlineToMerchantActivity if build() is called
            // before seedInstance. This turns a missing seed into an early error instead of a null
            // that would fail later.
            Preconditions.checkBuilderRequirement(seedInstance, OnlineToMerchantActivity.class);
            return new OnlineToMerchantActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OnlineToMerchantActivity activity) {
            // Null is rejected here with NullPointerException, so a stored seed is never null once
            // seedInstance returns normally.
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    private final class AboutMainActivitySubcomponentBuilder extends BindAboutMainActivity.Subcomponent.Builder {
        private AboutMainActivity seedInstance;

        @Override
        public BindAboutMainActivity.Subcomponent build() {
            // Same guard as the other builders: build() without a prior seedInstance call fails
            // with IllegalStateException.
            Preconditions.checkBuilderRequirement(seedInstance, AboutMainActivity.class);
            return new AboutMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutMainActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    private final class AccountSecurityActivitySubcomponentBuilder extends BindAccountSecurityActivity.Subcomponent.Builder {
        private AccountSecurityActivity seedInstance;

        @Override
        public BindAccountSecurityActivity.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AccountSecurityActivity.class);
            return new AccountSecurityActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountSecurityActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    private final class BankSettingActivitySubcomponentBuilder extends BindBankSettingActivity.Subcomponent.Builder {
        private BankSettingActivity seedInstance;

        @Override
        public BindBankSettingActivity.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, BankSettingActivity.class);
            return new BankSettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BankSettingActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects AccountLimitActivity. The presenter needs only the shared objects and the API
     * module, never the activity itself, so the seeded instance is not read here.
     */
    private final class AccountLimitActivitySubcomponentImpl implements BindAccountLimitActivity.Subcomponent {
        private AccountLimitPresenter_Factory presenterFactory;
        private Provider<AccountLimitContract.Presenter> presenterProvider;

        /**
         * All wiring happens in initialize while the instance is being constructed, so inject can
         * be called as soon as build() returns.
         */
        private AccountLimitActivitySubcomponentImpl(AccountLimitActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(AccountLimitActivitySubcomponentBuilder builder) {
            // The argument order (shared objects, then API module) must match the factory's create
            // signature; both are Provider<...> of different types, so swapping them would not
            // compile.
            presenterFactory = AccountLimitPresenter_Factory.create(AppComponent.this.sharedObjectsProvider, AppComponent.this.apiModuleProvider);
            // DoubleCheck memoizes the factory: the first get() creates the presenter and later
            // calls on this subcomponent return that same object. A new subcomponent gets its own
            // presenter.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        /**
         * Writes the presenter into the activity through its members injector and returns the
         * activity, which lets the call be chained; inject discards the return value.
         */
        private AccountLimitActivity injectAccountLimitActivity(AccountLimitActivity activity) {
            AccountLimitActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        /**
         * Entry point the activity uses to receive its dependencies. Calling it twice gives the
         * activity the same presenter again because of the DoubleCheck wrapper.
         */
        @Override
        public void inject(AccountLimitActivity activity) {
            injectAccountLimitActivity(activity);
        }
    }

    private final class AccountLimitActivitySubcomponentBuilder extends BindAccountLimitActivity.Subcomponent.Builder {
        private AccountLimitActivity seedInstance;

        @Override
        public BindAccountLimitActivity.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AccountLimitActivity.class);
            return new AccountLimitActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountLimitActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects TransferPaymentActivity. Unlike the simpler subcomponents, this one makes the
     * activity itself available to the presenter through a view factory built from the seeded
     * instance.
     */
    private final class TransferPaymentActivitySubcomponentImpl implements BindTransferPaymentActivity.Subcomponent {
        private Provider<TransferPaymentActivity> seedInstanceProvider;
        private TransferPaymentViewFactory viewFactory;
        private TransferPaymentPresenter_Factory presenterFactory;
        private Provider<TransferPaymentContract.Presenter> presenterProvider;

        private TransferPaymentActivitySubcomponentImpl(TransferPaymentActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(TransferPaymentActivitySubcomponentBuilder builder) {
            // Wraps the seeded activity in a Provider so it can feed factory graphs. build() has
            // already confirmed the seed is non-null, which this wrapper requires.
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // The view factory must be created before the presenter factory on the next line,
            // because it is passed in as the presenter's view dependency.
            viewFactory = TransferPaymentViewFactory.create(seedInstanceProvider);
            // Combines shared objects, the API module and the activity-backed view factory. The
            // presenter therefore holds the very activity that was seeded, not just any instance.
            presenterFactory = TransferPaymentPresenter_Factory.create(AppComponent.this.sharedObjectsProvider, AppComponent.this.apiModuleProvider, viewFactory);
            // Caches the presenter so the view wiring above runs once per subcomponent.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private TransferPaymentActivity injectTransferPaymentActivity(TransferPaymentActivity activity) {
            TransferPaymentActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(TransferPaymentActivity activity) {
            injectTransferPaymentActivity(activity);
        }
    }

    private final class TransferPaymentActivitySubcomponentBuilder extends BindTransferPaymentActivity.Subcomponent.Builder {
        private TransferPaymentActivity seedInstance;

        @Override
        public BindTransferPaymentActivity.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, TransferPaymentActivity.class);
            return new TransferPaymentActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TransferPaymentActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects TransferMainActivity with a presenter that, unlike AccountLimit's, also depends on
     * the app database.
     */
    private final class TransferMainActivitySubcomponentImpl implements BindTransferMainActivity.Subcomponent {
        private TransferMainPresenter_Factory presenterFactory;
        private Provider<TransferMainContract.Presenter> presenterProvider;

        private TransferMainActivitySubcomponentImpl(TransferMainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(TransferMainActivitySubcomponentBuilder builder) {
            // Arguments go in API module, database, shared objects order; the order differs from
            // the AccountLimit and PaymentGo factories, so check each factory's create signature
            // when editing.
            presenterFactory = TransferMainPresenter_Factory.create(AppComponent.this.apiModuleProvider, AppComponent.this.appDatabaseProvider, AppComponent.this.sharedObjectsProvider);
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private TransferMainActivity injectTransferMainActivity(TransferMainActivity activity) {
            TransferMainActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(TransferMainActivity activity) {
            injectTransferMainActivity(activity);
        }
    }

    private final class TransferMainActivitySubcomponentBuilder extends BindTransferMainActivity.Subcomponent.Builder {
        private TransferMainActivity seedInstance;

        @Override
        public BindTransferMainActivity.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, TransferMainActivity.class);
            return new TransferMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TransferMainActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects ConsumerMainActivity. It builds the widest presenter in this class and, like
     * TransferPayment, passes the seeded activity through a view factory.
     */
    private final class ConsumerMainActivitySubcomponentImpl implements BindConsumerMainActivity.Subcomponent {
        private Provider<ConsumerMainActivity> seedInstanceProvider;
        private ConsumerMainViewFactory viewFactory;
        private ConsumerMainPresenter_Factory presenterFactory;
        private Provider<ConsumerMainContract.Presenter> presenterProvider;

        private ConsumerMainActivitySubcomponentImpl(ConsumerMainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(ConsumerMainActivitySubcomponentBuilder builder) {
            // Turns the non-null seeded activity into a provider for the view factory below.
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            viewFactory = ConsumerMainViewFactory.create(seedInstanceProvider);
            // Seven dependencies in a fixed order: service helper, API module, shared objects, the
            // activity-backed view factory, an option factory, Gson and the String provider. The
            // option factory comes from ConsumerOptionFactory.create() rather than a field of
            // AppComponent, so it is obtained separately for each subcomponent.
            presenterFactory = ConsumerMainPresenter_Factory.create(AppComponent.this.serviceHelperProvider, AppComponent.this.apiModuleProvider, AppComponent.this.sharedObjectsProvider, viewFactory,
                    ConsumerOptionFactory.create(), AppComponent.this.gsonProvider, AppComponent.this.stringProvider);
            // Memoized, so the seven-argument construction runs at most once per subcomponent.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ConsumerMainActivity injectConsumerMainActivity(ConsumerMainActivity activity) {
            ConsumerMainActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(ConsumerMainActivity activity) {
            injectConsumerMainActivity(activity);
        }
    }

    private final class ConsumerMainActivitySubcomponentBuilder extends BindConsumerMainActivity.Subcomponent.Builder {
        private ConsumerMainActivity seedInstance;

        @Override
        public BindConsumerMainActivity.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ConsumerMainActivity.class);
            return new ConsumerMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ConsumerMainActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects PaymentGoWebViewActivity with a presenter built from shared objects and the API
     * module, wired the same way as AccountLimit.
     */
    private final class PaymentGoWebViewActivitySubcomponentImpl implements BindPaymentGoWebViewActivity.Subcomponent {
        private PaymentGoPresenter_Factory presenterFactory;
        private Provider<PaymentGoContract.Presenter> presenterProvider;

        private PaymentGoWebViewActivitySubcomponentImpl(PaymentGoWebViewActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(PaymentGoWebViewActivitySubcomponentBuilder builder) {
            // Shared objects come first here. The NewDepositNotPay factory takes the same two
            // providers in the reverse order.
            presenterFactory = PaymentGoPresenter_Factory.create(AppComponent.this.sharedObjectsProvider, AppComponent.this.apiModuleProvider);
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private PaymentGoWebViewActivity injectPaymentGoWebViewActivity(PaymentGoWebViewActivity activity) {
            PaymentGoWebViewActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(PaymentGoWebViewActivity activity) {
            injectPaymentGoWebViewActivity(activity);
        }
    }

    private final class PaymentGoWebViewActivitySubcomponentBuilder extends BindPaymentGoWebViewActivity.Subcomponent.Builder {
        private PaymentGoWebViewActivity seedInstance;

        @Override
        public BindPaymentGoWebViewActivity.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PaymentGoWebViewActivity.class);
            return new PaymentGoWebViewActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PaymentGoWebViewActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects NewDepositNotPayActivity with a presenter that depends only on the API module and
     * shared objects.
     */
    private final class NewDepositNotPayActivitySubcomponentImpl implements BindNewDepositNotPayActivity.Subcomponent {
        private NewDepositNotPayPresenter_Factory presenterFactory;
        private Provider<NewDepositNotPayContract.Presenter> presenterProvider;

        private NewDepositNotPayActivitySubcomponentImpl(NewDepositNotPayActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(NewDepositNotPayActivitySubcomponentBuilder builder) {
            // API module comes first, then shared objects. The order follows this factory's own
            // create signature.
            presenterFactory = NewDepositNotPayPresenter_Factory.create(AppComponent.this.apiModuleProvider, AppComponent.this.sharedObjectsProvider);
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private NewDepositNotPayActivity injectNewDepositNotPayActivity(NewDepositNotPayActivity activity) {
            NewDepositNotPayActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(NewDepositNotPayActivity activity) {
            injectNewDepositNotPayActivity(activity);
        }
    }

    private final class NewDepositNotPayActivitySubcomponentBuilder extends BindNewDepositNotPayActivity.Subcomponent.Builder {
        private NewDepositNotPayActivity seedInstance;

        @Override
        public BindNewDepositNotPayActivity.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, NewDepositNotPayActivity.class);
            return new NewDepositNotPayActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewDepositNotPayActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects NewDepositMainActivity with a presenter that reads from the database and the store
     * helper as well as the API.
     */
    private final class NewDepositMainActivitySubcomponentImpl implements BindNewDepositMainActivity.Subcomponent {
        private NewDepositMainPresenter_Factory presenterFactory;
        private Provider<NewDepositMainContract.Presenter> presenterProvider;

        private NewDepositMainActivitySubcomponentImpl(NewDepositMainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(NewDepositMainActivitySubcomponentBuilder builder) {
            // Four providers in API module, database, store helper, shared objects order. This is
            // the only subcomponent in this class that uses storeHelperProvider.
            presenterFactory = NewDepositMainPresenter_Factory.create(AppComponent.this.apiModuleProvider, AppComponent.this.appDatabaseProvider, AppComponent.this.storeHelperProvider, AppComponent.this.sharedObjectsProvider);
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private NewDepositMainActivity injectNewDepositMainActivity(NewDepositMainActivity activity) {
            NewDepositMainActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(NewDepositMainActivity activity) {
            injectNewDepositMainActivity(activity);
        }
    }

    private final class NewDepositMainActivitySubcomponentBuilder extends BindNewDepositMainActivity.Subcomponent.Builder {
        private NewDepositMainActivity seedInstance;

        @Override
        public BindNewDepositMainActivity.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, NewDepositMainActivity.class);
            return new NewDepositMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewDepositMainActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for HomeActivity, which hosts several fragments. It holds a presenter factory
     * and a memoized presenter for the main, summary, dashboard, profile and home screens, plus
     * providers for those fragments and for nested binding builders.
     */
    private final class HomeActivitySubcomponentImpl implements BindHomeActivity.Subcomponent {
        private MainPresenter_Factory mainPresenterFactory;
        private Provider<MainContract.Presenter> mainPresenterProvider;
        /**
         * Builders for nested subcomponents scoped under the home activity, in the same way the
         * outer component holds builders for activity subcomponents.
         */
        private Provider<TabBinding.Subcomponent.Builder> tabBindingBuilderProvider;
        private Provider<PanelBinding.Subcomponent.Builder> panelBindingBuilderProvider;
        private Provider<CardBinding.Subcomponent.Builder> cardBindingBuilderProvider;
        private Provider<SheetBinding.Subcomponent.Builder> sheetBindingBuilderProvider;
        /**
         * Maps a component class to a provider of its AndroidInjector factory. dagger.android uses
         * this kind of map to find the injector for a given fragment or activity class at
         * injection time.
         */
        private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
        private a.a.f_2 fragmentInjectorFactory;
        /**
         * Fragment providers let the home screen obtain its fragments from this graph rather than
         * constructing them directly. Each fragment sits next to the presenter provider it would
         * be paired with.
         */
        private Provider<MainFragment> mainFragmentProvider;
        private SummaryPresenter_Factory summaryPresenterFactory;
        private Provider<SummaryContract.Presenter> summaryPresenterProvider;
        private Provider<SummaryFragment> summaryFragmentProvider;
        private DashboardPresenter_Factory dashboardPresenterFactory;
        private Provider<DashboardContract.Presenter> dashboardPresenterProvider;
        private Provider<DashboardFragment> dashboardFragmentProvider;
        /**
         * Provider of the host activity, alongside the ActivityDelegate provider that follows.
         * Both are home-level dependencies rather than per-fragment ones.
         */
        private Provider<HomeActivity> homeActivityProvider;
        private Provider<ActivityDelegate> activityDelegateProvider;
        private ProfilePresenter_Factory profilePresenterFactory;
        private Provider<ProfileContract.Presenter> profilePresenterProvider;
        private Provider<ProfileFragment> profileFragmentProvider;
        /**
         * The home presenter is listed last, after the fragment presenters and providers.
         */
        private HomePresenter_Factory homePresenterFactory;
        private Provider<HomeContract.Presenter> homePresenterProvider;

        /**
         * As with the other subcomponents, all providers are assigned during construction, so the
         * graph is complete before any injection call.
         */
        private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
            initialize(builder);
        }
    }
}
