package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * What MobileAds.initialize hands its listener when it has finished.
 */
public class InitializationStatus {
}
