/*
 * Answers the device checks through NetworkUtils and the package manager, using the context given
 * at construction.
 */
package com.cytaro.cytaro_app.model;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cytaro.cytaro_app.library.NetworkUtils;

public class DeviceCheckerImpl implements DeviceChecker {

  private final Context context;

  public DeviceCheckerImpl(Context context) {
    this.context = context;
  }

  @Override
  public boolean isCompromised() {
    // Short-circuits, so the emulator check runs only when the root check returns false.
    return NetworkUtils.isRooted(context)
        || NetworkUtils.isEmulator(context);
  }

  /** The network is up: the launcher asks the server only then. */
  @Override
  public boolean isTrustedEnvironment() {
    return NetworkUtils.isNetworkAvailable(context);
  }

  @Override public int getVersionCode() {
    try {
      return context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0)
          .versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // -1 stands for an unknown version, returned when the app's own package name cannot be
      // resolved.
      return -1;
    }
  }
}
