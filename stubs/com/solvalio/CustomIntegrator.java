package com.solvalio;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Stand-in for the host's CustomIntegrator: the host program (a Solvalio ad manager) can't be had
 * here. A custom ad network integrator that the host starts and whose load states it reads.
 */
public interface CustomIntegrator {
    void initAds(HashMap<String, String> adIntegratorConfig,
                 WeakReference<Activity> activity,
                 AdIntegratorManagerInterface adIntegratorManager);

    int bannerLoadState();

    int interstitialLoadState();

    int rewardedVideoLoadState();
}
