/*
 * Callback contract for delivering a one-time code and a seconds count.
 */
package com.cytaro.cytaro_app.otp;

public interface OtpCallbacks {
    interface OtpCallback {
        void onOtp(String otp, int second);
    }
}
