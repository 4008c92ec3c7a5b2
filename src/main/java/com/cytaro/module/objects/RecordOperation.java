/*
 * Seven constants with no fields or methods; ordinals run from CHANGE at 0 to DELETE at 6.
 */
package com.cytaro.module.objects;

public enum RecordOperation {
    CHANGE, REFUND, WITHDRAW, REFUND_WITHDRAW, ENABLE, PAUSE, DELETE
}
