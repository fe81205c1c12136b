package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * Hears what happens to a banner; every event is ignored unless overridden.
 */
public abstract class AdListener {
    public void onAdClosed() { }

    public void onAdFailedToLoad(LoadAdError adError) { }

    public void onAdOpened() { }

    public void onAdLoaded() { }

    public void onAdClicked() { }

    public void onAdImpression() { }
}
