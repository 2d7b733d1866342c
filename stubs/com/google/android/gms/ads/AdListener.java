// Stand-in for the Google Mobile Ads SDK: events of an AdLoader's requests.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
