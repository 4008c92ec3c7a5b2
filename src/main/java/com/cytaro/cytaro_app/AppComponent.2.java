/*
 * Builds and injects presenters for single activities. Each nested builder takes one activity
 * through seedInstance and refuses to build without it. buildComponent then creates a per-activity
 * implementation whose initialize step links providers: some values come from the seeded activity,
 * others from the application-wide provider fields of the enclosing class, and all of them feed a
 * presenter factory. inject asks the cached presenter provider for its instance and stores it in
 * the activity. Every provider is only wired during initialize, so no presenter or
 * activity-derived value exists until the first inject call.
 */
package com.cytaro.cytaro_app;
import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;
import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.module.objects.TradePush;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchActivity;
import com.cytaro.cytaro_app.chat.manager.MemberManagerActivity;
import com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity;
import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivity;
import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity;
import com.cytaro.cytaro_app.consumer.payment.PaymentActivity;
import com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2Activity;
import com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;
import com.cytaro.cytaro_app.mycard.payment.MyCardPaymentActivity;
import com.cytaro.cytaro_app.payment.PaymentMainActivity;
import com.cytaro.cytaro_app.payment.check.PaymentCheckActivity;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds the application-wide providers that the nested builder and implementation classes read
 * through AppComponent.this. Being non-static inner classes is what gives them that access, so
 * every activity component built here shares these same provider objects.
 */
public final class AppComponent implements com.cytaro.cytaro_app.AppComponent2 {
    /**
     * Passed to the presenter factory of every activity implementation in this class, so all of
     * those presenters draw member data from this one provider.
     */
    private Provider<com.cytaro.module.objects.MemberInfo> memberInfoProvider;
    /**
     * Passed to seven of the presenter factories below. The to-merchant result, payment check and
     * payment main presenters are built without it.
     */
    private Provider<com.cytaro.module.ApiService> apiServiceProvider;
    private Provider<Application> applicationProvider;
    /**
     * Reaches the bind-bank, payment, online payment, online-to-merchant and to-merchant
     * presenters.
     */
    private Provider<com.cytaro.cytaro_app.data.prefs.PreferenceHelper> preferenceHelperProvider;
    /**
     * Only the payment and online payment presenters receive this provider.
     */
    private Provider<Gson> gsonProvider;
    /**
     * Shared by the payment, online payment, gesture password, online-to-merchant and to-merchant
     * presenters.
     */
    private Provider<com.cytaro.cytaro_app.data.scheduler.SchedulerProvider> schedulerProvider;
    private Provider<com.cytaro.cytaro_app.SplashActivityInjector.ActivitySubcomponent.Builder> splashBuilderProvider;
    private Provider<com.cytaro.cytaro_app.MainActivityInjector.ActivitySubcomponent.Builder> mainBuilderProvider;
    private Provider<com.cytaro.cytaro_app.LoginActivityInjector.ActivitySubcomponent.Builder> loginBuilderProvider;
    private Provider<com.cytaro.cytaro_app.RegisterActivityInjector.ActivitySubcomponent.Builder> registerBuilderProvider;

    /**
     * Collects the about-screen activity and turns it into that activity's subcomponent. The
     * activity field is read by the implementation class when it is constructed from this builder.
     */
    private final class AboutMainActivityComponentBuilder extends com.cytaro.cytaro_app.AboutMainActivityInjector.ActivitySubcomponent.Builder {
        private AboutMainActivity activity;

        /**
         * Validates before construction. checkBuilderRequirement throws IllegalStateException when
         * activity is still null, so calling build without seeding fails at once instead of
         * yielding a component that holds no activity.
         */
        public com.cytaro.cytaro_app.AboutMainActivityInjector.ActivitySubcomponent buildComponent() {
            Preconditions.checkBuilderRequirement(activity, AboutMainActivity.class);
            // Every call creates a fresh component, so building the same builder twice gives two
            // components with separate cached presenters.
            return new AboutMainActivityComponentImpl(this);
        }

