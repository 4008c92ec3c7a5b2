/*
 * Serves as an abstract base screen that implements AsyncView through two pieces of UI: a progress
 * dialog built in onCreate and a connection-retry dialog built on demand. Each of the three run
 * methods dismisses the progress dialog, stores its task in pendingTask and shows the retry dialog
 * instead of running the task. The retry button runs the stored task only when Wi-Fi or mobile
 * data is connected, and otherwise calls the same method again to show a fresh dialog. Subclasses
 * supply a presenter whose state is restored on recreation and written into the saved Bundle. The
 * toast helpers share one Toast field, so each new toast cancels the last, and onPause and onStop
 * cancel the toast and the retry dialog.
 */
package com.cytaro.cytaro_app

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytaro.module.util.Logger
import com.cytaro.cytaro_app.dialog.MessageDialog
import com.cytaro.cytaro_app.library.ToolbarHelper
import com.cytaro.cytaro_app.library.ToolbarHelper.ToolbarBuilder
import com.cytaro.cytaro_app.library.dpToPx
import com.cytaro.cytaro_app.library.hideKeyboard
import com.cytaro.cytaro_app.library.isMobileConnected
import com.cytaro.cytaro_app.library.isWifiConnected
import com.cytaro.cytaro_app.library.pxToSp

abstract class BaseActivity2 : AppCompatActivity(), AsyncView {

    /**
     * The one toast on screen; every show helper cancels the previous one before replacing it.
     */
    private var toast: Toast? = null
    /**
     * Built by buildProgress in onCreate, so it is null only before that; refreshData dismisses it
     * and hideProgress shows it.
     */
    private var progressDialog: AlertDialog? = null  // 對話框
    /**
     * The label inside the progress dialog, kept so setProgressMessage can change its text.
     */
    private var messageView: TextView? = null
    /**
     * Replaced on every run call, so onStop dismisses only the most recent retry dialog.
     */
    private var retryDialog: MessageDialog? = null  // 對話框
    /**
     * The task the retry button reruns; each run call overwrites it with its own task.
     */
    private var pendingTask: Runnable? = null
    /**
     * Created on the first findCachedView call and never cleared in this class.
     */
    private var viewCache: HashMap<Int, View?>? = null


//================================================================================================================================================================================================================================================================================================================================================================================================================================================
//(生命週期)
// 建立
    override fun onCreate(savedInstanceState: Bundle?) {
        // Presenter state is restored before super.onCreate runs, and only on recreation, since a
        // fresh start passes a null Bundle.
        if (savedInstanceState != null && getBasePresenter() != null) {
            getBasePresenter()?.restoreState(savedInstanceState)
        }
        super.onCreate(savedInstanceState)

        // From here on the progress dialog and its label exist; before this, setProgressMessage,
        // refreshData and hideProgress do nothing.
        buildProgress()

        // 狀態列顏色
        setTransparentStatusBar(false)
    }


    // 將要被暫停
    override fun onPause() {
        // A visible toast is cancelled so it does not stay on screen after this activity leaves
        // the foreground.
        if (toast != null) {
            toast!!.cancel()
        }

        super.onPause()
    }

    // 將要被停止
    override fun onStop() {
        // Only the latest retry dialog is dismissed; pendingTask keeps its task.
        if (retryDialog != null) {
            retryDialog!!.dismiss()
        }
        super.onStop()
    }

    // 儲存狀態
    override fun onSaveInstanceState(outState: Bundle) {
        // The superclass writes view state into whatever Bundle the presenter's saveState returns,
        // which need not be outState itself.
        var bundle = outState
        if (getBasePresenter() != null && outState != null) {
            bundle = getBasePresenter()!!.saveState(outState)
        }
        super.onSaveInstanceState(bundle)
    }

    /**
     * May return null, in which case no presenter state is restored or saved.
     */
    abstract fun getBasePresenter(): StatefulCallbacks?

//================================================================================================================================================================================================================================================================================================================================================================================================================================================
// (設定提示文字)
    fun setProgressMessage(text: String) {
        // Does nothing before buildProgress has run in onCreate.
        if (messageView != null) {
            messageView!!.text = text
        }
    }

