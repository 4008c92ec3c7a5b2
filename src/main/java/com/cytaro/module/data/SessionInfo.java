/*
 * Holds one session identifier read from the JSON key SessionID and hands it out as a non-null
 * string, with "" standing in for null.
 */
package com.cytaro.module.data;

public final class SessionInfo {
    @com.google.gson.annotations.SerializedName("SessionID")
    private java.lang.String sessionId;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSessionId() {
        // An empty result covers both a missing key and an empty identifier.
        return sessionId == null ? "" : sessionId;
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.SessionInfo)) return false;
        com.cytaro.module.data.SessionInfo mem = (com.cytaro.module.data.SessionInfo) other;
        // Only instances of this exact class qualify; a SessionHolder holding the same identifier
        // is rejected by the instanceof test.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sessionId, mem.sessionId)) return false;
        return true;
    }
    @java.lang.Override()
    public int hashCode() {
        return (sessionId!=null?sessionId.hashCode():0);
    }
    
    public SessionInfo() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "MEM14(_session=" + sessionId + ")";
    }
}
