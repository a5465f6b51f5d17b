/*
 * Callback that reports a chosen shape by its string id.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

public interface ShapchooseListener {
    public void onImageShapListener(String ShapId);

}
