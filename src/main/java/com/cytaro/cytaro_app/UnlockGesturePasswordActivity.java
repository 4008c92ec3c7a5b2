package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cytaro.cytaro_app.library.DisplayMode;
import com.cytaro.cytaro_app.library.LockPatternView;
import com.cytaro.cytaro_app.library.PatternCell;
import com.cytaro.cytaro_app.library.PatternListener;
import com.cytaro.cytaro_app.library.PatternManager;

import java.util.List;

/** Opens the app with the stored gesture password: the right pattern leads home. */
public class UnlockGesturePasswordActivity extends Activity implements PatternListener {
    private LockPatternView lockPatternView;
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_unlock);
        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        messageText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        // The other three callbacks do nothing. Only a finished pattern is checked.
        lockPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(List<PatternCell> pattern) {
        // A match starts home and finishes, so Back from home cannot return to this screen.
        if (PatternManager.getInstance(this).getPatternStore().checkPattern(pattern)) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            // The wrong pattern stays in Wrong mode. Nothing in this class clears it or counts
            // attempts, so retries are not limited here.
            lockPatternView.setDisplayMode(DisplayMode.Wrong);
            messageText.setText(R.string.gesture_unlock_wrong);
        }
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<PatternCell> pattern) {
    }
}
