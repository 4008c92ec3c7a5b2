package com.cytaro.cytaro_app.motp.bind;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * Contract of BindMotpActivity
 */

public interface BindMotpContract {

  /**
   * Screen side of the bind flow, driven by the presenter.
   */
  interface View extends AsyncView {

    /**
     * Show progress with message
     * @param message, progress message
     */
    void showProgress(String message);

    /**
     * Show bind success dialog
     */
    void showBindSuccess();

    /**
     * Show dialog for relogin
     */
    void showReloginDialog();

    /**
     * Show bind failed dialog
     */
    void showBindFailedDialog();
  }

  /**
   * Bind sends a new OTP to the server; calibrate only generates one and refreshes the screen.
   */
  interface Presenter extends MvpPresenter<View> {

    void bind();

    void calibrate();

  }
}
