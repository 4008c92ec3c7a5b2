/*
 * Loads one conversation, chosen by registration id, and feeds it to the attached view. attachView
 * looks up the user, sets the title, cancels that user's notification and then loads the stored
 * messages into a list with date headers. Live messages are appended to the same list, and
 * detachView writes the newest real message back to the user record. The messages list is passed
 * to the view and also changed here afterwards, so both sides share it.
 */
package com.cytaro.cytaro_app.chat.official_message;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.cache.MessageType;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.TalkMessage;
import com.cytaro.cytaro_app.db.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class ChatPresenter extends BasePresenter implements OfficialMessageContract.OfficialMessagePresenter {
    private OfficialMessageContract.MessageView view;
    /**
     * Set only when the asynchronous lookup succeeds, so it stays null if the screen closes before
     * then.
     */
    private User user;
    private final UserData userData;
    private final SQLite database;
    private final String regId;
    /**
     * Rebuilt by attachView, appended to by onMessageReceived and scanned by detachView; the view
     * is handed this same list.
     */
    private ArrayList<TalkMessage> messages;

    public ChatPresenter(UserData mUserData, SQLite mSQLite, String mRegId) {
        super(mUserData);
        this.userData = mUserData;
        this.database = mSQLite;
        this.regId = mRegId;
        this.messages = new ArrayList<>();
    }

    public final SQLite getDatabase() {
        return this.database;
    }

    @Override
    public void attachView(OfficialMessageContract.MessageView messageView) {
        // The view is stored before the asynchronous lookups, and every callback checks it again
        // because detachView may have cleared it meanwhile.
        this.view = messageView;
        this.database.getUserByRegId(this.regId, new DbCallback2() {
            @Override
            public void onUser(User user) {
                ChatPresenter.this.user = user;
                OfficialMessageContract.MessageView titleView;
                String title;
                // Only three user type values set a title; any other type keeps the toolbar's
                // existing title.
                switch (user.getType()) {
                    case 97:
                        titleView = ChatPresenter.this.view;
                        if (titleView != null) {
                            title = "\u8a0a\u606f\u4e2d\u5fc3";
                            titleView.onTitleChanged(title);
                        }
                        break;
                    case 98:
                        titleView = ChatPresenter.this.view;
                        if (titleView != null) {
                            title = "\u6700\u65b0\u6d88\u606f";
                            titleView.onTitleChanged(title);
                        }
                        break;
                    case 99:
                        titleView = ChatPresenter.this.view;
                        if (titleView != null) {
                            title = "\u5b98\u7db2\u516c\u544a";
                            titleView.onTitleChanged(title);
                        }
                        break;
                    default:
                        break;
                }
                OfficialMessageContract.MessageView currentView = ChatPresenter.this.view;
                if (currentView != null) {
                    // The notification id comes from the user's regIdChecksum, so it must match
                    // the id used when that notification was posted.
                    currentView.cancelNotification(user.regIdChecksum());
                }
                ChatPresenter.this.getDatabase().getTalkMessageArrayByRegId(ChatPresenter.this.getRegId(), new DbCallback2() {
                    // Per-load state: the label of the day group currently being collected, empty
                    // until the first message.
                    private String lastDate = "";
                    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM\u6708dd\u65e5 E", Locale.TAIWAN);

                    @Override
                    public void onText(String message) {
                        OfficialMessageContract.MessageView messageView = ChatPresenter.this.view;
                        if (messageView != null) {
                            messageView.showEmptyAlert();
                        }
                    }

                    @Override
                    public void onMessages(TalkMessage[] array) {
                        if (array.length != 0) {
                            // The list is cleared only when messages arrive, so an empty result
                            // keeps any earlier rows.
                            messages.clear();
                            // Messages are prepended, with a date header row inserted whenever the day changes
                            for (TalkMessage talkMessage : array) {
                                String date;
                                // Labels come from elapsed time, not calendar days: under 24 hours
                                // gets the first label, 24 to 48 hours the second, older the
                                // formatted date. A 30-hour-old message gives 30 − 24 = 6 hours,
                                // which is under 24, so it gets the second label.
                                if (System.currentTimeMillis() - talkMessage.getCreateDatetime() < 86400000L) {
                                    date = "\u4eca\u65e5";
                                } else if (System.currentTimeMillis() - talkMessage.getCreateDatetime() - 86400000L < 86400000L) {
                                    date = "\u6628\u65e5";
                                } else {
                                    date = dateFormat.format(new Date(talkMessage.getCreateDatetime()));
                                }
                                // Trace: for array [m1 and m2 in the first group, m3 in the
                                // second], the list becomes [header2, m3, header1, m2, m1]. The
                                // final order reverses the array, with each day's header directly
                                // above its messages.
                                if (!lastDate.equals(date)) {
                                    if (lastDate.length() > 0) {
                                        TalkMessage dateRow = new TalkMessage();
                                        dateRow.setType(MessageType.DATE.getType());
                                        dateRow.setOwner(true);
                                        // The header's system id is the current time in
                                        // milliseconds, so headers made in the same millisecond
                                        // share an id.
                                        dateRow.setSystemId(String.valueOf(System.currentTimeMillis()));
                                        dateRow.setText(lastDate);
                                        messages.add(0, dateRow);
                                    }
                                    lastDate = date;
                                }
                                messages.add(0, talkMessage);
                            }
                            // The last group still needs its header, which the loop only adds when
                            // the day changes.
                            if (lastDate.length() > 0) {
                                TalkMessage dateRow = new TalkMessage();
                                dateRow.setType(MessageType.DATE.getType());
                                dateRow.setOwner(true);
                                dateRow.setSystemId(String.valueOf(System.currentTimeMillis()));
                                dateRow.setText(lastDate);
                                messages.add(0, dateRow);
                            }
                            OfficialMessageContract.MessageView messageView = ChatPresenter.this.view;
                            if (messageView != null) {
                                messageView.showMessages(messages, user.getType());
                            }
                        } else {
                            OfficialMessageContract.MessageView messageView = ChatPresenter.this.view;
                            if (messageView != null) {
                                messageView.showEmptyAlert();
                            }
                        }
                    }
                });
            }

            @Override
            public void onText(String message) {
                OfficialMessageContract.MessageView messageView = ChatPresenter.this.view;
                if (messageView != null) {
                    messageView.closeScreen();
                }
            }
        });
    }

    @Override
    public void onMessageReceived(TalkMessage talkMessage) {
        // Messages for other registration ids are ignored. A match is appended at the end without
        // a date header, and its position is found again with indexOf.
        if (this.regId.equals(talkMessage.getRegId())) {
            this.messages.add(talkMessage);
            OfficialMessageContract.MessageView messageView = this.view;
            if (messageView != null) {
                messageView.onMessageInserted(this.messages.indexOf(talkMessage));
            }
        }
    }

    @Override
    public void detachView() {
        // The view is cleared first so that database callbacks still in flight no longer update a
        // paused screen.
        this.view = null;
        try {
            if (this.messages.isEmpty()) {
                return;
            }
            // Newest real message (not a date header) becomes the user's last message
            List<TalkMessage> newestFirst = new ArrayList<>();
            for (int index = this.messages.size() - 1; index >= 0; index--) {
                newestFirst.add(this.messages.get(index));
            }
            TalkMessage lastMessage = null;
            // Scans from the end of the list for the first entry that is not a header, has a
            // non-negative time and has non-empty text.
            for (TalkMessage talkMessage : newestFirst) {
                if (talkMessage.getType() != MessageType.DATE.getType() && talkMessage.getCreateDatetime() >= 0L
                        && ((CharSequence) talkMessage.getText()).length() > 0) {
                    lastMessage = talkMessage;
                    break;
                }
            }
            if (lastMessage != null) {
                // If the user lookup never finished, nothing is saved.
                if (this.user != null) {
                    this.user.setBadge(0);
                    this.user.setModifyDatetime(lastMessage.getCreateDatetime());
                    // The stored last message is the entry's title, not the text checked above;
                    // updateUser is given a null callback.
                    this.user.setLastMessage(lastMessage.getTitle());
                    this.user.setChatRecord(true);
                    this.database.updateUser(this.user, null);
                }
            }
        } catch (NoSuchElementException e) {
            e.printStackTrace();
        }
    }

    public final String getRegId() {
        return this.regId;
    }
}
