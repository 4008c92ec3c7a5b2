/*
 * Connects several account, chat, deposit and member-center screens to their presenters through
 * pairs of builders and subcomponents. A builder receives the screen in seedInstance, and build
 * checks that it was seeded before passing the builder itself to a subcomponent constructor, which
 * reads the stored screen. Each subcomponent wraps the screen in a provider and feeds it to small
 * per-screen factories. It combines those with the outer class's shared providers into a presenter
 * factory and caches the result with DoubleCheck. Calling inject then writes that cached presenter
 * into the activity, and the trade record component does the same for three kinds of record
 * fragment.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitContract;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterFactory;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterInjector;
import com.cytaro.cytaro_app.account.new_detail.AccountTypeFactory;
import com.cytaro.cytaro_app.account.new_detail.TradeContractFactory;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailContract;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailFactory;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailInjector;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailPresenterFactory;
import com.cytaro.cytaro_app.account.new_detail.TradeRecordFactory;
import com.cytaro.cytaro_app.account.new_record.TradeRecordActivity;
import com.cytaro.cytaro_app.account.new_record.TradeRecordContract;
import com.cytaro.cytaro_app.account.new_record.TradeRecordModule_ProvideViewFactory;
import com.cytaro.cytaro_app.account.new_record.TradeRecordPresenter_Factory;
import com.cytaro.cytaro_app.account.new_record.fragments.FragmentInjection;
import com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragment;
import com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragmentBuilder;
import com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragmentContracts;
import com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragmentInjector;
import com.cytaro.cytaro_app.account.new_record.fragments.all.RecordPresenterFactory;
import com.cytaro.cytaro_app.account.other.TradeOtherActivity;
import com.cytaro.cytaro_app.account.other.TradeOtherContract;
import com.cytaro.cytaro_app.account.other.TradeOtherPresenterInjector;
import com.cytaro.cytaro_app.account.refund.RefundContract;
import com.cytaro.cytaro_app.account.refund.RefundMainActivity;
import com.cytaro.cytaro_app.account.refund.RefundModule_ProvideCodeGeneratorFactory;
import com.cytaro.cytaro_app.account.refund.RefundModule_ProvideTradeNoFactory;
import com.cytaro.cytaro_app.account.refund.RefundModule_ProvideViewFactory;
import com.cytaro.cytaro_app.account.refund.RefundPresenterFactory;
import com.cytaro.cytaro_app.account.refund.RefundPresenterInjector;
import com.cytaro.cytaro_app.chat.manager.MemberManagerActivity;
import com.cytaro.cytaro_app.chat.official_message.OfficialMessageActivity;
import com.cytaro.cytaro_app.data.local.CacheStore;
import com.cytaro.cytaro_app.data.remote.ApiService;
import com.cytaro.cytaro_app.deposit.NewDepositMainActivity;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Part of the AppComponent class: it holds the builders and injectors that wire several
// activities and one fragment group to the shared providers.
public final class AppComponent implements AppComponent2 {

    /**
     * Providers shared by the subcomponents below. Each subcomponent reads these fields while it
     * is being constructed, so they must already be assigned by then. A later reassignment does
     * not reach subcomponents built earlier, because their factories keep the provider references
     * they were given.
     */
    private Provider<UserData> objectsProvider;
    private Provider<PaymentApi> moduleProvider;
    private Provider<Application> applicationProvider;
    private Provider<ApiService> apiServiceProvider;
    /**
     * Passed only to the trade detail presenter factory, as its first argument.
     */
    private Provider<Integer> integerProvider;
    private Provider<CacheStore> cacheProvider2;
    private Provider<InjectorBindingModule.Subcomponent.Builder> injectorBuilderProvider;

    /**
     * Builder for the member manager screen. The same two steps repeat in every builder below:
     * seedInstance stores the screen, then build checks it and creates the matching subcomponent.
     */
    private final class MemberManagerBuilder extends MemberManagerActivityModule.Subcomponent.Builder {

        private MemberManagerActivity activity;

        @Override
        public void seedInstance(MemberManagerActivity activity) {
            // checkNotNull throws NullPointerException on a null screen, so a null is rejected at
            // seeding time rather than surfacing later in build.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public MemberManagerActivityModule.Subcomponent build() {
            // If build runs before seedInstance, the field is still null, and this throws
            // IllegalStateException naming MemberManagerActivity.
            Preconditions.checkBuilderRequirement(activity, MemberManagerActivity.class);
            // Passing the whole builder lets the subcomponent constructor read the screen stored
            // in it.
            return new MemberManagerComponent(this);
        }
    }

    private final class OfficialMessageComponentBuilder
            extends OfficialMessageActivityModule.Subcomponent.Builder {

        private OfficialMessageActivity activity;

        @Override
        public void seedInstance(OfficialMessageActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public OfficialMessageActivityModule.Subcomponent build() {
            // Same guard as the other builders: a build without a prior seedInstance fails here
            // instead of creating a subcomponent with no screen.
            Preconditions.checkBuilderRequirement(activity, OfficialMessageActivity.class);
            return new OfficialMessageComponent(this);
        }
    }

    private final class DepositMainBuilder extends NewDepositMainActivityModule.Subcomponent.Builder {

        private NewDepositMainActivity activity;

        @Override
        public void seedInstance(NewDepositMainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public NewDepositMainActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, NewDepositMainActivity.class);
            return new DepositMainSubcomponent(this);
        }
    }

    private final class BankSettingBuilder extends BankSettingActivityModule.Subcomponent.Builder {

        private BankSettingActivity activity;

        @Override
        public void seedInstance(BankSettingActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public BankSettingActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, BankSettingActivity.class);
            return new BankSettingSubcomponent(this);
        }
    }

    private final class BindBankAccBuilder extends BindBankAccActivityModule.Subcomponent.Builder {

        private BindBankAccActivity activity;

        @Override
        public void seedInstance(BindBankAccActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public BindBankAccActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, BindBankAccActivity.class);
            // The bank account binding builder hands off to BindBankAccInjector, which serves as
            // its subcomponent.
            return new BindBankAccInjector(this);
        }
    }

    /**
     * Subcomponent for the account limit screen. Unlike the refund and trade subcomponents, it
     * takes nothing from the activity, so its presenter is built only from the shared user data
     * and payment providers.
     */
    private final class AccountLimitInjector implements AccountLimitModule.AccountLimitSubcomponent {

        private Provider<AccountLimitContract.AccountLimitPresenter>
                presenterProvider;

        private AccountLimitPresenterFactory presenterFactory;

        private
        AccountLimitInjector(AccountLimitBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AccountLimitBuilder builder) {

            presenterFactory = AccountLimitPresenterFactory.create(objectsProvider,moduleProvider);

            // DoubleCheck defers creation to the first get() and returns that same presenter on
            // every later call. Repeated inject calls on one injector therefore share a presenter,
            // while a newly built injector gets its own.
            this.presenterProvider =
                    DoubleCheck.provider(presenterFactory);


        }

        private AccountLimitActivity injectActivity(AccountLimitActivity instance) {
            // Resolving the cached provider here is what first creates the presenter, so it is
            // built at injection time.
            AccountLimitPresenterInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(AccountLimitActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Builder for the about screen. It declares build before seedInstance, but callers must still
     * seed first, because build checks the field.
     */
    private final class AboutMainBuilder extends AboutMainModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder {

        private AboutMainActivity activity;


        @Override
        public AboutMainModule.AboutMainSubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, AboutMainActivity.class);
            return new AboutMainInjector(this);
        }

        @Override
        public void seedInstance(AboutMainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class AccountSecurityBuilder extends AccountSecurityModule.AccountSecuritySubcomponent.AccountSecurityComponentBuilder {

        private AccountSecurityActivity activity;


        @Override
        public void seedInstance(AccountSecurityActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);

        }

        @Override
        public AccountSecurityModule.AccountSecuritySubcomponent build() {
            // Fails with IllegalStateException when seedInstance was never called.
            Preconditions.checkBuilderRequirement(activity, AccountSecurityActivity.class);
            return new AccountSecurityInjector(this);
        }
    }

    private final class RefundMainSubcomponentBuilder extends RefundMainActivityModule.Subcomponent.Builder {

        private RefundMainActivity activity;

        @Override
        public void seedInstance(RefundMainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public RefundMainActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, RefundMainActivity.class);
            return new RefundMainSubcomponent(this);
        }
    }

    /**
     * Subcomponent for the refund screen. Three factories derived from the activity feed the
     * presenter, together with the shared user data provider.
     */
    private final class RefundMainSubcomponent implements RefundMainActivityModule.Subcomponent {

        private Provider<RefundMainActivity> activityProvider;
        private RefundModule_ProvideTradeNoFactory refundRepository ;
        private RefundModule_ProvideCodeGeneratorFactory  refundStore;
        private RefundModule_ProvideViewFactory refundService;
        private Provider<RefundContract.Presenter> presenterProvider;
        private RefundPresenterFactory refundPresenter;


        private RefundMainSubcomponent(RefundMainSubcomponentBuilder builder) {
            initialize(builder);
        }
        @SuppressWarnings("unchecked")
        private void initialize(final RefundMainSubcomponentBuilder builder) {
            // Wraps the screen captured by seedInstance so the factories below can take it as a
            // provider. The builder's checks ensure a screen was stored before this constructor
            // runs.
            this.activityProvider =
                    InstanceFactory.create(builder.activity);

            // Each of the three factories receives the same activity provider, so they all draw
            // from this one screen instance.
            refundRepository = RefundModule_ProvideTradeNoFactory.create(activityProvider);

            refundStore = RefundModule_ProvideCodeGeneratorFactory.create(activityProvider);

            refundService = RefundModule_ProvideViewFactory.create(activityProvider);

            // The three factories must be created before this line because they are passed in as
            // arguments. Moving it above them would hand null factories to the presenter factory.
            refundPresenter = RefundPresenterFactory.create(objectsProvider, refundRepository, refundStore, refundService);
            this.presenterProvider = DoubleCheck.provider(refundPresenter);
        }

        private RefundMainActivity injectActivity(RefundMainActivity instance) {
            // The first call here builds the refund presenter; later calls on this subcomponent
            // return the same instance.
            RefundPresenterInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(RefundMainActivity activity) {
            injectActivity(activity);
        }
    }

    // Trade record screen; also injects its all, income and expense record fragments.
    private final class RecordFragmentComponent implements TradeRecordActivityModule.Subcomponent {

        private Provider<TradeRecordActivity> activityProvider;

        private TradeRecordModule_ProvideViewFactory recordModule;

        private TradeRecordPresenter_Factory recordPresenterModule ;

        /**
         * Provider of the trade record screen's own presenter. The three builder providers that
         * follow cover the all, income and expense fragment kinds.
         */
        private Provider<TradeRecordContract.Presenter> fragmentAProvider;
        private Provider<RecordFragmentBuilder.Builder.BuilderBase> allFragmentProvider;
        private Provider<com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentBuilder.Builder.BuilderBase> fragmentBProvider;
        private Provider<com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragmentBuilder.Builder.BuilderBase> expenseFragmentProvider;
        /**
         * For each fragment kind there is a presenter factory paired with a provider of that
         * kind's FragmentComponent, which the inject methods below hand to the fragment.
         */
        private RecordPresenterFactory allFragmentPresenter;
        private Provider<RecordFragmentContracts.FragmentComponent> allFragmentPresenterProvider;
        private com.cytaro.cytaro_app.account.new_record.fragments.income.RecordPresenterFactory incomeFragmentPresenter;
        private Provider<com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentContracts.FragmentComponent> fragmentBInjectorProvider;
        private com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordPresenterFactory expenseFragmentPresenter;
        private Provider<com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragmentContracts.FragmentComponent> expenseFragmentPresenterProvider;

        private RecordFragmentComponent(TradeRecordBuilder builder){
            init(builder);
        }

        /**
         * Injects a fragment from the all package in two steps: first the shared fragment
         * injector, then the all-records component from its provider. The income and expense
         * methods follow the same order with their own classes.
         */
        private RecordFragment injectAllFragment(RecordFragment instance) {
            FragmentInjection.injectFragment(instance, fragmentInjector());
            RecordFragmentInjector.setComponent(instance, allFragmentPresenterProvider.get());
            return instance;
        }

        /**
         * Fully qualified names keep the income classes apart from the all package's
         * RecordFragment and RecordFragmentInjector, which are imported under those simple names.
         */
        private com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragment injectFragmentB(com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragment instance) {
            FragmentInjection.injectFragment(instance, fragmentInjector());
            com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentInjector.setComponent(instance, fragmentBInjectorProvider.get());
            return instance;
        }

        /**
         * Same two steps for the expense fragment, using that package's injector and component
         * provider.
         */
        private com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragment injectFragmentC(com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragment instance) {
            FragmentInjection.injectFragment(instance, fragmentInjector());
            com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragmentInjector.setComponent(instance, expenseFragmentPresenterProvider.get());
            return instance;
        }

    }

    /**
     * Builder for the trade detail screen, with the same seed-then-build rule as the others.
     */
    private final class TradeDetailSubcomponentBuilder extends TradeDetailActivityModule.Subcomponent.Builder {

        private TradeDetailActivity activity;

        @Override
        public void seedInstance(TradeDetailActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public TradeDetailActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, TradeDetailActivity.class);
            return new TradeDetailSubcomponent(this);
        }
    }

    /**
     * Trade detail subcomponent: four factories derived from the activity and five shared
     * providers go into one presenter factory.
     */
    private final class TradeDetailSubcomponent implements TradeDetailActivityModule.Subcomponent{

        private Provider<TradeDetailActivity> activityProvider;
        private TradeDetailFactory detailRepository;
        private TradeRecordFactory detailStore;
        private TradeContractFactory detailService;
        private AccountTypeFactory detailMapper;
        private Provider<TradeDetailContract.TradeDetailPresenter> presenterProvider;
        private TradeDetailPresenterFactory detailPresenter;


        private TradeDetailSubcomponent(TradeDetailSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TradeDetailSubcomponentBuilder builder) {
            this.activityProvider =
                    InstanceFactory.create(builder.activity);

            // All four factories take activityProvider, so they must be created after it is
            // assigned; created earlier, they would receive null.
            this.detailRepository = TradeDetailFactory.create(activityProvider);

            this.detailStore = TradeRecordFactory.create(activityProvider);

            this.detailService = TradeContractFactory.create(activityProvider);

            this.detailMapper = AccountTypeFactory.create(activityProvider);

            // The arguments are positional and must follow the parameter order of
            // TradeDetailPresenterFactory.create. Shared providers and activity factories are
            // interleaved there, so the list is not grouped by source.
            this.detailPresenter = TradeDetailPresenterFactory.create(
                    integerProvider,apiServiceProvider,cacheProvider2,detailRepository,detailStore
                    ,objectsProvider,moduleProvider,detailService,detailMapper );

            // Caching means that injecting the same subcomponent twice gives both calls one
            // presenter.
            this.presenterProvider = DoubleCheck.provider(detailPresenter);

        }

        private TradeDetailActivity injectActivity(TradeDetailActivity instance) {
            // Writes the cached presenter into the trade detail activity.
            TradeDetailInjector.injectView(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(TradeDetailActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Builder for the other-trade screen. build rejects an unseeded builder before constructing
     * the subcomponent.
     */
    private final class TradeOtherSubcomponentBuilder extends TradeOtherActivityModule.Subcomponent.Builder {

        private TradeOtherActivity activity;

        @Override
        public void seedInstance(TradeOtherActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public TradeOtherActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, TradeOtherActivity.class);
            return new TradeOtherSubcomponent(this);
        }
    }

    /**
     * Subcomponent for the other-trade screen. Its factories come from the account.other package,
     * whose class names repeat those imported from new_detail, so they are written fully
     * qualified.
     */
    private final class TradeOtherSubcomponent implements TradeOtherActivityModule.Subcomponent{

        private Provider<TradeOtherActivity> activityProvider;
        private com.cytaro.cytaro_app.account.other.TradeDetailFactory otherRepository;
        private com.cytaro.cytaro_app.account.other.TradeRecordFactory otherStore;
        private com.cytaro.cytaro_app.account.other.AccountInfoFactory otherService;
        private com.cytaro.cytaro_app.account.other.TradeOtherViewFactory otherMapper;
        private Provider<TradeOtherContract.TradeOtherPresenter> presenterProvider;
        private com.cytaro.cytaro_app.account.other.ArgueActionPresenterFactory otherPresenter;

        private TradeOtherSubcomponent(TradeOtherSubcomponentBuilder builder) {
            this.initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TradeOtherSubcomponentBuilder builder) {
            // Must come first, because each of the four factories below takes this provider.
            this.activityProvider =
                    InstanceFactory.create(builder.activity);

            this.otherRepository = com.cytaro.cytaro_app.account.other.TradeDetailFactory.create(activityProvider);

            this.otherStore = com.cytaro.cytaro_app.account.other.TradeRecordFactory.create(activityProvider);

            this.otherService = com.cytaro.cytaro_app.account.other.AccountInfoFactory.create(activityProvider);

            this.otherMapper = com.cytaro.cytaro_app.account.other.TradeOtherViewFactory.create(activityProvider);

            // Takes four shared providers followed by four activity factories, in the order its
            // create method declares. The factory supplies the TradeOtherPresenter type that
            // presenterProvider is declared with.
            this.otherPresenter = com.cytaro.cytaro_app.account.other.ArgueActionPresenterFactory.create(
                    apiServiceProvider,cacheProvider2,moduleProvider,objectsProvider,otherRepository,otherStore
                    ,otherService,otherMapper);

            // Cached the same way as the other presenters, so every inject call on this
            // subcomponent hands over one instance.
            this.presenterProvider = DoubleCheck.provider(otherPresenter);

        }

        private TradeOtherActivity injectActivity(TradeOtherActivity instance) {
            // Resolves the presenter on first use and places it in the activity.
            TradeOtherPresenterInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(TradeOtherActivity activity) {
            injectActivity(activity);
        }
    }
}
