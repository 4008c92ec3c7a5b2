/*
 * Wires presenters, services and fragments into Android activities and fragments through
 * per-screen Dagger subcomponents. Each screen follows the same path: a builder is seeded with its
 * activity or fragment through seedInstance, build() refuses an unseeded builder and constructs
 * the matching component, and the component's inject() hands off to a private method that sets
 * dependencies on the instance through static injector helpers. Components that need per-screen
 * state assemble their provider graph once in initialize(), combining the seeded activity with
 * providers of the enclosing AppComponent. They wrap each presenter factory in DoubleCheck so that
 * one component yields one presenter. The home screen's subcomponent nests further builders and
 * injectors for its four tab fragments, and the home activity and each fragment also receive the
 * result of their own createFragmentFactory() call.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitContract;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterFactory;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterInjector;
import com.cytaro.cytaro_app.account.merchant_argue.ArgueSubmitPresenterFactory;
import com.cytaro.cytaro_app.account.merchant_argue.ArgueTradeRecordFactory;
import com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity;
import com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueContract;
import com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueInjector;
import com.cytaro.cytaro_app.account.merchant_refund.RefundPresenterFactory;
import com.cytaro.cytaro_app.account.merchant_refund.RefundTradeDetailFactory;
import com.cytaro.cytaro_app.account.merchant_refund.RefundTradeRecordFactory;
import com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundContract;
import com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundInjector;
import com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity;
import com.cytaro.cytaro_app.account.new_search.NewTradeSearchActivity;
import com.cytaro.cytaro_app.account.new_search.TradeSearchContract;
import com.cytaro.cytaro_app.account.new_search.TradeSearchInjector;
import com.cytaro.cytaro_app.account.new_search.TradeSearchPresenter_Factory;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity;
import com.cytaro.cytaro_app.chat.new_message.FromTransferFactory;
import com.cytaro.cytaro_app.chat.new_message.MessageContract;
import com.cytaro.cytaro_app.chat.new_message.MessageServiceFactory;
import com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity;
import com.cytaro.cytaro_app.chat.new_message.PresenterInjector;
import com.cytaro.cytaro_app.chat.new_message.SessionFactory;
import com.cytaro.cytaro_app.chat.new_message.TalkRegIdFactory;
import com.cytaro.cytaro_app.chat.official_message.OfficialMessageActivity;
import com.cytaro.cytaro_app.chat.official_message.OfficialMessageInjector;
import com.cytaro.cytaro_app.checkserver.CheckFCMActivity;
import com.cytaro.cytaro_app.checkserver.CheckFCMActivityInjector;
import com.cytaro.cytaro_app.cache.ChatMessageList;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.home.HomeActivityFieldSetters;
import com.cytaro.cytaro_app.home.HomeBFragmentModule;
import com.cytaro.cytaro_app.home.HomeCFragmentModule;
import com.cytaro.cytaro_app.home.HomeContract;
import com.cytaro.cytaro_app.home.HomeFragmentModuleA;
import com.cytaro.cytaro_app.home.HomeMainFragmentModule;
import com.cytaro.cytaro_app.home.fragments.account.NewAccountFragment;
import com.cytaro.cytaro_app.home.fragments.account.NewAccountFragment_MembersInjector;
import com.cytaro.cytaro_app.home.fragments.chat.ChatFragmentInjector;
import com.cytaro.cytaro_app.home.fragments.chat.ChatListFragment;
import com.cytaro.cytaro_app.home.fragments.main.HomeMainFragment;
import com.cytaro.cytaro_app.home.fragments.main.MainContract;
import com.cytaro.cytaro_app.home.fragments.main.MainFragmentInjector;
import com.cytaro.cytaro_app.home.fragments.main.MainPresenterImplFactory;
import com.cytaro.cytaro_app.home.fragments.membercenter.MemberCenterContract;
import com.cytaro.cytaro_app.home.fragments.membercenter.MemberCenterFragment;
import com.cytaro.cytaro_app.home.fragments.membercenter.MemberCenterFragmentInjector;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BankBindPresenterFactory;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivityInjector;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccContract;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dagger component: builders and injectors that hand activities and fragments their presenters and services.
public final class AppComponent implements AppComponent2 {
    /**
     * Root-level providers: builder providers for several activity subcomponents plus
     * application-wide objects such as the Application and PrefsStore. The inner component classes
     * below are non-static, so they can read the enclosing component's providers directly.
     */
    private Provider<PaytaxScanActivityModule.Subcomponent.Builder> paytaxScanBuilderProvider;
    private Provider<Application> applicationProvider;
    private Provider<PrefsStore> prefsStoreProvider;
    private Provider<BarCodeActivityModule.Subcomponent.Builder> barCodeBuilderProvider;
    private Provider<BusinessInvoiceActivityModule.Subcomponent.Builder> businessInvoiceBuilderProvider;
    private Provider<CheckFCMActivityModule.Subcomponent.Builder> checkFCMBuilderProvider;
    private Provider<TrafficPayActivityModule.Subcomponent.Builder> trafficPayBuilderProvider;
    private Provider<VerifyMobileActivityModule.Subcomponent.Builder> verifyMobileBuilderProvider;

    /**
     * Builder for the about screen's subcomponent. seedInstance must be called before build(), and
     * build() passes the builder itself to the component's constructor.
     */
    private final class AboutMainComponentBuilder extends AboutMainActivityModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder {
        private AboutMainActivity activity;

        @Override
        public AboutMainActivityModule.AboutMainSubcomponent build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException when seedInstance was
            // never called, so no component can exist without its activity.
            Preconditions.checkBuilderRequirement(activity, AboutMainActivity.class);
            return new AboutMainComponent(this);
        }

        @Override
        public void seedInstance(AboutMainActivity activity) {
            // Dagger's checkNotNull throws NullPointerException on a null activity, so a null is
            // rejected at seeding time rather than surfacing later at build().
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract as the about builder: build() fails unless seedInstance stored
     * a non-null AccountSecurityActivity.
     */
    private final class AccountSecurityComponentBuilder extends AccountSecurityModule.AccountSecuritySubcomponent.Builder {
        private AccountSecurityActivity activity;

        @Override
        public AccountSecurityModule.AccountSecuritySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, AccountSecurityActivity.class);
            return new AccountSecurityComponent(this);
        }

        @Override
        public void seedInstance(AccountSecurityActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Gives the bank-binding activity its presenter from four providers of the enclosing
     * component. The activity is not an input to the presenter, so the builder is only handed on
     * to initialize() and none of its fields are read.
     */
    private final class BindBankAccComponent implements BindBankAccActivityModule.Subcomponent {
        private BankBindPresenterFactory presenterFactory;
        private Provider<BindBankAccContract.BindBankAccPresenter> presenterProvider;

        private BindBankAccComponent(BindBankAccComponentBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(BindBankAccComponentBuilder builder) {
            // Only providers are passed in, and nothing calls get() here, so none of the objects
            // they supply are fetched while the component is being built.
            this.presenterFactory = BankBindPresenterFactory.create(objectsProvider, moduleProvider, apiServiceProvider, accountDao);
            // DoubleCheck caches the first get(). For example, two inject() calls on this
            // component receive one presenter: the first call creates it and the second returns
            // the cached reference. A separately built component gets its own presenter.
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        /**
         * The presenter is first created here, on the first injection, not in initialize(),
         * because this is the first place get() is called on the DoubleCheck provider.
         */
        private BindBankAccActivity injectBindBankAcc(BindBankAccActivity instance) {
            BindBankAccActivityInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(BindBankAccActivity instance) {
            injectBindBankAcc(instance);
        }
    }

    /**
     * Builder for the cash-exclusive screen; build() fails with IllegalStateException unless
     * seedInstance stored a non-null activity first.
     */
    private final class CashExclusiveActivityComponentBuilder extends CashExclusiveActivityModule.Subcomponent.Builder {
        private CashExclusiveActivity activity;

        @Override
        public CashExclusiveActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, CashExclusiveActivity.class);
            return new CashExclusiveActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(CashExclusiveActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Holds no state of its own: the builder argument is discarded, and both dependencies come
     * straight from the enclosing component's providers at injection time.
     */
    private final class CheckFCMActivityComponent implements CheckFCMActivityModule.Subcomponent {
        private CheckFCMActivityComponent(CheckFCMActivityComponentBuilder checkFCMActivityComponentBuilder) {
        }

        @Override
        public void inject(CheckFCMActivity checkFCMActivity) {
            injectCheckFCM(checkFCMActivity);
        }

        private CheckFCMActivity injectCheckFCM(CheckFCMActivity instance) {
            // Each get() runs on every inject call, so whether two injected activities share one
            // database or Gson object depends on how those outer providers are scoped, not on this
            // component.
            CheckFCMActivityInjector.setDatabase(instance, accountDao.get());
            CheckFCMActivityInjector.setGson(instance, gsonProvider.get());
            return instance;
        }
    }

    /**
     * Injects the home activity with its four tab fragments and two presenters, and hosts the
     * builders and injectors for those fragments. The nested injectors read this subcomponent's
     * providers, so the activity and its fragments draw on one set of providers.
     */
    private final class HomeSubcomponent implements HomeActivityModule.Subcomponent {
        private Provider<MemberCenterContract.MemberCenterPresenter> memberCenterPresenterProvider;
        private Provider<MemberCenterFragment> fragmentBProvider;
        private Provider<ChatListFragment> fragmentCProvider;
        private Provider<NewAccountFragment> fragmentAProvider;
        private Provider<HomeMainFragment> fragmentMainProvider;
        private Provider<MainContract.MainPresenter> mainPresenterProvider;
        private MainPresenterImplFactory mainPresenterImplFactory;
        private Provider<HomeContract.HomeContractPresenter> presenterProvider;

        /**
         * Sets the fragments first, then the home and main presenters, then a fragment factory.
         * Each setter receives the result of a separate get() on its provider.
         */
        private HomeActivity injectHome(HomeActivity instance) {
            HomeActivityFieldSetters.setHomeMainFragment(instance, fragmentMainProvider.get());
            HomeActivityFieldSetters.setChatListFragment(instance, fragmentCProvider.get());
            HomeActivityFieldSetters.setNewAccountFragment(instance, fragmentAProvider.get());
            HomeActivityFieldSetters.setMemberCenterFragment(instance, fragmentBProvider.get());
            HomeActivityFieldSetters.setHomePresenter(instance, presenterProvider.get());
            // mainPresenterProvider also feeds HomeMainFragment in injectFragmentMain, so the
            // activity and its main tab get the same presenter object only if that provider caches
            // its value.
            HomeActivityFieldSetters.setMainPresenter(instance, mainPresenterProvider.get());
            // createFragmentFactory() is called once per injection here, and the fragment
            // injectors below make their own calls, so each injected object receives the result of
            // a separate call.
            HomeActivityFieldSetters.setFragmentInjector(instance, createFragmentFactory());
            return instance;
        }

        @Override
        public void inject(HomeActivity arg0) {
            injectHome(arg0);
        }

        /**
         * Builder for the NewAccountFragment injector. Like the activity builders, it requires
         * seedInstance with a non-null fragment before build().
         */
        private final class HomeFragmentABuilder extends HomeFragmentModuleA.Subcomponent.Builder {
            private NewAccountFragment fragment;

            @Override
            public HomeFragmentModuleA.Subcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, NewAccountFragment.class);
                return new HomeFragmentAInjector(this);
            }

            @Override
            public void seedInstance(NewAccountFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class HomeFragmentAInjector implements HomeFragmentModuleA.Subcomponent {
            /**
             * The builder is accepted but not kept, so the seeded fragment only satisfies
             * build()'s requirement check. inject() then acts on whatever fragment instance it is
             * given.
             */
            private HomeFragmentAInjector(HomeFragmentABuilder homeFragmentABuilder) {
            }

            @Override
            public void inject(NewAccountFragment arg0) {
                injectFragmentA(arg0);
            }

            /**
             * Sets the presenter before the child fragment injector, and returns the same instance
             * it received so the call can be chained.
             */
            private NewAccountFragment injectFragmentA(NewAccountFragment instance) {
                NewAccountFragment_MembersInjector.injectPresenter(instance, newAccountPresenterProvider.get());
                // Passes the fragment its own createFragmentFactory() result for injecting child
                // fragments.
                NewAccountFragment_MembersInjector.injectChildFragmentInjector(instance, createFragmentFactory());
                return instance;
            }
        }

        /**
         * Builder for the chat list fragment's injector; same seed-before-build rule as the other
         * fragment builders.
         */
        private final class HomeFragmentCBuilder extends HomeCFragmentModule.Subcomponent.Builder {
            private ChatListFragment fragment;

            @Override
            public HomeCFragmentModule.Subcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, ChatListFragment.class);
                return new HomeFragmentCInjector(this);
            }

            @Override
            public void seedInstance(ChatListFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class HomeFragmentCInjector implements HomeCFragmentModule.Subcomponent {
            /**
             * As with the other fragment injectors, the builder is discarded once build() has
             * checked that a fragment was seeded.
             */
            private HomeFragmentCInjector(HomeFragmentCBuilder homeFragmentCBuilder) {
            }

            @Override
            public void inject(ChatListFragment arg0) {
                injectFragmentC(arg0);
            }

            /**
             * Same two steps as the other tab fragments: presenter first, then a fragment factory
             * from a fresh createFragmentFactory() call.
             */
            private ChatListFragment injectFragmentC(ChatListFragment instance) {
                ChatFragmentInjector.injectPresenter(instance, chatPresenterProvider.get());
                ChatFragmentInjector.injectFragments(instance, createFragmentFactory());
                return instance;
            }
        }

        /**
         * Builder for the member-center fragment's injector; build() fails if seedInstance was
         * skipped.
         */
        private final class HomeFragmentBBuilder extends HomeBFragmentModule.Subcomponent.Builder {
            private MemberCenterFragment fragment;

            @Override
            public HomeBFragmentModule.Subcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, MemberCenterFragment.class);
                return new HomeFragmentBInjector(this);
            }

            @Override
            public void seedInstance(MemberCenterFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class HomeFragmentBInjector implements HomeBFragmentModule.Subcomponent {
            private HomeFragmentBInjector(HomeFragmentBBuilder homeFragmentBBuilder) {
            }

            @Override
            public void inject(MemberCenterFragment arg0) {
                injectFragmentB(arg0);
            }

            /**
             * memberCenterPresenterProvider is a HomeSubcomponent field, so every member-center
             * fragment injected through one home subcomponent draws from that single provider.
             */
            private MemberCenterFragment injectFragmentB(MemberCenterFragment instance) {
                MemberCenterFragmentInjector.injectPresenter(instance, memberCenterPresenterProvider.get());
                MemberCenterFragmentInjector.injectChildFragmentInjector(instance, createFragmentFactory());
                return instance;
            }
        }

        /**
         * Builder for the main tab fragment's injector, with the same seed-then-build contract.
         */
        private final class HomeFragmentMainBuilder extends HomeMainFragmentModule.Subcomponent.Builder {
            private HomeMainFragment fragment;

            @Override
            public HomeMainFragmentModule.Subcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, HomeMainFragment.class);
                return new HomeFragmentMainInjector(this);
            }

            @Override
            public void seedInstance(HomeMainFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class HomeFragmentMainInjector implements HomeMainFragmentModule.Subcomponent {
            private HomeFragmentMainInjector(HomeFragmentMainBuilder homeFragmentMainBuilder) {
            }

            @Override
            public void inject(HomeMainFragment arg0) {
                injectFragmentMain(arg0);
            }

            /**
             * Reads the same mainPresenterProvider that injectHome uses, which ties the main tab's
             * presenter to the one given to the home activity.
             */
            private HomeMainFragment injectFragmentMain(HomeMainFragment instance) {
                MainFragmentInjector.injectPresenter(instance, mainPresenterProvider.get());
                MainFragmentInjector.injectChildFragmentInjector(instance, createFragmentFactory());
                return instance;
            }
        }
    }

    /**
     * Builder for the home subcomponent: seedInstance stores a non-null HomeActivity, and build()
     * refuses to run without it.
     */
    private final class HomeComponentBuilder extends HomeActivityModule.Subcomponent.Builder {
        private HomeActivity activity;

        @Override
        public HomeActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, HomeActivity.class);
            return new HomeSubcomponent(this);
        }

        @Override
        public void seedInstance(HomeActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builds the official-message screen's presenter from the seeded activity plus two enclosing
     * providers. The activity comes in through the builder because the talk registration id is
     * derived from it.
     */
    private final class OfficialMessageComponent implements OfficialMessageActivityModule.Subcomponent {
        private Provider<OfficialMessageActivity> activityProvider;
        private com.cytaro.cytaro_app.chat.official_message.TalkRegIdFactory talkRegIdProvider;
        private com.cytaro.cytaro_app.chat.official_message.ChatPresenterFactory presenterFactory;
        private Provider<com.cytaro.cytaro_app.chat.official_message.OfficialMessageContract.OfficialMessagePresenter> officialPresenterProvider;

        private OfficialMessageComponent(OfficialMessageComponentBuilder officialMessageComponentBuilder) {
            initialize(officialMessageComponentBuilder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(OfficialMessageComponentBuilder officialMessageComponentBuilder) {
            // InstanceFactory wraps the seeded activity so that it can be passed wherever a
            // Provider is expected. build() has already confirmed that it is set.
            this.activityProvider = InstanceFactory.create(officialMessageComponentBuilder.activity);
            // Order matters here: each factory receives the field assigned on the line above, and
            // a field read before its assignment is still null. Reordering these lines would hand
            // null providers to the factories.
            this.talkRegIdProvider = com.cytaro.cytaro_app.chat.official_message.TalkRegIdFactory.create(activityProvider);
            this.presenterFactory = com.cytaro.cytaro_app.chat.official_message.ChatPresenterFactory.create(
                            objectsProvider,
                            accountDao,
                            talkRegIdProvider);
            // Memoizes the presenter, so repeated injections through this component share one
            // presenter instance.
            this.officialPresenterProvider = DoubleCheck.provider(presenterFactory);
        }

        /**
         * get() here creates the presenter on the first injection; the talk id factory is invoked
         * through it only then, not during initialize().
         */
        private OfficialMessageActivity injectOfficialMessage(OfficialMessageActivity instance) {
            OfficialMessageInjector.injectPresenter(instance, officialPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(OfficialMessageActivity arg0) {
            injectOfficialMessage(arg0);
        }
    }

    private final class OfficialMessageComponentBuilder extends OfficialMessageActivityModule.Subcomponent.Builder {
        private OfficialMessageActivity activity;

        @Override
        public OfficialMessageActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, OfficialMessageActivity.class);
            return new OfficialMessageComponent(this);
        }

        @Override
        public void seedInstance(OfficialMessageActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builds the member-message screen's presenter from the seeded activity, a message list, two
     * values read from the activity, and three enclosing providers.
     */
    private final class MainPresenterImplComponent implements NMemberMessageActivityModule.Subcomponent {
        private Provider<ChatMessageList> messageListProvider;
        private Provider<NMemberMessageActivity> activityProvider;
        private Provider<String> talkRegIdProvider;
        private Provider<Boolean> fromTransferProvider;
        private SessionFactory sessionFactoryProvider;
        private Provider<MessageContract.MessagePresenter> nMessagePresenterProvider;

        private MainPresenterImplComponent(MainPresenterImplComponentBuilder mainPresenterImplComponentBuilder) {
            initialize(mainPresenterImplComponentBuilder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(MainPresenterImplComponentBuilder mainPresenterImplComponentBuilder) {
            // The message list is memoized per component, so the presenter of one member-message
            // component always sees one ChatMessageList object from MessageServiceFactory.
            this.messageListProvider = DoubleCheck.provider(MessageServiceFactory.getInstance());
            // Wraps the seeded activity as a provider; the two lines after it depend on this field
            // being set first.
            this.activityProvider = InstanceFactory.create(mainPresenterImplComponentBuilder.activity);
            // The talk registration id and the transfer flag are memoized, so each factory reads
            // the activity at most once per component, however often the session factory asks for
            // the value.
            this.talkRegIdProvider = DoubleCheck.provider(TalkRegIdFactory.create(activityProvider));
            this.fromTransferProvider = DoubleCheck.provider(FromTransferFactory.create(activityProvider));
            // All six providers must already be assigned when SessionFactory.create runs, because
            // it captures the field values at this point. SessionFactory itself is not memoized,
            // but the next line wraps it, so one presenter is made per component.
            this.sessionFactoryProvider =
                    SessionFactory.create(objectsProvider, moduleProvider, accountDao, messageListProvider, talkRegIdProvider, fromTransferProvider);
            this.nMessagePresenterProvider = DoubleCheck.provider(sessionFactoryProvider);
        }

        /**
         * The first get() here triggers the chain: the presenter's dependencies, including the
         * memoized id and flag, are resolved when the presenter is created.
         */
        private NMemberMessageActivity injectNMemberMessage(NMemberMessageActivity instance) {
            PresenterInjector.injectPresenter(instance, nMessagePresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(NMemberMessageActivity arg0) {
            injectNMemberMessage(arg0);
        }
    }

    /**
     * Builder for the member-message subcomponent; build() refuses to run unless a non-null
     * activity was seeded.
     */
    private final class MainPresenterImplComponentBuilder extends NMemberMessageActivityModule.Subcomponent.Builder {
        private NMemberMessageActivity activity;

        @Override
        public NMemberMessageActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, NMemberMessageActivity.class);
            return new MainPresenterImplComponent(this);
        }

        @Override
        public void seedInstance(NMemberMessageActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * The account-limit presenter depends only on enclosing providers, so the seeded activity is
     * checked by the builder but never passed to the presenter.
     */
    private final class AccountLimitComponent implements AccountLimitModule.AccountLimitSubcomponent {
        private AccountLimitPresenterFactory presenter;
        private Provider<AccountLimitContract.AccountLimitPresenter> presenterProvider;

        private AccountLimitComponent(AccountLimitComponentBuilder accountLimitComponentBuilder) {
            initialize(accountLimitComponentBuilder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(AccountLimitComponentBuilder accountLimitComponentBuilder) {
            this.presenter = AccountLimitPresenterFactory.create(objectsProvider, moduleProvider);
            // DoubleCheck makes the presenter a single instance per component; it is created on
            // the first injectActivity call.
            this.presenterProvider = DoubleCheck.provider(presenter);
        }

        private AccountLimitActivity injectActivity(AccountLimitActivity instance) {
            AccountLimitPresenterInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(AccountLimitActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * Builder for the account-limit subcomponent, with the same seed-then-build contract as the
     * others.
     */
    private final class AccountLimitComponentBuilder extends AccountLimitModule.AccountLimitSubcomponent.Builder {
        private AccountLimitActivity activity;

        @Override
        public AccountLimitModule.AccountLimitSubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, AccountLimitActivity.class);
            return new AccountLimitComponent(this);
        }

        @Override
        public void seedInstance(AccountLimitActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builds the refund screen's presenter from two values derived from the seeded activity (trade
     * record and detail) plus two enclosing providers.
     */
    private final class TradeMerchantRefundComponent implements TradeMerchantRefundModule.Subcomponent {

        private Provider<TradeMerchantRefundActivity> activityProvider;
        private RefundTradeRecordFactory tradeRecordFactory;
        private RefundTradeDetailFactory detailFactory;
        private RefundPresenterFactory presenterFactory;
        private Provider<TradeMerchantRefundContract.TradeMerchantRefundPresenter> presenterProvider;

        private TradeMerchantRefundComponent(TradeMerchantRefundComponentBuilder tradeMerchantRefundComponentBuilder) {
            initialize(tradeMerchantRefundComponentBuilder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(TradeMerchantRefundComponentBuilder tradeMerchantRefundComponentBuilder) {
            // Wraps the seeded activity as a Provider. It must be assigned before the two
            // factories below, which read it.
            this.activityProvider = InstanceFactory.create(tradeMerchantRefundComponentBuilder.activity);
            // Both factories take activityProvider, and the presenter factory is created after
            // them because it receives them as arguments.
            this.tradeRecordFactory = RefundTradeRecordFactory.create(activityProvider);
            this.detailFactory = RefundTradeDetailFactory.create(activityProvider);
            this.presenterFactory = RefundPresenterFactory.createFactory(
                                            tradeRecordFactory,
                                            detailFactory,
                                            moduleProvider,
                                            objectsProvider);
            // Memoized so that one refund component hands out one presenter, created on the first
            // injection.
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private TradeMerchantRefundActivity injectTradeMerchantRefund(TradeMerchantRefundActivity instance) {
            TradeMerchantRefundInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(TradeMerchantRefundActivity activity) {
            injectTradeMerchantRefund(activity);
        }

    }

    /**
     * Builder for the refund subcomponent; a missing activity makes build() throw instead of
     * producing a component.
     */
    private final class TradeMerchantRefundComponentBuilder extends TradeMerchantRefundModule.Subcomponent.Builder {

        private TradeMerchantRefundActivity activity;

        @Override
        public TradeMerchantRefundModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, TradeMerchantRefundActivity.class);
            return new TradeMerchantRefundComponent(this);
        }

        @Override
        public void seedInstance(TradeMerchantRefundActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Builds the argue screen's presenter from a trade record derived from the seeded activity,
     * placed between two enclosing providers in the factory's argument list.
     */
    private final class TradeMerchantArgueComponent implements TradeMerchantArgueModule.Subcomponent {

        private Provider<TradeMerchantArgueActivity> activityProvider;
        private ArgueTradeRecordFactory recordFactory;
        private ArgueSubmitPresenterFactory presenterFactory;
        private Provider<TradeMerchantArgueContract.TradeMerchantArguePresenter> presenterProvider;

        private TradeMerchantArgueComponent(TradeMerchantArgueComponentBuilder tradeMerchantArgueComponentBuilder) {
            initialize(tradeMerchantArgueComponentBuilder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(TradeMerchantArgueComponentBuilder tradeMerchantArgueComponentBuilder) {
            // The activity provider is assigned first because recordFactory reads it, and
            // recordFactory is assigned before the presenter factory, which takes it as an
            // argument.
            this.activityProvider = InstanceFactory.create(tradeMerchantArgueComponentBuilder.activity);
            this.recordFactory = ArgueTradeRecordFactory.create(activityProvider);
            this.presenterFactory = ArgueSubmitPresenterFactory.create(objectsProvider, recordFactory, moduleProvider);
            // Memoizes the presenter for this component; it is created on the first injection, not
            // here.
            this.presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private TradeMerchantArgueActivity injectTradeMerchantArgue(TradeMerchantArgueActivity instance) {
            TradeMerchantArgueInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(TradeMerchantArgueActivity activity) {
            injectTradeMerchantArgue(activity);
        }

    }

    /**
     * Builder for the argue subcomponent, following the same seed-then-build contract.
     */
    private final class TradeMerchantArgueComponentBuilder extends TradeMerchantArgueModule.Subcomponent.Builder {

        private TradeMerchantArgueActivity activity;

        @Override
        public TradeMerchantArgueModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, TradeMerchantArgueActivity.class);
            return new TradeMerchantArgueComponent(this);
        }

        @Override
        public void seedInstance(TradeMerchantArgueActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * The trade search presenter needs only the enclosing moduleProvider and objectsProvider, so
     * the seeded activity serves only the builder's requirement check.
     */
    private final class NewTradeSearchComponent implements NewTradeSearchActivityModule.Subcomponent {
        private TradeSearchPresenter_Factory tradeSearchPresenterFactory;
        private Provider<TradeSearchContract.Presenter> presenterProvider;

        private NewTradeSearchComponent(NewTradeSearchComponentBuilder newTradeSearchComponentBuilder) {
            initialize(newTradeSearchComponentBuilder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(NewTradeSearchComponentBuilder newTradeSearchComponentBuilder) {
            tradeSearchPresenterFactory = TradeSearchPresenter_Factory.create(moduleProvider, objectsProvider);
            // One search presenter per component: DoubleCheck returns the cached instance on every
            // get() after the first.
            this.presenterProvider = DoubleCheck.provider(tradeSearchPresenterFactory);
        }

        private NewTradeSearchActivity injectNewTradeSearch(NewTradeSearchActivity instance) {
            TradeSearchInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(NewTradeSearchActivity activity) {
            injectNewTradeSearch(activity);
        }
    }

    /**
     * Builder for the trade search subcomponent; build() throws unless seedInstance stored a
     * non-null activity.
     */
    private final class NewTradeSearchComponentBuilder extends NewTradeSearchActivityModule.Subcomponent.Builder {
        private NewTradeSearchActivity activity;

        @Override
        public NewTradeSearchActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(activity, NewTradeSearchActivity.class);
            return new NewTradeSearchComponent(this);
        }

        @Override
        public void seedInstance(NewTradeSearchActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
}
