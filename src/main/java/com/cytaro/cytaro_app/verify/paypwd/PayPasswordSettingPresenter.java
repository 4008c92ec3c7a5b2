/*
 * Drives the pay-password setup screen: it checks a password with the server when its field loses
 * focus, and on confirm checks that both entries match, then sends the new password with the
 * stored from value, session id and device id and reacts to the server's answer. After a
 * successful setup with from other than 1, the returned result is rewrapped as a full response and
 * parsed into profile, limits, verification, talk and auth parts. Those parts rebuild the
 * inherited user data and login validity before the login validator decides whether to finish with
 * a token or only refresh. Every callback reads the view afresh through the static getView, so
 * nothing reaches the screen once detachView has cleared it.
 */
package com.cytaro.cytaro_app.verify.paypwd;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.cytaro.module.JsonParseUtil;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.MemberAccountLimits;
import com.cytaro.module.data.MemberAuth;
import com.cytaro.module.data.MemberProfile;
import com.cytaro.module.data.MemberTalk;
import com.cytaro.module.data.MemberVerification;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.AuthorityInfo;
import com.cytaro.module.objects.LoginValidity;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.objects.UserProfile;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.login.LoginValidator;
import com.cytaro.cytaro_app.login.base.BaseLoginPresenter;
import com.cytaro.cytaro_app.login.base.LoginContract;

import java.util.Arrays;

public final class PayPasswordSettingPresenter extends BaseLoginPresenter implements PayPasswordSettingContract.PayPasswordSettingPresenter {
   
   private final PaymentApi apiModule;
   /**
    * Set by attachView and cleared by detachView; every call on it is guarded by a null check,
    * because server callbacks can arrive after the screen is gone.
    */
   private PayPasswordSettingContract.PayPasswordSettingView view;
   /**
    * Must be non-empty for onConfirm to send anything; sessionId, deviceId and from are not final
    * because restoreState overwrites them.
    */
   private String sessionId;
   private String deviceId;
   /**
    * Sent with setPayPassword and also picks the success path: 1 finishes at once with an empty
    * token and member id, while any other value parses the returned member data.
    */
   private int from;
   
   public PayPasswordSettingPresenter(PaymentApi apiModule, int from, String sessionId, String deviceId) {
      this.apiModule = apiModule;
      this.from = from;
      this.sessionId = sessionId;
      this.deviceId = deviceId;
   }
   
   /**
    * Static accessor that lets the anonymous response handlers read the view field at callback
    * time rather than a copy taken when the request was sent; it returns null after detachView.
    */
   public static final PayPasswordSettingContract.PayPasswordSettingView getView(PayPasswordSettingPresenter presenter) {
      return presenter.view;
   }
   
   /**
    * Exposes the same view to the base login presenter as its login view; the cast needs the
    * attached view to implement LoginContract.LoginView, and null passes through as null.
    */
   @Override
   public LoginContract.LoginView getView() {
      return (LoginContract.LoginView)this.view;
   }
   
   /**
    * Sets the level to "M1+" on the current user data before delegating, so the base handling
    * already sees the new level.
    */
   @Override
   public void onIdentityVerified() {
      this.getUserData().setLevel("M1+");
      super.onIdentityVerified();
   }
   
   /**
    * Ends the screen with the token and member id held in the current user data; does nothing when
    * no view is attached.
    */
   @Override
   public void onRetry() {
      PayPasswordSettingContract.PayPasswordSettingView view = this.view;
      if(view != null) {
         view.finishWithToken(this.getUserData().getToken(), this.getUserData().getMemId());
      }
      
   }
   
   @Override
   public void attachView(PayPasswordSettingContract.PayPasswordSettingView view) {
      this.view = view;
   }
   
   /**
    * Asks the server to check the password only when it is non-empty; a null or empty value sends
    * nothing and shows a fixed prompt instead.
    */
   @Override
   public void onPasswordFocusLost(String password) {
      if(password != null && password.length() != 0) {
         // 6: the second and third constructor arguments take their defaults
         this.apiModule.verifyPayPassword(password, new ApiResponseHandler((AsyncView)this.view, 0, null, 6, null) {
            @Override
            public void onSuccess(ApiResponse response) {
               PayPasswordSettingContract.PayPasswordSettingView view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
               if(view != null) {
                  view.resetPasswordBackground();
               }

            }

            @Override
            public void onFailure(ApiResponse response) {
               PayPasswordSettingContract.PayPasswordSettingView view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
               if(view != null) {
                  // The server's own message is what appears as the field error.
                  view.showPasswordError(response.getMessage());
               }

            }
         });
         // Returning here keeps the empty-input prompt below from running when a request was sent.
         return;
      }
      
      PayPasswordSettingContract.PayPasswordSettingView view = this.view;
      if(view != null) {
         view.showMessage("\u672a\u586b");
      }
      
   }
   
