// Stand-in for the ad SDK, which no registry here serves: every load reports that no ad came.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad: " + adUnitId + " is served by the ad stand-in"));
    }

    public abstract void show(Activity activity);
}
