package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * The size of a banner.
 */
public final class AdSize {
    /**
     * This BANNER has no size; the SDK's is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() { }
}
