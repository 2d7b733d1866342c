/*
 * Shows an interstitial each time the whole process comes to the foreground, over whichever
 * activity is in front. Activity callbacks keep currentActivity pointing at the latest started or
 * resumed activity. The process lifecycle's ON_START runs onMoveToForeground, which either shows
 * the ad loaded earlier and drops it, or starts loading one for the next return to the foreground.
 * Both registrations happen in onCreate, before any activity exists.
 */
package com.CyveVia.Building.photo.editorframes;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Watches the whole app come to the foreground (MyApplication_LifecycleAdapter calls
 * onMoveToForeground on ON_START) and then shows a loaded ad over the activity in front, or asks
 * for one.
 */
public class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String TAG = "MyApplication";
    /**
     * Set only by a finished load and cleared as soon as it is shown, so each ad is shown at most
     * once.
     */
    private InterstitialAd foregroundAd;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (foregroundAd != null && currentActivity != null) {
            foregroundAd.show(currentActivity);
            foregroundAd = null;
        } else {
            Log.d(TAG, "In the foreground with no ad loaded: asking for one.");
            // The load runs in the background and only stores the ad. Nothing is shown until a
            // later ON_START finds it, so the first time the app comes to the foreground after
            // launch no ad is shown.
            InterstitialAd.load(this, getString(R.string.interstial), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            foregroundAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.getMessage());
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one, so an older activity
        // destroyed after a newer one has started does not leave the ad without a host.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
