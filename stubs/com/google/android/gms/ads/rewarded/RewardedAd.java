package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * A full-screen ad that grants a reward while it is shown.
 */
public class RewardedAd extends FullScreenAd {
    private RewardedAd() { }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback callback) {
        // Ad unit ID ignored here.
        adRequest.load(context, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // This RewardItem has no type or amount, unlike the SDK's.
        show(activity, () -> listener.onUserEarnedReward(new RewardItem()));
    }
}
