package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.graphics.Rect;

// A shape mirror: the picture's right half reflected onto its left, with the chosen shape over it.
public class FragmentRight_Mirror extends FragmentLeft_Mirror {

    @Override
    Rect keptHalf(int w, int h) {
        // For an odd width such as 41 this is 21..41, also 20 wide.
        return new Rect(w - w / 2, 0, w, h);
    }
}
