/*
 * Turns each payment, membership, messaging, friend, tax and QR operation into a flat
 * HashMap<String, Any> of server field names. It passes that map to the inherited run through
 * sendRequest, tagged with a ResponseCode that selects the endpoint. Several methods hash
 * credentials with HashUtils.sha256 before adding them, and one login also adds an md5 digest.
 * Calls that need a session first pass through validateToken: an empty value is reported as
 * TOKEN_NULL through onSessionExpired and nothing is sent. The class declares no fields, so every
 * outcome reaches the caller only through the ApiCallback passed to that call.
 */
package com.cytaro.module

import android.content.Context
import com.cytaro.listener.ApiListener
import com.cytaro.module.PaymentApi.ResponseCode
import com.cytaro.module.base.BaseApiRequest
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.Invoice
import com.cytaro.module.network.BaseApiClient
import com.cytaro.module.objects.RecordOperation
import com.cytaro.module.util.HashUtils
import com.cytaro.module.util.Logger
import java.io.File

/**
 * Implements PaymentApi on top of BaseApiClient. The Context is handed straight to the base class,
 * and all sending, listener storage and response dispatch happen there through run and
 * setListener.
 */
class CytaRoApiClient(context: Context) : BaseApiClient(context), PaymentApi {

    /**
     * Single funnel to BaseApiClient.run. postForm defaults to null for plain field requests.
     * Multipart callers pass a list of maps, each with NAME, FILE_NAME and FILE keys, as built in
     * uploadMemberPicture and sendSuggestion.
     */
    private fun sendRequest(api: ResponseCode, data: HashMap<String, Any>, postForm: List<Map<String, Any>>? = null, callback: ApiCallback) = run(api, data, postForm, callback)


