package com.cytaro.cytaro_app;

import android.app.Activity;

/** The EPG screen's 建立特店 screen, from another version of the app: not in the tree, only its name. */
public class SubAccHomeList extends Activity {
}
