/*
 * Builds the dependency graph for the app's screens and background services. For each injected
 * type, a nested builder accepts the instance and checks it, then produces a subcomponent whose
 * inject method writes a presenter or shared objects into that instance. App-wide providers live
 * in fields of the outer class, and every subcomponent reads them through AppComponent.this, so
 * those fields must be assigned before any subcomponent is built. Screen subcomponents wrap their
 * presenter factory in DoubleCheck, so each inject through one subcomponent gets the same
 * presenter, and a fresh build gets a new one. Service subcomponents and the FCM check
 * subcomponent keep no state and call get on the outer providers at every inject.
 */
package com.cytaro.cytaro_app;

import android.app.Application;
import android.location.Geocoder;
import com.google.gson.Gson;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.expenses_record.ExpensesPresenterFactory;
import com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordContract;
import com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivity;
import com.cytaro.cytaro_app.account.expenses_record.PresenterInjector;
import com.cytaro.cytaro_app.account.expenses_record_detail.ActionMapFactory;
import com.cytaro.cytaro_app.account.expenses_record_detail.BarcodeModelFactory;
import com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity;
import com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailContract;
import com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailInjector;
import com.cytaro.cytaro_app.account.expenses_record_detail.PresenterFactory;
import com.cytaro.cytaro_app.account.expenses_record_detail.RefundFlagFactory;
import com.cytaro.cytaro_app.account.expenses_record_detail.TitleFactory;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;
import com.cytaro.cytaro_app.account.limit.AccountLimitContract;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterFactory;
import com.cytaro.cytaro_app.account.limit.AccountLimitPresenterInjector;
import com.cytaro.cytaro_app.checkserver.CheckFCMActivity;
import com.cytaro.cytaro_app.checkserver.CheckFCMActivityInjector;
import com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresActivityInjector;
import com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresContract;
import com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresMainActivity;
import com.cytaro.cytaro_app.cooperative_stores.CooperativeStoresPresenterFactory;
import com.cytaro.cytaro_app.cooperative_stores.GeocoderModuleFactory;
import com.cytaro.cytaro_app.db.SqlTaskRunner;
import com.cytaro.cytaro_app.gcm.MessagingServiceSetters;
import com.cytaro.cytaro_app.gcm.MyFirebaseMessagingService;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.gcm.RevocationServiceSetters;
import com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService;
import com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentServiceInjector;
import com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentService;
import com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentServiceInjector;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;
import com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity;
import com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdContract;
import com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdPresenterFactory;
import com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdPresenterInjector;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.verify.VerifyContract;
import com.cytaro.cytaro_app.verify.VerifyData;
import com.cytaro.cytaro_app.verify.VerifyFragment;
import com.cytaro.cytaro_app.verify.VerifyFragmentModule;
import com.cytaro.cytaro_app.verify.VerifyMainActivity;
import com.cytaro.cytaro_app.verify.VerifyPresenter_Factory;
import com.cytaro.cytaro_app.verify.VerifyType;
import com.cytaro.cytaro_app.verify.address.AddressActivityInjector;
import com.cytaro.cytaro_app.verify.address.VerifyAddressActivity;
import com.cytaro.cytaro_app.verify.address.VerifyAddressClientFactory;
import com.cytaro.cytaro_app.verify.address.VerifyAddressContract;
import com.cytaro.cytaro_app.verify.address.VerifyAddressPresenterFactory;
import com.cytaro.cytaro_app.verify.address.VerifyAddressTokenFactory;
import com.cytaro.cytaro_app.verify.identity.IdentityDeviceIdFactory;
import com.cytaro.cytaro_app.verify.identity.IdentityPresenterFactory;
import com.cytaro.cytaro_app.verify.identity.IdentityRegisterDataFactory;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivityInjector;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityContract;
import com.cytaro.cytaro_app.verify.info.InfoContract;
import com.cytaro.cytaro_app.verify.info.InfoFragmentModule;
import com.cytaro.cytaro_app.verify.info.InfoPresenterFactory;
import com.cytaro.cytaro_app.verify.info.VerifyInfoFragment;
import com.cytaro.cytaro_app.verify.sms.SmsContract;
import com.cytaro.cytaro_app.verify.sms.SmsFragmentModule;
import com.cytaro.cytaro_app.verify.sms.SmsPresenterFactory;
import com.cytaro.cytaro_app.verify.sms.VerifySmsFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

