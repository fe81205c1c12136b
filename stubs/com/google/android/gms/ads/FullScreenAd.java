package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * What the interstitial and the rewarded ad of this stand-in share: showing on the main thread.
 * A show over a finishing activity fails; any other is shown and closed at once.
 */
public abstract class FullScreenAd {
    private static final int SHOW_ERROR = 1;

    private FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    protected void show(Activity activity, Runnable whileShown) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                        new AdError(SHOW_ERROR, "The activity is finishing"));
                return;
            }
            // Shown and dismissed at once here with no user action; the SDK dismisses only when
            // the user closes the ad.
            fullScreenContentCallback.onAdShowedFullScreenContent();
            whileShown.run();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
