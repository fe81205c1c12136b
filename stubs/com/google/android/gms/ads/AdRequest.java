package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * A request for an ad. Every load with it succeeds when the device has an active network
 * connection, and otherwise fails for want of one; the result comes on the main thread.
 */
public class AdRequest {
    private static final int NETWORK_ERROR = 2;

    private AdRequest() { }

    /** Used by the ad formats of this stand-in: posts the load's result to the main thread. */
    public void load(Context context, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the active network decides the result here; the SDK's loads reach its servers
            // and can also fail with no fill.
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError(NETWORK_ERROR, "No network connection"));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
