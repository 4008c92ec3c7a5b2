/*
 * Holds one contact's thirteen values with getters, setters, value equality, hashing and Android
 * Parcel support. Every way to make an instance ends in the 13-argument constructor, so its checks
 * apply to all of them: the public constructor, copy, copyWithDefaults (through copy) and the
 * Parcel constructor. writeToParcel and the Parcel constructor must keep the same field order and
 * types, and CREATOR connects them to Android's unparceling.
 */
package com.cytaro.cytaro_app.db;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for a contact that can go through a Parcel; every String field is checked non-null
 * by Intrinsics.checkParameterIsNotNull on construction and in setters.
 */
public final class User implements Parcelable {

    /**
     * Has no setter, so it keeps the value the constructor checked; regIdChecksum reads it.
     */
    private String regId;

    private String nickName;

    private String transfN;

    private String transfA;

    private int type;

    private String picture;

    private String lastMessage;

    private int relationship;

    private String level;

    private String memberId;

    private int badge;

    private boolean chatRecord;

    private long modifyDatetime;

    /**
     * Same as checksum(getRegId()); regId is never null after construction, so the check inside
     * checksum always passes here.
     */
    public final int regIdChecksum() {
        return checksum(this.regId);
    }

    // Sum of the character codes of the given id
    public final int checksum(String regId) {
        Intrinsics.checkParameterIsNotNull(regId, "regId");
        // The sum is an int: "ab" gives 97 + 98 = 195, and the empty string gives 0. Each char
        // adds at most 65535, so the sum can overflow only for strings longer than 32768 chars.
        int acc = 0;
        int i = 0;
        int to = regId.length();
        while (i < to) {
            acc += regId.charAt(i);
            i++;
        }

        return acc;
    }

    /**
     * Builds a new User purely from the arguments and reads no field of this; copyWithDefaults is
     * what feeds an existing User's values in.
     */
    public final User copy(String regId, String nickName,
                           String transfN, String transfA,
                           int type, String picture,
                           String lastMessage, int relationship,
                           String level, String memberId,
                           int badge, boolean chatRecord,
                           long modifyDatetime) {
        // These checks match the constructor's, so a null fails here first and reports the same
        // parameter name.
        Intrinsics.checkParameterIsNotNull(regId, "regId");
        Intrinsics.checkParameterIsNotNull(nickName, "nickName");
        Intrinsics.checkParameterIsNotNull(transfN, "transfN");
        Intrinsics.checkParameterIsNotNull(transfA, "transfA");
        Intrinsics.checkParameterIsNotNull(picture, "picture");
        Intrinsics.checkParameterIsNotNull(lastMessage, "lastMessage");
        Intrinsics.checkParameterIsNotNull(level, "level");
        Intrinsics.checkParameterIsNotNull(memberId, "memberId");
        return new User(regId, nickName, transfN, transfA, type, picture, lastMessage,
                relationship, level, memberId, badge, chatRecord, modifyDatetime);
    }

    /**
     * The int and boolean setters accept any value; no range is enforced for type, relationship or
     * badge.
     */
    public final void setType(int type) {
        this.type = type;
    }


