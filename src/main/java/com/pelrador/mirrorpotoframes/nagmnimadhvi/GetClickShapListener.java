/*
 * Callback that receives the int id of a clicked shape.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

public interface GetClickShapListener {
   public void onclick(int id);
}
