/*
 * Supplies presenters and other per-screen objects to account, cash, crop, point and member-centre
 * screens through pairs of builders and subcomponents. Every builder takes its screen in
 * seedInstance, checks in build that it was set, and passes itself to the matching subcomponent.
 * Several subcomponents chain providers in initialize: the activity yields a Bundle or helper
 * object, that feeds value providers, and those feed a cached presenter that inject stores on the
 * screen. Subcomponents are inner classes, so they read the enclosing component's application-wide
 * providers such as objectsProvider, and the record subcomponent nests fragment builders that read
 * its own fields. seedInstance must run before build, and build before inject.
 */
package com.cytaro.cytaro_app;
import android.app.Application;
import android.os.Bundle;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivity;
import com.cytaro.cytaro_app.account.history.TradeHistoryActivity;
import com.cytaro.cytaro_app.account.info.TradeInfoActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.new_record.TradeRecordActivity;
import com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity;
import com.cytaro.cytaro_app.consumer.newtaipei_point.NewTaipeiPointActivity;
import com.cytaro.cytaro_app.crop.CropMainActivity;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;

// Dagger component implementation: builders and injectors of the activity and fragment subcomponents.
public final class AppComponent implements ApplicationComponent {
    /**
     * Application-wide provider read through AppComponent.this by the presenter factories of the
     * trade, crop, cash and point subcomponents, so all those screens draw their user data objects
     * from this one provider.
     */
    private javax.inject.Provider<com.cytaro.module.objects.UserData> objectsProvider;
    
    private javax.inject.Provider<Application> applicationProvider;
    
    private javax.inject.Provider<com.cytaro.cytaro_app.pref.PrefsStore> prefsStoreProvider;
    
    private javax.inject.Provider<CheckServerActivityModule.Subcomponent.Builder> checkServerBuilderProvider;
    
    private javax.inject.Provider<IntroduceActivityInjection.Injector.IntroduceComponentBuilder> introduceBuilderProvider;
    
    
    /**
     * Holds the about screen until build; because seedInstance rejects null and build checks the
     * field, an injector is made only once a real activity has been seeded.
     */
    private final class AboutMainBuilder extends com.cytaro.cytaro_app.AboutMainModule.AboutMainSubcomponent.AboutMainSubcomponentBuilder {
        private AboutMainActivity activity;
        
        @Override
        public void seedInstance(AboutMainActivity activity) {
            // Dagger's checkNotNull throws NullPointerException on a null argument, so this field
            // can be null only before the first successful call.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.AboutMainModule.AboutMainSubcomponent build() {
            // checkBuilderRequirement throws IllegalStateException naming AboutMainActivity when
            // seedInstance was skipped, rather than letting the injector fail later on a null
            // activity.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, AboutMainActivity.class);
            return new AboutMainInjector(this);
        }
    }
    
    /**
     * Follows the same seed-then-build contract as the about builder; the builder itself goes to
     * the injector, which is how the seeded activity reaches it.
     */
    private final class AccountSecurityBuilder extends com.cytaro.cytaro_app.AccountSecurityModule.AccountSecuritySubcomponent.AccountSecurityComponentBuilder {
        private AccountSecurityActivity activity;
        
