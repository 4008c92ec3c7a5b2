/*
 * Pairs the crop screen's view and presenter: the presenter takes a bitmap to upload and reports
 * progress, messages and completion back through the view, which also inherits the async view
 * callbacks.
 */
package com.cytaro.cytaro_app.crop;

import android.graphics.Bitmap;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * MVP contract for the crop screen
 */
public interface CropContract {

  interface CropView extends AsyncView {

    void showMessage3(String messgae);

    void onUploadDone();
  }

  interface CropPresenter extends MvpPresenter<CropView> {

    void uploadBitmap(Bitmap thumbnail);
  }
}
