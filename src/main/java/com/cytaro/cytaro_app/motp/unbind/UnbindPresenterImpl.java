/*
 * Runs the unbind flow. It checks that the account and password are non-empty, shows progress, and
 * asks the OTP generator for a one-time code. It then sends the user token, the code, the account
 * and the password to the payment API. On success it drops all SQLite tables, clears the login
 * state and stored user data, and only then tells the view. Every UI call reads the nullable view
 * field, which attachView sets and detachView clears, so results that arrive while detached are
 * dropped.
 */
package com.cytaro.cytaro_app.motp.unbind;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.otp.OtpCallbacks;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

public final class UnbindPresenterImpl extends BasePresenter implements UnbindContract.UnbindPresenter {
   private final UserData userData;
   private final OtpGenerator motpModel;
   private final PrefsStore pref;
   private final SQLite sqlite;
   private final PaymentApi apiModule;
   private UnbindContract.UnbindView view;
   private boolean pendingSuccess;

   public final UserData getUserData() {
      return this.userData;
   }

   /**
    * If pendingSuccess is set, a newly attached view gets showUnbindSuccess at once.
    */
   @Override
   public void attachView(UnbindContract.UnbindView view) {
      this.view = view;
      if (this.pendingSuccess) {
         UnbindContract.UnbindView currentView = this.view;
         if (currentView != null) {
            currentView.showUnbindSuccess();
         }
      }

   }

   @Override
   public void unbind(final String account, final String password) {
      // The checks run in order, so when both fields are empty only the account message shows.
      // Nothing is trimmed, so a single space passes.
      if (account.length() == 0) {
         UnbindContract.UnbindView currentView = this.view;
         if (currentView != null) {
            currentView.showMessage("\u5e33\u865f\u672a\u586b");
         }
         return;
      }

      if (password.length() == 0) {
         UnbindContract.UnbindView currentView = this.view;
         if (currentView != null) {
            currentView.showMessage("\u5bc6\u78bc\u672a\u586b");
         }
         return;
      }

      // Progress appears only after both checks pass. An early return shows no progress at all.
      UnbindContract.UnbindView currentView = this.view;
      if (currentView != null) {
         currentView.showProgress();
      }

      this.motpModel.generate(new OtpCallbacks.OtpCallback() {
         @Override
         public void onOtp(String motp, int offset) {
            // The generator signals failure by passing the string "ERROR" instead of a code. In
            // that case no request is sent, and the view gets hideProgress followed by a message.
            if ("ERROR".equals(motp)) {
               UnbindContract.UnbindView errorView = UnbindPresenterImpl.this.view;
               if (errorView != null) {
                  errorView.hideProgress();
               }

               UnbindContract.UnbindView messageView = UnbindPresenterImpl.this.view;
               if (messageView != null) {
                  messageView.showMessage("\u8acb\u6aa2\u67e5\u624b\u6a5f\u7db2\u8def\u6642\u9593\u3002");
               }
            } else {
               // The handler receives the view as it is when the code arrives, which may be null
               // if the screen has paused.
               UnbindPresenterImpl.this.getApiModule().unbindMotp(UnbindPresenterImpl.this.getUserData().getToken(), motp, account, password, new ApiResponseHandler((AsyncView)UnbindPresenterImpl.this.view, 0, null, 6, null) {
                  @Override
                  public void onSuccess(ApiResponse response) {
                     // The base handler runs first, and the local cleanup follows it.
                     super.onSuccess(response);
                     // The tables are dropped and the prefs are cleared even when no view is
                     // attached, so the unbind takes effect without the UI.
                     UnbindPresenterImpl.this.getSqlite().dropAllTables(null);
                     UnbindContract.UnbindView progressView = UnbindPresenterImpl.this.view;
                     if (progressView != null) {
                        progressView.hideProgress();
                     }

                     UnbindPresenterImpl.this.getPref().setLoginState(false);
                     UnbindPresenterImpl.this.getPref().clearUserData();
                     UnbindContract.UnbindView successView = UnbindPresenterImpl.this.view;
                     if (successView != null) {
                        successView.showUnbindSuccess();
                     }

                  }
               });
            }
         }
      });
   }

   @Override
   public void detachView() {
      this.view = null;
   }

   public final PrefsStore getPref() {
      return this.pref;
   }

   public final SQLite getSqlite() {
      return this.sqlite;
   }

   public final PaymentApi getApiModule() {
      return this.apiModule;
   }

   /**
    * BasePresenter receives the same user data that is kept here.
    */
   public UnbindPresenterImpl(UserData mUserData, OtpGenerator mMotpModel, PrefsStore mPref, SQLite mSQLite, PaymentApi mApiModule) {
      super(mUserData);
      this.userData = mUserData;
      this.motpModel = mMotpModel;
      this.pref = mPref;
      this.sqlite = mSQLite;
      this.apiModule = mApiModule;
   }
}
