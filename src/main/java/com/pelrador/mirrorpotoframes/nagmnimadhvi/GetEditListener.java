/*
 * Callback that receives the int index of a chosen edit tool.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

public interface GetEditListener {
  public void onedit(int id);
}
