/*
 * Drives a re-verification form for a phone number and an email address. submitVerification checks
 * each value locally, then sends it to the server through PaymentApi.checkVerify, and the
 * callbacks set per-channel flags that finishVerification reads to decide whether to move on. The
 * verify type decides which channels are shown and checked, and the hidden channel starts as
 * already verified. Two views are attached separately: the page view for progress and navigation,
 * and the form view for field errors. Either view may be null when a callback arrives, and
 * saveState and restoreState carry the shared VerifyData, the step and the type across recreation.
 */
package com.cytaro.cytaro_app.verify;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import android.util.Patterns;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.SessionInfo;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.register.RegisterField;

public final class VerifyPresenter extends BasePresenter implements VerifyContract.VerifyPresenter {
    /**
     * Shared with the server callbacks: phone and email are written here only after the server
     * accepts them, and the session id only after requestSession succeeds.
     */
    private final VerifyData  mVerifyData;
    private final PaymentApi  mApiModule;
    /**
     * Per-channel results read together by finishVerification; set by the server callbacks, or
     * preset by attachSubView for the channel that is hidden.
     */
    private boolean           smsVerified;
    private boolean           emailVerified;
    private VerifyType        mVerifyType;
    /**
     * indexPage is the current step from setStep and is what saveState writes; savedIndexPage is
     * only filled by restoreState and replayed by attachView.
     */
    private int               indexPage;
    private int               savedIndexPage;
    /**
     * Each view is nulled by its own detach method, so every use checks for null, and a late
     * callback skips the UI but still updates the flags and VerifyData.
     */
    private VerifyContract.VerifyView     formView;
    private VerifyContract.VerifyMainView pageView;


    public VerifyPresenter(final VerifyData mVerifyData, final PaymentApi mApiModule, final VerifyType mVerifyType) {

        Intrinsics.checkParameterIsNotNull(mVerifyData, "mVerifyData");
        Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
        Intrinsics.checkParameterIsNotNull(mVerifyType, "mVerifyType");

        this.mVerifyData = mVerifyData;
        this.mApiModule = mApiModule;
        this.mVerifyType = mVerifyType;
    }

