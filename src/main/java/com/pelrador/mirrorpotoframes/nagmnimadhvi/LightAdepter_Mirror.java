package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;

// Light overlays: laid over the picture the same way as the textures.
public class LightAdepter_Mirror extends TextureAdepter {
    public static int[] mirrorImageid = {R.drawable.light_1, R.drawable.light_2, R.drawable.light_3, R.drawable.light_4, R.drawable.light_5,
            R.drawable.light_6, R.drawable.light_7, R.drawable.light_8, R.drawable.light_9, R.drawable.light_10};

    public LightAdepter_Mirror(Activity context, String s) {
        super(context, s);
        // Set after super(), so these replace whatever TextureAdepter's constructor put in images
        // and prefix.
        images = mirrorImageid;
        prefix = "light_";
    }
}
