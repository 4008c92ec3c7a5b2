/*
 * Pairs two DocumentContent objects read from the JSON keys Mem_Statment and Privacy. The getters
 * return them as stored, so either one may be null, and callers must check before calling
 * getContent. Equality and hashing defer to DocumentContent's own equals and hashCode, which
 * compare both content and version.
 */
package com.cytaro.module.data;

public final class PolicyBundle {
    @com.google.gson.annotations.SerializedName("Mem_Statment")
    @org.jetbrains.annotations.Nullable()
    private com.cytaro.module.data.DocumentContent memberStatement;
    @com.google.gson.annotations.SerializedName("Privacy")
    @org.jetbrains.annotations.Nullable()
    private com.cytaro.module.data.DocumentContent privacy;
    
    @org.jetbrains.annotations.Nullable()
    public final com.cytaro.module.data.DocumentContent getMemberStatement() {
        // Unlike the string getters elsewhere in this package, this one applies no default, so a
        // missing key leaves null.
        return memberStatement;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.cytaro.module.data.DocumentContent getPrivacy() {
        return privacy;
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.PolicyBundle)) return false;
        com.cytaro.module.data.PolicyBundle bundle = (com.cytaro.module.data.PolicyBundle) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(memberStatement, bundle.memberStatement)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(privacy, bundle.privacy)) return false;
        return true;
    }
    @java.lang.Override()
    public int hashCode() {
        // A null part hashes as 0, the same as a DocumentContent whose two fields are both null,
        // since that hash is 31*0+0 = 0.
        int result = (memberStatement!=null?memberStatement.hashCode():0);
        result = 31 * result + (privacy!=null?privacy.hashCode():0);
        return result;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "MEM11(member=" + memberStatement + ", privacy=" + privacy + ")";
    }
}
