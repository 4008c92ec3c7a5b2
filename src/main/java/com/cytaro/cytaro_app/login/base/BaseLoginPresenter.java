/*
 * Holds the login state, the user's data and the validity flags, and drives validation.
 * validateAndProceed runs LoginValidator against both and tells the view when login succeeds. Each
 * callback from a completed screen rebuilds the validity with that step marked done, then calls
 * validateAndProceed again. Validation therefore restarts from the first check and stops at the
 * next one still unmet. Both fields must be set through the setters first; the getters and
 * callbacks throw UninitializedPropertyAccessException when they are not.
 */
package com.cytaro.cytaro_app.login.base;

import kotlin.UninitializedPropertyAccessException;

import com.cytaro.module.objects.LoginValidity;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.login.LoginValidator;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLoginPresenter implements LoginContract.LoginPresenter {

    public abstract LoginContract.LoginView getView();

    /**
     * Replaced, not mutated, by each callback. The constructor order is clause member, clause
     * privacy, SMS, email, address, payment password, cid.
     */
    public LoginValidity mLoginValid;

    public UserData userData;

    public final void setLoginValid(LoginValidity lv) {
        this.mLoginValid = lv;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null.
     */
    public final LoginValidity getLoginValid() {
        LoginValidity i = this.mLoginValid;
        if (i == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        return i;
    }

    public final void setUserData(UserData ud) {
        this.userData = ud;
    }

    public final UserData getUserData() {
        UserData u = this.userData;
        if (u == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userData");
        }

        return u;
    }

    /**
     * Any NullPointerException or unset field inside the try ends as a connection error on the
     * view, including a null token inside validateLogin. With no view, nothing is shown.
     */
    public void validateAndProceed() {

        try {
            LoginValidator validator = LoginValidator.INSTANCE;
            UserData userData = this.userData;

            if (userData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userData");
            }

            LoginValidity loginvalid = this.mLoginValid;
            if (loginvalid == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
            }

            LoginContract.LoginView view = this.getView();
            // A null view is thrown so the catch handles it; there getView() is checked again and
            // the method returns without showing anything.
            if (view==null) throw new NullPointerException();
            if (validator.validateLogin(userData, loginvalid, view)) {
                // Only reached when every check in validateLogin passed.
                this.getView().onLoginSuccess();
            }
        } catch (NullPointerException | UninitializedPropertyAccessException e) {
            LoginContract.LoginView view = this.getView();
            if (view == null) {
                return;
            }
            view.showConnectionError();
        }
    }

    @Override
    public void onClauseAccepted() {

        // Each read below re-checks mLoginValid; a null field throws to this method's caller
        // rather than into validateAndProceed's catch.
        LoginValidity old = this.mLoginValid;

        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_phone = old.getSms();
        old = this.mLoginValid;

        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_email = old.getEmail();
        old = this.mLoginValid;

        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_address = old.getAddress();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_paypass = old.getPayPwd();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        String a_cid = old.getCid();
        // Both terms are marked accepted; SMS, email, address, payment password and cid carry over
        // unchanged.
        LoginValidity lv = new LoginValidity(true, true, a_phone, a_email, a_address, a_paypass, a_cid);
        this.mLoginValid = lv;
        this.validateAndProceed();
    }

    @Override
    public void onVerifyMainDone() {

        LoginValidity old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_clauseMember = old.getClauseMember();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_clausePrivacy = old.getClausePrivacy();
        old = this.mLoginValid;

        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_address = old.getAddress();
        old = this.mLoginValid;

        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_paypass = old.getPayPwd();
        old = this.mLoginValid;

        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        String a_cid = old.getCid();

        // With SMS and email both true, resolveVerifyType returns OK and validation moves on to
        // the payment password.
        LoginValidity lv = new
                LoginValidity(a_clauseMember, a_clausePrivacy, true, true, a_address, a_paypass, a_cid);
        this.mLoginValid = lv;
        this.validateAndProceed();
    }

    @Override
    public void onPayPasswordSet() {
        LoginValidity old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_clauseMember = old.getClauseMember();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_clausePrivacy = old.getClausePrivacy();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_sms = old.getSms();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_email = old.getEmail();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_address = old.getAddress();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        String a_cid = old.getCid();
        // Only the payment password flag changes.
        LoginValidity live = new LoginValidity(a_clauseMember, a_clausePrivacy, a_sms, a_email, a_address, true, a_cid);
        this.mLoginValid = live;
        this.validateAndProceed();
    }

    @Override
    public void onIdentityVerified() {
        LoginValidity old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_clauseMember = old.getClauseMember();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_clausePrivacy = old.getClausePrivacy();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_sms = old.getSms();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_email = old.getEmail();
        old = this.mLoginValid;

        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }
        boolean a_address = old.getAddress();

        old = this.mLoginValid;

        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_paypass = old.getPayPwd();
        // cid is forced to "2", the verified case in validateLogin. For example, a user who
        // returned with cid "0" now passes the identity switch and reaches the authority and
        // suspension check.
        LoginValidity live = new LoginValidity(a_clauseMember, a_clausePrivacy, a_sms, a_email, a_address, a_paypass, "2");
        this.mLoginValid = live;
        this.validateAndProceed();
    }

    @Override
    public void onAddressVerified() {
        LoginValidity old = this.mLoginValid;

        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_clauseMember = old.getClauseMember();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_clausePrivacy = old.getClausePrivacy();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_sms = old.getSms();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_email = old.getEmail();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        boolean a_paypass = old.getPayPwd();
        old = this.mLoginValid;
        if (old == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginValid");
        }

        String a_cid = old.getCid();
        // Only the address flag changes; validation then continues at the identity check.
        LoginValidity live = new LoginValidity(a_clauseMember, a_clausePrivacy, a_sms, a_email, true, a_paypass, a_cid);

        this.mLoginValid = live;
        this.validateAndProceed();
    }
}