    // 設定狀態列顏色
    fun setTransparentStatusBar(translucent: Boolean) {
        // With true on API 21 and above, the translucent flag is cleared and the layout extends
        // under a transparent status bar that the window draws itself. Below API 21 the
        // translucent flag is set instead. With false only the translucent flag is cleared, which
        // is what onCreate does.
        if (translucent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 清除 status bar 半透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE
                // keeps the insets the same when system bars show or hide.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                // 允許繪制 system bar background
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT // 設定 status bar 背景顏色
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }

        // 不透明
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// 隱藏鍵盤
    open fun setupHideKeyboard(view: View?, activity: Activity) {
        // Walks the view tree depth first. Every view that is not an EditText gets a listener that
        // hides the keyboard on touch. Each EditText gets a listener that does nothing, so
        // touching a field leaves the keyboard up. Any touch listener set earlier on these views
        // is replaced, and a null view ends the walk.
        if (view != null) {
            // Both listeners return false, so the touch still reaches the view's own click and
            // scroll handling.
            view.setOnTouchListener(if (view !is EditText)  KeyboardHideTouchListener(activity) else NoOpTouchListener)
            if (view is ViewGroup) {
                val group: ViewGroup = view
                var i: Int = 0
                val size: Int = group.childCount
                while (i < size) {
                    setupHideKeyboard(group.getChildAt(i), activity)
                    i += 1
                }
                return
            }
            return
        } else {
            return
        }
    }


    // Views looked up once by id, kept for later calls.
    open fun findCachedView(id: Int): View? {
        // A null result is stored too, but it reads back as null, so a missing id is looked up
        // again on each call. A view that was found is returned from the map from then on, even if
        // setContentView later replaces the layout.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] ?: findViewById<View>(id).also { cache[id] = it }
    }

    private object NoOpTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            return false
        }
    }

    private class KeyboardHideTouchListener(private val activity: Activity) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            hideKeyboard(activity)
            return false
        }
    }


