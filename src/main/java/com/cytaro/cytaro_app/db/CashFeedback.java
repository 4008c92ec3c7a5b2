/*
 * Holds one cash feedback record: four identifier strings, two long timestamps, status, password
 * and amount strings, and a pass flag. equals and hashCode compare all ten fields, and toString
 * prints them all. Constructors and setters reject null strings, so a built object holds no null
 * text; the no-argument constructor fills empty strings, zeros and false. expireDatetime,
 * successDatetime and isPass can only be set through a constructor.
 */
package com.cytaro.cytaro_app.db;

/**
 * Mutable with value equality: a setter changes a field used by hashCode, so changing an instance
 * while it is a key in a hash-based map or set makes it unfindable there.
 */
public final class CashFeedback {
   private String serialNumber;
   private String activityId;
   private String memberId;
   private String processId;
   private long expireDatetime;
   private long successDatetime;
   private String serialStatus;
   private String serialPassword;
   private String serialAmount;
   private boolean isPass;

   public CashFeedback() {
      // Mask 1023 has all ten low bits set (1+2+4+...+512), so every argument passed here is
      // ignored and each field gets its default: empty strings, 0L for both timestamps and false.
      this((String)null, (String)null, (String)null, (String)null, 0L, 0L, (String)null, (String)null, (String)null, false, 1023, (kotlin.jvm.internal.DefaultConstructorMarker)null);
   }

   /**
    * The seven String parameters are checked first; a null throws before any field is assigned.
    */
   public CashFeedback(String serialNumber, String activityId, String memberId, String processId, long expireDatetime, long successDatetime, String serialStatus, String serialPassword, String serialAmount, boolean isPass) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activityId, "activityId");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(memberId, "memberId");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(processId, "processId");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serialStatus, "serialStatus");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serialPassword, "serialPassword");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serialAmount, "serialAmount");
      this.serialNumber = serialNumber;
      this.activityId = activityId;
      this.memberId = memberId;
      this.processId = processId;
      this.expireDatetime = expireDatetime;
      this.successDatetime = successDatetime;
      this.serialStatus = serialStatus;
      this.serialPassword = serialPassword;
      this.serialAmount = serialAmount;
      this.isPass = isPass;
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public CashFeedback(String serialNumber, String activityId, String memberId, String processId, long expireDatetime, long successDatetime, String serialStatus, String serialPassword, String serialAmount, boolean isPass, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Bit values map to parameters in declaration order; for example mask 5 (bits 1 and 4) sets
      // serialNumber and memberId to "" and keeps the other eight arguments. The result then goes
      // through the null-checking constructor, so a null argument whose bit is clear still throws.
      this((mask & 1) != 0 ? "" : serialNumber,
            (mask & 2) != 0 ? "" : activityId,
            (mask & 4) != 0 ? "" : memberId,
            (mask & 8) != 0 ? "" : processId,
            (mask & 16) != 0 ? 0L : expireDatetime,
            (mask & 32) != 0 ? 0L : successDatetime,
            (mask & 64) != 0 ? "" : serialStatus,
            (mask & 128) != 0 ? "" : serialPassword,
            (mask & 256) != 0 ? "" : serialAmount,
            (mask & 512) != 0 ? false : isPass);
   }

   public final String getSerialNumber() {
      return this.serialNumber;
   }

   public final void setSerialNumber(String serialNumber) {
      // "<set-?>" is the name reported when null is passed; the setter throws and the field keeps
      // its old value.
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serialNumber, "<set-?>");
      this.serialNumber = serialNumber;
   }

   public final String getActivityId() {
      return this.activityId;
   }

   public final void setActivityId(String activityId) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activityId, "<set-?>");
      this.activityId = activityId;
   }

   public final String getMemberId() {
      return this.memberId;
   }

   public final void setMemberId(String memberId) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(memberId, "<set-?>");
      this.memberId = memberId;
   }

   public final String getProcessId() {
      return this.processId;
   }

   public final void setProcessId(String processId) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(processId, "<set-?>");
      this.processId = processId;
   }

   /**
    * No setter exists for this field, so its value is fixed at construction.
    */
   public final long getExpireDatetime() {
      return this.expireDatetime;
   }

   public final long getSuccessDatetime() {
      return this.successDatetime;
   }

   public final String getSerialStatus() {
      return this.serialStatus;
   }

   public final void setSerialStatus(String serialStatus) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serialStatus, "<set-?>");
      this.serialStatus = serialStatus;
   }

   public final String getSerialPassword() {
      return this.serialPassword;
   }

   public final void setSerialPassword(String serialPassword) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serialPassword, "<set-?>");
      this.serialPassword = serialPassword;
   }

   public final String getSerialAmount() {
      return this.serialAmount;
   }

   public final void setSerialAmount(String serialAmount) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serialAmount, "<set-?>");
      this.serialAmount = serialAmount;
   }

   public final boolean isPass() {
      return this.isPass;
   }

   @Override
   public String toString() {
      // Lists every field in declaration order.
      return "CashFeedback(serialNumber=" + this.serialNumber + ", activityId=" + this.activityId + ", memberId=" + this.memberId + ", processId=" + this.processId + ", expireDatetime=" + this.expireDatetime + ", successDatetime=" + this.successDatetime + ", serialStatus=" + this.serialStatus + ", serialPassword=" + this.serialPassword + ", serialAmount=" + this.serialAmount + ", isPass=" + this.isPass + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31, and a null string contributes 0.
      // Each long becomes an int by XOR-ing its high 32 bits into its low 32 bits; for example
      // expireDatetime 0x100000001 gives 0x100000001 ^ 0x1 = 0x100000000, which casts to 0.
      String first = this.serialNumber;
      int amountHash = 0;
      int result = ((first != null ? first.hashCode() : 0) * 31 + (this.activityId != null ? this.activityId.hashCode() : 0)) * 31;
      String field = this.memberId;
      result = (result + (field != null ? field.hashCode() : 0)) * 31;
      field = this.processId;
      result = (result + (field != null ? field.hashCode() : 0)) * 31;
      long expire = this.expireDatetime;
      long success = this.successDatetime;
      result = (result + (int)(expire ^ expire >>> 32)) * 31 + (int)(success ^ success >>> 32);
      field = this.serialStatus;
      result = (result * 31 + (field != null ? field.hashCode() : 0)) * 31;
      field = this.serialPassword;
      result = (result + (field != null ? field.hashCode() : 0)) * 31;
      field = this.serialAmount;
      if (field != null) {
         amountHash = field.hashCode();
      }

      result = (result + amountHash) * 31;
      boolean pass = this.isPass;
      boolean passValue = pass;
      if (pass) {
         passValue = true;
      }

      // isPass adds 1 when true and 0 when false as the last term.
      return result + (passValue ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once; otherwise the other object must be a CashFeedback
      // whose ten fields all match, strings by areEqual and primitives by ==.
      if (this != other) {
         if (other instanceof CashFeedback) {
            CashFeedback feedback = (CashFeedback)other;
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object)this.serialNumber, (Object)feedback.serialNumber) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.activityId, (Object)feedback.activityId) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.memberId, (Object)feedback.memberId) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.processId, (Object)feedback.processId) && this.expireDatetime == feedback.expireDatetime && this.successDatetime == feedback.successDatetime && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.serialStatus, (Object)feedback.serialStatus) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.serialPassword, (Object)feedback.serialPassword) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.serialAmount, (Object)feedback.serialAmount) && this.isPass == feedback.isPass) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