        @Override
        public void seedInstance(AccountSecurityActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.AccountSecurityModule.AccountSecuritySubcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, AccountSecurityActivity.class);
            return new AccountSecurityInjector(this);
        }
    }
    
    /**
     * Calling seedInstance twice replaces the stored activity, so only the last one seeded reaches
     * a subcomponent built afterwards.
     */
    private final class BankSettingBuilder extends com.cytaro.cytaro_app.BankSettingActivityModule.Subcomponent.Builder {
        private BankSettingActivity activity;
        
        @Override
        public void seedInstance(BankSettingActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.BankSettingActivityModule.Subcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, BankSettingActivity.class);
            return new BankSettingSubcomponent(this);
        }
    }
    
    /**
     * build does not clear the seeded field, so calling it twice on one builder yields two
     * separate injectors over the same activity.
     */
    private final class AccountLimitBuilder extends com.cytaro.cytaro_app.AccountLimitModule.AccountLimitSubcomponent.AccountLimitComponentBuilder {
        private AccountLimitActivity activity;
        
        @Override
        public void seedInstance(AccountLimitActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.AccountLimitModule.AccountLimitSubcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, AccountLimitActivity.class);
            return new AccountLimitInjector(this);
        }
    }
    
    /**
     * Activity-level subcomponent for the trade record screen that also acts as parent for the
     * all, income and expense fragment subcomponents; the nested builders and implementations are
     * inner classes, so fragment injection reads this instance's providers.
     */
    private final class RecordFragmentComponent implements com.cytaro.cytaro_app.TradeRecordActivityModule.Subcomponent {
        private javax.inject.Provider<TradeRecordActivity> activityProvider;
        
        private com.cytaro.cytaro_app.account.new_record.TradeRecordModule_ProvideViewFactory recordModule;
        
        private com.cytaro.cytaro_app.account.new_record.TradeRecordPresenter_Factory recordPresenterModule;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.account.new_record.TradeRecordContract.Presenter> presenterProvider;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentBuilder.Builder.BuilderBase> incomeFragmentBuilderProvider;
        
        /**
         * Its get() result is what income fragments receive through setComponent in
         * IncomeFragmentSubcomponentImpl; the expense field below plays the same role for expense
         * fragments.
         */
        private javax.inject.Provider<com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentContracts.FragmentComponent> incomeFragmentPresenterProvider;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragmentContracts.FragmentComponent> expenseFragmentPresenterProvider;
        
        private RecordFragmentComponent(TradeRecordBuilder builder) {
            // Here the constructor sets only the activity provider, a provider that returns the
            // seeded TradeRecordActivity on every get().
            this.activityProvider = dagger.internal.InstanceFactory.create(builder.activity);
        }
        
        /**
         * Creates a fresh income fragment from its factory and passes it through
         * injectIncomeFragment before returning it to the caller.
         */
        private com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragment createIncomeFragment() {
            return injectIncomeFragment(com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentFactory.create());
        }
        
        /**
         * Expense counterpart of createIncomeFragment: new fragment from its own factory, then
         * injectExpenseFragment.
         */
        private com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragment createExpenseFragment() {
            return injectExpenseFragment(com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragmentFactory.create());
        }
        
        @Override
        public void inject(TradeRecordActivity arg0) {
            // Delegates to injectTradeRecord, which sets the activity's members from this
            // subcomponent's providers.
            injectTradeRecord(arg0);
        }
        
        /**
         * Builder for the all-records fragment subcomponent; as with the activity builders, null
         * fragments are rejected and build refuses to run before one is seeded.
         */
        private final class AllFragmentBuilder extends com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragmentBuilder.Builder.BuilderBase {
            private com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragment fragment;
            
            @Override
            public void seedInstance(com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
            
            @Override
            public com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragmentBuilder.Builder build() {
                dagger.internal.Preconditions.checkBuilderRequirement(fragment, com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragment.class);
                // The builder is passed in but the implementation keeps no fields, since what it
                // injects comes from the enclosing RecordFragmentComponent.
                return new AllFragmentSubcomponentImpl(this);
            }
        }
        
        private final class IncomeFragmentBuilder extends com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentBuilder.Builder.BuilderBase {
            private com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragment fragment;
            
            @Override
            public void seedInstance(com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
            
            @Override
            public com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentBuilder.Builder build() {
                dagger.internal.Preconditions.checkBuilderRequirement(fragment, com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragment.class);
                return new IncomeFragmentSubcomponentImpl(this);
            }
        }
        
        private final class ExpenseFragmentBuilder extends com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragmentBuilder.Builder.BuilderBase {
            private com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragment fragment;
            
            @Override
            public void seedInstance(com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
            
            @Override
            public com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragmentBuilder.Builder build() {
                dagger.internal.Preconditions.checkBuilderRequirement(fragment, com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragment.class);
                return new ExpenseFragmentSubcomponentImpl(this);
            }
        }
        
        private final class AllFragmentSubcomponentImpl implements com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragmentBuilder.Builder {
            private AllFragmentSubcomponentImpl(AllFragmentBuilder builder) {
                
            }
            
            private com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragment injectFragment(com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragment instance) {
                // Step one hands the fragment the parent component's fragment injector; step two
                // sets its component from allFragmentPresenterProvider. Both go through
                // RecordFragmentComponent.this, so fragments injected under one record activity
                // share that activity's providers.
                com.cytaro.cytaro_app.account.new_record.fragments.FragmentInjection.inject(instance, RecordFragmentComponent.this.fragmentInjector());
                com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragmentInjector.setComponent(instance, RecordFragmentComponent.this.allFragmentPresenterProvider.get());
                return instance;
            }
            
            @Override
            public void inject(com.cytaro.cytaro_app.account.new_record.fragments.all.RecordFragment arg0) {
                injectFragment(arg0);
            }
        }
        
        private final class IncomeFragmentSubcomponentImpl implements com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentBuilder.Builder {
            private IncomeFragmentSubcomponentImpl(IncomeFragmentBuilder builder) {
                
            }
            
            private com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragment injectFragment(com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragment instance) {
                // Same two steps as the all fragment; the fragment injector is set before the
                // component, and the component comes from incomeFragmentPresenterProvider.
                com.cytaro.cytaro_app.account.new_record.fragments.FragmentInjection.inject(instance, RecordFragmentComponent.this.fragmentInjector());
                // get() runs once per injection, so whether two income fragments share one
                // component object depends on how incomeFragmentPresenterProvider was built.
                com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragmentInjector.setComponent(instance, RecordFragmentComponent.this.incomeFragmentPresenterProvider.get());
                return instance;
            }
            
            @Override
            public void inject(com.cytaro.cytaro_app.account.new_record.fragments.income.RecordFragment arg0) {
                injectFragment(arg0);
            }
        }
        
        private final class ExpenseFragmentSubcomponentImpl implements com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragmentBuilder.Builder {
            private ExpenseFragmentSubcomponentImpl(ExpenseFragmentBuilder builder) {
                
            }
            
            private com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragment injectFragment(com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragment instance) {
                // Expense fragments follow the same order, taking their component from
                // expenseFragmentPresenterProvider.
                com.cytaro.cytaro_app.account.new_record.fragments.FragmentInjection.inject(instance, RecordFragmentComponent.this.fragmentInjector());
                com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragmentInjector.setComponent(instance, RecordFragmentComponent.this.expenseFragmentPresenterProvider.get());
                return instance;
            }
            
            @Override
            public void inject(com.cytaro.cytaro_app.account.new_record.fragments.expense.RecordFragment arg0) {
                injectFragment(arg0);
            }
        }
    }
    
    /**
     * Entry point for the record screen: build returns RecordFragmentComponent, which in turn owns
     * the fragment builders.
     */
    private final class TradeRecordBuilder extends com.cytaro.cytaro_app.TradeRecordActivityModule.Subcomponent.Builder {
        private TradeRecordActivity activity;
        
        @Override
        public void seedInstance(TradeRecordActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.TradeRecordActivityModule.Subcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, TradeRecordActivity.class);
            return new RecordFragmentComponent(this);
        }
    }
    
    /**
     * Turns data carried by the trade info activity into presenter inputs: the activity yields a
     * Bundle, the Bundle yields the trade origin and four strings, and those join two
     * application-wide providers in the presenter factory.
     */
    private final class TradeInfoSubcomponentImpl implements com.cytaro.cytaro_app.TradeInfoActivityModule.Subcomponent {
        private javax.inject.Provider<TradeInfoActivity> activityProvider;
        
        private javax.inject.Provider<Bundle> bundleProvider;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.account.info.TradeFrom> tradeInfoModuleProvider;
        
        private javax.inject.Provider<String> tradeInfoKeyProvider;
        
        private javax.inject.Provider<String> tradeInfoNameProvider;
        
        private javax.inject.Provider<String> tradeInfoDateProvider;
        
        private javax.inject.Provider<String> tradeInfoStatusProvider;
        
        private com.cytaro.cytaro_app.account.info.TradeRecordPresenterFactory presenter;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.account.info.TradeInfoContract.Presenter> presenterProvider;
        
        private TradeInfoSubcomponentImpl(TradeInfoBuilder builder) {
            initialize(builder);
        }
        
        @SuppressWarnings("unchecked")
        private void initialize(final TradeInfoBuilder builder) {
            // Order matters here: each provider is created from those assigned above it, so moving
            // a line before its inputs would hand a null provider to a factory.
            this.activityProvider = dagger.internal.InstanceFactory.create(builder.activity);
            // DoubleCheck caches the first result. Tracing the first presenterProvider.get(): the
            // presenter factory asks tradeInfoModuleProvider, which asks bundleProvider, which
            // reads the activity once; the four string providers then reuse that same Bundle
            // instead of extracting it again.
            this.bundleProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoExtrasFactory.create(activityProvider));
            this.tradeInfoModuleProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoTypeFactory.create(bundleProvider));
            this.tradeInfoKeyProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoStatusFactory.create(bundleProvider));
            this.tradeInfoNameProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoDateFactory.create(bundleProvider));
            this.tradeInfoDateProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoTitleFactory.create(bundleProvider));
            this.tradeInfoStatusProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.info.TradeInfoNoteFactory.create(bundleProvider));
            // The seven providers are passed by position, so their order must match
            // TradeRecordPresenterFactory.create; the two leading ones come from the enclosing
            // AppComponent.
            this.presenter = com.cytaro.cytaro_app.account.info.TradeRecordPresenterFactory.create(AppComponent.this.moduleProvider, AppComponent.this.objectsProvider, tradeInfoModuleProvider, tradeInfoKeyProvider, tradeInfoNameProvider, tradeInfoDateProvider, tradeInfoStatusProvider);
            // Caching the factory makes the presenter a single instance for this subcomponent: a
            // second inject on the same subcomponent gets the presenter made first.
            this.presenterProvider = dagger.internal.DoubleCheck.provider(presenter);
        }
        
        @Override
        public void inject(TradeInfoActivity arg0) {
            injectTradeInfoActivity(arg0);
        }
        
        private TradeInfoActivity injectTradeInfoActivity(TradeInfoActivity instance) {
            // This get() is what first runs the provider chain built in initialize; nothing is
            // read from the activity before inject.
            com.cytaro.cytaro_app.account.info.TradeInfoInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }
    }
    
    /**
     * Builder for TradeInfoSubcomponentImpl; the seeded activity is what initialize wraps as the
     * root of its provider chain.
     */
    private final class TradeInfoBuilder extends com.cytaro.cytaro_app.TradeInfoActivityModule.Subcomponent.Builder {
        private TradeInfoActivity activity;
        
        @Override
        public void seedInstance(TradeInfoActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.TradeInfoActivityModule.Subcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, TradeInfoActivity.class);
            return new TradeInfoSubcomponentImpl(this);
        }
    }
    
    /**
     * History screen subcomponent: one cached TradeDetail taken from the activity, plus a
     * presenter built anew on demand.
     */
    private final class TradeHistorySubcomponentImpl implements com.cytaro.cytaro_app.TradeHistoryActivityModule.Subcomponent {
        private javax.inject.Provider<TradeHistoryActivity> activityProvider;
        
        private javax.inject.Provider<TradeDetail> tradeDetailProvider;
        
        private TradeHistorySubcomponentImpl(TradeHistoryBuilder builder) {
            initialize(builder);
        }
        
        @SuppressWarnings("unchecked")
        private void initialize(final TradeHistoryBuilder builder) {
            this.activityProvider = dagger.internal.InstanceFactory.create(builder.activity);
            // The TradeDetail is read from the activity once and cached, so every presenter made
            // by createHistoryPresenter gets the same TradeDetail object.
            this.tradeDetailProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.history.TradeDetailFactory.create(activityProvider));
        }
        
        @Override
        public void inject(TradeHistoryActivity arg0) {
            injectTradeHistoryActivity(arg0);
        }
        
        private TradeHistoryActivity injectTradeHistoryActivity(TradeHistoryActivity instance) {
            // Unlike the other screens here, the presenter is not cached: each inject call builds
            // a new TradeDetailPresenter.
            com.cytaro.cytaro_app.account.history.TradeHistoryInjector.injectPresenter(instance, createHistoryPresenter());
            return instance;
        }
        
        private com.cytaro.cytaro_app.account.history.TradeDetailPresenter createHistoryPresenter() {
            // objectsProvider is the enclosing AppComponent's field, reached directly from this
            // inner class; both get() calls happen at injection time, not when the subcomponent is
            // built.
            return com.cytaro.cytaro_app.account.history.TradeDetailPresenterFactory.newInstance(tradeDetailProvider.get(), objectsProvider.get());
        }
    }
    
    /**
     * Builder for TradeHistorySubcomponentImpl; as elsewhere, build throws if no activity was
     * seeded.
     */
    private final class TradeHistoryBuilder extends com.cytaro.cytaro_app.TradeHistoryActivityModule.Subcomponent.Builder {
        private TradeHistoryActivity activity;
        
        @Override
        public void seedInstance(TradeHistoryActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.TradeHistoryActivityModule.Subcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, TradeHistoryActivity.class);
            return new TradeHistorySubcomponentImpl(this);
        }
    }
    
    /**
     * Uses the same one-Bundle fan-out as the trade info screen: a cached Bundle feeds the trade
     * record, trade detail and trade origin providers.
     */
    private final class NewTradeDetailSubcomponentImpl implements com.cytaro.cytaro_app.NewTradeDetailActivityModule.Subcomponent {
        private javax.inject.Provider<NewTradeDetailActivity> activityProvider;
        
        private javax.inject.Provider<Bundle> bundleProvider;
        
        private javax.inject.Provider<TradeRecord> tradeRecordProvider;
        
        private javax.inject.Provider<TradeDetail> tradeDetailProvider;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.account.info.TradeFrom> tradeInfoProvider;
        
        private com.cytaro.cytaro_app.account.detail.NewTradeDetailPresenterFactory presenter;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.account.detail.TradeDetailContract.ContractPresenter> presenterProvider;
        
        private NewTradeDetailSubcomponentImpl(NewTradeDetailBuilder builder) {
            initialize(builder);
        }
        
        @SuppressWarnings("unchecked")
        private void initialize(final NewTradeDetailBuilder builder) {
            this.activityProvider = dagger.internal.InstanceFactory.create(builder.activity);
            // The Bundle is cached so the three providers below share one Bundle instead of each
            // reading the activity.
            this.bundleProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.detail.ActivityBundleFactory.create(activityProvider));
            this.tradeRecordProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.detail.TradeRecordFactory.create(bundleProvider));
            this.tradeDetailProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.detail.TradeDetailFactory.create(bundleProvider));
            this.tradeInfoProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.account.detail.TradeTypeFactory.create(bundleProvider));
            // Here objectsProvider precedes moduleProvider, matching this factory's own create
            // signature rather than TradeInfo's.
            this.presenter = com.cytaro.cytaro_app.account.detail.NewTradeDetailPresenterFactory.create(AppComponent.this.objectsProvider, AppComponent.this.moduleProvider, tradeRecordProvider, tradeDetailProvider, tradeInfoProvider);
            // Cached, so repeated injection through this subcomponent returns the presenter built
            // on the first get().
            this.presenterProvider = dagger.internal.DoubleCheck.provider(presenter);
        }
        
        @Override
        public void inject(NewTradeDetailActivity arg0) {
            injectNewTradeDetailActivity(arg0);
        }
        
        private NewTradeDetailActivity injectNewTradeDetailActivity(NewTradeDetailActivity instance) {
            // The first presenterProvider.get() triggers the Bundle read and the three value
            // lookups in one pass.
            com.cytaro.cytaro_app.account.detail.NewTradeDetailActivityInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }
    }
    
    /**
     * Builder for NewTradeDetailSubcomponentImpl; its seeded activity becomes activityProvider in
     * initialize.
     */
    private final class NewTradeDetailBuilder extends com.cytaro.cytaro_app.NewTradeDetailActivityModule.Subcomponent.Builder {
        private NewTradeDetailActivity activity;
        
        @Override
        public void seedInstance(NewTradeDetailActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.NewTradeDetailActivityModule.Subcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, NewTradeDetailActivity.class);
            return new NewTradeDetailSubcomponentImpl(this);
        }
    }
    
    /**
     * Crop screen subcomponent: adds an activity-based photo compressor to the presenter's inputs.
     */
    private final class CropMainSubcomponentImpl implements com.cytaro.cytaro_app.CropMainActivityModule.Subcomponent {
        private javax.inject.Provider<CropMainActivity> activityProvider;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.photo.PhotoCompressor> cropModuleProvider;
        
        private com.cytaro.cytaro_app.crop.CropPresenterFactory cropPresenter;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.crop.CropContract.Presenter> presenterProvider;
        
        private CropMainSubcomponentImpl(CropMainBuilder builder) {
            initialize(builder);
        }
        
        @SuppressWarnings("unchecked")
        private void initialize(final CropMainBuilder builder) {
            this.activityProvider = dagger.internal.InstanceFactory.create(builder.activity);
            // The compressor is built from the activity and cached, so the presenter and any later
            // get() on this subcomponent see one compressor.
            this.cropModuleProvider = dagger.internal.DoubleCheck.provider(com.cytaro.cytaro_app.crop.CropModuleProvideCompressionModelFactory.create(activityProvider));
            // Combines two application-wide providers with the per-activity compressor; the
            // presenter is made lazily, only when presenterProvider is first read.
            this.cropPresenter = com.cytaro.cytaro_app.crop.CropPresenterFactory.create(AppComponent.this.objectsProvider, AppComponent.this.moduleProvider, cropModuleProvider);
            this.presenterProvider = dagger.internal.DoubleCheck.provider(cropPresenter);
        }
        
        @Override
        public void inject(CropMainActivity arg0) {
            injectCropMainActivity(arg0);
        }
        
        private CropMainActivity injectCropMainActivity(CropMainActivity instance) {
            // This get() builds the compressor, then the presenter, and stores the presenter on
            // the activity.
            com.cytaro.cytaro_app.crop.CropActivityInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }
    }
    
    /**
     * Builder for CropMainSubcomponentImpl; the activity it seeds is needed by the compressor
     * factory.
     */
    private final class CropMainBuilder extends com.cytaro.cytaro_app.CropMainActivityModule.Subcomponent.Builder {
        private CropMainActivity activity;
        
        @Override
        public void seedInstance(CropMainActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.CropMainActivityModule.Subcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, CropMainActivity.class);
            return new CropMainSubcomponentImpl(this);
        }
    }
    
    /**
     * The presenter here is built from the enclosing component's providers and accountDao;
     * initialize sets up no provider over the activity.
     */
    private final class CashExchangeActivitySubcomponentImpl implements com.cytaro.cytaro_app.CashExchangeActivityModule.Subcomponent {
        private com.cytaro.cytaro_app.cash.exchange.CashExchangePresenter_Factory exchangePresenter;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.cash.exchange.CashExchangeContract.Presenter> presenterProvider;
        
        private CashExchangeActivitySubcomponentImpl(CashExchangeBuilder builder) {
            initialize(builder);
        }
        
        @SuppressWarnings("unchecked")
        private void initialize(final CashExchangeBuilder builder) {
            // Takes moduleProvider, objectsProvider and accountDao in that order, whereas the
            // exclusive screen's factory takes objectsProvider, accountDao, moduleProvider; each
            // order must match its own create method.
            this.exchangePresenter = com.cytaro.cytaro_app.cash.exchange.CashExchangePresenter_Factory.create(AppComponent.this.moduleProvider, AppComponent.this.objectsProvider, AppComponent.this.accountDao);
            this.presenterProvider = dagger.internal.DoubleCheck.provider(exchangePresenter);
        }
        
        @Override
        public void inject(CashExchangeActivity arg0) {
            injectCashExchangeActivity(arg0);
        }
        
        private CashExchangeActivity injectCashExchangeActivity(CashExchangeActivity instance) {
            // setPresenter takes the cached presenter, so a second inject on the same subcomponent
            // hands over the same instance.
            com.cytaro.cytaro_app.cash.exchange.CashExchangeInjector.setPresenter(instance, presenterProvider.get());
            return instance;
        }
    }
    
    /**
     * Builder for CashExchangeActivitySubcomponentImpl; build still insists on a seeded activity.
     */
    private final class CashExchangeBuilder extends com.cytaro.cytaro_app.CashExchangeActivityModule.Subcomponent.Builder {
        private CashExchangeActivity activity;
        
        @Override
        public void seedInstance(CashExchangeActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.CashExchangeActivityModule.Subcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, CashExchangeActivity.class);
            return new CashExchangeActivitySubcomponentImpl(this);
        }
    }
    
    /**
     * Same shape as the exchange screen: a cached presenter built from application-wide providers
     * and accountDao.
     */
    private final class CashExclusiveActivitySubcomponentImpl implements com.cytaro.cytaro_app.CashExclusiveActivityModule.Subcomponent {
        private com.cytaro.cytaro_app.cash.exclusive.CashExclusivePresenterFactory exclusivePresenter;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.cash.exclusive.CashExclusiveContract.CashExclusivePresenter> presenterProvider;
        
        private CashExclusiveActivitySubcomponentImpl(CashExclusiveActivitySubcomponentBuilder builder) {
            initialize(builder);
        }
        
        @SuppressWarnings("unchecked")
        private void initialize(final CashExclusiveActivitySubcomponentBuilder builder) {
            // Arguments are positional: objectsProvider, accountDao, moduleProvider, as this
            // factory's create expects.
            this.exclusivePresenter = com.cytaro.cytaro_app.cash.exclusive.CashExclusivePresenterFactory.create(AppComponent.this.objectsProvider, AppComponent.this.accountDao, AppComponent.this.moduleProvider);
            this.presenterProvider = dagger.internal.DoubleCheck.provider(exclusivePresenter);
        }
        
        @Override
        public void inject(CashExclusiveActivity arg0) {
            injectCashExclusiveActivity(arg0);
        }
        
        private CashExclusiveActivity injectCashExclusiveActivity(CashExclusiveActivity instance) {
            // The first get() here creates the presenter; later injections through this
            // subcomponent reuse it.
            com.cytaro.cytaro_app.cash.exclusive.CashExclusiveInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }
    }
    
    /**
     * Builder for CashExclusiveActivitySubcomponentImpl; passes itself to the subcomponent's
     * constructor.
     */
    private final class CashExclusiveActivitySubcomponentBuilder extends com.cytaro.cytaro_app.CashExclusiveActivityModule.Subcomponent.Builder {
        private CashExclusiveActivity activity;
        
        @Override
        public void seedInstance(CashExclusiveActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.CashExclusiveActivityModule.Subcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, CashExclusiveActivity.class);
            return new CashExclusiveActivitySubcomponentImpl(this);
        }
    }
    
    /**
     * Point screen subcomponent whose presenter needs only the module and objects providers of the
     * enclosing component.
     */
    private final class NewTaipeiPointSubcomponentImpl implements com.cytaro.cytaro_app.NewTaipeiPointActivityModule.Subcomponent {
        private com.cytaro.cytaro_app.consumer.newtaipei_point.NewTaipeiPointPresenter_Factory pointPresenter;
        
        private javax.inject.Provider<com.cytaro.cytaro_app.consumer.newtaipei_point.NewTaipeiPointContract.Presenter> presenterProvider;
        
        private NewTaipeiPointSubcomponentImpl(NewTaipeiPointBuilder builder) {
            initialize(builder);
        }
        
        @SuppressWarnings("unchecked")
        private void initialize(final NewTaipeiPointBuilder builder) {
            // Arguments are moduleProvider then objectsProvider, matching this factory's create.
            this.pointPresenter = com.cytaro.cytaro_app.consumer.newtaipei_point.NewTaipeiPointPresenter_Factory.create(AppComponent.this.moduleProvider, AppComponent.this.objectsProvider);
            this.presenterProvider = dagger.internal.DoubleCheck.provider(pointPresenter);
        }
        
        @Override
        public void inject(NewTaipeiPointActivity arg0) {
            injectNewTaipeiPointActivity(arg0);
        }
        
        private NewTaipeiPointActivity injectNewTaipeiPointActivity(NewTaipeiPointActivity instance) {
            // The presenter reaches the activity through injectMembers; the cached provider keeps
            // it to one presenter per subcomponent.
            com.cytaro.cytaro_app.consumer.newtaipei_point.NewTaipeiPointMembersInjector.injectMembers(instance, presenterProvider.get());
            return instance;
        }
    }
    
    /**
     * Builder for NewTaipeiPointSubcomponentImpl; a null activity fails in seedInstance and a
     * missing one fails in build.
     */
    private final class NewTaipeiPointBuilder extends com.cytaro.cytaro_app.NewTaipeiPointActivityModule.Subcomponent.Builder {
        private NewTaipeiPointActivity activity;
        
        @Override
        public void seedInstance(NewTaipeiPointActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
        
        @Override
        public com.cytaro.cytaro_app.NewTaipeiPointActivityModule.Subcomponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, NewTaipeiPointActivity.class);
            return new NewTaipeiPointSubcomponentImpl(this);
        }
    }
    
}
