/*
 * Callback that receives a background choice as an int.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

public interface GetBGListener {
   void  onBg(int path);

}
