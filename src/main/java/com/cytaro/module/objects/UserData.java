/*
 * Mutable holder for one user's profile and session: a token, thirteen more strings and three
 * nullable object references. The seventeen-argument constructor and every string setter reject
 * null, while the three object fields accept it. The one-argument constructor fills the other
 * strings with empty text and the objects with null. equals, hashCode and toString cover all
 * seventeen fields in constructor order, so two instances are equal exactly when each field is
 * equal.
 */
package com.cytaro.module.objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserData {
   /**
    * The only field the one-argument constructor takes from its caller. It is never null after
    * construction or setToken.
    */
   private String token;
   /**
    * These strings and the ones below, through restoreCode, are also kept non-null by the
    * constructor check and by their setters.
    */
   private String name;
   private String memId;
   private String accCode;
   private String phone;
   private String email;
   private String account;
   private String identity;
   private String zip;
   private String address;
   private String city;
   private String town;
   private String level;
   private String restoreCode;
   /**
    * These three are the only fields with no null check, so either constructor or their setters
    * may leave them null.
    */
   private AccountBalance manager;
   private TalkData talkData;
   private AuthorityInfo auth;

   /**
    * Example: calling new UserData(t) twice with the same t gives two equal instances with the
    * same hash code, since every other field takes the same default.
    */
   public UserData(String token) {
      this(token, "", "", "", "", "", "", "", "", "", "", "", "", "", (AccountBalance)null, (TalkData)null, (AuthorityInfo)null);
   }

   /**
    * Checks the fourteen strings in parameter order before assigning anything, so a null argument
    * throws and no instance is returned. Object arguments are stored without checks.
    */
   public UserData(String token, String name, String memId, String accCode, String phone, String email, String account, String identity, String zip, String address, String city, String town, String level, String restoreCode, AccountBalance manager, TalkData talkData, AuthorityInfo auth) {
      Intrinsics.checkParameterIsNotNull(token, "token");
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(memId, "memId");
      Intrinsics.checkParameterIsNotNull(accCode, "accCode");
      Intrinsics.checkParameterIsNotNull(phone, "phone");
      Intrinsics.checkParameterIsNotNull(email, "email");
      Intrinsics.checkParameterIsNotNull(account, "account");
      Intrinsics.checkParameterIsNotNull(identity, "identity");
      Intrinsics.checkParameterIsNotNull(zip, "zip");
      Intrinsics.checkParameterIsNotNull(address, "address");
      Intrinsics.checkParameterIsNotNull(city, "city");
      Intrinsics.checkParameterIsNotNull(town, "town");
      Intrinsics.checkParameterIsNotNull(level, "level");
      Intrinsics.checkParameterIsNotNull(restoreCode, "restoreCode");
      this.token = token;
      this.name = name;
      this.memId = memId;
      this.accCode = accCode;
      this.phone = phone;
      this.email = email;
      this.account = account;
      this.identity = identity;
      this.zip = zip;
      this.address = address;
      this.city = city;
      this.town = town;
      this.level = level;
      this.restoreCode = restoreCode;
      this.manager = manager;
      this.talkData = talkData;
      this.auth = auth;
   }

   public final String getToken() {
      return this.token;
   }

   /**
    * Accepts null, unlike the string setters.
    */
   public final void setManager(AccountBalance manager) {
      this.manager = manager;
   }

   public final void setAuth(AuthorityInfo auth) {
      this.auth = auth;
   }

   public final void setTalkData(TalkData talkData) {
      this.talkData = talkData;
   }

   public final void setToken(String token) {
      // Rejects null with the same check the constructor uses.
      Intrinsics.checkParameterIsNotNull(token, "<set-?>");
      this.token = token;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      Intrinsics.checkParameterIsNotNull(name, "<set-?>");
      this.name = name;
   }

   public final String getMemId() {
      return this.memId;
   }

   public final void setMemId(String memId) {
      Intrinsics.checkParameterIsNotNull(memId, "<set-?>");
      this.memId = memId;
   }

   public final String getAccCode() {
      return this.accCode;
   }

   public final void setAccCode(String accCode) {
      Intrinsics.checkParameterIsNotNull(accCode, "<set-?>");
      this.accCode = accCode;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final void setPhone(String phone) {
      Intrinsics.checkParameterIsNotNull(phone, "<set-?>");
      this.phone = phone;
   }

   /**
    * The identity test returns true at once. Otherwise other must be a UserData; null or any other
    * type gives false.
    */
   @Override
   public boolean equals(Object other) {
      if(this != other) {
         // UserData is final, so no subclass can make this check asymmetric.
         if(other instanceof UserData) {
            UserData data = (UserData)other;
            // Fields are compared with null-safe equality, token first, stopping at the first
            // mismatch. Every field is mutable, so changing one after an instance goes into a
            // hash-based collection changes its hash and equality there.
            if(Intrinsics.areEqual(this.token, data.token) && Intrinsics.areEqual(this.name, data.name) && Intrinsics.areEqual(this.memId, data.memId) && Intrinsics.areEqual(this.accCode, data.accCode) && Intrinsics.areEqual(this.phone, data.phone) && Intrinsics.areEqual(this.email, data.email) && Intrinsics.areEqual(this.account, data.account) && Intrinsics.areEqual(this.identity, data.identity) && Intrinsics.areEqual(this.zip, data.zip) && Intrinsics.areEqual(this.address, data.address) && Intrinsics.areEqual(this.city, data.city) && Intrinsics.areEqual(this.town, data.town) && Intrinsics.areEqual(this.level, data.level) && Intrinsics.areEqual(this.restoreCode, data.restoreCode) && Intrinsics.areEqual(this.manager, data.manager) && Intrinsics.areEqual(this.talkData, data.talkData) && Intrinsics.areEqual(this.auth, data.auth)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(String email) {
      Intrinsics.checkParameterIsNotNull(email, "<set-?>");
      this.email = email;
   }

   public final String getAccount() {
      return this.account;
   }

   public final void setAccount(String account) {
      Intrinsics.checkParameterIsNotNull(account, "<set-?>");
      this.account = account;
   }

   public final String getIdentity() {
      return this.identity;
   }

   public final void setIdentity(String identity) {
      Intrinsics.checkParameterIsNotNull(identity, "<set-?>");
      this.identity = identity;
   }

   /**
    * Folds the seventeen field hashes with multiplier 31 in constructor order, and a null field
    * adds 0. For just two fields hashing to 2 and 3, the fold would give 2*31+3 = 65. Here the
    * token's hash ends up multiplied by 31 sixteen times, and int overflow wraps silently, which
    * hashing tolerates.
    */
   @Override
   public int hashCode() {
      String text = this.token;
      // Starts at 0, so a null auth adds nothing to the final sum.
      int authHash = 0;
      int tokenHash;
      if(text != null) {
         tokenHash = text.hashCode();
      } else {
         tokenHash = 0;
      }

      int result = tokenHash * 31;
      text = this.name;
      int fieldHash;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.memId;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.accCode;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.phone;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.email;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.account;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.identity;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.zip;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.address;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.city;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.town;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.level;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.restoreCode;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      // The object fields use their own hashCode, so equal instances hash alike only as far as
      // those types keep equals and hashCode consistent.
      AccountBalance manager = this.manager;
      if(manager != null) {
         fieldHash = manager.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      TalkData talkData = this.talkData;
      if(talkData != null) {
         fieldHash = talkData.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      AuthorityInfo auth = this.auth;
      if(auth != null) {
         authHash = auth.hashCode();
      }

      // The last field is added without a further multiplication by 31.
      return result + authHash;
   }

   public final String getCity() {
      return this.city;
   }

   public final void setCity(String city) {
      Intrinsics.checkParameterIsNotNull(city, "<set-?>");
      this.city = city;
   }

   public final String getZip() {
      return this.zip;
   }

   public final void setZip(String zip) {
      Intrinsics.checkParameterIsNotNull(zip, "<set-?>");
      this.zip = zip;
   }

   public final String getAddress() {
      return this.address;
   }

   public final void setAddress(String address) {
      Intrinsics.checkParameterIsNotNull(address, "<set-?>");
      this.address = address;
   }

   public final String getTown() {
      return this.town;
   }

   public final void setTown(String town) {
      Intrinsics.checkParameterIsNotNull(town, "<set-?>");
      this.town = town;
   }

   public final String getLevel() {
      return this.level;
   }

   public final void setLevel(String level) {
      Intrinsics.checkParameterIsNotNull(level, "<set-?>");
      this.level = level;
   }

   public final String getRestoreCode() {
      return this.restoreCode;
   }

   public final void setRestoreCode(String restoreCode) {
      Intrinsics.checkParameterIsNotNull(restoreCode, "<set-?>");
      this.restoreCode = restoreCode;
   }

   public final AccountBalance getManager() {
      return this.manager;
   }

   public final TalkData getTalkData() {
      return this.talkData;
   }

   public final AuthorityInfo getAuth() {
      return this.auth;
   }

   @Override
   public String toString() {
      // Lists every field in constructor order, token and restoreCode included, and prints null
      // object fields as null.
      return "UserData(token=" + this.token + ", name=" + this.name + ", memId=" + this.memId + ", accCode=" + this.accCode + ", phone=" + this.phone + ", email=" + this.email + ", account=" + this.account + ", identity=" + this.identity + ", zip=" + this.zip + ", address=" + this.address + ", city=" + this.city + ", town=" + this.town + ", level=" + this.level + ", restoreCode=" + this.restoreCode + ", manager=" + this.manager + ", talkData=" + this.talkData + ", auth=" + this.auth + ")";
   }
}
