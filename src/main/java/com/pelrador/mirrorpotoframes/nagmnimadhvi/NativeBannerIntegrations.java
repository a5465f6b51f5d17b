// Native banner slots. The native ad SDK is an ad service that is not part of this build: no native ad
// loads here, so each screen's ad slot stays hidden.
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.view.View;

public class NativeBannerIntegrations {
    public static String ad_Banner_unit_2 = "ca-app-pub-0000000000000000/0000000003";
    public static String ad_Banner_unit_3 = "ca-app-pub-0000000000000000/0000000004";

    /**
     * Hides the view with id adViewId, which must exist in the activity's layout.
     */
    public void nativeAdMobCalled(Activity activity, String adUnitId, int adViewId, int layoutId, boolean mediumBanner) {
        activity.findViewById(adViewId).setVisibility(View.GONE);
    }
}
