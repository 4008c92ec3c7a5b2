/*
 * Screen for entering an e-mail verification code. Dagger injects the presenter in onAttach.
 * onStart wires the resend and confirm buttons to the presenter and attaches the view, and onStop
 * unwires them and detaches. The presenter then drives the screen back through VerifyView
 * callbacks: these fill text fields, show dialogs that can only close the activity, or hand
 * control to the host activity, which must implement RegisterContract.RegisterView or
 * VerifyMainView depending on the callback. Presenter state survives recreation through
 * onSaveInstanceState and onCreateView.
 */
package com.cytaro.cytaro_app.verify.presenter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cytaro.cytaro_app.BaseFragment
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.dialog.MessageDialog
import com.cytaro.cytaro_app.register.RegisterContract
import com.cytaro.cytaro_app.verify.VerifyContract.VerifyMainView
import com.cytaro.cytaro_app.verify.VerifyType
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.fragment_register_part3.*
import java.util.Locale
import javax.inject.Inject

class EmailCheckFragment : BaseFragment(), HasSupportFragmentInjector, VerifyContract.VerifyView {
    override fun showLoading() {
        (activity as RegisterContract.RegisterView).showStep(3)
    }

    override fun showMessage10(text: String) {
        context?.showCenteredToast(text)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        // Child fragments receive their injections from the dispatcher that Dagger fills in during
        // onAttach.
        return childFragmentInjector
    }
    @Inject
    lateinit var mPresenter: VerifyContract.VerifyPresenter
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restoring before inflation means the presenter already holds the saved e-mail, session
        // and token when onStart calls attachView.
        if(savedInstanceState!=null) {
            mPresenter.restoreState(savedInstanceState)
        }
        return inflater.inflate(R.layout.fragment_register_part3,container,false)
    }
    override fun onStart() {
        super.onStart()
        img_send_check
                .setOnClickListener {
                    mPresenter.resendCode()}

        btn_confirm
                .setOnClickListener {

                    // The field text is sent unchanged, so an empty field still triggers a server
                    // check.
                    val value=edit_check_code.text.toString()
                    mPresenter.verifyCode(value)
                }
        // The view is attached after the listeners are set. attachView may immediately start the
        // countdown and push the masked address.
        mPresenter.attachView(this)
    }
    override fun onStop() {
        // Clearing the listeners and detaching stops clicks from reaching the presenter while
        // stopped. The presenter null-checks its view before every update.
        img_send_check.setOnClickListener(null)
        btn_confirm.setOnClickListener(null)
        mPresenter.detachView()
        super.onStop()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showSubtitle(email: String) {
        edit_email.setText(email)
    }

    override fun hideLoading() {
        if (activity != null) {
            // Clears the typed code, then shows a non-cancelable dialog whose only button finishes
            // the activity. The presenter calls this for statuses MEM80011 and MEM80020.
            edit_check_code.setText("")
            MessageDialog.Builder(activity!!)
                    .setCancelable(false)
                    .setTitle("驗證次數已達上限")
                    .setMessage("電子郵件驗證次數已達上限，\n請輸入其他電子郵件")
                    .setPositiveButton("好!", View.OnClickListener {
                        activity?.finish()
                    })
                    .build()
                    .show()
        }
    }

    override fun showResult(left: Int) {
        // For example, left = 2 gives "(剩餘次數： 2)".
        tv_send_left_count.text = String.format(Locale.TAIWAN,"(剩餘次數： %d)",left)
    }

    override fun updateRange(countdownMinutes:Int,errorCount:Int){
        // With zero errors only the minutes appear. With 4 minutes and errorCount 2, the second
        // format adds the count.
        if(errorCount==0)
            tv_time.text = String.format(Locale.TAIWAN,"(%d分鐘內輸入)", countdownMinutes)
        else
            tv_time.text = String.format(Locale.TAIWAN,"(%d分鐘內輸入，已錯誤%d次)", countdownMinutes,errorCount)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that mPresenter and childFragmentInjector are
        // set before any later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun showData(verifyType: VerifyType) {
        // An EMAIL-only check ends the activity with RESULT_OK; any other type asks the host,
        // which must implement VerifyMainView, to go to step 2.
        if (verifyType==VerifyType.EMAIL) {
            if (activity != null) {
                activity!!.setResult(Activity.RESULT_OK)
                activity!!.finish()
            }
        } else {
            if (activity != null) {
                (activity as VerifyMainView).navigateToStep(2)
            }
        }
    }

    override fun finishView() {
        if (activity != null) {
            // Called when the countdown finishes or on status MEM80018. As in hideLoading, the
            // dialog can only be dismissed by finishing the activity.
            MessageDialog.Builder(activity!!)
                    .setCancelable(false)
                    .setTitle("超過驗證時間")
                    .setMessage("已超過驗證時間\n請重新驗證一次")
                    .setPositiveButton("好!", View.OnClickListener {
                        activity?.finish()
                    })
                    .build()
                    .show()
        }
    }

    override fun showTitle(text: String) {
        // Sets the progress text, then calls the base hideProgress. The presenter calls this
        // before each resend or verify request.
        setProgressMessage(text)
        super.hideProgress()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its fields into outState and returns the same bundle, which the
        // base class then saves.
        super.onSaveInstanceState(mPresenter.saveState(outState))
    }
}
