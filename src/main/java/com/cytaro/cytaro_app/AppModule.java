package com.cytaro.cytaro_app;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import com.cytaro.cytaro_app.db.EzPayDatabase;
import com.cytaro.cytaro_app.library.Helper;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.google.gson.Gson;

/**
 * The application-level objects that the app's factories hand out.
 */
public final class AppModule {
    /**
     * Holds only static providers and is never instantiated.
     */
    private AppModule() {
    }

    /** The signed-in member; empty until a login fills it. */
    public static UserData provideUserData() {
        // Each call returns a new, empty UserData; callers do not share one instance.
        return new UserData("");
    }

    /** The looper of SQLite's worker handler: Room refuses queries on the main thread. */
    public static Looper provideLooper() {
        // Each call starts another HandlerThread and returns its looper.
        android.os.HandlerThread thread = new android.os.HandlerThread("SQLite");
        thread.start();
        // getLooper waits until the started thread has prepared its looper, which is why start
        // comes first.
        return thread.getLooper();
    }

    public static Handler provideHandler(Looper looper) {
        return new Handler(looper);
    }

    public static Gson provideGson() {
        return new Gson();
    }

    /** The device's Android version. */
    public static int provideInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The device id. */
    public static String provideString(Application application) {
        return Helper.getDeviceUniqueId(application);
    }

    public static PrefsStore providePrefsStore(Application application) {
        // The shared PrefStore is bound to the application context on every call before it is
        // handed out.
        PrefStore.INSTANCE.bindContext(application);
        return PrefStore.INSTANCE;
    }

    public static PaymentApi providePaymentApi(Application application) {
        return new CytaRoApiClient(application);
    }

    public static EzPayDatabase provideDatabase(Application application) {
        // Each call builds a new database object for ezpay.db, so callers should keep the one they
        // get.
        return Room.databaseBuilder(application, EzPayDatabase.class, "ezpay.db").build();
    }
}
