/*
 * Callback that receives the int id of a chosen ratio.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

public interface GetRatioListener {
   void  onRatio(int id);
}
