package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * A banner: a view that loads an ad and tells the listener set by the time the result comes.
 */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** Every ad unit is served alike here. */
    public void setAdUnitId(String adUnitId) { }

    /** Every size is served alike here. */
    public void setAdSize(AdSize adSize) { }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Without a listener set, the posted result throws here; the SDK's AdView needs none.
        adRequest.load(getContext(), () -> adListener.onAdLoaded(), error -> adListener.onAdFailedToLoad(error));
    }
}
