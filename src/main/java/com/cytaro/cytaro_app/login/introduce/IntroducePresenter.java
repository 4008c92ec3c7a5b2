package com.cytaro.cytaro_app.login.introduce;

import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.pref.PrefsStore;

public final class IntroducePresenter extends BasePresenter implements IntroduceContract.Presenter {
    private final PrefsStore prefs;

    public IntroducePresenter(PrefsStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public void finishIntroduce() {
        // Nothing here sets the flag back, so once it is false the introduction stays skipped.
        prefs.setFirstOpen(false);
    }
}
