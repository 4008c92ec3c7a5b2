/*
 * Two RegisterField lookup tables, indexed by ordinal(), for switches in the part1 package. The
 * first recognises only IDENTITY. The second maps IDENTITY plus the address, birth and ID-document
 * fields to cases 1 through 13. Both are filled once in the static initializer, and unlisted
 * fields stay 0.
 */
package com.cytaro.cytaro_app.register.part1;

import com.cytaro.cytaro_app.register.RegisterField;

// Ordinal-to-case tables for switches over RegisterField.
public final class FragmentFieldMapping {
  /**
   * Every other slot in this table is 0, so a switch using it sends any field except IDENTITY to
   * its default branch.
   */
  public static final int[] $SwitchMap$com$cytaro$cytaro_app$register$RegisterField = new int[RegisterField.values().length];
  public static final int[] $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$;

  static {
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField[RegisterField.IDENTITY.ordinal()] = 1;
    // Allocated separately at full enum length, so this table can be indexed by any constant's
    // ordinal without a bounds error.
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$ = new int[RegisterField.values().length];
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.IDENTITY.ordinal()] = 1;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ADDRESS_DETAIL.ordinal()] = 2;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ADDRESS_CITY.ordinal()] = 3;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ADDRESS_TOWN.ordinal()] = 4;
    // For example, BIRTH_YEAR has ordinal 8, so slot 8 of this table holds case 5.
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.BIRTH_YEAR.ordinal()] = 5;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.BIRTH_MONTH.ordinal()] = 6;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.BIRTH_DATE.ordinal()] = 7;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.COUNTRY.ordinal()] = 8;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ID_PLACE.ordinal()] = 9;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ID_TYPE.ordinal()] = 10;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ID_YEAR.ordinal()] = 11;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ID_MONTH.ordinal()] = 12;
    $SwitchMap$com$cytaro$cytaro_app$register$RegisterField$[RegisterField.ID_DATE.ordinal()] = 13;
  }
}
