package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * Why an ad failed to load.
 */
public class LoadAdError extends AdError {
    /**
     * Takes no domain, cause or ResponseInfo here.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
