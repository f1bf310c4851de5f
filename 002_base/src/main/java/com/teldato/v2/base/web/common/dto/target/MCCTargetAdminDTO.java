/*
 * Holds one mcc string in a package-private field with an accessor pair.
 */
package com.teldato.v2.base.web.common.dto.target;

public class MCCTargetAdminDTO {
  String mcc;

  public String getMcc() {
    return mcc;
  }

  public void setMcc(String mcc) {
    this.mcc = mcc;
  }
}
