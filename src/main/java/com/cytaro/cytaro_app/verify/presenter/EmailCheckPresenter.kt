/*
 * Runs the e-mail code check: it sends resend and verify requests through PaymentApi, keeps a
 * five-minute countdown, and turns each result into VerifyView calls. The view reference is set by
 * attachView and cleared by detachView, so every callback null-checks it and skips updates while
 * detached. The session string in mVerifyData goes with each request and may be replaced after a
 * successful check. That string, the e-mail, the phone and the token round-trip through saveState
 * and restoreState. The error count, remaining resends and latest minute value are plain fields
 * kept between calls.
 */
package com.cytaro.cytaro_app.verify.presenter

import android.os.Bundle
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.OutputData
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.AsyncView
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.timer.CountdownController
import com.cytaro.cytaro_app.verify.VerifyData
import com.cytaro.cytaro_app.verify.VerifyType

class EmailCheckPresenter(private val mApiModule: PaymentApi,
                          val mReciprocalModel: CountdownController,
                          var mVerifyType: VerifyType,
                          val stepType:Int,
                          val mVerifyData:VerifyData
): BasePresenter(), VerifyContract.VerifyPresenter {
    override fun saveState(bundle: Bundle):Bundle {
        // These keys must match the ones read in restoreState.
        bundle.putString("EMAIL",mVerifyData.email)
        bundle.putString("PHONE",mVerifyData.phone)
        bundle.putString("SESSION",mVerifyData.data)
        bundle.putString("TOKEN",mVerifyData.token)
        return super.saveState(bundle)
    }

    private var view: VerifyContract.VerifyView? = null
    /**
     * Counts failed checks. updateRange shows it next to the minutes.
     */
    private var errorCount =0
    /**
     * Resends left. attachView sets it to 3 when an e-mail is present, and each successful resend
     * lowers it.
     */
    private var resendCount = 0
    /**
     * The last minute value from onTick, reused when a wrong-code failure re-renders the range.
     */
    private var minutes = 0
    /**
     * Prevents later attachView calls from restarting the countdown.
     */
    private var timerStarted=false
    override fun resendCode() {
        // At zero or below, no request is made and only a message is shown.
        if(resendCount<=0) {
            view?.showMessage10("超過重發次數，請重新驗證一次")
            return
        }
        view?.showTitle("重發中...")
        // The view is cast to AsyncView for the handler; if the view is detached, null is passed.
        mApiModule.resendVerifyCode(mVerifyData.data, object : ApiResponseHandler(view as AsyncView?) {
            override fun onSuccess(response: ApiResponse) {
                view?.refreshData()
                view?.showMessage10("重發成功，請確認您的電子信箱")
                    // The count drops only after a success and is clamped at zero, so 1 becomes 0
                    // and further resends are refused.
                    resendCount--
                if(resendCount<0)
                    resendCount=0
                view?.showResult(resendCount)
            }
        })
    }

    override fun verifyCode(code: String) {
        view?.showTitle("驗證中...")
        mApiModule.verifyEmailCode(mVerifyData.data, code, object : ApiResponseHandler(view as AsyncView?) {
            override fun onSuccess(data: OutputData) {
                view?.refreshData()
                // Stopping the countdown keeps onFinish from showing the time-out dialog after a
                // success.
                mReciprocalModel.cancel()
                // stepType 0 stores the returned output as the new session and moves the host to
                // step 3. stepType 1 reports mVerifyType to the view. Any other value only stops
                // the timer.
                when (stepType) {
                    0 -> {
                        mVerifyData.data=data.outputData
                        view?.showLoading()
                    }
                    1 -> {
                        view?.showData(mVerifyType)
                        if(mVerifyType==VerifyType.BOTH)
                            // Once BOTH has been reported, the next success reports SMS instead.
                            mVerifyType = VerifyType.SMS
                    }
                }
            }
            override fun onFailure(response: ApiResponse) {
                view?.refreshData()
                // MEM80018 shows the time-out dialog. MEM80019 counts an error and re-renders with
                // the last minute value. MEM80011 and MEM80020 show the limit dialog. Any other
                // status also counts as an error and shows the server message.
                when (response.status) {
                    "MEM80018" -> {
                        view?.finishView()
                    }
                    "MEM80019" -> {
                        errorCount++
                        view?.updateRange(minutes,errorCount)
                    }
                    "MEM80011","MEM80020" -> {
                        view?.hideLoading()
                    }
                    else -> {
                        errorCount++
                        view?.showMessage(response.message)
                    }
                }
            }
        })
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        mVerifyData.phone = bundle.getString("PHONE")
        mVerifyData.email = bundle.getString("EMAIL")
        mVerifyData.data = bundle.getString("SESSION")
        // A missing token falls back to an empty string; the other keys are assigned as read.
        mVerifyData.token = bundle.getString("TOKEN") ?: ""
    }
    override fun attachView(view: VerifyContract.VerifyView) {
        this.view = view

        if(mVerifyData.email.isNotEmpty()) {
            // Every attach with a non-empty e-mail resets the resend allowance to 3.
            resendCount=3
            try {
                // Show the e-mail address with its local part masked
                val parts = mVerifyData.email.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if(parts.size==2) {
                    val part1= AmountFormatter.mask(2,2, parts[0],"*")
                    val part2=parts[1]
                    this.view?.showSubtitle("$part1@$part2")
                } else {
                    this.view?.showSubtitle("")
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Falls back to showing the address unmasked.
                this.view?.showSubtitle(mVerifyData.email)
            }

            if (!timerStarted) {
                timerStarted = true
                // Five-minute countdown, ticking once per second
                mReciprocalModel.start(300000L, 1000, object : CountdownController.CountdownListener {
                    override fun onFinish() {
                        this@EmailCheckPresenter.view?.finishView()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division plus one rounds partial minutes up: 299000 ms gives 4 +
                        // 1 = 5, and 59000 ms gives 0 + 1 = 1.
                        minutes = millisUntilFinished.toInt() / (1000 * 60) + 1
                        this@EmailCheckPresenter.view?.updateRange(minutes,errorCount)
                    }
                })
            }
        }
    }

    override fun detachView() {
        // The countdown keeps running. Its callbacks and in-flight responses then find a null view
        // and skip their updates.
        this.view = null
    }
}
