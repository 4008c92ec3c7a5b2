package com.cytaro.cytaro_app.event;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.db.TalkMessage;

/**
 * Immutable event wrapping one non-null TalkMessage. Equality, hash code and string form depend
 * only on that message, so two events wrapping equal messages compare equal.
 */
public final class TalkMessageEvent {
    private final TalkMessage talkMessage;

    /**
     * A null message throws here, which is why talkMessage is never null afterwards.
     */
    public TalkMessageEvent(TalkMessage talkMessage) {
        Intrinsics.checkParameterIsNotNull(talkMessage, "talkMessage");
        this.talkMessage = talkMessage;
    }

    public final TalkMessage getTalkMessage() {
        return this.talkMessage;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references are equal. Otherwise the other object must be a TalkMessageEvent
        // whose message equals this one.
        if (this != other) {
            if (other instanceof TalkMessageEvent) {
                TalkMessageEvent event = (TalkMessageEvent)other;
                if (Intrinsics.areEqual(this.talkMessage, event.talkMessage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        TalkMessage message = this.talkMessage;
        // The constructor rejects null, so this is always the message's own hash code and matches
        // equals.
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TalkMessageEvent(talkMessage=" + this.talkMessage + ")";
    }
}
