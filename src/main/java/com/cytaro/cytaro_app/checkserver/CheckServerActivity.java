/*
 * Holds startup until the phone-state permission is granted, then hands control to an injected
 * presenter. The presenter calls back into this activity to record deep-link data, show blocking
 * dialogs and open the next screen. The presenter field stays null until the first resume with the
 * permission granted. At that point AndroidInjection fills it, and the presenter gets the
 * SettingPreferences and is attached. onPause detaches it, so each return to the foreground runs
 * that sequence again. Deep-link values reach later screens through the PrefStore singleton, and
 * every navigation method calls finish so this activity leaves the back stack.
 */
package com.cytaro.cytaro_app.checkserver;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.cytaro.module.objects.AppToApp;
import com.cytaro.module.util.Logger;
import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.CytaroApplication;
import com.cytaro.cytaro_app.SettingPreferences;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.login.NLoginActivity;
import com.cytaro.cytaro_app.login.introduce.IntroduceActivity;
import com.cytaro.cytaro_app.login.login2.NLogin2Activity;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.motp.MotpActivity;
import com.cytaro.cytaro_app.motp.MotpMode;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class CheckServerActivity extends BaseActivity2 implements CheckServerContract.CheckServerCallback {

    private MessageDialog emulatorDialog;
    private MessageDialog updateDialog;
    private MessageDialog remindUpdateDialog;
    /**
     * Kept in a field because its own retry listener dismisses it through this reference.
     */
    private MessageDialog serverErrorDialog;
    private MessageDialog maintenanceDialog;
    /**
     * Assigned before it is shown so its button listeners can dismiss it; each call to
     * showPhonePermissionDialog replaces it with a new dialog.
     */
    private AlertDialog permissionDialog = null;

    /**
     * Null until onResume runs with the permission granted, so onPause and getBasePresenter can
     * see null.
     */
    @Inject
    CheckServerContract.CheckServerPresenter presenter;

    //New Taipei
    private String merchantId;
    /**
     * Set only from the extras of the exact New Taipei deep link in showProgress, then copied into
     * PrefStore.
     */
    private String version;
    private String tradeInfo;
    private String tradeSha;

    //O2O
    private String merCode;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onPause() {
        // The activity can pause before injection ever ran, for example while the permission
        // dialog is up.
        if(presenter != null){
            presenter.detachView();
        }
        super.onPause();
    }

    /**
     * Returns the merchant code from the O2O link extras read by showProgress, or null if that
     * link or its MerCode extra was absent.
     */
    @Override
    public String getMerCode(){
        return merCode;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only 1364 is handled, the code showPhonePermissionDialog passes to requestPermissions.
        switch (requestCode) {
            case 1364:
                if (permissions.length > 0 && grantResults.length > 0) {
                    // grantResults[i] belongs to permissions[i], so results are matched by index;
                    // a denial reopens the explanation dialog, which leads to another request or
                    // to finish.
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                // Nothing more here: onResume, which follows the system's
                                // permission dialog, injects and checks the server.
                            } else {
                                showPhonePermissionDialog();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Injecting here, not in onCreate, means the presenter is built only once the
            // permission is held; it is injected again on each such resume.
            AndroidInjection.inject(this);
            // The preferences are handed over before attachView, so they are in place when the
            // presenter is attached.
            presenter.syncPreferences(SettingPreferences.getInstance(this));
            presenter.attachView(this);
        } else {
            showPhonePermissionDialog();
        }
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    /**
     * Shows nothing. It reads the launch intent and records its deep-link data in PrefStore. The
     * URI string selects one of two payment branches and, separately, the O2O branch, and each
     * branch not taken clears its stored values.
     */
    @Override
    public void showProgress() {
        PrefStore.INSTANCE.bindContext(this);
        Bundle data = getIntent().getExtras();
        String data2 = "";

        Intent intent = getIntent();
        // An AppToApp parcelable, when present, is kept on the application for other screens.
        if (intent.getParcelableExtra("AppToApp")!=null) {
            AppToApp appToApp = intent.getParcelableExtra("AppToApp");
            CytaroApplication.Companion.setAppToApp(appToApp);

            Logger.logDebug("asd",appToApp.getPackageName());
        }


        // Without a URI data2 stays empty, so both else branches below run and every stored
        // deep-link value is cleared.
        if (getIntent().getData() != null) {
            data2 = getIntent().getData().toString();
        }

        //New Taipei
        if (data2.equals("acme://www.acme.example/newTaipeiCity/") && data!=null) {
            merchantId = data.getString("MerchantID", "");
            version = data.getString("Version", "");
            tradeInfo = data.getString("TradeInfo", "");
            tradeSha = data.getString("TradeSha", "");

            PrefStore.INSTANCE.setNewTaipeiMerchantId(merchantId);
            PrefStore.INSTANCE.setNewTaipeiVersion(version);
            PrefStore.INSTANCE.setNewTaipeiTradeInfo(tradeInfo);
            PrefStore.INSTANCE.setNewTaipeiTradeSha(tradeSha);
        }
        else if(data2.contains("acme://www.acme-tw.example/boq2/") && data != null){
            Uri apiUri = getIntent().getData();
            String cardDesc = apiUri.getQueryParameter("QRCodeVal");
            PrefStore.INSTANCE.setBoqQrcodeVal(cardDesc);
        }

        else {
            // Reached for every other URI too, including the O2O link, so opening an O2O link
            // drops earlier New Taipei and QR values.
            PrefStore.INSTANCE.clearNewTaipeiData();
            PrefStore.INSTANCE.clearBoqQrcodeVal();
        }

        //o2o
        if (data2.equals("acme://www.acme.example/o2o/")) {
            if (data!=null) {
                // getString without a default yields null for a missing key, hence the check
                // before saveMerId.
                merCode = data.getString("MerCode");
                type = data.getString("Type");
                if (merCode != null){
                    Log.i("Sam deep link", merCode);
                    presenter.saveMerId(merCode);
                }
            }

        }
        else{
            PrefStore.INSTANCE.clearO2oMerchantId();
        }
    }

    @Override
    public void showQrCodeClosed(String msg) {
        // An empty message is replaced by the default closed-QR text.
        if (TextUtils.equals(msg, ""))
            msg = "商店QRCode已被關閉";

        new MessageDialog.Builder(this)
                .setPositiveButton("確定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared before routeNextScreen, so the stored merchant id is already
                        // gone when routing resumes.
                        PrefStore.INSTANCE.clearO2oMerchantId();

                        presenter.routeNextScreen();
                    }
                })
                .setCancelable(false)
                .setMessage(msg)
                .build().show();
    }

    @Override
    public void showEmulatorWarning() {
        // Nothing is shown once the activity is finishing; the same guard opens the remind,
        // maintenance and error dialogs.
        if (isFinishing())
            return;

        // The dialog cannot be cancelled, so finish from its only button is the single way out.
        emulatorDialog = new MessageDialog.Builder(CheckServerActivity.this)
                .setCancelable(false)
                .setMessage("偵測到您是模擬器環境，這將會嚴重影響到您的帳號安全，建議使用手機。")
                .setPositiveButton("確定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        emulatorDialog.show();
    }

    @Override
    public void showUpdateDialog() {
        updateDialog = new MessageDialog.Builder(CheckServerActivity.this)
                .setMessage("最新版「Acme電子錢包」已推出，是否更新？")
                .setCancelable(false)
                .setPositiveButton("前往商店", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The market: URI opens the store listing for this package; without a
                            // handler a toast is shown, and finish runs in both cases.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException anfe) {
                            showToast(CheckServerActivity.this, "沒有Google Play商店。");
                        }
                        finish();
                    }
                })
                .setNegativeButton("略過", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skipping continues the check through the presenter, whereas both buttons
                        // of the reminder dialog below close the activity.
                        presenter.startCheck();
                    }
                })
                .build();
        updateDialog.show();
    }

    @Override
    public void showRemindUpdateDialog() {
        if (isFinishing())
            return;

        remindUpdateDialog = new MessageDialog.Builder(CheckServerActivity.this)
                .setMessage("最新版「Acme電子錢包」已推出，是否更新？")
                .setCancelable(false)
                .setPositiveButton("前往商店", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException anfe) {
                            showToast(CheckServerActivity.this, "沒有Google Play商店。");
                        }
                        finish();
                    }
                })
                .setNegativeButton("下次再說", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        remindUpdateDialog.show();
    }

    @Override
    public void showMaintenance(String resourceDate, String end){
        if (isFinishing()) {
            return;
        }
        // Shows the two times passed in, and the only button closes the activity.
        maintenanceDialog = new MessageDialog.Builder(this)
                .setTitle("伺服器維修")
                .setMessage(String.format("維修時間：%s\n|\n維修時間：%s", resourceDate, end))
                .setCancelable(false)
                .setPositiveButton("確定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        maintenanceDialog.show();
    }

    @Override
    public void showServerErrorDialog() {
        if (isFinishing())
            return;

        serverErrorDialog = new MessageDialog.Builder(this)
                .setMessage("伺服器無回應，請稍候嘗試\n若有任何疑問，請與客服聯繫\n02-0000-0000")
                .setCancelable(false)
                .setPositiveButton("重試", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry hides the progress and its own dialog, then repeats the attachView
                        // call that onResume makes, unless the activity began finishing meanwhile.
                        hideProgress();
                        serverErrorDialog.dismiss();
                        if (isFinishing()) return;
                        presenter.attachView(CheckServerActivity.this);
                    }
                })
                .setNegativeButton("離開", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        serverErrorDialog.show();
    }

    @Override
    public void openIntroduce() {
        // Each open method starts its target and then finishes this activity.
        Intent intent = new Intent(CheckServerActivity.this, IntroduceActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void openLogin() {
        Intent intent = new Intent(CheckServerActivity.this, NLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void openNLogin2() {
        Intent intent = new Intent(CheckServerActivity.this, NLogin2Activity.class);
        Bundle bundle = new Bundle();
        // IS_FIRST is false for both the login screen and home when launched from here.
        bundle.putBoolean("IS_FIRST", false);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(CheckServerActivity.this, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FIRST", false);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void openMotp() {
        Intent intent = new Intent(CheckServerActivity.this, MotpActivity.class);
        Bundle bundle = new Bundle();
        // MotpActivity is given MotpMode.LOGIN under the FROM key.
        bundle.putSerializable("FROM", MotpMode.LOGIN);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public void showPhonePermissionDialog() {
        permissionDialog = new AlertDialog.Builder(this)
                .setMessage("為確保您的帳號綁定指定裝置，Acme需要您授權電話權限，以便取得裝置唯一碼。")
                .setCancelable(false)
                .setPositiveButton("確定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionDialog != null) permissionDialog.dismiss();
                        // Runtime requests exist only from API 23; below it the button just closes
                        // the dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1364);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionDialog != null) permissionDialog.dismiss();
                        // Declining the permission closes the activity, so startup cannot continue
                        // without it.
                        finish();
                    }
                }).create();
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

}
