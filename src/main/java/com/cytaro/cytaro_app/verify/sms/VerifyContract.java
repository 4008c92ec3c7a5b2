/*
 * Pairs the presenter and view interfaces of SMS verification. The view receives the presenter's
 * results as display calls, and the presenter takes the user's verify and resend actions.
 */
package com.cytaro.cytaro_app.verify.sms;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface VerifyContract {

   public interface Presenter extends MvpPresenter<VerifyContract.View2> {

      void resendCode();

      void verifyCode(String code);
   }

   public interface View2 extends AsyncView {

      void showEmailToken(String token);

      void showSmsToken(String token);

      void showBlockedMessage(String message);

      void showMaskedPhone(String phone);

      /**
       * minutes is the presenter's rounded-up value, and failCount counts wrong codes.
       */
      void showCountdown(int minutes, int failCount);

      void showCodeExpired();

      void enableResend();

      void showNotice(String message);

      void showLoading(String message);

      void showResendLeft(int resendLeft);
   }
}