   /**
    * Checks run in a fixed order: an empty session id stops first, then a mismatch between the two
    * entries, and only then is the request sent; each early exit shows its own error and sends
    * nothing.
    */
   @Override
   public void onConfirm(String inputPwd, String confirmPwd) {
      PayPasswordSettingContract.PayPasswordSettingView view;
      if(this.sessionId.length() == 0) {
         view = this.view;
         if(view != null) {
            view.showAbnormalError();
         }
         
         return;
      }
      
      // Null-safe comparison: two nulls count as equal, and one null against a value counts as a
      // mismatch; for example "123456" against "123465" shows the fixed mismatch text and returns.
      if(inputPwd == null ? confirmPwd != null : !inputPwd.equals(confirmPwd)) {
         view = this.view;
         if(view != null) {
            view.showConfirmPasswordError("\u5169\u6b21\u8f38\u5165\u7684\u652f\u4ed8\u5bc6\u78bc\u4e0d\u540c");
         }
         
         return;
      }
      
      view = this.view;
      if(view != null) {
         view.hideProgress();
      }
      
      // Reached with null only when both entries were null, since a null paired with a value
      // already returned as a mismatch; such input throws here instead of reaching the server.
      if(inputPwd == null) {
         throw new NullPointerException();
      }
      
      this.apiModule.setPayPassword(this.from, inputPwd, this.sessionId, this.deviceId, new ApiResponseHandler((AsyncView)this.view, 0, null, 6, null) {
         @Override
         public void onSuccess(ApiResponse response) {
            PayPasswordSettingContract.PayPasswordSettingView view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
            if(view != null) {
               view.refreshData();
            }

            // When from is 1 the screen finishes with an empty token and member id, and no member
            // data is parsed.
            if(PayPasswordSettingPresenter.this.getFrom() == 1) {
               view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
               if(view != null) {
                  view.finishWithToken("", "");
               }

               return;
            }

            // Wrap the result as a complete response so it can be parsed as MEM_16
            Object[] args = new Object[]{response.getResultOrEmpty().getAsJsonObject().toString()};
            // For a result of {"a":1} the string becomes
            // {"status":"SUCCESS","message":"","result":{"a":1}} with a leading space;
            // getAsJsonObject above throws if the result is not a JSON object, and that call sits
            // outside the try below.
            String json = String.format(" {\"status\":\"SUCCESS\",\"message\":\"\",\"result\":%s}", Arrays.copyOf(args, args.length));
            Gson gson = new GsonBuilder().create();
            JsonParseUtil.INSTANCE.parseJson(gson, PaymentApi.ResponseCode.MEM_16, json, new ApiResponseHandler((AsyncView)PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this), 0, null, 6, null) {
               @Override
               public void onSuccess(MemberProfile data, MemberAccountLimits account, MemberVerification valid, MemberTalk talk, MemberAuth auth) {
                  // Any exception while building the user data, such as a null part or a null
                  // status, falls to the catch, which refreshes and shows the setup-complete
                  // message instead of finishing.
                  try {
                     // The ten figures go in constructor order: store and account amounts, then
                     // used and limit pairs for pay, income, transfer pay and transfer income.
                     AccountBalance balance = new AccountBalance(account.getStoreAmt(), account.getAccountAmt(), account.getUsedPay(), account.getLimitPay(), account.getUsedIncome(), account.getLimitIncome(), account.getUsedTransferPay(), account.getLimitTransferPay(), account.getUsedTransferIncome(), account.getLimitTransferIncome());
                     UserProfile profile = new UserProfile(talk.getRegId(), talk.getNickName(), String.valueOf(talk.getType()), talk.getPictureUrl());
                     // The talk key and iv come from the profile data, and the single UserProfile
                     // built above becomes a one-element list.
                     TalkData talkData = new TalkData(data.getTalkKey(), data.getTalkIv(), kotlin.collections.CollectionsKt.arrayListOf(new UserProfile[]{profile}));
                     AuthorityInfo authInfo = new AuthorityInfo();
                     String status = data.getStatus();
                     // Maps the status code to an account status; any other code leaves the new
                     // AuthorityInfo's status unset, and a null code throws, which the catch
                     // handles.
                     switch(status) {
                        case "0":
                           authInfo.setStatus(AuthorityInfo.AccountStatus.REVIEWING);
                           break;
                        case "1":
                           authInfo.setStatus(AuthorityInfo.AccountStatus.NORMAL);
                           break;
                        case "C":
                           authInfo.setStatus(AuthorityInfo.AccountStatus.CANCEL);
                           break;
                        case "Z":
                           authInfo.setStatus(AuthorityInfo.AccountStatus.NULL);
                           break;
                        case "S":
                           authInfo.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_S);
                           break;
                        case "8":
                           authInfo.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_8);
                           break;
                        case "9":
                           authInfo.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_9);
                           break;
                        default:
                           break;
                     }

                     authInfo.setLogin(auth.isLogin());
                     authInfo.setWithdraw(auth.isWithdraw());
                     authInfo.setPayment(auth.isPayment());
                     // Replaces the inherited user data as a whole; its token and member id are
                     // what finishWithToken receives here and later in onRetry.
                     PayPasswordSettingPresenter.this.setUserData(new UserData(data.getToken(), data.getName(), data.getMemberId(), data.getEAccount(), data.getMobile(), data.getEmail(), data.getAccount(), data.getIdentity(), data.getZip(), data.getAddress(), data.getCity(), data.getTown(), data.getLevel(), data.getRestoreCode(), balance, talkData, authInfo));
                     // The cid check value is stored as text through String.valueOf.
                     PayPasswordSettingPresenter.this.setLoginValid(new LoginValidity(valid.isStatementCheck(), valid.isPrivacyCheck(), valid.isMobileCheck(), valid.isEmailCheck(), valid.isAddressComplete(), valid.isTradePwdCheck(), String.valueOf(valid.getCidCheck())));
                     LoginValidator loginValidator = LoginValidator.INSTANCE;
                     UserData currentUser = PayPasswordSettingPresenter.this.getUserData();
                     LoginValidity loginValid = PayPasswordSettingPresenter.this.getLoginValid();
                     LoginContract.LoginView loginView = PayPasswordSettingPresenter.this.getView();
                     // A detached view makes getView return null, so this throws into the catch,
                     // whose view calls then do nothing because the view is also null there.
                     if(loginView == null) {
                        throw new NullPointerException();
                     }

                     PayPasswordSettingContract.PayPasswordSettingView view;
                     // The validator gets the rebuilt user data, validity and view; a true result
                     // finishes with the new token and member id, while false only refreshes the
                     // screen.
                     if(loginValidator.validateLogin(currentUser, loginValid, loginView)) {
                        view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                        if(view != null) {
                           view.finishWithToken(PayPasswordSettingPresenter.this.getUserData().getToken(), PayPasswordSettingPresenter.this.getUserData().getMemId());
                        }
                     } else {
                        view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                        if(view != null) {
                           view.refreshData();
                        }
                     }
                  } catch (Exception e) {
                     PayPasswordSettingContract.PayPasswordSettingView view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                     if(view != null) {
                        view.refreshData();
                     }

                     view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                     if(view != null) {
                        view.showSetupComplete();
                     }
                  }

               }
            });

         }

         @Override
         public void onFailure(ApiResponse response) {
            PayPasswordSettingContract.PayPasswordSettingView view;
            // Three status codes first refresh the screen: MOTP10007 then shows the device-bound
            // error, while MOTP10010 and PWD10004 show the setup-complete message; any other
            // status shows the server's message.
            switch(response.getStatus()) {
               case "MOTP10007":
                  view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                  if(view != null) {
                     view.refreshData();
                  }

                  view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                  if(view != null) {
                     view.showDeviceBoundError();
                  }

                  return;
               case "MOTP10010":
                  view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                  if(view != null) {
                     view.refreshData();
                  }

                  view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                  if(view != null) {
                     view.showSetupComplete();
                  }

                  return;
               case "PWD10004":
                  view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                  if(view != null) {
                     view.refreshData();
                  }

                  view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
                  if(view != null) {
                     view.showSetupComplete();
                  }

                  return;
               default:
                  break;
            }

            view = PayPasswordSettingPresenter.getView(PayPasswordSettingPresenter.this);
            if(view != null) {
               view.showMessage(response.getMessage());
            }

         }
      });
      
   }
   
   /**
    * Holds nothing of its own to release; dropping the view is left to detachView.
    */
   @Override
   public void release() {
   }
   
   /**
    * Writes the three values restoreState reads back, under the same keys; the view and the user
    * data are not saved here.
    */
   @Override
   public Bundle saveState(Bundle bundle) {
      bundle.putString("SESSION_ID", this.sessionId);
      bundle.putInt("FROM", this.from);
      bundle.putString("DEVICE_ID", this.deviceId);
      return bundle;
   }
   
   /**
    * Reads the keys written by saveState; with a key missing, Bundle gives null for the strings
    * and 0 for from.
    */
   @Override
   public void restoreState(Bundle bundle) {
      this.sessionId = bundle.getString("SESSION_ID");
      this.deviceId = bundle.getString("DEVICE_ID");
      this.from = bundle.getInt("FROM");
      
   }
   
   /**
    * After this, every pending callback skips its screen updates, since each one reads the view
    * through getView.
    */
   @Override
   public void detachView() {
      this.view = null;
   }
   
   /**
    * Read by the success handler to choose the early finish when from equals 1.
    */
   public final int getFrom() {
      return this.from;
   }
   
}
