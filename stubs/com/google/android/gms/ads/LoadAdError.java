// Stand-in for the Google Mobile Ads SDK: the error of an ad request that brought no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /**
     * The answer to every request here: the stand-in has no ads to give.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill: the ads stand-in serves no ads.");
    }
}
