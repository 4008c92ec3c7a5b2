/*
 * Turns incoming friend-message payloads into stored chat records, user rows, event-bus posts and
 * notifications, and also writes local records for friend invitations the user sends.
 * receiveMessage parses JSON into a FriendMessage and maps its number through
 * MessageType.fromValue. It then chains asynchronous SQLite calls: the friend's User row is
 * updated or created first, and only from that callback is the TalkMessage inserted and an event
 * posted. Payment and O2O types instead parse the content as JSON and post their own events.
 * receiveLegacyMessage repeats the chat-and-friend path for an already parsed message without
 * those extras.
 */
package com.cytaro.cytaro_app.home

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteConstraintException
import android.widget.Toast
import com.google.gson.Gson
import com.cytaro.module.data.FriendMessage
import com.cytaro.module.util.Logger
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.db.TalkMessage
import com.cytaro.cytaro_app.db.User
import com.cytaro.cytaro_app.event.CountedText
import com.cytaro.cytaro_app.event.O2OResultEvent
import com.cytaro.cytaro_app.event.PayCheckEvent
import com.cytaro.cytaro_app.event.TalkMessageEvent
import com.cytaro.cytaro_app.home.MessageFactory.MessageType.*
import com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.library.NotificationHelper
import com.cytaro.cytaro_app.objects.O2OResult
import com.cytaro.cytaro_app.objects.PayCheck
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds no state besides the two lookup arrays below; every entry point takes its Context, SQLite
 * and, for receiveMessage, Gson from the caller.
 */
object MessageFactory {
    /**
     * Types whose messages are stored as chat records by both receive methods, alongside the
     * friend types whose relation code is 11 or 2.
     */
    private val notifyTypes = arrayOf(
            TRANSFER_IN,
            TRANSFER_OUT,
            MESSAGE,
            OFFICIAL_MESSAGE
    )
    /**
     * All eight friend-relation types, new and OLD variants. Membership triggers the CountedText
     * post and the relationship update on the User row. Only the invite and agree variants have a
     * non-zero relation code, so delete and cancel messages post a count of 0 and are not stored
     * as chat records.
     */
    private val friendTypes = arrayOf(
            BE_INVITED_FRIEND,
            BE_INVITED_FRIEND_OLD,
            DELETE_FRIEND,
            CANCEL_INVITE_FRIEND,
            DELETE_FRIEND_OLD,
            CANCEL_INVITE_FRIEND_OLD,
            AGREE_INVITE_FRIEND,
            AGREE_INVITE_FRIEND_OLD
    )

    /**
     * Used when receiveMessage finds isTextSet false. The message is not stored. A picture
     * notification appears only for message type 10 or 99 coming from a friend of type 97, and
     * UpdateBalanceIntentService work is then queued with an empty Intent.
     */
    private fun notifyMessage(context: Context, data: FriendMessage) {
        try {
            if (data.messageType == 10 || data.messageType == 99) {
                val nickName = data.friendNickname
                val regId = data.friendRegId
                val message = data.title
                val link = data.content
                // The locals are named differently from their sources; the call below passes
                // friendRegId, title, content and picture in that order, plus the sum.
                val title = data.picture
                // character sum of the sender id, handed to the notification
                var sum = 0
                // Worked example: an id of "AB" gives 65 + 66 = 131.
                for (char in data.friendRegId.toCharArray())
                    sum += char.toInt()
                // Any other friendType falls through this when, so no notification is shown and no
                // balance work is queued.
                when (data.friendType) {
                    97 -> {
                        NotificationHelper.showPictureNotification(context, regId, message, link, title, sum)
                        UpdateBalanceIntentService.launcher
                                .enqueueWork(context, Intent())
                    }
                }
            }
        } catch (e: SQLiteConstraintException) {
            // Only SQLiteConstraintException is caught here; anything else propagates to the
            // caller.
            e.printStackTrace()
        }
    }

