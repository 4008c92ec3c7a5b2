/*
 * Twelve flags whose getValue values run from 0x10 to 0x120 in steps of 0x10; TradeRecord's parcel
 * code stores ordinals instead.
 */
package com.cytaro.module.objects;

public enum RecordFlag {
    APPEAL(0x10),REFUND(0x20),CLOSE(0x30),CANCEL_AUTH(0x40),POST_DATA(0x50),
    ADVANCE(0x60),DELAY(0x70),STOP(0x80),CANCEL_ADVANCE(0x90),CANCEL_NORMAL(0x100),
    OTHER(0x110),REFUND_FLAG(0x120);
    private int mValue;
    RecordFlag(int value){
        mValue = value;
    }
    public int getValue(){
        return mValue;
    }
}
