/*
 * Reads the screen's inputs: the token comes from the TOKEN intent extra and the device id from
 * AmountFormatter, and a null is replaced with an empty string so callers never get null. The
 * static methods delegate to the single COMPANION.
 */
package com.cytaro.cytaro_app.motp.bind;

import android.content.Context;

import com.cytaro.cytaro_app.library.AmountFormatter;

public abstract class BindMotpArgs {

  public static final Companion COMPANION = new Companion();

  public static final class Companion {
    private Companion() {}

    public final String getToken(BindMotpActivity activity) {
      String token = activity.getIntent().getStringExtra("TOKEN");
      if (token == null) {
        // An empty token later makes the presenter show the relogin dialog.
        token = "";
      }

      return token;
    }

    public final String getDeviceId(BindMotpActivity activity) {
      String deviceId = AmountFormatter.getDeviceId((Context) activity);
      if (deviceId == null) {
        deviceId = "";
      }

      return deviceId;
    }
  }

  public static final String getToken(BindMotpActivity activity) {
    return COMPANION.getToken(activity);
  }

  public static final String getDeviceId(BindMotpActivity activity) {
    return COMPANION.getDeviceId(activity);
  }
}
