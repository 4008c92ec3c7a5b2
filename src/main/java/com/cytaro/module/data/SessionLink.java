/*
 * Carries a link string and a session identifier from the JSON keys Link and SessionID. Both
 * getters return "" for null, while equals, hashCode and toString work on the raw fields, which
 * may be null.
 */
package com.cytaro.module.data;

public final class SessionLink {
    @com.google.gson.annotations.SerializedName("Link")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String link;
    @com.google.gson.annotations.SerializedName("SessionID")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String sessionId;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getLink() {
        // Null comes back as "", so a non-empty check is the only way to know a link was present.
        return link == null ? "" : link;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSessionId() {
        return sessionId == null ? "" : sessionId;
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.SessionLink)) return false;
        com.cytaro.module.data.SessionLink mem = (com.cytaro.module.data.SessionLink) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(link, mem.link)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sessionId, mem.sessionId)) return false;
        return true;
    }
    @java.lang.Override()
    public int hashCode() {
        // Combines link and then sessionId with the 31 multiplier, so swapping the values changes
        // the hash. For example, link "a" (97) and session "b" (98) give 31*97+98 = 3105, and the
        // reverse gives 31*98+97 = 3135.
        int result = (link!=null?link.hashCode():0);
        result = 31 * result + (sessionId!=null?sessionId.hashCode():0);
        return result;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "MEM12(_link=" + link + ", _session=" + sessionId + ")";
    }
    
    public SessionLink() {
        super();
    }
}
