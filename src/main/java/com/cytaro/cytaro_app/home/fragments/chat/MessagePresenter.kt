/*
 * Keeps the chat list state: three fixed system entries (types 97, 98, 99) and member
 * conversations (types 1 and 3) loaded from SQLite, and hands both to the attached view.
 * attachView loads records through a database callback, rebuilds both lists there, then calls
 * refreshMessages, which merges remote nickname, picture and relationship data at most once per
 * 180000 ms and writes it back to the database. On the first attach it also opens a conversation
 * whose regId was left in preferences. Each view call is null-safe, so callbacks after detachView
 * only update state.
 */
package com.cytaro.cytaro_app.home.fragments.chat

import android.text.TextUtils
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.FriendInfo2
import com.cytaro.module.objects.UserData
import com.cytaro.module.objects.UserProfile
import com.cytaro.cytaro_app.AsyncView
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.db.User
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.pref.PrefsStore

class MessagePresenter(
        private val mUserData: UserData,
        private val mApiModule: PaymentApi,
        val mSQLite: SQLite,
        val mPrefModel: PrefsStore)
    : BasePresenter(), ChatContract.ChatPresenter {

    private var view: ChatContract.ChatView? = null
    /**
     * Holds the regIds of messages in the same order; both are rebuilt together in onUsersChanged
     * and joined into the request in refreshMessages.
     */
    private val messageIds = ArrayList<String>()
    /**
     * Starting at 0 lets the first refresh run as soon as ids and a view exist.
     */
    private var lastFetchTime: Long = 0
    /**
     * Stays null until the first attachView, which sets placeholders that the database callback
     * later replaces.
     */
    private var fixedMessages: Array<User>? = null
    private var messages = ArrayList<User>()
    private var filteredMessages = ArrayList<User>()
    private var noticeLoaded = false

    /**
     * Reuses one list instance, so every call clears a list returned earlier; matching is a
     * case-sensitive substring test and empty text matches every nickname.
     */
    override fun filterUsers(text: CharSequence): ArrayList<User> {
        filteredMessages.clear()
        for (item in messages) {
            if (item.nickName.contains(text)) {
                filteredMessages.add(item)
            }
        }
        return filteredMessages
    }

    /**
     * Clears unread state and persists it, then drops the user from messages; pos is -1 if the
     * user is not found by equality.
     */
    override fun selectUser(user: User) {
        user.chatRecord = false
        user.badge = 0
        user.lastMessage = ""
        mSQLite.updateUser(user, DeleteCallback())
        if (!messages.isEmpty()) {
            val pos = messages.indexOf(user)
            messages.remove(user)
            view?.setSelectedPosition(pos)
            var tempCount = 0
            // This total covers only the remaining member conversations, while onUsersChanged also
            // counts badges of fixed and other records.
            for (item in messages) {
                tempCount += item.badge
            }
            view?.showCount(tempCount)
        }
    }

    override fun attachView(view: ChatContract.ChatView) {
        this.view = view
        // Placeholders are shown at once so the fixed rows appear before the database answers;
        // this happens only on the first attach.
        if (fixedMessages == null) {
            fixedMessages = Array(3) {
                when (it) {
                    0 -> User("", "訊息中心", "", "", 97, "", "", 2, "", "", 0, true, System.currentTimeMillis())
                    1 -> User("", "官網公告", "", "", 99, "", "", 2, "", "", 0, true, System.currentTimeMillis())
                    else -> User("", "最新消息", "", "", 98, "", "", 2, "", "", 0, true, System.currentTimeMillis())
                }
            }
            view.showUsers(fixedMessages, messages)
        }
        mSQLite.getChatRecordArray(object : DbCallback2() {
            override fun onUsersChanged(array: Array<User>) {
                messages.clear()
                messageIds.clear()
                val fixed = ArrayList<User>()
                var tempCount = 0
                for (item in array) {
                    // Records of other types below 97 go into neither list, but their badges still
                    // count toward tempCount.
                    when (item.type) {
                        1, 3 -> {
                            messages.add(item)
                            messageIds.add(item.regId)
                        }
                        else -> if (item.type > 96) fixed.add(item)
                    }
                    tempCount += item.badge
                }
                // Fills in missing fixed types after the ones found: if only type 97 came back,
                // fixedBadge[1] is set, so 98 then 99 are appended, giving 97, 98, 99.
                if (fixed.size < 3) {
                    val fixedBadge = booleanArrayOf(false, false, false)
                    for (item in fixed) {
                        when (item.type) {
                            98 -> fixedBadge[0] = true
                            97 -> fixedBadge[1] = true
                            99 -> fixedBadge[2] = true
                        }
                    }
                    for (i in fixedBadge.indices) {
                        if (!fixedBadge[i]) {
                            when (i) {
                                0 -> fixed.add(User("", "最新消息", "", "", 98, "", "", 2, "", "", 0, true, System.currentTimeMillis()))
                                1 -> fixed.add(User("", "訊息中心", "", "", 97, "", "", 2, "", "", 0, true, System.currentTimeMillis()))
                                2 -> fixed.add(User("", "官網公告", "", "", 99, "", "", 2, "", "", 0, true, System.currentTimeMillis()))
                            }
                        }
                    }
                }
                fixedMessages = fixed.toTypedArray()
                // Runs after messageIds is rebuilt, since the refresh reads it.
                refreshMessages()
                this@MessagePresenter.view?.showUsers(fixedMessages, messages)
                this@MessagePresenter.view?.showCount(tempCount)
            }
        })
        // The pending regId is handled once per presenter and is cleared from preferences only
        // when the user is found.
        if (!noticeLoaded) {
            val regId = mPrefModel.getLeaveMessageRegId()
            if (!TextUtils.equals("", regId)) {
                mSQLite.getUserByRegId(regId, object : DbCallback2() {
                    override fun onUser(user: User) {
                        mPrefModel.clearLeaveMessageRegId()
                        when (user.type) {
                            //有絕對對象
                            1, 3 -> this@MessagePresenter.view?.showMemberMessage(user.regId)
                            //沒絕對對象
                            99, 98, 97 -> this@MessagePresenter.view?.showTitle(user.regId)
                        }
                    }
                })
            }
            noticeLoaded = true
        }
    }

    override fun getUsers(): Array<User>? = fixedMessages

    /**
     * Removes nothing from the lists; it clears the pending regId and opens the user's
     * conversation or title page by type.
     */
    override fun removeUser(user: User) {
        mPrefModel.clearLeaveMessageRegId()
        if (user.regId.isNotEmpty()) {
            when (user.type) {
                //有絕對對象
                1, 3 -> view?.showMemberMessage(user.regId)
                //沒絕對對象
                97, 98, 99 -> view?.showTitle(user.regId)
            }
        }
    }

    override fun detachView() {
        view = null
    }

    fun refreshMessages() {
        // refresh at most every 3 minutes
        if (System.currentTimeMillis() - lastFetchTime > 180000 && messageIds.isNotEmpty() && view != null) {
            // Takes regId from the first entry of talkData.infoList, or an empty string when
            // talkData is null.
            val gId = if (mUserData.talkData != null)
                (mUserData.talkData!!.infoList[0] as UserProfile).regId
            else
                ""
            // Ids a and b give ",a,b", trimmed to "a,b"; messageIds is known to be non-empty here,
            // so substring(1) has a character to drop.
            var regIds = ""
            for (regId in messageIds) {
                regIds += "," + regId
            }
            regIds = regIds.substring(1)

            mApiModule.getFriendsInfo(gId, regIds, 11, object : ApiResponseHandler(view!! as AsyncView) {
                // Retries are run through the view's runInBackground.
                override fun onRetry(api: String, task: Runnable) {
                    view?.runInBackground(task)
                }

                // Matches each returned entry to messages by regId; a null field keeps the old
                // value, and relationship 999 leaves the stored relationship as it was.
                override fun onSuccess(data: Map<String, FriendInfo2>) {
                    for (regId in messageIds) {
                        for (item in messages) {
                            if (item.regId == data[regId]?.regId) {
                                item.nickName = data[regId]?.nickname
                                        ?: item.nickName
                                item.picture = data[regId]?.picture
                                        ?: item.picture
                                if (data[regId]?.relationship != 999)
                                    item.relationship = data[regId]?.relationship
                                            ?: item.relationship
                                //寫進DB
                                mSQLite.updateUser(item, null)
                            }
                        }
                    }
                    // Set only on success, so a failed request lets the next call try again right
                    // away.
                    lastFetchTime = System.currentTimeMillis()
                    view?.showUsers(fixedMessages, messages)
                }
            })
        }
    }

    /**
     * Adds no overrides; selectUser passes it as the callback for updateUser.
     */
    class DeleteCallback : DbCallback2()
}
