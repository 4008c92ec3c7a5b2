/*
 * Holds two ints from the JSON keys Version and Update. As primitives they stay 0 when a key is
 * absent, and the getters return them unchanged.
 */
package com.cytaro.module.data;

public final class VersionInfo {
    @com.google.gson.annotations.SerializedName("Version")
    private int version;
    @com.google.gson.annotations.SerializedName("Update")
    private int update;
    
    public final int getVersion() {
        return version;
    }
    
    public final int getUpdate() {
        return update;
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.VersionInfo)) return false;
        com.cytaro.module.data.VersionInfo mem = (com.cytaro.module.data.VersionInfo) other;
        if (version != mem.version) return false;
        if (update != mem.update) return false;
        return true;
    }
    @java.lang.Override()
    public int hashCode() {
        // For example, version 3 and update 2 give 3*31+2 = 95; version 0 and update 95 also give
        // 95, but equals still tells them apart.
        return version * 31 + update;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "MEM10(version=" + version + ", update=" + update + ")";
    }
}
