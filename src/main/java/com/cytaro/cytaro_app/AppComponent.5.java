/*
 * Builds the objects that fill screens with their presenters, and does the same for the two bank
 * settings fragments. Each screen has a builder. It takes the screen instance through
 * seedInstance, and build then checks that a seed was given and returns a subcomponent; calling
 * inject on that subcomponent writes the dependencies into the screen. Presenter providers are set
 * up in an initialize step from the app-wide userDataProvider and repositoryProvider, then wrapped
 * in Dagger's DoubleCheck so that one subcomponent always hands out the same presenter. The
 * fragment subcomponents are inner classes of the bank settings subcomponent and read its
 * providers directly.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import com.cytaro.module.Repository;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitContract;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterFactory;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterInjector;
import com.cytaro.cytaro_app.member_center.MemberInfoActivity;
import com.cytaro.cytaro_app.member_center.MemberInfoContract;
import com.cytaro.cytaro_app.member_center.MemberInfoModule_ProvideViewFactory;
import com.cytaro.cytaro_app.member_center.MemberInfoPresenterInjector;
import com.cytaro.cytaro_app.member_center.MemberInfoPresenter_Factory;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankListFragmentModule;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSetFragmentModule;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.fragments.list.BankListFragment;
import com.cytaro.cytaro_app.member_center.settings.bank.fragments.list.BankListFragmentInjector;
import com.cytaro.cytaro_app.member_center.settings.bank.fragments.set.BankSetFragment;
import com.cytaro.cytaro_app.member_center.settings.bank.fragments.set.BankSetFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dependency graph holding the subcomponent builders and implementations
 * that inject the activities and their fragments.
 */
public final class AppComponent implements AppComponent2 {
    /**
     * Shared with the subcomponents through AppComponent.this. Both the account limit and the
     * member info presenter factories receive this same provider, so whatever user data it yields
     * reaches both presenters.
     */
    private Provider<UserData> userDataProvider;
    private Provider<Repository> repositoryProvider;
    private Provider<ActivityContributorModule.Subcomponent.Builder> activityContributorBuilderProvider;
    private Provider<Application> applicationProvider;
    private Provider<String> stringProvider;
    private Provider<EntryContributorModule.Subcomponent.Builder> entryContributorBuilderProvider;
    private Provider<AppContributorModule.Subcomponent.Builder> appContributorBuilderProvider;

    /**
     * Like every builder here, seedInstance must be called before build. The builder keeps the
     * last seeded activity and passes itself to the subcomponent constructor.
     */
    private final class AboutMainActivitySubcomponentBuilder extends AboutMainModule.AboutMainSubcomponent.Builder {
        private AboutMainActivity seedInstance;

        @Override
        public AboutMainModule.AboutMainSubcomponent build() {
            // Throws IllegalStateException when seedInstance was never called, so a build without
            // a seed fails here rather than producing a subcomponent with no activity.
            Preconditions.checkBuilderRequirement(seedInstance, AboutMainActivity.class);
            return new AboutMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutMainActivity activity) {
            // A null activity is rejected at once with a NullPointerException, which keeps the
            // seed non-null for the check in build.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    private final class BindBankAccActivitySubcomponentBuilder extends BindBankAccActivityModule.Subcomponent.Builder {
        private BindBankAccActivity seedInstance;

        @Override
        public BindBankAccActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, BindBankAccActivity.class);
            return new BindBankAccActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BindBankAccActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Holds one presenter per subcomponent instance: every inject call on the same instance passes
     * the same presenter, while a new build yields a new subcomponent with its own presenter.
     */
    private final class AccountLimitActivitySubcomponentImpl implements AccountLimitModule.AccountLimitSubcomponent {
        private AccountLimitPresenterFactory accountLimitPresenterFactory;
        private Provider<AccountLimitContract.Presenter> presenterProvider;