        /**
         * The dagger.android builder contract: AndroidInjector.Builder.create calls seedInstance
         * first and then build, which is why seeding must come before buildComponent.
         */
        @Override
        public void seedInstance(AboutMainActivity activity) {
            // A null argument throws NullPointerException here. A second call replaces the earlier
            // activity, and the next build uses the newest one.
            this.activity = Preconditions.checkNotNull(activity);
        }

        /**
         * build is the entry point the injection framework calls. It declares only the raw
         * AndroidInjector type, while buildComponent exposes the concrete subcomponent type.
         */
        @Override
        public AndroidInjector build() {
            // Delegating means both entry points pass through the same requirement check.
            return buildComponent();
        }
    }

    /**
     * Same seed-then-build contract as the other builders, typed for the account security
     * activity.
     */
    private final class AccountSecurityActivityComponentBuilder extends com.cytaro.cytaro_app.AccountSecurityActivityInjector.ActivitySubcomponent.Builder {
        private AccountSecurityActivity activity;

        public com.cytaro.cytaro_app.AccountSecurityActivityInjector.ActivitySubcomponent buildComponent() {
            // Fails with IllegalStateException if seedInstance was never called with a non-null
            // activity.
            Preconditions.checkBuilderRequirement(activity, AccountSecurityActivity.class);
            return new AccountSecurityActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(AccountSecurityActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Bind-bank-account presenter wiring. No value here is derived from the activity; the
     * presenter factory receives only providers owned by the enclosing component.
     */
    private final class BindBankAccActivityComponentImpl implements com.cytaro.cytaro_app.BindBankAccActivityInjector.ActivitySubcomponent {
        private com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccContract.Presenter> presenterProvider;

        private BindBankAccActivityComponentImpl(BindBankAccActivityComponentBuilder builder) {
            // All wiring happens once, at construction, so later inject calls reuse the same
            // provider graph.
            initialize(builder);
        }

        private void initialize(BindBankAccActivityComponentBuilder builder) {
            // create only stores the given providers and calls none of them, so no member, API,
            // preference or database object is requested at this point.
            presenterFactory = com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccPresenter_Factory.create(AppComponent.this.memberInfoProvider, AppComponent.this.apiServiceProvider, AppComponent.this.preferenceHelperProvider,
                    AppComponent.this.databaseProvider);
            // DoubleCheck makes the first get build the presenter and cache it, using locking so
            // that concurrent callers still receive one instance. Every later get on this
            // component returns that same presenter.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private BindBankAccActivity injectBindBankAccActivity(BindBankAccActivity activity) {
            // The get call here is what first constructs the presenter. Injecting a second
            // activity through the same component would hand it the presenter already built for
            // the first.
            com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(BindBankAccActivity activity) {
            // Public entry point required by the subcomponent interface. It discards the returned
            // activity, which injectBindBankAccActivity returns only for chaining.
            injectBindBankAccActivity(activity);
        }
    }

    /**
     * Builder for the bank settings activity. It follows the same null and requirement checks as
     * the other builders.
     */
    private final class BankSettingActivityComponentBuilder extends com.cytaro.cytaro_app.BankSettingActivityInjector.ActivitySubcomponent.Builder {
        private BankSettingActivity activity;

        public com.cytaro.cytaro_app.BankSettingActivityInjector.ActivitySubcomponent buildComponent() {
            // An unseeded builder stops here with IllegalStateException.
            Preconditions.checkBuilderRequirement(activity, BankSettingActivity.class);
            return new BankSettingActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(BankSettingActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Builder for the member manager activity. Seeding is mandatory before build.
     */
    private final class MemberManagerActivityComponentBuilder extends com.cytaro.cytaro_app.MemberManagerActivityInjector.ActivitySubcomponent.Builder {
        private MemberManagerActivity activity;

        public com.cytaro.cytaro_app.MemberManagerActivityInjector.ActivitySubcomponent buildComponent() {
            // Throws IllegalStateException rather than building when no activity was seeded.
            Preconditions.checkBuilderRequirement(activity, MemberManagerActivity.class);
            return new MemberManagerActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(MemberManagerActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Builder for the member search activity. seedInstance rejects null, and buildComponent
     * rejects a missing activity.
     */
    private final class MemberSearchActivityComponentBuilder extends com.cytaro.cytaro_app.MemberSearchActivityInjector.ActivitySubcomponent.Builder {
        private MemberSearchActivity activity;

        public com.cytaro.cytaro_app.MemberSearchActivityInjector.ActivitySubcomponent buildComponent() {
            Preconditions.checkBuilderRequirement(activity, MemberSearchActivity.class);
            return new MemberSearchActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(MemberSearchActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Builder for the card payment activity. Each build returns a new component instance.
     */
    private final class MyCardPaymentActivityComponentBuilder extends com.cytaro.cytaro_app.MyCardPaymentActivityInjector.ActivitySubcomponent.Builder {
        private MyCardPaymentActivity activity;

        public com.cytaro.cytaro_app.MyCardPaymentActivityInjector.ActivitySubcomponent buildComponent() {
            // Guards against building before seedInstance has stored an activity.
            Preconditions.checkBuilderRequirement(activity, MyCardPaymentActivity.class);
            return new MyCardPaymentActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(MyCardPaymentActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Payment presenter wiring with the most activity-derived inputs. Four values are pulled from
     * the seeded activity and combined with five application-wide providers.
     */
    private final class PaymentActivityComponentImpl implements com.cytaro.cytaro_app.consumer.payment.PaymentActivityInjector.ActivitySubcomponent {
        /**
         * Exposes the seeded activity as a provider so the module factories below can depend on
         * it.
         */
        private Provider<PaymentActivity> activityProvider;
        /**
         * Payment code, title and type are all Provider<String>. The compiler cannot tell them
         * apart, so only their positions in the presenter factory call keep them matched.
         */
        private Provider<String> paymentCodeProvider;
        private Provider<Bundle> bundleProvider;
        private Provider<String> titleProvider;
        private Provider<String> typeProvider;
        private com.cytaro.cytaro_app.consumer.payment.PaymentPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.consumer.payment.PaymentContract.Presenter> presenterProvider;

        private PaymentActivityComponentImpl(PaymentActivityComponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(PaymentActivityComponentBuilder builder) {
            // Must be assigned first, because the next four factories capture this field. Moving
            // it lower would hand them a still-null reference.
            activityProvider = InstanceFactory.create(builder.activity);
            // Each activity-derived value is wrapped in DoubleCheck, so its module method runs at
            // most once per component. It runs only when the presenter is first requested, not
            // here.
            paymentCodeProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.payment.PaymentModule_ProvidePaymentCodeFactory.create(activityProvider));
            // The bundle is cached like the payment code. The presenter sees a single bundle
            // object no matter how often it is asked for.
            bundleProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.payment.PaymentModule_ProvideBundleFactory.create(activityProvider));
            titleProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.payment.PaymentModule_ProvideTitleFactory.create(activityProvider));
            // Title and type follow the same lazy, cached pattern as the payment code above.
            typeProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.payment.PaymentModule_ProvideTypeFactory.create(activityProvider));
            // Arguments are positional and must follow the factory's parameter order: payment
            // code, preferences, scheduler, API, Gson, member info, then bundle, title and type.
            // Swapping titleProvider and typeProvider would still compile but feed each value into
            // the other's slot.
            presenterFactory = com.cytaro.cytaro_app.consumer.payment.PaymentPresenter_Factory.create(paymentCodeProvider, AppComponent.this.preferenceHelperProvider, AppComponent.this.schedulerProvider, AppComponent.this.apiServiceProvider, AppComponent.this.gsonProvider, AppComponent.this.memberInfoProvider,
                    bundleProvider, titleProvider, typeProvider);
            // Caches the presenter so that each activity-derived provider above is resolved during
            // the first get only.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private PaymentActivity injectPaymentActivity(PaymentActivity activity) {
            // The first inject triggers the whole lazy chain: presenter, then payment code,
            // bundle, title and type from the activity.
            com.cytaro.cytaro_app.consumer.payment.PaymentActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(PaymentActivity activity) {
            // Satisfies the subcomponent interface by running the member injection on the given
            // activity.
            injectPaymentActivity(activity);
        }
    }

    /**
     * Seeds the payment activity. PaymentActivityComponentImpl reads builder.activity directly
     * during its initialize step.
     */
    private final class PaymentActivityComponentBuilder extends com.cytaro.cytaro_app.consumer.payment.PaymentActivityInjector.ActivitySubcomponent.Builder {
        private PaymentActivity activity;

        public com.cytaro.cytaro_app.consumer.payment.PaymentActivityInjector.ActivitySubcomponent buildComponent() {
            // Without this check, InstanceFactory.create in the implementation would receive a
            // null activity.
            Preconditions.checkBuilderRequirement(activity, PaymentActivity.class);
            return new PaymentActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(PaymentActivity activity) {
            // Rejects null immediately, so the requirement check above can only fail when seeding
            // was skipped entirely.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Online payment presenter wiring. A single URL value is taken from the activity, and the
     * remaining inputs come from the enclosing component.
     */
    private final class OnlinePaymentActivityComponentImpl implements com.cytaro.cytaro_app.OnlinePaymentActivityInjector.ActivitySubcomponent {
        private Provider<OnlinePaymentActivity> activityProvider;
        private Provider<String> urlProvider;
        private com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentContract.Presenter> presenterProvider;

        private OnlinePaymentActivityComponentImpl(OnlinePaymentActivityComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Order matters: activityProvider is set before urlProvider captures it, and both are set
         * before presenterFactory captures urlProvider.
         */
        private void initialize(OnlinePaymentActivityComponentBuilder builder) {
            activityProvider = InstanceFactory.create(builder.activity);
            // The URL is computed from the activity once per component, at the first presenter
            // request.
            urlProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentModule_ProvideUrlFactory.create(activityProvider));
            // Positional order is URL, preferences, API, Gson, member info and scheduler. It
            // differs from the payment presenter's order, so the two calls cannot be copied
            // between each other.
            presenterFactory = com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentPresenter_Factory.create(urlProvider, AppComponent.this.preferenceHelperProvider, AppComponent.this.apiServiceProvider, AppComponent.this.gsonProvider, AppComponent.this.memberInfoProvider,
                    AppComponent.this.schedulerProvider);
            // Gives one presenter per component, reused by every later inject call on it.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private OnlinePaymentActivity injectOnlinePaymentActivity(OnlinePaymentActivity activity) {
            // Stores the cached presenter in the activity, building it on the first call.
            com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(OnlinePaymentActivity activity) {
            injectOnlinePaymentActivity(activity);
        }
    }

    /**
     * Builder for the online payment activity. Its activity field is what
     * OnlinePaymentActivityComponentImpl wraps in InstanceFactory.
     */
    private final class OnlinePaymentActivityComponentBuilder extends com.cytaro.cytaro_app.OnlinePaymentActivityInjector.ActivitySubcomponent.Builder {
        private OnlinePaymentActivity activity;

        public com.cytaro.cytaro_app.OnlinePaymentActivityInjector.ActivitySubcomponent buildComponent() {
            Preconditions.checkBuilderRequirement(activity, OnlinePaymentActivity.class);
            return new OnlinePaymentActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(OnlinePaymentActivity activity) {
            // Null is refused here, before any provider is created.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Gesture password presenter wiring. It uses only the scheduler, API and member info
     * providers, and initialize does not read the builder's activity.
     */
    private final class GesturePwdActivityComponentImpl implements com.cytaro.cytaro_app.GesturePwdActivityInjector.ActivitySubcomponent {
        private com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdContract.Presenter> presenterProvider;

        private GesturePwdActivityComponentImpl(GesturePwdActivityComponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(GesturePwdActivityComponentBuilder builder) {
            // Argument order is scheduler, API, then member info, matching the presenter factory's
            // parameters.
            presenterFactory = com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdPresenter_Factory.create(AppComponent.this.schedulerProvider, AppComponent.this.apiServiceProvider, AppComponent.this.memberInfoProvider);
            // A single cached presenter per component, built lazily on the first get.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private GesturePwdActivity injectGesturePwdActivity(GesturePwdActivity activity) {
            // The first inject call constructs the presenter; later calls reuse it.
            com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(GesturePwdActivity activity) {
            injectGesturePwdActivity(activity);
        }
    }

    /**
     * Builder for the gesture password activity, with the same seed-then-build checks.
     */
    private final class GesturePwdActivityComponentBuilder extends com.cytaro.cytaro_app.GesturePwdActivityInjector.ActivitySubcomponent.Builder {
        private GesturePwdActivity activity;

        public com.cytaro.cytaro_app.GesturePwdActivityInjector.ActivitySubcomponent buildComponent() {
            // An unseeded builder fails here even though the implementation never reads the
            // activity.
            Preconditions.checkBuilderRequirement(activity, GesturePwdActivity.class);
            return new GesturePwdActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(GesturePwdActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Online-to-merchant result presenter wiring. It needs only the API and member info providers
     * from the enclosing component.
     */
    private final class OnlineToMerchantResultActivityComponentImpl implements com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivityInjector.ActivitySubcomponent {
        private com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultContract.Presenter> presenterProvider;

        private OnlineToMerchantResultActivityComponentImpl(OnlineToMerchantResultActivityComponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(OnlineToMerchantResultActivityComponentBuilder builder) {
            // No activity-derived value appears, so two components built for different activities
            // end up with equivalent presenters.
            presenterFactory = com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultPresenter_Factory.create(AppComponent.this.apiServiceProvider, AppComponent.this.memberInfoProvider);
            // Caches the presenter after its first construction.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private OnlineToMerchantResultActivity injectOnlineToMerchantResultActivity(OnlineToMerchantResultActivity activity) {
            // Injection is where the presenter is first created.
            com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(OnlineToMerchantResultActivity activity) {
            injectOnlineToMerchantResultActivity(activity);
        }
    }

    /**
     * Builder for the online-to-merchant result activity, following the shared contract.
     */
    private final class OnlineToMerchantResultActivityComponentBuilder extends com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivityInjector.ActivitySubcomponent.Builder {
        private OnlineToMerchantResultActivity activity;

        public com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivityInjector.ActivitySubcomponent buildComponent() {
            // Throws IllegalStateException when no activity has been seeded.
            Preconditions.checkBuilderRequirement(activity, OnlineToMerchantResultActivity.class);
            return new OnlineToMerchantResultActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(OnlineToMerchantResultActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Online-to-merchant presenter wiring. The amount and merchant id are taken from the seeded
     * activity.
     */
    private final class OnlineToMerchantActivityComponentImpl implements com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivityInjector.ActivitySubcomponent {
        private Provider<OnlineToMerchantActivity> activityProvider;
        /**
         * Typed as boxed Long, so the value handed on can be null, unlike a primitive long.
         */
        private Provider<Long> amountProvider;
        private Provider<String> merchantIdProvider;
        private com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantContract.Presenter> presenterProvider;

        private OnlineToMerchantActivityComponentImpl(OnlineToMerchantActivityComponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(OnlineToMerchantActivityComponentBuilder builder) {
            // Set first because both module factories below depend on it.
            activityProvider = InstanceFactory.create(builder.activity);
            // The module method producing the amount runs once per component, when the presenter
            // is first requested.
            amountProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantModule_ProvideAmountFactory.create(activityProvider));
            // Cached like the amount, so the presenter gets one merchant id value for the life of
            // this component.
            merchantIdProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantModule_ProvideMerchantIdFactory.create(activityProvider));
            // Amount and merchant id come first, followed by preferences, API, member info and
            // scheduler. Their different types make a swap between those two a compile error.
            presenterFactory = com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantPresenter_Factory.create(amountProvider, merchantIdProvider, AppComponent.this.preferenceHelperProvider, AppComponent.this.apiServiceProvider, AppComponent.this.memberInfoProvider, AppComponent.this.schedulerProvider);
            // Ensures the amount and merchant id are read only once even if inject runs again.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private OnlineToMerchantActivity injectOnlineToMerchantActivity(OnlineToMerchantActivity activity) {
            // Building the presenter here pulls the amount and merchant id from the activity for
            // the first time.
            com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(OnlineToMerchantActivity activity) {
            injectOnlineToMerchantActivity(activity);
        }
    }

    /**
     * Builder for the online-to-merchant activity. The seeded activity is the source of the amount
     * and merchant id.
     */
    private final class OnlineToMerchantActivityComponentBuilder extends com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivityInjector.ActivitySubcomponent.Builder {
        private OnlineToMerchantActivity activity;

        public com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivityInjector.ActivitySubcomponent buildComponent() {
            Preconditions.checkBuilderRequirement(activity, OnlineToMerchantActivity.class);
            return new OnlineToMerchantActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(OnlineToMerchantActivity activity) {
            // Null is rejected here.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * To-merchant result wiring uses a two-level chain. The activity yields a view helper and a
     * bundle, and the bundle in turn yields the trade result and two merchant objects.
     */
    private final class ToMerchantResultActivityComponentImpl implements com.cytaro.cytaro_app.ToMerchantResultActivityInjector.ActivitySubcomponent {
        private Provider<ToMerchantResultActivity> activityProvider;
        private Provider<com.cytaro.cytaro_app.data.view.ViewHelper> viewHelperProvider;
        private Provider<Bundle> bundleProvider;
        private Provider<com.cytaro.module.data.TradeResult> tradeResultProvider;
        private Provider<O2OMerchant> o2oMerchantProvider;
        private Provider<NewTaipeiO2O> newTaipeiO2OProvider;
        private com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultContract.Presenter> presenterProvider;

        private ToMerchantResultActivityComponentImpl(ToMerchantResultActivityComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Steps must stay in dependency order: activity, then view helper and bundle, then the
         * three bundle-derived values, then the presenter. Any earlier use would capture a null
         * field.
         */
        private void initialize(ToMerchantResultActivityComponentBuilder builder) {
            activityProvider = InstanceFactory.create(builder.activity);
            // The view helper is derived from the activity and cached once per component.
            viewHelperProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultModule_ProvideViewHelperFactory.create(activityProvider));
            // Because the bundle is cached, the three factories below all read from the same
            // bundle object, and the module method that produces it runs once.
            bundleProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultModule_ProvideBundleFactory.create(activityProvider));
            // Depends on the bundle, not on the activity, so it is resolved only after the bundle
            // is.
            tradeResultProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultModule_ProvideTradeResultFactory.create(bundleProvider));
            // Extracted from the same cached bundle as the trade result.
            o2oMerchantProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultModule_ProvideO2OMerchantFactory.create(bundleProvider));
            // Third value taken from the bundle, again cached per component.
            newTaipeiO2OProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultModule_ProvideNewTaipeiO2OFactory.create(bundleProvider));
            // This presenter receives no API, preference or scheduler provider. Its inputs are the
            // view helper, member info and the three bundle-derived objects.
            presenterFactory = com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultPresenter_Factory.create(viewHelperProvider, AppComponent.this.memberInfoProvider, tradeResultProvider, o2oMerchantProvider, newTaipeiO2OProvider);
            // The first get resolves the whole chain, from activity to bundle to the three derived
            // objects.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ToMerchantResultActivity injectToMerchantResultActivity(ToMerchantResultActivity activity) {
            // The first inject call triggers bundle extraction and presenter construction.
            com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(ToMerchantResultActivity activity) {
            injectToMerchantResultActivity(activity);
        }
    }

    /**
     * Builder for the to-merchant result activity. Its activity is the root of the bundle chain.
     */
    private final class ToMerchantResultActivityComponentBuilder extends com.cytaro.cytaro_app.ToMerchantResultActivityInjector.ActivitySubcomponent.Builder {
        private ToMerchantResultActivity activity;

        public com.cytaro.cytaro_app.ToMerchantResultActivityInjector.ActivitySubcomponent buildComponent() {
            Preconditions.checkBuilderRequirement(activity, ToMerchantResultActivity.class);
            return new ToMerchantResultActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(ToMerchantResultActivity activity) {
            // Null is refused here, so the bundle chain always starts from a real activity.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Wires the second to-merchant activity to the ToMerchant module and presenter types rather
     * than to types of its own name.
     */
    private final class ToMerchant2ActivityComponentImpl implements com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2ActivityInjector.ActivitySubcomponent {
        private Provider<ToMerchant2Activity> activityProvider;
        private Provider<String> merchantIdProvider;
        private com.cytaro.cytaro_app.consumer.to_merchant.ToMerchantPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.consumer.to_merchant.ToMerchantContract.Presenter> presenterProvider;

        private ToMerchant2ActivityComponentImpl(ToMerchant2ActivityComponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(ToMerchant2ActivityComponentBuilder builder) {
            // Must precede the merchant id provider, which captures it.
            activityProvider = InstanceFactory.create(builder.activity);
            // The merchant id is read from this activity once, on the first presenter request.
            merchantIdProvider = DoubleCheck.provider(com.cytaro.cytaro_app.consumer.to_merchant.ToMerchantModule_ProvideMerchantIdFactory.create(activityProvider));
            // Member info comes first here, then the merchant id, preferences, API and scheduler.
            // This order differs from the online-to-merchant presenter's.
            presenterFactory = com.cytaro.cytaro_app.consumer.to_merchant.ToMerchantPresenter_Factory.create(AppComponent.this.memberInfoProvider, merchantIdProvider, AppComponent.this.preferenceHelperProvider, AppComponent.this.apiServiceProvider, AppComponent.this.schedulerProvider);
            // Caches the presenter for the life of this component.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private ToMerchant2Activity injectToMerchant2Activity(ToMerchant2Activity activity) {
            // Constructs the presenter on the first call and stores it through the
            // ToMerchant2Activity member injector.
            com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2Activity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(ToMerchant2Activity activity) {
            injectToMerchant2Activity(activity);
        }
    }

    /**
     * Builder for the second to-merchant activity, with the usual seed-then-build checks.
     */
    private final class ToMerchant2ActivityComponentBuilder extends com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2ActivityInjector.ActivitySubcomponent.Builder {
        private ToMerchant2Activity activity;

        public com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2ActivityInjector.ActivitySubcomponent buildComponent() {
            Preconditions.checkBuilderRequirement(activity, ToMerchant2Activity.class);
            return new ToMerchant2ActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(ToMerchant2Activity activity) {
            // Stores the activity that initialize later wraps for the merchant id lookup.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Payment check wiring. A trade push comes from the activity, and a context factory is held
     * unwrapped.
     */
    private final class PaymentCheckActivityComponentImpl implements com.cytaro.cytaro_app.PaymentCheckActivityInjector.ActivitySubcomponent {
        private Provider<PaymentCheckActivity> activityProvider;
        private Provider<TradePush> tradePushProvider;
        /**
         * Stored as a plain factory, not a cached provider, so each get on it calls the module
         * method again.
         */
        private com.cytaro.cytaro_app.payment.check.PaymentCheckModule_ProvideContextFactory contextFactory;
        private com.cytaro.cytaro_app.payment.check.PaymentCheckPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.payment.check.PaymentCheckContract.Presenter> presenterProvider;

        private PaymentCheckActivityComponentImpl(PaymentCheckActivityComponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(PaymentCheckActivityComponentBuilder builder) {
            // Set before the trade push and context factories, which both capture it.
            activityProvider = InstanceFactory.create(builder.activity);
            // The trade push is cached, so it is read from the activity once per component.
            tradePushProvider = DoubleCheck.provider(com.cytaro.cytaro_app.payment.check.PaymentCheckModule_ProvideTradePushFactory.create(activityProvider));
            // Left uncached, but presenterFactory is its only consumer here and the presenter
            // itself is cached, so the context is produced once per presenter.
            contextFactory = com.cytaro.cytaro_app.payment.check.PaymentCheckModule_ProvideContextFactory.create(activityProvider);
            // Positional order is trade push, member info, then context.
            presenterFactory = com.cytaro.cytaro_app.payment.check.PaymentCheckPresenter_Factory.create(tradePushProvider, AppComponent.this.memberInfoProvider, contextFactory);
            // With this cache, the uncached context factory is still reached only during the first
            // presenter construction.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private PaymentCheckActivity injectPaymentCheckActivity(PaymentCheckActivity activity) {
            // The first call builds the presenter, which reads the trade push and context from the
            // activity.
            com.cytaro.cytaro_app.payment.check.PaymentCheckActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(PaymentCheckActivity activity) {
            injectPaymentCheckActivity(activity);
        }
    }

    /**
     * Builder for the payment check activity. Its activity feeds both the trade push and the
     * context.
     */
    private final class PaymentCheckActivityComponentBuilder extends com.cytaro.cytaro_app.PaymentCheckActivityInjector.ActivitySubcomponent.Builder {
        private PaymentCheckActivity activity;

        public com.cytaro.cytaro_app.PaymentCheckActivityInjector.ActivitySubcomponent buildComponent() {
            Preconditions.checkBuilderRequirement(activity, PaymentCheckActivity.class);
            return new PaymentCheckActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(PaymentCheckActivity activity) {
            // A null activity is rejected before any provider is created.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }

    /**
     * Same shape as the payment check wiring, using the payment main module and presenter. A
     * cached trade push and an uncached context factory both come from the activity.
     */
    private final class PaymentMainActivityComponentImpl implements com.cytaro.cytaro_app.PaymentMainActivityInjector.ActivitySubcomponent {
        private Provider<PaymentMainActivity> activityProvider;
        private Provider<TradePush> tradePushProvider;
        private com.cytaro.cytaro_app.payment.PaymentMainModule_ProvideContextFactory contextFactory;
        private com.cytaro.cytaro_app.payment.PaymentMainPresenter_Factory presenterFactory;
        private Provider<com.cytaro.cytaro_app.payment.PaymentMainContract.Presenter> presenterProvider;

        private PaymentMainActivityComponentImpl(PaymentMainActivityComponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(PaymentMainActivityComponentBuilder builder) {
            // Must run first, because both module factories below capture this field.
            activityProvider = InstanceFactory.create(builder.activity);
            // Read from the activity once per component and shared with the presenter.
            tradePushProvider = DoubleCheck.provider(com.cytaro.cytaro_app.payment.PaymentMainModule_ProvideTradePushFactory.create(activityProvider));
            // Not wrapped in DoubleCheck. Any future second consumer would trigger a separate
            // module call on each get.
            contextFactory = com.cytaro.cytaro_app.payment.PaymentMainModule_ProvideContextFactory.create(activityProvider);
            // Arguments are trade push, member info and context, in that positional order.
            presenterFactory = com.cytaro.cytaro_app.payment.PaymentMainPresenter_Factory.create(tradePushProvider, AppComponent.this.memberInfoProvider, contextFactory);
            // Caching the presenter means the context factory is called only while the first
            // presenter is being built.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        private PaymentMainActivity injectPaymentMainActivity(PaymentMainActivity activity) {
            // The first inject builds and stores the presenter; later calls on this component
            // reuse it.
            com.cytaro.cytaro_app.payment.PaymentMainActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(PaymentMainActivity activity) {
            injectPaymentMainActivity(activity);
        }
    }

    /**
     * Builder for the payment main activity, the last of the seed-then-build builders in this
     * class.
     */
    private final class PaymentMainActivityComponentBuilder extends com.cytaro.cytaro_app.PaymentMainActivityInjector.ActivitySubcomponent.Builder {
        private PaymentMainActivity activity;

        public com.cytaro.cytaro_app.PaymentMainActivityInjector.ActivitySubcomponent buildComponent() {
            Preconditions.checkBuilderRequirement(activity, PaymentMainActivity.class);
            return new PaymentMainActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(PaymentMainActivity activity) {
            // Throws NullPointerException on null. Otherwise it replaces any earlier seeded
            // activity before the next build.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }
    }
}
