package com.cytaro.cytaro_app;

/**
 * Presenter bound to a view of type V, with Bundle state hooks inherited.
 */
public interface MvpPresenter<V> extends StatefulCallbacks {
    void attachView(V view);

    void detachView();
}
