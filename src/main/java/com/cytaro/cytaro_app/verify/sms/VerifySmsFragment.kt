/*
 * Shows the SMS verification screen, and the presenter injected by Dagger drives it. The fragment
 * injects itself in onAttach, restores presenter state in onCreateView, and attaches to the
 * presenter in onStart. When RECEIVE_SMS is missing on API 23 and up, attaching waits for the
 * permission result instead. onDestroyView detaches it again. The presenter updates the screen
 * through the View2 callbacks, such as countdown, resend count and masked phone, plus dialogs that
 * finish the activity. Button clicks send the typed code or a resend request back to the
 * presenter.
 */
package com.cytaro.cytaro_app.verify.sms

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.cytaro.cytaro_app.BaseFragment
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.dialog.MessageDialog
import com.cytaro.cytaro_app.register.RegisterContract
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import java.util.Locale
import javax.inject.Inject

class VerifySmsFragment : BaseFragment(), VerifyContract.View2, HasSupportFragmentInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var mPresenter: VerifyContract.Presenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so mPresenter and childFragmentInjector are set
        // before any later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Child fragments of this fragment are injected from this injector.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Presenter state is restored before the view exists. attachView is only called later from
        // onStart() or from the permission result.
        if (savedInstanceState != null) {
            mPresenter.restoreState(savedInstanceState)
        }

        val v = inflater.inflate(R.layout.fragment_register_part4, container, false)
        return v
    }

    // The presenter is attached once the SMS permission has been asked for.
    override fun onStart() {
        super.onStart()

        // Below API 23 the permission is granted at install, so the presenter is attached at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(context!!, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED) {
            // The request code 1377 must match the check in onRequestPermissionsResult.
            requestPermissions(arrayOf("android.permission.RECEIVE_SMS"), 1377)
        } else {
            mPresenter.attachView(this)
        }
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1377) {
            // The presenter is attached whether the permission was granted or denied; only the
            // request code is checked.
            mPresenter.attachView(this)
        }
    }

    override fun showLoading(text: String) {
        setProgressMessage(text)
        super.hideProgress()
    }

    override fun showMaskedPhone(phone: String) {
        view?.findViewById<EditText>(R.id.edit_phone)?.setText(phone)
    }

    override fun showCountdown(remains: Int, errorCount: Int) {
        // With no errors only the minutes are shown; for remains 5 and errorCount 2 the text
        // becomes "(5分鐘內輸入，已錯誤2次)".
        if (errorCount == 0) {
            view!!.findViewById<TextView>(R.id.tv_time).setText(String.format(Locale.TAIWAN, "(%d分鐘內輸入)", remains))
        } else {
            view!!.findViewById<TextView>(R.id.tv_time).setText(String.format(Locale.TAIWAN, "(%d分鐘內輸入，已錯誤%d次)", remains, errorCount))
        }
    }

    override fun showResendLeft(left: Int) {
        // Formatting uses Locale.TAIWAN, like the countdown text.
        view!!.findViewById<TextView>(R.id.tv_send_left_count).setText(String.format(Locale.TAIWAN, "(剩餘次數： %d)", left))
    }

    override fun showCodeExpired() {
        // The typed code is cleared before the dialog opens; its only button finishes the
        // activity, and it cannot be cancelled.
        view!!.findViewById<EditText>(R.id.edit_check_code).setText("")
        if (activity != null) {
            MessageDialog.Builder(activity!!).setTitle("超過驗證次數").setCancelable(false).setMessage("手機號碼驗證次數已達上限，\n請先登入再重新驗證").setPositiveButton("好!", View.OnClickListener { activity?.finish() }).build().show()
        }
    }

    override fun enableResend() {
        if (activity != null) {
            MessageDialog.Builder(activity!!).setCancelable(false).setTitle("超過驗證時間").setMessage("已超過驗證時間\n請重新驗證一次").setPositiveButton("好!", View.OnClickListener { activity?.finish() }).build().show()
        }
    }

    override fun showEmailToken(session: String) {
        if (activity != null) {
            // The caller receives RESULT_OK and no data; the session argument is not used.
            activity!!.setResult(Activity.RESULT_OK)
            activity!!.finish()
        }
    }

    override fun showBlockedMessage(text: String) {
        if (activity != null) {
            MessageDialog.Builder(activity!!).setCancelable(false).setMessage(text).setPositiveButton("好!", View.OnClickListener { activity?.finish() }).build().show()
        }
    }

    override fun showSmsToken(session: String) {
        if (activity != null) {
            (activity as RegisterContract.RegisterView).openPayPassword(session)
        }
    }

    override fun showNotice(text: String) {
        context?.showCenteredToast(text)
    }

    override fun bindListeners() {
        super.bindListeners()
        // These listeners use view!!, so they can only be bound while the fragment's view exists;
        // unbindListeners removes the same two.
        view!!.findViewById<ImageView>(R.id.img_send_check).setOnClickListener { mPresenter.resendCode() }
        view!!.findViewById<RelativeLayout>(R.id.btn_confirm).setOnClickListener {
            // The code is read when the button is clicked, not when the listener is bound.
            val edit = view!!.findViewById<View>(R.id.edit_check_code) as EditText
            mPresenter.verifyCode(edit.text.toString())
        }
    }

    override fun unbindListeners() {
        view!!.findViewById<ImageView>(R.id.img_send_check).setOnClickListener(null)
        view!!.findViewById<RelativeLayout>(R.id.btn_confirm).setOnClickListener(null)
        super.unbindListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into outState, and the returned bundle goes to super;
        // onCreateView gives it back to restoreState.
        val state = mPresenter.saveState(outState)
        super.onSaveInstanceState(state)
    }
}
