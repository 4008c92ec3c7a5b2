/*
 * Decides whether a signed-in user may finish logging in. validateLogin checks these in order: the
 * token, acceptance of both terms, SMS and email verification, the payment password, the address,
 * the identity status (cid) and the account's authority data. At the first failure it asks the
 * view to open the matching screen or show an error, and returns false. The validator keeps no
 * state and is used through INSTANCE.
 */
package com.cytaro.cytaro_app.login;

import com.cytaro.module.objects.AuthorityInfo;
import com.cytaro.module.objects.LoginValidity;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.login.base.LoginContract;
import com.cytaro.cytaro_app.register.clause.ClauseStatus;
import com.cytaro.cytaro_app.verify.VerifyType;

public final class LoginValidator {

    public static final LoginValidator INSTANCE = new LoginValidator();

    private LoginValidator() {}

    /**
     * Names what is still missing. If member is accepted and privacy is not, the first two tests
     * fail and the third gives PRIVACY; if neither is accepted the result is BOTH.
     */
    public final ClauseStatus resolveClause(LoginValidity loginValid) {
        return loginValid.getClauseMember() && loginValid.getClausePrivacy() ? ClauseStatus.OK :
                !loginValid.getClausePrivacy() && !loginValid.getClauseMember() ? ClauseStatus.BOTH :
                        !loginValid.getClauseMember() ? ClauseStatus.MEMBER : ClauseStatus.PRIVACY;
    }

    // True when the account may log in; false without authority data or when a suspended account may not log in.
    public final boolean isSuspended(UserData userData) {
        AuthorityInfo authority = userData.getAuth();
        boolean result;
        if (authority != null) {

            // A suspended account may still log in when its login flag is set; every other status
            // is allowed.
            if (authority.getStatus() == AuthorityInfo.AccountStatus.SUSPENDED_S) {
                return authority.getLogin();
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean validateLogin(
            UserData userData,
            LoginValidity loginValid,
            LoginContract.LoginView view
    ) {
        // A null token throws NullPointerException here, which validateAndProceed turns into the
        // same connection error.
        if (userData.getToken().length() == 0) {
            view.showConnectionError();
            return false;
        }
        ClauseStatus cs = this.resolveClause(loginValid);
        if (cs != ClauseStatus.OK) {
            view.showClause(userData.getToken(), cs);
            return false;
        }
        VerifyType verifyType = this.resolveVerifyType(loginValid);
        if (verifyType != VerifyType.OK) {
            view.showVerify(userData.getToken(), verifyType);
            return false;
        }
        if (!this.isPayPasswordSet(loginValid)) {
            view.showPayPasswordSetting(userData.getToken());
            return false;
        }
        if (!this.isAddressVerified(loginValid)) {
            view.showAddressVerify(userData.getToken());
            return false;
        }
        // cid "2" means the identity is verified
        boolean identityVerified = true;
        // "0" or "3" leads to identity verification, "1" and "4" to error notices, and any other
        // value returns false with nothing shown.
        switch (loginValid.getCid()) {
            case "0":
            case "3":
                identityVerified = false;
                break;
            case "1":
                view.showIdentityError();
                return false;
            case "2":
                break;
            case "4":
                view.showMemberSuspendedReview();
                return false;
            default:
                return false;
        }
        // Login also needs authority data and an account that isSuspended allows.
        if (identityVerified) {
            boolean memberActive = true;
            if (userData.getAuth() == null) {
                view.showConnectionError();
                memberActive = false;
            }
            if (memberActive) {
                if (!this.isSuspended(userData)) {
                    view.showSuspended();
                    memberActive = false;
                }
            }
            return memberActive;
        }
        view.showIdentityVerify(userData.getToken());
        return identityVerified;

    }

    public final VerifyType resolveVerifyType(
            LoginValidity loginValid
    ) {
        // SMS verified but email not yields EMAIL, the type still to verify; neither yields BOTH.
        return loginValid.getSms() && loginValid.getEmail() ? VerifyType.OK :
                !loginValid.getSms() && !loginValid.getEmail() ? VerifyType.BOTH :
                        !loginValid.getSms() ? VerifyType.SMS : VerifyType.EMAIL;
    }

    public final boolean isPayPasswordSet(LoginValidity loginValid) {
        return loginValid.getPayPwd();
    }

    public final boolean isAddressVerified(LoginValidity loginValid) {

        return loginValid.getAddress();
    }
}
