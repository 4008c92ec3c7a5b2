/*
 * Reads launch values for the pay-password screen. The static methods forward to a single Reader
 * instance, which pulls the session id and an int from the activity's intent extras, and the
 * device id from Helper.getDeviceUniqueId.
 */
package com.cytaro.cytaro_app.verify.paypwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytaro.cytaro_app.library.Helper;

public abstract class PayPasswordSettingExtras {
  public static final Reader reader = new Reader();

  public static final String getSessionId(PayPasswordSettingActivity activity) {
    return reader.getSessionId(activity);
  }

  public static final String getDeviceId(PayPasswordSettingActivity activity) {
    return reader.getDeviceId(activity);
  }

  public static final int getFrom(PayPasswordSettingActivity activity) {
    return reader.getFrom(activity);
  }

  public static final class Reader {

    /**
     * Private, so the shared reader field is the only instance.
     */
    private Reader() {
    }

    public final String getSessionId(PayPasswordSettingActivity activity) {
      Intent intent = activity.getIntent();
      Bundle extras = intent.getExtras();
      // Returns an empty string, never null, when the intent has no extras or the stored value is
      // null.
      if (extras != null) {
        String sessionId = extras.getString("SESSION_ID", "");
        if (sessionId != null) {
          return sessionId;
        }
      }
      return "";
    }

    public final String getDeviceId(PayPasswordSettingActivity activity) {
      String deviceId = Helper.getDeviceUniqueId((Context)activity);
      return deviceId;
    }

    public final int getFrom(PayPasswordSettingActivity activity) {
      int from = 0;
      Intent intent = activity.getIntent();
      Bundle extras = intent.getExtras();
      if (extras != null) {
        // Defaults to 0 both when there are no extras and when the key is missing.
        from = extras.getInt("FROME", from);
      }
      return from;
    }

  }
}
