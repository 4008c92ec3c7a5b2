/*
 * Presents the chat with one friend, identified by regId: it loads that friend and the message
 * history from the local SQLite store, sends text messages, changes the friendship status through
 * PaymentApi, and builds a TransferInfo when a transfer starts. Database and API results arrive in
 * DbCallback2 and ApiResponseHandler callbacks, which write into the shared fields user,
 * sourceAccount and targetAccount and then update the view. The view is null until attachView and
 * again after detachView, so every view call is null-safe. The friend's transfer account comes
 * from fetchUserInfo, which stores it in two parts: one on the User row and one on the EdocResu
 * row. loadUser later joins the two parts again.
 */
package com.cytaro.cytaro_app.chat.new_message

import android.database.sqlite.SQLiteConstraintException
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.FriendResult
import com.cytaro.module.data.RegistrationMessage
import com.cytaro.module.objects.TransferInfo
import com.cytaro.module.objects.UserData
import com.cytaro.module.objects.UserProfile
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.cache.ChatMessageList
import com.cytaro.cytaro_app.cache.MessageType
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.EdocResu
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.db.TalkMessage
import com.cytaro.cytaro_app.db.User
import com.cytaro.cytaro_app.home.MessageFactory
import com.cytaro.cytaro_app.library.AmountFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Presenter of the chat with a friend: loads the friend and the chat history, sends messages,
 * manages the friend relationship and prepares transfers to the friend.
 */
