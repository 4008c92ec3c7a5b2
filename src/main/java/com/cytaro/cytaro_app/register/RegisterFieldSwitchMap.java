/*
 * Two lookup tables, indexed by RegisterField.ordinal(), that turn a field into a small case
 * number for two separate switches. Both are filled once, in the static initializer, when the
 * class loads. Fields not set in a table keep Java's default 0, which matches no case.
 */
package com.cytaro.cytaro_app.register;

// Ordinal-to-case tables for switches over RegisterField.
public final class RegisterFieldSwitchMap {
  /**
   * Sized from values().length, so every constant has a slot. For example, COUNTRY has ordinal 7
   * and reads 0 here.
   */
  public static final int[] $SwitchMap$com$cytaro$cytaro_app$register$RegisterField = new int[RegisterField.values().length];
  /**
   * Assigned only inside the static block below, which Java permits for a blank static final.
   */
  public static final int[] $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$;

  static {
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.NAME.ordinal()] = 1;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.ACCOUNT.ordinal()] = 2;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.PASSWORD.ordinal()] = 3;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.PASSWORD2.ordinal()] = 4;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.PHONE.ordinal()] = 5;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.EMAIL.ordinal()] = 6;
    // The second table adds IDENTITY and orders the same six fields differently, so its case
    // numbers differ from the first table's. For example, NAME maps to 1 in the first table but 7
    // here.
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$ = new int[RegisterField.values().length];
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.IDENTITY.ordinal()] = 1;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.EMAIL.ordinal()] = 2;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.PHONE.ordinal()] = 3;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ACCOUNT.ordinal()] = 4;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.PASSWORD.ordinal()] = 5;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.PASSWORD2.ordinal()] = 6;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.NAME.ordinal()] = 7;
  }
}
