/*
 * Crops an image given as a URI string and uploads the result through the presenter. onCreate
 * attaches the presenter, registers this activity as both listeners of the CropImageView, and
 * loads the image asynchronously; a load error shows a toast and finishes. The done menu item
 * starts an async crop, onCropImageComplete hands the bitmap to presenter.uploadBitmap, and
 * onUploadDone sets RESULT_OK and finishes. presenter is lateinit and must be assigned before
 * onCreate calls attachView. onDestroy detaches it, clears both listeners and, below API 21, posts
 * resultCode as an IndexRange event.
 */
package com.cytaro.cytaro_app.crop

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.BaseToolbarActivity
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks
import com.cytaro.cytaro_app.event.IndexRange
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CropImage
import org.greenrobot.eventbus.EventBus

class CropMainActivity : BaseToolbarActivity(), CropContract.CropView, CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {
    lateinit var presenter: CropContract.CropPresenter

    public companion object {
        /**
         * Shared by every instance and used as the code of the IndexRange event posted in
         * onDestroy.
         */
        var eventCode = 1154

    }

    /**
     * Throws ClassCastException if presenter is any implementation other than CropPresenterImpl.
     */
    val cropPresenter: BasePresenter
        get() = presenter as CropPresenterImpl

    /**
     * Only failure is handled here; on success the image just shows and waits for the user.
     */
    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
        if (error != null) {
            showToast("圖片加載失敗")
            finish()
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A null result is ignored, with no toast and no upload.
     */
    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        if (result != null) {
            // A rectangle shape goes through CropImage.toOvalBitmap before upload. Other shapes
            // upload the cropped bitmap unchanged.
            if (result.getError() == null) {
                var b: Bitmap
                if ((getCachedView(R.id.crop_image_view) as CropImageView).getCropShape() === CropImageView.CropShape.RECTANGLE) {
                    b = CropImage.toOvalBitmap(result.getBitmap())
                } else {
                    b = result.getBitmap()
                }
                presenter.uploadBitmap(b)
            } else {
                showToast("裁剪失敗")
            }
        }
    }

    private fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!![viewId] ?: {
            val view = this.findViewById<View>(viewId)
            viewCache!![viewId] = view
            view
        }()
    }

    /**
     * Hides the progress indicator along with the message, so an upload message also ends the
     * progress display.
     */
    override fun showMessage3(message: String) {
        showMessage(message)
        hideProgress()
    }

    override fun getBasePresenter(): StatefulCallbacks? {
        return cropPresenter as StatefulCallbacks?
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_crop_main

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val strPath = this.intent.getStringExtra("URI")
        showToast("編輯大頭貼")
        presenter.attachView(this)
        (getCachedView(R.id.crop_image_view) as CropImageView).setOnSetImageUriCompleteListener(this)
        (getCachedView(R.id.crop_image_view) as CropImageView).setOnCropImageCompleteListener(this)
        val imageUri = Uri.parse(strPath)
        (getCachedView(R.id.crop_image_view) as CropImageView).setImageUriAsync(imageUri)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_crop, menu)
        return true
    }

    /**
     * Starts at 0, which equals RESULT_CANCELED, and only onUploadDone sets it to RESULT_OK. The
     * home button sets it back to 0.
     */
    private var resultCode: Int = 0
    override fun onDestroy() {
        // Below API 21 the result code is also posted as an event
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            EventBus.getDefault().post(IndexRange(eventCode, resultCode))
        }
        // Both listeners are cleared so that async load or crop callbacks arriving after destroy
        // no longer reach this activity.
        presenter.detachView()
        (getCachedView(R.id.crop_image_view) as CropImageView).setOnSetImageUriCompleteListener(null)
        (getCachedView(R.id.crop_image_view) as CropImageView).setOnCropImageCompleteListener(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        var result = true

        // menu_done only starts the crop; the activity finishes later, in onUploadDone, after the
        // upload. Unknown ids go to the superclass.
        when (item.itemId) {
            R.id.menu_done -> {
                (getCachedView(R.id.crop_image_view) as CropImageView).getCroppedImageAsync()
            }
            android.R.id.home -> {
                resultCode = 0
                this.setResult(Activity.RESULT_CANCELED)
                this.finish()
            }
            R.id.menu_rotate -> {
                (getCachedView(R.id.crop_image_view) as CropImageView).rotateImage(90)
            }
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    /**
     * resultCode is set before finish so that onDestroy posts RESULT_OK in the event on older API
     * levels.
     */
    override fun onUploadDone() {
        this.setResult(Activity.RESULT_OK)
        resultCode = Activity.RESULT_OK
        this.finish()
    }
}
