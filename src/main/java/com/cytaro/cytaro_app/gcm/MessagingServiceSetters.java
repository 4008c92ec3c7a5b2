/*
 * Static setters that assign the user data and SQLite fields of MyFirebaseMessagingService from
 * outside the class. The service reads both fields when it handles Pwd and ImMsg pushes.
 */
package com.cytaro.cytaro_app.gcm;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

// 供依賴注入設定 MyFirebaseMessagingService 的欄位
public final class MessagingServiceSetters {
    public static void setUserData(MyFirebaseMessagingService target, UserData value) {
        target.mUserData = value;
    }
    public static void setDatabase(MyFirebaseMessagingService target, SQLite value) {
        target.mSQLite = value;
    }
}
