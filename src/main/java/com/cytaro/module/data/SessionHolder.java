/*
 * Holds one session identifier read from the JSON key SessionID; getSessionId never returns null
 * and gives "" instead.
 */
package com.cytaro.module.data;

public final class SessionHolder {
    @com.google.gson.annotations.SerializedName("SessionID")
    private java.lang.String sessionId;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSessionId() {
        // Callers that test for a missing session must check for an empty string, because null
        // never comes out of here.
        return sessionId == null ? "" : sessionId;
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.SessionHolder)) return false;
        com.cytaro.module.data.SessionHolder mem = (com.cytaro.module.data.SessionHolder) other;
        // Only instances of this exact class qualify; a SessionInfo holding the same identifier
        // fails the instanceof test and is unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sessionId, mem.sessionId)) return false;
        return true;
    }
    @java.lang.Override()
    public int hashCode() {
        return (sessionId!=null?sessionId.hashCode():0);
    }
    
    public SessionHolder() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "MEM15(_session=" + sessionId + ")";
    }
}
