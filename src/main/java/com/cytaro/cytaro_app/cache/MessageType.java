/*
 * Maps each message kind to its integer code. fromInt scans the constants in declaration order and
 * returns the first whose code matches, or null when none does.
 */
package com.cytaro.cytaro_app.cache;

public enum MessageType {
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
	/**
	 * This is the code given to the date header rows that ChatMessageListImpl inserts.
	 */
	DATE(9527),


	/**  舊版的類型  */
	BE_INVITED_FRIEND_OLD(10001),
	CANCEL_INVITE_FRIEND_OLD(10002),
	AGREE_INVITE_FRIEND_OLD(10003),
	DELETE_FRIEND_OLD(10004),
    ;

    private final int type;

    private MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static MessageType fromInt(int type) {
        for(MessageType t : MessageType.values()) {
            if (t.getType() == type) return t;
        }

        return null;
    }
}
