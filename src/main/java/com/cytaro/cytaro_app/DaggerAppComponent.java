/*
 * Wires presenters into the app's screens: each screen gets a builder that takes the screen's
 * activity and builds a per-screen component. Each per-screen component combines providers held by
 * the enclosing object, such as user data, the payment API, OTP generation, preferences and the
 * SQL task runner, with bindings taken from its own activity. It wraps the presenter factory so
 * that one presenter is made per component. Callers must call seedInstance, then build, then
 * inject; inject hands the cached presenter to the activity.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitContract;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterFactory;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterInjector;
import com.cytaro.cytaro_app.chat.manager.MemberManagerActivity;
import com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity;
import com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewActivityInjector;
import com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewContract;
import com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewPresenterFactory;
import com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity;
import com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivityInjector;
import com.cytaro.cytaro_app.consumer.paycheck.PayCheckContract;
import com.cytaro.cytaro_app.consumer.paycheck.PayCheckFactory;
import com.cytaro.cytaro_app.consumer.paycheck.PayCheckPresenterFactory;
import com.cytaro.cytaro_app.db.EzPayDatabase;
import com.cytaro.cytaro_app.db.SqlTaskRunner;
import com.cytaro.cytaro_app.member_center.MemberInfoActivity;
import com.cytaro.cytaro_app.member_center.MemberInfoContract;
import com.cytaro.cytaro_app.member_center.MemberInfoModule_ProvideViewFactory;
import com.cytaro.cytaro_app.member_center.MemberInfoPresenterInjector;
import com.cytaro.cytaro_app.member_center.MemberInfoPresenter_Factory;
import com.cytaro.cytaro_app.member_center.about.AboutContract;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivityModule_ProvideCheckModuleFactory;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivityPresenterInjector;
import com.cytaro.cytaro_app.member_center.about.AboutMainPresenter_Factory;
import com.cytaro.cytaro_app.member_center.question.QuestionActivity;
import com.cytaro.cytaro_app.member_center.question.QuestionContract;
import com.cytaro.cytaro_app.member_center.question.QuestionModule_ProvideModelFactory;
import com.cytaro.cytaro_app.member_center.question.QuestionModule_ProvideViewFactory;
import com.cytaro.cytaro_app.member_center.question.QuestionPresenterInjector;
import com.cytaro.cytaro_app.member_center.question.QuestionPresenter_Factory;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivityInjector;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityContract;
import com.cytaro.cytaro_app.member_center.security.ResetPwdActivity;
import com.cytaro.cytaro_app.member_center.security.ResetPwdActivityMembersInjector;
import com.cytaro.cytaro_app.member_center.security.ResetPwdContract;
import com.cytaro.cytaro_app.member_center.security.ResetPwdPresenterFactory;
import com.cytaro.cytaro_app.member_center.security.ResetTypeEnum;
import com.cytaro.cytaro_app.member_center.security.ResetTypeProviderFactory;
import com.cytaro.cytaro_app.member_center.security.SecuritySettingPresenterFactory;
import com.cytaro.cytaro_app.member_center.settings.SettingContract;
import com.cytaro.cytaro_app.member_center.settings.SettingMainActivity;
import com.cytaro.cytaro_app.member_center.settings.SettingPresenterFactory;
import com.cytaro.cytaro_app.member_center.settings.SettingPresenterInjector;
import com.cytaro.cytaro_app.member_center.settings.bank.BankListFragmentModule;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSetFragmentModule;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingPresenterFactory;
import com.cytaro.cytaro_app.member_center.settings.bank.account.list.AccountListPresenter;
import com.cytaro.cytaro_app.member_center.settings.bank.account.setting.AccountSettingPresenter;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BankBindPresenterFactory;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivityInjector;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccContract;
import com.cytaro.cytaro_app.member_center.settings.credit_card.CreditCardContract;
import com.cytaro.cytaro_app.member_center.settings.credit_card.CreditCardPresenterFactory;
import com.cytaro.cytaro_app.member_center.settings.credit_card.CreditCardsActivityInjector;
import com.cytaro.cytaro_app.member_center.settings.credit_card.SettingCreditCardsActivity;
import com.cytaro.cytaro_app.model.DeviceChecker;
import com.cytaro.cytaro_app.fingerprint.CipherProvider;
import com.cytaro.cytaro_app.fingerprint.FingerprintProviderFactory;
import com.cytaro.cytaro_app.fingerprint.KeyGeneratorProvider;
import com.cytaro.cytaro_app.fingerprint.KeyStoreProvider;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivity;
import com.cytaro.cytaro_app.motp.unbind.UnbindAccountActivityInjector;
import com.cytaro.cytaro_app.motp.unbind.UnbindContract;
import com.cytaro.cytaro_app.motp.unbind.UnbindPresenterFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Holds the providers shared by every per-screen component. The inner classes are non-static, so
 * they read these fields through DaggerAppComponent.this instead of copying them. A component
 * built later therefore sees whatever provider objects these fields hold when that component's
 * initialize runs.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * User data provider: every presenter factory in this class takes it, so it must be set before
     * any per-screen component is built.
     */
    private Provider<UserData> userDataProvider;
    /**
     * Payment API provider, passed to every presenter factory here except the member info and
     * unbind presenters.
     */
    private Provider<PaymentApi> paymentApiProvider;
    /**
     * Builder provider for the screen subcomponent; no per-screen component in this class reads
     * it.
     */
    private Provider<ScreenBinding.ScreenSubcomponent.Builder> screenBuilderProvider;
    /**
     * Builder provider for the member manager subcomponent, whose builder is MemberManagerBuilder
     * below.
     */
    private Provider<MemberManagerActivityBinding.MemberManagerActivitySubcomponent.Builder> memberManagerBuilderProvider;
    /**
     * Application provider, read by the account security component to build its fingerprint
     * provider factory.
     */
    private Provider<Application> applicationProvider;
    private Provider<EzPayDatabase> ezPayDatabaseProvider;
    /**
     * SQL task runner provider, shared by the unbind, about, bank bind, credit card and setting
     * presenters.
     */
    private Provider<SqlTaskRunner> sqlTaskRunnerProvider;
    /**
     * Passed as-is to the security setting presenter factory together with integerProvider; the
     * value it carries is set outside this class.
     */
    private Provider<String> stringProvider;
    private Provider<Integer> integerProvider;
    /**
     * OTP generator provider, used by the unbind and bank bind presenters.
     */
    private Provider<OtpGenerator> otpGeneratorProvider;
    /**
     * Preferences store provider, shared by the unbind, reset password and security setting
     * presenters.
     */
    private Provider<PrefsStore> prefsStoreProvider;
    private Provider<InjectorBinding.InjectorSubcomponent.Builder> injectorBuilderProvider;

    /**
     * Builds the member info presenter and hands it to MemberInfoActivity. The presenter's view
     * comes from the seeded activity, not from the argument later given to inject.
     */
    private final class MemberInfoComponent implements MemberInfoActivityBinding.MemberInfoActivitySubcomponent {
        /**
         * Wraps the seeded activity as a provider; it always returns that one instance.
         */
        private Provider<MemberInfoActivity> memberInfoActivityProvider;
        /**
         * Not memoized, so each get() calls the module method again; the cached presenter below
         * means this happens once per component.
         */
        private MemberInfoModule_ProvideViewFactory provideViewFactory;
        private MemberInfoPresenter_Factory memberInfoPresenterFactory;
        /**
         * Wrapped in DoubleCheck, so the first get() creates the presenter and later calls return
         * that same object.
         */
        private Provider<MemberInfoContract.Presenter> presenterProvider;

        private MemberInfoComponent(MemberInfoSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Order matters: the activity provider must exist before the view factory that reads it,
         * and the view factory before the presenter factory. Each create call takes the provider
         * object as it stands now, so if a field is still null when used, the factory keeps null
         * and fails on its first get().
         */
        private void initialize(MemberInfoSubcomponentBuilder builder) {
            // InstanceFactory.create rejects a null instance. build() has already checked
            // seedInstance, so this cannot throw here.
            memberInfoActivityProvider = InstanceFactory.create(builder.seedInstance);
            provideViewFactory = MemberInfoModule_ProvideViewFactory.create(memberInfoActivityProvider);
            memberInfoPresenterFactory = MemberInfoPresenter_Factory.create(DaggerAppComponent.this.userDataProvider, provideViewFactory);
            presenterProvider = DoubleCheck.provider(memberInfoPresenterFactory);
        }

        /**
         * Gets or creates the cached presenter and sets it on the activity. It returns the same
         * activity so the call can be chained.
         */
        private MemberInfoActivity injectMemberInfoActivity(MemberInfoActivity activity) {
            MemberInfoPresenterInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        /**
         * If inject is called twice on one component, both activities get the same presenter,
         * because presenterProvider caches it. A new component made for a new activity gets a new
         * presenter.
         */
        @Override
        public void inject(MemberInfoActivity activity) {
            injectMemberInfoActivity(activity);
        }
    }

    /**
     * Builder for the member manager subcomponent. It holds the activity given to seedInstance
     * until build() passes this builder to the component constructor.
     */
    private final class MemberManagerBuilder extends MemberManagerActivityBinding.MemberManagerActivitySubcomponent.Builder {
        private MemberManagerActivity seedInstance;

        @Override
        public MemberManagerActivityBinding.MemberManagerActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MemberManagerActivity.class);
            return new MemberManagerComponent(this);
        }

        @Override
        public void seedInstance(MemberManagerActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Account limit component: its presenter needs only the shared user data and payment API, so
     * the seeded activity is never read.
     */
    private final class AccountLimitComponent implements AccountLimitActivityBinding.AccountLimitActivitySubcomponent {
        private AccountLimitPresenterFactory accountLimitPresenterFactory;
        private Provider<AccountLimitContract.Presenter> presenterProvider;

        private AccountLimitComponent(AccountLimitBuilder builder) {
            initialize(builder);
        }

        /**
         * The builder argument is unused because this presenter needs nothing from the activity;
         * it is kept for the same constructor shape as the other components.
         */
        private void initialize(AccountLimitBuilder builder) {
            // The factory stores the outer providers themselves and asks them for values later,
            // not at this point.
            accountLimitPresenterFactory = AccountLimitPresenterFactory.create(DaggerAppComponent.this.userDataProvider, DaggerAppComponent.this.paymentApiProvider);
            presenterProvider = DoubleCheck.provider(accountLimitPresenterFactory);
        }

        /**
         * The first call creates the presenter through the factory; later calls on the same
         * component reuse it.
         */
        private AccountLimitActivity injectAccountLimitActivity(AccountLimitActivity activity) {
            AccountLimitPresenterInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(AccountLimitActivity activity) {
            injectAccountLimitActivity(activity);
        }
    }

    /**
     * Builder for AccountLimitComponent. build() still requires an activity even though the
     * component never reads it.
     */
    private final class AccountLimitBuilder extends AccountLimitActivityBinding.AccountLimitActivitySubcomponent.Builder {
        private AccountLimitActivity seedInstance;

        @Override
        public AccountLimitActivityBinding.AccountLimitActivitySubcomponent build() {
            // Example: build() with no earlier seedInstance call throws IllegalStateException here
            // before any factory is created.
            Preconditions.checkBuilderRequirement(seedInstance, AccountLimitActivity.class);
            return new AccountLimitComponent(this);
        }

        @Override
        public void seedInstance(AccountLimitActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Unbind account component: its presenter draws on five shared providers, including the OTP
     * generator, preferences and the SQL task runner, and nothing from the activity.
     */
    private final class UnbindAccountComponent implements UnbindAccountActivityBinding.UnbindAccountActivitySubcomponent {
        private UnbindPresenterFactory unbindPresenterFactory;
        private Provider<UnbindContract.Presenter> presenterProvider;

        private UnbindAccountComponent(UnbindAccountBuilder builder) {
            initialize(builder);
        }

        private void initialize(UnbindAccountBuilder builder) {
            // The argument order must match the factory's create signature (user data, OTP, prefs,
            // SQL runner, payment API). These are all different types, so a swap fails to compile
            // instead of silently wiring the wrong value.
            unbindPresenterFactory = UnbindPresenterFactory.create(DaggerAppComponent.this.userDataProvider, DaggerAppComponent.this.otpGeneratorProvider, DaggerAppComponent.this.prefsStoreProvider, DaggerAppComponent.this.sqlTaskRunnerProvider, DaggerAppComponent.this.paymentApiProvider);
            presenterProvider = DoubleCheck.provider(unbindPresenterFactory);
        }

        /**
         * Sets the cached unbind presenter on the activity; the presenter never gets a reference
         * to this activity from here.
         */
        private UnbindAccountActivity injectUnbindAccountActivity(UnbindAccountActivity activity) {
            UnbindAccountActivityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(UnbindAccountActivity activity) {
            injectUnbindAccountActivity(activity);
        }
    }

    /**
     * Builder for UnbindAccountComponent; the same rules apply: seedInstance must be non-null and
     * must be called before build().
     */
    private final class UnbindAccountBuilder extends UnbindAccountActivityBinding.UnbindAccountActivitySubcomponent.Builder {
        private UnbindAccountActivity seedInstance;

        @Override
        public UnbindAccountActivityBinding.UnbindAccountActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, UnbindAccountActivity.class);
            return new UnbindAccountComponent(this);
        }

        @Override
        public void seedInstance(UnbindAccountActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Payment web view component: the presenter is made from the user data and payment API
     * providers only.
     */
    private final class MpgWebViewComponent implements MpgWebViewActivityBinding.MpgWebViewActivitySubcomponent {
        private MpgWebViewPresenterFactory mpgWebViewPresenterFactory;
        private Provider<MpgWebViewContract.Presenter> presenterProvider;

        private MpgWebViewComponent(MpgWebViewBuilder builder) {
            initialize(builder);
        }

        private void initialize(MpgWebViewBuilder builder) {
            // No activity binding is made, so the builder's seedInstance is checked but never
            // read.
            mpgWebViewPresenterFactory = MpgWebViewPresenterFactory.create(DaggerAppComponent.this.userDataProvider, DaggerAppComponent.this.paymentApiProvider);
            presenterProvider = DoubleCheck.provider(mpgWebViewPresenterFactory);
        }

        /**
         * Sets the cached presenter on the web view activity and returns it.
         */
        private MPGWebViewActivity injectMpgWebViewActivity(MPGWebViewActivity activity) {
            MpgWebViewActivityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(MPGWebViewActivity activity) {
            injectMpgWebViewActivity(activity);
        }
    }

    /**
     * Builder for MpgWebViewComponent. seedInstance stores the activity; build() rejects an unset
     * one.
     */
    private final class MpgWebViewBuilder extends MpgWebViewActivityBinding.MpgWebViewActivitySubcomponent.Builder {
        private MPGWebViewActivity seedInstance;

        @Override
        public MpgWebViewActivityBinding.MpgWebViewActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MPGWebViewActivity.class);
            return new MpgWebViewComponent(this);
        }

        @Override
        public void seedInstance(MPGWebViewActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Pay check component: the presenter gets the shared user data and payment API plus a value
     * built from the seeded activity through PayCheckFactory.
     */
    private final class PayCheckComponent implements PayCheckActivityBinding.PayCheckActivitySubcomponent {
        private Provider<PayCheckActivity> payCheckActivityProvider;
        private PayCheckFactory payCheckFactory;
        private PayCheckPresenterFactory payCheckPresenterFactory;
        private Provider<PayCheckContract.Presenter> presenterProvider;

        private PayCheckComponent(PayCheckBuilder builder) {
            initialize(builder);
        }

        /**
         * The seeded activity is wrapped first because PayCheckFactory reads it. PayCheckFactory
         * is then passed as a provider, so its value is produced only when the presenter is
         * created.
         */
        private void initialize(PayCheckBuilder builder) {
            payCheckActivityProvider = InstanceFactory.create(builder.seedInstance);
            payCheckFactory = PayCheckFactory.create(payCheckActivityProvider);
            payCheckPresenterFactory = PayCheckPresenterFactory.create(DaggerAppComponent.this.userDataProvider, DaggerAppComponent.this.paymentApiProvider, payCheckFactory);
            // DoubleCheck makes PayCheckFactory's value get produced once per component, when the
            // presenter is first requested.
            presenterProvider = DoubleCheck.provider(payCheckPresenterFactory);
        }

        /**
         * Sets the presenter on the activity. The presenter's activity-derived input comes from
         * the seeded activity even if a different one is passed here.
         */
        private PayCheckActivity injectPayCheckActivity(PayCheckActivity activity) {
            PayCheckActivityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(PayCheckActivity activity) {
            injectPayCheckActivity(activity);
        }
    }

    /**
     * Builder for PayCheckComponent; its stored activity becomes the source for PayCheckFactory.
     */
    private final class PayCheckBuilder extends PayCheckActivityBinding.PayCheckActivitySubcomponent.Builder {
        private PayCheckActivity seedInstance;

        @Override
        public PayCheckActivityBinding.PayCheckActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PayCheckActivity.class);
            return new PayCheckComponent(this);
        }

        @Override
        public void seedInstance(PayCheckActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * About screen component: it builds a DeviceChecker from the seeded activity and combines it
     * with user data, the SQL task runner and the payment API.
     */
    private final class AboutMainComponent implements AboutMainActivityBinding.AboutMainActivitySubcomponent {
        private Provider<AboutMainActivity> aboutMainActivityProvider;
        /**
         * Unlike the plain view factories in the other components, this provider is wrapped in
         * DoubleCheck. The DeviceChecker is made once per component and shared by every get().
         */
        private Provider<DeviceChecker> checkModuleProvider;
        private AboutMainPresenter_Factory aboutMainPresenterFactory;
        private Provider<AboutContract.Presenter> presenterProvider;

        private AboutMainComponent(AboutMainBuilder builder) {
            initialize(builder);
        }

        /**
         * Steps run in dependency order: the activity provider, then the cached DeviceChecker
         * provider, then the presenter factory that takes it, then the cached presenter.
         */
        private void initialize(AboutMainBuilder builder) {
            aboutMainActivityProvider = InstanceFactory.create(builder.seedInstance);
            checkModuleProvider = DoubleCheck.provider(AboutMainActivityModule_ProvideCheckModuleFactory.create(aboutMainActivityProvider));
            aboutMainPresenterFactory = AboutMainPresenter_Factory.create(DaggerAppComponent.this.userDataProvider, checkModuleProvider, DaggerAppComponent.this.sqlTaskRunnerProvider, DaggerAppComponent.this.paymentApiProvider);
            presenterProvider = DoubleCheck.provider(aboutMainPresenterFactory);
        }

        /**
         * Sets the cached about presenter on the activity and returns that activity.
         */
        private AboutMainActivity injectAboutMainActivity(AboutMainActivity activity) {
            AboutMainActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(AboutMainActivity activity) {
            injectAboutMainActivity(activity);
        }
    }

    /**
     * Builder for AboutMainComponent; its activity is the input to the DeviceChecker module
     * method.
     */
    private final class AboutMainBuilder extends AboutMainActivityBinding.AboutMainActivitySubcomponent.Builder {
        private AboutMainActivity seedInstance;

        @Override
        public AboutMainActivityBinding.AboutMainActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AboutMainActivity.class);
            return new AboutMainComponent(this);
        }

        @Override
        public void seedInstance(AboutMainActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Question screen component: the presenter takes shared user data and the payment API, a model
     * from a module method with no inputs, and a view from the seeded activity.
     */
    private final class QuestionComponent implements QuestionActivityBinding.QuestionActivitySubcomponent {
        private Provider<QuestionActivity> questionActivityProvider;
        private QuestionModule_ProvideViewFactory provideViewFactory;
        private QuestionPresenter_Factory questionPresenterFactory;
        private Provider<QuestionContract.Presenter> presenterProvider;

        private QuestionComponent(QuestionBuilder builder) {
            initialize(builder);
        }

        /**
         * The view factory must be made from the activity provider before the presenter factory
         * that takes it.
         */
        private void initialize(QuestionBuilder builder) {
            questionActivityProvider = InstanceFactory.create(builder.seedInstance);
            provideViewFactory = QuestionModule_ProvideViewFactory.create(questionActivityProvider);
            // QuestionModule_ProvideModelFactory.create() is created here with no inputs and is
            // not memoized; the model is built when the presenter is first created.
            questionPresenterFactory = QuestionPresenter_Factory.create(DaggerAppComponent.this.userDataProvider, DaggerAppComponent.this.paymentApiProvider,
                    QuestionModule_ProvideModelFactory.create(), provideViewFactory);
            presenterProvider = DoubleCheck.provider(questionPresenterFactory);
        }

        /**
         * Sets the cached presenter on the activity and returns it.
         */
        private QuestionActivity injectQuestionActivity(QuestionActivity activity) {
            QuestionPresenterInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(QuestionActivity activity) {
            injectQuestionActivity(activity);
        }
    }

    /**
     * Builder for QuestionComponent; the seeded activity becomes the presenter's view.
     */
    private final class QuestionBuilder extends QuestionActivityBinding.QuestionActivitySubcomponent.Builder {
        private QuestionActivity seedInstance;

        @Override
        public QuestionActivityBinding.QuestionActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, QuestionActivity.class);
            return new QuestionComponent(this);
        }

        @Override
        public void seedInstance(QuestionActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Reset password component: the activity receives two injections, the presenter and a reset
     * type. Both take the type from the seeded activity.
     */
    private final class ResetPwdComponent implements ResetPwdActivityBinding.ResetPwdActivitySubcomponent {
        private Provider<ResetPwdActivity> resetPwdActivityProvider;
        private ResetTypeProviderFactory resetTypeProviderFactory;
        private ResetPwdPresenterFactory resetPwdPresenterFactory;
        private Provider<ResetPwdContract.Presenter> presenterProvider;
        /**
         * Holds the seeded activity directly so getResetType can read it without going through a
         * provider.
         */
        private ResetPwdActivity resetPwdActivity;

        /**
         * This field must be set before inject runs, since getResetType reads it. Setting it
         * before initialize keeps it ready before the component is returned.
         */
        private ResetPwdComponent(ResetPwdBuilder builder) {
            resetPwdActivity = builder.seedInstance;
            initialize(builder);
        }

        // The reset type is read from the seeded activity
        private ResetTypeEnum getResetType() {
            // A direct static call: each call reads the activity again, with no caching. It uses
            // the seeded activity, not the one passed to inject.
            return ResetTypeProviderFactory.provideResetType(resetPwdActivity);
        }

        /**
         * The presenter factory's inputs are the payment API, user data, prefs and the reset type
         * factory. That factory is passed as a provider, so the type is read when the presenter is
         * created.
         */
        private void initialize(ResetPwdBuilder builder) {
            resetPwdActivityProvider = InstanceFactory.create(builder.seedInstance);
            resetTypeProviderFactory = ResetTypeProviderFactory.create(resetPwdActivityProvider);
            resetPwdPresenterFactory = ResetPwdPresenterFactory.create(DaggerAppComponent.this.paymentApiProvider, DaggerAppComponent.this.userDataProvider, DaggerAppComponent.this.prefsStoreProvider, resetTypeProviderFactory);
            presenterProvider = DoubleCheck.provider(resetPwdPresenterFactory);
        }

        /**
         * The presenter is set first and the reset type second. The presenter's copy of the type
         * comes from resetTypeProviderFactory, while the activity's copy comes from getResetType;
         * both read the same seeded activity.
         */
        private ResetPwdActivity injectResetPwdActivity(ResetPwdActivity activity) {
            ResetPwdActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
            ResetPwdActivityMembersInjector.injectResetType(activity, getResetType());
            return activity;
        }

        @Override
        public void inject(ResetPwdActivity activity) {
            injectResetPwdActivity(activity);
        }
    }

    /**
     * Builder for ResetPwdComponent; its seeded activity drives both the presenter's and the
     * activity's reset type.
     */
    private final class ResetPwdBuilder extends ResetPwdActivityBinding.ResetPwdActivitySubcomponent.Builder {
        private ResetPwdActivity seedInstance;

        @Override
        public ResetPwdActivityBinding.ResetPwdActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ResetPwdActivity.class);
            return new ResetPwdComponent(this);
        }

        @Override
        public void seedInstance(ResetPwdActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Account security component: it builds a fingerprint provider factory from the application
     * and new key store, key generator and cipher providers, then gives it to the security setting
     * presenter.
     */
    private final class AccountSecurityComponent implements AccountSecurityActivityBinding.AccountSecurityActivitySubcomponent {
        private FingerprintProviderFactory fingerprintProviderFactory;
        private SecuritySettingPresenterFactory securitySettingPresenterFactory;
        private Provider<AccountSecurityContract.Presenter> presenterProvider;

        private AccountSecurityComponent(AccountSecurityBuilder builder) {
            initialize(builder);
        }

        /**
         * KeyStoreProvider, KeyGeneratorProvider and CipherProvider factories are created again
         * for each component and are not memoized. Only the presenter is cached.
         */
        private void initialize(AccountSecurityBuilder builder) {
            fingerprintProviderFactory = FingerprintProviderFactory.create(DaggerAppComponent.this.applicationProvider, KeyStoreProvider.create(),
                    KeyGeneratorProvider.create(), CipherProvider.create());
            // Six inputs go to the presenter factory in the exact order of its create signature;
            // stringProvider and integerProvider both come from the enclosing object.
            securitySettingPresenterFactory = SecuritySettingPresenterFactory.create(DaggerAppComponent.this.prefsStoreProvider, DaggerAppComponent.this.stringProvider, DaggerAppComponent.this.paymentApiProvider, DaggerAppComponent.this.userDataProvider,
                    DaggerAppComponent.this.integerProvider, fingerprintProviderFactory);
            presenterProvider = DoubleCheck.provider(securitySettingPresenterFactory);
        }

        /**
         * Sets the cached security presenter on the activity and returns that activity.
         */
        private AccountSecurityActivity injectAccountSecurityActivity(AccountSecurityActivity activity) {
            AccountSecurityActivityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(AccountSecurityActivity activity) {
            injectAccountSecurityActivity(activity);
        }
    }

    /**
     * Builder for AccountSecurityComponent; the activity is required by build() but not used when
     * wiring.
     */
    private final class AccountSecurityBuilder extends AccountSecurityActivityBinding.AccountSecurityActivitySubcomponent.Builder {
        private AccountSecurityActivity seedInstance;

        @Override
        public AccountSecurityActivityBinding.AccountSecurityActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AccountSecurityActivity.class);
            return new AccountSecurityComponent(this);
        }

        @Override
        public void seedInstance(AccountSecurityActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Bank account binding component: the presenter uses user data, the payment API, the OTP
     * generator and the SQL task runner, all from the enclosing object.
     */
    private final class BindBankAccComponent implements BindBankAccActivityBinding.BindBankAccActivitySubcomponent {
        private BankBindPresenterFactory bankBindPresenterFactory;
        private Provider<BindBankAccContract.Presenter> presenterProvider;

        private BindBankAccComponent(BindBankAccBuilder builder) {
            initialize(builder);
        }

        /**
         * Builds the presenter factory from the shared providers and caches the presenter it
         * makes.
         */
        private void initialize(BindBankAccBuilder builder) {
            bankBindPresenterFactory = BankBindPresenterFactory.create(DaggerAppComponent.this.userDataProvider, DaggerAppComponent.this.paymentApiProvider, DaggerAppComponent.this.otpGeneratorProvider,
                    DaggerAppComponent.this.sqlTaskRunnerProvider);
            presenterProvider = DoubleCheck.provider(bankBindPresenterFactory);
        }

        /**
         * Sets the cached presenter on the activity and returns it.
         */
        private BindBankAccActivity injectBindBankAccActivity(BindBankAccActivity activity) {
            BindBankAccActivityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(BindBankAccActivity activity) {
            injectBindBankAccActivity(activity);
        }
    }

    /**
     * Builder for BindBankAccComponent; the usual checks apply (non-null seed, set before build).
     */
    private final class BindBankAccBuilder extends BindBankAccActivityBinding.BindBankAccActivitySubcomponent.Builder {
        private BindBankAccActivity seedInstance;

        @Override
        public BindBankAccActivityBinding.BindBankAccActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, BindBankAccActivity.class);
            return new BindBankAccComponent(this);
        }

        @Override
        public void seedInstance(BindBankAccActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Credit card settings component: the presenter uses user data, the payment API and the SQL
     * task runner.
     */
    private final class CreditCardsComponent implements SettingCreditCardsActivityBinding.SettingCreditCardsActivitySubcomponent {
        private CreditCardPresenterFactory creditCardPresenterFactory;
        private Provider<CreditCardContract.Presenter> presenterProvider;

        private CreditCardsComponent(CreditCardsBuilder builder) {
            initialize(builder);
        }

        /**
         * No activity-derived binding is needed, so only the presenter factory and its cached
         * wrapper are made.
         */
        private void initialize(CreditCardsBuilder builder) {
            creditCardPresenterFactory = CreditCardPresenterFactory.create(DaggerAppComponent.this.userDataProvider, DaggerAppComponent.this.paymentApiProvider, DaggerAppComponent.this.sqlTaskRunnerProvider);
            presenterProvider = DoubleCheck.provider(creditCardPresenterFactory);
        }

        /**
         * Sets the cached credit card presenter on the activity and returns that activity.
         */
        private SettingCreditCardsActivity injectSettingCreditCardsActivity(SettingCreditCardsActivity activity) {
            CreditCardsActivityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(SettingCreditCardsActivity activity) {
            injectSettingCreditCardsActivity(activity);
        }
    }

    /**
     * Builder for CreditCardsComponent; build() fails with IllegalStateException if no activity
     * was given.
     */
    private final class CreditCardsBuilder extends SettingCreditCardsActivityBinding.SettingCreditCardsActivitySubcomponent.Builder {
        private SettingCreditCardsActivity seedInstance;

        @Override
        public SettingCreditCardsActivityBinding.SettingCreditCardsActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SettingCreditCardsActivity.class);
            return new CreditCardsComponent(this);
        }

        @Override
        public void seedInstance(SettingCreditCardsActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Settings main component: the presenter uses the SQL task runner, user data and payment API,
     * in that order.
     */
    private final class SettingMainComponent implements SettingMainActivityBinding.SettingMainActivitySubcomponent {
        private SettingPresenterFactory settingPresenterFactory;
        private Provider<SettingContract.Presenter> presenterProvider;

        private SettingMainComponent(SettingMainBuilder builder) {
            initialize(builder);
        }

        /**
         * The factory's argument order differs from most other components here (SQL runner first);
         * it must match SettingPresenterFactory.create.
         */
        private void initialize(SettingMainBuilder builder) {
            settingPresenterFactory = SettingPresenterFactory.create(DaggerAppComponent.this.sqlTaskRunnerProvider, DaggerAppComponent.this.userDataProvider, DaggerAppComponent.this.paymentApiProvider);
            presenterProvider = DoubleCheck.provider(settingPresenterFactory);
        }

        /**
         * Sets the cached settings presenter on the activity and returns it.
         */
        private SettingMainActivity injectSettingMainActivity(SettingMainActivity activity) {
            SettingPresenterInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(SettingMainActivity activity) {
            injectSettingMainActivity(activity);
        }
    }

    /**
     * Builder for SettingMainComponent, following the same seed-then-build rule.
     */
    private final class SettingMainBuilder extends SettingMainActivityBinding.SettingMainActivitySubcomponent.Builder {
        private SettingMainActivity seedInstance;

        @Override
        public SettingMainActivityBinding.SettingMainActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SettingMainActivity.class);
            return new SettingMainComponent(this);
        }

        @Override
        public void seedInstance(SettingMainActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Bank setting component: besides a bank setting presenter, it holds builder providers for two
     * fragment subcomponents and a map from class to injector factory. This lets it inject
     * fragments as well as its activity.
     */
    private final class BankSettingComponent implements BankSettingActivityBinding.BankSettingActivitySubcomponent {
        /**
         * Builder provider for the bank list fragment subcomponent; it is one of the entries the
         * injector factory map can hold.
         */
        private Provider<BankListFragmentModule.BankListFragmentSubcomponent.Builder> bankListFragmentBuilderProvider;
        /**
         * Builder provider for the bank set fragment subcomponent, the second fragment binding
         * held here.
         */
        private Provider<BankSetFragmentModule.BankSetFragmentSubcomponent.Builder> bankSetFragmentBuilderProvider;
        /**
         * Maps a class to the provider of its injector factory, so an injector can be chosen by
         * the runtime class of the object being injected.
         */
        private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
        private a.a.f_2 dispatchingAndroidInjector;
        /**
         * Factory for the bank setting presenter.
         */
        private BankSettingPresenterFactory bankSettingPresenterFactory;
        /**
         * Cached bank setting presenter for the activity.
         */
        private Provider<BankSettingContract.Presenter> presenterProvider;
        /**
         * Presenter provider for the account list fragment.
         */
        private Provider<AccountListPresenter> accountListPresenterProvider;
        /**
         * Presenter provider for the account setting fragment.
         */
        private Provider<AccountSettingPresenter> accountSettingPresenterProvider;

        /**
         * All wiring happens in initialize, driven by this builder, as in the other components.
         */
        private BankSettingComponent(BankSettingBuilder builder) {
            initialize(builder);
        }
    }
}
