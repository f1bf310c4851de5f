/*
 * Mutable holder for one CSC entry. Its order is an int that defaults to 0, and use is a String.
 */
package com.teldato.v2.base.web.common.dto.target;

public class CscTargetAdminDTO {
  private int  cscOrder;
  private String csc;
  private String use;

  public String getCsc() {
    return csc;
  }
  public void setCsc(String csc) {
    this.csc = csc;
  }
  public String getUse() {
    return use;
  }
  public void setUse(String use) {
    this.use = use;
  }
  public int getCscOrder() {
    return cscOrder;
  }

  public void setCscOrder(int cscOrder) {
    this.cscOrder = cscOrder;
  }
}
