/*
 * Checks AdIntegrator against the stub ad SDK, mostly by comparing the exact list of manager
 * callbacks. The stubs post every load and show result to the main looper, so each test acts,
 * idles, then asserts. setUp must run first: it clears the static held ads and builds a visible
 * activity. load() brings every format to loaded and empties the record. A missing network and a
 * finishing activity force the failures.
 */
package com.solvalio.adapter.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solvalio.AdIntegratorManagerInterface;
import com.solvalio.AdLoadState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AdIntegratorTest {
    /**
     * What one initAds and one idle report with a network, SDK first, each naming Admob.
     */
    private static final List<String> LOADED = Arrays.asList(
            "sdkLoaded[Admob]", "bannerLoaded[Admob]", "interstitialLoaded[Admob]", "rewardedVideoLoaded[Admob]");

    private final List<String> calls = new ArrayList<>();
    private final AdIntegratorManagerInterface manager = recorder(calls);
    private final AdIntegrator integrator = new AdIntegrator();
    private Activity activity;

    /** A manager that writes down each callback with its arguments, as "name[arguments]". */
    private static AdIntegratorManagerInterface recorder(List<String> calls) {
        return recorder(calls, name -> { });
    }

    /** The same, then hands the callback's name to onCall, as a manager that acts on it. */
    private static AdIntegratorManagerInterface recorder(List<String> calls, Consumer<String> onCall) {
        return (AdIntegratorManagerInterface) Proxy.newProxyInstance(
                AdIntegratorManagerInterface.class.getClassLoader(),
                new Class<?>[] {AdIntegratorManagerInterface.class},
                (proxy, method, args) -> {
                    // Arrays.toString renders the arguments, so a call with Admob and true is
                    // recorded as rewardedVideoDidReward[Admob, true].
                    calls.add(method.getName() + Arrays.toString(args));
                    // onCall runs after recording, so a callback it sets off is recorded after its
                    // cause.
                    onCall.accept(method.getName());
                    return null;
                });
    }

    @Before
    public void setUp() throws Exception {
        // The ads AdIntegrator holds are static and would carry over from the test before.
        for (String field : new String[] {"interstitial", "rewardedVideo"}) {
            // set takes null as the object because the fields are static.
            Field held = AdIntegrator.class.getDeclaredField(field);
            held.setAccessible(true);
            held.set(null, null);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    }

    private void initAds(AdIntegratorManagerInterface manager) {
        integrator.initAds(new HashMap<>(), new WeakReference<>(activity), manager);
    }

    private static void idle() {
        // It also runs tasks posted while it runs, so one idle carries the SDK start through every
        // load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void load() {
        initAds(manager);
        idle();
        calls.clear();
    }

    /**
     * The second initAds comes before the first finishes and the third after it; neither recorder
     * hears anything, so repeats neither restart the SDK nor replace the manager.
     */
    @Test
    public void initAdsLoadsTheSdkThenEveryFormatOnce() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<String> late = new ArrayList<>();
        initAds(manager);
        initAds(recorder(late));
        idle();
        initAds(recorder(late));
        idle();

        assertEquals(LOADED, calls);
        assertTrue(late.isEmpty());
        int loaded = AdLoadState.LOADED.toInt();
        assertEquals(loaded, integrator.bannerLoadState());
        assertEquals(loaded, integrator.interstitialLoadState());
        assertEquals(loaded, integrator.rewardedVideoLoadState());
        assertTrue(integrator.sdkIsReady());

        // One RelativeLayout is added to the content view with the banner first inside it, and the
        // banner's bottom sits on the wrapper's lower edge.
        assertEquals(1, content.getChildCount());
        RelativeLayout wrapper = (RelativeLayout) content.getChildAt(0);
        View banner = wrapper.getChildAt(0);
        assertTrue(wrapper.getHeight() > 0);
        assertEquals(wrapper.getHeight(), banner.getBottom());
    }

    @Test
    public void bannerShowsOnlyOnceLoadedAndHides() {
        assertFalse(integrator.showBanner());

        load();
        integrator.hideBanner();
        assertFalse(integrator.isBannerVisible());
        assertTrue(integrator.showBanner());
        assertTrue(integrator.isBannerVisible());
        // hideBanner reports nothing; the shown banner reports one impression, with the network
        // named twice.
        assertEquals(Arrays.asList("bannerImpression[Admob - Admob]"), calls);
    }

    @Test
    public void interstitialClosesAndNeedsAnotherLoad() {
        load();
        assertTrue(integrator.showInterstitial());
        idle();

        assertEquals(Arrays.asList("interstitialImpression[Admob - Admob]", "interstitialClosed[Admob]"), calls);
        // The closed interstitial is used up: it stays WAITING and can't be shown until
        // initInterstitial and an idle load another.
        assertEquals(AdLoadState.WAITING.toInt(), integrator.interstitialLoadState());
        assertFalse(integrator.showInterstitial());

        integrator.initInterstitial();
        idle();
        assertTrue(integrator.showInterstitial());
    }

    @Test
    public void rewardedVideoRewardsAndEnds() {
        load();
        assertTrue(integrator.isRewardedVideoAvailable());
        assertTrue(integrator.showRewardedVideo());
        idle();

        // Reward, impression, then end with true, all from the stub's one posted show task.
        assertEquals(Arrays.asList("rewardedVideoDidReward[Admob, true]", "rewardedVideoImpression[Admob - Admob]",
                "rewardedVideoDidEnd[Admob, true]"), calls);
        // Nothing reloads the used ad, so both give false.
        assertFalse(integrator.isRewardedVideoAvailable());
        assertFalse(integrator.showRewardedVideo());
    }

    @Test
    public void fullScreenAdsShowFromTheirLoadedReport() {
        // The shows start from inside the loaded callbacks, while the integrator is still
        // reporting; the same idle runs what those shows post.
        initAds(recorder(calls, name -> {
            if (name.equals("interstitialLoaded")) integrator.showInterstitial();
            if (name.equals("rewardedVideoLoaded")) integrator.showRewardedVideo();
        }));
        idle();

        assertTrue(calls.contains("interstitialClosed[Admob]"));
        assertTrue(calls.contains("rewardedVideoDidEnd[Admob, true]"));
    }

    @Test
    public void aNewIntegratorShowsTheAdsStillHeldOnce() {
        load();
        // The loaded ads live in static fields, so a second instance starts with them; each shows
        // once, and then both shows give false.
        AdIntegrator next = new AdIntegrator();
        next.initAds(new HashMap<>(), new WeakReference<>(activity), manager);
        idle();

        assertTrue(calls.containsAll(LOADED));
        assertTrue(next.showInterstitial());
        assertTrue(next.showRewardedVideo());
        idle();
        assertFalse(next.showInterstitial());
        assertFalse(next.showRewardedVideo());
    }

    @Test
    public void sdkFailureLetsInitAdsRunAgain() {
        load();
        // Unlike the ignored repeats in the first test, this puts the SDK back to needing init, so
        // initAds starts it again.
        integrator.networkFailed();
        assertEquals(Arrays.asList("sdkFailed[Admob]"), calls);
        assertTrue(integrator.sdkNeedsInit());

        List<String> again = new ArrayList<>();
        initAds(recorder(again));
        idle();
        assertEquals("sdkLoaded[Admob]", again.get(0));
        assertTrue(integrator.sdkIsReady());
    }

    @Test
    public void failedLoadsReportAndClearToWaiting() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // No active network makes every stub load fail; MobileAds.initialize never checks the
        // network, so sdkLoaded still comes first.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        initAds(manager);
        idle();

        assertEquals(Arrays.asList("sdkLoaded[Admob]", "bannerFailed[Admob]", "interstitialFailed[Admob]",
                "rewardedVideoFailed[Admob]"), calls);
        int failed = AdLoadState.FAILED.toInt();
        assertEquals(failed, integrator.bannerLoadState());
        assertEquals(failed, integrator.interstitialLoadState());
        assertEquals(failed, integrator.rewardedVideoLoadState());
        assertFalse(integrator.showBanner());
        assertFalse(integrator.showInterstitial());
        assertFalse(integrator.showRewardedVideo());

        // Each clear takes FAILED to WAITING at once, with no idle before the reads.
        integrator.clearBannerLoadStateErrors();
        integrator.clearInterstitialLoadStateErrors();
        integrator.clearRewardedVideoLoadStateErrors();
        int waiting = AdLoadState.WAITING.toInt();
        assertEquals(waiting, integrator.bannerLoadState());
        assertEquals(waiting, integrator.interstitialLoadState());
        assertEquals(waiting, integrator.rewardedVideoLoadState());
    }

    @Test
    public void showsOverAFinishingActivityFail() {
        load();
        // A finishing activity makes the stub's posted shows fail; both calls still return true,
        // as they only start the show.
        activity.finish();
        assertTrue(integrator.showInterstitial());
        assertTrue(integrator.showRewardedVideo());
        idle();

        // The interstitial impression is reported even though its show fails; the rewarded ad
        // reports only DidEnd false, then failed.
        assertEquals(Arrays.asList("interstitialImpression[Admob - Admob]", "interstitialFailed[Admob]",
                "rewardedVideoDidEnd[Admob, false]", "rewardedVideoFailed[Admob]"), calls);
        assertEquals(AdLoadState.FAILED.toInt(), integrator.interstitialLoadState());
        assertEquals(AdLoadState.FAILED.toInt(), integrator.rewardedVideoLoadState());
    }
}
