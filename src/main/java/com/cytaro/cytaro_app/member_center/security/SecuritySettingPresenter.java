/*
 * Drives the account-security settings screen: it shows the restore code, decides whether the
 * fingerprint option appears, and keeps the stored login method and the view in step. Turning
 * fingerprint or gesture on only shows the pay-login dialog. The method changes in
 * verifyPayPassword, which checks a password through loginMember and, on success, stores mode 2 or
 * opens gesture setup for mode 1. Callbacks reread the view field before each use, because
 * detachView may null it while a request is pending.
 */
package com.cytaro.cytaro_app.member_center.security;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityContract.AccountSecurityView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.fingerprint.FingerprintAuthenticator;
import com.cytaro.cytaro_app.pref.PrefsStore;

public final class SecuritySettingPresenter extends BasePresenter
    implements AccountSecurityContract.AccountSecurityPresenter {

  private final PrefsStore prefModel;
  /**
   * Sent unchanged as the device id with each verification login.
   */
  private final String deviceId;
  private final PaymentApi apiModule;
  private final UserData userData;
  /**
   * Compared against 23 in attachView to decide fingerprint visibility.
   */
  private final int sdkVersion;
  /**
   * May be null; each use checks for null first.
   */
  private final FingerprintAuthenticator fingerprintHelper;
  private AccountSecurityView view;

  public SecuritySettingPresenter(
      PrefsStore mPrefModel,
      String mDeviceId,
      PaymentApi mApiModule,
      UserData mUserData,
      int sdkVersion,
      FingerprintAuthenticator fingerprintHelper) {
    super(mUserData);

    prefModel = mPrefModel;
    deviceId = mDeviceId;
    apiModule = mApiModule;
    userData = mUserData;
    this.sdkVersion = sdkVersion;
    this.fingerprintHelper = fingerprintHelper;
  }

  public final PrefsStore getPrefModel() {
    return this.prefModel;
  }

  @Override
  public void attachView(AccountSecurityView view) {
    this.view = view;

    AccountSecurityView currentView = this.view;
    if(currentView != null)
    {
      currentView.showChangeDeviceCode(userData.getRestoreCode());

      // fingerprint login needs Android 6.0 (API 23) or later
      boolean isFingerAndroid6Available =
          (sdkVersion >= 23) && (fingerprintHelper != null)
              && fingerprintHelper.isAvailable();

      currentView.setFingerprintLayoutVisible(isFingerAndroid6Available);
    }

    // A fingerprint request flagged in prefs is turned into login method 2 here, and the flag is
    // cleared so it applies only once. The view is then shown the method as it stands after this
    // change.
    if (prefModel.isOpenFingerprint()) {
      prefModel.setLoginMethod(2);
      prefModel.setOpenFingerprint(false);
    }

    if(currentView != null) {
      currentView.selectLoginMode(prefModel.getLoginMethod());
    }

    if(currentView != null) {
      currentView.setGestureSwitch(prefModel.getLoginMethod());
    }
  }

  @Override
  public void verifyPayPassword(final String password, final int loginMode) {
    if(view != null) {
      AccountSecurityView currentView = this.view;
      currentView.hideProgress();
    };
    PaymentApi paymentApi = this.apiModule;
    String account = this.userData.getAccount();
    FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
    String token = instanceId.getToken();
    // If Firebase has no token yet, an empty string is sent as the push token instead of null.
    if (token == null) {
      token = "";
    }
    String pushToken = token;
    String currentDeviceId = this.deviceId;
    AsyncView asyncView = view;
    // The entered password is checked by logging in with the stored account; loginMode is used
    // only in the callbacks.
    paymentApi
        .loginMember(0, account, password, pushToken, currentDeviceId,
            (ApiCallback) new ApiResponseHandler(asyncView, 0, null, 6, null) {
              @Override
              public void onRetry(String api, Runnable task) {
                AccountSecurityView currentView = SecuritySettingPresenter.this.view;
                if(currentView != null) {
                  currentView.runDelayed(task);
                }

                currentView = SecuritySettingPresenter.this.view;
                if(currentView != null) {
                  currentView.selectLoginMode(SecuritySettingPresenter.this.getPrefModel().getLoginMethod());
                }

                currentView = SecuritySettingPresenter.this.view;
                if(currentView != null) {
                  currentView.setGestureSwitch(SecuritySettingPresenter.this.getPrefModel().getLoginMethod());
                }

              }

          @Override
          public void onSuccess(ApiResponse response) {
            super.onSuccess(response);
            AccountSecurityView currentView = SecuritySettingPresenter.this.view;
            if(currentView != null) {
              currentView.refreshData();
            }

            // Mode 2 is stored directly, and the fingerprint reminder count is set to 3. Mode 1 is
            // not stored here; the view's openGesturePwd is called instead. Any other mode only
            // refreshes the view.
            if (loginMode == 2) {
              SecuritySettingPresenter.this.getPrefModel().setLoginMethod(2);
              SecuritySettingPresenter.this.getPrefModel().setRemindFingerprintCount(3);
              currentView = SecuritySettingPresenter.this.view;
              if(currentView != null) {
                currentView.selectLoginMode(2);
              }

              currentView = SecuritySettingPresenter.this.view;
              if(currentView != null) {
                currentView.showMessage7("設定完成");
              }
            }
            else if (loginMode == 1) {
              currentView = SecuritySettingPresenter.this.view;
              if(currentView != null) {
              currentView.openGesturePwd();
            }
            }
          }

          @Override
          public void onFailure(ApiResponse response) {
            AccountSecurityView currentView = SecuritySettingPresenter.this.view;
            if(currentView != null) {
              currentView.refreshData();
            }
            // The listed statuses share the password-failed prompt, APP20034 gets the
            // locked-account prompt, and any other status shows the server's message. For example,
            // "MEM40008" leads to showPasswordVerifyFailed.
            String status = response.getStatus();
            switch (status) {
              case "MOTP10006":
              case "MOTP10007":
              case "MEM40008":
              case "APP20001":
              case "APP20017":
              case "APP20024":
              case "APP20037":
              case "APP20038":
              case "APP20039":
                currentView = SecuritySettingPresenter.this.view;
                if(currentView != null) {
                  currentView.showPasswordVerifyFailed();
                }
                break;
              case "APP20034":
                currentView = SecuritySettingPresenter.this.view;
                if(currentView != null) {
                  currentView.showAccountLocked();
                }
                break;
              default:
                currentView = SecuritySettingPresenter.this.view;
                if(currentView != null) {
                  currentView.showMessage(response.getMessage());
                }
                break;
            }

            // For any failure, both switches on the view go to 0, while the stored login method is
            // left as it was.
            currentView = SecuritySettingPresenter.this.view;
            if(currentView != null)
            {
              currentView.selectLoginMode(0);
            }

            currentView = SecuritySettingPresenter.this.view;
            if(currentView != null)
            {
              currentView.setGestureSwitch(0);
            }
          }
        });
  }

  @Override
  public void switchFingerprint(boolean z) {

    // Turning fingerprint on needs an available authenticator; without one, the open flag is
    // cleared, the view returns to the stored method, and a no-fingerprint dialog appears. Turning
    // it off only clears the flag and leaves a stored 2 unchanged.
    if (z) {
      if (fingerprintHelper != null && fingerprintHelper.isAvailable()) {
        AccountSecurityView currentView = view;
        if(currentView != null)
        {
          currentView.showPayLoginDialog();
        }
      } else {
        prefModel.setOpenFingerprint(false);

        AccountSecurityView currentView = view;

        if(currentView != null) {
          currentView.selectLoginMode(prefModel.getLoginMethod());
          currentView.showNoFingerprintDialog();
        }
      }

    } else {
      prefModel.setOpenFingerprint(false);
      AccountSecurityView currentView = view;
      if(currentView != null)
      {
        currentView.selectLoginMode(prefModel.getLoginMethod());
      }
    }

  }

  @Override
  public void switchGesture(boolean z) {
    // Turning the gesture on only opens the pay-login dialog; nothing is stored in this branch.
    if (z) {
      AccountSecurityView currentView = this.view;
      if(currentView != null)
      {
        currentView.showPayLoginDialog();
      }
    } else {
      // The gesture is no longer the login method: it falls back to the pay password.
      prefModel.setLoginMethod(this.prefModel.getLoginMethod() == 1 ? 0 : this.prefModel.getLoginMethod());
      // After the reset above, a stored 1 has become 0 while a stored 2 stays 2, and the view is
      // shown that value.
      AccountSecurityView currentView = view;
      if(currentView != null) {
        currentView.selectLoginMode(this.prefModel.getLoginMethod());
      }
    }
  }

  @Override
  public void detachView() {
    this.view = null;
  }
}
