/*
 * Drives SMS verification for one screen. attachView masks the phone, starts the countdown once
 * and sends the first code; verifyCode checks the user's entry; and resendCode asks for a new code
 * while the allowance lasts. The shared VerifyData holds phone, email, token and a data value,
 * which the first successful send replaces with the session id that verifyCode and resendCode
 * later use. Each API and countdown callback rereads the view field and skips UI work when
 * detachView has cleared it. saveState and restoreState carry VerifyData and the sent flag across
 * recreation.
 */
package com.cytaro.cytaro_app.verify.sms;

import android.os.Bundle;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.OutputPayload;
import com.cytaro.module.data.SessionHolder;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.timer.CountdownController;
import com.cytaro.cytaro_app.verify.VerifyData;

public final class SmsVerifyPresenter extends BasePresenter implements VerifyContract.Presenter {
   private VerifyContract.View2 view;
   /**
    * Set before the first send and saved in the bundle, so a restored presenter does not send a
    * second code on attach.
    */
   private boolean smsSent;
   /**
    * Counts wrong code entries reported by verification. It is shown alongside the minutes in
    * showCountdown and is never reset in this class.
    */
   private int failCount;
   /**
    * Resends still allowed: 3 on attach, 2 after the first send succeeds, and lowered by one on
    * each successful resend, never below 0.
    */
   private int resendLeft;
   /**
    * Stops a later attach from starting the countdown again. Unlike smsSent, it is not saved in
    * the bundle.
    */
   private boolean countdownStarted;
   /**
    * Last value computed in onTick, reused when a wrong code re-renders the countdown.
    */
   private int elapsedMinutes;
   private final PaymentApi apiModule;
   private final CountdownController countdownModel;
   /**
    * Chooses which token the first send uses and what a successful verification shows: 0 means the
    * data field and an SMS token, 1 means the token field and an email token.
    */
   private final int channel;
   private final VerifyData verifyData;

   public final CountdownController getCountdownModel() {
      return this.countdownModel;
   }

   public final int getChannel() {
      return this.channel;
   }

   public final VerifyData getVerifyData() {
      return this.verifyData;
   }

   @Override
   public void detachView() {
      this.view = null;
   }

   @Override
   public Bundle saveState(Bundle bundle) {
      // These keys must match those read in restoreState. The countdown flag, counters and minutes
      // are not saved.
      bundle.putString("EMAIL", this.verifyData.getEmail());
      bundle.putString("PHONE", this.verifyData.getPhone());
      bundle.putString("SESSION", this.verifyData.getData());
      bundle.putString("TOKEN", this.verifyData.getToken());
      bundle.putBoolean("IS_SENT_SMS", this.smsSent);
      return super.saveState(bundle);
   }

