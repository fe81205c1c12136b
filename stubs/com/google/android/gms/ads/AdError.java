package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; only what AdIntegrator calls.
 * Why an ad failed: a code and a message, both shown by toString.
 */
public class AdError {
    private final int code;
    private final String message;

    /**
     * Unlike the SDK's, this constructor takes no domain.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
