/*
 * Holds one friend message that Gson parses from keys such as FriendFmiRegID, MsgType and Content.
 * Every field is nullable because Gson leaves absent keys null. The getters hide those nulls
 * behind defaults: "" for strings, -1 for friendType and 10 for messageType. equals, hashCode and
 * toString work on the raw fields instead, so they still see the nulls, and they also include
 * send, which has no getter.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FriendMessage {
    @SerializedName("FriendFmiRegID")
    private String friendRegId;
    @SerializedName("FriendFmiNickname")
    private String friendNickname;
    @SerializedName("FriendFmiType")
    private Integer friendType;
    /**
     * Only equals, hashCode and toString read this field; no getter exposes it.
     */
    @SerializedName("Send")
    private Integer send;
    @SerializedName("MsgType")
    private Integer messageType;
    @SerializedName("Title")
    private String title;
    @SerializedName("Pic")
    private String picture;
    @SerializedName("Url")
    private String link;
    @SerializedName("Content")
    private String content;
    @SerializedName("CreateDT")
    private String createDatetime;
    @SerializedName("MsgSysID")
    private String systemId;

    /**
     * Each String getter follows the same rule: a null field, from an absent or JSON-null key,
     * comes back as "", so callers cannot tell a missing value from an empty one.
     */
    public final String getFriendRegId() {
        String str = this.friendRegId;
        return str != null ? str : "";
    }

    public final String getFriendNickname() {
        String str = this.friendNickname;
        return str != null ? str : "";
    }

    /**
     * A missing type reads as -1, and an explicit -1 in the payload reads the same, so the two
     * cannot be told apart here.
     */
    public final int getFriendType() {
        Integer num = this.friendType;
        return num != null ? num.intValue() : -1;
    }

    /**
     * A missing message type reads as 10, the same as an explicit 10 in the payload.
     */
    public final int getMessageType() {
        Integer num = this.messageType;
        return num != null ? num.intValue() : 10;
    }

    public final String getTitle() {
        String str = this.title;
        return str != null ? str : "";
    }

    public final String getPicture() {
        String str = this.picture;
        return str != null ? str : "";
    }

    public final String getLink() {
        String str = this.link;
        return str != null ? str : "";
    }

    public final String getContent() {
        String str = this.content;
        return str != null ? str : "";
    }

    public final String getCreateDatetime() {
        String str = this.createDatetime;
        return str != null ? str : "";
    }

    public final String getSystemId() {
        String str = this.systemId;
        return str != null ? str : "";
    }

    /**
     * Compares the raw fields, not the getter results: a message with a null title and one with a
     * title of "" differ here, although getTitle returns "" for both.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FriendMessage) {
                FriendMessage other = (FriendMessage) obj;
                if (Intrinsics.areEqual((Object) this.friendRegId, (Object) other.friendRegId) && Intrinsics.areEqual((Object) this.friendNickname, (Object) other.friendNickname) && Intrinsics.areEqual(this.friendType, other.friendType) && Intrinsics.areEqual(this.send, other.send) && Intrinsics.areEqual(this.messageType, other.messageType) && Intrinsics.areEqual((Object) this.title, (Object) other.title) && Intrinsics.areEqual((Object) this.picture, (Object) other.picture) && Intrinsics.areEqual((Object) this.link, (Object) other.link) && Intrinsics.areEqual((Object) this.content, (Object) other.content) && Intrinsics.areEqual((Object) this.createDatetime, (Object) other.createDatetime) && Intrinsics.areEqual((Object) this.systemId, (Object) other.systemId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as h = (h + fieldHash) * 31, with null counting as 0
     * and the last field added without the multiply. For example, with only systemId set to "a"
     * the result is 97, and with only createDatetime set to "a" it is 97 * 31 = 3007. Large
     * intermediate values wrap around int silently.
     */
    public int hashCode() {
        String str = this.friendRegId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.friendNickname;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.friendType;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.send;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.messageType;
        int hashCode5 = (hashCode4 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str3 = this.title;
        int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.picture;
        int hashCode7 = (hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31;

        String str5 = this.link;
        int hashCode8 = (hashCode7 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.content;
        int hashCode9 = (hashCode8 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.createDatetime;
        int hashCode10 = (hashCode9 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.systemId;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode10 + i;
    }

    /**
     * The label MSG10 and keys such as _senderTalkRegId differ from the class and field names, so
     * search logs by these strings. Null fields print as "null".
     */
    public String toString() {
        return "MSG10(_senderTalkRegId=" + this.friendRegId + ", _senderNickName=" + this.friendNickname + ", _senderType=" + this.friendType + ", _send=" + this.send + ", _messageType=" + this.messageType + ", _title=" + this.title + ", _picture=" + this.picture + ", _link=" + this.link + ", _content=" + this.content + ", _createDatetime=" + this.createDatetime + ", _systemId=" + this.systemId + ")";
    }
}
