/*
 * Two lookup tables from RegisterField.ordinal() to case numbers for switches in the part1
 * package. Both cover the same six account fields, ACCOUNT, PASSWORD, PASSWORD2, NAME, PHONE and
 * EMAIL, in different orders. They are filled once when the class loads, and every other field
 * reads 0.
 */
package com.cytaro.cytaro_app.register.part1;

import com.cytaro.cytaro_app.register.RegisterField;

// Ordinal-to-case tables for switches over RegisterField.
public final class FragmentFieldSwitchMap {
  public static final int[] $SwitchMap$com$cytaro$cytaro_app$register$RegisterField = new int[RegisterField.values().length];
  public static final int[] $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$;

  static {
    // ACCOUNT has ordinal 0, so index 0 holds case 1, and NAME at ordinal 6 gets case 4.
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.ACCOUNT.ordinal()] = 1;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.PASSWORD.ordinal()] = 2;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.PASSWORD2.ordinal()] = 3;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.NAME.ordinal()] = 4;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.PHONE.ordinal()] = 5;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.EMAIL.ordinal()] = 6;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$ = new int[RegisterField.values().length];
    // Here NAME comes first, so looking up NAME yields 1 from this table but 4 from the first one.
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.NAME.ordinal()] = 1;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ACCOUNT.ordinal()] = 2;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.PASSWORD.ordinal()] = 3;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.PASSWORD2.ordinal()] = 4;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.PHONE.ordinal()] = 5;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.EMAIL.ordinal()] = 6;
  }
}