   @Override
   public void attachView(VerifyContract.View2 view) {
      this.view = view;
      boolean hasPhone;
      // Without a phone number, attach only stores the view: no masking, countdown or send
      // happens.
      if (this.verifyData.getPhone().length() > 0) {
         hasPhone = true;
      } else {
         hasPhone = false;
      }

      if (hasPhone) {
         this.resendLeft = 3;

         try {
            VerifyContract.View2 currentView = this.view;
            if (currentView != null) {
               String hidePhone = com.cytaro.cytaro_app.library.Helper.getHideString(4, 2, this.verifyData.getPhone(), "*");
               currentView.showMaskedPhone(hidePhone);
            }
         } catch (ArrayIndexOutOfBoundsException e) {
            view = this.view;
            if (view != null) {
               view.showMaskedPhone(this.verifyData.getPhone());
            }
         }

         if (!this.countdownStarted) {
            this.countdownStarted = true;
            // five minutes, ticking once a second
            this.countdownModel.start(300000L, 1000L, new CountdownController.CountdownListener() {
               @Override
               public void onTick(long millisUntilFinished) {
                  int millis = (int)millisUntilFinished;
                  // The char literal is 60000, the number of milliseconds in a minute, so this
                  // rounds up: 299000 ms left gives 4 + 1 = 5, 59000 gives 1, and an exact 240000
                  // gives 5.
                  SmsVerifyPresenter.this.elapsedMinutes = millis / '\uea60' + 1;
                  VerifyContract.View2 currentView = SmsVerifyPresenter.this.view;
                  if (currentView != null) {
                     currentView.showCountdown(SmsVerifyPresenter.this.elapsedMinutes, SmsVerifyPresenter.this.failCount);
                  }

               }

               @Override
               public void onFinish() {
                  VerifyContract.View2 currentView = SmsVerifyPresenter.this.view;
                  if (currentView != null) {
                     // When the countdown ends, the user may ask for a new code.
                     currentView.enableResend();
                  }

               }
            });
         }

         if (!this.smsSent) {
            this.smsSent = true;
            view = this.view;
            if (view != null) {
               view.showLoading("寄發簡訊中...");
            }

            // Channel 0 sends the value in the data field, channel 1 sends the token, and any
            // other channel sends an empty string.
            String token;
            switch(this.channel) {
            case 0:
               token = this.verifyData.getData();
               break;
            case 1:
               token = this.verifyData.getToken();
               break;
            default:
               token = "";
            }

            // mask 6 leaves the handler's second and third arguments at their defaults
            this.apiModule.sendSmsCode(this.channel, token, this.verifyData.getPhone(), new ApiResponseHandler(this.view, 0, null, 6, null) {
               @Override
               public void onSuccess(SessionHolder data) {
                  // A successful send uses one of the three allowed sends, leaving two resends.
                  SmsVerifyPresenter.this.resendLeft = 2;
                  VerifyContract.View2 currentView = SmsVerifyPresenter.this.view;
                  if (currentView != null) {
                     currentView.showResendLeft(SmsVerifyPresenter.this.resendLeft);
                  }

                  currentView = SmsVerifyPresenter.this.view;
                  if (currentView != null) {
                     currentView.refreshData();
                  }

                  // Stores the session id from the response; verifyCode and resendCode send this
                  // value.
                  SmsVerifyPresenter.this.getVerifyData().setData(data.getSessionId());
                  currentView = SmsVerifyPresenter.this.view;
                  if (currentView != null) {
                     currentView.showNotice("發送成功，請確認您的簡訊");
                  }

               }

               @Override
               public void onFailure(ApiResponse response) {
                  VerifyContract.View2 currentView;
                  // One status gets its own blocked message; every other failure shows the server
                  // text.
                  if ("MEM10017".equals(response.getStatus())) {
                     currentView = SmsVerifyPresenter.this.view;
                     if (currentView != null) {
                        currentView.showBlockedMessage(response.getMessage());
                     }
                  } else {
                     currentView = SmsVerifyPresenter.this.view;
                     if (currentView != null) {
                        currentView.showMessage(response.getMessage());
                     }
                  }

               }
            });
         }
      }

   }

   @Override
   public void restoreState(Bundle bundle) {
      super.restoreState(bundle);
      VerifyData data = this.verifyData;
      String value = bundle.getString("PHONE");
      data.setPhone(value);
      data = this.verifyData;
      value = bundle.getString("EMAIL");
      data.setEmail(value);
      data = this.verifyData;
      value = bundle.getString("SESSION");
      data.setData(value);
      data = this.verifyData;
      // A missing token becomes an empty string, while phone, email and session are stored exactly
      // as the bundle returns them.
      String token = bundle.getString("TOKEN");
      String tokenOrEmpty;
      if (token == null) {
         tokenOrEmpty = "";
      } else {
         tokenOrEmpty = token;
      }

      data.setToken(tokenOrEmpty);
      this.smsSent = bundle.getBoolean("IS_SENT_SMS");
   }

