/*
 * Wraps the app database so that every read and write runs as a task posted to the supplied
 * handler, with sensitive text columns encrypted through CryptoHelper on the way in and decrypted
 * on the way out. Each database method captures its inputs, does its DAO work inside handler.post,
 * and reports back by sending a Message whose obj is an SQLCallback to SqlCallbackHandler. That
 * handler runs on the main looper and turns the message code into calls on the
 * DbCallback.Callback. Tasks on one handler run one at a time in post order, so a read posted
 * after a write runs only once that write has finished. recordText hands the text CryptoHelper
 * works from to initKeys, and a column an insert stores encrypted is turned back to plain text
 * only by the matching get method.
 */
package com.cytaro.cytaro_app.db

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.cytaro.module.network.CryptoHelper
import com.cytaro.cytaro_app.db.DbCallback.Callback
import com.cytaro.cytaro_app.library.Logger

/**
 * handler runs every database task posted below, while results travel back only through
 * callbackHandler, so the work queue and the result queue are separate. database is reached only
 * through its DAO accessors and clearAllTables.
 */
class SQLite(private val handler: Handler, val database: EzPayDatabase) : DbCallback {
    companion object {
        const val TAG = "SQLite"
    }
    /**
     * Becomes true the first time recordText receives non-empty text and is never reset in this
     * class; isTextSet exposes it.
     */
    private var textSet = false
    /**
     * Receives every result and error Message. It is bound to the main looper, so callbacks run on
     * the main thread whatever thread handler uses.
     */
    private val callbackHandler = SqlCallbackHandler()

    /**
     * Payload of every result Message. When callback is null, every callback call is skipped,
     * though errors are still logged. data holds the decrypted result or, for errors, the
     * exception message. time defaults to construction time: success paths pass the time captured
     * when the task began, while error paths keep the default, so there it is the moment of
     * failure.
     */
    data class SQLCallback(val callback: Callback?, val data: Any? = null, val time: Long = System.currentTimeMillis())

    /**
     * Bound to the main looper through the superclass constructor, so handleMessage and every
     * Callback method it calls run on the main thread, in the order the worker sent the messages.
     */
    class SqlCallbackHandler: Handler(Looper.getMainLooper()) {
        companion object {
            /**
             * Values of Message.what. Each get method sends exactly one of these, writes and
             * deletes send KEY_SQL_FINISH, and any failure sends KEY_SQL_ERROR. The values must
             * stay distinct, since handleMessage switches on them.
             */
            const val KEY_SQL_ERROR = 0
            const val KEY_SQL_FINISH = 1
            const val KEY_SQL_TALK_MESSAGES = 2
            const val KEY_SQL_USERS = 3
            const val KEY_SQL_BINDER_BANK = 4
            const val KEY_SQL_CREDIT_CARD = 5
            const val KEY_SQL_CASH_FEEDBACK = 6
            const val KEY_SQL_DEPOSIT_ATM = 7
            const val KEY_SQL_EDOCUMENT_RESU = 8
            const val KEY_SQL_MY_CARDS = 9
            const val KEY_SQL_SYSTEM_CONFIG = 10
            const val KEY_SQL_WITHDRAW_BANK = 11
            const val KEY_SQL_USER_LIST = 12
            const val KEY_SQL_USER = 13
            const val KEY_SQL_TALK_MESSAGE = 14
            const val KEY_SQL_BADGE_COUNT = 15
            const val KEY_SQL_CODE_NAME_MAP = 16
        }

        // Ignores messages whose obj is not an SQLCallback, and codes not listed below. For every
        // result code, onComplete is called first, then either the typed callback or
        // onText("Null.") when data has the wrong type, so a caller can see onComplete followed by
        // an error text for the same request.
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)

