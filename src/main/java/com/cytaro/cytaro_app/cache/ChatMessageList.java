/*
 * Contract for an ordered, index-addressed list of chat messages that also reports where date
 * header rows sit. add and append return the new message's index.
 */
package com.cytaro.cytaro_app.cache;

import com.cytaro.cytaro_app.db.TalkMessage;

import java.util.List;

public interface ChatMessageList {
	public int add(TalkMessage message);
	
	public TalkMessage get(int index);
	public List<TalkMessage> getAll();

	public void set(int index, TalkMessage newMessage);
	public void replaceAll(List<TalkMessage> messageList);
	public int append(TalkMessage message);
	
	public List<Integer> getDateIndexes();
	
	/**
	 * 移除訊息，回傳其原本的索引
	 */
	public int remove(TalkMessage message);
}
