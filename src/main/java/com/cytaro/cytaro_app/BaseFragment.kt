/*
 * Gives fragments a base that forwards every AsyncView call except showToast to the host activity,
 * so the progress and retry dialogs belong to the activity, and calls made while detached are
 * dropped. Views found by id are cached until clearViewCache is called. Listeners are bound in
 * onStart and unbound in onStop. The toast helpers share one Toast field, so each new toast
 * cancels the last.
 */
package com.cytaro.cytaro_app

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cytaro.cytaro_app.library.hideKeyboard

abstract class BaseFragment : Fragment(), AsyncView {

    /**
     * The one toast this fragment shows; each helper cancels it before making a new one.
     */
    private var toast: Toast? = null
    private var viewCache: HashMap<Int, View?>? = null

    // Views looked up once by id in the fragment's view, kept until clearViewCache.
    open fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // When the fragment has no view yet, null is stored and looked up again on the next call.
        // Views that were found stay cached across a recreated view until clearViewCache is
        // called.
        return cache[id] ?: view?.findViewById<View>(id).also { cache[id] = it }
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }


    /**
     * All of these calls forward to the host activity, which must implement AsyncView, or the cast
     * throws. While the fragment is detached they are silently ignored.
     */
    override fun runDelayed(task: Runnable) {
        if (activity != null) {
            (activity as AsyncView).runDelayed(task)
        }
    }


    override fun hideProgress() {
        if (activity != null) {
            (activity as AsyncView).hideProgress()
        }
    }

    override fun runOnMainThread(task: Runnable) {
        if (activity != null) {
            (activity as AsyncView).runOnMainThread(task)
        }
    }

    override fun refreshData() {
        if (activity != null) {
            (activity as AsyncView).refreshData()
        }
    }

    override fun runInBackground(task: Runnable) {
        if (activity != null) {
            (activity as AsyncView).runInBackground(task)
        }
    }


    override fun showMessage(message: String) {
        if (activity != null) {
            (activity as AsyncView).showMessage(message)
        }
    }

    /**
     * Left empty, so showToast on a fragment has no effect and is not forwarded.
     */
    override fun showToast(title: String) {

    }

    /**
     * Uses the same tree walk as the activity version, but the activity may be null. Both
     * listeners also call CytaroApplication.getIdleSeconds and discard its result.
     */
    open fun setupHideKeyboard(view: View?, activity: Activity?) {
        if (view != null) {
            view.setOnTouchListener(if (view !is EditText)FragmentKeyboardHideTouchListener(activity) else FragmentNoOpTouchListener)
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
        }
    }

    private object FragmentNoOpTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            CytaroApplication.getIdleSeconds()
            return false
        }
    }

    private class FragmentKeyboardHideTouchListener(private val activity: Activity?) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            hideKeyboard(activity)
            CytaroApplication.getIdleSeconds()
            return false
        }
    }

// (設定 Toast 出現的位置)
    fun Context.showToast(message: String) {
        // The cancel is skipped when no toast exists yet.
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Same as showToast, except the toast appears in the middle of the screen.
     */
    fun Context.showCenteredToast(message: String) {
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // 中央對齊
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    fun setProgressMessage(text : String){
        // Here the host must be a BaseActivity2, which is stricter than the AsyncView the other
        // forwards require.
        if(activity != null){
            (activity as BaseActivity2).setProgressMessage(text)
        }
    }

    /** A screen's view listeners: bound when it starts, unbound when it stops. */
    open fun bindListeners() {}

    open fun unbindListeners() {}

    /**
     * Binding after super.onStart and unbinding before super.onStop pairs each start with exactly
     * one stop.
     */
    override fun onStart() {
        super.onStart()
        bindListeners()
    }

    override fun onStop() {
        unbindListeners()
        super.onStop()
    }
}