//================================================================================================================================================================================================================================================================================================================================================================================================================================================
// (設定 Toast 出現的位置)
    fun Context.showToast(message: String) {
        // Cancelling first means rapid calls show only the newest message rather than queueing
        // toasts.
        dismissToast()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Puts a warning icon to the left of the default toast text, centers the text vertically
     * beside it, and shows the toast in the middle of the screen. The casts expect the toast's
     * view to be a ViewGroup whose first child is the message TextView.
     */
    fun Context.showWarningToast(message: String) {
        dismissToast()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)

        if (toast != null) {
            val group: ViewGroup = toast!!.view as ViewGroup
            val messageTextView: TextView = group.getChildAt(0) as TextView
            messageTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_warning_24px, 0, 0, 0)
            messageTextView.gravity = Gravity.CENTER_VERTICAL
        }

        // 中央對齊
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    /**
     * Same as showToast, except the toast appears in the middle of the screen.
     */
    fun Context.showCenteredToast(message: String) {
        dismissToast()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // 中央對齊
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    /**
     * Does nothing when no toast has been shown yet.
     */
    fun dismissToast() {
        if (toast != null) {
            toast!!.cancel()
        }
    }

//================================================================================================================================================================================================================================================================================================================================================================================================================================================
// (連線失敗重試對話框)
    override fun runOnMainThread(task: Runnable) {
        // Dismisses the progress dialog, then, unless the activity is finishing, stores the task
        // and shows a retry dialog that can't be cancelled. The task is not run here.
        refreshData()  // 關閉蓮花執行緒畫面

        // 頁面活動則去做
        if (!isFinishing) {
            // Only the newest task is kept; the retry click reads this field, not the task
            // argument.
            pendingTask = task
            // 重試對話框
            retryDialog = MessageDialog.Builder(this)
                    .setMessage("目前無法連線，請檢查您的網路狀態。")
                    .setCancelable(false)
                    .setPositiveButton("重試", View.OnClickListener {
                        // With a connection, the stored task runs directly on click. Without one,
                        // this method is called again, which builds and shows a new retry dialog.
                        if (pendingTask != null) {
                            if (isWifiConnected(this) || isMobileConnected(this)) {
                                pendingTask!!.run()
                            } else {
                                runOnMainThread(pendingTask!!)
                            }
                        }
                    })
                    .setNegativeButton("離開", View.OnClickListener {
                        // Leaving closes this activity without running the task.
                        finish()
                    })
                    .build()

            // 顯示彈出框
            retryDialog!!.show()
        }
    }

    /**
     * Follows the same flow as runOnMainThread: the task is saved and a retry dialog is shown. A
     * retry without Wi-Fi or mobile data calls runDelayed again.
     */
    override fun runDelayed(task: Runnable) {
        refreshData()
        if (!isFinishing) {
            pendingTask = task
            retryDialog = MessageDialog.Builder(this)
                    .setMessage("目前無法連線，請檢查您的網路狀態")
                    .setCancelable(false)
                    .setPositiveButton("重試", View.OnClickListener {
                        if (pendingTask != null) {
                            if (isWifiConnected(this) || isMobileConnected(this)) {
                                pendingTask!!.run()
                            } else {
                                runDelayed(pendingTask!!)
                            }
                        }
                    })
                    .setNegativeButton("離開", View.OnClickListener {
                        this@BaseActivity2.finish()
                    }).build()
            retryDialog!!.show()
        }
    }

    /**
     * Follows the same retry flow, but the retry click first calls hideProgress, which shows the
     * progress dialog, before the task runs or the dialog is rebuilt.
     */
    override fun runInBackground(task: Runnable) {
        refreshData()
        if (!isFinishing) {
            pendingTask = task
            retryDialog = MessageDialog.Builder(this)
                    .setMessage("目前無法連線，請檢查您的網路狀態")
                    .setCancelable(false)
                    .setPositiveButton("重試", View.OnClickListener {
                        hideProgress()
                        if (pendingTask != null) {
                            if (isWifiConnected(this) || isMobileConnected(this)) {
                                pendingTask!!.run()
                            } else {
                                runInBackground(pendingTask!!)
                            }
                        }
                    }).setNegativeButton("離開", View.OnClickListener {
                        this@BaseActivity2.finish()
                    }).build()
            retryDialog!!.show()
        }
    }


    // 顯示警告訊息
    override fun showMessage(message: String) {
        // The progress dialog is dismissed even when the message is empty; only a non-empty
        // message produces a warning toast.
        refreshData()
        if (message.isNotEmpty()) {
            val activity: Activity = this
            activity.showWarningToast(message)
        }
    }

    // 建立載入對話框
    private fun buildProgress() {
        // Builds the loading dialog once: a horizontal row with 13dp padding that holds a 48dp
        // indeterminate spinner and a bold label set 13dp after it. The dialog can't be cancelled
        // by back or an outside touch, so only refreshData closes it.
        val activity: Activity = this
        val linearLayout: LinearLayout = LinearLayout(activity)
        var lpImage: LinearLayout.LayoutParams
        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER_HORIZONTAL
        linearLayout.layoutParams = lp
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val padding: Int = dpToPx(activity, 13F)
        linearLayout.setPadding(padding, padding, padding, padding)

        // 環形載入動畫
        val progressBar: ProgressBar = ProgressBar(activity)



        lpImage = LinearLayout.LayoutParams(dpToPx(activity, 48F), dpToPx(activity, 48F))
        lpImage.gravity = Gravity.CENTER_VERTICAL
        progressBar.layoutParams = lpImage

        progressBar.isIndeterminate = true
        linearLayout.addView(progressBar)

        // 蓮花動畫提示文字
        val textView: TextView = TextView(activity)
        // Kept so setProgressMessage can change the text later; it starts with the default wait
        // message.
        messageView = textView
        val lpText: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        lpText.marginStart = dpToPx(activity, 13F)
        lpText.gravity = Gravity.CENTER_VERTICAL

        textView.layoutParams = lpText
        textView.text = "請稍候..."
        textView.setTypeface(textView.typeface, Typeface.BOLD)
        // textSize is read in sp, so the 18dp size is passed through dpToPx and then pxToSp.
        textView.textSize = pxToSp(activity, dpToPx(activity, 18F)).toFloat()
        linearLayout.addView(textView)

        // 載入中對話框
        progressDialog = AlertDialog.Builder(activity).setView(linearLayout).setCancelable(false).create()
    }


    // 關閉蓮花畫面
    override fun refreshData() {
        // Dismisses the progress dialog; the isFinishing check skips this while the activity is
        // closing.
        if (!isFinishing && progressDialog != null) {
            Logger.logDebug("Progress ", "Hide")
            progressDialog!!.dismiss()
        }
    }


    // Shows the progress dialog (as hideProgress); NLoginActivity calls it after setting the message,
    // and the launcher overrides it with its own step.
    open fun showProgress() = hideProgress()

    // 顯示蓮花畫面
    override fun hideProgress() {
        // Shows the progress dialog unless the activity is finishing; the isShowing check makes
        // repeat calls do nothing while the dialog is already up.
        if (!isFinishing && progressDialog != null && !progressDialog!!.isShowing) {
            Logger.logDebug("Progress ", "Show")
            progressDialog!!.show()
        }
    }


//----------------------------------------------------------------------------------------------------------------------
// 設定工具列
    fun setupToolbar(str: String?, right: Int, listener: View.OnClickListener?) {
        // Installs a toolbar as the action bar. It has a back icon that finishes the activity, an
        // optional right title, right icon and click listener, and an empty title. The action
        // bar's default title is also turned off, so only the toolbar's own views show.
        val builder: ToolbarBuilder = ToolbarBuilder(this)
        builder.setLeftIcon(R.drawable.ic_navigation_back)
                .setRightTitle(str)
                .setTitle("")
                .setLeftClickListener(View.OnClickListener {
                    finish()
                })
                .setRightIcon(right)
                .setRightClickListener(listener)

        val util: ToolbarHelper = builder.build()
        setSupportActionBar(util.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Builds the same back-arrow toolbar as setupToolbar, with title as its right-hand text and no
     * right icon or listener; no toast is shown.
     */
    override fun showToast(title: String) {
        val builder: ToolbarBuilder = ToolbarBuilder(this)
        builder.setLeftIcon(R.drawable.ic_navigation_back)
                .setRightTitle(title)
                .setTitle("")
                .setLeftClickListener(View.OnClickListener {
                    finish()
                })
        val util2: ToolbarHelper = builder.build()
        setSupportActionBar(util2.toolbar)
        setSupportActionBar(util2.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

}