   @Override
   public void verifyCode(String code) {
      VerifyContract.View2 currentView = this.view;
      if (currentView != null) {
         currentView.showLoading("驗證中...");
      }

      // Sends the stored session value with the code the user entered.
      this.apiModule.verifySmsCode(this.verifyData.getData(), code, new ApiResponseHandler(this.view, 0, null, 6, null) {
         @Override
         public void onFailure(ApiResponse response) {
            VerifyContract.View2 currentView = SmsVerifyPresenter.this.view;
            if (currentView != null) {
               // The view is refreshed before branching, on every failure.
               currentView.refreshData();
            }

            switch(response.getStatus()) {
            // Cancels the countdown and enables resend at once, without waiting for the timer.
            case "SMS02002":
               SmsVerifyPresenter.this.getCountdownModel().cancel();
               currentView = SmsVerifyPresenter.this.view;
               if (currentView != null) {
                  currentView.enableResend();
               }

               return;
            // Cancels the countdown and reports the code as expired; failCount is not raised.
            case "SMS02003":
               SmsVerifyPresenter.this.getCountdownModel().cancel();
               currentView = SmsVerifyPresenter.this.view;
               if (currentView != null) {
                  currentView.showCodeExpired();
               }

               return;
            case "SMS02005":
               // A wrong code raises failCount and re-renders using the last minutes value instead
               // of showing a message.
               ++SmsVerifyPresenter.this.failCount;
               currentView = SmsVerifyPresenter.this.view;
               if (currentView != null) {
                  currentView.showCountdown(SmsVerifyPresenter.this.elapsedMinutes, SmsVerifyPresenter.this.failCount);
               }

               return;
            default:
               break;
            }

            // Any other status also counts as a failure and shows the server message.
            ++SmsVerifyPresenter.this.failCount;
            currentView = SmsVerifyPresenter.this.view;
            if (currentView != null) {
               currentView.showMessage(response.getMessage());
            }
         }

         @Override
         public void onSuccess(OutputPayload data) {
            // Stops the timer so onFinish cannot enable resend after a success.
            SmsVerifyPresenter.this.getCountdownModel().cancel();
            VerifyContract.View2 currentView = SmsVerifyPresenter.this.view;
            if (currentView != null) {
               currentView.refreshData();
            }

            switch(SmsVerifyPresenter.this.getChannel()) {
            case 0:
               // Only channel 0 keeps the output in VerifyData, replacing the session value;
               // channel 1 only passes it to the view.
               SmsVerifyPresenter.this.getVerifyData().setData(data.getOutputData());
               currentView = SmsVerifyPresenter.this.view;
               if (currentView != null) {
                  currentView.showSmsToken(data.getOutputData());
               }
               break;
            case 1:
               currentView = SmsVerifyPresenter.this.view;
               if (currentView != null) {
                  currentView.showEmailToken(data.getOutputData());
               }
               break;
            default:
               break;
            }

         }
      });
   }

   @Override
   public void resendCode() {
      // With no resends left, no request is sent and a notice is shown instead.
      if (this.resendLeft <= 0) {
         VerifyContract.View2 currentView = this.view;
         if (currentView != null) {
            currentView.showNotice("超過重發次數，請重新驗證一次");
         }

         return;
      }

      VerifyContract.View2 currentView = this.view;
      if (currentView != null) {
         currentView.showLoading("重發中...");
      }

      // Resends for the session value stored by the first successful send.
      this.apiModule.resendSmsCode(this.verifyData.getData(), new ApiResponseHandler(this.view, 0, null, 6, null) {
         @Override
         public void onSuccess(ApiResponse response) {
            VerifyContract.View2 currentView = SmsVerifyPresenter.this.view;
            if (currentView != null) {
               currentView.refreshData();
            }

            currentView = SmsVerifyPresenter.this.view;
            if (currentView != null) {
               currentView.showNotice("重發成功，請確認您的簡訊");
            }

            // The counter drops only on success, so a failed resend keeps its allowance, and it is
            // clamped at 0. From 2 it goes to 1, then 0, after which resendCode refuses.
            SmsVerifyPresenter.this.resendLeft += -1;
            if (SmsVerifyPresenter.this.resendLeft < 0) {
               SmsVerifyPresenter.this.resendLeft = 0;
            }

            currentView = SmsVerifyPresenter.this.view;
            if (currentView != null) {
               currentView.showResendLeft(SmsVerifyPresenter.this.resendLeft);
            }

         }
      });
   }

   /**
    * The constructor only stores its arguments; the view and counters keep their defaults until
    * attachView runs.
    */
   public SmsVerifyPresenter(PaymentApi apiModule, CountdownController countdownModel, int channel, VerifyData verifyData) {
      super();
      this.apiModule = apiModule;
      this.countdownModel = countdownModel;
      this.channel = channel;
      this.verifyData = verifyData;
   }
}
