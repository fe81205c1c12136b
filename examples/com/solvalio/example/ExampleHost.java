/*
 * Starts an AdIntegrator with a proxy manager that prints each callback, then drives it through
 * banner, interstitial and rewarded video calls in a fixed order. The stub SDK posts every result
 * to the main looper, so after each call that starts work, step idles the looper and prints the
 * three load states as AdLoadState names. run and step share one integrator field, so the states
 * printed are always those of the instance just called.
 */
package com.solvalio.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.solvalio.AdIntegratorManagerInterface;
import com.solvalio.AdLoadState;
import com.solvalio.adapter.custom.AdIntegrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;

/**
 * An example host: does the part of the Solvalio ad manager that loads AdIntegrator, under
 * Robolectric, and prints what the manager hears, what each call returns and the load states.
 * Not a test: only the examples profile runs it (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    private final AdIntegrator integrator = new AdIntegrator();

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // Every manager method is void, so the handler's null return fits every call; it prints
        // the name and the arguments, as in bannerLoaded[Admob].
        AdIntegratorManagerInterface manager = (AdIntegratorManagerInterface) Proxy.newProxyInstance(
                AdIntegratorManagerInterface.class.getClassLoader(),
                new Class<?>[] {AdIntegratorManagerInterface.class},
                (proxy, method, args) -> {
                    System.out.println("  manager hears " + method.getName() + Arrays.toString(args));
                    return null;
                });

        System.out.println("initAds");
        integrator.initAds(new HashMap<>(), new WeakReference<>(activity), manager);
        step();
        System.out.println("showBanner returns " + integrator.showBanner());
        step();
        // hideBanner returns nothing, so its effect is shown by reading isBannerVisible right
        // after.
        integrator.hideBanner();
        System.out.println("hideBanner; isBannerVisible returns " + integrator.isBannerVisible());
        System.out.println("showInterstitial returns " + integrator.showInterstitial());
        step();
        System.out.println("showRewardedVideo returns " + integrator.showRewardedVideo());
        step();
    }

    /** Lets the main looper run, then prints the three load states. */
    private void step() {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  states: banner " + name(integrator.bannerLoadState())
                + ", interstitial " + name(integrator.interstitialLoadState())
                + ", rewarded video " + name(integrator.rewardedVideoLoadState()));
    }

    /**
     * Finds the AdLoadState whose toInt matches. With these stubs 3 prints LOADED, and a number
     * that no constant has, such as 9, prints as 9.
     */
    private static String name(int state) {
        for (AdLoadState loadState : AdLoadState.values()) {
            if (loadState.toInt() == state) return loadState.name();
        }
        return String.valueOf(state);
    }
}
