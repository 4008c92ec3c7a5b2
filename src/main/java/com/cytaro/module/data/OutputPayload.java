/*
 * Wraps one string read from the JSON key OutputData and exposes it through a getter that never
 * returns null. Equality and hashing work on the raw field, so null and "" differ under equals.
 */
package com.cytaro.module.data;

public final class OutputPayload {
    @com.google.gson.annotations.SerializedName("OutputData")
    private java.lang.String outputData;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getOutputData() {
        // Null becomes "", so an empty string here may mean the key was missing.
        return outputData == null ? "" : outputData;
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.OutputPayload)) return false;
        com.cytaro.module.data.OutputPayload mem = (com.cytaro.module.data.OutputPayload) other;
        // Only another instance of this exact class can match; an OutputData holding the same
        // string fails the instanceof test above.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(outputData, mem.outputData)) return false;
        return true;
    }
    @java.lang.Override()
    public int hashCode() {
        return (outputData!=null?outputData.hashCode():0);
    }
    
    public OutputPayload() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "MEM07(_data=" + outputData + ")";
    }
}
