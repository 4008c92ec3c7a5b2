/*
 * Drives the tax-check screen from a map of tax data (extras). On attach it picks the detail
 * panel. It keeps the latest captcha answer, validates a confirmation, submits extras to
 * PaymentApi and turns the response into the result bundle. The view reference is set only between
 * attachView and detachView. A response that arrives while it is null is parked in pendingResult
 * and delivered on the next attachView.
 */
package com.cytaro.cytaro_app.paytax.check;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.payment2.PaymentService;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.HashMap;

public class PaytaxCheckPresenter extends BasePresenter implements PaytaxCheckContract.Presenter {

    private PaytaxCheckContract.View2 view = null;

    private final UserData userProfile;
    private final PaymentApi apiClient;
    private final PaymentService captchaRepository;
    /**
     * Tax data keyed by names such as TAX_TYPE, FISC_COMMAND and TAX_AMOUNT; not final because
     * restoreState replaces it.
     */
    private HashMap<String, String> extras;
    /**
     * Answer to the captcha last delivered by captchaRepository; null until the first callback, so
     * confirm rejects every code before then.
     */
    private String captchaCode;
    /**
     * Result bundle waiting for a view; set only when onSuccess runs with no view attached.
     */
    private Bundle pendingResult;


    public PaytaxCheckPresenter(HashMap<String, String> extras, UserData userProfile, PaymentApi apiClient, PaymentService captchaRepository) {
        super(userProfile);
        this.extras = extras;
        this.apiClient = apiClient;
        this.userProfile = userProfile;
        this.captchaRepository = captchaRepository;
    }

    @Override
    public Bundle saveState(Bundle outState) {
        // Only extras is written; captchaCode is set again by the captcha that onResume requests.
        outState.putSerializable("PAYTAX", extras);
        return super.saveState(outState);
    }

    @Override
    public void restoreState(Bundle saveInstanceState) {
        super.restoreState(saveInstanceState);
        extras = (HashMap<String, String>) saveInstanceState.getSerializable("PAYTAX");
    }

    @Override
    public void attachView(PaytaxCheckContract.View2 view) {
        this.view = view;

        // Rebuilds the detail panel for the new view before any pending result is delivered.
        release();

        if (pendingResult != null) {
            // Cleared before delivery so a later attach cannot open the result screen a second
            // time.
            Bundle result = pendingResult;
            pendingResult = null;
            view.openResult(result);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void refreshCaptcha() {
        // Each callback replaces both the shown image and captchaCode, so codes for earlier images
        // stop matching.
        captchaRepository.generateCaptcha(new PaymentService.CaptchaCallback() {
            @Override
            public void onCaptcha(Bitmap bitmap, String code) {
                view.showCaptcha(bitmap);
                captchaCode = code;
            }
        });
    }

    @Override
    public void confirm(String code, boolean checked) {
        // Checks run in order: agreement box, then exactly four characters, then equality with
        // captchaCode. Each code failure requests a new captcha, so the same image cannot be tried
        // again. For example, "12" fails the length check, while a four-character code that
        // differs from captchaCode fails the match check.
        if (!checked) {
            view.showMessage("請勾選同意聲明");
            return;
        }
        view.hideProgress();
        if (code.isEmpty() || code.length() != 4) {
            refreshCaptcha();
            view.showMessage("請填驗證碼");
            return;
        }
        if (!code.equals(this.captchaCode)) {
            refreshCaptcha();
            view.showMessage("驗證碼錯誤");
            return;
        }

        // Submits extras unchanged. onSuccess may run after the activity has paused, so it checks
        // view for null before calling refreshData and openResult.
        apiClient.submit(extras, new ApiResponseHandler(view, 0, "") {

            @Override
            public void onSuccess(HashMap<String, String> data) {
                Log.i("##DEV##", data.toString());
                if (view != null) {
                    view.refreshData();
                }

                // Values copied from extras overwrite any keys of the same name in the response.
                // Which payment fields follow depends on FISC_COMMAND, and for 7160 TAX_AMOUNT is
                // stored as TXN_AMOUNT.
                if (data != null) {
                    com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("繳稅GO").putCustomAttribute("onFinish", data.get("RCODE")));
                    //行動data補上項目...view會用到 -->
                    data.put("TAX_TYPE", extras.get("TAX_TYPE"));
                    data.put("FISC_COMMAND", extras.get("FISC_COMMAND"));

                    data.put("PAYMENT_TYPE", extras.get("PAYMENT_TYPE"));
                    data.put("TAX_NOTICE_NUMBER", extras.get("TAX_NOTICE_NUMBER"));
                    data.put("TAX_MONTH", extras.get("TAX_MONTH"));
                    // FISC_COMMAND must be non-null here; any value other than 7140 or 7160 adds
                    // no payment-instrument fields.
                    if (extras.get("FISC_COMMAND").equals("7140")) {
                        data.put("CREDITCARD_NUMBER", extras.get("CREDITCARD_NUMBER"));
                    } else if (extras.get("FISC_COMMAND").equals("7160")) {
                        data.put("BANK_FULL_NAME", extras.get("BANK_FULL_NAME"));
                        data.put("TXN_BANK_ACC", extras.get("TXN_BANK_ACC"));
                        data.put("TXN_AMOUNT", extras.get("TAX_AMOUNT"));
                    }
                    //<-- 行動data補上項目

                    Bundle bundle = new Bundle();
                    // The whole merged map goes under TaxSourceResult in the bundle handed to
                    // openResult.
                    bundle.putSerializable("TaxSourceResult", data);

                    if (view != null) {
                        view.openResult(bundle);
                    } else {
                        // attachView delivers this on the next resume.
                        pendingResult = bundle;
                    }
                }
            }
        });
    }

    @Override
    public String getMaskedIdentity() {
        // When USER_IDENTITY is missing or "-", the profile identity is returned as getIdentity
        // gives it; any other value, an empty string included, is passed to mask.
        if (extras.get("USER_IDENTITY") != null && !extras.get("USER_IDENTITY").equals("-")) {
            return AmountFormatter.mask(6, 0, extras.get("USER_IDENTITY"), "*");
        }

        return userProfile.getIdentity();
    }

    @Override
    public void release() {
        // Switching on a String needs TAX_TYPE to be non-null. COMPLEX takes precedence over
        // FISC_COMMAND, and for other types a command other than 7140 or 7160 leaves the container
        // as it was.
        switch (extras.get("TAX_TYPE")) {
            case "COMPLEX":
                view.showComplexTax(extras);
                break;

            default:
                if (extras.get("FISC_COMMAND").equals("7140")) {//信用卡
                    view.showCreditCardTax(extras);
                } else if (extras.get("FISC_COMMAND").equals("7160")) {//活存
                    view.showBankAccountTax(extras);
                }
                break;
        }
    }
}
