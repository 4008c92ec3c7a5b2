package com.cytaro.cytaro_app;

/**
 * View callbacks for showing a message, hiding progress and refreshing data.
 */
public interface MessageView {
    void showMessage(String message);

    void hideProgress();

    void refreshData();
}
