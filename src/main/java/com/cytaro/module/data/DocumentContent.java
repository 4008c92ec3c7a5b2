/*
 * Holds a Content string and a Version string that Gson fills from the JSON keys named in
 * SerializedName. getContent turns a null content into an empty string, while version is only read
 * by equals, hashCode and toString.
 */
package com.cytaro.module.data;

public final class DocumentContent {
    @com.google.gson.annotations.SerializedName("Content")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String content;
    @com.google.gson.annotations.SerializedName("Version")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String version;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getContent() {
        // A null content reads as "", so callers cannot tell a missing value from an empty one.
        return content == null ? "" : content;
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.DocumentContent)) return false;
        com.cytaro.module.data.DocumentContent mem = (com.cytaro.module.data.DocumentContent) other;
        // Intrinsics.areEqual is null-safe: two nulls match, and null never matches a non-null
        // string.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(content, mem.content)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(version, mem.version)) return false;
        return true;
    }
    @java.lang.Override()
    public int hashCode() {
        int result = (content!=null?content.hashCode():0);
        result = 31 * result + (version!=null?version.hashCode():0);
        return result;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "MEM11Data(_content=" + content + ", _version=" + version + ")";
    }
    
    public DocumentContent() {
        super();
    }
}