        private AccountLimitActivitySubcomponentImpl(AccountLimitActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(AccountLimitActivitySubcomponentBuilder builder) {
            // The factory receives the component's Provider objects rather than values taken from
            // them, so it decides when user data and the repository are fetched.
            accountLimitPresenterFactory = AccountLimitPresenterFactory.create(AppComponent.this.userDataProvider, AppComponent.this.repositoryProvider);
            // DoubleCheck keeps the first presenter the factory returns and gives it back on every
            // later get; without it, each get would ask the factory again.
            presenterProvider = DoubleCheck.provider(accountLimitPresenterFactory);
        }

        private AccountLimitActivity injectAccountLimitActivity(AccountLimitActivity activity) {
            // The presenter is fetched at inject time, so the first inject call creates it and
            // later calls reuse it.
            AccountLimitPresenterInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(AccountLimitActivity activity) {
            injectAccountLimitActivity(activity);
        }
    }

    /**
     * Its seeded activity is only checked for presence. The account limit presenter factory draws
     * on user data and the repository alone.
     */
    private final class AccountLimitActivitySubcomponentBuilder extends AccountLimitModule.AccountLimitSubcomponent.Builder {
        private AccountLimitActivity seedInstance;

        @Override
        public AccountLimitModule.AccountLimitSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AccountLimitActivity.class);
            return new AccountLimitActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountLimitActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Follows the same seed-then-build order, and build returns the subcomponent for the expenses
     * record detail screen.
     */
    private final class ExpensesRecordDetailActivitySubcomponentBuilder extends ExpensesRecordDetailActivityModule.Subcomponent.Builder {
        private ExpensesRecordDetailActivity seedInstance;

        @Override
        public ExpensesRecordDetailActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ExpensesRecordDetailActivity.class);
            return new ExpensesRecordDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ExpensesRecordDetailActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Encloses the two fragment subcomponents so that they can reach this activity-level
     * subcomponent's presenterProvider and its dispatching injector for fragments.
     */
    private final class BankSettingActivitySubcomponentImpl implements BankSettingActivityModule.Subcomponent {
        private Provider<BankSetFragmentModule.BankSetFragmentSubcomponent.Builder> bankSetFragmentSubcomponentBuilderProvider;
        /**
         * Read by both fragment subcomponents, so the bank list fragment and the bank set fragment
         * each receive what this single provider yields.
         */
        private Provider<BankSettingContract.Presenter> presenterProvider;

        private BankSettingActivitySubcomponentImpl(BankSettingActivitySubcomponentBuilder builder) {}

        /**
         * Has no state of its own. Everything it injects comes from the enclosing activity
         * subcomponent.
         */
        private final class BankListFragmentSubcomponentImpl implements BankListFragmentModule.BankListFragmentSubcomponent {
            private BankListFragmentSubcomponentImpl(BankListFragmentSubcomponentBuilder builder) {}

            private BankListFragment injectBankListFragment(BankListFragment fragment) {
                // Each inject call sets two things: first the fragment injector taken from the
                // enclosing subcomponent, then the presenter.
                BankListFragmentInjector.injectFragmentInjector(fragment, BankSettingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                BankListFragmentInjector.injectPresenter(fragment,
                        BankSettingActivitySubcomponentImpl.this.presenterProvider.get());
                return fragment;
            }

            @Override
            public void inject(BankListFragment fragment) {
                injectBankListFragment(fragment);
            }
        }

        /**
         * Built per fragment instance, and build fails with IllegalStateException if seedInstance
         * was skipped.
         */
        private final class BankListFragmentSubcomponentBuilder extends BankListFragmentModule.BankListFragmentSubcomponent.Builder {
            private BankListFragment seedInstance;

            @Override
            public BankListFragmentModule.BankListFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BankListFragment.class);
                return new BankListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BankListFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Mirrors the bank list subcomponent, doing the same two injections from the same
         * enclosing injector and presenter provider.
         */
        private final class BankSetFragmentSubcomponentImpl implements BankSetFragmentModule.BankSetFragmentSubcomponent {
            private BankSetFragmentSubcomponentImpl(BankSetFragmentSubcomponentBuilder builder) {}

            private BankSetFragment injectBankSetFragment(BankSetFragment fragment) {
                // Takes the dispatching injector from the activity-level subcomponent, the same
                // source the bank list fragment uses.
                BankSetFragmentInjector.injectFragmentInjector(fragment, BankSettingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                BankSetFragmentInjector.injectPresenter(fragment,
                        BankSettingActivitySubcomponentImpl.this.presenterProvider.get());
                return fragment;
            }

            @Override
            public void inject(BankSetFragment fragment) {
                injectBankSetFragment(fragment);
            }
        }

        /**
         * Its seed must be set before build, just as for the bank list builder, or build throws.
         */
        private final class BankSetFragmentSubcomponentBuilder extends BankSetFragmentModule.BankSetFragmentSubcomponent.Builder {
            private BankSetFragment seedInstance;

            @Override
            public BankSetFragmentModule.BankSetFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BankSetFragment.class);
                return new BankSetFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BankSetFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Its build creates the activity-level subcomponent that holds the builders and
     * implementations for both fragments.
     */
    private final class BankSettingActivitySubcomponentBuilder extends BankSettingActivityModule.Subcomponent.Builder {
        private BankSettingActivity seedInstance;

        @Override
        public BankSettingActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, BankSettingActivity.class);
            return new BankSettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BankSettingActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Unlike the account limit subcomponent, this one feeds the seeded activity itself into the
     * presenter chain, so the presenter is built around the exact activity passed to seedInstance.
     */
    private final class MemberInfoActivitySubcomponentImpl implements MemberInfoActivity3Module.MemberInfoActivitySubcomponent {
        private Provider<MemberInfoActivity> memberInfoActivityProvider;
        private MemberInfoModule_ProvideViewFactory provideViewFactory;
        private MemberInfoPresenter_Factory memberInfoPresenterFactory;
        private Provider<MemberInfoContract.Presenter> presenterProvider;

        private MemberInfoActivitySubcomponentImpl(MemberInfoActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(MemberInfoActivitySubcomponentBuilder builder) {
            // Wraps the seeded activity as a provider. build has already ensured that it is
            // non-null, which InstanceFactory requires.
            memberInfoActivityProvider = InstanceFactory.create(builder.seedInstance);
            // The view factory takes the activity provider, so the view handed to the presenter
            // comes from the seeded activity.
            provideViewFactory = MemberInfoModule_ProvideViewFactory.create(memberInfoActivityProvider);
            // Combines app-wide user data with that view. The order of these steps matters,
            // because each factory takes the one created on the line before it.
            memberInfoPresenterFactory = MemberInfoPresenter_Factory.create(AppComponent.this.userDataProvider, provideViewFactory);
            // Cached per subcomponent, so repeated inject calls give the activity the same
            // presenter.
            presenterProvider = DoubleCheck.provider(memberInfoPresenterFactory);
        }

        private MemberInfoActivity injectMemberInfoActivity(MemberInfoActivity activity) {
            // The first call creates the presenter through the chain of activity provider, view
            // factory and presenter factory set up in initialize.
            MemberInfoPresenterInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(MemberInfoActivity activity) {
            injectMemberInfoActivity(activity);
        }
    }

    /**
     * Its seed is both checked in build and read by initialize through builder.seedInstance, which
     * is why build must follow seedInstance.
     */
    private final class MemberInfoActivitySubcomponentBuilder extends MemberInfoActivity3Module.MemberInfoActivitySubcomponent.Builder {
        private MemberInfoActivity seedInstance;

        @Override
        public MemberInfoActivity3Module.MemberInfoActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MemberInfoActivity.class);
            return new MemberInfoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MemberInfoActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }
}
