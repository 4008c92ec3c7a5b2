/*
 * Maps an account number, bank code and bank name from the Gson keys BankNum, BankCode and
 * BankName, exposing all three through getters that turn null into an empty string. equals and
 * hashCode use the raw fields, so a null number and an empty number are unequal even though their
 * getters return the same value.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * TAX02 銀行資料
 */
public final class TaxBankInfo {

  @SerializedName("BankNum")
  private String bankNumber;

  @SerializedName("BankCode")
  private String bankCode;

  @SerializedName("BankName")
  private String bankName;

  public final String getBankNumber() {
    return bankNumber == null ? "" : bankNumber;
  }

  public final String getBankCode() {
    return bankCode == null ? "" : bankCode;
  }

  public final String getBankName() {
    return bankName == null ? "" : bankName;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TaxBankInfo) {
        TaxBankInfo otherInfo = (TaxBankInfo)other;
        if (Intrinsics.areEqual(this.bankNumber, otherInfo.bankNumber) && Intrinsics.areEqual(this.bankCode, otherInfo.bankCode) && Intrinsics.areEqual(this.bankName, otherInfo.bankName)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String value = this.bankNumber;
    // The hash chain starts from bankNumber, then bankCode, then bankName, and each step
    // multiplies the running sum by 31; all-null fields give 0.
    int hash = (value != null ? value.hashCode() : 0) * 31;
    value = this.bankCode;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.bankName;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "TAX02(_number=" + this.bankNumber + ", _code=" + this.bankCode + ", _name=" + this.bankName + ")";
  }


}
