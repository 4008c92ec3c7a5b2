/*
 * Wraps one string read from the JSON key OutputData. The getter returns "" when the field is
 * null, but equals and hashCode compare the raw field, so a null field and an empty one are
 * unequal.
 */
package com.cytaro.module.data;

public final class OutputData {
    @com.google.gson.annotations.SerializedName("OutputData")
    private java.lang.String outputData;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getOutputData() {
        // Every caller gets a non-null string, so an empty result may mean the value was absent.
        return outputData == null ? "" : outputData;
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.OutputData)) return false;
        com.cytaro.module.data.OutputData mem = (com.cytaro.module.data.OutputData) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(outputData, mem.outputData)) return false;
        return true;
    }
    @java.lang.Override()
    public int hashCode() {
        // Null hashes to 0, the same as String's hash of "", so null and "" share a hash while
        // equals still separates them.
        return (outputData!=null?outputData.hashCode():0);
    }
    
    public OutputData() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "MEM05(_data=" + outputData + ")";
    }
}
