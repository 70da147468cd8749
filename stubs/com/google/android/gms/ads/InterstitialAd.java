// Stand-in for the Google Mobile Ads SDK, which is not served here: see README.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. There is no ad server, so it never becomes loaded and show() shows nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {}

    public void loadAd(AdRequest adRequest) {}

    /**
     * Always false here; the SDK reports real loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
