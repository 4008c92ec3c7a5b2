/*
 * Maps each invoice carrier kind to an integer code and back.
 */
package com.cytaro.cytaro_app.mycard.invoice;

public enum CarrierType {
  NORMAL(0), //一般
  PHONE(1), //手機條碼
  CERTIFICATE(2); //自然人憑證條碼

  int type;

  CarrierType(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  /**
   * Unknown codes, such as 5, fall back to NORMAL rather than null.
   */
  public static CarrierType fromInt(int type) {
    for(CarrierType carrier : values()) {
      if(carrier.getType() == type) {
        return carrier;
      }
    }
    return NORMAL;
  }
}
