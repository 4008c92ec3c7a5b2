/*
 * Connects the app's screens to their presenters and services through Dagger. The outer component
 * holds application-wide providers, and each nested builder and subcomponent pair serves one
 * activity or fragment type. A caller first seeds a builder with the screen instance and then
 * calls build. It then calls inject on the result, which asks memoized providers for a presenter
 * and stores it, plus fragment injectors where needed, into the screen. Presenter factories read
 * outer providers such as objectsProvider, moduleProvider, accountDao and cacheProvider2 when a
 * subcomponent is initialized, so those fields need to hold their providers by then. Within one
 * member-manager subcomponent, the activity and its four list fragments all receive the same
 * presenter instance.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import android.app.Fragment;
import com.google.gson.Gson;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.chat.friend_setting.FriendSettingActivity;
import com.cytaro.cytaro_app.chat.friend_setting.FriendSettingContract;
import com.cytaro.cytaro_app.chat.friend_setting.FriendSettingInjector;
import com.cytaro.cytaro_app.chat.friend_setting.FriendSettingModuleProvideViewFactory;
import com.cytaro.cytaro_app.chat.friend_setting.FriendSettingPresenterImpl_Factory;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListContract;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListInjector;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListPresenterFactory;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.FriendSearchPresenterFactory;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchActivity;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchActivityInjector;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchContract;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultActivity;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultContract;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultInjector;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultPresenterFactory;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.result.MemberSearchResultTalkRegIdFactory;
import com.cytaro.cytaro_app.chat.manager.BannedListFragmentModule;
import com.cytaro.cytaro_app.chat.manager.FriendListFragmentModule;
import com.cytaro.cytaro_app.chat.manager.InvitedFragmentModule;
import com.cytaro.cytaro_app.chat.manager.InvitingFragmentModule;
import com.cytaro.cytaro_app.chat.manager.MemberManagerActivity;
import com.cytaro.cytaro_app.chat.manager.MemberManagerContract;
import com.cytaro.cytaro_app.chat.manager.MemberManagerInjector;
import com.cytaro.cytaro_app.chat.manager.MemberManagerPresenterFactory;
import com.cytaro.cytaro_app.chat.manager.friend.BannedListFragment;
import com.cytaro.cytaro_app.chat.manager.friend.BannedListFragmentFactory;
import com.cytaro.cytaro_app.chat.manager.friend.BaseFriendListInjector;
import com.cytaro.cytaro_app.chat.manager.friend.FriendListFragment;
import com.cytaro.cytaro_app.chat.manager.friend.FriendListFragmentFactory;
import com.cytaro.cytaro_app.chat.manager.friend.InvitedFragment;
import com.cytaro.cytaro_app.chat.manager.friend.InvitedFragmentFactory;
import com.cytaro.cytaro_app.chat.manager.friend.InvitingFragment;
import com.cytaro.cytaro_app.chat.manager.friend.InvitingFragmentFactory;
import com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.SqlTaskRunner;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.paytax.PaytaxContract;
import com.cytaro.cytaro_app.paytax.PaytaxMainActivity;
import com.cytaro.cytaro_app.paytax.PaytaxModule_ProvideFactory;
import com.cytaro.cytaro_app.paytax.PaytaxPresenterInjector;
import com.cytaro.cytaro_app.paytax.TaxPresenterFactory;
import com.cytaro.cytaro_app.paytax.scan.PaytaxScanActivity;
import com.cytaro.cytaro_app.paytax.scan.PaytaxScanActivityInjector;
import com.cytaro.cytaro_app.paytax.scan.PaytaxScanContract;
import com.cytaro.cytaro_app.paytax.scan.PaytaxScanPresenterFactory;
import com.cytaro.cytaro_app.paytax.scan.ScanRepositoryFactory;
import com.cytaro.cytaro_app.paytax.scan.ScanViewFactory;
import com.cytaro.cytaro_app.paytax.scan.TaxDataFactory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import javax.inject.Provider;

/**
 * Every builder and subcomponent below is an inner, non-static class tied to one AppComponent
 * instance, because they reach the shared providers through AppComponent.this.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * These app-level providers are shared by the subcomponents below: objectsProvider supplies
     * UserData, moduleProvider supplies PaymentApi, accountDao supplies a SqlTaskRunner and
     * cacheProvider2 supplies a PrefsStore. Several presenter factories receive these same
     * provider objects, so whatever scoping the providers have applies across all screens.
     */
    private Provider<UserData> objectsProvider;
    private Provider<PaymentApi> moduleProvider;
    private Provider<PaytaxCreditCardActivityModule.PaytaxCreditCardActivitySubcomponent.Builder> paytaxCreditCardBuilderProvider;
    private Provider<PaytaxInputTaxActivityModule.PaytaxInputTaxActivitySubcomponent.Builder> paytaxInputTaxBuilderProvider;
    private Provider<MemberManagerActivityModule.MemberManagerActivitySubcomponent.Builder> memberManagerBuilderProvider;
    private Provider<Application> applicationProvider;
    private Provider<SqlTaskRunner> accountDao;
    private Provider<OtpGenerator> otpGeneratorProvider;
    private Provider<Gson> gsonProvider;
    private Provider<PrefsStore> cacheProvider2;
    private Provider<CheckServerActivityModule.CheckServerActivitySubcomponent.Builder> checkServerBuilderProvider;
    private Provider<IntroduceActivityModule.IntroduceActivitySubcomponent.Builder> introduceBuilderProvider;
    private Provider<NLoginActivityModule.NLoginActivitySubcomponent.Builder> nLoginBuilderProvider;
    private Provider<BindMotpActivityModule.BindMotpActivitySubcomponent.Builder> bindMotpBuilderProvider;

    /**
     * Builder for the MPG web view screen. seedInstance must run before build, otherwise
     * checkBuilderRequirement throws IllegalStateException naming MPGWebViewActivity.
     */
    private final class MpgWebViewBuilder extends MPGWebViewActivityModule.MPGWebViewActivitySubcomponent.Builder {
        private MPGWebViewActivity activity;

        @Override
        public MPGWebViewActivityModule.MPGWebViewActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, MPGWebViewActivity.class);
            return new MpgWebViewSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MPGWebViewActivity activity) {
            // checkNotNull throws NullPointerException on a null activity, so a null never reaches
            // the field. build can therefore fail only when seedInstance was never called.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract as MpgWebViewBuilder, here for AboutMainActivity. build passes
     * the whole builder to AboutMainSubcomponentImpl, so the seeded activity is available to it.
     */
    private final class AboutMainBuilder extends AboutMainActivityModule.AboutMainActivitySubcomponent.Builder {
        private AboutMainActivity activity;

        @Override
        public AboutMainActivityModule.AboutMainActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, AboutMainActivity.class);
            return new AboutMainSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutMainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract, for AccountSecurityActivity. A missing seed makes build throw
     * IllegalStateException instead of creating AccountSecuritySubcomponentImpl.
     */
    private final class AccountSecurityBuilder
            extends AccountSecurityActivityModule.AccountSecurityActivitySubcomponent.Builder {
        private AccountSecurityActivity activity;

        @Override
        public AccountSecurityActivityModule.AccountSecurityActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, AccountSecurityActivity.class);
            return new AccountSecuritySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountSecurityActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract, for BankSettingActivity. The builder itself is handed to
     * BankSettingSubcomponentImpl.
     */
    private final class BankSettingBuilder extends BankSettingActivityModule.BankSettingActivitySubcomponent.Builder {
        private BankSettingActivity activity;

        @Override
        public BankSettingActivityModule.BankSettingActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, BankSettingActivity.class);
            return new BankSettingSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BankSettingActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for the member manager activity and the four list fragments it hosts. One
     * instance owns one memoized presenter, so the activity and every fragment injected through it
     * share that presenter. A second build of MemberManagerBuilder gets a separate presenter.
     */
    private final class MemberManagerComponent implements MemberManagerActivityModule.MemberManagerActivitySubcomponent {
        /**
         * Each of these providers returns a new fragment subcomponent builder on every get(). The
         * builders are inner classes of this component, so the fragment subcomponents they build
         * can reach its presenter provider and fragment injector.
         */
        private Provider<FriendListFragmentModule.FriendListFragmentSubcomponent.Builder> friendListFragmentBuilderProvider;
        private Provider<BannedListFragmentModule.BannedListFragmentSubcomponent.Builder> bannedListFragmentBuilderProvider;
        private Provider<InvitedFragmentModule.InvitedFragmentSubcomponent.Builder> invitedFragmentBuilderProvider;
        private Provider<InvitingFragmentModule.InvitingFragmentSubcomponent.Builder> invitingFragmentBuilderProvider;
        /**
         * Presenter factory over the app-level providers. chatManagerInjectorProvider wraps it, so
         * the presenter is created on the first get() and the same instance is returned
         * afterwards.
         */
        private MemberManagerPresenterFactory chatManagerHelper;
        private Provider<MemberManagerContract.Presenter> chatManagerInjectorProvider;

        private MemberManagerComponent(MemberManagerBuilder builder) {
            initialize(builder);
        }

        /**
         * The builder argument is not read here. This subcomponent needs nothing from the seeded
         * activity, only app-level providers.
         */
        private void initialize(MemberManagerBuilder builder) {
            friendListFragmentBuilderProvider =
                    new Provider<FriendListFragmentModule.FriendListFragmentSubcomponent.Builder>() {
                        @Override
                        public FriendListFragmentModule.FriendListFragmentSubcomponent.Builder get() {
                            return new FriendListFragmentBuilder();
                        }
                    };
            bannedListFragmentBuilderProvider =
                    new Provider<BannedListFragmentModule.BannedListFragmentSubcomponent.Builder>() {
                        @Override
                        public BannedListFragmentModule.BannedListFragmentSubcomponent.Builder get() {
                            return new MemberManagerComponent.BannedListFragmentBuilder();
                        }
                    };
            invitedFragmentBuilderProvider =
                    new Provider<InvitedFragmentModule.InvitedFragmentSubcomponent.Builder>() {
                        @Override
                        public InvitedFragmentModule.InvitedFragmentSubcomponent.Builder get() {
                            return new InvitedFragmentBuilder();
                        }
                    };
            invitingFragmentBuilderProvider =
                    new Provider<InvitingFragmentModule.InvitingFragmentSubcomponent.Builder>() {
                        @Override
                        public InvitingFragmentModule.InvitingFragmentSubcomponent.Builder get() {
                            return new InvitingFragmentBuilder();
                        }
                    };
            // The AppComponent.this fields are read at this moment, so they need to be populated
            // before build is called on MemberManagerBuilder. The arguments follow the factory's
            // parameter order: PrefsStore, SqlTaskRunner, PaymentApi, UserData.
            chatManagerHelper = MemberManagerPresenterFactory.create(AppComponent.this.cacheProvider2,
                    AppComponent.this.accountDao, AppComponent.this.moduleProvider, AppComponent.this.objectsProvider);
            // DoubleCheck memoizes the first get() result using double-checked locking. The raw
            // cast retypes the implementation factory as a Provider of the contract Presenter
            // interface.
            chatManagerInjectorProvider = DoubleCheck.provider((Provider) chatManagerHelper);
        }

        /**
         * Builds a new DispatchingAndroidInjector for androidx fragments on each call. It takes
         * the class-keyed factory map plus an empty map for string-keyed factories, so callers get
         * distinct injector objects over the same map.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    providerMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Fills the activity's fields in a fixed sequence: the four fragments first, then the
         * shared presenter, then the two fragment injectors. Each fragment is created by its
         * factory and passed through the matching inject helper before being stored.
         */
        private MemberManagerActivity injectMemberManager(MemberManagerActivity activity) {
            MemberManagerInjector.injectFriendListFragment(activity, friendListFragment());
            MemberManagerInjector.injectBannedListFragment(activity, bannedListFragment());
            MemberManagerInjector.injectInvitedFragment(activity, invitedFragment());
            MemberManagerInjector.injectInvitingFragment(activity, invitingFragment());
            // This is the same instance the fragment subcomponents hand to their fragments,
            // because chatManagerInjectorProvider is memoized per component.
            MemberManagerInjector.injectPresenter(activity, chatManagerInjectorProvider.get());
            // Two injectors are set: one for androidx fragments and one for framework
            // android.app.Fragment. Both are built over the same factory map.
            MemberManagerInjector.injectSupportFragmentInjector(activity, fragmentInjector());
            MemberManagerInjector.injectFrameworkFragmentInjector(activity, frameworkFragmentInjector());
            return activity;
        }

        /**
         * Creates a new FriendListFragment on every call. The activity receives it directly rather
         * than through FriendListFragmentBuilder.
         */
        private FriendListFragment friendListFragment() {
            return injectFriendFragment(FriendListFragmentFactory.create());
        }

        /**
         * New BannedListFragment per call, passed through its inject helper before being returned.
         */
        private BannedListFragment bannedListFragment() {
            return injectBannedFragment(BannedListFragmentFactory.create());
        }

        /**
         * New InvitedFragment per call, passed through its inject helper before being returned.
         */
        private InvitedFragment invitedFragment() {
            return injectInvitedFragment(InvitedFragmentFactory.create());
        }

        /**
         * New InvitingFragment per call, passed through its inject helper before being returned.
         */
        private InvitingFragment invitingFragment() {
            return injectInvitingFragment(InvitingFragmentFactory.create());
        }

        /**
         * Framework-fragment counterpart of fragmentInjector. It differs only in the type
         * parameter, the android.app.Fragment imported above, and it returns a distinct injector
         * on every call.
         */
        private DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    providerMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * The activity passed here is filled in place. The seeded activity in MemberManagerBuilder
         * is not consulted.
         */
        @Override
        public void inject(MemberManagerActivity activity) {
            injectMemberManager(activity);
        }

        /**
         * Fragment subcomponent for InvitingFragment. It keeps no state of its own and reads the
         * enclosing component's injector and presenter on each inject.
         */
        private final class InvitingFragmentSubcomponentImpl
                implements InvitingFragmentModule.InvitingFragmentSubcomponent {
            private InvitingFragmentSubcomponentImpl(InvitingFragmentBuilder builder) {}

            private InvitingFragment injectMembers(InvitingFragment fragment) {
                // Each fragment gets a fresh child injector, but the presenter comes from the
                // memoized provider, so every fragment in this component shares it with the
                // activity.
                BaseFriendListInjector.setChildFragmentInjector(fragment, MemberManagerComponent.this.fragmentInjector());
                BaseFriendListInjector.setPresenter(fragment,
                        MemberManagerComponent.this.chatManagerInjectorProvider.get());
                return fragment;
            }

            @Override
            public void inject(InvitingFragment fragment) {
                injectMembers(fragment);
            }
        }

        /**
         * Seed-then-build builder for the inviting fragment. build throws IllegalStateException if
         * seedInstance was not called, even though the subcomponent injects whatever fragment is
         * later passed to inject.
         */
        private final class InvitingFragmentBuilder extends InvitingFragmentModule.InvitingFragmentSubcomponent.Builder {
            private InvitingFragment fragment;

            @Override
            public InvitingFragmentModule.InvitingFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, InvitingFragment.class);
                return new InvitingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(InvitingFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Performs the same injection as InvitingFragmentSubcomponentImpl, for InvitedFragment:
         * first the child injector, then the shared presenter through BaseFriendListInjector.
         */
        private final class InvitedFragmentSubcomponentImpl
                implements InvitedFragmentModule.InvitedFragmentSubcomponent {
            private InvitedFragmentSubcomponentImpl(InvitedFragmentBuilder builder) {}

            private InvitedFragment injectMembers(InvitedFragment fragment) {
                BaseFriendListInjector.setChildFragmentInjector(fragment, MemberManagerComponent.this.fragmentInjector());
                BaseFriendListInjector.setPresenter(fragment,
                        MemberManagerComponent.this.chatManagerInjectorProvider.get());
                return fragment;
            }

            @Override
            public void inject(InvitedFragment fragment) {
                injectMembers(fragment);
            }
        }

        /**
         * Seed-then-build builder for InvitedFragment. A null fragment is rejected at
         * seedInstance, and a missing one is rejected at build.
         */
        private final class InvitedFragmentBuilder extends InvitedFragmentModule.InvitedFragmentSubcomponent.Builder {
            private InvitedFragment fragment;

            @Override
            public InvitedFragmentModule.InvitedFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, InvitedFragment.class);
                return new InvitedFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(InvitedFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Banned-list counterpart of the inviting and invited subcomponents. It receives the same
         * child-injector and shared-presenter pair.
         */
        private final class BannedListFragmentSubcomponentImpl
                implements BannedListFragmentModule.BannedListFragmentSubcomponent {
            private BannedListFragmentSubcomponentImpl(MemberManagerComponent.BannedListFragmentBuilder builder) {}

            private BannedListFragment injectMembers(BannedListFragment fragment) {
                BaseFriendListInjector.setChildFragmentInjector(fragment, MemberManagerComponent.this.fragmentInjector());
                BaseFriendListInjector.setPresenter(fragment,
                        MemberManagerComponent.this.chatManagerInjectorProvider.get());
                return fragment;
            }

            @Override
            public void inject(BannedListFragment fragment) {
                injectMembers(fragment);
            }
        }

        /**
         * Seed-then-build builder for BannedListFragment, with the same null and missing-seed
         * checks as the other fragment builders.
         */
        private final class BannedListFragmentBuilder
                extends BannedListFragmentModule.BannedListFragmentSubcomponent.Builder {
            private BannedListFragment fragment;

            @Override
            public BannedListFragmentModule.BannedListFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, BannedListFragment.class);
                return new BannedListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BannedListFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Friend-list fragment subcomponent. It applies the same two BaseFriendListInjector
         * setters in the same order as its three siblings.
         */
        private final class FriendListFragmentSubcomponentImpl
                implements FriendListFragmentModule.FriendListFragmentSubcomponent {
            private FriendListFragmentSubcomponentImpl(FriendListFragmentBuilder builder) {}

            private FriendListFragment injectMembers(FriendListFragment fragment) {
                BaseFriendListInjector.setChildFragmentInjector(fragment, MemberManagerComponent.this.fragmentInjector());
                BaseFriendListInjector.setPresenter(fragment,
                        MemberManagerComponent.this.chatManagerInjectorProvider.get());
                return fragment;
            }

            @Override
            public void inject(FriendListFragment fragment) {
                injectMembers(fragment);
            }
        }

        /**
         * Seed-then-build builder for FriendListFragment. It is returned by
         * friendListFragmentBuilderProvider each time that provider is asked.
         */
        private final class FriendListFragmentBuilder
                extends FriendListFragmentModule.FriendListFragmentSubcomponent.Builder {
            private FriendListFragment fragment;

            @Override
            public FriendListFragmentModule.FriendListFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, FriendListFragment.class);
                return new FriendListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FriendListFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Entry point for the member manager subcomponent. seedInstance stores the activity and
     * rejects null, and build fails with IllegalStateException until that has happened. Each build
     * yields a new MemberManagerComponent with its own presenter.
     */
    private final class MemberManagerBuilder extends MemberManagerActivityModule.MemberManagerActivitySubcomponent.Builder {
        private MemberManagerActivity activity;

        @Override
        public MemberManagerActivityModule.MemberManagerActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, MemberManagerActivity.class);
            return new MemberManagerComponent(this);
        }

        @Override
        public void seedInstance(MemberManagerActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for FriendSettingActivity. Its presenter depends on the seeded activity itself,
     * through a view provider derived from it.
     */
    private final class FriendSettingSubcomponentImpl
            implements FriendSettingActivityModule.FriendSettingActivitySubcomponent {
        private Provider<FriendSettingActivity> setActivityProvider;
        private FriendSettingModuleProvideViewFactory friendSettingModuleProvideViewProvider;
        private FriendSettingPresenterImpl_Factory friendSettingPresenterImplProvider;
        private Provider<FriendSettingContract.Presenter> friendSettingPresenterImplProvider2;

        private FriendSettingSubcomponentImpl(FriendSettingSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(FriendSettingSubcomponentBuilder builder) {
            // InstanceFactory wraps the seeded activity as a Provider that returns that instance.
            // It must come first because the view factory on the next line is built over it.
            setActivityProvider = InstanceFactory.create(builder.activity);
            friendSettingModuleProvideViewProvider = FriendSettingModuleProvideViewFactory.create(setActivityProvider);
            // Order matters here: the presenter factory needs the view factory created above plus
            // UserData from the outer component. Moving this line above the view factory
            // assignment would pass null.
            friendSettingPresenterImplProvider = FriendSettingPresenterImpl_Factory.create(AppComponent.this.objectsProvider,
                    friendSettingModuleProvideViewProvider);
            // Memoized, so repeated get() calls on this subcomponent return the same presenter.
            friendSettingPresenterImplProvider2 = DoubleCheck.provider((Provider) friendSettingPresenterImplProvider);
        }

        /**
         * Only the presenter is injected. The activity instance given here may differ from the
         * seeded one that feeds the view provider.
         */
        private FriendSettingActivity injectFriendSetting(FriendSettingActivity activity) {
            FriendSettingInjector.injectPresenter(activity, friendSettingPresenterImplProvider2.get());
            return activity;
        }

        @Override
        public void inject(FriendSettingActivity activity) {
            injectFriendSetting(activity);
        }
    }

    private final class FriendSettingSubcomponentBuilder
            extends FriendSettingActivityModule.FriendSettingActivitySubcomponent.Builder {
        private FriendSettingActivity activity;

        @Override
        public FriendSettingActivityModule.FriendSettingActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, FriendSettingActivity.class);
            return new FriendSettingSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendSettingActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for MemberSearchActivity. Like MemberManagerComponent, it ignores the seeded
     * activity and builds its presenter only from the UserData, PaymentApi and SqlTaskRunner
     * providers.
     */
    private final class MemberSearchSubcomponentImpl
            implements MemberSearchActivityModule.MemberSearchActivitySubcomponent {
        private FriendSearchPresenterFactory friendSearchPresenterImplProvider;
        private Provider<MemberSearchContract.MemberSearchPresenter> memberSearchPresenterProvider;

        private MemberSearchSubcomponentImpl(MemberSearchBuilder builder) {
            initialize(builder);
        }

        private void initialize(MemberSearchBuilder builder) {
            // The argument order is UserData, PaymentApi, SqlTaskRunner, which differs from the
            // member manager factory's order. Check each factory's create signature when adding a
            // dependency.
            friendSearchPresenterImplProvider = FriendSearchPresenterFactory.create(AppComponent.this.objectsProvider,
                    AppComponent.this.moduleProvider, AppComponent.this.accountDao);
            // One presenter per subcomponent instance: the first get() creates it and later calls
            // reuse it.
            memberSearchPresenterProvider = DoubleCheck.provider((Provider) friendSearchPresenterImplProvider);
        }

        private MemberSearchActivity injectMemberSearch(MemberSearchActivity activity) {
            MemberSearchActivityInjector.injectPresenter(activity, memberSearchPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(MemberSearchActivity activity) {
            injectMemberSearch(activity);
        }
    }

    /**
     * Seed-then-build builder for MemberSearchActivity. A missing seed makes build throw
     * IllegalStateException.
     */
    private final class MemberSearchBuilder extends MemberSearchActivityModule.MemberSearchActivitySubcomponent.Builder {
        private MemberSearchActivity activity;

        @Override
        public MemberSearchActivityModule.MemberSearchActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, MemberSearchActivity.class);
            return new MemberSearchSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MemberSearchActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for MemberSearchResultActivity. The seeded activity feeds a talk-reg-id
     * factory, whose output joins three app-level providers as presenter inputs.
     */
    private final class MemberSearchResultSubcomponentImpl
            implements MemberSearchResultActivityModule.MemberSearchResultActivitySubcomponent {
        private Provider<MemberSearchResultActivity> activityProvider;
        private MemberSearchResultTalkRegIdFactory memberSearchResultTalkRegIdProvider;
        private MemberSearchResultPresenterFactory memberSearchResultPresenterProvider;
        private Provider<MemberSearchResultContract.Presenter> memberSearchResultPresenterProvider2;

        private MemberSearchResultSubcomponentImpl(MemberSearchResultSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(MemberSearchResultSubcomponentBuilder builder) {
            // The activity provider must exist before the talk-reg-id factory, which must exist
            // before the presenter factory. Each line uses the field assigned just above it.
            activityProvider = InstanceFactory.create(builder.activity);
            memberSearchResultTalkRegIdProvider = MemberSearchResultTalkRegIdFactory.create(activityProvider);
            // Arguments in factory order: UserData, SqlTaskRunner, PaymentApi, then the value
            // derived from the activity.
            memberSearchResultPresenterProvider = MemberSearchResultPresenterFactory.create(AppComponent.this.objectsProvider,
                    AppComponent.this.accountDao, AppComponent.this.moduleProvider,
                    memberSearchResultTalkRegIdProvider);
            // Memoizing wrapper, so the activity receives one presenter per subcomponent.
            memberSearchResultPresenterProvider2 = DoubleCheck.provider((Provider) memberSearchResultPresenterProvider);
        }

        private MemberSearchResultActivity injectMemberSearchResult(MemberSearchResultActivity activity) {
            MemberSearchResultInjector.injectPresenter(activity, memberSearchResultPresenterProvider2.get());
            return activity;
        }

        @Override
        public void inject(MemberSearchResultActivity activity) {
            injectMemberSearchResult(activity);
        }
    }

    /**
     * Seed-then-build builder. The activity it stores is the one read by initialize in
     * MemberSearchResultSubcomponentImpl.
     */
    private final class MemberSearchResultSubcomponentBuilder
            extends MemberSearchResultActivityModule.MemberSearchResultActivitySubcomponent.Builder {
        private MemberSearchResultActivity activity;

        @Override
        public MemberSearchResultActivityModule.MemberSearchResultActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, MemberSearchResultActivity.class);
            return new MemberSearchResultSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MemberSearchResultActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for FriendListActivity. It does not use the seeded activity, and its presenter
     * needs only UserData and the SqlTaskRunner.
     */
    private final class FriendListSubcomponentImpl implements FriendListActivityModule.FriendListActivitySubcomponent {
        private FriendListPresenterFactory friendListPresenterFactory;
        private Provider<FriendListContract.Presenter> friendListPresenterProvider;

        private FriendListSubcomponentImpl(FriendListBuilder builder) {
            initialize(builder);
        }

        private void initialize(FriendListBuilder builder) {
            friendListPresenterFactory = FriendListPresenterFactory.create(AppComponent.this.objectsProvider,
                    AppComponent.this.accountDao);
            // Memoized, so inject always stores the presenter instance created on the first get().
            friendListPresenterProvider = DoubleCheck.provider((Provider) friendListPresenterFactory);
        }

        private FriendListActivity injectFriendList(FriendListActivity activity) {
            FriendListInjector.injectPresenter(activity, friendListPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(FriendListActivity activity) {
            injectFriendList(activity);
        }
    }

    /**
     * Seed-then-build builder for FriendListActivity. A null activity fails at seedInstance, and a
     * missing one fails at build.
     */
    private final class FriendListBuilder extends FriendListActivityModule.FriendListActivitySubcomponent.Builder {
        private FriendListActivity activity;

        @Override
        public FriendListActivityModule.FriendListActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, FriendListActivity.class);
            return new FriendListSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendListActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for PaytaxScanActivity. Both the view and the repository providers are derived
     * from the same seeded activity provider.
     */
    private final class PaytaxScanSubcomponentImpl implements PaytaxScanActivityModule.PaytaxScanActivitySubcomponent {
        private Provider<PaytaxScanActivity> activityProvider;
        private ScanViewFactory scanViewProvider;
        private ScanRepositoryFactory scanRepositoryProvider;
        private PaytaxScanPresenterFactory paytaxScanPresenterFactory;
        private Provider<PaytaxScanContract.Presenter> paytaxScanPresenterProvider;

        private PaytaxScanSubcomponentImpl(PaytaxScanBuilder builder) {
            initialize(builder);
        }

        private void initialize(PaytaxScanBuilder builder) {
            // Must come before the next two lines, since both factories are created over this
            // provider.
            activityProvider = InstanceFactory.create(builder.activity);
            scanViewProvider = ScanViewFactory.create(activityProvider);
            scanRepositoryProvider = ScanRepositoryFactory.create(activityProvider);
            // Presenter inputs in factory order: UserData, the scan view, TaxDataFactory's output
            // and the scan repository. TaxDataFactory.create() is passed inline because it needs
            // neither the activity nor any app-level provider.
            paytaxScanPresenterFactory = PaytaxScanPresenterFactory.create(AppComponent.this.objectsProvider,
                    scanViewProvider, TaxDataFactory.create(), scanRepositoryProvider);
            // Wraps the presenter factory so this subcomponent hands out a single presenter.
            paytaxScanPresenterProvider = DoubleCheck.provider((Provider) paytaxScanPresenterFactory);
        }

        private PaytaxScanActivity injectPaytaxScan(PaytaxScanActivity activity) {
            PaytaxScanActivityInjector.injectPresenter(activity, paytaxScanPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(PaytaxScanActivity activity) {
            injectPaytaxScan(activity);
        }
    }

    /**
     * Seed-then-build builder for PaytaxScanActivity. initialize in PaytaxScanSubcomponentImpl
     * reads its activity field.
     */
    private final class PaytaxScanBuilder extends PaytaxScanActivityModule.PaytaxScanActivitySubcomponent.Builder {
        private PaytaxScanActivity activity;

        @Override
        public PaytaxScanActivityModule.PaytaxScanActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, PaytaxScanActivity.class);
            return new PaytaxScanSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PaytaxScanActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for PaytaxMainActivity. PaytaxModule_ProvideFactory turns the activity seeded
     * through PaytaxMainBuilder into a presenter dependency, alongside PaymentApi, UserData and
     * the SQL task runner.
     */
    private final class PaytaxMainSubcomponentImpl implements PaytaxMainActivityModule.PaytaxMainActivitySubcomponent {
        private Provider<PaytaxMainActivity> activityPaytaxMainProvider;
        private PaytaxModule_ProvideFactory paytaxProvideProvider;
        private TaxPresenterFactory taxPresenterProvider;
        private Provider<PaytaxContract.Presenter> paytaxPresenterProvider;

        private PaytaxMainSubcomponentImpl(PaytaxMainBuilder builder) {
            initialize(builder);
        }

        private void initialize(PaytaxMainBuilder builder) {
            // The activity provider is created first because PaytaxModule_ProvideFactory on the
            // next line is built over it.
            activityPaytaxMainProvider = InstanceFactory.create(builder.activity);
            paytaxProvideProvider = PaytaxModule_ProvideFactory.create(activityPaytaxMainProvider);
            // The argument order here is PaymentApi, UserData, the activity-derived value, then
            // SqlTaskRunner. The outer fields are read now, so they must already be set.
            taxPresenterProvider = TaxPresenterFactory.create(AppComponent.this.moduleProvider,
                    AppComponent.this.objectsProvider, paytaxProvideProvider, AppComponent.this.accountDao);
            paytaxPresenterProvider = DoubleCheck.provider((Provider) taxPresenterProvider);
        }

        /**
         * Only the presenter is injected. Because the provider is memoized, injecting twice
         * through the same subcomponent stores the same presenter.
         */
        private PaytaxMainActivity injectPaytaxMain(PaytaxMainActivity activity) {
            PaytaxPresenterInjector.injectPresenter(activity, paytaxPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(PaytaxMainActivity activity) {
            injectPaytaxMain(activity);
        }
    }
}
