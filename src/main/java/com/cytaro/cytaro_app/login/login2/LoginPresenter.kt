/*
 * Drives the login screen of a payment app: password (mode 0), one-time-password (mode 1) and
 * gesture (mode 2) logins, plus an identity check followed by a password reset. release(), run on
 * every attachView, picks one of two login paths by checking whether the stored session key starts
 * with a fixed hash, and on that path also starts loading the member profile by key. Every
 * successful response feeds applyLoginData, which copies the server profile into the shared
 * mUserData and the base presenter. completeLogin then counts completion events and hands off to
 * LoginValidator only after two have arrived. saveState and restoreState carry the gathered data
 * across a Bundle under fixed keys.
 */
package com.cytaro.cytaro_app.login.login2

import android.os.Bundle
import android.os.Handler
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.MemberAccountLimits
import com.cytaro.module.data.MemberAuth
import com.cytaro.module.data.MemberProfile
import com.cytaro.module.data.MemberSessionData
import com.cytaro.module.data.MemberTalk
import com.cytaro.module.data.MemberVerification
import com.cytaro.module.objects.AccountBalance
import com.cytaro.module.objects.AuthorityInfo
import com.cytaro.module.objects.LoginValidity
import com.cytaro.module.objects.TalkData
import com.cytaro.module.objects.UserData
import com.cytaro.module.objects.UserProfile
import com.cytaro.cytaro_app.AsyncView
import com.cytaro.cytaro_app.library.DeviceChecker
import com.cytaro.cytaro_app.library.Helper
import com.cytaro.cytaro_app.login.LoginValidator
import com.cytaro.cytaro_app.login.base.BaseLoginPresenter
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.fingerprint.FingerprintAuthenticator
import com.cytaro.cytaro_app.otp.OtpCallbacks
import com.cytaro.cytaro_app.otp.OtpGenerator
import com.cytaro.cytaro_app.pref.PrefsStore

