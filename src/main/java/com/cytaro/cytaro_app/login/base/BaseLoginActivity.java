/*
 * Implements the login view on an Android activity. Each failing validation step starts its screen
 * for a result under its own request code and passes the session token. onActivityResult routes an
 * accepted result back to the presenter, which re-runs validation. A cancelled or interrupted step
 * shows a message asking the user to log in again. Subclasses supply the presenter through
 * getPresenter, which also serves as the base activity's StatefulCallbacks.
 */
package com.cytaro.cytaro_app.login.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.UninitializedPropertyAccessException;

import com.cytaro.cytaro_app.BaseActivity;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.register.clause.ClauseCheckActivity;
import com.cytaro.cytaro_app.register.clause.ClauseFrom;
import com.cytaro.cytaro_app.register.clause.ClauseStatus;
import com.cytaro.cytaro_app.verify.VerifyMainActivity;
import com.cytaro.cytaro_app.verify.VerifyType;
import com.cytaro.cytaro_app.verify.address.VerifyAddressActivity;
import com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingActivity;

import java.io.Serializable;
import java.util.HashMap;

public abstract class BaseLoginActivity extends BaseActivity implements LoginContract.LoginView {

    public abstract LoginContract.LoginPresenter getPresenter();

    @Override
    public void showClause(String token, ClauseStatus clause) {
        // Request codes pair each screen with its presenter callback in onActivityResult: 6401
        // terms, 6402 payment password, 6403 SMS and email, 6404 identity, 6405 address. Changing
        // a code means changing both places.
        Intent intent = new Intent(this, ClauseCheckActivity.class);
        intent.putExtra("CLAUSE_TAG", (Serializable)clause);
        intent.putExtra("CLAUSE_FROM", (Serializable)ClauseFrom.LOGIN);
        intent.putExtra("TOKEN", token);
        this.startActivityForResult(intent, 6401);
    }

    @Override
    public void showVerify(String token, VerifyType type) {
        Intent intent = new Intent(this, VerifyMainActivity.class);
        intent.putExtra("TOKEN", token);
        // The screen receives the verify type's value rather than the enum itself.
        intent.putExtra("VERIFY_TYPE", type.getValue());
        this.startActivityForResult(intent, 6403);
    }

    /**
     * Lazily created cache of views keyed by boxed Integer id.
     */
    private HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A null lookup is stored too, but get then returns null again, so a missing view is
        // searched for on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void showPayPasswordSetting(String token) {
        Bundle bundle = new Bundle();
        // Unlike the other screens, this one gets the token under SESSION_ID inside a bundle,
        // together with the FROME value.
        bundle.putInt("FROME", 1);
        bundle.putString("SESSION_ID", token);
        Intent intent = new Intent(this, PayPasswordSettingActivity.class);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 6402);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Hands the login presenter to the base activity.
        return this.getPresenter();
    }

    @Override
    public void showIdentityVerify(String token) {
        Intent intent = new Intent(this, VerifyIdentityActivity.class);
        intent.putExtra("TOKEN", token);
        this.startActivityForResult(intent, 6404);
    }

    @Override
    public void showAddressVerify(String token) {
        Intent intent = new Intent(this, VerifyAddressActivity.class);
        intent.putExtra("TOKEN", token);
        this.startActivityForResult(intent, 6405);
    }

    @Override
    public void showMessageAndHideProgress(String text) {
        setProgressMessage(text);
        this.hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The terms, SMS/email, identity and address screens continue only on RESULT_OK. The
        // payment password screen continues on any result except RESULT_CANCELED (0). Other
        // request codes are ignored without a message.
        switch(requestCode) {
            case 6401:
            case 6403:
            case 6404:
            case 6405:
                try {
                    if (resultCode == RESULT_OK) {
                        switch(requestCode) {
                            case 6401:
                                this.getPresenter().onClauseAccepted();
                                break;
                            case 6403:
                                this.getPresenter().onVerifyMainDone();
                                break;
                            case 6404:
                                this.getPresenter().onIdentityVerified();
                                break;
                            case 6405:
                                this.getPresenter().onAddressVerified();
                                break;
                        }
                        return;
                    }

                }  catch (UninitializedPropertyAccessException e) {
                    // Reached when a presenter callback finds mLoginValid unset, because those
                    // checks sit outside validateAndProceed's try.
                    this.showMessage("驗證中斷，請重新登入。");
                    return;
                }
                // A result other than RESULT_OK falls through to the interruption message below.
                break;
            case 6402:
                if (resultCode != 0) {
                    try {
                        this.getPresenter().onPayPasswordSet();
                    } catch (UninitializedPropertyAccessException e) {
                        this.showMessage("驗證中斷，請重新登入。");
                    }
                    return;
                }
                break;
            default:
                return;
        }

        // the verification step was cancelled
        this.showMessage("驗證中斷，請重新登入。");
    }

    @Override
    public void showIdentityError() {
        (new MessageDialog.Builder(this)).setMessage("身分證驗證狀態異常, 請聯絡客服 02-5550-0100。").setPositiveButton("好!", null).build().show();
    }

    @Override
    public void showMemberSuspendedReview() {
        (new MessageDialog.Builder(this)).setMessage("會員身分證號資料尚在審核中，如有任何問題請洽詢Acme客服中心。 \n02-5550-0100").setPositiveButton("好!", null).build().show();
    }

    @Override
    public void showSuspended() {
        showCenteredToast(this, "此會員被停權無法登入");
    }

    @Override
    public void showConnectionError() {
        this.showMessage("連線失敗，請重新登入。");
    }
}
