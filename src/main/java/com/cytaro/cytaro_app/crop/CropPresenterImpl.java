/*
 * Presenter for the crop screen: it compresses a bitmap and then uploads the first resulting file
 * with the user's token. Progress notices, refreshes and completion go to the attached view. That
 * view may be absent at any step: attachView and detachView set and clear it, and the compression
 * and upload callbacks check it for null before use.
 */
package com.cytaro.cytaro_app.crop;

import android.graphics.Bitmap;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.photo.PhotoCompressor;

import java.io.File;
import java.util.List;

/**
 * MVP Presenter for the crop screen
 */
public final class CropPresenterImpl extends BasePresenter implements CropContract.CropPresenter {

  private final UserData userData;
  private final PaymentApi apiModule;
  private final PhotoCompressor compressionModel;
  /**
   * Null until attachView and again after detachView. Callbacks read it when they fire, which may
   * be after the screen has gone.
   */
  private CropContract.CropView view;

  public CropPresenterImpl(UserData mUserData, PaymentApi mApiModule,
      PhotoCompressor mCompressionModel) {
    super(mUserData);

    userData = mUserData;
    apiModule = mApiModule;
    compressionModel = mCompressionModel;
  }

  @Override
  public void uploadBitmap(Bitmap bitmap) {
    // The callback is passed first and the bitmap second. onStart shows the compressing notice.
    // onComplete switches to the uploading notice and starts the upload.
    this.compressionModel.compress(new PhotoCompressor.CompressCallback() {

      @Override
      public void onStart() {
        if(view != null){
          view.showMessage3("壓縮中...");
        }
      }

      @Override
      public void onComplete(List<File> files) {
        if(view != null){
          view.refreshData();
          view.showMessage3("上傳中...");
        }
        // A null or empty file list ends the flow here. The view is left showing the uploading
        // notice and never gets onUploadDone.
        if(files != null && files.size() > 0){
          // Only the first compressed file is sent. The handler keeps the view as read at this
          // moment, so its failure, retry and expiry paths still reach that view after a later
          // detachView.
          apiModule.uploadImage(userData.getToken(), files.get(0), new ApiResponseHandler(view){
            @Override
            public void onSuccess(ApiResponse response) {
              // The base overload for ApiResponse has an empty body, so the real work is the
              // refresh and then the completion call below.
              super.onSuccess(response);
              if(view != null){
                view.refreshData();
              }
              if(view != null){
                view.onUploadDone();
              }
            }
          });
        }
      }
    }, bitmap);
  }

  @Override
  public void attachView(CropContract.CropView view) {
    this.view = view;
  }

  @Override
  public void detachView() {
    // Clearing the view stops later compression callbacks from touching it. An upload handler
    // already created keeps its own reference.
    this.view = null;
  }

  public final UserData getUserData() {
    return userData;
  }

  @Override
  public void release() {
  }

  public final PaymentApi getApiModule() {
    return apiModule;
  }
}
