/*
 * Static setters that assign the payment API and user data fields of RevocationFCMIntentService
 * from outside the class. onHandleWork reads both fields for the revoke call.
 */
package com.cytaro.cytaro_app.gcm;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

// 供依賴注入設定 RevocationFCMIntentService 的欄位
public final class RevocationServiceSetters {
    public static void setApiModule(RevocationFCMIntentService target, PaymentApi value) {
        target.mApiModule = value;
    }
    public static void setUserData(RevocationFCMIntentService target, UserData value) {
        target.mUserData = value;
    }
}