internal class ChatFriendPresenter(val userData:UserData, val apiService: PaymentApi,
                                   val database: SQLite, val messageModel: ChatMessageList,
                                   val regId: String, var pendingTransfer: Boolean) : BasePresenter(userData),MessageContract.MessagePresenter {

    /**
     * Set in attachView and cleared in detachView, so callbacks that finish after detach change no
     * UI.
     */
    private var view: MessageContract.MessageView? = null
    /**
     * The friend's cached row. It stays null until loadUser finds it or fetchUserInfo creates it,
     * and methods that use user!! throw until then.
     */
    private var user: User? = null
    /**
     * Running total of rows returned by loadMessages2, added to on each load.
     */
    private var syncCount: Int = 0

    /**
     * Counts refetch attempts in onRecipientChanged(amount) while the transfer accounts are still
     * empty.
     */
    private var failCount: Int = 0

    /**
     * Either "type-code" built from the server account, "-" when either part is empty, or transfA
     * plus the stored last five characters once loadUser has joined them again.
     */
    private var sourceAccount: String = ""
    /**
     * The friend's real name. A one-character name carries a trailing "#" so that index 1 exists
     * when the name is split.
     */
    private var targetAccount: String = ""

    /**
     * Maps the error codes of the friend API to relationship updates and messages.
     */
    private fun handleApiError(api: String?, message: String?) {
        // Does nothing when the response has no status code. Otherwise it hides the progress shown
        // by the calling action before it maps the code.
        if (api != null) {
            view?.hideProgress()
            // Each code either refetches the friend, sets a relationship value, adds a system
            // message, shows a toast, or does a mix of these. The order differs per branch, for
            // example the status update comes before the refetch in some branches and after it in
            // others.
            when (api) {
                "APP40002" -> fetchUserInfo()
                "APP40003" ->{
                    updateFriendStatus(1)
                    insertSystemMessage(1)
                }
                "APP40004" -> updateFriendStatus(0)
                "APP40005" -> fetchUserInfo()
                "APP40006" ->{
                    fetchUserInfo()
                    updateFriendStatus(2)
                    view?.showToast("取消邀請失敗，目前為好友")
                }
                "APP40007" -> updateFriendStatus(0)
                "APP40008" ->{
                    updateFriendStatus(2)
                    fetchUserInfo()
                    insertSystemMessage(2)
                }
                "APP40009" ->{
                    fetchUserInfo()
                    updateFriendStatus(2)
                    insertSystemMessage(2)
                }
                "APP40010" -> fetchUserInfo()
                "APP40011" ->{
                    updateFriendStatus(-1)
                    view?.showToast("同意邀請失敗，請先解除封鎖")
                }
                "APP40012" -> updateFriendStatus(0)
                "APP40013" ->{
                    updateFriendStatus(1)
                    view?.showToast("刪除失敗，請先解除好友申請")
                }
                "APP40014" -> fetchUserInfo()
                "APP40015" ->{
                    fetchUserInfo()
                    updateFriendStatus(2)
                    view?.showToast("封鎖失敗，請先解除好友關係")
                }
                "APP40016" ->{
                    updateFriendStatus(1)
                    view?.showToast("封鎖失敗，請先解除好友申請")
                }
                "APP40017" -> updateFriendStatus(-1)
                "APP40018" -> fetchUserInfo()
                    else -> {
                        // Unknown codes refetch the friend and show the server message only when
                        // there is one.
                        fetchUserInfo()
                        message?.let { view?.showErrorDialog(message) }
                    }
            }
        }
    }

    private fun insertSystemMessage(type:Int){

        // Only types 1 and 2 have text. Any other value returns before anything is stored or
        // shown.
        val text = when(type){
            1 -> "你已邀請對方成為好友"
            2 -> "你們已成為好友囉!"
            else -> return
        }
        // The system id is regId + "SEND" + the current time, the same form sendMessage uses, and
        // the type argument is stored in the message as well.
        val message = TalkMessage(0,regId+"SEND"+System.currentTimeMillis(),System.currentTimeMillis(),
                text,"","","",0,true,regId,type,1)
        // The message is added to the list only after the insert completes, through onNewMessage,
        // which accepts it because it carries this chat's regId.
        database.insertTalkMessage(message,object : DbCallback2(){
            override fun onComplete() {
                // Show the stored system message in the chat list
                onNewMessage(message)
            }
        })
    }

    private fun updateFriendStatus(status:Int){
        // The view is updated even when no friend row is loaded yet. The value is saved only when
        // user is present, and a failed database update is only logged.
        view?.showFriendStatus(status)
        user?.let {
            it.relationship = status
            try {
                database.updateUser(it, null)
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun fetchUserInfo() {
        // Without a valid session it shows the login prompt and sends no request.
        if (isUserValid(userData)) {
            // The caller's own regId is read from the first entry of talkData's infoList. The
            // token, that regId and the friend's regId identify the friend record on the server.
            apiService.fetchFriend(userData.token, (userData.talkData!!.infoList[0] as UserProfile).regId, regId,object : ApiResponseHandler(view) {
                override fun onSuccess(data: FriendResult) {
                    super.onSuccess(data)

                    // When no local row exists, one is built from the response and inserted, so
                    // later callbacks have a user to update.
                    if (user == null) {
                        data.data?.let {
                            user = User(it.regId,it.nickname,"","",it.type,it.pictureUrl,"",
                                    data.type,"",it.memberId,0,false,System.currentTimeMillis())
                            database.insertUser(user!!, null)
                            view?.showNickname(it.nickname)
                        }
                    }


                    // Local copy so the null check and the relationship check below apply to a
                    // single snapshot of the field.
                    val user = user
                    val account = data.eaccount
                    // Account data is taken only when the cached relationship is 2 and the server
                    // sent an account. Otherwise the transfer panel is hidden.
                    if (user != null && user.relationship == 2 && account != null) {
                        user.level = account.grade
                        targetAccount = account.realName
                        // For example, type "812" and code "0012345678" give "812-0012345678". If
                        // either part is empty the value is "-", which blocks the storage below.
                        sourceAccount = if (account.accountCode.isNotEmpty() && account.accountType.isNotEmpty()) {
                            account.accountType + '-' + account.accountCode
                        } else {
                            "-"
                        }

                        if (targetAccount != "" && sourceAccount != "-") {
                            // For example, "A" becomes "A#". Without this, targetAccount[1] below
                            // would throw for a one-character name.
                            if (targetAccount.length == 1) {
                                targetAccount += "#"
                            }

                            // EdocResu holds the second character of the name and the last five
                            // characters of the account. It is updated if a row exists, and onText
                            // inserts a new one if it does not.
                            database.getEdocResu(regId,object : DbCallback2() {
                                override fun onEdocResult(edocResu: EdocResu) {
                                    try {
                                        // With "ABC" and "812-0012345678", this stores "B" and
                                        // "45678".
                                        val acc = targetAccount[1].toString()
                                        val amount = sourceAccount.takeLast(5)
                                        database.updateEdocResu(EdocResu(regId, acc, amount), null)
                                    } catch (e:Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onText(message: String) {
                                    try {
                                        val acc = targetAccount[1].toString()
                                        val amount = sourceAccount.takeLast(5)
                                        database.insertEdocResu(EdocResu(regId, acc, amount), null)
                                    } catch (e:Exception) {
                                        e.printStackTrace()
                                    }
                                }

                            })

                            if (this@ChatFriendPresenter.user != null) {
                                try {
                                    // Continuing the example, transfA becomes "812-00123" and
                                    // transfN becomes "AC". Neither row alone holds the full name
                                    // or the full account. loadUser joins them back.
                                    val userTransfA = sourceAccount.dropLast(5)
                                    val userTransfN = targetAccount[0].toString() + targetAccount.substring(2)
                                    this@ChatFriendPresenter.user!!.transfA = userTransfA
                                    this@ChatFriendPresenter.user!!.transfN = userTransfN
                                    database.updateUser(this@ChatFriendPresenter.user!!, null)
                                } catch (e:Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        // Non-friends, or friends without an account, get no transfer panel.
                        view?.hideTransferPanel()
                    }

                    view?.hideTransferLoading()
                    // The server's Type is the relationship as it stands now.
                    updateFriendStatus(data.type)

                    // A transfer that was requested before the data arrived continues now, and the
                    // flag is cleared so it runs only once.
                    if (pendingTransfer) {
                        onBottomAction(MessageAction.TRANSFER)
                        pendingTransfer = false
                    }
                }

                // This only hides the loading state and shows the server message. Relationship and
                // accounts stay as they were.
                override fun onFailure(response: ApiResponse) {
                    view?.hideTransferLoading()
                    view?.showErrorDialog(response.message)
                }
            })
        } else {
            view?.showLoginRequired()
        }
    }
    /**
     * Checks that the friend relationship allows transfers and fetches the friend's
     * transfer account from the server when it is not known yet.
     */
    override fun onStart() {
        // Nothing happens until the friend row is loaded.
        if (user == null) {
        } else {
            if(user!!.relationship != 2){
                view?.showToast("請先成為好友")
            }else {
                view?.showTransferButton()

                try {

                    // The cached data is used only when the friend's level is M2 or M3 and both
                    // account strings are filled. Otherwise it shows loading and refetches, and
                    // fetchUserInfo resumes any pending transfer.
                    if (user!!.level.isNotEmpty() && (user!!.level == "M2" || user!!.level == "M3")
                            && sourceAccount.isNotEmpty() && targetAccount.isNotEmpty()) {
                        view?.hideTransferLoading()
                        if (pendingTransfer) {
                            onBottomAction(MessageAction.TRANSFER)
                            pendingTransfer = false
                        }
                    } else {
                        view?.showTransferLoading()
                        fetchUserInfo()
                    }
                } catch (e: NullPointerException) {
                    // A null read inside the check also falls back to a refetch.
                    view?.showTransferLoading()
                    fetchUserInfo()
                }
            }
        }
    }

    /**
     * Shows the date title of the date section preceding the given list position.
     */
    override fun onScrollPosition(position: Int) {
        // -1 means there is no position and is ignored.
        if (-1 == position) return
        val dates = messageModel.dateIndexes
        // Walks the date markers backwards to find the last one strictly before the position. With
        // markers [0, 5, 12] and position 7 it shows item 5's text. Position 0 finds none and
        // shows nothing.
        for (i in dates.indices.reversed()) {
            if (dates[i] < position) {
                view?.showDateTitle(messageModel[dates[i]].text)
                return
            }
        }
    }

    /**
     * Attaches the view and loads the friend or the chat history.
     */
    override fun attachView(view: MessageContract.MessageView) {
        this.view = view
        // Needs a valid session and a non-empty memId, otherwise it shows the login prompt.
        if (isUserValid(userData)&&userData.memId.isNotEmpty()) {
            database.recordText(userData.memId)
            // The first attach loads the friend, and loadUser then loads the messages. Later
            // attaches only reload the messages because the friend is cached.
            if(user==null) {
                loadUser()
            }else{
                loadMessages2()
            }
        } else {
            view.showLoginRequired()
        }
    }

    /**
     * Starts a transfer when both members have a transfer capable level.
     */
    override fun onBottomAction(action: MessageAction) {

        // The caller's own level is checked first, before any action is handled.
        if(userData.level != "M2" && userData.level != "M3"){
            view?.showErrorDialog("請先成為二類會員")
            return
        }

        when (action) {
            MessageAction.TRANSFER -> {
                // Throws if the friend row is not loaded yet. Only an M2 or M3 friend opens the
                // transfer dialog.
                if(this.user!!.level == "M2" || this.user!!.level == "M3") {
                    view?.showTransferDialog()
                }else{
                    view?.showToast("對方尚無轉帳功能")
                }
            }
            else -> {}
        }
    }

    /**
     * Deletes the message from the database and removes it from the chat list.
     */
    override fun deleteMessage(message: TalkMessage) {
        database.deleteTalkMessage(message.systemId,object : DbCallback2(){
            override fun onComplete() {
                // The list removal happens only after the database delete completes. Its result is
                // passed to the view so it can animate the removal.
                view?.onMessageRemoved(messageModel.remove(message))
            }
        })
    }

    override fun sendMessage(content: String) {
        // Empty text is dropped and nothing is stored.
        if(content.isEmpty()){
            return
        }

        val message = TalkMessage()
        message.text = content
        message.isOwner = true
        message.type = MessageType.MESSAGE.type
        // sendType 0 marks a message that is not sent yet. FriendMessageCallback sets it to 1 on
        // success or -1 on failure.
        message.sendType = 0
        // This temporary id is replaced by the server's systemId once the send succeeds.
        message.systemId = regId + "SEND" + System.currentTimeMillis()
        message.createDatetime = System.currentTimeMillis()
        message.regId = regId

        // The message is shown at once, and the position returned by append is reused later to
        // swap in the updated row.
        val position = messageModel.append(message)

        view?.onMessageInserted(position)

        // Steps run in a chain: insert locally, read the stored row back by systemId, send it to
        // the server, then save and show the result. Each step starts from the previous step's
        // callback.
        database.insertTalkMessage(message,object : DbCallback2(){
            override fun onComplete() {
                if(isUserValid(userData)) {
                    // The stored copy is read back so that the later update targets the saved row.
                    database.getTalkMessageBySystemId(message.systemId, object : DbCallback2() {
                        override fun onMessage(message: TalkMessage) {
                            // The text is sent from the content argument, and the stored row goes
                            // to the callback for updating.
                            apiService.sendMessage(userData.token,
                                    (userData.talkData!!.infoList[0] as UserProfile).regId,
                                    regId, "", content, "", "",
                                    object : FriendMessageCallback(view, position, message) {
                                        override fun onSent(position: Int, message: TalkMessage) {
                                            try {
                                                // A constraint failure on the update is caught and
                                                // logged, so the list keeps the unsent version.
                                                database.updateTalkMessage(message,object : DbCallback2(){
                                                    override fun onComplete() {
                                                        // Replaces the optimistic entry with the row that
                                                        // carries the final id, time and sendType, and moves
                                                        // the friend's modify time forward.
                                                        messageModel[position] = message
                                                        view?.onMessageUpdated(position)
                                                        if(user!=null) {
                                                            user!!.modifyDatetime = message.createDatetime
                                                            database.updateUser(user!!, null)
                                                        } else {
                                                            NullPointerException().printStackTrace()
                                                        }
                                                    }
                                                })
                                            } catch (e:SQLiteConstraintException){
                                                e.printStackTrace()
                                            }
                                        }
                                    })
                        }
                    })
                } else {
                    view?.showLoginRequired()
                }
            }
        })
    }

    /**
     * Loads the friend from the database, then the chat history and the stored transfer account.
     */
    fun loadUser() {
        // When no row exists for regId, onText falls back to fetchUserInfo, which creates one.
        database.getUserByRegId(regId,object : DbCallback2() {
            override fun onUser(user: User) {
                this@ChatFriendPresenter.user = user
                view?.setFriendId(user.regIdChecksum())
                view?.showFriendStatus(user.relationship)
                view?.showDateTitle("今日")
                view?.showNickname(user.nickName)


                // The history loads right away, without waiting for the account lookup below.
                loadMessages2()
                database.getEdocResu(user.regId,object : DbCallback2() {
                    override fun onEdocResult(edocResu: EdocResu) {
                        // This reverses the split done in fetchUserInfo. transfN "AC" with
                        // transferNo "B" gives "A" + "B" + "C" = "ABC". For a one-character name,
                        // "A" with "#" gives "A#", and removing the "#" gives "A". transfA
                        // "812-00123" plus "45678" rebuilds the full account.
                        if(user.transfN.isNotEmpty() && user.transfA.isNotEmpty()){
                            val transN = user.transfN.substring(0,1) + edocResu.transferNo + user.transfN.substring(1)
                            targetAccount = transN.replace("#","")
                            sourceAccount = user.transfA + edocResu.transferAmount
                        } else {
                            // When either part is missing it takes the same path as a missing
                            // EdocResu row, which is a refetch from the server.
                            onText("User Transf is empty")
                        }
                    }

                    override fun onText(message: String) {
                        fetchUserInfo()
                    }

                })

                // onStart sees the accounts as they are at this moment. If they are still empty it
                // shows loading and fetches them itself.
                if(pendingTransfer)
                    onStart()
            }

            override fun onText(message: String) {
                fetchUserInfo()
            }

        })
    }

    /**
     * Sets the status locally and hides the panel. Only value 2 triggers a refetch, which loads
     * the transfer account.
     */
    override fun updateRelationship(index: Int) {
        updateFriendStatus(index)
        view?.hideTransferPanel()
        view?.hideTransferPanel()
        if(index == 2){
            fetchUserInfo()
        }
    }

    /**
     * Resends a text message: deletes the stored one and sends its text again.
     */
    override fun resendMessage(message: TalkMessage) {
        // Only plain text messages are resent. Other types are ignored.
        if(message.type==MessageType.MESSAGE.type){
            database.deleteTalkMessage(message.systemId,object : DbCallback2(){
                override fun onComplete() {
                    view?.onMessageRemoved(messageModel.remove(message))
                    // The resent text becomes a new message with a fresh id and time, added at the
                    // end of the list instead of in its old place.
                    sendMessage(message.text)
                }
            })
        }
    }

    override fun onRecipientChanged(amount: String) {
        // Throws if the friend row is not loaded yet.
        if (this.user!!.relationship != 2) {
            view?.hideTransferPanel()
            view?.showToast("請先成為好友")
        } else if (sourceAccount.isNotEmpty() && targetAccount.isNotEmpty()) {
            // "812-0012345678" splits into "812" for RecMemAcc3No and "0012345678" for
            // RecMemAccNo. Fewer than two parts triggers a refetch instead.
            val parts = sourceAccount.split("-")
            if (parts.size >= 2) {
                val transInfo = TransferInfo()
                // The "#" padding is removed from the name so the one-character form goes out
                // unchanged.
                transInfo.setRecMemName(targetAccount.replace("#", ""))
                transInfo.setRecMemAcc3No(parts[0])
                transInfo.setRecMemAccNo(parts[1])
                transInfo.setPayeeRegId(regId)
                transInfo.setRegId((userData.talkData!!.infoList[0] as UserProfile).regId)
                // Thousands separators are removed, so "1,000" becomes "1000".
                transInfo.setPayAmt(amount.replace(",", ""))

                view?.startTransfer(transInfo)
            } else {
                fetchUserInfo()
            }
        } else {
            // The refetch-and-retry path runs at most twice in a row, because failCount is only
            // reset once the accounts arrive or the error is shown. The third attempt shows an
            // error instead.
            failCount++
            if(failCount<3){
                view?.showProgress("轉帳準備中...")
                // This is the same fetch as fetchUserInfo, but it saves the status first and uses
                // no empty-part check, then retries the transfer with the same amount.
                apiService.fetchFriend(userData.token,(userData.talkData!!.infoList[0] as UserProfile).regId,regId,object: ApiResponseHandler(view){
                    override fun onSuccess(data: FriendResult) {
                        super.onSuccess(data)
                        updateFriendStatus(data.type)
                        val user = this@ChatFriendPresenter.user
                        val account = data.eaccount
                        if (user != null && user.relationship == 2 && account != null) {
                            user.level = account.grade
                            targetAccount = account.realName
                            // Built without the empty check, so two empty parts give exactly "-",
                            // which the guard below rejects.
                            sourceAccount = account.accountType + '-' + account.accountCode

                            if (targetAccount != "" && sourceAccount != "-") {
                                if (targetAccount.length == 1) {
                                    targetAccount += "#"
                                }

                                database.getEdocResu(regId, object : DbCallback2() {
                                    override fun onEdocResult(edocResu: EdocResu) {
                                        val acc = targetAccount[1].toString()
                                        val amount = sourceAccount.takeLast(5)
                                        database.updateEdocResu(EdocResu(regId, acc, amount), null)
                                    }

                                    override fun onText(message: String) {
                                        val acc = targetAccount[1].toString()
                                        val amount = sourceAccount.takeLast(5)
                                        database.insertEdocResu(EdocResu(regId, acc, amount), null)
                                    }

                                })

                                if (this@ChatFriendPresenter.user != null) {
                                    val userTransfA = sourceAccount.dropLast(5)
                                    val userTransfN = targetAccount[0].toString() + targetAccount.substring(2)
                                    this@ChatFriendPresenter.user!!.transfA = userTransfA
                                    this@ChatFriendPresenter.user!!.transfN = userTransfN
                                    database.updateUser(this@ChatFriendPresenter.user!!, null)
                                }
                            }
                        } else {
                            view?.hideTransferPanel()
                        }

                        view?.hideTransferLoading()
                        // The counter resets only when both accounts are filled. An empty result
                        // lets the recursive call below count one more attempt.
                        if (sourceAccount.isNotEmpty() && targetAccount.isNotEmpty()) {
                            failCount = 0
                        }
                        // Re-enters this method with the same amount. It either starts the
                        // transfer or goes through the counter again.
                        onRecipientChanged(amount)
                    }
                })

            } else {
                // The counter is cleared so the next request starts a fresh series of attempts.
                failCount = 0
                view?.showErrorDialog("系統異常，無法正常轉帳")
            }
        }
    }

    override fun detachView() {
        // The last message is saved while the list is still filled, before the view is released.
        updateLastMessage()
        view = null
    }

    /**
     * Adds a new message directly into the payment chat list view
     */
    override fun onNewMessage(message: TalkMessage) {
        // Messages for other chats are ignored.
        if(regId == message.regId) {
            val position = messageModel.add(message)
            // -1 from add means the message was not added, so the view is not notified.
            if (position != -1) {
                view?.onMessageInserted(position)
            }
        }
    }

    override fun closeBottomSheet() {
        // Also cancels a transfer that was waiting for account data.
        view?.hideTransferPanel()
        pendingTransfer = false
    }

    override fun onOpenChat() {
        // Sends an invitation. On success the status becomes 1 and the matching system message is
        // added. Errors go to handleApiError.
        view?.showProgress("邀請對方成為好友中...")
        apiService.inviteFriend(userData.token,
                (userData.talkData!!.infoList[0] as UserProfile).regId, regId, object : ApiResponseHandler(view) {
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                view?.hideProgress()
                updateFriendStatus(1)
                insertSystemMessage(1)
            }

            override fun onFailure(response: ApiResponse) {
                handleApiError(response.status,response.message)
            }
        })
    }

    override fun onStop() {
        view?.showProgress("封鎖對方中...")
        // Calls setFriendStatus with 1, and on success the local status becomes -1.
        apiService.setFriendStatus(userData.token,1,
                (userData.talkData!!.infoList[0] as UserProfile).regId, regId,object :ApiResponseHandler(view){
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                // The local status changes only after the server accepts the request. Failures
                // keep the old value unless handleApiError maps the code.
                updateFriendStatus(-1)
                view?.hideProgress()
            }

            override fun onFailure(response: ApiResponse) {
                handleApiError(response.status,response.message)
            }
        })
    }

    override fun onDestroy() {
        view?.showProgress("刪除好友關係中...")
        // Deletes the friendship on the server, and on success the local status becomes 0.
        apiService.deleteFriend(userData.token,
                (userData.talkData!!.infoList[0] as UserProfile).regId, regId, object :ApiResponseHandler(view){
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                updateFriendStatus(0)
                view?.hideProgress()
            }

            override fun onFailure(response: ApiResponse) {
                handleApiError(response.status,response.message)
            }
        })
    }

    override fun onRecipientChanged() {
        // This overload without an amount cancels a pending invitation, and on success the status
        // becomes 0.
        view?.showProgress("取消邀請中...")
        apiService.cancelInvite(userData.token,
                (userData.talkData!!.infoList[0] as UserProfile).regId, regId, object : ApiResponseHandler(view){
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                updateFriendStatus(0)
                view?.hideProgress()
            }

            override fun onFailure(response: ApiResponse) {
                handleApiError(response.status,response.message)
            }
        })
    }

    override fun onAcceptFriend() {
        view?.showProgress("同意邀請中...")
        // Accepts the invitation. On success it refetches the friend, sets status 2 and adds the
        // matching system message.
        apiService.acceptInvite(userData.token,
            (userData.talkData!!.infoList[0] as UserProfile).regId, regId, object : ApiResponseHandler(view){
                override fun onSuccess(response: ApiResponse) {
                    super.onSuccess(response)
                    // The refetch sends its request before the status is set to 2 on the next
                    // line.
                    fetchUserInfo()
                    updateFriendStatus(2)
                    insertSystemMessage(2)
                    view?.hideProgress()
                }

                override fun onFailure(response: ApiResponse) {
                    handleApiError(response.status,response.message)
                }
            })
    }

    override fun onBackPressed() {
        view?.showProgress("解除封鎖中...")
        // Calls setFriendStatus with 2, and on success the local status becomes 0.
        apiService.setFriendStatus(userData.token,2,
                (userData.talkData!!.infoList[0] as UserProfile).regId, regId,object :ApiResponseHandler(view){
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                updateFriendStatus(0)
                view?.hideProgress()
            }

            override fun onFailure(response: ApiResponse) {
                handleApiError(response.status,response.message)
            }
        })
    }

    fun loadMessages2(){
        // Replaces the whole list each time, so repeated calls do not duplicate entries.
        database.getTalkMessageArrayByRegId(regId,object : DbCallback2() {
            override fun onMessages(array: Array<TalkMessage>) {
                super.onMessages(array)
                // Adds to the total on every load and is never reset.
                syncCount += array.size

                var list = ArrayList<TalkMessage>()
                array.forEach {
                    // Rows of type 0 and 1 are left out. Each kept row is inserted at index 0, so
                    // the list comes out in the reverse of the database order.
                    if(it.type != 0 && it.type != 1)
                        list.add(0,it)
                }

                // The model is replaced before the view gets its full contents.
                messageModel.replaceAll(list)
                view?.showMessages(messageModel.all)

            }
        })
    }

    /**
     * Stores the newest displayable message as the friend's last message.
     */
    fun updateLastMessage(){
        // Any exception ends the method without saving. This includes the user!! below when no
        // friend row was loaded.
        try {
            if (messageModel.all == null)
                return
            messageModel.all.apply {
                if (size == 0)
                    return
            }

            // Scans from the newest entry back and picks the first one that is not a date marker
            // and has a non-negative time and non-empty text.
            var latest = (messageModel.all.size-1 downTo 0).map { messageModel.all[it] }.firstOrNull {
                it.type != MessageType.DATE.type && it.createDatetime >= 0 && it.text.isNotEmpty()
            }

            if(latest != null){
                // Saving clears the badge and marks that the chat has a record.
                this.user!!.badge = 0
                this.user!!.modifyDatetime = latest.createDatetime
                val text = when(latest.type){
                    // For transfer messages the text holds the amount, so the preview shows the
                    // formatted amount with a label instead of the raw text.
                    MessageFactory.MessageType.TRANSFER_OUT.value -> String.format("轉出金額：NT$%s", AmountFormatter.format(latest.text))
                    MessageFactory.MessageType.TRANSFER_IN.value -> String.format("轉入金額：NT$%s", AmountFormatter.format(latest.text))
                    else -> latest.text
                }
                this.user!!.lastMessage = text
                this.user!!.chatRecord = true
                database.updateUser(this.user!!, null)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Turns the send response into state on the same TalkMessage, then always hands it to onSent
     * with the list position captured when the message was appended.
     */
    private abstract class FriendMessageCallback internal constructor(view: MessageContract.MessageView?, private val position: Int, private val message: TalkMessage) : ApiResponseHandler(view) {
        override fun onSuccess(data: RegistrationMessage) {
            // The server time has the form "yyyy-MM-dd HH:mm:ss" and is parsed with the Taiwan
            // locale into epoch milliseconds.
            val simpleDateFormat =SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.TAIWAN)
            try {
                val time = simpleDateFormat.parse(data.datetime).time
                this.message.createDatetime = time
                this.message.systemId = data.systemId
                this.message.sendType = 1
            } catch (e: ParseException) {
                // If the time cannot be parsed, the local send time is kept, but the message still
                // counts as sent and takes the server's id.
                e.printStackTrace()
                this.message.sendType = 1
                this.message.systemId = data.systemId
            } finally {
                // Runs in finally, so the row is saved and shown even when parsing failed.
                onSent(this.position, this.message)
            }
        }

        /**
         * The retry task is not run. The message is marked failed with -1 so it can be resent by
         * hand.
         */
        override fun onRetry(api: String, task: Runnable) {
            this.message.sendType = -1
            onSent(this.position, this.message)
        }

        /**
         * A failed send is still passed to onSent, so the stored row and the list show the
         * failure.
         */
        override fun onFailure(response: ApiResponse) {
            this.message.sendType = -1
            onSent(this.position, this.message)
        }

        abstract fun onSent(position: Int, message: TalkMessage)
    }
}
