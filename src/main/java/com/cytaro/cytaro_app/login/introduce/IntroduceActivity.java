package com.cytaro.cytaro_app.login.introduce;

import android.content.Intent;
import android.os.Bundle;

import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.login.NLoginActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/** What the launcher opens on a new install; starting goes on to login. */
public class IntroduceActivity extends BaseActivity2 {

    @Inject
    IntroduceContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the presenter is set before the base class's
        // creation runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        findViewById(R.id.btn_introduce_start).setOnClickListener(v -> {
            // The introduction is marked seen first. finish then removes this screen, so Back from
            // login doesn't return here.
            presenter.finishIntroduce();
            startActivity(new Intent(this, NLoginActivity.class));
            finish();
        });
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }
}