// Application-wide injector: each screen and service gets a builder that takes the
// instance and a subcomponent that wires its presenter and dependencies into it.
public final class AppComponent implements ApplicationComponent {
    /**
     * Given to the presenter factories of the gesture, limit, expense, store and identity screens,
     * and passed on inject to three of the services.
     */
    private Provider<UserData> userDataProvider;
    /**
     * Given to every screen presenter factory shown here except gesture password's, which still
     * takes it; the balance and revocation services also receive it on each inject.
     */
    private Provider<PaymentApi> paymentApiProvider;
    /**
     * Read only by the gesture-password presenter factory among the subcomponents whose wiring
     * appears here.
     */
    private Provider<PrefsStore> prefsStoreProvider;
    /**
     * This provider yields a SqlTaskRunner. The SQLite update service, the messaging service and
     * the FCM check activity each receive it on inject.
     */
    private Provider<SqlTaskRunner> accountDao;
    private Provider<FeatureModule.FeatureSubcomponent.Builder> featureSubcomponentBuilderProvider;
    private Provider<ScreenModule.ScreenSubcomponent.Builder> screenSubcomponentBuilderProvider;
    private Provider<Application> applicationProvider;
    /**
     * Supplies the Gson instance that the FCM check activity receives on inject.
     */
    private Provider<Gson> gsonProvider;
    private Provider<PageModule.PageSubcomponent.Builder> pageSubcomponentBuilderProvider;

    /**
     * Gesture-password screen: its presenter is built from prefs, payment API and user data, and
     * is kept for the life of this subcomponent.
     */
    private final class GesturePwdActivitySubcomponentImpl implements GesturePwdActivityModule.GesturePwdActivitySubcomponent {
        private GesturePwdPresenterFactory gesturePwdPresenterFactory;
        private Provider<GesturePwdContract.Presenter> presenterProvider;

