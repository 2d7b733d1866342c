// Stand-in for the Google Mobile Ads SDK: a native ad. The stand-in never delivers one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    /**
     * Frees the ad's resources; the screen that held it calls this when it is destroyed.
     */
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
