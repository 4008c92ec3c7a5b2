/*
 * Holds one backend API reply as Gson maps it from the status, message and result keys, plus an
 * api label given to the constructor or to setApi. The getters substitute defaults for missing
 * values: status falls back to ERROR, message to an empty string, and result to an empty JSON
 * object unless it is an object or array. equals and hashCode work on the raw fields, so two
 * replies that differ only by null versus a default compare unequal even though their getters
 * agree.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * 後端 API 回應
 */
public final class ApiResponse {

  /**
   * Has no annotation, so under Gson's default naming it maps to the key api; the constructor and
   * setApi both throw if handed null.
   */
  private String api;

  @SerializedName("status")
  private final String status;

  @SerializedName("message")
  private final String message;

  @SerializedName("result")
  private final JsonElement result;

  public ApiResponse(String api, String status, String message, JsonElement result) {
    Intrinsics.checkParameterIsNotNull(api, "api");
    this.api = api;
    this.status = status;
    this.message = message;
    this.result = result;
  }

  public final String getStatus() {
    String value = this.status;
    // Only a null field becomes ERROR; an empty or any other server string is returned as is.
    return value == null ? "ERROR" : value;
  }

  public final void setApi(String api) {
    Intrinsics.checkParameterIsNotNull(api, "<set-?>");
    this.api = api;
  }

  public final String getMessage() {
    String value = this.message;
    return value == null ? "" : value;
  }

  public final JsonElement getResultOrEmpty() {
    JsonElement value = this.result;
    if (value == null) {
      return (JsonElement)(new JsonObject());
    } else if (!value.isJsonObject() && !this.result.isJsonArray()) {
      value = (JsonElement)(new JsonObject());
    } else {
      value = this.result;
    }
    return value;
  }

  public final String getApi() {
    return this.api;
  }

  @Override
  public boolean equals(Object other) {
    // Identity short-circuits to true; otherwise all four raw fields must match under a
    // null-tolerant comparison.
    if (this != other) {
      if (other instanceof ApiResponse) {
        ApiResponse otherResponse = (ApiResponse)other;
        if (Intrinsics.areEqual((Object)this.api, (Object)otherResponse.api) &&
            Intrinsics.areEqual((Object)this.status, (Object)otherResponse.status) &&
            Intrinsics.areEqual((Object)this.message, (Object)otherResponse.message) &&
            Intrinsics.areEqual((Object)this.result, (Object)otherResponse.result)) {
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
    String value = this.api;
    // Standard 31-multiplier chain over api, status, message and result in that order; a null
    // field adds 0, so all-null fields hash to 0.
    int hash = (value != null ? value.hashCode() : 0) * 31;
    value = this.status;
    int next = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.message;
    hash = (next + (value != null ? value.hashCode() : 0)) * 31;
    JsonElement resultValue = this.result;
    return hash + (resultValue != null ? resultValue.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Response(api=" + this.api + ", _status=" + this.status + ", _message=" + this.message + ", _result=" + this.result + ")";
  }



}
