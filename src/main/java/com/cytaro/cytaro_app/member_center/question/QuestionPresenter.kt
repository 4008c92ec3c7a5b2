/*
 * Runs the question form: photos are kept in mPhotoModel, which the view reads back through
 * getPhotos. submit checks the form, compresses the stored bitmaps and uploads them with the
 * answers. The view is held only between attachView and detachView. Every view call is null-safe,
 * so callbacks that arrive after detach change nothing on screen. Submission runs in two
 * asynchronous stages, compression and then the API call, and the photo store is cleared only when
 * the upload succeeds.
 */
package com.cytaro.cytaro_app.member_center.question

import android.graphics.Bitmap
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.AsyncView
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.bitmap.BitmapStore
import com.cytaro.cytaro_app.photo.PhotoCompressor
import java.io.File

class QuestionPresenter (val mUserData: UserData,
                         val mApiModule: PaymentApi,
                         val mPhotoModel: BitmapStore,
                         private val mCompressionModel: PhotoCompressor) : BasePresenter(mUserData),
                                                                          QuestionContract.QuestionContractPresenter {
    private var view: QuestionContract.QuestionContractView? = null

    override fun attachView(view: QuestionContract.QuestionContractView) {
        this.view = view
        // The view is never handed a bitmap directly; it is told to clear its photos on attach and
        // after each add.
        this.view?.clearPhotos()
    }

    override fun detachView() {
        this.view = null
    }

    override fun addPhoto(bitmap: Bitmap) {
        mPhotoModel.addBitmap(bitmap)
        this.view?.clearPhotos()
    }

    override fun removePhoto(bitmap: Bitmap) {
        // removeBitmap returns the removed index, or -1 when the bitmap was not in the store.
        val position = mPhotoModel.removeBitmap(bitmap)

        if (-1 != position) {
            view?.onPhotoRemoved(position)
            // Only a bitmap the store actually held is recycled, and only after the view is told;
            // after this it cannot be drawn.
            bitmap.recycle()
        }
    }

    override fun getPhotos(): List<Bitmap> {
        return mPhotoModel.bitmaps
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one error is shown;
     * tradeNo is not checked and may be empty.
     */
    override fun submit(time: List<String>, cls:String, tradeNo:String, suggest: String) {
        // Contact time
        if(time.isEmpty()){
            view?.showError("請勾選可聯絡時間")
            return
        }
        // Class
        if(cls.isEmpty()){
            view?.showError("請選擇問題分類")
            return
        }
        // Suggestion
        if(suggest.isEmpty()){
            view?.showError("請填寫問題內容")
            return
        }

        // The bitmaps are read here and passed as varargs; the upload starts only once compression
        // reports the resulting files.
        val bitmaps = mPhotoModel.bitmaps
        mCompressionModel.compress(object: PhotoCompressor.CompressCallback {
            override fun onStart() {
                view?.showError("壓縮中...")
            }
            override fun onComplete(files: List<File>) {
                view?.refreshData()
                view?.showError("上傳中...")
                // Comma separated list of the selected contact times
                val sb = StringBuilder()
                // For time ["9","14"] the loop builds "9,14," and the trailing comma is then
                // dropped, giving "9,14".
                for(hour in time){
                    sb.append(hour + ",")
                }
                // This guard matters only for an empty list, which the first check already
                // rejects.
                if(sb.isNotEmpty()){
                    sb.deleteCharAt(sb.length-1)
                }

                mApiModule.submitQuestion(mUserData.token,
                        sb.toString(),
                        cls,
                        tradeNo,
                        suggest,
                        files,
                        object : ApiResponseHandler(view as AsyncView?) {
                            override fun onSuccess(response: ApiResponse) {
                                super.onSuccess(response)
                                view?.refreshData()
                                // The store is emptied before resetForm, so the reset form finds
                                // no leftover photos.
                                mPhotoModel.clear()
                                view?.resetForm()
                            }
                        })
            }
        }, *bitmaps.toTypedArray())
    }
}