        /**
         * Screen subcomponents do all of their wiring in the constructor, so the graph is complete
         * before inject can be called.
         */
        private GesturePwdActivitySubcomponentImpl(GesturePwdActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The builder is not read here, because this presenter needs nothing taken from the
         * activity itself.
         */
        private void initialize(GesturePwdActivitySubcomponentBuilder builder) {
            // The outer provider fields are read at this moment and stored by reference. If one of
            // them were still null, the factory would keep that null and fail only when the
            // presenter is requested.
            gesturePwdPresenterFactory = GesturePwdPresenterFactory.create(AppComponent.this.prefsStoreProvider, AppComponent.this.paymentApiProvider, AppComponent.this.userDataProvider);
            // DoubleCheck keeps the first presenter the factory returns, so repeated injects
            // through this subcomponent hand out one instance. Without the wrap, any reuse would
            // depend on the factory alone.
            presenterProvider = DoubleCheck.provider(gesturePwdPresenterFactory);
        }

        /**
         * Fetches the cached presenter, stores it in the activity through the injector helper, and
         * returns the activity it was given.
         */
        private GesturePwdActivity injectGesturePwdActivity(GesturePwdActivity activity) {
            GesturePwdPresenterInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(GesturePwdActivity activity) {
            injectGesturePwdActivity(activity);
        }
    }

    /**
     * All builders here follow one pattern: seedInstance stores the instance after a null check,
     * and build refuses to run until seedInstance has been called.
     */
    private final class AboutMainActivitySubcomponentBuilder extends AboutMainActivityModule.AboutMainActivitySubcomponent.Builder {
        /**
         * Stays null until seedInstance is called; build tests it to tell whether that call
         * happened.
         */
        private AboutMainActivity seedInstance;

        @Override
        public AboutMainActivityModule.AboutMainActivitySubcomponent build() {
            // checkBuilderRequirement throws IllegalStateException when the field is still null,
            // so a subcomponent can never be created without its instance.
            Preconditions.checkBuilderRequirement(seedInstance, AboutMainActivity.class);
            // Passes this builder along so the new subcomponent can read seedInstance while it
            // initializes.
            return new AboutMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutMainActivity activity) {
            // checkNotNull throws NullPointerException right away, so a null activity fails at
            // this call rather than later at build.
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build checks as the builder above, for the account security screen.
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
     * Same seed-then-build checks, for the bank account binding screen.
     */
    private final class BindBankAccActivitySubcomponentBuilder extends BindBankAccActivityModule.BindBankAccActivitySubcomponent.Builder {
        private BindBankAccActivity seedInstance;

        @Override
        public BindBankAccActivityModule.BindBankAccActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, BindBankAccActivity.class);
            return new BindBankAccActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BindBankAccActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build checks, for the bank settings screen.
     */
    private final class BankSettingActivitySubcomponentBuilder extends BankSettingActivityModule.BankSettingActivitySubcomponent.Builder {
        private BankSettingActivity seedInstance;

        @Override
        public BankSettingActivityModule.BankSettingActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, BankSettingActivity.class);
            return new BankSettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BankSettingActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Account limit screen: its presenter is built from user data and the payment API and cached
     * per subcomponent.
     */
    private final class AccountLimitActivitySubcomponentImpl implements AccountLimitActivityModule.AccountLimitActivitySubcomponent {
        private AccountLimitPresenterFactory accountLimitPresenterFactory;
        private Provider<AccountLimitContract.Presenter> presenterProvider;

        private AccountLimitActivitySubcomponentImpl(AccountLimitActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(AccountLimitActivitySubcomponentBuilder builder) {
            // Arguments follow the parameter order of create: user data first, then payment API.
            accountLimitPresenterFactory = AccountLimitPresenterFactory.create(AppComponent.this.userDataProvider, AppComponent.this.paymentApiProvider);
            presenterProvider = DoubleCheck.provider(accountLimitPresenterFactory);
        }

        /**
         * Gives the activity the single presenter held by this subcomponent.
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
     * Builder for the account limit subcomponent. A second call to seedInstance replaces the first
     * instance, and the last one stored is the one checked at build.
     */
    private final class AccountLimitActivitySubcomponentBuilder extends AccountLimitActivityModule.AccountLimitActivitySubcomponent.Builder {
        private AccountLimitActivity seedInstance;

        @Override
        public AccountLimitActivityModule.AccountLimitActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AccountLimitActivity.class);
            return new AccountLimitActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountLimitActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Expenses record detail screen. Several presenter inputs come from the activity itself, so
     * the seeded instance is wrapped as a provider and fed into factories for individual values.
     */
    private final class ExpensesRecordDetailActivitySubcomponentImpl implements ExpensesRecordDetailActivityModule.ExpensesRecordDetailActivitySubcomponent {
        /**
         * Holds the activity given to the builder. The title, barcode, refund flag and action map
         * factories all derive their values from it.
         */
        private Provider<ExpensesRecordDetailActivity> seedInstanceProvider;
        private TitleFactory titleFactory;
        private Provider<BarcodeCreator> barcodeCreatorProvider;
        private RefundFlagFactory refundFlagFactory;
        private ActionMapFactory actionMapFactory;
        private PresenterFactory presenterFactory;
        private Provider<ExpensesRecordDetailContract.Presenter> presenterProvider;

        private ExpensesRecordDetailActivitySubcomponentImpl(ExpensesRecordDetailActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Order matters: each create call receives the fields assigned above it, so moving a line
         * up would pass a null field into a factory.
         */
        private void initialize(ExpensesRecordDetailActivitySubcomponentBuilder builder) {
            // builder.seedInstance is non-null here, because build already checked it before
            // constructing this subcomponent.
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Title, refund flag and action map are passed on as plain factories, without a
            // DoubleCheck wrap, unlike the barcode creator below.
            titleFactory = TitleFactory.create(seedInstanceProvider);
            // Only the barcode creator is cached, so the presenter and any other request in this
            // subcomponent share one BarcodeCreator built from this activity.
            barcodeCreatorProvider = DoubleCheck.provider(BarcodeModelFactory.create(seedInstanceProvider));
            refundFlagFactory = RefundFlagFactory.create(seedInstanceProvider);
            actionMapFactory = ActionMapFactory.create(seedInstanceProvider);
            // Created after all six of its inputs exist. The shared outer providers come first,
            // then the four values derived from the activity.
            presenterFactory = PresenterFactory.create(AppComponent.this.userDataProvider, AppComponent.this.paymentApiProvider, titleFactory, barcodeCreatorProvider, refundFlagFactory, actionMapFactory);
            // The presenter is built at most once per subcomponent, so the activity-derived values
            // it gathers reflect the activity seeded into this builder.
            presenterProvider = DoubleCheck.provider(presenterFactory);
        }

        /**
         * Fetches the cached presenter and stores it in the detail activity through its injector
         * helper.
         */
        private ExpensesRecordDetailActivity injectExpensesRecordDetailActivity(ExpensesRecordDetailActivity activity) {
            ExpensesRecordDetailInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(ExpensesRecordDetailActivity activity) {
            injectExpensesRecordDetailActivity(activity);
        }
    }

    /**
     * Builder for the detail subcomponent; the instance stored here becomes seedInstanceProvider
     * during initialize.
     */
    private final class ExpensesRecordDetailActivitySubcomponentBuilder extends ExpensesRecordDetailActivityModule.ExpensesRecordDetailActivitySubcomponent.Builder {
        private ExpensesRecordDetailActivity seedInstance;

        @Override
        public ExpensesRecordDetailActivityModule.ExpensesRecordDetailActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ExpensesRecordDetailActivity.class);
            return new ExpensesRecordDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ExpensesRecordDetailActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Expenses record list screen: its presenter is built only from user data and the payment API,
     * and cached per subcomponent.
     */
    private final class ExpensesRecordListActivitySubcomponentImpl implements ExpensesRecordListActivityModule.ExpensesRecordListActivitySubcomponent {
        private ExpensesPresenterFactory expensesPresenterFactory;
        private Provider<ExpensesRecordContract.Presenter> presenterProvider;

        private ExpensesRecordListActivitySubcomponentImpl(ExpensesRecordListActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(ExpensesRecordListActivitySubcomponentBuilder builder) {
            // Nothing comes from the activity, so unlike the detail screen no seed provider is
            // created.
            expensesPresenterFactory = ExpensesPresenterFactory.create(AppComponent.this.userDataProvider, AppComponent.this.paymentApiProvider);
            presenterProvider = DoubleCheck.provider(expensesPresenterFactory);
        }

        private ExpensesRecordListActivity injectExpensesRecordListActivity(ExpensesRecordListActivity activity) {
            // Uses PresenterInjector from the list package, not the injector helper of the detail
            // screen.
            PresenterInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(ExpensesRecordListActivity activity) {
            injectExpensesRecordListActivity(activity);
        }
    }

    /**
     * Builder for the list subcomponent; the list subcomponent does not read the stored instance.
     */
    private final class ExpensesRecordListActivitySubcomponentBuilder extends ExpensesRecordListActivityModule.ExpensesRecordListActivitySubcomponent.Builder {
        private ExpensesRecordListActivity seedInstance;

        @Override
        public ExpensesRecordListActivityModule.ExpensesRecordListActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ExpensesRecordListActivity.class);
            return new ExpensesRecordListActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ExpensesRecordListActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Cooperative stores screen: besides the shared providers, its presenter needs a Geocoder
     * derived from the seeded activity.
     */
    private final class CooperativeStoresMainActivitySubcomponentImpl implements CooperativeStoresMainActivityModule.CooperativeStoresMainActivitySubcomponent {
        private Provider<CooperativeStoresMainActivity> seedInstanceProvider;
        /**
         * Holds a cached Geocoder, so all requests within this subcomponent see one instance.
         */
        private Provider<Geocoder> geocoderProvider;
        private CooperativeStoresPresenterFactory cooperativeStoresPresenterFactory;
        private Provider<CooperativeStoresContract.Presenter> presenterProvider;

        private CooperativeStoresMainActivitySubcomponentImpl(CooperativeStoresMainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(CooperativeStoresMainActivitySubcomponentBuilder builder) {
            // Must come first, because the geocoder factory on the next line captures this
            // provider.
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Built from this activity's provider and wrapped in DoubleCheck, so the Geocoder is
            // created once, on first use.
            geocoderProvider = DoubleCheck.provider(GeocoderModuleFactory.create(seedInstanceProvider));
            // Takes the cached geocoder provider, which is why that field has to be assigned
            // before this line.
            cooperativeStoresPresenterFactory = CooperativeStoresPresenterFactory.create(AppComponent.this.userDataProvider, AppComponent.this.paymentApiProvider, geocoderProvider);
            presenterProvider = DoubleCheck.provider(cooperativeStoresPresenterFactory);
        }

        /**
         * Stores the cached presenter in the stores activity through its injector helper.
         */
        private CooperativeStoresMainActivity injectCooperativeStoresMainActivity(CooperativeStoresMainActivity activity) {
            CooperativeStoresActivityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(CooperativeStoresMainActivity activity) {
            injectCooperativeStoresMainActivity(activity);
        }
    }

    /**
     * Builder for the stores subcomponent; its stored activity is the source the geocoder is built
     * from.
     */
    private final class CooperativeStoresMainActivitySubcomponentBuilder extends CooperativeStoresMainActivityModule.CooperativeStoresMainActivitySubcomponent.Builder {
        private CooperativeStoresMainActivity seedInstance;

        @Override
        public CooperativeStoresMainActivityModule.CooperativeStoresMainActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, CooperativeStoresMainActivity.class);
            return new CooperativeStoresMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CooperativeStoresMainActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Update-balance service: it gets no presenter, only shared objects, so there is nothing to
     * initialize and nothing cached per subcomponent.
     */
    private final class UpdateBalanceIntentServiceSubcomponentImpl implements UpdateBalanceIntentServiceModule.UpdateBalanceIntentServiceSubcomponent {
        /**
         * The builder is ignored; the seeded service only has to pass the build check.
         */
        private UpdateBalanceIntentServiceSubcomponentImpl(UpdateBalanceIntentServiceSubcomponentBuilder builder) {}

        /**
         * Sets the payment API first, then user data, and returns the same service.
         */
        private UpdateBalanceIntentService injectUpdateBalanceIntentService(UpdateBalanceIntentService service) {
            // get is called on the outer providers at every inject. Whether successive services
            // share objects depends on how those providers were built.
            UpdateBalanceIntentServiceInjector.injectPaymentApi(service, AppComponent.this.paymentApiProvider.get());
            UpdateBalanceIntentServiceInjector.injectUserData(service, AppComponent.this.userDataProvider.get());
            return service;
        }

        @Override
        public void inject(UpdateBalanceIntentService service) {
            injectUpdateBalanceIntentService(service);
        }
    }

    /**
     * Service builder with the same null check and build check as the activity builders.
     */
    private final class UpdateBalanceIntentServiceSubcomponentBuilder extends UpdateBalanceIntentServiceModule.UpdateBalanceIntentServiceSubcomponent.Builder {
        private UpdateBalanceIntentService seedInstance;

        @Override
        public UpdateBalanceIntentServiceModule.UpdateBalanceIntentServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, UpdateBalanceIntentService.class);
            return new UpdateBalanceIntentServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdateBalanceIntentService service) {
            seedInstance = Preconditions.checkNotNull(service);
        }
    }

    /**
     * SQLite update service: it receives only the task runner, taken from the field named
     * accountDao.
     */
    private final class UpdateSQLiteIntentServiceSubcomponentImpl implements UpdateSQLiteIntentServiceModule.UpdateSQLiteIntentServiceSubcomponent {
        private UpdateSQLiteIntentServiceSubcomponentImpl(UpdateSQLiteIntentServiceSubcomponentBuilder builder) {}

        private UpdateSQLiteIntentService injectUpdateSQLiteIntentService(UpdateSQLiteIntentService service) {
            // get runs at each inject, so each service instance is handed whatever the outer
            // provider returns at that moment.
            UpdateSQLiteIntentServiceInjector.injectSqlTaskRunner(service, AppComponent.this.accountDao.get());
            return service;
        }

        @Override
        public void inject(UpdateSQLiteIntentService service) {
            injectUpdateSQLiteIntentService(service);
        }
    }

    /**
     * Builder for the SQLite service; its stored instance is only checked, because the
     * subcomponent's constructor takes nothing from it.
     */
    private final class UpdateSQLiteIntentServiceSubcomponentBuilder extends UpdateSQLiteIntentServiceModule.UpdateSQLiteIntentServiceSubcomponent.Builder {
        private UpdateSQLiteIntentService seedInstance;

        @Override
        public UpdateSQLiteIntentServiceModule.UpdateSQLiteIntentServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, UpdateSQLiteIntentService.class);
            return new UpdateSQLiteIntentServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdateSQLiteIntentService service) {
            seedInstance = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Revocation service: user data is set before the payment API, the reverse of the balance
     * service. Both come straight from the outer providers.
     */
    private final class RevocationFCMIntentServiceSubcomponentImpl implements RevocationFCMIntentServiceModule.RevocationFCMIntentServiceSubcomponent {
        private RevocationFCMIntentServiceSubcomponentImpl(RevocationFCMIntentServiceSubcomponentBuilder builder) {}

        private RevocationFCMIntentService injectRevocationFCMIntentService(RevocationFCMIntentService service) {
            // Fetched during inject, not ahead of time, so this subcomponent keeps no references
            // of its own.
            RevocationServiceSetters.injectUserData(service, AppComponent.this.userDataProvider.get());
            RevocationServiceSetters.injectPaymentApi(service, AppComponent.this.paymentApiProvider.get());
            return service;
        }

        @Override
        public void inject(RevocationFCMIntentService service) {
            injectRevocationFCMIntentService(service);
        }
    }

    /**
     * Builder for the revocation service subcomponent, with the usual null check and build check.
     */
    private final class RevocationFCMIntentServiceSubcomponentBuilder extends RevocationFCMIntentServiceModule.RevocationFCMIntentServiceSubcomponent.Builder {
        private RevocationFCMIntentService seedInstance;

        @Override
        public RevocationFCMIntentServiceModule.RevocationFCMIntentServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, RevocationFCMIntentService.class);
            return new RevocationFCMIntentServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RevocationFCMIntentService service) {
            seedInstance = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Messaging service: it receives the task runner and user data, but no payment API.
     */
    private final class MyFirebaseMessagingServiceSubcomponentImpl implements MyFirebaseMessagingServiceModule.MyFirebaseMessagingServiceSubcomponent {
        private MyFirebaseMessagingServiceSubcomponentImpl(MyFirebaseMessagingServiceSubcomponentBuilder builder) {}

        private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
            // Fetched at each inject, as with the other services; the subcomponent itself holds
            // nothing.
            MessagingServiceSetters.injectSqlTaskRunner(service, AppComponent.this.accountDao.get());
            MessagingServiceSetters.injectUserData(service, AppComponent.this.userDataProvider.get());
            return service;
        }

        @Override
        public void inject(MyFirebaseMessagingService service) {
            injectMyFirebaseMessagingService(service);
        }
    }

    /**
     * Builder for the messaging service subcomponent, with the same seed-then-build checks.
     */
    private final class MyFirebaseMessagingServiceSubcomponentBuilder extends MyFirebaseMessagingServiceModule.MyFirebaseMessagingServiceSubcomponent.Builder {
        private MyFirebaseMessagingService seedInstance;

        @Override
        public MyFirebaseMessagingServiceModule.MyFirebaseMessagingServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MyFirebaseMessagingService.class);
            return new MyFirebaseMessagingServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MyFirebaseMessagingService service) {
            seedInstance = Preconditions.checkNotNull(service);
        }
    }

    /**
     * FCM check activity: unlike the other activities it gets no presenter, only the task runner
     * and Gson, both fetched at each inject.
     */
    private final class CheckFCMActivitySubcomponentImpl implements CheckFCMActivityModule.CheckFCMActivitySubcomponent {
        private CheckFCMActivitySubcomponentImpl(CheckFCMActivitySubcomponentBuilder builder) {}

        private CheckFCMActivity injectCheckFCMActivity(CheckFCMActivity activity) {
            // Shares the SqlTaskRunner provider used by the SQLite and messaging services.
            CheckFCMActivityInjector.injectSqlTaskRunner(activity, AppComponent.this.accountDao.get());
            // The only consumer of gsonProvider among the subcomponents whose wiring is shown.
            CheckFCMActivityInjector.injectGson(activity, AppComponent.this.gsonProvider.get());
            return activity;
        }

        @Override
        public void inject(CheckFCMActivity activity) {
            injectCheckFCMActivity(activity);
        }
    }

    /**
     * Builder for the FCM check subcomponent; the constructor of that subcomponent does not read
     * it.
     */
    private final class CheckFCMActivitySubcomponentBuilder extends CheckFCMActivityModule.CheckFCMActivitySubcomponent.Builder {
        private CheckFCMActivity seedInstance;

        @Override
        public CheckFCMActivityModule.CheckFCMActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, CheckFCMActivity.class);
            return new CheckFCMActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CheckFCMActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Identity verification screen: register data and a device id are derived from the seeded
     * activity and combined with user data and the payment API into one cached presenter.
     */
    private final class VerifyIdentityActivitySubcomponentImpl implements VerifyIdentityActivityModule.VerifyIdentityActivitySubcomponent {
        private Provider<VerifyIdentityActivity> seedInstanceProvider;
        private IdentityRegisterDataFactory registerDataFactory;
        private IdentityDeviceIdFactory deviceIdFactory;
        private IdentityPresenterFactory identityPresenterFactory;
        private Provider<VerifyIdentityContract.Presenter> presenterProvider;

        private VerifyIdentityActivitySubcomponentImpl(VerifyIdentityActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(VerifyIdentityActivitySubcomponentBuilder builder) {
            // Assigned first, because both identity factories below capture this provider.
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Passed to the presenter factory without a DoubleCheck wrap, like the device id
            // factory on the next line.
            registerDataFactory = IdentityRegisterDataFactory.create(seedInstanceProvider);
            deviceIdFactory = IdentityDeviceIdFactory.create(seedInstanceProvider);
            // Argument order puts the activity-derived values before the shared providers, which
            // is the reverse of the expenses detail screen.
            identityPresenterFactory = IdentityPresenterFactory.create(registerDataFactory, deviceIdFactory, AppComponent.this.userDataProvider, AppComponent.this.paymentApiProvider);
            // Caching here means register data and device id are gathered for at most one
            // presenter per subcomponent.
            presenterProvider = DoubleCheck.provider(identityPresenterFactory);
        }

        /**
         * Stores the cached presenter in the identity activity through its injector helper.
         */
        private VerifyIdentityActivity injectVerifyIdentityActivity(VerifyIdentityActivity activity) {
            VerifyIdentityActivityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(VerifyIdentityActivity activity) {
            injectVerifyIdentityActivity(activity);
        }
    }

    /**
     * Builder for the identity subcomponent; the activity stored here becomes
     * seedInstanceProvider.
     */
    private final class VerifyIdentityActivitySubcomponentBuilder extends VerifyIdentityActivityModule.VerifyIdentityActivitySubcomponent.Builder {
        private VerifyIdentityActivity seedInstance;

        @Override
        public VerifyIdentityActivityModule.VerifyIdentityActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, VerifyIdentityActivity.class);
            return new VerifyIdentityActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VerifyIdentityActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Address verification screen: a client and a token come from the activity. The presenter
     * takes the client, the payment API and the token, in that order, and no user data.
     */
    private final class VerifyAddressActivitySubcomponentImpl implements VerifyAddressActivityModule.VerifyAddressActivitySubcomponent {
        private Provider<VerifyAddressActivity> seedInstanceProvider;
        private VerifyAddressClientFactory clientFactory;
        private VerifyAddressTokenFactory tokenFactory;
        private VerifyAddressPresenterFactory addressPresenterFactory;
        private Provider<VerifyAddressContract.Presenter> presenterProvider;

        private VerifyAddressActivitySubcomponentImpl(VerifyAddressActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(VerifyAddressActivitySubcomponentBuilder builder) {
            // Both factories below depend on this provider, so it is assigned before them.
            seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            clientFactory = VerifyAddressClientFactory.create(seedInstanceProvider);
            tokenFactory = VerifyAddressTokenFactory.create(seedInstanceProvider);
            // Only the payment API comes from the outer component; the other two inputs are built
            // from this activity.
            addressPresenterFactory = VerifyAddressPresenterFactory.create(clientFactory, AppComponent.this.paymentApiProvider, tokenFactory);
            // Wrapped so the client and token are requested for only one presenter per
            // subcomponent.
            presenterProvider = DoubleCheck.provider(addressPresenterFactory);
        }

        /**
         * Stores the cached presenter in the address activity through its injector helper.
         */
        private VerifyAddressActivity injectVerifyAddressActivity(VerifyAddressActivity activity) {
            AddressActivityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(VerifyAddressActivity activity) {
            injectVerifyAddressActivity(activity);
        }
    }

    /**
     * Builder for the address subcomponent, with the same seed-then-build checks.
     */
    private final class VerifyAddressActivitySubcomponentBuilder extends VerifyAddressActivityModule.VerifyAddressActivitySubcomponent.Builder {
        private VerifyAddressActivity seedInstance;

        @Override
        public VerifyAddressActivityModule.VerifyAddressActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, VerifyAddressActivity.class);
            return new VerifyAddressActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VerifyAddressActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Verification host activity. Besides its own presenter, it holds builders for three fragment
     * subcomponents (verify, info and SMS) and a dispatching injector that routes fragment
     * injection to them.
     */
    private final class VerifyMainActivitySubcomponentImpl implements VerifyMainActivityModule.VerifyMainActivitySubcomponent {
        /**
         * Wrapped seeded activity, as in the other screens that derive values from their instance.
         */
        private Provider<VerifyMainActivity> seedInstanceProvider;
        private Provider<String> stringProvider;
        private Provider<VerifyData> verifyDataProvider;
        private Provider<VerifyType> verifyTypeProvider;
        /**
         * Presenter factory for the host screen; presenterProvider holds its cached wrap.
         */
        private VerifyPresenter_Factory verifyPresenterFactory;
        private Provider<VerifyContract.Presenter> presenterProvider;
        /**
         * Builder providers for the child fragments. They feed the class-keyed map below, so
         * fragments hosted here are injected by subcomponents owned by this one.
         */
        private Provider<VerifyFragmentModule.VerifyFragmentSubcomponent.Builder> verifyFragmentSubcomponentBuilderProvider;
        private Provider<InfoFragmentModule.InfoFragmentSubcomponent.Builder> infoFragmentSubcomponentBuilderProvider;
        private Provider<SmsFragmentModule.SmsFragmentSubcomponent.Builder> smsFragmentSubcomponentBuilderProvider;
        /**
         * Maps each injectable class to a provider of its injector factory. The dispatching
         * injector looks up the class of the object it is asked to inject, and it throws when that
         * class has no entry.
         */
        private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
        /**
         * Factory for the DispatchingAndroidInjector built over the map above; fragments of this
         * activity are handed to that injector.
         */
        private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;
        /**
         * Providers of the fragment instances themselves, separate from the builders that inject
         * them.
         */
        private Provider<VerifyFragment> verifyFragmentProvider;
        private SmsPresenterFactory smsPresenterFactory;
        /**
         * The SMS fragment has its own presenter provider, distinct from the host presenter.
         */
        private Provider<SmsContract.Presenter> smsPresenterProvider;
        private Provider<VerifySmsFragment> smsFragmentProvider;
        private InfoPresenterFactory infoPresenterFactory;
        /**
         * The info fragment likewise has its own presenter provider.
         */
        private Provider<InfoContract.Presenter> infoPresenterProvider;
        private Provider<VerifyInfoFragment> infoFragmentProvider;

        /**
         * Like the other screen subcomponents, the constructor delegates all wiring to initialize.
         */
        private VerifyMainActivitySubcomponentImpl(VerifyMainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }
    }
}
