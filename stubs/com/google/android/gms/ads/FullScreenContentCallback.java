package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * Hears what happens while a full-screen ad is shown; every event is ignored unless overridden.
 */
public abstract class FullScreenContentCallback {
    /**
     * No onAdImpression or onAdClicked here, unlike the SDK.
     */
    public void onAdFailedToShowFullScreenContent(AdError adError) { }

    public void onAdShowedFullScreenContent() { }

    public void onAdDismissedFullScreenContent() { }
}