    public final void setModifyDatetime(long modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public final void setChatRecord(boolean chatRecord) {
        this.chatRecord = chatRecord;
    }

    public final String getRegId() {
        return this.regId;
    }

    public final void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public final void setNickName(String nickName) {
        // "<set-?>" is the parameter label reported when the check fails; every String setter uses
        // the same label.
        Intrinsics.checkParameterIsNotNull(nickName, "<set-?>");
        this.nickName = nickName;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final void setBadge(int badge) {
        this.badge = badge;
    }

    public final void setTransfN(String transfN) {
        Intrinsics.checkParameterIsNotNull(transfN, "<set-?>");
        this.transfN = transfN;
    }

    public final String getTransfN() {
        return this.transfN;
    }

    public final void setTransfA(String transfA) {
        Intrinsics.checkParameterIsNotNull(transfA, "<set-?>");
        this.transfA = transfA;
    }

    /**
     * 0 means the parcel holds no file descriptors, since every field is a String or a primitive.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getTransfA() {
        return this.transfA;
    }

    /**
     * @return picture
     */
    public final String getPicture() {
        return this.picture;
    }

    public final void setPicture(String picture) {
        Intrinsics.checkParameterIsNotNull(picture, "<set-?>");
        this.picture = picture;
    }

    /**
     * Java evaluates these reads left to right, matching the order writeToParcel writes them. The
     * boolean is true only when the stored int is exactly 1, and a null string in the parcel fails
     * the delegated constructor's checks.
     */
    public User(Parcel source) {
        this(source.readString(),source.readString(),source.readString(),source.readString(),
                source.readInt(),source.readString(),source.readString(),source.readInt(),
                source.readString(),source.readString(),source.readInt(),1 == source.readInt(),
                source.readLong()
                );
    }

    /**
     * All eight String arguments are checked before any field is assigned.
     */
    public User(String regId, String nickName, String transfN, String transfA, int type, String picture, String lastMessage, int relationship, String level, String memberId, int badge, boolean chatRecord, long modifyDatetime) {
        super();
        Intrinsics.checkParameterIsNotNull(regId, "regId");
        Intrinsics.checkParameterIsNotNull(nickName, "nickName");
        Intrinsics.checkParameterIsNotNull(transfN, "transfN");
        Intrinsics.checkParameterIsNotNull(transfA, "transfA");
        Intrinsics.checkParameterIsNotNull(picture, "picture");
        Intrinsics.checkParameterIsNotNull(lastMessage, "lastMessage");
        Intrinsics.checkParameterIsNotNull(level, "level");
        Intrinsics.checkParameterIsNotNull(memberId, "memberId");
        this.regId = regId;
        this.nickName = nickName;
        this.transfN = transfN;
        this.transfA = transfA;
        this.type = type;
        this.picture = picture;
        this.lastMessage = lastMessage;
        this.relationship = relationship;
        this.level = level;
        this.memberId = memberId;
        this.badge = badge;
        this.chatRecord = chatRecord;
        this.modifyDatetime = modifyDatetime;
    }


    /**
     * Value equality over all thirteen fields. The same reference returns true at once, and null
     * or a non-User returns false. Intrinsics.areEqual also treats two nulls as equal.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof User) {
                User other = (User) o;
                if (Intrinsics.areEqual((Object) this.regId, (Object) other.regId) && Intrinsics.areEqual((Object) this.nickName, (Object) other.nickName) && Intrinsics.areEqual((Object) this.transfN, (Object) other.transfN) && Intrinsics.areEqual((Object) this.transfA, (Object) other.transfA) && this.type == other.type && Intrinsics.areEqual((Object) this.picture, (Object) other.picture) && Intrinsics.areEqual((Object) this.lastMessage, (Object) other.lastMessage) && this.relationship == other.relationship && Intrinsics.areEqual((Object) this.level, (Object) other.level) && Intrinsics.areEqual((Object) this.memberId, (Object) other.memberId) && this.badge == other.badge && this.chatRecord == other.chatRecord && this.modifyDatetime == other.modifyDatetime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * @return type
     */
    public final int getType() {
        return this.type;
    }

    public final void setLastMessage(String lastMessage) {
        Intrinsics.checkParameterIsNotNull(lastMessage, "<set-?>");
        this.lastMessage = lastMessage;
    }

    /**
     * @return lastMessage
     */
    public final String getLastMessage() {
        return this.lastMessage;
    }

    public final void setLevel(String level) {
        Intrinsics.checkParameterIsNotNull(level, "<set-?>");
        this.level = level;
    }

    /**
     * @return level
     */
    public final String getLevel() {
        return this.level;
    }

    public final void setMemberId(String memberId) {
        Intrinsics.checkParameterIsNotNull(memberId, "<set-?>");
        this.memberId = memberId;
    }

    /**
     * @return memberId
     */
    public final String getMemberId() {
        return this.memberId;
    }

    public int hashCode() {
        // Equivalent to result = 31 * result + h for each field in the order equals compares them,
        // starting from regId's hash. The parentheses only fold the next multiplication into the
        // previous line, so equal Users get equal hashes. The null branches give 0.
        int result = this.regId != null ? this.regId.hashCode() : 0;
        result = (result * 31 + (this.nickName != null ? this.nickName.hashCode() : 0)) * 31;
        result = (result + (this.transfN != null ? this.transfN.hashCode() : 0)) * 31;
        result = (result + (this.transfA != null ? this.transfA.hashCode() : 0)) * 31 + this.type;
        result = (result * 31 + (this.picture != null ? this.picture.hashCode() : 0)) * 31;
        result = (result + (this.lastMessage != null ? this.lastMessage.hashCode() : 0)) * 31 + this.relationship;
        result = (result * 31 + (this.level != null ? this.level.hashCode() : 0)) * 31;
        result = (result + (this.memberId != null ? this.memberId.hashCode() : 0)) * 31 + this.badge;
        int chatRecordHash = this.chatRecord ? 1 : 0;
        result = (result * 31 + chatRecordHash) * 31;
        // Folds the long into an int as high 32 bits XOR low 32 bits: for 4294967301 (2^32 + 5)
        // this gives 1 ^ 5 = 4.
        result += (int) (this.modifyDatetime ^ this.modifyDatetime >>> 32);
        return result;
    }


    /**
     * @return relationship
     */
    public final int getRelationship() {
        return this.relationship;
    }



    /**
     * @return badge
     */
    public final int getBadge() {
        return this.badge;
    }

    /**
     * @return chatRecord
     */
    public final boolean getChatRecord() {
        return this.chatRecord;
    }

    /**
     * @return modifyDatetime
     */
    public final long getModifyDatetime() {
        return this.modifyDatetime;
    }

    public String toString() {
        // Lists every field in declaration order.
        return "User(regId=" + this.regId + ", nickName=" + this.nickName + ", transfN=" + this.transfN + ", transfA=" + this.transfA + ", type=" + this.type + ", picture=" + this.picture + ", lastMessage=" + this.lastMessage + ", relationship=" + this.relationship + ", level=" + this.level + ", memberId=" + this.memberId + ", badge=" + this.badge + ", chatRecord=" + this.chatRecord + ", modifyDatetime=" + this.modifyDatetime + ")";
    }

    // Each bit of mask set means the field keeps the value of user instead of the given argument
    public static User copyWithDefaults(User user, String regId, String nickName, String transfN, String transfA, int type, String picture, String lastMessage, int relationship, String level, String memberId, int badge, boolean chatRecord, long modifyDatetime, int mask, Object marker) {
        // The bit with value 2^n picks the n-th parameter, from regId at 1 up to modifyDatetime at
        // 4096. For example, mask 5 keeps user's regId and transfN and takes the other eleven
        // values from the arguments, while mask 8191 sets all 13 bits and returns a copy equal to
        // user.
        return user.copy((mask & 1) != 0 ? user.regId : regId, (mask & 2) != 0 ? user.nickName : nickName,
                (mask & 4) != 0 ? user.transfN : transfN
                ,(mask & 8) != 0 ? user.transfA : transfA,
                (mask & 16) != 0 ? user.type : type,
                (mask & 32) != 0 ? user.picture : picture,
                (mask & 64) != 0 ? user.lastMessage : lastMessage,
                (mask & 128) != 0 ? user.relationship : relationship,
                (mask & 256) != 0 ? user.level : level,
                (mask & 512) != 0 ? user.memberId : memberId,
                (mask & 1024) != 0 ? user.badge : badge,
                (mask & 2048) != 0 ? user.chatRecord : chatRecord,
                (mask & 4096) != 0 ? user.modifyDatetime : modifyDatetime);
    }

    /**
     * Field order and types here must mirror the Parcel constructor exactly; a new field has to go
     * in at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeString(regId);
        dest.writeString(nickName);
        dest.writeString(transfN);
        dest.writeString(transfA);
        dest.writeInt(type);
        dest.writeString(picture);
        dest.writeString(lastMessage);
        dest.writeInt(relationship);
        dest.writeString(level);
        dest.writeString(memberId);
        dest.writeInt(badge);
        // Written as 1 or 0 because the Parcel constructor reads true only for 1.
        dest.writeInt(chatRecord?1:0);
        dest.writeLong(modifyDatetime);
    }

    /**
     * Companion declares only constructors, so this instance carries no state or behavior.
     */
    public static final User.Companion COMPANION = new User.Companion((DefaultConstructorMarker) null);

    /**
     * Android finds this static field by the name CREATOR when unparceling a User;
     * createFromParcel defers to the Parcel constructor.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {

        @Override
        public User createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Elements start as null for the caller to fill.
            return new User[size];
        }
    };

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
