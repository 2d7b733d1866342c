// Stand-in for the Google Mobile Ads SDK: a native ad. The stand-in never delivers one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
