/*
 * Pairs a target URL with its Atf09Data payload, mapped by Gson from URL and PostData. Equality
 * delegates to Atf09Data.equals for the payload, so two requests match when the URL and all four
 * trade fields match.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Atf09Request {

  @SerializedName("URL")
  private String url;

  @SerializedName("PostData")
  private Atf09Data postData;

  public final String getUrl() {
    return url;
  }

  public final Atf09Data getPostData() {
    return postData;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Atf09Request) {
        Atf09Request otherRequest = (Atf09Request)other;
        if (Intrinsics.areEqual(this.url, otherRequest.url) && Intrinsics.areEqual(postData, otherRequest.postData)) {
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
    String value = this.url;
    // The url hash is scaled by 31 before the payload hash is added; e.g. a null url and a null
    // payload hash to 0.
    int hash = (value != null ? value.hashCode() : 0) * 31;
    Atf09Data dataValue = postData;

    return hash + (dataValue != null ? dataValue.hashCode() : 0);
  }


  @Override
  public String toString() {
    return "ATF09(url=" + this.url + ", data=" + this.postData + ")";
  }

}
