package com.cytaro.cytaro_app;

import android.app.Activity;

/** The EPG screen's 新增 EPG 付款連結 screen, from another version of the app: not in the tree, only its name. */
public class NewPaymentActivity extends Activity {
}
