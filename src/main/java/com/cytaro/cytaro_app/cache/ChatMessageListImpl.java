/*
 * Keeps chat messages in order alongside a parallel list of their system ids, index for index,
 * plus the positions of inserted date header rows. replaceAll rebuilds all three lists and inserts
 * the headers. add, append and set then change rows one at a time, and remove also shifts the
 * recorded header positions.
 */
package com.cytaro.cytaro_app.cache;

import com.cytaro.cytaro_app.db.TalkMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatMessageListImpl implements ChatMessageList {
	private List<TalkMessage> messages = new ArrayList<>();
	private List<String> keys = new ArrayList<>();
	private List<Integer> dateIndexes = new ArrayList<>();

	@Override
	public int add(TalkMessage message) {
        // Returns -1 without adding when the system id is already held; otherwise the index comes
        // from indexOf.
        if(!keys.contains(message.getSystemId())) {
            keys.add(message.getSystemId());
            messages.add(message);
			return messages.indexOf(message);
        }

		return -1;
	}

	@Override
	public TalkMessage get(int index) {
		return messages.get(index);
	}

	@Override
	public List<TalkMessage> getAll() {
		// The internal list itself is returned, so edits made through it bypass keys and
		// dateIndexes.
		return messages;
	}

	@Override
	public void set(int index, TalkMessage newMessage) {
		messages.set(index, newMessage);
		// Keeps keys aligned with messages at the same index; dateIndexes is left unchanged.
		keys.set(index, newMessage.getSystemId());
	}

	@Override
	public void replaceAll(List<TalkMessage> messageList) {
        messages.clear();
        keys.clear();
        dateIndexes.clear();

        for (TalkMessage m : messageList) {
            // 發送狀態為 0 的訊息改為 -1
            if(m.getSendType() == 0) m.setSendType(-1);

            // Rows with send type -1, including those just changed from 0, are kept even when
            // their id repeats.
            if (!keys.contains(m.getSystemId()) || m.getSendType() == -1) {
                keys.add(m.getSystemId());
                messages.add(m);
            }
        }

        // 以日進行分組
        if (messages.size() > 0) {
            String lastDateString = "";
            boolean hasToday = false;

            // A header inserted at i pushes the current message to i+1, where the next pass meets
            // it with a date equal to lastDateString, so it gets no second header. Example:
            // yesterday, today, today becomes [昨日, m1, 今日, m2, m3] with dateIndexes [0, 2].
            for(int i=0; i< messages.size(); i++) {
                TalkMessage m = messages.get(i);
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 E", Locale.TAIWAN);
                SimpleDateFormat fullFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);

                // Messages without a positive timestamp get no header and leave lastDateString as
                // it is.
                if (m.getCreateDatetime() > 0) {
                    String currentString = formatter.format(new Date(m.getCreateDatetime()));
                    String yesterdayString = formatter.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
                    String todayString = formatter.format(new Date(System.currentTimeMillis()));

                    if (!currentString.equals(lastDateString)) {
                        TalkMessage titleMessage = new TalkMessage();
                        titleMessage.setTitle("");
                        titleMessage.setType(MessageType.DATE.getType());
                        titleMessage.setOwner(true);
                        if (currentString.equals(yesterdayString))
                            titleMessage.setText("昨日");
                        else if (currentString.equals(todayString)) {
                            titleMessage.setText("今日");
                            hasToday = true;
						}
						else
                            titleMessage.setText(currentString);

                        titleMessage.setSystemId(String.valueOf(System.currentTimeMillis()));

                        // Headers go in at rising positions, so indexes recorded earlier never
                        // need shifting.
                        keys.add(i, titleMessage.getSystemId());
                        messages.add(i, titleMessage);
                        dateIndexes.add(i);

                        lastDateString = currentString;
                    }
                }
            }

            // A today header already exists, so the trailing one below is skipped.
            if (hasToday) return;
        }

        // 需要新增一筆今日的標題列(沒有今日)
		TalkMessage titleMessage = new TalkMessage();
        titleMessage.setSystemId(String.valueOf(System.currentTimeMillis()));
        titleMessage.setTitle("");
        titleMessage.setType(MessageType.DATE.getType());
        titleMessage.setOwner(true);
        titleMessage.setText("今日");

        keys.add(titleMessage.getSystemId());
        messages.add(titleMessage);
        // Reached for an empty list or for one with no messages from today.
        dateIndexes.add(messages.size() - 1);
	}

	@Override
	public int append(TalkMessage message) {
        // There is no duplicate check on the system id here, unlike add.
        keys.add(message.getSystemId());
        messages.add(message);
		return messages.indexOf(message);
	}

	@Override
	public List<Integer> getDateIndexes() {
		return dateIndexes;
	}

	@Override
	public int remove(TalkMessage message) {
		// Returns -1 if absent. dateIndexes after the removed row are shifted down by one.
		int index = messages.indexOf(message);
		messages.remove(message);
		keys.remove(message.getSystemId());
		if (index >= 0) {
			// Walking backwards lets entries be removed without skipping any. Example: [0, 5] with
			// row 3 removed becomes [0, 4]; removing row 5 instead leaves [0].
			for (int i = dateIndexes.size() - 1; i >= 0; i--) {
				int d = dateIndexes.get(i);
				if (d > index) dateIndexes.set(i, d - 1);
				else if (d == index) dateIndexes.remove(i);
			}
		}
		return index;
	}
}
