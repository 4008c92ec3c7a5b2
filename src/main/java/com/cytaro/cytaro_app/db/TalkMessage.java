/*
 * Holds a mutable record of twelve fields: an id, a system id, a creation time as a long, text,
 * link, title, picture, an amount, an owner flag, a registration id, a type and a send type. The
 * full constructor assigns every field. The no-arg constructor delegates to it with fixed
 * defaults. The mask constructor picks a default per argument before delegating the same way.
 * equals and hashCode both cover all twelve fields, so two records with the same contents behave
 * as the same key in a map or set.
 */
package com.cytaro.cytaro_app.db;

@SuppressWarnings("unchecked")
public final class TalkMessage {
    /**
     * Set only through the constructors; with no setter and a final class, it keeps its
     * construction value, and amount below does the same.
     */
    private int id;
    private int type;
    private int sendType;
    private long createDatetime;
    private String systemId;
    private String text;
    private String link;
    private String title;
    private String picture;
    private int amount;
    private boolean isOwner;
    private String regId;

    /**
     * Parameters run id, systemId, createDatetime, text, link, title, picture, amount, isOwner,
     * regId, then type and sendType last, which is not the field declaration order; several
     * neighbours share a type (text, link, title and picture are all String), so a swapped
     * argument still compiles.
     */
    public TalkMessage(int id, String systemId,
            long createDatetime, String text, String link,
            String title, String picture, int amount,
            boolean isOwner, String regId, int type, int sendType) {
        this.id = id;
        this.systemId = systemId;
        this.createDatetime = createDatetime;
        this.text = text;
        this.link = link;
        this.title = title;
        this.picture = picture;
        this.amount = amount;
        this.isOwner = isOwner;
        this.regId = regId;
        this.type = type;
        this.sendType = sendType;
    }

    public TalkMessage()
{
    // Defaults are id 0, createDatetime 0, amount 0, isOwner false, every String empty, type 10
    // and sendType 1, the same values the mask constructor uses for its set bits.
    this(0, "", 0, "", "", "", "", 0, false, "", 10, 1);
}
    public final String getSystemId() {
        return systemId;
    }

    public final void setSystemId(String value) {
        systemId = value;
    }

    public final long getCreateDatetime() {
        return createDatetime;
    }

    public final void setCreateDatetime(long value) {
        createDatetime = value;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(String value) {
        link = value;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final String getPicture() {
        return picture;
    }

    public final void setPicture(String value) {
        picture = value;
    }

    public final int getAmount() {
        return amount;
    }

    public final boolean isOwner() {
        return isOwner;
    }

    public final void setOwner(boolean value) {
        isOwner = value;
    }

    public final String getRegId() {
        return regId;
    }

    public final void setRegId(String value) {
        regId = value;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value;
    }

    public final int getSendType() {
        return sendType;
    }

    public final void setSendType(int value) {
        sendType = value;
    }

    @Override
    public java.lang.String toString() {
        return "TalkMessage(id=" + id + ", systemId=" + systemId + ", createDatetime=" + createDatetime + ", text=" + text + ", link=" + link + ", title=" + title + ", picture=" + picture + ", amount=" + amount + ", isOwner=" + isOwner + ", regId=" + regId + ", type=" + type + ", sendType=" + sendType + ")";
    }

    public final int getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with the multiplier 31: a null String counts as 0,
        // the long is reduced to an int by XOR of its high and low halves, and isOwner adds 1 or
        // 0. Setters change hashed fields, so a record mutated while stored in a HashMap or
        // HashSet can no longer be found there.
        return ((((((((((id *31 + (systemId != null ? systemId.hashCode() : 0)) *31 + (int)(createDatetime ^ (createDatetime >>> 32))) *31 + (text != null ? text.hashCode() : 0)) *31 + (link != null ? link.hashCode() : 0)) *31 + (title != null ? title.hashCode() : 0)) *31 + (picture != null ? picture.hashCode() : 0)) *31 + amount) *31 + (isOwner ? 1 : 0)) *31 + (regId != null ? regId.hashCode() : 0)) *31 + type) *31 + sendType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
    return true;
}
else  if (!(other instanceof TalkMessage)) {
    return false;
}
else {
                
                    TalkMessage talkMessage = (TalkMessage)other;

    // Intrinsics.areEqual compares the Strings null-safely, so two null fields count as equal, and
    // the primitives are compared with ==; the fields match those hashCode uses, which keeps the
    // equals and hashCode contract.
    return id == talkMessage.id &&            kotlin.jvm.internal.Intrinsics.areEqual((Object)systemId, (Object)talkMessage.systemId) && createDatetime == talkMessage.createDatetime         && kotlin.jvm.internal.Intrinsics.areEqual((Object)text, (Object)talkMessage.text) &&            kotlin.jvm.internal.Intrinsics.areEqual((Object)link, (Object)talkMessage.link) &&            kotlin.jvm.internal.Intrinsics.areEqual((Object)title, (Object)talkMessage.title) &&            kotlin.jvm.internal.Intrinsics.areEqual((Object)picture, (Object)talkMessage.picture) && amount == talkMessage.amount    && isOwner == talkMessage.isOwner      &&            kotlin.jvm.internal.Intrinsics.areEqual((Object)regId, (Object)talkMessage.regId) && type == talkMessage.type  && sendType == talkMessage.sendType ;
}
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public TalkMessage(int id, String systemId,
            long createDatetime, String text, String link,
            String title, String picture, int amount,
            boolean isOwner, String regId, int type, int sendType, int filler1,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 0xC00 sets the bits for type and sendType, giving 10 and 1 whatever
        // was passed, while mask 0 passes every argument through unchanged; marker is never read.
        this((((filler1 & 1) != 0) ? 0 : id), (((filler1 & 2) != 0) ? "" : systemId), (((filler1 & 4) != 0) ? 0L : createDatetime), (((filler1 & 8) != 0) ? "" : text), (((filler1 & 0x10) != 0) ? "" : link), (((filler1 & 0x20) != 0) ? "" : title), (((filler1 & 0x40) != 0) ? "" : picture), (((filler1 & 0x80) != 0) ? 0 : amount), (((filler1 & 0x100) != 0) ? false : isOwner), (((filler1 & 0x200) != 0) ? "" : regId), (((filler1 & 0x400) != 0) ? 10 : type), (((filler1 & 0x800) != 0) ? 1 : sendType));

    }
}
