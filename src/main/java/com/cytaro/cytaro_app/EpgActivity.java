/*
 * Activity that only inflates the activity_epg layout; everything it shows comes from that layout.
 */
package com.cytaro.cytaro_app;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

public class EpgActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg);
    }
}