            if (msg != null && msg.obj is SQLCallback) {
                val callback = (msg.obj as SQLCallback)
                val cb = callback.callback
                val data = callback.data

                when (msg.what) {
                    // Errors carry the exception message as a String, which is empty when the
                    // exception had none. A non-String payload is reported as the literal "Null.".
                    KEY_SQL_ERROR -> {
                        if (data is String) {
                            Logger.log(TAG, "SQL FAIL:$data")
                            cb?.onText(data)
                        } else cb?.onText("Null.")
                    }
                    // Write and delete tasks end here. FINISH carries no data and only onComplete
                    // fires.
                    KEY_SQL_FINISH -> {
                        cb?.onComplete()
                    }
                    KEY_SQL_TALK_MESSAGES -> {
                        cb?.onComplete()
                        // Only the array type is checked, so an empty array passes and reaches
                        // onMessages as a normal result.
                        if (data != null && data is Array<*>) {
                            cb?.onMessages(data as Array<TalkMessage>)
                        } else cb?.onText("Null.")
                    }
                    // KEY_SQL_USERS and KEY_SQL_USER_LIST both carry Array<User> but reach
                    // different callbacks: USERS goes to onUsersChanged and is sent by
                    // getChatRecordArray, while USER_LIST goes to onUsers and is sent by the two
                    // relationship queries.
                    KEY_SQL_USERS -> {
                        cb?.onComplete()
                        if (data != null && data is Array<*>) {
                            cb?.onUsersChanged(data as Array<User>)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_BINDER_BANK -> {
                        cb?.onComplete()
                        // Bind bank rows reach onItemsWrappers, credit cards onReportRows, cash
                        // feedback onItemGroups and deposit ATMs onTransactions; the callback
                        // names do not follow the data types, so this mapping is set by these
                        // branches.
                        if (data != null && data is Array<*>) {
                            cb?.onItemsWrappers(data as Array<BindBank>)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_CREDIT_CARD -> {
                        cb?.onComplete()
                        if (data != null && data is Array<*>) {
                            cb?.onReportRows(data as Array<CreditCard>)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_CASH_FEEDBACK -> {
                        cb?.onComplete()
                        if (data != null && data is Array<*>) {
                            cb?.onItemGroups(data as Array<CashFeedback>)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_DEPOSIT_ATM -> {
                        cb?.onComplete()
                        if (data != null && data is Array<*>) {
                            cb?.onTransactions(data as Array<DepositAtm>)
                        } else cb?.onText("Null.")
                    }
                    // EdocResu, DbConfig, User, TalkMessage and Int results are single objects
                    // checked with is, so a null lookup result or a different type ends in
                    // onText("Null.") after onComplete.
                    KEY_SQL_EDOCUMENT_RESU -> {
                        cb?.onComplete()
                        if (data != null && data is EdocResu) {
                            cb?.onEdocResult(data)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_MY_CARDS -> {
                        cb?.onComplete()
                        if (data != null && data is Array<*>) {
                            cb?.onMyCardItems(data as Array<MyCardItem2>)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_SYSTEM_CONFIG -> {
                        cb?.onComplete()
                        if (data != null && data is DbConfig) {
                            cb?.onSystemConfig(data)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_WITHDRAW_BANK -> {
                        cb?.onComplete()
                        if (data != null && data is Array<*>) {
                            cb?.onReceiptItems(data as Array<WithdrawBank>)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_USER_LIST -> {
                        cb?.onComplete()
                        if (data != null && data is Array<*>) {
                            cb?.onUsers(data as Array<User>)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_USER -> {
                        cb?.onComplete()
                        if (data != null && data is User) {
                            cb?.onUser(data)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_TALK_MESSAGE -> {
                        cb?.onComplete()
                        if (data != null && data is TalkMessage) {
                            cb?.onMessage(data)
                        } else cb?.onText("Null.")
                    }
                    // data arrives boxed from getBadgeCount and the is Int check unboxes it, so a
                    // count of 0 is delivered to onCount and is not treated as missing.
                    KEY_SQL_BADGE_COUNT -> {
                        cb?.onComplete()
                        if (data != null && data is Int) {
                            cb?.onCount(data)
                        } else cb?.onText("Null.")
                    }
                    KEY_SQL_CODE_NAME_MAP -> {
                        cb?.onComplete()
                        // Only the map type is checked; keys and values are taken to be Strings,
                        // as getMyCardItemNames builds them.
                        if (data != null && data is HashMap<*, *>) {
                            cb?.onItemNames(data as HashMap<String, String>)
                        } else cb?.onText("Null.")
                    }
                }
            }
        }
    }

    /**
     * Reports whether recordText has passed non-empty text to CryptoHelper during this instance's
     * life.
     */
    fun isTextSet(): Boolean = textSet

    /**
     * Empty text is ignored entirely: textSet keeps its value and initKeys is not called. This
     * runs on the caller's thread, not on handler, so a task already posted but not yet run will
     * use the keys set here.
     */
    fun recordText(text: String) {
        if (text.isNotEmpty()) {
            textSet = true
            CryptoHelper.initKeys(text)
        }
    }

    /**
     * Stores encrypted copies rather than the caller's objects. Each element is rebuilt as a new
     * User with nickName, transfN, transfA, picture, lastMessage, level and memberId encrypted,
     * while regId, type, relationship, badge, chatRecord and modifyDatetime are stored as given.
     * Empty strings stay empty rather than being encrypted, and the get methods mirror this by
     * skipping decryption of empty fields. All rows go to the DAO in one insertAll call.
     */
    fun insertUserArray(userArray: Array<User>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert User Array.")
                val time = System.currentTimeMillis()

                database.userDao().apply {
                    insertAll(Array(userArray.size) {
                        // Runs before the copy is built, so the forced chatRecord reaches the
                        // stored row, and it also sets the flag on the caller's own object. For
                        // example, a user with type 95 and chatRecord false is stored with
                        // chatRecord true, and is left in the array with chatRecord true.
                        if (userArray[it].type >= 90) userArray[it].chatRecord = true
                        User(
                            userArray[it].regId,
                            if (userArray[it].nickName.isNotEmpty()) CryptoHelper.encryptText(userArray[it].nickName) else userArray[it].nickName,
                            if (userArray[it].transfN.isNotEmpty()) CryptoHelper.encryptText(userArray[it].transfN) else userArray[it].transfN,
                            if (userArray[it].transfA.isNotEmpty()) CryptoHelper.encryptText(userArray[it].transfA) else userArray[it].transfA,
                            userArray[it].type,
                            if (userArray[it].picture.isNotEmpty()) CryptoHelper.encryptText(userArray[it].picture) else userArray[it].picture,
                            if (userArray[it].lastMessage.isNotEmpty()) CryptoHelper.encryptText(userArray[it].lastMessage) else userArray[it].lastMessage,
                            userArray[it].relationship,
                            if (userArray[it].level.isNotEmpty()) CryptoHelper.encryptText(userArray[it].level) else userArray[it].level,
                            if (userArray[it].memberId.isNotEmpty()) CryptoHelper.encryptText(userArray[it].memberId) else userArray[it].memberId,
                            userArray[it].badge,
                            userArray[it].chatRecord,
                            userArray[it].modifyDatetime
                        )
                    })

                }

                // Reached only if every row was built and insertAll returned. time is the moment
                // the task began on handler's thread.
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                // Any exception, from encryption or from the DAO, ends here. A null message
                // becomes an empty string, so the ERROR branch still sees a String and logs it.
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Applies the same encryption as insertUserArray to one user. saveFriend relies on this task
     * being posted after its own lookup.
     */
    override fun insertUser(user: User, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert User.")
                val time = System.currentTimeMillis()

                database.userDao().apply {
                    // Mutates the caller's user before copying, as in insertUserArray.
                    if (user.type >= 90) user.chatRecord = true
                    insert(User(
                        user.regId,
                        if (user.nickName.isNotEmpty()) CryptoHelper.encryptText(user.nickName) else user.nickName,
                        if (user.transfN.isNotEmpty()) CryptoHelper.encryptText(user.transfN) else user.transfN,
                        if (user.transfA.isNotEmpty()) CryptoHelper.encryptText(user.transfA) else user.transfA,
                        user.type,
                        if (user.picture.isNotEmpty()) CryptoHelper.encryptText(user.picture) else user.picture,
                        if (user.lastMessage.isNotEmpty()) CryptoHelper.encryptText(user.lastMessage) else user.lastMessage,
                        user.relationship,
                        if (user.level.isNotEmpty()) CryptoHelper.encryptText(user.level) else user.level,
                        if (user.memberId.isNotEmpty()) CryptoHelper.encryptText(user.memberId) else user.memberId,
                        user.badge,
                        user.chatRecord,
                        user.modifyDatetime
                    ))
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Unlike User, a message's regId is encrypted before storage, so any lookup by regId must pass
     * the encrypted form, as getTalkMessageArrayByRegId does. id, systemId, createDatetime,
     * amount, isOwner, type and sendType stay plain.
     */
    fun insertTalkMessageArray(messages: Array<TalkMessage>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert TalkMessage Array.")
                val time = System.currentTimeMillis()
                database.talkMessageDao().insertAll(Array(messages.size) {
                    TalkMessage(
                        messages[it].id,
                        messages[it].systemId,
                        messages[it].createDatetime,
                        if (messages[it].text.isNotEmpty()) CryptoHelper.encryptText(messages[it].text) else messages[it].text,
                        if (messages[it].link.isNotEmpty()) CryptoHelper.encryptText(messages[it].link) else messages[it].link,
                        if (messages[it].title.isNotEmpty()) CryptoHelper.encryptText(messages[it].title) else messages[it].title,
                        if (messages[it].picture.isNotEmpty()) CryptoHelper.encryptText(messages[it].picture) else messages[it].picture,
                        messages[it].amount,
                        messages[it].isOwner,
                        if (messages[it].regId.isNotEmpty()) CryptoHelper.encryptText(messages[it].regId) else messages[it].regId,
                        messages[it].type,
                        messages[it].sendType
                    )
                })
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Single-row form of insertTalkMessageArray with the same field handling.
     * getTalkMessageBySystemId can find the row because systemId is stored plain.
     */
    override fun insertTalkMessage(message: TalkMessage, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert TalkMessage. ")
                val time = System.currentTimeMillis()
                database.talkMessageDao().insert(
                    TalkMessage(
                        message.id,
                        message.systemId,
                        message.createDatetime,
                        if (message.text.isNotEmpty()) CryptoHelper.encryptText(message.text) else message.text,
                        if (message.link.isNotEmpty()) CryptoHelper.encryptText(message.link) else message.link,
                        if (message.title.isNotEmpty()) CryptoHelper.encryptText(message.title) else message.title,
                        if (message.picture.isNotEmpty()) CryptoHelper.encryptText(message.picture) else message.picture,
                        message.amount,
                        message.isOwner,
                        if (message.regId.isNotEmpty()) CryptoHelper.encryptText(message.regId) else message.regId,
                        message.type,
                        message.sendType
                    )
                )
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Builds an encrypted copy exactly as insertUser does and hands it to the DAO's update, which
     * decides the row from the copy. Only FINISH or ERROR is reported, with no result data.
     */
    override fun updateUser(user: User, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Update User.")
                val time = System.currentTimeMillis()
                database.userDao().apply{
                    // As in insertUser, the forced flag is written onto the caller's object too.
                    if (user.type >= 90) user.chatRecord = true
                    update(User(
                        user.regId,
                        if (user.nickName.isNotEmpty()) CryptoHelper.encryptText(user.nickName) else user.nickName,
                        if (user.transfN.isNotEmpty()) CryptoHelper.encryptText(user.transfN) else user.transfN,
                        if (user.transfA.isNotEmpty()) CryptoHelper.encryptText(user.transfA) else user.transfA,
                        user.type,
                        if (user.picture.isNotEmpty()) CryptoHelper.encryptText(user.picture) else user.picture,
                        if (user.lastMessage.isNotEmpty()) CryptoHelper.encryptText(user.lastMessage) else user.lastMessage,
                        user.relationship,
                        if (user.level.isNotEmpty()) CryptoHelper.encryptText(user.level) else user.level,
                        if (user.memberId.isNotEmpty()) CryptoHelper.encryptText(user.memberId) else user.memberId,
                        user.badge,
                        user.chatRecord,
                        user.modifyDatetime
                    ))
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Stores a user from the friend sync, keeping the chat columns of the stored row: a message
     * stored after the sync's lookup has set them. They are read just before the write; SQLite's
     * callbacks run on the main thread, where this is called, so no write they post comes between.
     */
    fun saveFriend(user: User) {
        // This lookup runs as its own task, ahead of the insertUser task posted below, and writes
        // the stored values into user itself. The insert task reads user only when it runs, so it
        // copies the merged values.
        handler.post {
            try {
                // Users' regId is stored plain, so the plain key finds the row. When the lookup
                // yields null, let is skipped and user keeps the chat fields it came with.
                database.userDao().findByAccount(user.regId)?.let {
                    user.chatRecord = it.chatRecord
                    user.badge = it.badge
                    // Decrypted here because insertUser encrypts lastMessage again; copying the
                    // stored ciphertext as it is would store it encrypted twice. badge, chatRecord
                    // and modifyDatetime are stored plain and are copied directly.
                    user.lastMessage = if (it.lastMessage.isNotEmpty()) CryptoHelper.decryptText(it.lastMessage) else it.lastMessage
                    user.modifyDatetime = it.modifyDatetime
                }
            } catch (e: Exception) {
                // A failed lookup or decryption is only logged. The insert below still runs with
                // user's own fields, and no callback is told, since none was given.
                Logger.log(TAG, "SQL FAIL:${e.message}")
            }
        }
        // Called on this thread right after the lookup was posted, so its task is queued behind
        // the lookup on the same handler. Passing null means the write's completion and errors
        // reach no callback, though the ERROR branch still logs errors.
        insertUser(user, null)
    }

    /**
     * Encrypts the same fields as insertTalkMessage, regId included, then calls the DAO's update.
     * Only FINISH or ERROR is reported.
     */
    fun updateTalkMessage(message: TalkMessage, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Update TalkMessage.")
                val time = System.currentTimeMillis()
                database.talkMessageDao().update(
                    TalkMessage(message.id,
                        message.systemId,
                        message.createDatetime,
                        if (message.text.isNotEmpty()) CryptoHelper.encryptText(message.text) else message.text,
                        if (message.link.isNotEmpty()) CryptoHelper.encryptText(message.link) else message.link,
                        if (message.title.isNotEmpty()) CryptoHelper.encryptText(message.title) else message.title,
                        if (message.picture.isNotEmpty()) CryptoHelper.encryptText(message.picture) else message.picture,
                        message.amount,
                        message.isOwner,
                        if (message.regId.isNotEmpty()) CryptoHelper.encryptText(message.regId) else message.regId,
                        message.type,
                        message.sendType
                    )
                )
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Unlike most writers here, callback is non-null. The regId goes to deleteByRegId as the
     * caller gives it.
     */
    fun deleteTalkMessage(regId: String, callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Delete TalkMessage by RegId: $regId" )
                val time = System.currentTimeMillis()
                database.talkMessageDao().deleteByRegId(regId)
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Only value is encrypted; key, desc, datetime and dateText stay plain, which lets
     * getSystemConfig look a row up by the plain key.
     */
    fun insertSystemConfigArray(systemConfigArray: Array<DbConfig>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert SystemConfig Array." )
                val time = System.currentTimeMillis()

                database.systemConfigDao().apply {
                    insertAll(Array(systemConfigArray.size) {
                        DbConfig(
                            systemConfigArray[it].key,
                            if (systemConfigArray[it].value.isNotEmpty()) CryptoHelper.encryptText(systemConfigArray[it].value) else systemConfigArray[it].value,
                            systemConfigArray[it].desc,
                            systemConfigArray[it].datetime,
                            systemConfigArray[it].dateText)
                    })
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Single-row version of insertSystemConfigArray with the same rule: only a non-empty value is
     * encrypted.
     */
    override fun insertSystemConfig(systemConfig: DbConfig, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert SystemConfig." )
                val time = System.currentTimeMillis()

                database.systemConfigDao().apply {
                    insert(DbConfig(
                        systemConfig.key,
                        if (systemConfig.value.isNotEmpty()) CryptoHelper.encryptText(systemConfig.value) else systemConfig.value,
                        systemConfig.desc,
                        systemConfig.datetime,
                        systemConfig.dateText))
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Encrypts value again, so the input must carry plain text. A DbConfig delivered by
     * getSystemConfig already has its value decrypted and can be passed back as it is.
     */
    override fun updateSystemConfig(systemConfig: DbConfig, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Update SystemConfig." )
                val time = System.currentTimeMillis()
                database.systemConfigDao().apply {
                    update(DbConfig(
                        systemConfig.key,
                        if (systemConfig.value.isNotEmpty()) CryptoHelper.encryptText(systemConfig.value) else systemConfig.value,
                        systemConfig.desc,
                        systemConfig.datetime,
                        systemConfig.dateText))
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Every string field is encrypted when non-empty except useType and authStatus, which are
     * passed through unchanged. getBindBankArray decrypts exactly the same fourteen fields.
     */
    fun insertBindBankArray(bindBankArray: Array<BindBank>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert BindBank Array." )
                val time = System.currentTimeMillis()
                database.itemDao().apply {
                    insertAll(Array(bindBankArray.size) {BindBank(
                        if (bindBankArray[it].account.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].account) else bindBankArray[it].account,
                        bindBankArray[it].useType,
                        if (bindBankArray[it].bankName.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].bankName) else bindBankArray[it].bankName,
                        if (bindBankArray[it].subBankName.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].subBankName) else bindBankArray[it].subBankName,
                        if (bindBankArray[it].name.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].name) else bindBankArray[it].name,
                        if (bindBankArray[it].status.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].status) else bindBankArray[it].status,
                        bindBankArray[it].authStatus,
                        if (bindBankArray[it].value.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].value) else bindBankArray[it].value,
                        if (bindBankArray[it].pauseValue.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].pauseValue) else bindBankArray[it].pauseValue,
                        if (bindBankArray[it].deleteValue.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].deleteValue) else bindBankArray[it].deleteValue,
                        if (bindBankArray[it].refundValue.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].refundValue) else bindBankArray[it].refundValue,
                        if (bindBankArray[it].changeValue.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].changeValue) else bindBankArray[it].changeValue,
                        if (bindBankArray[it].enableValue.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].enableValue) else bindBankArray[it].enableValue,
                        if (bindBankArray[it].fundValue.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].fundValue) else bindBankArray[it].fundValue,
                        if (bindBankArray[it].withdrawReFundValue.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].withdrawReFundValue) else bindBankArray[it].withdrawReFundValue,
                        if (bindBankArray[it].cancelValue.isNotEmpty()) CryptoHelper.encryptText(bindBankArray[it].cancelValue) else bindBankArray[it].cancelValue
                    )})
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Clears the table behind itemDao, the same one insertBindBankArray fills and getBindBankArray
     * reads. dropAllTablesExceptTalk clears it too.
     */
    fun deleteBindBankArray(callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Delete BindBank Array." )
                val time = System.currentTimeMillis()
                database.itemDao().deleteAll()
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * id is stored plain; name and value are encrypted when non-empty and decrypted the same way
     * by getWithdrawBankArray.
     */
    fun insertWithdrawBankArray(withdrawBankArray: Array<WithdrawBank>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert WithdrawBank Array." )
                val time = System.currentTimeMillis()
                database.withdrawBankDao().apply {
                    insertAll(Array(withdrawBankArray.size) {
                        WithdrawBank(
                            withdrawBankArray[it].id,
                            if (withdrawBankArray[it].name.isNotEmpty()) CryptoHelper.encryptText(withdrawBankArray[it].name) else withdrawBankArray[it].name,
                            if (withdrawBankArray[it].value.isNotEmpty()) CryptoHelper.encryptText(withdrawBankArray[it].value) else withdrawBankArray[it].value
                        )
                    })
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Empties the withdraw bank table; only FINISH or ERROR follows.
     */
    fun deleteWithdrawBankArray(callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Delete WithdrawBank Array." )
                val time = System.currentTimeMillis()
                database.withdrawBankDao().deleteAll()
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Here the DAO's insert takes the whole array. expireDatetime, successDatetime and isPass stay
     * plain, while the seven string fields, serialPassword among them, are encrypted when
     * non-empty, matching what getCashFeedbackArray decrypts.
     */
    fun insertCashFeedbackArray(cashFeedbackArray: Array<CashFeedback>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert CashFeedback Array." )
                val time = System.currentTimeMillis()
                database.cashFeedbackDao().apply {
                    insert(Array(cashFeedbackArray.size) {
                        CashFeedback(
                            if (cashFeedbackArray[it].serialNumber.isNotEmpty()) CryptoHelper.encryptText(cashFeedbackArray[it].serialNumber) else cashFeedbackArray[it].serialNumber,
                            if (cashFeedbackArray[it].activityId.isNotEmpty()) CryptoHelper.encryptText(cashFeedbackArray[it].activityId) else cashFeedbackArray[it].activityId,
                            if (cashFeedbackArray[it].memberId.isNotEmpty()) CryptoHelper.encryptText(cashFeedbackArray[it].memberId) else cashFeedbackArray[it].memberId,
                            if (cashFeedbackArray[it].processId.isNotEmpty()) CryptoHelper.encryptText(cashFeedbackArray[it].processId) else cashFeedbackArray[it].processId,
                            cashFeedbackArray[it].expireDatetime,
                            cashFeedbackArray[it].successDatetime,
                            if (cashFeedbackArray[it].serialStatus.isNotEmpty()) CryptoHelper.encryptText(cashFeedbackArray[it].serialStatus) else cashFeedbackArray[it].serialStatus,
                            if (cashFeedbackArray[it].serialPassword.isNotEmpty()) CryptoHelper.encryptText(cashFeedbackArray[it].serialPassword) else cashFeedbackArray[it].serialPassword,
                            if (cashFeedbackArray[it].serialAmount.isNotEmpty()) CryptoHelper.encryptText(cashFeedbackArray[it].serialAmount) else cashFeedbackArray[it].serialAmount,
                            cashFeedbackArray[it].isPass
                        )
                    })
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Removes every cash feedback row. dropAllTablesExceptTalk empties the same table by calling
     * the DAO directly.
     */
    fun deleteCashFeedbackArray(callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Delete CashFeedback Array." )
                val time = System.currentTimeMillis()
                database.cashFeedbackDao().deleteAll()
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * systemId is stored plain; bankCode and name are encrypted when non-empty.
     */
    override fun insertDepositAtmArray(depositATMArray: Array<DepositAtm>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert DepositAtm Array." )
                val time = System.currentTimeMillis()
                database.depositAtmDao().apply {
                    insertAll(Array(depositATMArray.size) {
                        DepositAtm(
                            depositATMArray[it].systemId,
                            if (depositATMArray[it].bankCode.isNotEmpty()) CryptoHelper.encryptText(depositATMArray[it].bankCode) else depositATMArray[it].bankCode,
                            if (depositATMArray[it].name.isNotEmpty()) CryptoHelper.encryptText(depositATMArray[it].name) else depositATMArray[it].name,
                            if (depositATMArray[it].bankCode.isNotEmpty()) CryptoHelper.encryptText(depositATMArray[it].english) else depositATMArray[it].english
                        )
                    })
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Empties the deposit ATM table; nothing is returned but FINISH or ERROR.
     */
    fun deleteDepositAtmArray(callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Delete DepositAtm Array." )
                val time = System.currentTimeMillis()
                database.depositAtmDao().deleteAll()
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * cardId is stored plain, which lets deleteCreditCard remove a card by id without any
     * decryption. The nine other string fields are encrypted when non-empty.
     */
    fun insertCreditCardArray(creditCardArray: Array<CreditCard>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert CrediteCard Array." )
                val time = System.currentTimeMillis()
                database.creditCardDao().apply {
                    insertAll(Array(creditCardArray.size) {
                        CreditCard(
                            creditCardArray[it].cardId,
                            if (creditCardArray[it].useStatus.isNotEmpty()) CryptoHelper.encryptText(creditCardArray[it].useStatus) else creditCardArray[it].useStatus,
                            if (creditCardArray[it].authStatus.isNotEmpty()) CryptoHelper.encryptText(creditCardArray[it].authStatus) else creditCardArray[it].authStatus,
                            if (creditCardArray[it].memberId.isNotEmpty()) CryptoHelper.encryptText(creditCardArray[it].memberId) else creditCardArray[it].memberId,
                            if (creditCardArray[it].expiryDate.isNotEmpty()) CryptoHelper.encryptText(creditCardArray[it].expiryDate) else creditCardArray[it].expiryDate,
                            if (creditCardArray[it].lastFour.isNotEmpty()) CryptoHelper.encryptText(creditCardArray[it].lastFour) else creditCardArray[it].lastFour,
                            if (creditCardArray[it].bankName.isNotEmpty()) CryptoHelper.encryptText(creditCardArray[it].bankName) else creditCardArray[it].bankName,
                            if (creditCardArray[it].bankEnglishName.isNotEmpty()) CryptoHelper.encryptText(creditCardArray[it].bankEnglishName) else creditCardArray[it].bankEnglishName,
                            if (creditCardArray[it].updateValue.isNotEmpty()) CryptoHelper.encryptText(creditCardArray[it].updateValue) else creditCardArray[it].updateValue,
                            if (creditCardArray[it].deleteValue.isNotEmpty()) CryptoHelper.encryptText(creditCardArray[it].deleteValue) else creditCardArray[it].deleteValue
                        )
                    })
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            }  catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Empties the credit card table and leaves every other table as it is.
     */
    fun deleteCreditCardArray(callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Delete CreditCard Array." )
                val time = System.currentTimeMillis()
                database.creditCardDao().deleteAll()
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Removes the card whose id matches. What happens when none matches is up to the DAO; if no
     * exception is thrown, FINISH is sent.
     */
    fun deleteCreditCard(id: Int, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Delete CreditCard by id: $id." )
                val time = System.currentTimeMillis()
                database.creditCardDao().deleteById(id)
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Decrypts the rows the DAO returned in place, mutating those objects, then sends that same
     * array with KEY_SQL_CREDIT_CARD, which calls onComplete and then onReportRows. An empty table
     * yields an empty array, delivered as a result.
     */
    fun getCreditCardArray(callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get CreditCard Array." )
                val time = System.currentTimeMillis()
                val creditCardArray = database.creditCardDao().getAll()
                for (card in creditCardArray) {
                    card.apply {
                        useStatus = if (useStatus.isNotEmpty()) CryptoHelper.decryptText(useStatus) else useStatus
                        authStatus = if (authStatus.isNotEmpty()) CryptoHelper.decryptText(authStatus) else authStatus
                        memberId = if (memberId.isNotEmpty()) CryptoHelper.decryptText(memberId) else memberId
                        expiryDate = if (expiryDate.isNotEmpty()) CryptoHelper.decryptText(expiryDate) else expiryDate
                        lastFour = if (lastFour.isNotEmpty()) CryptoHelper.decryptText(lastFour) else lastFour
                        bankName = if (bankName.isNotEmpty()) CryptoHelper.decryptText(bankName) else bankName
                        bankEnglishName = if (bankEnglishName.isNotEmpty()) CryptoHelper.decryptText(bankEnglishName) else bankEnglishName
                        updateValue = if (updateValue.isNotEmpty()) CryptoHelper.decryptText(updateValue) else updateValue
                        deleteValue = if (deleteValue.isNotEmpty()) CryptoHelper.decryptText(deleteValue) else deleteValue
                    }
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_CREDIT_CARD, SQLCallback(callback, creditCardArray, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * regId stays plain so getEdocResu can find a row by it; transferNo and transferAmount are
     * encrypted when non-empty.
     */
    fun insertEdocResuArray(edocResuArray: Array<EdocResu>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert EdocResu Array." )
                val time = System.currentTimeMillis()
                database.edocResuDao().apply {
                    insertAll(Array(edocResuArray.size) {
                        EdocResu(
                            edocResuArray[it].regId,
                            if (edocResuArray[it].transferNo.isNotEmpty()) CryptoHelper.encryptText(edocResuArray[it].transferNo) else edocResuArray[it].transferNo,
                            if (edocResuArray[it].transferAmount.isNotEmpty()) CryptoHelper.encryptText(edocResuArray[it].transferAmount) else edocResuArray[it].transferAmount
                        )
                    })
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            }  catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Single-row form of insertEdocResuArray with the same three fields.
     */
    override fun insertEdocResu(edocResu: EdocResu, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert EdocResu." )
                val time = System.currentTimeMillis()
                database.edocResuDao().apply {
                    insert(EdocResu(
                        edocResu.regId,
                        if (edocResu.transferNo.isNotEmpty()) CryptoHelper.encryptText(edocResu.transferNo) else edocResu.transferNo,
                        if (edocResu.transferAmount.isNotEmpty()) CryptoHelper.encryptText(edocResu.transferAmount) else edocResu.transferAmount
                    ))
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            }  catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Re-encrypts transferNo and transferAmount, so they must arrive as plain text, as getEdocResu
     * delivers them.
     */
    override fun updateEdocResu(edocResu: EdocResu, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Update EdocResu." )
                val time = System.currentTimeMillis()
                database.edocResuDao().apply {
                    update(EdocResu(
                        edocResu.regId,
                        if (edocResu.transferNo.isNotEmpty()) CryptoHelper.encryptText(edocResu.transferNo) else edocResu.transferNo,
                        if (edocResu.transferAmount.isNotEmpty()) CryptoHelper.encryptText(edocResu.transferAmount) else edocResu.transferAmount
                    ))
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            }  catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * id and amount stay plain, while name, code, status, telephone and fax are encrypted when
     * non-empty. Because status and code are stored encrypted, getMyCardItemArray and
     * getMyCardItemNames encrypt their filter values before querying.
     */
    fun insertMyCardItemArray(myCardItemArray: Array<MyCardItem2>, callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Insert MyCardItem Array." )
                val time = System.currentTimeMillis()
                database.myCardItemDao().apply {
                    insert(Array(myCardItemArray.size) {
                        MyCardItem2(
                            myCardItemArray[it].id,
                            if (myCardItemArray[it].name.isNotEmpty()) CryptoHelper.encryptText(myCardItemArray[it].name) else myCardItemArray[it].name,
                            if (myCardItemArray[it].code.isNotEmpty()) CryptoHelper.encryptText(myCardItemArray[it].code) else myCardItemArray[it].code,
                            if (myCardItemArray[it].status.isNotEmpty()) CryptoHelper.encryptText(myCardItemArray[it].status) else myCardItemArray[it].status,
                            myCardItemArray[it].amount,
                            if (myCardItemArray[it].telephone.isNotEmpty()) CryptoHelper.encryptText(myCardItemArray[it].telephone) else myCardItemArray[it].telephone,
                            if (myCardItemArray[it].fax.isNotEmpty()) CryptoHelper.encryptText(myCardItemArray[it].fax) else myCardItemArray[it].fax
                        )
                    })
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            }  catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Empties the card item table that insertMyCardItemArray fills.
     */
    fun deleteMyCardItemArray(callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Delete MyCardItem Array." )
                val time = System.currentTimeMillis()
                database.myCardItemDao().deleteAll()
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Unlike dropAllTablesExceptTalk, this goes through the database-wide clearAllTables instead
     * of naming DAOs one by one.
     */
    fun dropAllTables(callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Drop all tables." )
                val time = System.currentTimeMillis()
                database.clearAllTables()
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Deletes rows through eight DAOs one call at a time, with no transaction around them, and
     * never touches userDao or talkMessageDao, so users and chat messages survive. If one
     * deleteAll throws, the tables before it are already empty, the rest are untouched, and the
     * caller gets ERROR.
     */
    fun dropAllTablesExceptTalk(callback: Callback?) {
        handler.post {
            try {
                Logger.log(TAG, "Drop all tables besides 2talk." )
                val time = System.currentTimeMillis()
                database.itemDao().deleteAll()
                database.creditCardDao().deleteAll()
                database.cashFeedbackDao().deleteAll()
                database.depositAtmDao().deleteAll()
                database.edocResuDao().deleteAll()
                database.myCardItemDao().deleteAll()
                database.systemConfigDao().deleteAll()
                database.withdrawBankDao().deleteAll()
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_FINISH, SQLCallback(callback, null, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * A message's stored regId is ciphertext, so the plain regId is encrypted before the query; a
     * match relies on encryptText returning the same output for the same input.
     */
    fun getTalkMessageArrayByRegId(regId: String, callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get TalkMessage Array by RegId: $regId" )
                val time = System.currentTimeMillis()
                val array = database.talkMessageDao().findByRegId(CryptoHelper.encryptText(regId))
                // Decrypts only regId, text, title, link and picture, the fields the inserts
                // encrypt; the rest were stored plain.
                for (message in array) {
                    message.regId = if (message.regId.isNotEmpty()) CryptoHelper.decryptText(message.regId) else message.regId
                    message.text = if (message.text.isNotEmpty()) CryptoHelper.decryptText(message.text) else message.text
                    message.title = if (message.title.isNotEmpty()) CryptoHelper.decryptText(message.title) else message.title
                    message.link = if (message.link.isNotEmpty()) CryptoHelper.decryptText(message.link) else message.link
                    message.picture = if (message.picture.isNotEmpty()) CryptoHelper.decryptText(message.picture) else message.picture
                }

                // Under this code the handler calls onMessages. An empty array is still
                // delivered as a result and not as an error.
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_TALK_MESSAGES, SQLCallback(callback, array, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Filters on the plain relationship column.
     */
    fun getUserArrayByRelationship(relationship: Int, callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get User Array by relationship: $relationship" )
                val time = System.currentTimeMillis()
                // The method named getByUseType receives the relationship value. The rows come
                // back with the seven User text fields still encrypted, so each is decrypted in
                // place below.
                val array1 = database.userDao().getByUseType(relationship)
                for (i in array1) {
                    i.apply {
                        transfN = if (transfN.isNotEmpty()) CryptoHelper.decryptText(transfN) else transfN
                        transfA = if (transfA.isNotEmpty()) CryptoHelper.decryptText(transfA) else transfA
                        nickName = if (nickName.isNotEmpty()) CryptoHelper.decryptText(nickName) else nickName
                        picture = if (picture.isNotEmpty()) CryptoHelper.decryptText(picture) else picture
                        lastMessage = if (lastMessage.isNotEmpty()) CryptoHelper.decryptText(lastMessage) else lastMessage
                        level = if (level.isNotEmpty()) CryptoHelper.decryptText(level) else level
                        memberId = if (memberId.isNotEmpty()) CryptoHelper.decryptText(memberId) else memberId
                    }
                }

                // Sent with KEY_SQL_USER_LIST, so the caller gets onComplete and then onUsers,
                // even for an empty array.
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_USER_LIST, SQLCallback(callback, array1, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Runs two queries and returns their rows concatenated, with the relationship matches first.
     */
    fun getOfficialUsersByRelationship(relationship: Int, callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get User Array of Official by relationship: $relationship" )
                val time = System.currentTimeMillis()
                val array1 = database.userDao().getByUseType(relationship)
                for (i in array1) {
                    i.apply {
                        transfN = if (transfN.isNotEmpty()) CryptoHelper.decryptText(transfN) else transfN
                        transfA = if (transfA.isNotEmpty()) CryptoHelper.decryptText(transfA) else transfA
                        nickName = if (nickName.isNotEmpty()) CryptoHelper.decryptText(nickName) else nickName
                        picture = if (picture.isNotEmpty()) CryptoHelper.decryptText(picture) else picture
                        lastMessage = if (lastMessage.isNotEmpty()) CryptoHelper.decryptText(lastMessage) else lastMessage
                        level = if (level.isNotEmpty()) CryptoHelper.decryptText(level) else level
                        memberId = if (memberId.isNotEmpty()) CryptoHelper.decryptText(memberId) else memberId
                    }
                }
                // getAllUsers is a second, separate query, and its rows get the same in-place
                // decryption.
                val array2 = database.userDao().getAllUsers()
                for (i in array2) {
                    i.apply {
                        transfN = if (transfN.isNotEmpty()) CryptoHelper.decryptText(transfN) else transfN
                        transfA = if (transfA.isNotEmpty()) CryptoHelper.decryptText(transfA) else transfA
                        nickName = if (nickName.isNotEmpty()) CryptoHelper.decryptText(nickName) else nickName
                        picture = if (picture.isNotEmpty()) CryptoHelper.decryptText(picture) else picture
                        lastMessage = if (lastMessage.isNotEmpty()) CryptoHelper.decryptText(lastMessage) else lastMessage
                        level = if (level.isNotEmpty()) CryptoHelper.decryptText(level) else level
                        memberId = if (memberId.isNotEmpty()) CryptoHelper.decryptText(memberId) else memberId
                    }
                }

                // Array plus array keeps order and duplicates: with 2 rows from the first query
                // and 5 from the second, the callback gets 7, and a user returned by both queries
                // appears twice.
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_USER_LIST, SQLCallback(callback, array1 + array2, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Users' regId is stored plain, so the plain value finds the row. Decryption mutates the
     * returned object before it is sent with KEY_SQL_USER.
     */
    fun getUserByRegId(regId: String, callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get User by RegId: $regId" )
                val time = System.currentTimeMillis()
                val user = database.userDao().findByAccount(regId).apply {
                    transfN = if (transfN.isNotEmpty()) CryptoHelper.decryptText(transfN) else transfN
                    transfA = if (transfA.isNotEmpty()) CryptoHelper.decryptText(transfA) else transfA
                    nickName = if (nickName.isNotEmpty()) CryptoHelper.decryptText(nickName) else nickName
                    picture = if (picture.isNotEmpty()) CryptoHelper.decryptText(picture) else picture
                    lastMessage = if (lastMessage.isNotEmpty()) CryptoHelper.decryptText(lastMessage) else lastMessage
                    level = if (level.isNotEmpty()) CryptoHelper.decryptText(level) else level
                    memberId = if (memberId.isNotEmpty()) CryptoHelper.decryptText(memberId) else memberId
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_USER, SQLCallback(callback, user, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * systemId is a plain column, so the argument is not encrypted. The five encrypted fields are
     * decrypted in place, as in getTalkMessageArrayByRegId.
     */
    fun getTalkMessageBySystemId(systemId: String, callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get TalkMessage by systemId: $systemId" )
                val time = System.currentTimeMillis()
                val message = database.talkMessageDao().findBySystemId(systemId).apply {
                    regId = if (regId.isNotEmpty()) CryptoHelper.decryptText(regId) else regId
                    text = if (text.isNotEmpty()) CryptoHelper.decryptText(text) else text
                    title = if (title.isNotEmpty()) CryptoHelper.decryptText(title) else title
                    link = if (link.isNotEmpty()) CryptoHelper.decryptText(link) else link
                    picture = if (picture.isNotEmpty()) CryptoHelper.decryptText(picture) else picture
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_TALK_MESSAGE, SQLCallback(callback, message, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Reverses insertBindBankArray field by field on the DAO's own objects, then sends
     * KEY_SQL_BINDER_BANK, which ends in onItemsWrappers.
     */
    fun getBindBankArray(callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get BindBank Array." )
                val time = System.currentTimeMillis()
                val bindBankArray = database.itemDao().getAll()
                for (bind in bindBankArray) {
                    bind.apply{
                        bankName = if (bankName.isNotEmpty()) CryptoHelper.decryptText(bankName) else bankName
                        subBankName = if (subBankName.isNotEmpty()) CryptoHelper.decryptText(subBankName) else subBankName
                        name = if (name.isNotEmpty()) CryptoHelper.decryptText(name) else name
                        account = if (account.isNotEmpty()) CryptoHelper.decryptText(account) else account
                        status = if (status.isNotEmpty()) CryptoHelper.decryptText(status) else status
                        value = if (value.isNotEmpty()) CryptoHelper.decryptText(value) else value
                        pauseValue = if (pauseValue.isNotEmpty()) CryptoHelper.decryptText(pauseValue) else pauseValue
                        deleteValue = if (deleteValue.isNotEmpty()) CryptoHelper.decryptText(deleteValue) else deleteValue
                        refundValue = if (refundValue.isNotEmpty()) CryptoHelper.decryptText(refundValue) else refundValue
                        changeValue = if (changeValue.isNotEmpty()) CryptoHelper.decryptText(changeValue) else changeValue
                        enableValue = if (enableValue.isNotEmpty()) CryptoHelper.decryptText(enableValue) else enableValue
                        fundValue = if (fundValue.isNotEmpty()) CryptoHelper.decryptText(fundValue) else fundValue
                        withdrawReFundValue = if (withdrawReFundValue.isNotEmpty()) CryptoHelper.decryptText(withdrawReFundValue) else withdrawReFundValue
                        cancelValue = if (cancelValue.isNotEmpty()) CryptoHelper.decryptText(cancelValue) else cancelValue
                    }
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_BINDER_BANK, SQLCallback(callback, bindBankArray, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Decrypts name and value of each withdraw bank row; the rows reach onReceiptItems through
     * KEY_SQL_WITHDRAW_BANK.
     */
    fun getWithdrawBankArray(callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get WithdrawBank Array." )
                val time = System.currentTimeMillis()
                val bindBankArray = database.withdrawBankDao().getAll()
                for (bank in bindBankArray) {
                    bank.apply{
                        name = if (name.isNotEmpty()) CryptoHelper.decryptText(name) else name
                        value = if (value.isNotEmpty()) CryptoHelper.decryptText(value) else value
                    }
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_WITHDRAW_BANK, SQLCallback(callback, bindBankArray, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Decrypts the seven string fields insertCashFeedbackArray encrypted; the result reaches
     * onItemGroups.
     */
    fun getCashFeedbackArray(callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get CashFeedback Array." )
                val time = System.currentTimeMillis()
                val bindBankArray = database.cashFeedbackDao().getAll()
                for (feedback in bindBankArray) {
                    feedback.apply {
                        serialNumber = if (serialNumber.isNotEmpty()) CryptoHelper.decryptText(serialNumber) else serialNumber
                        activityId = if (activityId.isNotEmpty()) CryptoHelper.decryptText(activityId) else activityId
                        memberId = if (memberId.isNotEmpty()) CryptoHelper.decryptText(memberId) else memberId
                        processId = if (processId.isNotEmpty()) CryptoHelper.decryptText(processId) else processId
                        serialStatus = if (serialStatus.isNotEmpty()) CryptoHelper.decryptText(serialStatus) else serialStatus
                        serialPassword = if (serialPassword.isNotEmpty()) CryptoHelper.decryptText(serialPassword) else serialPassword
                        serialAmount = if (serialAmount.isNotEmpty()) CryptoHelper.decryptText(serialAmount) else serialAmount
                    }
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_CASH_FEEDBACK, SQLCallback(callback, bindBankArray, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Decrypts the rows in place and sends them with KEY_SQL_DEPOSIT_ATM to onTransactions.
     */
    fun getDepositAtmArray(callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get DepositAtm Array." )
                val time = System.currentTimeMillis()
                val bindBankArray = database.depositAtmDao().getAll()
                for (atm in bindBankArray) {
                    atm.apply {
                        bankCode = if (bankCode.isNotEmpty()) CryptoHelper.decryptText(bankCode) else bankCode
                        name = if (name.isNotEmpty()) CryptoHelper.decryptText(name) else name
                        english = if (bankCode.isNotEmpty()) CryptoHelper.decryptText(english) else english
                    }
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_DEPOSIT_ATM, SQLCallback(callback, bindBankArray, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * regId is stored plain in this table, so it is passed to findByRegId unchanged.
     */
    fun getEdocResu(regId: String, callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get EdocResu." )
                val time = System.currentTimeMillis()
                database.edocResuDao().findByRegId(regId).apply {
                    transferNo = if (transferNo.isNotEmpty()) CryptoHelper.decryptText(transferNo) else transferNo
                    transferAmount = if (transferAmount.isNotEmpty()) CryptoHelper.decryptText(transferAmount) else transferAmount
                }.run {
                    val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_EDOCUMENT_RESU, SQLCallback(callback, this, time))
                    msg.sendToTarget()
                }

            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Returns only the items whose status is "1", decrypted.
     */
    fun getMyCardItemArray(callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get MyCardItem Array." )
                val time = System.currentTimeMillis()
                // status is stored encrypted, so the literal "1" is encrypted to compare against
                // the column. A null result from the DAO makes !! throw, and the caller then gets
                // ERROR instead of an empty list.
                val bindBankArray = database.myCardItemDao().findByStatus(CryptoHelper.encryptText("1"))!!
                for (item in bindBankArray) {
                    item.apply {
                        code = if (code.isNotEmpty()) CryptoHelper.decryptText(code) else code
                        name = if (name.isNotEmpty()) CryptoHelper.decryptText(name) else name
                        telephone = if (telephone.isNotEmpty()) CryptoHelper.decryptText(telephone) else telephone
                        fax = if (fax.isNotEmpty()) CryptoHelper.decryptText(fax) else fax
                        // status is decrypted back as well, so each delivered item shows "1".
                        status = if (status.isNotEmpty()) CryptoHelper.decryptText(status) else status
                    }
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_MY_CARDS, SQLCallback(callback, bindBankArray, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Maps each plain code to its plain name, running one query per code.
     */
    fun getMyCardItemNames(codeArray: Array<String>, callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get MyCardItem's Name Array." )
                val time = System.currentTimeMillis()
                val map = HashMap<String, String>()
                for (i in codeArray) {
                    // code is stored encrypted, so each plain code is encrypted for the lookup.
                    val name = database.myCardItemDao().findNameByCode(CryptoHelper.encryptText(i))
                    // Missing or empty names map to an empty string, and the key is always the
                    // plain code. For codeArray ["A", "B"] with only A stored, the map holds A
                    // with its name and B with "". A repeated code just writes the same key again.
                    map[i] = if (name.isNullOrEmpty()) "" else CryptoHelper.decryptText(name)
                }
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_CODE_NAME_MAP, SQLCallback(callback, map, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * key is stored plain, so it is used as given.
     */
    fun getSystemConfig(key: String, callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get SystemConfig." )
                val time = System.currentTimeMillis()
                // A missing key makes !! throw, and the caller then gets ERROR with that
                // exception's message, or an empty string, rather than a null config. The value is
                // decrypted on the returned object.
                val config = database.systemConfigDao().findByKey(key)!!
                config.value = if (config.value.isNotEmpty()) CryptoHelper.decryptText(config.value) else config.value
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_SYSTEM_CONFIG, SQLCallback(callback, config, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Reads every row from userDao().getAll(), decrypts them in place and sends them with
     * KEY_SQL_USERS, which reaches onUsersChanged.
     */
    fun getChatRecordArray(callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get ChatRecord Array." )
                val time = System.currentTimeMillis()
                val array = database.userDao().getAll()
                for (user in array) {
                    user.apply {
                        transfN = if (transfN.isNotEmpty()) CryptoHelper.decryptText(transfN) else transfN
                        transfA = if (transfA.isNotEmpty()) CryptoHelper.decryptText(transfA) else transfA
                        nickName = if (nickName.isNotEmpty()) CryptoHelper.decryptText(nickName) else nickName
                        picture = if (picture.isNotEmpty()) CryptoHelper.decryptText(picture) else picture
                        lastMessage = if (lastMessage.isNotEmpty()) CryptoHelper.decryptText(lastMessage) else lastMessage
                        level = if (level.isNotEmpty()) CryptoHelper.decryptText(level) else level
                        memberId = if (memberId.isNotEmpty()) CryptoHelper.decryptText(memberId) else memberId
                    }
                }

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_USERS, SQLCallback(callback, array, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                // Only an IllegalStateException gets the recovery below. Every exception, that one
                // included, still falls through to the ERROR message at the end.
                when (e) {
                    is IllegalStateException -> {
                        try {
                            // Drop the rows that can no longer be read, then query again.
                            if (e.message?.contains("Couldn't read") == true) {
                                // Checks the rows one at a time: each account from getAccounts is
                                // loaded on its own, and one whose load throws is deleted by
                                // account.
                                database.userDao().let {
                                    val users = ArrayList<User>()
                                    for (account in it.getAccounts()) {
                                        try {
                                            users.add(it.findByAccount(account))
                                        } catch (re: Exception) {
                                            // A lookup that throws for any reason, not only
                                            // unreadable data, leads to deletion here.
                                            it.deleteByAccount(account)
                                        }
                                    }
                                }

                                // Posts a fresh attempt as a new task on handler. It runs after
                                // this task ends, so the caller first gets the ERROR below and
                                // later the retry's own result or error, both on the same
                                // callback.
                                getChatRecordArray(callback)
                            }
                        } catch (ex: Exception) {
                            // A failure during the cleanup is only printed; ERROR is still sent
                            // below.
                            ex.printStackTrace()
                        }
                    }
                }
                // Sent for the first failure even when a retry has just been posted above.
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

    /**
     * Sends whatever userDao().count() returns as data with KEY_SQL_BADGE_COUNT; which rows are
     * counted is decided by that query.
     */
    fun getBadgeCount(callback: Callback) {
        handler.post {
            try {
                Logger.log(TAG, "Get BadgeCount." )
                val time = System.currentTimeMillis()
                val count = database.userDao().count()

                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_BADGE_COUNT, SQLCallback(callback, count, time))
                msg.sendToTarget()
            } catch (e: Exception) {
                val msg = Message.obtain(callbackHandler, SqlCallbackHandler.KEY_SQL_ERROR, SQLCallback(callback, e.message?:""))
                msg.sendToTarget()
            }
        }
    }

}