    /**
     * Same gate as notifyMessage, but read from the saved pair. talk.type holds the raw
     * messageType, and user.type holds the friendType that was written onto the user row before
     * this call.
     */
    private fun notifyUserMessage(context: Context, user: User, talk: TalkMessage) {
        try {
            if (talk.type == 10 || talk.type == 99) {
                val nickName = user.nickName
                val regId = talk.regId
                val message = talk.title
                val text = talk.text
                val title = talk.picture
                // character sum of the user id, handed to the notification
                var sum = 0
                // Unlike notifyMessage, the sum comes from the user's regId while the notification
                // is keyed by talk.regId; on this path both hold friendRegId.
                for (char in user.regId.toCharArray())
                    sum += char.toInt()
                when (user.type) {
                    97 -> {
                        NotificationHelper.showPictureNotification(context, regId, message, text, title, sum)
                        UpdateBalanceIntentService.launcher
                                .enqueueWork(context, Intent())
                    }

                }
            }
        } catch (e: SQLiteConstraintException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a type to the relation code used throughout: both invite variants give 11, both agree
     * variants give 2, and every other type, including delete, cancel and EMPTY, gives 0.
     */
    fun getRelationCode(typeEnum: MessageType): Int {
        return when (typeEnum) {
            BE_INVITED_FRIEND, BE_INVITED_FRIEND_OLD -> { //be invited
                11
            }
            AGREE_INVITE_FRIEND, AGREE_INVITE_FRIEND_OLD -> {
                2
            }
            else -> {
                0
            }
        }
    }

    /**
     * Entry point for a raw JSON message. Failures thrown directly in this method end in the
     * catch-all at the bottom, which prints the stack trace and drops the message.
     */
    fun receiveMessage(context: Context, gson: Gson, sqlite: SQLite, text: String) {
        try {
            val data = gson.fromJson(text, FriendMessage::class.java)
            // When isTextSet is false, the message is neither handled by type nor stored;
            // notifyMessage may still show a notification.
            if (!sqlite.isTextSet()) {
                notifyMessage(context, data)
                return
            }
            Logger.logInfo("NewMessageFactory", "===ReceiveMessage===" + data.messageType)
            // Unknown numeric types become EMPTY, which is in neither array and has relation 0.
            // Such messages fall through every branch below without being stored.
            val messageType = MessageType.fromValue(data.messageType)
            // A new formatter is made on each call; SimpleDateFormat instances are not
            // thread-safe. createDatetime must match this pattern exactly to be parsed.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
            // body starts as the raw content and is replaced only for invite and agree messages.
            // It feeds lastMessage and the payment JSON, while the stored TalkMessage always keeps
            // data.content.
            var body = data.content
            val relation = getRelationCode(messageType)
            if (friendTypes.contains(messageType)) {
                Logger.logInfo("NewMessageFactory", "===RELATIONSHIP MESSAGE===")
                // Relation 11 sets the fixed invited text and relation 2 the fixed now-friends
                // text; delete and cancel keep the original content.
                if (relation == 11) {
                    body = "對方邀請你成為好友"
                } else if (relation == 2) {
                    body = "你們已成為好友囉!"
                }
                // Posted for every friend type before any database work, carrying friendRegId and
                // the relation code, so listeners hear of the change even when the message is not
                // stored.
                val countText = CountedText()
                countText.setText(data.friendRegId)
                countText.count = relation
                EventBus.getDefault().post(countText)
            }
            // An empty createDatetime or any parse error falls back to the current time, so time
            // is always set. It is used both for the TalkMessage and for the user's
            // modifyDatetime.
            val time: Long = try {
                if (data.createDatetime.isNotEmpty())
                    sdf.parse(data.createDatetime).time
                else
                    System.currentTimeMillis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
            // The boolean argument is true only for TRANSFER_OUT. The raw messageType, not the
            // enum, is stored, and notifyUserMessage later tests that raw value against 10 and 99.
            val talk = TalkMessage(
                    0,
                    data.systemId,
                    time,
                    data.content,
                    data.link,
                    data.title,
                    data.picture,
                    0,
                    messageType == TRANSFER_OUT,
                    data.friendRegId,
                    data.messageType,
                    1
            )
            // All storage happens inside this lookup's onText callback. It is the only callback
            // overridden, so the branches below run only when the lookup answers through onText.
            sqlite.getTalkMessageBySystemId(data.systemId, object : DbCallback2() {
                override fun onText(message: String) {
                    // Chat path: notify types plus invite and agree messages, and only with a
                    // non-empty systemId. Payment, O2O and cache types reach the else-if chain
                    // whatever their systemId.
                    if ((notifyTypes.contains(messageType) || relation == 11 || relation == 2) &&
                            data.systemId.isNotEmpty()) {
                        // Without a friendRegId, the message is dropped here because neither a
                        // user row nor a chat record can be linked to it.
                        if (data.friendRegId.isNotEmpty()) {
                            // Shared completion for both user paths. It is handed to updateUser or
                            // insertUser, so the chat record is written only after the user row is
                            // saved. The notification lookup starts right after insertTalkMessage
                            // is called, not after the insert completes.
                            val afterInsert = object : DbCallback2() {
                                override fun onComplete() {
                                    sqlite.insertTalkMessage(talk, object : DbCallback2() {
                                        override fun onComplete() {
                                            EventBus.getDefault().post(TalkMessageEvent(talk))
                                        }
                                    })
                                    Logger.logInfo("NewMessageFactory", "===INSERT MESSAGE===")
                                    // The user is read back rather than reused, so
                                    // notifyUserMessage sees the saved row, including the
                                    // friendType just written.
                                    sqlite.getUserByRegId(talk.regId, object : DbCallback2() {
                                        override fun onUser(user: User) {
                                            notifyUserMessage(context, user, talk)
                                        }
                                    })
                                }
                            }
                            sqlite.getUserByRegId(data.friendRegId, object : DbCallback2() {
                                override fun onUser(user: User) {//if already exist
                                    // Each stored message increments an existing user's badge.
                                    user.badge++
                                    user.nickName = data.friendNickname
                                    // The friendType from the message overwrites the stored type
                                    // before the when below, so that branch follows the incoming
                                    // type.
                                    user.type = data.friendType
                                    user.chatRecord = true
                                    user.modifyDatetime = time
                                    if (friendTypes.contains(messageType)) {
                                        // Only friend types change relationship; other messages
                                        // leave it as stored.
                                        user.relationship = getRelationCode(messageType)
                                    }
                                    when (user.type) {
                                        1 -> {
                                            // For type 1 users, transfers show an out or in prefix
                                            // followed by AmountFormatter.formatAmount(body). For
                                            // example, content "500" becomes the prefix plus
                                            // formatAmount("500"); any other type shows body
                                            // unchanged.
                                            user.lastMessage = when (messageType) {
                                                TRANSFER_OUT -> "轉出金額：NT$${AmountFormatter.formatAmount(body)}"
                                                TRANSFER_IN -> "轉入金額：NT$${AmountFormatter.formatAmount(body)}"
                                                else -> body
                                            }
                                        }
                                        // For types 97 to 99, only an official message updates
                                        // lastMessage, using its title; other messages keep the
                                        // previous value.
                                        97, 98, 99 -> {
                                            if (messageType == OFFICIAL_MESSAGE)
                                                user.lastMessage = data.title
                                        }
                                        else -> {}
                                    }
                                    sqlite.updateUser(user, afterInsert)
                                }

                                // Builds a new User from the message, with empty strings in the
                                // unfilled slots, the relation code and time. It then inserts the
                                // user and continues with afterInsert.
                                override fun onText(message: String) {
                                    val user = User(data.friendRegId, data.friendNickname, "", "",
                                            data.friendType, "", "",
                                            relation, "", "",
                                            1,//1 msg
                                            true, time)
                                    if (friendTypes.contains(messageType)) {
                                        user.relationship = getRelationCode(messageType)
                                    }
                                    // Same lastMessage rules as the update path, so both paths
                                    // produce one preview format.
                                    when (user.type) {
                                        1 -> {
                                            user.lastMessage = when (messageType) {
                                                TRANSFER_OUT -> "轉出金額：NT$${AmountFormatter.formatAmount(body)}"
                                                TRANSFER_IN -> "轉入金額：NT$${AmountFormatter.formatAmount(body)}"
                                                else -> body
                                            }
                                        }
                                        97, 98, 99 -> {
                                            if (messageType == OFFICIAL_MESSAGE)
                                                user.lastMessage = data.title
                                        }
                                        else -> {}
                                    }
                                    sqlite.insertUser(user, afterInsert)
                                }
                            })
                        }
                    } else if (messageType == PAY_CHECK) {
                        sqlite.getTalkMessageBySystemId(talk.systemId, object : DbCallback2() {
                            override fun onText(message: String) {
                                // body is still data.content here, because only friend types
                                // overwrite it; a link that is not JSON throws, which is caught by
                                // the outer handler so the whole message is dropped.
                                val jsonObject = JSONObject(body)
                                // Each PayCheck field is filled by optString or optInt from the
                                // keys exactly as listed, so a missing key yields an empty string
                                // or 0 instead of an error.
                                val pay = PayCheck()
                                pay.payUrl = jsonObject.optString("ItemDesc")
                                pay.status = jsonObject.optInt("Amt")
                                pay.orderNo = jsonObject.optString("MerID")
                                pay.payType = jsonObject.optString("PToken")
                                pay.setPayDate(jsonObject.optString("Currency"))
                                pay.payAmount = jsonObject.optString("PaymentType")
                                pay.payStatus = jsonObject.optString("ExportDays")
                                pay.payMessage = jsonObject.optString("ExportDate")
                                // The event is posted before the chat record is inserted. The
                                // insert has no callback, so no TalkMessageEvent follows.
                                EventBus.getDefault().post(PayCheckEvent(pay))
                                sqlite.insertTalkMessage(talk, null)
                            }
                        })
                    } else if (messageType == O2O_PAY_CHECK) {
                        sqlite.getTalkMessageBySystemId(talk.systemId, object : DbCallback2() {
                            override fun onText(message: String) {
                                val jsonObject = JSONObject(body)
                                val pay = PayCheck()
                                pay.payUrl = jsonObject.optString("ItemDesc")
                                pay.status = jsonObject.optInt("Amt")
                                pay.orderNo = jsonObject.optString("MerID")
                                pay.payType = jsonObject.optString("PToken")
                                pay.setPayDate(jsonObject.optString("Currency"))
                                pay.payAmount = jsonObject.optString("PaymentType")
                                pay.payStatus = jsonObject.optString("ExportDays")
                                pay.payMessage = jsonObject.optString("ExportDate")
                                // quantity defaults to 72 when MsgType is absent or not a number.
                                pay.quantity = jsonObject.optInt("MsgType", 72)
                                // ExpireSec is read in seconds and turned into milliseconds. If it
                                // is absent at a clock of 1,000,000 ms, the default is (60,000 +
                                // 1,000,000) / 1000 = 1060 s. That gives 1,060,000 ms, one minute
                                // ahead, rounded down to a whole second.
                                pay.timestamp = jsonObject.optLong("ExpireSec", (60000 + System.currentTimeMillis()) / 1000) * 1000

                                EventBus.getDefault().post(PayCheckEvent(pay))
                                sqlite.insertTalkMessage(talk, null)
                            }
                        })
                    } else if (messageType == O2O_RESULT) {
                        // O2O_RESULT is handled without the nested lookup; a body that is not a
                        // JSON object throws from this constructor.
                        val jsonObject = JSONObject(body)
                        // Every O2OResult field is copied as a string by optString, so absent keys
                        // become empty strings.
                        val pay = O2OResult()
                        pay.status = jsonObject.optString("Status")
                        pay.message = jsonObject.optString("Message")
                        pay.tradeRltKind = jsonObject.optString("TradeRltKind")
                        pay.merId = jsonObject.optString("MerID")
                        pay.merName = jsonObject.optString("MerName")
                        pay.merEName = jsonObject.optString("MerEName")
                        pay.buyerName = jsonObject.optString("BuyerName")
                        pay.buyerEName = jsonObject.optString("BuyerEName")
                        pay.sellerName = jsonObject.optString("SellerName")
                        pay.sellerEName = jsonObject.optString("SellerEName")
                        pay.p2gTradeNo = jsonObject.optString("P2GTradeNo")
                        pay.merTradeNo = jsonObject.optString("MerTradeNo")
                        pay.orderAmt = jsonObject.optString("OrderAmt")
                        pay.tradeAmt = jsonObject.optString("TradeAmt")
                        pay.itemDesc = jsonObject.optString("ItemDesc")
                        pay.paymentType = jsonObject.optString("PaymentType")
                        pay.requestTime = jsonObject.optString("RequestTime")
                        pay.payTime = jsonObject.optString("PayTime")
                        pay.exportDay = jsonObject.optString("ExportDay")
                        EventBus.getDefault().post(O2OResultEvent(pay))


                        // The stored record gets a "-2" suffix on its systemId, type 99 and the
                        // Content text. The id therefore differs from the one looked up above; for
                        // example, "A1" is stored as "A1-2".
                        talk.systemId = talk.systemId + "-2"
                        // body is parsed a second time only to read Content.
                        val content = JSONObject(body).optString("Content")
                        talk.text = content
                        talk.type = 99
                        sqlite.insertTalkMessage(talk, null)
                    } else if (messageType == CLEAR_CACHE) {
                        // CLEAR_CACHE shows a short toast and then drops every table except the
                        // talk table, with no completion callback; the message itself is not
                        // stored.
                        Toast.makeText(context, "已清除暫存。", Toast.LENGTH_SHORT).show()
                        sqlite.dropAllTablesExceptTalk(null)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles an already parsed FriendMessage with the same friend-event, time and user-row steps
     * as receiveMessage. It has no isTextSet check, notification or payment branches. Here an
     * unparsable createDatetime throws, and the catch below drops the message.
     */
    fun receiveLegacyMessage(context: Context, sqlite: SQLite, data: FriendMessage) {
        try {
            Logger.logInfo("NewMessageFactory", "===ReceiveMSG10===")
            val messageType = MessageType.fromValue(data.messageType)
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
            var body = data.content
            val relation = getRelationCode(messageType)

            if (friendTypes.contains(messageType)) {
                Logger.logInfo("NewMessageFactory", "===RELATIONSHIP MESSAGE===")
                if (relation == 11) {
                    body = "對方邀請你成為好友"
                } else if (relation == 2) {
                    body = "你們已成為好友囉!"
                }
                val countText = CountedText()
                countText.setText(data.friendRegId)
                countText.count = relation
                EventBus.getDefault().post(countText)
            }
            val time: Long =
                    if (data.createDatetime.isNotEmpty())
                        sdf.parse(data.createDatetime).time
                    else
                        System.currentTimeMillis()
            val talk = TalkMessage(
                    0,
                    data.systemId,
                    time,
                    data.content,
                    data.link,
                    data.title,
                    data.picture,
                    0,
                    messageType == TRANSFER_OUT,
                    data.friendRegId,
                    data.messageType,
                    1
            )
            sqlite.getTalkMessageBySystemId(data.systemId, object : DbCallback2() {
                override fun onText(message: String) {
                    // Both systemId and friendRegId must be non-empty; every other message ends
                    // here without any database write.
                    if ((notifyTypes.contains(messageType) || relation == 11 || relation == 2) &&
                            (data.systemId.isNotEmpty() && data.friendRegId.isNotEmpty())) {
                        // The chat record is inserted with no completion callback. The
                        // TalkMessageEvent is posted right after the insert call rather than when
                        // the insert completes, and no notification is shown.
                        val afterInsert = object : DbCallback2() {
                            override fun onComplete() {
                                sqlite.insertTalkMessage(talk, null)
                                Logger.logInfo("NewMessageFactory", "===INSERT MESSAGE===")
                                EventBus.getDefault().post(TalkMessageEvent(talk))
                            }
                        }
                        sqlite.getUserByRegId(data.friendRegId, object : DbCallback2() {
                            override fun onUser(user: User) {
                                // Same update rules as receiveMessage: badge increment, friendType
                                // overwrite, relationship only for friend types, then lastMessage
                                // by type.
                                user.badge++
                                user.nickName = data.friendNickname
                                user.type = data.friendType
                                user.chatRecord = true
                                user.modifyDatetime = time
                                if (friendTypes.contains(messageType)) {
                                    user.relationship = getRelationCode(messageType)
                                }
                                when (user.type) {
                                    1 -> {
                                        user.lastMessage = when (messageType) {
                                            TRANSFER_OUT -> "轉出金額：NT$${AmountFormatter.formatAmount(body)}"
                                            TRANSFER_IN -> "轉入金額：NT$${AmountFormatter.formatAmount(body)}"
                                            else -> body
                                        }
                                    }
                                    97, 98, 99 -> {
                                        if (messageType == OFFICIAL_MESSAGE)
                                            user.lastMessage = data.title
                                    }
                                    else -> {}
                                }
                                sqlite.updateUser(user, afterInsert)
                            }

                            override fun onText(message: String) {
                                // New users are built exactly as in receiveMessage and then
                                // continue with afterInsert.
                                val user = User(data.friendRegId, data.friendNickname, "", "",
                                        data.friendType, "", "",
                                        relation, "", "",
                                        1,//1 msg
                                        true, time)
                                if (friendTypes.contains(messageType)) {
                                    user.relationship = getRelationCode(messageType)
                                }
                                when (user.type) {
                                    1 -> {
                                        user.lastMessage = when (messageType) {
                                            TRANSFER_OUT -> "轉出金額：NT$${AmountFormatter.formatAmount(body)}"
                                            TRANSFER_IN -> "轉入金額：NT$${AmountFormatter.formatAmount(body)}"
                                            else -> body
                                        }
                                    }
                                    97, 98, 99 -> {
                                        if (messageType == OFFICIAL_MESSAGE)
                                            user.lastMessage = data.title
                                    }
                                    else -> {}
                                }
                                sqlite.insertUser(user, afterInsert)
                            }
                        })
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 選擇對象->新增好友(發送)
     * 命名規則SEND+[TIME]
     * @param sqlite SQLite
     * @param regId String: 對方ID
     * @param invitation Int: 1. 邀請行為, 2. 同意邀請
     */
    fun sendFriendNotice(sqlite: SQLite, regId: String, invitation: Int) {
        // invitation 1 gives the you-invited text and 2 the now-friends text; any other value
        // returns without writing anything.
        val body: String = when (invitation) {
            1 -> "你已邀請對方成為好友"
            2 -> "你們已成為好友囉!"
            else -> return
        }
        // systemId is regId + "SEND" + the current millis, so repeated invites each get their own
        // record; for regId "u1" it reads "u1SEND" followed by the clock value. The boolean is
        // true, and the stored type is the invitation number itself, 1 or 2.
        val talk = TalkMessage(
                0,
                "${regId}SEND${System.currentTimeMillis()}", // for send, offer multiple record of invite
                System.currentTimeMillis(),
                body,
                "",
                "",
                "",
                0,
                true,
                regId,
                invitation,
                1
        )
        // TalkMessageEvent is posted only once the insert completes.
        sqlite.insertTalkMessage(talk, object : DbCallback2() {
            override fun onComplete() {
                EventBus.getDefault().post(TalkMessageEvent(talk))
            }
        })
    }

    /**
     * Wire values for message types. Each value appears once, so fromValue can match at most one
     * entry. The OLD variants are handled like their new counterparts through friendTypes and
     * getRelationCode.
     */
    enum class MessageType(val value: Int) {
        O2O_PAY_CHECK(72),
        O2O_RESULT(56),
        MESSAGE(10),
        ADD_FRIEND(9528),
        BE_INVITED_FRIEND(81),
        PAY_CHECK(55),
        CANCEL_INVITE_FRIEND(82),
        AGREE_INVITE_FRIEND(83),
        DELETE_FRIEND(84),
        RELOAD_MEMBER(85),
        RELOAD_BALANCE(86),
        OFFICIAL_MESSAGE(99),
        EMPTY(-1),
        TRANSFER_OUT(20),
        TRANSFER_IN(21),
        DATE(9527),
        CLEAR_CACHE(69),
        BE_INVITED_FRIEND_OLD(10001),
        CANCEL_INVITE_FRIEND_OLD(10002),
        AGREE_INVITE_FRIEND_OLD(10003),
        DELETE_FRIEND_OLD(10004);

        companion object {
            /**
             * Linear scan over values(). For example, 72 returns O2O_PAY_CHECK, and any unlisted
             * value such as 0 returns EMPTY rather than throwing.
             */
            fun fromValue(value: Int): MessageType {
                for (type in values()) {
                    if (value == type.value)
                        return type
                }
                return EMPTY
            }
        }
    }
}
