package com.cytaro.cytaro_app.login.introduce;

import com.cytaro.cytaro_app.StatefulCallbacks;

/** The first-open introduction shown to a new install before login. */
public interface IntroduceContract {
    /**
     * Extends StatefulCallbacks so the activity can return it as its base presenter.
     */
    interface Presenter extends StatefulCallbacks {
        /** Marks the introduction as seen, so the launcher routes later starts to login. */
        void finishIntroduce();
    }
}