    @Override
    public Bundle saveState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // PHONE, EMAIL and SESSION must be non-null here, because restoreState throws on any of
        // them reading back null; TOKEN alone may be missing.
        bundle.putString("EMAIL", mVerifyData.getEmail());
        bundle.putString("PHONE", mVerifyData.getPhone());
        bundle.putString("SESSION", mVerifyData.getData());
        bundle.putString("TOKEN", mVerifyData.getToken());
        bundle.putInt("INDEX_PAGE", this.indexPage);
        bundle.putInt("VERIFY_TYPE", this.mVerifyType.getValue());
        return super.saveState(bundle);
    }

    @Override
    public void detachView2() {
        formView = null;
    }

    @Override
    public void setStep(final int page){
        // Step 2 is where finishVerification sends the SMS flow, so entering it narrows the type
        // to SMS and later submits check only the phone.
        this.indexPage = page;
        if (this.indexPage == 2){
            mVerifyType = VerifyType.SMS;
        }
    }

    @Override
    public void attachSubView(VerifyContract.VerifyView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        formView = view;
        // a field that is hidden for this type counts as already verified
        switch (this.mVerifyType) {
            // Reached for OK: both fields are shown but neither flag is preset, and
            // submitVerification checks nothing for this type.
            default:
                formView.showTitle("需重新認證");
                formView.setFieldVisible(RegisterField.EMAIL, true);
                formView.setFieldVisible(RegisterField.PHONE, true);
                break;
            case BOTH:
                this.formView.showTitle("您的手機和電子信箱需重新認證");
                this.formView.setFieldVisible(RegisterField.EMAIL, true);
                this.formView.setFieldVisible(RegisterField.PHONE, true);
                break;
            case SMS:
                this.formView.showTitle("您的手機需重新認證");
                this.emailVerified = true;
                this.formView.setFieldVisible(RegisterField.EMAIL, false);
                this.formView.setFieldVisible(RegisterField.PHONE, true);
                break;
            case EMAIL:
                this.formView.showTitle("您的電子信箱需重新認證");
                this.smsVerified = true;
                this.formView.setFieldVisible(RegisterField.EMAIL, true);
                this.formView.setFieldVisible(RegisterField.PHONE, false);
                break;
        }
    }

    @Override
    public void attachView(VerifyContract.VerifyMainView view){
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.pageView = view;
        // 0 is also what getInt gives when nothing was restored, so a fresh presenter stays put;
        // restoreState must run before attachView for the jump to happen.
        if ((0 != this.savedIndexPage)) {
            pageView.navigateToStep(this.savedIndexPage);
        }
    }

    @Override
    public void submitVerification(final String phone, final String email) {
        Intrinsics.checkParameterIsNotNull(phone, "phone"); Intrinsics.checkParameterIsNotNull(email, "email");
        if (pageView != null) {
            pageView.hideProgress();
        }
        // For BOTH, the phone block and the email block below both run even if one fails its local
        // check, and each server reply calls finishVerification on its own.
        if ((this.mVerifyType == VerifyType.BOTH) || (this.mVerifyType == VerifyType.SMS)) {
            if ((phone.length() == 0)) {
                if (this.formView != null) {
                    this.formView.showFieldError(RegisterField.PHONE, false, "未填");
                }
                if (pageView != null) {
                    pageView.refreshData();
                }
            } else if (new kotlin.text.Regex("[0][9][0-9]{8}").matches(phone)) {
                this.mApiModule.checkVerify(RegisterField.PHONE.getValuse(), phone, (ApiCallback) new ApiResponseHandler((AsyncView) this.pageView, 0, null, 6, null) {
                    @Override
                    public void onFailure(final ApiResponse response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        // status MEM10041 is handled like a successful check
                        if ((Intrinsics.areEqual((Object)response.getStatus(), (Object)"MEM10041"))) {
                            // The rewritten response keeps the api, message and result, so
                            // onSuccess stores the phone and may advance exactly as for a plain
                            // success.
                            this.onSuccess(new ApiResponse(response.getApi(), "SUCCESS", response.getMessage(), response.getResultOrEmpty()));
                        }
                        else {
                            VerifyPresenter.this.smsVerified = false;
                            final VerifyContract.VerifyView formView = VerifyPresenter.this.formView;
                            if (formView != null) {
                                formView.showFieldError(RegisterField.PHONE, false, response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(final ApiResponse response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        VerifyPresenter.this.smsVerified = true;
                        VerifyPresenter.this.getVerifyData().setPhone(phone);
                        final VerifyContract.VerifyView formView = VerifyPresenter.this.formView;
                        if (formView != null) {
                            formView.showFieldError(RegisterField.PHONE, true, null);
                        }
                        // Advances only once the other flag is also true; with BOTH, whichever
                        // server reply arrives second does the advancing.
                        VerifyPresenter.this.finishVerification();
                    }
                });
            } else {
                if (this.formView != null) {
                    this.formView.showFieldError(RegisterField.PHONE, false, "手機號碼格式不正確");
                }
                if (pageView != null) {
                    pageView.refreshData();
                }
            }
        }
        if ((this.mVerifyType == VerifyType.BOTH) || (this.mVerifyType == VerifyType.EMAIL)) {
            if ((email.length() == 0)) {
                if (this.formView != null) {
                    this.formView.showFieldError(RegisterField.EMAIL, false, "未填");
                }
                if (pageView != null) {
                    pageView.refreshData();
                }
            } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                this.mApiModule.checkVerify(RegisterField.EMAIL.getValuse(), email, (ApiCallback) new ApiResponseHandler((AsyncView) this.pageView, 0, null, 6, null) {
                    @Override
                    public void onSuccess(final ApiResponse response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        VerifyPresenter.this.emailVerified = true;
                        VerifyPresenter.this.getVerifyData().setEmail(email);
                        final VerifyContract.VerifyView formView = VerifyPresenter.this.formView;
                        if (formView != null) {
                            formView.showFieldError(RegisterField.EMAIL, true, null);
                        }
                        VerifyPresenter.this.finishVerification();
                    }

                    @Override
                    public void onFailure(final ApiResponse response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        VerifyPresenter.this.emailVerified = false;
                        final VerifyContract.VerifyView formView = VerifyPresenter.this.formView;
                        if (formView != null) {
                            formView.showFieldError(RegisterField.EMAIL, false, response.getMessage());
                        }
                    }
                });
            } else {
                if (this.formView != null) {
                    this.formView.showFieldError(RegisterField.EMAIL, false, "電子信箱格式不正確");
                }
                if (pageView != null) {
                    pageView.refreshData();
                }
            }
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        super.restoreState(bundle);
        // PHONE, EMAIL and SESSION must be present, since each null read throws, while a missing
        // TOKEN falls back to an empty string.
        VerifyData verifyData = this.mVerifyData;
        String string = bundle.getString("PHONE");
        Intrinsics.checkExpressionValueIsNotNull(string, "bundle.getString(\"PHONE\")");
        verifyData.setPhone(string);
        verifyData = this.mVerifyData;
        string = bundle.getString("EMAIL");
        Intrinsics.checkExpressionValueIsNotNull(string, "bundle.getString(\"EMAIL\")");
        verifyData.setEmail(string);
        verifyData = this.mVerifyData;
        string = bundle.getString("SESSION");
        Intrinsics.checkExpressionValueIsNotNull(string, "bundle.getString(\"SESSION\")");
        verifyData.setData(string);
        VerifyData verifyData2 = this.mVerifyData;
        if ((string = bundle.getString("TOKEN")) == null) {
            string = "";
        }
        verifyData2.setToken(string);
        // Kept apart from indexPage so that attachView can replay it; indexPage itself stays 0
        // until setStep runs again.
        this.savedIndexPage = bundle.getInt("INDEX_PAGE");
        // fromInt returns null for an unknown value, and the check turns that into an exception,
        // so the switch in attachSubView never sees a null type.
        final VerifyType fromInt = VerifyType.fromInt(bundle.getInt("VERIFY_TYPE"));
        Intrinsics.checkExpressionValueIsNotNull(fromInt, "VerifyType.fromInt(bundle.getInt(\"VERIFY_TYPE\"))");
        this.mVerifyType = fromInt;
    }

    @Override
    public void detachView() {
        pageView = null;
    }

    private final void finishVerification() {
        // Both flags are reset after advancing, so a repeated submit must re-verify each visible
        // channel; the one hidden for this type stays verified.
        if (smsVerified && emailVerified) {
            // SMS flow: after the phone check, go straight to step 2 without requesting a session.
            if (mVerifyType == VerifyType.SMS) {
                if (pageView != null) {
                    pageView.refreshData();
                    pageView.navigateToStep(2);
                }
            } else {
                if (pageView != null) {
                    pageView.hideProgress();
                }
                // For BOTH and EMAIL, the email just accepted is already in VerifyData, because
                // each onSuccess stores its value before calling here.
                this.mApiModule.requestSession(1, mVerifyData.getToken(), mVerifyData.getEmail(), (ApiCallback) new ApiResponseHandler((AsyncView) this.pageView, 0, null, 6, null) {
                    @Override
                    public void onSuccess(final SessionInfo data) {
                        Intrinsics.checkParameterIsNotNull(data, "data");
                        // The session id is stored before navigating, so a saveState taken on step
                        // 1 writes it under SESSION.
                        VerifyPresenter.this.getVerifyData().setData(data.getSessionId());
                        final VerifyContract.VerifyMainView pageView = VerifyPresenter.this.pageView;
                        if (pageView != null) {
                            pageView.navigateToStep(1);
                        }
                        final VerifyContract.VerifyMainView pageView2 = VerifyPresenter.this.pageView;
                        if (pageView2 != null) {
                            pageView2.refreshData();
                        }
                    }
                });
            }
            this.emailVerified = (mVerifyType == VerifyType.SMS);
            this.smsVerified = (mVerifyType == VerifyType.EMAIL);
        } else {
            // Still waiting on a channel, or one of them failed: only refresh the page.
            if (pageView != null) {
                pageView.refreshData();
            }
        }
    }


    /**
     * Lets the callbacks write accepted values into the same VerifyData instance that saveState
     * reads.
     */
    public final VerifyData getVerifyData() {
        return this.mVerifyData;
    }
}