    /**
     * Registers the push id for this session. fcmId travels as AppSn and deviceId as MobileInfo,
     * the same two field names the device logins use for these values.
     */
    override fun registerPushDevice(token: String, fcmId: String, deviceId: String, callback: ApiCallback) {
        if (!validateToken("MSG01", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["AppSn"] = fcmId
        // PhoneType is the fixed integer 1 here and in queryMessageList, queryDeviceInfo,
        // loginWithDevice and loginMember; no caller can choose another value.
        postData["PhoneType"] = 1
        postData["MobileInfo"] = deviceId
        sendRequest(ResponseCode.MSG_01, postData, callback = callback)
    }

    /**
     * Forwards to BaseApiClient.setListener. Whether a later call replaces or adds to an earlier
     * listener depends on that method.
     */
    override fun addListener(listener: ApiListener) {
        setListener(listener)
    }

    /**
     * The talkRegId argument is sent under the key FmiRegID, the same key sendFriendMessage uses
     * for the sender.
     */
    override fun deleteMessage(token: String, talkRegId: String, callback: ApiCallback) {
        if (!validateToken("MSG10", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiRegID"] = talkRegId
        sendRequest(ResponseCode.MSG_10, postData, callback = callback)
    }

    /**
     * Asks for the message list of the session. Besides the token it sends the fixed PhoneType 1.
     */
    override fun queryMessageList(token: String, callback: ApiCallback) {
        if (!validateToken("MSG02", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["PhoneType"] = 1
        sendRequest(ResponseCode.MSG_02, postData, callback = callback)
    }

    /**
     * Sends a message from talkRegId1 (FmiRegID) to talkRegId2 (FriendFmiRegID). title, text,
     * picture and link are copied as given, so empty strings are sent as empty fields rather than
     * left out.
     */
    override fun sendFriendMessage(token: String, talkRegId1: String, talkRegId2: String, title: String, text: String, picture: String, link: String, callback: ApiCallback) {
        if (!validateToken("MSG08", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiRegID"] = talkRegId1
        // MsgType 10 and FriendFmiType 1 are fixed constants; every message built here carries
        // them.
        postData["MsgType"] = 10
        postData["Title"] = title
        postData["Content"] = text
        postData["Pic"] = picture
        postData["Url"] = link
        postData["FriendFmiRegID"] = talkRegId2
        postData["FriendFmiType"] = 1
        // Unix time in seconds
        postData["TxTimeStamp"] = System.currentTimeMillis() / 1000
        sendRequest(ResponseCode.MSG_08, postData, callback = callback)
    }

    /**
     * Token-only read. validateToken runs first, and the body then holds just the Token field. The
     * record queries that follow use the same pattern and differ only in the ResponseCode.
     */
    override fun queryTransactionRecord(token: String, callback: ApiCallback) {
        if (!validateToken("EXC17", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.EXC_17, postData, callback = callback)
    }

    override fun queryPaymentDetail(token: String, callback: ApiCallback) {
        if (!validateToken("EXC18", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.EXC_18, postData, callback = callback)
    }

    override fun queryRefundRecord(token: String, callback: ApiCallback) {
        if (!validateToken("EXC11", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.EXC_11, postData, callback = callback)
    }

    override fun queryWithdrawRecord(token: String, callback: ApiCallback) {
        if (!validateToken("EXC05", token, callback)) return

        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.EXC_05, postData, callback = callback)
    }

    override fun queryStorageRecord(token: String, callback: ApiCallback) {
        if (!validateToken("EXC08", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.EXC_08, postData, callback = callback)
    }

    /**
     * Sends the picture as a single multipart part named Image1, with the same MEM_23 endpoint the
     * other profile updates use. UpdateType PICTURE tells the server which of those updates this
     * is.
     */
    override fun uploadMemberPicture(token: String, file: File, callback: ApiCallback) {
        if (!validateToken("MEM23", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["UpdateType"] = "PICTURE"

        // Part descriptor that run consumes. NAME is the form field name, FILE_NAME is taken from
        // the File itself, and FILE is the File object, read when the request is built.
        val binaryPostData = HashMap<String, Any>()
        binaryPostData["NAME"] = "Image1"
        binaryPostData["FILE_NAME"] = file.name
        binaryPostData["FILE"] = file
        val binaryList = ArrayList<HashMap<String, Any>>()
        binaryList.add(binaryPostData)
        this.sendRequest(ResponseCode.MEM_23, postData, binaryList, callback)
    }

    /**
     * Shares MEM_23 with the other profile updates and is told apart by UpdateType PASSWORD. The
     * token guard reports under the action MEM23, as every MEM_23 method does.
     */
    override fun changePassword(token: String, oldPassword: String, newPassword: String, callback: ApiCallback) {
        if (!validateToken("MEM23", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["UpdateType"] = "PASSWORD"
        // Only the old password goes through sha256. newPassword is put into NewPassword exactly
        // as the caller passes it.
        postData["Password"] = HashUtils.sha256(oldPassword)
        postData["NewPassword"] = newPassword
        sendRequest(ResponseCode.MEM_23, postData, callback = callback)
    }

    /**
     * Same shape as changePassword but with PAY_PASSWORD and the Pay* field names. Again only the
     * old value is hashed.
     */
    override fun changePayPassword(token: String, oldPassword: String, newPassword: String, callback: ApiCallback) {
        if (!validateToken("MEM23", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["UpdateType"] = "PAY_PASSWORD"
        postData["PayPassword"] = HashUtils.sha256(oldPassword)
        postData["NewPayPassword"] = newPassword
        sendRequest(ResponseCode.MEM_23, postData, callback = callback)
    }

    /**
     * UpdateType NICKNAME with the nickname as given; the server tells this request apart from
     * other MEM_23 calls by that field alone.
     */
    override fun updateNickname(token: String, nickname: String, callback: ApiCallback) {
        if (!validateToken("MEM23", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["UpdateType"] = "NICKNAME"
        postData["NickName"] = nickname
        sendRequest(ResponseCode.MEM_23, postData, callback = callback)
    }

    /**
     * UpdateType ADDRESS. The town argument is sent as ComDistrict, and the four address parts are
     * copied unchanged.
     */
    override fun updateAddress(token: String, city: String, town: String, zip: String, address: String, callback: ApiCallback) {
        if (!validateToken("MEM23", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["UpdateType"] = "ADDRESS"
        postData["ComCity"] = city
        postData["ComDistrict"] = town
        postData["ComZipcode"] = zip
        postData["ComAddr"] = address
        sendRequest(ResponseCode.MEM_23, postData, callback = callback)
    }

    /**
     * Type is always sent. The data string travels as PostData only when type is 1, so for any
     * other type the server receives just Token and Type.
     */
    override fun submitMemberData(token: String, data: String, type: Int, callback: ApiCallback) {
        if (!validateToken("MEM28", token, callback)) return
        val jsonData = HashMap<String, Any>()
        jsonData["Token"] = token
        jsonData["Type"] = type
        if (type == 1) {
            jsonData["PostData"] = data
        }
        sendRequest(ResponseCode.MEM_28, jsonData, callback = callback)
    }

    /**
     * Sends identity-document and birth fields as the strings passed in, with no parsing or range
     * check on year, month or day. idRegister is sent as an integer under MemIdPlaceFrom.
     */
    override fun submitIdentityInfo(token: String, birthYear: String, birthMonth: String, birthDate: String,
                                    year: String, month: String, date: String,
                                    place: String, idRegister: Int, idNeedPhoto: Boolean, callback: ApiCallback) {
        if (!validateToken("MEM27", token, callback)) return

        val postData = HashMap<String, Any>()
        postData["Token"] = token
        // The server gets a number, not a boolean: true becomes 1 and false becomes 0.
        postData["MemIDPic"] = if(idNeedPhoto) 1 else 0
        postData["MemIdYear"] = year
        postData["MemIdMonth"] = month
        postData["MemIdDay"] = date
        postData["MemIdPlace"] = place
        postData["MemIdPlaceFrom"] = idRegister
        postData["BirthYear"] = birthYear
        postData["BirthMonth"] = birthMonth
        postData["BirthDay"] = birthDate
        sendRequest(ResponseCode.MEM_27, postData, callback = callback)
    }

    /**
     * Sends an empty body with no token check. queryAccountSettings, queryNotificationSetting,
     * queryDonationInfo, queryTaxInfo and querySettings work the same way.
     */
    override fun fetchOptions(callback: ApiCallback) {
        sendRequest(ResponseCode.MEM_29, HashMap(), callback = callback)
    }

    /**
     * No token is needed. The body holds only the fixed PhoneType 1.
     */
    override fun queryDeviceInfo(callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["PhoneType"] = 1
        sendRequest(ResponseCode.MEM_10, postData, callback = callback)
    }

    /**
     * Account login on MEM_02. Unlike loginWithPassword, the password is put into the body as the
     * caller passes it, with no hashing here.
     */
    override fun loginWithAccount(account: String, password: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["Account"] = account
        postData["Password"] = password
        sendRequest(ResponseCode.MEM_02, postData, callback = callback)
    }

    /**
     * Sends the same password twice, once as a sha256 digest under Password and once as an md5
     * digest under PasswordMd5, together with the device id. There is no token guard, since this
     * call is made before a token exists.
     */
    override fun loginWithPassword(
        account: String,
        password: String,
        deviceId: String,
        callback: ApiCallback
    ) {
        val postData = HashMap<String, Any>()
        postData["Account"] = account
        postData["Password"] = HashUtils.sha256(password)
        postData["PasswordMd5"] = HashUtils.md5(password)
        postData["MobileInfo"] = deviceId
        sendRequest(ResponseCode.MEM_16, postData, callback = callback)
    }

    /**
     * Credential login bound to a device and push id. It sends to MEM_31 and differs from
     * loginMember only in that endpoint and the MEM31 action code on failure.
     */
    override fun loginWithDevice(type: Int, account: String, password: String, fcmId: String, deviceId: String, callback: ApiCallback) {
        // An empty push id stops the call before any request. The failure goes to onFailure with
        // FCM_ERROR, not to onSessionExpired as the token guard does, so callers must handle both
        // paths.
        if (fcmId.isEmpty()) {
            callback.onFailure(ApiResponse("MEM31", "FCM_ERROR", "登入異常，請稍候再試。", null))
            return
        }
        val postData = HashMap<String, Any>()
        postData["Account"] = account
        postData["MobileInfo"] = deviceId
        postData["PhoneType"] = 1
        postData["AppSn"] = fcmId

        // type selects which credential field carries password. 0 sends sha256 as PaymentPWD, 1
        // sends the raw value as Number8, and 2 sends sha256 as GraphicLock. Any other type sends
        // no credential field at all, yet the request still goes out.
        when (type) {
            0 -> {
                postData["PaymentPWD"] = HashUtils.sha256(password)
            }
            1 -> {
                postData["Number8"] = password
            }
            2 -> {
                postData["GraphicLock"] = HashUtils.sha256(password)
            }
        }
        sendRequest(ResponseCode.MEM_31, postData, callback = callback)
    }

    /**
     * Same body and credential switch as loginWithDevice, including the empty-fcmId check, but
     * reported under MEM22 and sent to MEM_22.
     */
    override fun loginMember(type: Int, account: String, password: String, fcmId: String, deviceId: String, callback: ApiCallback) {
        if (fcmId.isEmpty()) {
            callback.onFailure(ApiResponse("MEM22", "FCM_ERROR", "登入異常，請稍候再試。", null))
            return
        }
        val postData = HashMap<String, Any>()
        postData["Account"] = account
        postData["MobileInfo"] = deviceId
        postData["PhoneType"] = 1
        postData["AppSn"] = fcmId

        when (type) {
            0 -> {
                postData["PaymentPWD"] = HashUtils.sha256(password)
            }
            1 -> {
                postData["Number8"] = password
            }
            2 -> {
                postData["GraphicLock"] = HashUtils.sha256(password)
            }
        }
        sendRequest(ResponseCode.MEM_22, postData, callback = callback)
    }

    /**
     * The caller's map is sent to MEM_03 as is, with no token check and no fields added. The
     * caller supplies every key and owns the map's contents.
     */
    override fun sendRawRequest(params: HashMap<String, Any>, callback: ApiCallback) {
        sendRequest(ResponseCode.MEM_03, params, callback = callback)
    }

    /**
     * MEM_21 with Type 1 verifies a one-time code together with account and sha256 of the
     * password. restoreMotp uses the same endpoint with Type 2.
     */
    override fun verifyMotp(token: String, motp: String, account: String, password: String, callback: ApiCallback) {
        if (!validateToken("MEM21", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["Type"] = 1
        postData["Account"] = account
        postData["Password"] = HashUtils.sha256(password)
        postData["Number8"] = motp
        sendRequest(ResponseCode.MEM_21, postData, callback = callback)
    }

    /**
     * Type 2 on MEM_21 carries a restore code instead of the one-time code and credentials.
     */
    override fun restoreMotp(token: String, restoreCode: String, callback: ApiCallback) {
        if (!validateToken("MEM21", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["Type"] = 2
        postData["RestoreCode"] = restoreCode
        sendRequest(ResponseCode.MEM_21, postData, callback = callback)
    }

    /**
     * Session-based calls (submitSession, verifyEmailOtp, verifyPhoneOtp, logoutSession,
     * submitCaptcha) send SessionID and skip validateToken. An empty session string is therefore
     * sent to the server rather than reported locally.
     */
    override fun submitSession(session: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["SessionID"] = session
        sendRequest(ResponseCode.MEM_04, postData, callback = callback)
    }

    override fun verifyEmailOtp(session: String, check: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["SessionID"] = session
        postData["OtpEmailNumber"] = check
        sendRequest(ResponseCode.MEM_05, postData, callback = callback)
    }

    override fun verifyPhoneOtp(session: String, check: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["SessionID"] = session
        postData["OtpPhoneNumber"] = check
        sendRequest(ResponseCode.MEM_07, postData, callback = callback)
    }

    /**
     * The one-time code is sent raw as Number8, unlike the hashed PaymentPWD and GraphicLock
     * fields elsewhere.
     */
    override fun verifyDeviceMotp(token: String, motp: String, deviceId: String, callback: ApiCallback) {
        if (!validateToken("MEM19", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["MobileInfo"] = deviceId
        postData["Number8"] = motp
        sendRequest(ResponseCode.MEM_19, postData, callback = callback)
    }

    /**
     * pos decides how data is labelled: 0 sends it as InputData, 1 as Token. There is no
     * validateToken here even when pos is 1. Any other pos drops data and sends only MobileNumber.
     */
    override fun verifyMobileNumber(pos: Int, data: String, mobile: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        when (pos) {
            0 -> {
                postData["InputData"] = data
            }
            1 -> {
                postData["Token"] = data
            }
        }

        postData["MobileNumber"] = mobile
        sendRequest(ResponseCode.MEM_15, postData, callback = callback)
    }

    /**
     * paypassword is sent unhashed as PaymentPWD, unlike the sha256 PaymentPWD in the login and
     * bank methods. data follows the same pos rule as verifyMobileNumber.
     */
    override fun verifyPaymentPassword(pos: Int, paypassword: String, data: String, deviceId: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["PaymentPWD"] = paypassword
        postData["MobileInfo"] = deviceId
        when (pos) {
            0 -> {
                postData["InputData"] = data
            }
            1 -> {
                postData["Token"] = data
            }
        }
        sendRequest(ResponseCode.MEM_09, postData, callback = callback)
    }

    /**
     * Builds an invoice request on MPG_99 from trade fields plus an Invoice whose type decides
     * which extra fields are added. InvoiceType is always present, and an unknown type sends
     * nothing else about the invoice.
     */
    override fun submitInvoice(type: String, buyerMemberId: String, tradeNo: String, paymentValue: String, invoice: Invoice, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["TradeType"] = type
        postData["BuyerMemID"] = buyerMemberId
        postData["TradeNo"] = tradeNo
        postData["PaymentType"] = paymentValue

        postData["InvoiceType"] = invoice.type
        // Type 0 carries carrier and value. The buyer's personal fields follow only when the
        // carrier is 0, so a non-zero carrier sends just InvoiceCarrier and InvoiceValue.
        when (invoice.type) {
            0 -> {
                postData["InvoiceCarrier"] = invoice.carrier
                postData["InvoiceValue"] = invoice.value
                if (invoice.carrier == 0) {
                    postData["UserName"] = invoice.userName
                    postData["UserId"] = invoice.userId
                    postData["UserPhoneNo"] = invoice.userPhone
                    postData["UserEmail"] = invoice.userEmail
                    postData["UserPostalCode"] = invoice.userPostalCode
                    postData["UserAddress"] = invoice.userAddress
                }
            }
            // Type 1 sends the same six user fields as type 0 with carrier 0, but without
            // InvoiceCarrier or InvoiceValue.
            1 -> {
                postData["UserName"] = invoice.userName
                postData["UserId"] = invoice.userId
                postData["UserPhoneNo"] = invoice.userPhone
                postData["UserEmail"] = invoice.userEmail
                postData["UserPostalCode"] = invoice.userPostalCode
                postData["UserAddress"] = invoice.userAddress
            }
            // Type 2 sends only the LoveCode field.
            2 -> {
                postData["LoveCode"] = invoice.loveCode
            }
        }
        sendRequest(ResponseCode.MPG_99, postData, callback = callback)
    }

    /**
     * Spot-pay calls (MPG_01 to MPG_05) carry TradeType and, except this first one, BuyerMemID.
     * None of them go through validateToken.
     */
    override fun querySpotPayTradeType(type: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["TradeType"] = type
        sendRequest(ResponseCode.MPG_01, postData, callback = callback)
    }

    override fun querySpotPayTradeDetail(type: String, buyerMemberId: String, p2gTradeNo: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["TradeType"] = type
        postData["BuyerMemID"] = buyerMemberId
        // An empty trade number leaves P2GTradeNo out entirely, so the server sees no such key
        // rather than an empty value.
        if (p2gTradeNo.isNotEmpty()) {
            postData["P2GTradeNo"] = p2gTradeNo
        }
        sendRequest(ResponseCode.MPG_04, postData, callback = callback)
    }

    override fun querySpotPayItemIdDetail(type: String, buyerMemberId: String, itemCode: String, itemQty: Int, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["TradeType"] = type
        postData["BuyerMemID"] = buyerMemberId
        postData["ItemCode"] = itemCode
        // ItemQty is sent as an Int with no check on its range, so zero or negative counts reach
        // the server unchanged.
        postData["ItemQty"] = itemQty
        sendRequest(ResponseCode.MPG_02, postData, callback = callback)
    }

    override fun querySpotPayCardId(type: String, buyerMemberId: String, p2gTradeNo: String, cardId: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["TradeType"] = type
        postData["BuyerMemID"] = buyerMemberId
        postData["P2GTradeNo"] = p2gTradeNo
        postData["CardID"] = cardId
        sendRequest(ResponseCode.MPG_03, postData, callback = callback)
    }

    override fun updateUserInvoiceInfo(type: String, buyerMemberId: String, p2gTradeNo: String, userName: String, userPostalCode: String, userAddress: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["TradeType"] = type
        postData["BuyerMemID"] = buyerMemberId
        postData["P2GTradeNo"] = p2gTradeNo
        postData["UserName"] = userName
        postData["UserPostalCode"] = userPostalCode
        postData["UserAddress"] = userAddress
        sendRequest(ResponseCode.MPG_05, postData, callback = callback)
    }

    /**
     * Binds a bank account under a token. pos picks the credential field with the same 0/1/2 rule
     * as the device logins, and any other pos sends no credential.
     */
    override fun bindBankAccount(pos: Int, token: String, password: String, typeData: String, bankData: String, branchData: String, name: String, account: String, setAsDefaultWithdrawBank: Boolean, callback: ApiCallback) {
        if (!validateToken("EXC07", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token

        when (pos) {
            // The run blocks have the same effect as plain braces; each branch stores one
            // credential entry in postData.
            0 -> run {
                postData["PaymentPWD"] = HashUtils.sha256(password)
            }
            1 -> run {
                postData["Number8"] = password
            }
            2 -> run {
                postData["GraphicLock"] = HashUtils.sha256(password)
            }
        }
        postData["BankType"] = typeData
        postData["BankID"] = bankData
        postData["BankBranches"] = branchData
        postData["AccountName"] = name
        postData["BankAccount"] = account
        // BindFundBankAcc is sent as the string 1 only when requested. When false, the key is
        // absent rather than set to 0.
        if (setAsDefaultWithdrawBank) {
            postData["BindFundBankAcc"] = "1"
        }
        sendRequest(ResponseCode.EXC_07, postData, callback = callback)
    }

    /**
     * enName is sent as BankType and depositWay as StorageType. amount is an Int passed without
     * bounds checking.
     */
    override fun depositFunds(token: String, depositWay: String, enName: String, amount: Int, callback: ApiCallback) {
        if (!validateToken("EXC09", token, callback)) return

        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["BankType"] = enName
        postData["StorageAmt"] = amount
        postData["StorageType"] = depositWay
        sendRequest(ResponseCode.EXC_09, postData, callback = callback)
    }

    /**
     * Type 3 on MEM_25 sends the notice by the chosen NoticeWay. The two methods below use Type 1
     * and Type 2 with an Account field instead.
     */
    override fun sendIdentityNotice(identity: String, type: Int, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["Type"] = 3
        postData["NoticeWay"] = type
        postData["MemPersonID"] = identity
        sendRequest(ResponseCode.MEM_25, postData, callback = callback)
    }

    override fun sendIdentityNoticeByAccount(identity: String, account: String, callback:ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["Type"] = 1
        postData["Account"] = account
        postData["MemPersonID"] = identity
        sendRequest(ResponseCode.MEM_25, postData, callback = callback)
    }

    /**
     * Sends the account argument under Account with Type 2, the same key
     * sendIdentityNoticeByAccount uses; only the Type number differs.
     */
    override fun sendIdentityNoticeByPhone(identity: String, account: String, callback:ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["Type"] = 2
        postData["Account"] = account
        postData["MemPersonID"] = identity
        sendRequest(ResponseCode.MEM_25, postData, callback = callback)
    }

    /**
     * pos 0 sends data as InputData and pos 1 as Token; any other pos sends only MemEmail. No
     * token guard runs.
     */
    override fun sendEmailVerification(pos: Int, data: String, email: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        when (pos) {
            0 -> {
                postData["InputData"] = data
            }
            1 -> {
                postData["Token"] = data
            }
        }
        postData["MemEmail"] = email
        sendRequest(ResponseCode.MEM_14, postData, callback = callback)
    }

    /**
     * pos is sent as Type and also picks the field holding data: 1 Account, 2 Email, 3 Mobile, 4
     * MemPersonID. For example, pos 2 with data x gives {Type: 2, Email: x}. Any other pos sends
     * just the Type number.
     */
    override fun sendMemberVerification(pos: Int, data: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["Type"] = pos
        when (pos) {
            1 -> postData["Account"] = data
            2 -> postData["Email"] = data
            3 -> postData["Mobile"] = data
            4 -> postData["MemPersonID"] = data
        }
        sendRequest(ResponseCode.MEM_01, postData, callback = callback)
    }

    /**
     * Performs an operation on a stored payment record. One credential field is chosen from pos,
     * then one payload key from the RecordOperation, both on the EXC_10 endpoint.
     */
    override fun sendPaymentAction(pos: Int, token: String, action: RecordOperation, value: String, password: String, callback: ApiCallback) {
        if (!validateToken("EXC10", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token

        when (pos) {
            0 -> {
                postData["PaymentPWD"] = HashUtils.sha256(password)
            }
            1 -> {
                postData["Number8"] = password
            }
            2 -> {
                postData["GraphicLock"] = HashUtils.sha256(password)
            }
        }

        // Each operation writes value under its own key, so the server infers the operation from
        // which key is present; exactly one of these keys is set per call.
        when (action) {
            RecordOperation.CHANGE -> {
                postData["ChangePostData"] = value
            }
            RecordOperation.REFUND -> {
                postData["RefundPostData"] = value
            }
            RecordOperation.WITHDRAW -> {
                postData["FundPostData"] = value
            }
            RecordOperation.REFUND_WITHDRAW -> {
                postData["RefFundPostData"] = value
            }
            RecordOperation.ENABLE -> {
                postData["EnablePostData"] = value
            }
            RecordOperation.PAUSE -> {
                postData["PausePostData"] = value
            }
            RecordOperation.DELETE -> {
                postData["DeletePostData"] = value
            }
        }
        sendRequest(ResponseCode.EXC_10, postData, callback = callback)
    }

    /**
     * Unlike the other methods, this one sends the caller's own map, not a fresh one.
     */
    override fun submitExtraParams(token: String, values: HashMap<String, Any>, callback: ApiCallback) {
        if (!validateToken("EXC15", token, callback)) {
            return
        }
        // Writes Token into the caller's map, replacing any Token already there. The change
        // remains visible to the caller after the call.
        values["Token"] = token
        sendRequest(ResponseCode.EXC_15, values, callback = callback)
    }

    override fun queryAccountSettings(callback: ApiCallback) {
        sendRequest(ResponseCode.MEM_11, HashMap(), callback = callback)
    }

    override fun queryAccountBalance(token: String, callback: ApiCallback) {
        if (!validateToken("EXC02", token, callback)) return

        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.EXC_02, postData, callback = callback)
    }

    /**
     * The body uses lower snake_case keys (p2g_account_balance, withdraw_amt, save_account),
     * unlike the rest of this class. value is passed as a string and amount as an Int.
     */
    override fun withdrawFunds(token: String, value: String, amount: Int, bank: String, callback: ApiCallback) {
        if (!validateToken("EXC04", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["p2g_account_balance"] = value
        postData["withdraw_amt"] = amount
        postData["save_account"] = bank
        sendRequest(ResponseCode.EXC_04, postData, callback = callback)
    }

    /**
     * talkRegId goes out as FmiSysID, not FmiRegID as in the message calls. type is passed as an
     * integer without validation.
     */
    override fun queryFriendInfo(token: String, talkRegId: String, type: Int, callback: ApiCallback) {
        if (!validateToken("BFF01", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiSysID"] = talkRegId
        postData["Type"] = type
        sendRequest(ResponseCode.BFF_01, postData, callback = callback)
    }

    override fun queryFriendList(token: String, talkRegId: String, callback: ApiCallback) {
        if (!validateToken("BFF11", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiSysID"] = talkRegId
        sendRequest(ResponseCode.BFF_11, postData, callback = callback)
    }

    /**
     * Requests a token of the given TokenType on behalf of the session token.
     */
    override fun fetchAccountToken(token: String, type: String, callback: ApiCallback) {
        if (!validateToken("ATF01", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["TokenType"] = type
        sendRequest(ResponseCode.ATF_01, postData, callback = callback)
    }

    override fun queryMemberFlag(token: String, callback: ApiCallback) {
        if (!validateToken("MEM35", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.MEM_35, postData, callback = callback)
    }

    override fun queryMemberProfile(token: String, callback: ApiCallback) {
        if (!validateToken("MEM17", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.MEM_17, postData, callback = callback)
    }

    override fun queryMemberState(token: String, callback: ApiCallback) {
        if (!validateToken("MEM24", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.MEM_24, postData, callback = callback)
    }

    /**
     * memId itself goes through validateToken. An empty id is reported as TOKEN_NULL via
     * onSessionExpired, even though no session token is involved.
     */
    override fun queryMemberInfo(memId: String, callback: ApiCallback) {
        if (!validateToken("MEM20", memId, callback)) return
        val postData = HashMap<String, Any>()
        postData["MemID"] = memId
        sendRequest(ResponseCode.MEM_20, postData, callback = callback)
    }

    /**
     * Same guard as queryMemberInfo on memId, but the value is sent under RegID.
     */
    override fun queryMemberRegId(memId: String, callback: ApiCallback) {
        if (!validateToken("MEM32", memId, callback)) return
        val postData = HashMap<String, Any>()
        postData["RegID"] = memId
        sendRequest(ResponseCode.MEM_32, postData, callback = callback)
    }

    /**
     * The graphic lock is stored only as its sha256 digest, the same form sent by the login and
     * payment calls with pos or type 2.
     */
    override fun updateGraphicLock(token: String, graphicLock: String, callback: ApiCallback) {
        if (!validateToken("MEM33", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["GraphicLock"] = HashUtils.sha256(graphicLock)
        sendRequest(ResponseCode.MEM_33, postData, callback = callback)
    }

    /**
     * Uses the caller-supplied token hash as MemToken and performs no local token check.
     */
    override fun queryMemberTrade(tradeNo: String, tokenHash: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["TradeNo"] = tradeNo
        postData["MemToken"] = tokenHash
        sendRequest(ResponseCode.ATF_05, postData, callback = callback)
    }

    override fun queryTradeHash(tradeNo: String, tokenHash: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        // The parameter named tradeNo is sent under the TradeHash key.
        postData["TradeHash"] = tradeNo
        postData["MemToken"] = tokenHash
        sendRequest(ResponseCode.ATF_09, postData, callback = callback)
    }

    override fun queryPpmInfo(token: String, callback: ApiCallback) {
        if (!validateToken("PPM01", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        sendRequest(ResponseCode.PPM_01, postData, callback = callback)
    }

    override fun queryDonationInfo(callback: ApiCallback) {
        sendRequest(ResponseCode.DNT_01, HashMap(), callback = callback)
    }

    override fun queryTaxInfo(callback: ApiCallback) {
        sendRequest(ResponseCode.TAX_04, HashMap(), callback = callback)
    }

    /**
     * Paged transaction query. recordStart and recordEnd bound the page, and screen chooses
     * between a preset period and an explicit date range.
     */
    override fun queryTransactions(token: String, accountType: Int, screen: Int, startDate: String, endDate: String, recordStart: Int, recordEnd: Int, tradeNo: String, callback: ApiCallback) {
        if (!validateToken("EXC16", token, callback)) return

        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["AccType"] = accountType
        // -1 means explicit dates. For example, screen 3 sends PeriodTime 3 and ignores startDate
        // and endDate, while screen -1 sends both dates and no PeriodTime.
        if (screen == -1) {
            postData["StartDate"] = startDate
            postData["EndDate"] = endDate
        } else {
            postData["PeriodTime"] = screen
        }
        postData["Start"] = recordStart
        postData["End"] = recordEnd
        // An empty tradeNo is left out, so the query is not filtered by trade number.
        if (tradeNo.isNotEmpty()) {
            postData["TradeNo"] = tradeNo
        }
        sendRequest(ResponseCode.EXC_16, postData, callback = callback)
    }

    /**
     * searchFriends and deleteFriendKeyword build identical bodies and differ only in the endpoint
     * (BFF_08 or BFF_09). Neither checks a token.
     */
    override fun searchFriends(talkRegId: String, keys: String, type: Int, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["FmiSysID"] = talkRegId
        postData["Type"] = type
        postData["Keyword"] = keys
        sendRequest(ResponseCode.BFF_08, postData, callback = callback)
    }

    override fun deleteFriendKeyword(talkRegId: String, keys: String, type: Int, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["FmiSysID"] = talkRegId
        postData["Type"] = type
        postData["Keyword"] = keys

        sendRequest(ResponseCode.BFF_09, postData, callback = callback)
    }

    /**
     * blockade is sent as the integer passed in, with no check on its range.
     */
    override fun setFriendBlockade(token: String, blockade: Int, talkRegId1: String, talkRegId2: String, callback: ApiCallback) {
        if (!validateToken("BFF07", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiSysID"] = talkRegId1
        postData["FriendFmiSysID"] = talkRegId2
        postData["Blockade"] = blockade

        sendRequest(ResponseCode.BFF_07, postData, callback = callback)
    }

    override fun queryNotificationSetting(callback: ApiCallback) {
        sendRequest(ResponseCode.MEM_12, HashMap(), callback = callback)
    }

    /**
     * The friend actions from here to unfriend share one body: Token, the own FmiSysID and the
     * friend's FriendFmiSysID. Only the BFF endpoint and the action code in the guard differ.
     */
    override fun removeFriend(token: String, talkRegId1: String, talkRegId2: String, callback: ApiCallback) {
        if (!validateToken("BFF04", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiSysID"] = talkRegId1
        postData["FriendFmiSysID"] = talkRegId2

        sendRequest(ResponseCode.BFF_04, postData, callback = callback)
    }

    override fun confirmFriend(token: String, talkRegId1: String, talkRegId2: String, callback: ApiCallback) {
        if (!validateToken("BFF03", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiSysID"] = talkRegId1
        postData["FriendFmiSysID"] = talkRegId2

        sendRequest(ResponseCode.BFF_03, postData, callback = callback)
    }

    override fun addFriend(token: String, talkRegId1: String, talkRegId2: String, callback: ApiCallback) {
        if (!validateToken("BFF02", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiSysID"] = talkRegId1
        postData["FriendFmiSysID"] = talkRegId2

        sendRequest(ResponseCode.BFF_02, postData, callback = callback)
    }

    override fun blockFriend(token: String, talkRegId1: String, talkRegId2: String, callback: ApiCallback) {
        if (!validateToken("BFF05", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiSysID"] = talkRegId1
        postData["FriendFmiSysID"] = talkRegId2

        sendRequest(ResponseCode.BFF_05, postData, callback = callback)
    }

    override fun cancelFriendRequest(token: String, talkRegId1: String, talkRegId2: String, callback: ApiCallback) {
        if (!validateToken("BFF06", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiSysID"] = talkRegId1
        postData["FriendFmiSysID"] = talkRegId2

        sendRequest(ResponseCode.BFF_06, postData, callback = callback)
    }

    override fun unfriend(token: String, talkRegId1: String, talkRegId2: String, callback: ApiCallback) {
        if (!validateToken("BFF10", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["FmiSysID"] = talkRegId1
        postData["FriendFmiSysID"] = talkRegId2

        sendRequest(ResponseCode.BFF_10, postData, callback = callback)
    }

    /**
     * No token guard. type and data are sent as Type and PostData.
     */
    override fun submitPostData(type: Int, data: String, callback: ApiCallback) {
        val jsonData = HashMap<String, Any>()
        jsonData["Type"] = type
        jsonData["PostData"] = data
        sendRequest(ResponseCode.EXC_06, jsonData, callback = callback)
    }

    /**
     * Tax payment. It reads string fields from values, reformats some of them, sets
     * callback.status to mark the payment path, and sends a fresh map to TAX_01.
     */
    override fun payTax(values: HashMap<String, String>, callback: ApiCallback) {
        // A missing Token key is treated like an empty one, so the guard fires and nothing below
        // runs.
        if (!validateToken("TAXO1", values["Token"] ?: "", callback)) return

        // status is a BaseApiRequest property; any other ApiCallback gets an immediate TAX1
        // failure through onFailure and no request.
        if (callback !is BaseApiRequest) {
            val response = ApiResponse("TAX1", "FAIL", "ERROR", null)
            callback.onFailure(response)
            return
        }

        // A five-character month gets one trailing space, making six characters. The padded value
        // is written back into the caller's map.
        val month = values["TAX_MONTH"]
        if (month != null && month.length == 5) {
            values["TAX_MONTH"] = "$month "
        }

        // -1 is the default. It stays -1 unless FISC_COMMAND below is 7140 (status 1) or 7160
        // (status 2).
        callback.status = -1


        val jsonData = HashMap<String, Any>()
        jsonData["FISC_COMMAND"] = values["FISC_COMMAND"]?:""
        jsonData["TAX_AMOUNT"] = values["TAX_AMOUNT"]?:""
        jsonData["PAYMENT_TYPE"] = values["PAYMENT_TYPE"]?:""

        // The deadline, month and notice number are added only when PAYMENT_TYPE differs from
        // 15001. A missing PAYMENT_TYPE is null, which also differs, so those fields are then
        // sent.
        if (values["PAYMENT_TYPE"] !="15001") {

            // An empty or missing deadline leaves PAYMENT_DEADLINE out. A non-empty value shorter
            // than six characters makes substring throw, and a non-numeric first two characters
            // make toInt throw.
            val d = values["PAYMENT_DEADLINE"]?:""
            if(d.isNotEmpty()) {
                // The first two digits are a year offset from 2011
                jsonData["PAYMENT_DEADLINE"] = "${d.substring(0, 2).toInt()+2011}${d.substring(2,6)}"
            }
            // Sends the month after any padding done above, or an empty string when the key is
            // missing.
            jsonData["TAX_MONTH"] = values["TAX_MONTH"]?:""
            jsonData["TAX_NOTICE_NUMBER"] =values["TAX_NOTICE_NUMBER"]?:""

        }
        // Checked against the map's copy, which is an empty string when FISC_COMMAND was missing.
        // Only 7140 adds the card number and expiry.
        if (jsonData["FISC_COMMAND"] == "7140") {
            callback.status = 1
            jsonData["CREDITCARD_NUMBER"] = values["CREDITCARD_NUMBER"]?:""
            jsonData["CREDITCARD_EXPDATE"] = values["CREDITCARD_EXPDATE"]?:""
        }

        // Only 7160 adds the check id and bank fields. The two commands cannot both match, so at
        // most one of these blocks runs.
        if (jsonData["FISC_COMMAND"] == "7160") {
            callback.status = 2
            jsonData["CHECK_ID"] = values["CHECK_ID"]?:""
            jsonData["TXN_BANK_ID"] = values["TXN_BANK_ID"]?:""
            jsonData["TXN_BANK_ACC"] = values["TXN_BANK_ACC"]?:""
        }

        // The token is copied last. It is already known to be non-empty because of the guard at
        // the top.
        jsonData["Token"] = values["Token"]?:""

        // A missing value or the marker "-" means no ID_NUMBER is sent; anything else is copied as
        // ID_NUMBER.
        if (values["USER_IDENTITY"]!=null&&values["USER_IDENTITY"]!="-") {
            jsonData["ID_NUMBER"] = values["USER_IDENTITY"]?:""
        }

        sendRequest(ResponseCode.TAX_01, jsonData, callback = callback)


    }

    /**
     * queryTaxRecord and queryTaxNotice take no token. Each sends one field to its TAX endpoint.
     */
    override fun queryTaxRecord(type: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["Type"] = type
        sendRequest(ResponseCode.TAX_02, postData, callback = callback)
    }

    override fun queryTaxNotice(cardNo: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["CardNo"] = cardNo
        sendRequest(ResponseCode.TAX_03, postData, callback = callback)
    }

    /**
     * Feedback form with optional images. Text fields are copied as given, and each file becomes
     * its own multipart part.
     */
    override fun sendSuggestion(token: String, time: String, cls: String, tradeNo: String, suggest: String, list: List<File>?,  callback: ApiCallback) {
        if (!validateToken("MSG05", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["ContactTime"] = time
        postData["SuggestClass"] = cls
        postData["TradeNo"] = tradeNo
        postData["SuggestCotent"] = suggest

        val binaryList = ArrayList<HashMap<String, Any>>()
        // Parts are named Image1, Image2 and so on, in list order. A null or empty list sends an
        // empty part list rather than null.
        list?.forEachIndexed { i, f ->
            val fileData = HashMap<String, Any>()
            fileData["NAME"] = "Image${i + 1}"
            fileData["FILE_NAME"] = f.name
            fileData["FILE"] = f
            binaryList.add(fileData)
        }
        sendRequest(ResponseCode.MSG_05, postData, binaryList, callback)
    }

    /**
     * The argument names map onto server keys as follows: paymentType is PayAccType, eaccountType
     * is RecMemAcc3No, eaccount is RecMemAccNo and transferType is PayType. amount is an Int
     * without bounds checking.
     */
    override fun transferFunds(token: String, paymentType: String, name: String, eaccountType: String, eaccount: String, amount: Int, transferType: String, transferDate: String, callback: ApiCallback) {
        if (!validateToken("EXC01", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["PayAccType"] = paymentType
        postData["RecMemName"] = name
        postData["RecMemAcc3No"] = eaccountType
        postData["RecMemAccNo"] = eaccount
        postData["PayAmt"] = amount
        postData["PayType"] = transferType
        postData["PayDay"] = transferDate
        sendRequest(ResponseCode.EXC_01, postData, callback = callback)
    }

    /**
     * data is sent as TsfData beside the payer and receiver ids. Its format is left to the caller.
     */
    override fun transferToMember(token: String, payerMemberId: String, receiverMemberId: String, data: String, callback: ApiCallback) {
        if (!validateToken("EXC03", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["TsfData"] = data
        postData["PayMemID"] = payerMemberId
        postData["RecMemID"] = receiverMemberId
        sendRequest(ResponseCode.EXC_03, postData, callback = callback)
    }

    /**
     * The guarded value is sent as MemID rather than Token.
     */
    override fun queryCbsRecord(token: String, callback: ApiCallback) {
        if (!validateToken("CBS02", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["MemID"] = token
        sendRequest(ResponseCode.CBS_02, postData, callback = callback)
    }

    /**
     * The guarded value is sent as ToMemID. SerialPass is added only when pass is non-empty.
     */
    override fun bindSerial(token: String, serialNo: String, serialPassword: String, pass: String, callback: ApiCallback) {
        if (!validateToken("CBS01", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["ToMemID"] = token
        postData["SerialNo"] = serialNo
        postData["SerialPassword"] = serialPassword
        if (pass.isNotEmpty()) {
            postData["SerialPass"] = pass
        }
        sendRequest(ResponseCode.CBS_01, postData, callback = callback)
    }

    override fun submitRefundData(token: String, data: String, callback: ApiCallback) {
        if (!validateToken("EXC14", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["PostData"] = data
        sendRequest(ResponseCode.EXC_14, postData, callback = callback)
    }

    /**
     * The QR and barcode calls from here on (O2O, BOQ, MPG_10) skip validateToken. Any member
     * token they need is passed in as MemToken or PToken and sent as given.
     */
    override fun queryQrOrder(merchantQRCode: String, barcode: String, amount: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["MerQRCode"] = merchantQRCode
        postData["BarCode"] = barcode
        postData["OrderAmt"] = amount
        sendRequest(ResponseCode.O2O_05, postData, callback = callback)
    }

    override fun queryCardBinding(cardNo: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["CardNo"] = cardNo
        sendRequest(ResponseCode.MPG_10, postData, callback = callback)
    }

    override fun payByMerchantQr(merchantQRCode: String, ptoken: String, barcode: String, amount: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["MerchantID"] = merchantQRCode
        postData["PToken"] = ptoken
        postData["BarCode"] = barcode
        postData["OrderAmt"] = amount
        sendRequest(ResponseCode.O2O_11, postData, callback = callback)
    }

    override fun confirmQrPayment(QRCodeVal: String, memberToken: String, buyerConfirm: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["QRCodeVal"] = QRCodeVal
        postData["MemToken"] = memberToken
        postData["BuyerConfirm"] = buyerConfirm
        sendRequest(ResponseCode.O2O_31, postData, callback = callback)
    }

    override fun payBarcodeOrder(merChantID: String, version: String, tradeInfo: String, tradeSha: String, memToken: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["MerchantID"] = merChantID
        postData["Version"] = version
        postData["TradeInfo"] = tradeInfo
        postData["TradeSha"] = tradeSha
        postData["MemToken"] = memToken
        sendRequest(ResponseCode.BOQ_04, postData, callback = callback)
    }

    override fun queryQrPaymentStatus(QRCodeVal: String, barCode: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["QRCodeVal"] = QRCodeVal
        postData["BarCode"] = barCode
        sendRequest(ResponseCode.O2O_32, postData, callback = callback)
    }

    override fun queryBarcodeRecord(memToken: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["MemToken"] = memToken
        sendRequest(ResponseCode.BOQ_01, postData, callback = callback)
    }

    /**
     * MemPd and ConfirmMemPd are sent as given, and the server compares them. The login password
     * is sent as a sha256 digest only when it is non-empty; otherwise the Password key is absent.
     */
    override fun resetPassword(type: Int, data: String, password: String, confirmPassword: String, loginPassword: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["Type"] = type
        postData["InputData"] = data
        postData["MemPd"] = password
        postData["ConfirmMemPd"] = confirmPassword
        if (loginPassword.isNotEmpty()) {
            postData["Password"] = HashUtils.sha256(loginPassword)
        }
        sendRequest(ResponseCode.MEM_26, postData, callback = callback)
    }

    /**
     * Sends the new password pair with the opaque PostData string, with no hashing and no token
     * check.
     */
    override fun submitPasswordUpdate(data: String, password1: String, password2: String, callback: ApiCallback) {
        val postDataObject = HashMap<String, Any>()
        postDataObject["PostData"] = data
        postDataObject["MemPd"] = password1
        postDataObject["ConfirmMemPd"] = password2
        sendRequest(ResponseCode.MEM_30, postDataObject, callback = callback)
    }

    /**
     * The payment password is sent to MEM_08 as the caller passes it, without sha256.
     */
    override fun checkPaymentPassword(paypassword: String, callback: ApiCallback) {
        val postDataObject = HashMap<String, Any>()
        postDataObject["PaymentPWD"] = paypassword
        sendRequest(ResponseCode.MEM_08, postDataObject, callback = callback)
    }

    override fun queryMerchantPayment(pToken: String, mode: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["PToken"] = pToken
        postData["Mode"] = mode
        sendRequest(ResponseCode.O2O_21, postData, callback = callback)
    }

    /**
     * The guarded session token is sent under MemToken, not Token.
     */
    override fun queryO2oMemberInfo(token: String, callback: ApiCallback) {
        if (!validateToken("O2O01", token, callback)) return
        val postData = HashMap<String, Any>()
        postData["MemToken"] = token
        sendRequest(ResponseCode.O2O_01, postData, callback = callback)
    }


    /**
     * Guard for token-based calls. An empty token logs the action, reports TOKEN_NULL through
     * onSessionExpired (not onFailure) with an empty message, and returns false. Callers must return at
     * once so the callback gets exactly one result.
     */
    private fun validateToken(action: String, token: String, callback: ApiCallback): Boolean {
        if (token.isEmpty()) {
            Logger.logInfo("HttpConnection", "$action onTokenNull")
            callback.onSessionExpired(ApiResponse(action, "TOKEN_NULL", "", null))
            return false
        }
        return true
    }

    override fun querySettings(callback: ApiCallback) {
        sendRequest(ResponseCode.SET_02, HashMap(), callback = callback)
    }

    /**
     * Sends memId and type to SET_01 without a token check.
     */
    override fun updateSetting(type: String, memId: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["MemID"] = memId
        postData["Type"] = type
        sendRequest(ResponseCode.SET_01, postData, callback = callback)
    }

    /**
     * payByBarcode and payByVaccBank send the same six card and bank fields. They differ only in
     * the endpoint, BOQ_03 or BOQ_05.
     */
    override fun payByBarcode(qrCodeval: String, barCode: String, vaccBankCode: String, cardNo: String, cardDate: String, CVC: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["QRCodeVal"] = qrCodeval
        postData["BarCode"] = barCode
        postData["VACCBankCode"] = vaccBankCode
        postData["CardNo"] = cardNo
        postData["CardDate"] = cardDate
        postData["CVC"] = CVC
        sendRequest(ResponseCode.BOQ_03, postData, callback = callback)
    }

    override fun logoutSession(session: String, callback: ApiCallback) {
        val postDataObject = HashMap<String, Any>()
        postDataObject["SessionID"] = session
        sendRequest(ResponseCode.MEM_06, postDataObject, callback = callback)
    }

    override fun queryBarcodeStatus(qrCodeVal: String, memToken: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["QRCodeVal"] = qrCodeVal
        postData["MemToken"] = memToken
        sendRequest(ResponseCode.BOQ_02, postData, callback = callback)
    }

    /**
     * A non-empty qrcode is used on its own, and the four merchant fields are dropped even if
     * provided. Only an empty qrcode sends MerchantID, Version, TradeInfo and TradeSha instead.
     */
    override fun payByQrCode(qrcode: String, merchantId: String, version: String, tradeInfo: String, tradeSha: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        if (qrcode.isNotEmpty()) {
            postData["QRCodeVal"] = qrcode
        } else {
            postData["MerchantID"] = merchantId
            postData["Version"] = version
            postData["TradeInfo"] = tradeInfo
            postData["TradeSha"] = tradeSha
        }
        sendRequest(ResponseCode.O2O_10, postData, callback = callback)
    }

    /**
     * Forwards already encrypted and hashed data. No encryption or hashing happens in this method.
     */
    override fun submitO2oData(apiId: String, version: String, uid: String, encryptData: String, hashData: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["APIID"] = apiId
        postData["Version"] = version
        postData["UID"] = uid
        postData["EncryptData"] = encryptData
        postData["HashData"] = hashData
        sendRequest(ResponseCode.O2O_40, postData, callback = callback)
    }

    override fun payByVaccBank(qrCodeVal: String, barCode: String, vaccBankCode: String, cardNo: String, cardDate: String, cvc: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["QRCodeVal"] = qrCodeVal
        postData["BarCode"] = barCode
        postData["VACCBankCode"] = vaccBankCode
        postData["CardNo"] = cardNo
        postData["CardDate"] = cardDate
        postData["CVC"] = cvc
        sendRequest(ResponseCode.BOQ_05, postData, callback = callback)
    }

    override fun queryMerQrCode(qrcode: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["MerQRCode"] = qrcode
        sendRequest(ResponseCode.O2O_04, postData, callback = callback)
    }

    override fun queryMerchantInfo(merchantId: String, pToken: String, mode: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["MerchantID"] = merchantId
        postData["PToken"] = pToken
        postData["Mode"] = mode
        sendRequest(ResponseCode.O2O_03, postData, callback = callback)
    }

    override fun submitCaptcha(check: String, session: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["CaptchaPwd"] = check
        postData["SessionID"] = session
        sendRequest(ResponseCode.MEM_13, postData, callback = callback)
    }

    /**
     * Sends the domain under a lower-case domain key.
     */
    override fun queryDomainInfo(domain: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["domain"] = domain
        sendRequest(ResponseCode.MEM_38, postData, callback = callback)
    }

    /**
     * Like queryTransactions, it has an explicit-date or period switch and a start/end page. It
     * adds trade-type and status filters, and two optional trade numbers that are left out when
     * empty.
     */
    override fun queryTradeRecords(
        token: String,
        tradeType: Int,                 //交易類別
        paymentStatus: String,          //交易狀態
        start: Int, end: Int,
        periodTime: Int,
        startDate: String, endDate: String,
        tradeNo: String,                //平台交易編號
        merchantTrandeNo: String,       //商家交易編號
        callback: ApiCallback
    ) {
        if (!validateToken("EXC13", token, callback)) return

        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["TradeType"] = tradeType
        postData["PaymentStatus"] = paymentStatus
        // periodTime -1 sends StartDate and EndDate. Any other value, such as 7, sends PeriodTime
        // 7 and ignores the dates.
        if (periodTime == -1) {
            postData["StartDate"] = startDate
            postData["EndDate"] = endDate
        } else {
            postData["PeriodTime"] = periodTime
        }
        postData["Start"] = start
        postData["End"] = end
        if (tradeNo.isNotEmpty()) {
            postData["TradeNo"] = tradeNo
        }
        // A non-empty merchant trade number is sent as MerchantTradeNo, independent of tradeNo, so
        // both filters can be present together.
        if (merchantTrandeNo.isNotEmpty()) {
            postData["MerchantTradeNo"] = merchantTrandeNo
        }
        sendRequest(ResponseCode.EXC_13, postData, callback = callback)
    }

    /**
     * Pass-through paging. nowPage and pageLimit are sent as given, with no range check.
     */
    override fun queryPagedRecords(token: String, area: Int, category: Int, nowPage: Int, pageLimit: Int, callback: ApiCallback) {
        if (!validateToken("MEM34", token, callback)) return

        val postData = HashMap<String, Any>()
        postData["Token"] = token
        postData["Area"] = area
        postData["Category"] = category
        postData["NowPage"] = nowPage
        postData["PageLimit"] = pageLimit
        sendRequest(ResponseCode.MEM_34, postData, callback = callback)
    }

    /**
     * Adds, updates or deletes a stored card on EXC_12. pos is sent as Type and selects which of
     * the data arguments is used. PostData is sent in every case, and PaymentType only when
     * non-empty.
     */
    override fun manageCreditCard(pos: Int, token: String, postData: String, updateData: String, deleteData: String, cardNo: String, month: String, year: String, code: String, settingCredit: Boolean, paymentType: String, callback: ApiCallback) {
        if (!validateToken("EXC12", token, callback)) return

        val jsonData = HashMap<String, Any>()
        jsonData["Token"] = token
        jsonData["Type"] = pos
        jsonData["PostData"] = postData

        when (pos) {
            1 -> {
                // Splits the card number into four groups of four. For example, 1234567812345678
                // gives 1234, 5678, 1234 and 5678. A number shorter than 16 characters makes
                // substring throw, and characters after the sixteenth are not sent.
                jsonData["CreditNo1"] = cardNo.substring(0, 4)
                jsonData["CreditNo2"] = cardNo.substring(4, 8)
                jsonData["CreditNo3"] = cardNo.substring(8, 12)
                jsonData["CreditNo4"] = cardNo.substring(12, 16)

                jsonData["LimitM"] = month
                jsonData["LimitY"] = year

                jsonData["BackNum"] = code

                // The flag becomes the string yes or no rather than a boolean.
                jsonData["SettingCredit"] = if (settingCredit) "yes" else "no"
            }

            2 -> {
                // pos 2 sends updateData as UpdatePostData and ignores the card fields.
                jsonData["UpdatePostData"] = updateData
            }

            else -> {
                // Every pos other than 1 and 2, including 0, sends deleteData as DelPostData.
                jsonData["DelPostData"] = (deleteData)
            }
        }

        if (paymentType.isNotEmpty()) {
            jsonData["PaymentType"] = paymentType
        }
        sendRequest(ResponseCode.EXC_12, jsonData, callback = callback)
    }

    /**
     * The MerchantID, PToken, BarCode and OrderAmt strings are sent as given to O2O_41, with no
     * token check.
     */
    override fun queryPaymentBarcode(mercheantId: String, pToken: String, barCode: String, orderAmt: String, callback: ApiCallback) {
        val postData = HashMap<String, Any>()
        postData["MerchantID"] = mercheantId
        postData["PToken"] = pToken
        postData["BarCode"] = barCode
        postData["OrderAmt"] = orderAmt
        sendRequest(ResponseCode.O2O_41, postData, callback = callback)
    }

}