class LoginPresenter(
    private val deviceId: String,
    val apiLevel: Int,
    val prefModel: PrefsStore,
    private val biometricModel: FingerprintAuthenticator?,
    private val motpModel: OtpGenerator,
    val mUserData: UserData,
    val apiModule: PaymentApi
) : BaseLoginPresenter(),
    LoginContract.LoginPresenterView {
    /**
     * Null between detachView and attachView; every callback reaches the view through ?. so a late
     * response after detach touches no UI.
     */
    private var view: LoginContract.LoginView? = null
    /**
     * Set by applyLoginData or restoreState; completeLogin and refreshUserData do nothing further
     * while it is null.
     */
    private var validation: LoginValidity? = null
    /**
     * Written only by release(); doLogin reads it to choose loginPrefixed over login.
     */
    private var gatewayPrefixed: Boolean = false
    /**
     * Counts completeLogin calls and is reset only in release(), so once it reaches 2 every later
     * call passes the count check.
     */
    private var attemptCount: Int = 0
    /**
     * True from sending a login request until a failure arrives or completeLogin passes its gate.
     */
    private var requestInFlight: Boolean = false
    /**
     * Set when a MEM40019 failure starts one OTP retry and cleared on any successful login, so a
     * second MEM40019 in a row shows the server message instead of looping.
     */
    private var loginPending: Boolean = false
    /**
     * Starts as the stored username and is replaced by restoreState; every login request sends
     * this value.
     */
    private var account: String = prefModel.memberUsername
    /**
     * Filled by a successful identity check and sent by resetPassword as its session argument.
     */
    private var sessionData: String = ""
    /**
     * Read once at construction, so an increment written during this presenter's life is seen only
     * by the next instance.
     */
    private val fingerprintRetries: Int = prefModel.remindFingerprintCount
    /**
     * Stays empty until setNotificationToken receives a non-null token.
     */
    private var notificationToken: String = ""

    /**
     * mode is 0 for password, 1 for OTP and 2 for gesture, matching the callers loginWithPassword,
     * startMotpVerification and loginWithGesture.
     */
    private fun doLogin(mode: Int, secret: String) {
        // Clears any earlier token so that only the token from this attempt can end up in
        // mUserData.
        mUserData.token = ""
        if (mode == 1) {
            // The no-argument Handler posts to the calling thread's looper, so the notice appears
            // 1500 ms later on that thread.
            Handler().postDelayed({ view?.showAppNotice() }, 1500L)
        } else if (mode == 2) view?.hideProgress()

        // On this path the login response carries only a token; the profile comes from the
        // loadMemberByKey call started in release().
        if (gatewayPrefixed) {
            val handler = object : ApiResponseHandler(view as AsyncView?) {
                override fun onSuccess(response: ApiResponse) {
                    loginPending = false
                    // The token is read from the JSON result object under the key Token.
                    val tokenEl = response.resultOrEmpty.asJsonObject.get("Token")
                    val token = tokenEl.asString
                    mUserData.token = token ?: ""
                    // This is one of two completion events; the other is the profile load from
                    // release(), and they may arrive in either order.
                    completeLogin()

                    // Reached only if release() has cleared gatewayPrefixed since this request was
                    // sent; the profile is then fetched with the new token and completes a second
                    // time.
                    if (!gatewayPrefixed) {
                        apiModule.fetchMember(mUserData.token, object : ApiResponseHandler(view as AsyncView?) {
                            override fun onSuccess(
                                data: MemberProfile,
                                account: MemberAccountLimits,
                                valid: MemberVerification,
                                talk: MemberTalk,
                                auth: MemberAuth
                            ) {
                                applyLoginData(data, account, valid, talk, auth)
                                completeLogin()
                            }
                        })
                    }
                }

                override fun onFailure(response: ApiResponse) {
                    requestInFlight = false
                    view?.refreshData()
                    // Each known status code opens its own dialog, and any unlisted code falls
                    // through to showing the server message.
                    when (response.status) {
                        "APP20024" -> view?.showSuspended()
                        "APP20034" -> view?.showAccountLocked()
                        "APP20059" -> {
                            view?.showMessage("手勢嘗試次數已達上限，\n請輸入支付密碼。")
                            // Hides the notice that mode 1 schedules 1500 ms after sending.
                            view?.hideAppNotice()
                        }
                        "APP20001" -> view?.showDeviceChanged()
                        "MEM40007" -> view?.showAccountAbnormal()
                        "MEM40008", "MOTP10006" -> view?.showAccountUnbound()
                        "MEM40019" -> {
                            // status is the handler's copy of mode. Mode 0 only shows the message,
                            // mode 2 also reports failure, and mode 1 retries OTP once while
                            // loginPending is false.
                            when {
                                status == 0 -> view?.showMessage(response.message)
                                status == 2 -> {
                                    view?.showMessage(response.message)
                                    view?.showLoginFailed()
                                }
                                !loginPending -> {
                                    loginPending = true
                                    view?.showLoginFailure("登入中...")
                                    startMotpVerification()
                                }
                                else -> view?.showMessage(response.message)
                            }
                        }
                        "MOTP10007" -> view?.showMessage("此裝置已被其他帳號綁定")
                        "APP20037", "APP20038", "APP20039" -> view?.showServiceError(response.message)
                        "APP20017" -> view?.showLoginError(response.message)
                        "FCM_ERROR" -> view?.handleLoginError()
                        else -> view?.showMessage(response.message)
                    }
                }
            }
            // Stores the mode on the handler so that onFailure can branch on it as status.
            handler.status = mode
            requestInFlight = true
            apiModule.loginPrefixed(mode, account, secret, notificationToken, deviceId, handler)
        } else {
            // Here the login response itself carries the full profile, so no separate load is
            // needed.
            val handler = object : ApiResponseHandler(view as AsyncView?) {
                override fun onSuccess(
                    data: MemberProfile,
                    account: MemberAccountLimits,
                    valid: MemberVerification,
                    talk: MemberTalk,
                    auth: MemberAuth
                ) {
                    loginPending = false
                    applyLoginData(data, account, valid, talk, auth)
                    // Calling completeLogin twice raises attemptCount by two, so this single
                    // response can pass the two-event gate. For example, 0 becomes 2.
                    completeLogin()
                    completeLogin()
                }

                override fun onFailure(response: ApiResponse) {
                    requestInFlight = false
                    view?.refreshData()
                    when (response.status) {
                        "APP20024" -> view?.showSuspended()
                        "APP20034" -> view?.showAccountLocked()
                        "APP20001" -> view?.showDeviceChanged()
                        "MEM40007" -> view?.showAccountAbnormal()
                        "MEM40008", "MOTP10006" -> view?.showAccountUnbound()
                        "MEM40019" -> {
                            // On this path only mode 0 stops at the message; modes 1 and 2 both
                            // start a single OTP retry.
                            if (status == 0) {
                                view?.showMessage(response.message)
                                // return leaves only this override, which skips the fallback
                                // message below.
                                return
                            }
                            if (!loginPending) {
                                loginPending = true
                                view?.showLoginFailure("登入中...")
                                startMotpVerification()
                                return
                            }
                            view?.showMessage(response.message)
                        }
                        "MOTP10007" -> view?.showMessage("此裝置已被其他帳號綁定")
                        "APP20037", "APP20038", "APP20039" -> view?.showServiceError(response.message)
                        "APP20017" -> view?.showLoginError(response.message)
                        "FCM_ERROR" -> {
                            // Unlike the prefixed path, this path also shows the server message
                            // after handling the error.
                            view?.handleLoginError()
                            view?.showMessage(response.message)
                        }
                        else -> view?.showMessage(response.message)
                    }
                }
            }
            handler.status = mode
            requestInFlight = true
            apiModule.login(mode, account, secret, notificationToken, deviceId, handler)
        }
    }

    /**
     * Builds balance, chat and authority objects from the five response parts, stores them in the
     * base presenter, then copies the fields into the shared mUserData.
     */
    private fun applyLoginData(data: MemberProfile, account: MemberAccountLimits, valid: MemberVerification, talk: MemberTalk, auth: MemberAuth) {
        // Arguments are positional, so this order must match the AccountBalance constructor and
        // the order used in restoreState.
        val balance = AccountBalance(
            account.storeAmt,
            account.accountAmt,
            account.usedPay,
            account.limitPay,
            account.usedIncome,
            account.limitIncome,
            account.usedTransferPay,
            account.limitTransferPay,
            account.usedTransferIncome,
            account.limitTransferIncome
        )
        // Only one chat profile is built, which matches saveState keeping only infoList[0].
        val profile = UserProfile(talk.regId, talk.nickName, talk.type.toString(), talk.pictureUrl)
        val talkData = TalkData(data.talkKey, data.talkIv, arrayListOf(profile))
        val authority = AuthorityInfo()
        // A status code outside these seven leaves authority at its default AccountStatus.
        when (data.status) {
            "0" -> authority.status = AuthorityInfo.AccountStatus.REVIEWING
            "1" -> authority.status = AuthorityInfo.AccountStatus.NORMAL
            "8" -> authority.status = AuthorityInfo.AccountStatus.SUSPENDED_8
            "9" -> authority.status = AuthorityInfo.AccountStatus.SUSPENDED_9
            "C" -> authority.status = AuthorityInfo.AccountStatus.CANCEL
            "S" -> authority.status = AuthorityInfo.AccountStatus.SUSPENDED_S
            "Z" -> authority.status = AuthorityInfo.AccountStatus.NULL
        }
        authority.setLogin(auth.isLogin)
        authority.setWithdraw(auth.isWithdraw)
        authority.setPayment(auth.isPayment)
        setUserData(
            UserData(
                data.token, data.name, data.memberId, data.eAccount,
                data.mobile, data.email, data.account, data.identity,
                data.zip, data.address, data.city, data.town,
                data.level, data.restoreCode, balance, talkData, authority
            )
        )
        // The field and the base presenter each receive a separate LoginValidity built from the
        // same values.
        validation = LoginValidity(
            valid.isStatementCheck, valid.isPrivacyCheck,
            valid.isMobileCheck, valid.isEmailCheck,
            valid.isAddressComplete, valid.isTradePwdCheck,
            valid.cidCheck.toString()
        )
        setLoginValid(
            LoginValidity(
                valid.isStatementCheck, valid.isPrivacyCheck,
                valid.isMobileCheck, valid.isEmailCheck,
                valid.isAddressComplete, valid.isTradePwdCheck,
                valid.cidCheck.toString()
            )
        )
        // userData is the base presenter's copy, set by setUserData just above, so this reads the
        // new member ID.
        prefModel.setMemberId(userData.memId)

        mUserData.accCode = userData.accCode
        mUserData.city = userData.city
        mUserData.email = userData.email
        mUserData.phone = userData.phone
        mUserData.talkData = userData.talkData
        mUserData.town = userData.town
        mUserData.zip = userData.zip
        mUserData.restoreCode = userData.restoreCode
        mUserData.memId = userData.memId
        mUserData.manager = userData.manager
        mUserData.level = userData.level
        mUserData.identity = userData.identity
        mUserData.name = userData.name
        mUserData.account = userData.account
        mUserData.address = userData.address
        mUserData.auth = userData.auth
        // A profile without a token keeps the token already in mUserData. For example, a token set
        // by the prefixed login survives a profile whose token is empty.
        if (userData.token.isNotEmpty()) mUserData.token = userData.token
        // manager ends up holding the AccountBalance, which is what saveState reads the balance
        // fields from.
        mUserData.manager = balance
        mUserData.talkData = talkData
        mUserData.auth = authority
    }

    // Proceeds only once two completion events have arrived
    private fun completeLogin() {
        // The increment comes before the gate, so a call made while the view or validation is null
        // still counts toward the two.
        attemptCount++
        val validity = validation
        val loginView = view
        if (attemptCount >= 2 && validity != null && loginView != null) {
            // Stores mUserData itself in the base presenter, so it now holds the token merged from
            // both responses.
            setUserData(mUserData)
            requestInFlight = false
            // When validation fails, only refreshData runs, and requestInFlight stays false from
            // the line above.
            if (LoginValidator.INSTANCE.validateLogin(mUserData, validity, loginView)) {
                prefModel.setLoginState(true)
                view?.refreshData()
                // The setup prompt needs API level 23 or higher, fewer than two earlier prompts,
                // login method 0, and an available fingerprint reader. With a stored count of 0 or
                // 1 it shows; at 2 it stops.
                if (apiLevel >= 23 && fingerprintRetries < 2 && prefModel.loginMethod == 0) {
                    val fp = biometricModel
                    if (fp != null && fp.isAvailable()) {
                        view?.showNewLoginSetupDialog()
                        prefModel.setRemindFingerprintCount(fingerprintRetries + 1)
                        // return skips onLoginSuccess2, so the setup dialog replaces the normal
                        // success step.
                        return
                    }
                }
                view?.onLoginSuccess2()
            } else {
                view?.refreshData()
            }
        }
    }

    override fun saveState(bundle: Bundle): Bundle {
        // Marks that user data was saved; restoreState reads the user fields back only when this
        // flag is present.
        bundle.putBoolean("WAS_SAVE_mUserData", true)
        bundle.putString("TOKEN", mUserData.token)
        bundle.putString("ACC_CODE", mUserData.accCode)
        bundle.putString("ACCOUNT", mUserData.account)
        bundle.putString("ADDRESS_DETAIL", mUserData.address)
        bundle.putString("ADDRESS_CITY", mUserData.city)
        bundle.putString("EMAIL", mUserData.email)
        bundle.putString("IDENTITY", mUserData.identity)
        bundle.putString("MEMBER_LEVEL", mUserData.level)
        bundle.putString("MEMBER_ID", mUserData.memId)
        bundle.putString("MEMBER_NAME", mUserData.name)
        bundle.putString("MEMBER_PHONE", mUserData.phone)
        bundle.putString("RESTORE_CODE", mUserData.restoreCode)
        bundle.putString("ADDRESS_TOWN", mUserData.town)
        bundle.putString("ADDRESS_ZIP", mUserData.zip)

        // With no balance object, no balance keys are written, and restoreState then rebuilds
        // every amount as 0.
        mUserData.manager?.let { m ->
            bundle.putInt("DEPOSIT_BALANCE", m.depositBalance)
            bundle.putInt("LIMIT_INCOME", m.limitIncome)
            bundle.putInt("LIMIT_PAY", m.limitPay)
            bundle.putInt("LIMIT_TRANSFER_INCOME", m.limitTransferIncome)
            bundle.putInt("LIMIT_TRANSFER_PAY", m.limitTransferPay)
            bundle.putInt("RECEIVE_BALANCE", m.receiveBalance)
            bundle.putInt("USED_INCOME", m.usedIncome)
            bundle.putInt("USED_PAY", m.usedPay)
            bundle.putInt("USED_TRANSFER_INCOME", m.usedTransferIncome)
            bundle.putInt("USED_TRANSFER_PAY", m.usedTransferPay)
        }

        // Only the first chat profile is saved, and only when the list has one; the key and iv are
        // saved whenever talkData exists.
        mUserData.talkData?.let { t ->
            if (t.infoList.size > 0) {
                bundle.putString("MEMBER_PHOTO_URL", t.infoList[0].photo)
                bundle.putString("TALK_MEMBER_TYPE", t.infoList[0].type)
                bundle.putString("TALK_NICK_NAME", t.infoList[0].nickName)
                bundle.putString("TALK_REG_ID", t.infoList[0].regId)
            }
            bundle.putString("TALK_KEY", t.key)
            bundle.putString("TALK_IV", t.iv)
        }

        // HAVE_VALID lets restoreState tell an absent validity apart from one whose flags are all
        // false.
        validation?.let { v ->
            bundle.putBoolean("HAVE_VALID", true)
            bundle.putBoolean("IS_ADDRESS", v.address)
            bundle.putBoolean("IS_CLAUSE_MEMBER", v.clauseMember)
            bundle.putBoolean("IS_CLAUSE_PRIVACY", v.clausePrivacy)
            bundle.putBoolean("IS_EMAIL", v.email)
            bundle.putBoolean("IS_PAYPWD", v.payPwd)
            bundle.putBoolean("IS_SMS", v.sms)
            bundle.putString("IS_IDENTITY", v.cid)
        }

        // This reuses the ACCOUNT key and replaces the mUserData.account value written above, so
        // restoreState reads this login account into both mUserData.account and account.
        bundle.putString("ACCOUNT", account)
        bundle.putString("SESSION_DATA", sessionData)
        return bundle
    }

    override fun attachView(view: LoginContract.LoginView) {
        this.view = view
        // Running release() on each attach resets the counters and path flag and may start a
        // profile load, so attachView must come before any login.
        release()
    }

    override fun loginWithPassword(password: String) {
        // Shows the progress dialog before the request; doLogin's failure handler clears it
        // through refreshData.
        view?.showLoginFailure("登入中...")
        doLogin(0, password)
    }

    override fun verifyIdentity(account: String?, identity: String?) {
        // A missing account goes to the fingerprint error callback, and the login flow is started
        // only when an account exists.
        if (account == null || account.isEmpty()) {
            view?.onFingerprintError("帳號未填")
        } else {
            view?.startLoginFlow()
            if (identity != null && identity.isNotEmpty()) {
                // An identity that is present but fails Helper.isValidIdentity never reaches the
                // server.
                if (!Helper.isValidIdentity(identity)) {
                    view?.onLoginFailed("身分證錯誤")
                } else {
                    view?.showLoginProgress()
                    view?.showLoginFailure("驗證中...")
                    apiModule.checkIdentity(identity, account, object : ApiResponseHandler(view as AsyncView?) {
                        override fun onSuccess(data: MemberSessionData) {
                            view?.refreshData()
                            view?.cancelLogin()
                            // The returned session data is kept for resetPassword and saved by
                            // saveState.
                            sessionData = data.outputData
                        }
                    })
                }
            } else {
                view?.onLoginFailed("身分證未填")
            }
        }
    }

    override fun resetPassword(login: String, pwd: String, pwd2: String) {
        if (login.isNotEmpty() && pwd.isNotEmpty() && pwd2.isNotEmpty()) {
            // The request is sent only when all three fields are non-empty and both new passwords
            // are equal.
            if (pwd != pwd2) {
                view?.showDialogMessage("新支付密碼不相同")
            } else {
                view?.showLoginFailure("重設密碼中...")
                // The first argument is the fixed value 2, and sessionData comes from an earlier
                // successful verifyIdentity.
                apiModule.changePassword(2, sessionData, pwd, pwd2, login, object : ApiResponseHandler(view as AsyncView?) {
                    override fun onSuccess(response: ApiResponse) {
                        view?.refreshData()
                        view?.showPasswordResetSuccess()
                        // After a reset, login method 0 is stored, the same value
                        // disableFingerprint writes.
                        prefModel.setLoginMethod(0)
                    }
                })
            }
        } else {
            view?.showDialogMessage("請正確填寫資料")
        }
    }

    /**
     * Lets the screen tell whether a login request is still waiting for an answer.
     */
    override fun isRequestInFlight(): Boolean = requestInFlight

    override fun release() {
        gatewayPrefixed = false
        // Resetting the counter means events from an earlier attachment do not count toward the
        // next completeLogin gate.
        attemptCount = 0
        val savedAccount = prefModel.memberUsername
        // The whole username must be ASCII, and an empty one also matches. For example, abc123
        // passes, while a name with a non-ASCII character goes to showAccountAbnormal.
        if (Regex("\\p{ASCII}*\$").matches(savedAccount)) {
            view?.showMaskedAccount(savedAccount)
            val storedKey = prefModel.session
            val gatewayHash = Helper.sha256("Pay2goGateway")
            // A key starting with the gateway hash carries the member key right after it
            gatewayPrefixed = storedKey.startsWith(gatewayHash)
            if (gatewayPrefixed) {
                // Cuts off exactly the length of the hash prefix, leaving the member key that
                // follows it.
                val length = Helper.sha256("Pay2goGateway").length
                val sessionKey = storedKey.substring(length)
                apiModule.loadMemberByKey(sessionKey, object : ApiResponseHandler(view as AsyncView?) {
                    override fun onSuccess(data: MemberProfile, account: MemberAccountLimits, valid: MemberVerification, talk: MemberTalk, auth: MemberAuth) {
                        applyLoginData(data, account, valid, talk, auth)
                        // This is the profile half of the two completion events on the prefixed
                        // path.
                        completeLogin()
                    }
                })
            }
            // A pending enable request is turned into login method 2 once and then cleared.
            if (prefModel.isOpenFingerprint) {
                prefModel.setLoginMethod(2)
                prefModel.setOpenFingerprint(false)
            }
            when {
                // Method 2 opens the biometric prompt only on API 23 or higher with the
                // authenticator listening; method 1 opens the exit dialog, and any other value
                // does nothing.
                apiLevel >= 23 && prefModel.loginMethod == 2 && biometricModel?.isListening() == true -> view?.showBiometricPrompt()
                prefModel.loginMethod == 1 -> view?.showExitDialog()
            }
            // The root warning is shown in addition to whatever the steps above displayed.
            if (DeviceChecker.isRooted()) view?.showRootWarning()
        } else {
            view?.showAccountAbnormal()
        }
    }

    override fun restoreState(bundle: Bundle) {
        if (bundle.getBoolean("WAS_SAVE_mUserData", false)) {
            // Keys missing from the bundle give null here, because the one-argument getString is
            // used.
            mUserData.token = bundle.getString("TOKEN")
            mUserData.accCode = bundle.getString("ACC_CODE")
            mUserData.account = bundle.getString("ACCOUNT")
            mUserData.address = bundle.getString("ADDRESS_DETAIL")
            mUserData.city = bundle.getString("ADDRESS_CITY")
            mUserData.email = bundle.getString("EMAIL")
            mUserData.identity = bundle.getString("IDENTITY")
            mUserData.level = bundle.getString("MEMBER_LEVEL")
            mUserData.memId = bundle.getString("MEMBER_ID")
            mUserData.name = bundle.getString("MEMBER_NAME")
            mUserData.phone = bundle.getString("MEMBER_PHONE")
            mUserData.restoreCode = bundle.getString("RESTORE_CODE")
            mUserData.town = bundle.getString("ADDRESS_TOWN")
            mUserData.zip = bundle.getString("ADDRESS_ZIP")

            // Missing amounts default to 0; the order mirrors the positional arguments built in
            // applyLoginData.
            val bal = AccountBalance(
                bundle.getInt("DEPOSIT_BALANCE", 0),
                bundle.getInt("RECEIVE_BALANCE", 0),
                bundle.getInt("USED_PAY", 0),
                bundle.getInt("LIMIT_PAY", 0),
                bundle.getInt("USED_INCOME", 0),
                bundle.getInt("LIMIT_INCOME", 0),
                bundle.getInt("USED_TRANSFER_PAY", 0),
                bundle.getInt("LIMIT_TRANSFER_PAY", 0),
                bundle.getInt("USED_TRANSFER_INCOME", 0),
                bundle.getInt("LIMIT_TRANSFER_INCOME", 0)
            )
            mUserData.manager = bal

            // A single profile is rebuilt from the first-entry keys, with empty strings where they
            // are missing.
            val prof = UserProfile(
                bundle.getString("TALK_REG_ID", ""),
                bundle.getString("TALK_NICK_NAME", ""),
                bundle.getString("TALK_MEMBER_TYPE", ""),
                bundle.getString("MEMBER_PHOTO_URL", "")
            )
            val list = ArrayList<UserProfile>()
            list.add(prof)
            mUserData.talkData = TalkData(bundle.getString("TALK_KEY", ""), bundle.getString("TALK_IV", ""), list)
        }

        if (bundle.getBoolean("HAVE_VALID")) {
            // The order maps the saved keys back to the constructor: clause member to the
            // statement flag, clause privacy to the privacy flag, SMS to the mobile flag, then
            // email, address, pay password and identity.
            validation = LoginValidity(
                bundle.getBoolean("IS_CLAUSE_MEMBER"),
                bundle.getBoolean("IS_CLAUSE_PRIVACY"),
                bundle.getBoolean("IS_SMS"),
                bundle.getBoolean("IS_EMAIL"),
                bundle.getBoolean("IS_ADDRESS"),
                bundle.getBoolean("IS_PAYPWD"),
                bundle.getString("IS_IDENTITY")
            )
        }

        // Falls back to the stored username only when the key is absent from the bundle.
        account = bundle.getString("ACCOUNT", prefModel.memberUsername)
        sessionData = bundle.getString("SESSION_DATA") ?: ""
    }

    override fun loginWithGesture(gesture: String) {
        // Gesture login shows no progress dialog here, and doLogin's mode 2 branch calls
        // hideProgress.
        doLogin(2, gesture)
    }

    override fun detachView() {
        view = null
    }

    override fun setNotificationToken(token: String?) {
        // A null token is ignored, so the last non-null value is kept.
        if (token != null) notificationToken = token
    }

    override fun startMotpVerification() {
        motpModel.generate(object : OtpCallbacks.OtpCallback {
            override fun onOtp(motp: String, timeOffset: Int) {
                // The generator reports a failure through the literal string ERROR, which gets a
                // connection message instead of a login attempt.
                if (motp == "ERROR") {
                    view?.showMessage("連線失敗，請稍候再試。")
                } else {
                    // The generated code is sent as a mode 1 login, which reaches this method
                    // again if another MEM40019 retry is allowed.
                    doLogin(1, motp)
                }
            }
        })
    }

    override fun disableFingerprint() {
        // Clears the stored login state and sets method 0 before returning to the login page.
        prefModel.setLoginState(false)
        prefModel.setLoginMethod(0)
        view?.openLoginPage()
    }

    override fun refreshUserData() {
        view?.hideProgress()
        // Reloads the profile with the token already in mUserData, bypassing the two-event count.
        apiModule.fetchMember(mUserData.token, object : ApiResponseHandler(view as AsyncView?) {
            override fun onSuccess(data: MemberProfile, account: MemberAccountLimits, valid: MemberVerification, talk: MemberTalk, auth: MemberAuth) {
                applyLoginData(data, account, valid, talk, auth)
                // As in completeLogin(), this path needs an existing validity and an attached
                // view; the response is ignored when either is null.
                val validity = validation
                val loginView = view
                if (validity == null || loginView == null) return
                if (LoginValidator.INSTANCE.validateLogin(mUserData, validity, loginView)) {
                    prefModel.setLoginState(true)
                    view?.refreshData()
                    // Unlike completeLogin, this path does not check whether the fingerprint
                    // reader is available before showing the setup dialog.
                    if (apiLevel >= 23 && fingerprintRetries < 2 && prefModel.loginMethod == 0) {
                        view?.showNewLoginSetupDialog()
                        prefModel.setRemindFingerprintCount(fingerprintRetries + 1)
                        return
                    }
                    view?.onLoginSuccess2()
                } else {
                    view?.refreshData()
                }
            }
        })
    }

    override fun getView(): com.cytaro.cytaro_app.login.base.LoginContract.LoginView? = view

    override fun getFingerprintModel(): FingerprintAuthenticator? = biometricModel

}
