/*
 * Maps a bank code, bank name and account number from the Gson keys BankCode, BankName and
 * BankNum. Only the number has a getter, which returns empty for null; code and name are read only
 * by equals, hashCode and toString.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * TAX03 銀行帳號
 */
public final class TaxBankAccount {

  @SerializedName("BankCode")
  private String bankCode;

  @SerializedName("BankName")
  private String bankName;

  @SerializedName("BankNum")
  private String bankNumber;

  public final String getBankNumber() {
    return bankNumber == null ? "" : bankNumber;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TaxBankAccount) {
        TaxBankAccount otherAccount = (TaxBankAccount)other;
        if (Intrinsics.areEqual(this.bankCode, otherAccount.bankCode) && Intrinsics.areEqual(this.bankName, otherAccount.bankName) && Intrinsics.areEqual(this.bankNumber, otherAccount.bankNumber)) {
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
    // The chain order is bankCode, bankName, bankNumber; TaxBankInfo hashes the same three values
    // starting with bankNumber, so equal values in the two classes generally give different
    // hashes.
    String value = this.bankCode;
    int hash = (value != null ? value.hashCode() : 0) * 31;
    value = this.bankName;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.bankNumber;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "TAX03(_bankCode=" + this.bankCode + ", _bankName=" + this.bankName + ", _bankNumber=" + this.bankNumber + ")";
  }

}
