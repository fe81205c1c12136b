/*
 * Connects Google Mobile Ads banner, interstitial and rewarded ads to the host's ad-integrator
 * interfaces, keeping an AdLoadState for the SDK and for each ad format. It reports loads,
 * failures, closes and rewards to the manager passed to initAds. initAds must run first, because
 * it stores the activity and manager that every later method reads. The SDK's init callback then
 * starts the three ad loads in turn. The load and show callbacks go through small *Loaded,
 * *Failed, *Closed and *Did* methods that set the state and forward the network id. The
 * interstitial and rewarded ads, their states, the activity and the manager are static and shared
 * by all instances, while the banner view and the banner and SDK states belong to each instance.
 */
package com.solvalio.adapter.custom;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solvalio.AdIntegratorInterface;
import com.solvalio.AdIntegratorManagerInterface;
import com.solvalio.AdLoadState;
import com.solvalio.CustomIntegrator;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AdIntegrator
        implements AdIntegratorInterface, CustomIntegrator {

    /**
     * Log tag for the load and show failure messages and the reward and end messages.
     */
    private static String TAG = "Custom Admob";

    // Admob Units
    private static String BannerId = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * Read only by initInterstitial and initRewardedVideo; BannerId is applied in initBanner.
     */
    private static String InterstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static String RewardAdId = "YOUR_REWARDED_AD_UNIT_ID";

    /**
     * These are static, so they are shared by every instance and outlive any single one. So are
     * the interstitial and rewarded states below, which follow these ads; the others are per
     * instance.
     */
    private static InterstitialAd interstitial;
    private static RewardedAd rewardedVideo;
    /**
     * Receives every report. Being static, the latest initAds call on any instance replaces it for
     * all instances.
     */
    private static AdIntegratorManagerInterface adIntegratorManager;
    /**
     * Every use goes through get(), which yields null once the activity has been collected.
     */
    private static WeakReference<Activity> activity;

    /**
     * Both names are joined as "Admob - Admob" for the three impression reports; every other
     * manager call passes adNetworkId alone.
     */
    private static String adNetworkId = "Admob";
    private static String customNetworkName = "Admob";

    private AdView banner;

    private AdLoadState bannerLoadState = AdLoadState.NONE;
    private static AdLoadState interstitialLoadState = AdLoadState.NONE;
    private static AdLoadState rewardedVideoLoadState = AdLoadState.NONE;
    /**
     * Gates initAds through sdkNeedsInit. In the shown code only networkLoaded sets it to LOADED
     * and only networkFailed sets it to FAILED.
     */
    private AdLoadState sdkLoadState = AdLoadState.NONE;

    @Override
    public void initAds(HashMap<String, String> adIntegratorConfig,
                         WeakReference<Activity> _activity,
                         AdIntegratorManagerInterface _adIntegratorManager) {

        // LOADING or LOADED returns here, so a repeat call while init is pending or after success
        // does nothing; NONE, WAITING or FAILED restart the whole sequence.
        if (!sdkNeedsInit()) return;

        activity = _activity;
        adIntegratorManager = _adIntegratorManager;

        // Resetting the static interstitial and rewarded states makes a second instance's init
        // report them as NONE until its callback runs, even if an ad is still held;
        // initInterstitial and initRewardedVideo then report that held ad as loaded again.
        sdkLoadState = AdLoadState.LOADING;
        bannerLoadState = AdLoadState.NONE;
        interstitialLoadState = AdLoadState.NONE;
        rewardedVideoLoadState = AdLoadState.NONE;

        // No ad request is made until this callback fires. networkLoaded runs first so the manager
        // hears sdkLoaded before any format report.
        MobileAds.initialize(AdIntegrator.activity.get(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                networkLoaded();

                initBanner();
                initInterstitial();
                initRewardedVideo();
            }
        });
    }

    public boolean sdkNeedsInit() {
        return sdkLoadState == AdLoadState.NONE ||
                sdkLoadState == AdLoadState.WAITING ||
                sdkLoadState == AdLoadState.FAILED;
    }

    public boolean sdkIsReady() {
        return sdkLoadState == AdLoadState.LOADED;
    }

    @Override
    public int bannerLoadState() {
        return bannerLoadState.toInt();
    }

    @Override
    public int interstitialLoadState() {
        return interstitialLoadState.toInt();
    }

    @Override
    public int rewardedVideoLoadState() {
        return rewardedVideoLoadState.toInt();
    }

    /**
     * Needs initAds to have stored a live activity, since both activity.get() calls here are
     * dereferenced.
     */
    public void initBanner() {
        bannerLoadState = AdLoadState.LOADING;
        Activity mainActivity = activity.get();

        banner = new AdView(mainActivity);
        banner.setAdUnitId(BannerId);
        banner.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Attach the banner to the activity's content frame, centred at the bottom.
        FrameLayout frm = activity.get().findViewById(android.R.id.content);

        // Each call adds a fresh wrapper layout to the content frame, so calling initBanner twice
        // stacks a second banner instead of replacing the first.
        RelativeLayout _layout_banner = new RelativeLayout(mainActivity);
        frm.addView(_layout_banner);

        RelativeLayout.LayoutParams bannerLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Combined with the bottom rule above.
        bannerLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        banner.setLayoutParams(bannerLayout);

        _layout_banner.addView(banner);

        // Start loading the ad in the background.
        banner.loadAd(adRequest);

        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Leaves the banner FAILED; nothing here retries, and clearBannerLoadStateErrors
                // only moves it to WAITING.
                bannerFailed();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                // bannerLoaded sets the same state again and also notifies the manager.
                bannerLoadState = AdLoadState.LOADED;
                bannerLoaded();
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                super.onAdImpression();
            }
        });
    }

    /**
     * Unlike the banner, a loaded interstitial is kept in a static field, so it outlives this
     * instance and is reused by later calls.
     */
    public void initInterstitial() {
        interstitialLoadState = AdLoadState.LOADING;

        // If an ad is still held, no request is made and the held ad is reported loaded again.
        if (interstitial != null) { interstitialLoaded(); return; }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                activity.get(),
                InterstitialAdId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd _interstitial) {

                        // The ad is stored before its callbacks are attached; both happen before
                        // interstitialLoaded reports, so a show triggered by that report already
                        // has them.
                        interstitial = _interstitial;
                        interstitialLoadState = AdLoadState.LOADED;

                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Code to be invoked when an ad fails to show.
                                Log.d(TAG, "Interstitial - onAdFailedToShowFullScreenContent: " + adError);
                                // Clearing the reference lets the next initInterstitial request a
                                // new ad instead of reporting this one as loaded again.
                                interstitial = null;

                                interstitialFailed();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Code to be invoked when the ad showed full screen content.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Code to be invoked when the ad dismissed full screen content.
                                interstitial = null;

                                // interstitialClosed sets WAITING, so showInterstitial returns
                                // false until initInterstitial runs again; nothing here starts
                                // that reload.
                                interstitialClosed();
                            }
                        });

                        interstitialLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d(TAG, "Interstitial - onAdFailedToLoad: " + adError);
                        interstitial = null;
                        interstitialLoadState = AdLoadState.FAILED;

                        interstitialFailed();
                    }
                });
    }

    /**
     * Follows the same reuse-or-load pattern as initInterstitial, with the held-ad branch in the
     * else below.
     */
    public void initRewardedVideo() {
        rewardedVideoLoadState = AdLoadState.LOADING;
        Activity mainActivity = activity.get();

        // A still-held rewarded ad blocks a new request and is reported loaded again below.
        if (rewardedVideo == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(
                    mainActivity,
                    RewardAdId,
                    adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd _rewardedVideo) {

                            rewardedVideoLoadState = AdLoadState.LOADED;

                            rewardedVideo = _rewardedVideo;

                            rewardedVideo.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Code to be invoked when an ad fails to show.
                                    Log.d(TAG, "Rewarded - onAdFailedToShowFullScreenContent: " + adError);

                                    rewardedVideo = null;

                                    // Trace of a failed show: rewardedVideoDidEnd(false) sets
                                    // WAITING and reports the end, then rewardedVideoFailed
                                    // overwrites it with FAILED. After a failed show the state is
                                    // therefore FAILED, while after a dismissal it stays WAITING.
                                    rewardedVideoDidEnd(false);

                                    rewardedVideoFailed();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Code to be invoked when the ad showed full screen content.
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Code to be invoked when the ad dismissed full screen content.
                                    rewardedVideo = null;

                                    // Reported as true on every dismissal, whether or not the
                                    // reward was earned; the reward itself arrives separately
                                    // through the listener in showRewardedVideo.
                                    rewardedVideoDidEnd(true);
                                }
                            });

                            rewardedVideoLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.d(TAG, "Rewarded - onAdFailedToLoad: " + adError);
                            // Handle the error.
                            rewardedVideo = null;

                            // Unlike the interstitial load failure, this branch does not set the
                            // state itself; rewardedVideoFailed sets it to FAILED.
                            rewardedVideoFailed();
                        }
                    });
        } else {
            rewardedVideoLoaded();
        }
    }

    /**
     * Only the LOADED check gates this. The visibility change is posted to the UI thread, while
     * the impression report and the true result happen at once, before the posted change runs.
     */
    public boolean showBanner() {
        if( bannerLoadState == AdLoadState.LOADED ) {
            activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.setVisibility(View.VISIBLE);
                }
            });

            adIntegratorManager.bannerImpression(adNetworkId + " - " + customNetworkName);
            return true;
        }
        return false;
    }

    /**
     * Changes visibility on the calling thread, unlike showBanner. banner is null until initBanner
     * runs, hence the check.
     */
    public void hideBanner() {
        if (banner != null){
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * The state stays LOADED after this returns. It changes only when the dismiss or show-failure
     * callback fires.
     */
    public boolean showInterstitial() {
        if( interstitialLoadState == AdLoadState.LOADED ) {
            activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitial.show(activity.get());
                }
            });

            // This is reported when the show is posted.
            adIntegratorManager.interstitialImpression(adNetworkId + " - " + customNetworkName);
            return true;
        }
        return false;
    }

    /**
     * The impression is reported only inside onUserEarnedReward. A video closed before the reward
     * is earned reports no impression, only rewardedVideoDidEnd(true).
     */
    public boolean showRewardedVideo() {
        if( rewardedVideoLoadState == AdLoadState.LOADED ) {
            activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardedVideo.show(activity.get(), new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            AdIntegrator.this.rewardedVideoDidReward(true);

                            adIntegratorManager.rewardedVideoImpression(adNetworkId + " - " + customNetworkName);
                        }
                    });
                }
            });

            return true;
        }
        return false;
    }

    /**
     * Reads the view directly, so it reflects showBanner only after its posted runnable has
     * executed, and hideBanner immediately.
     */
    public boolean isBannerVisible() {
        return banner.getVisibility() == View.VISIBLE;
    }

    /**
     * Uses the same test as showRewardedVideo, so true here means a show call would be accepted.
     */
    public boolean isRewardedVideoAvailable() {
        return rewardedVideoLoadState == AdLoadState.LOADED;
    }

    /**
     * WAITING is separate from FAILED, so clearInterstitialLoadStateErrors does not affect it.
     */
    public void interstitialClosed() {
        interstitialLoadState = AdLoadState.WAITING;
        adIntegratorManager.interstitialClosed(adNetworkId);
    }

    /**
     * Only logs and forwards; no load state changes here.
     */
    public void rewardedVideoDidReward( boolean didReward ) {
        Log.d(TAG, "rewarded video did reward " + didReward);

        adIntegratorManager.rewardedVideoDidReward(adNetworkId, didReward );
    }

    /**
     * Sets WAITING for either value of didEnd; callers that need a different final state must set
     * it afterwards, as the show-failure path does.
     */
    public void rewardedVideoDidEnd( boolean didEnd ) {
        Log.d(TAG, "rewarded video did end " + didEnd);

        rewardedVideoLoadState = AdLoadState.WAITING;
        adIntegratorManager.rewardedVideoDidEnd(adNetworkId, didEnd );
    }

    /**
     * Called from the MobileAds init callback before any ad load starts.
     */
    public void networkLoaded() {
        sdkLoadState = AdLoadState.LOADED;
        adIntegratorManager.sdkLoaded(adNetworkId);
    }

    public void bannerLoaded() {
        bannerLoadState = AdLoadState.LOADED;
        adIntegratorManager.bannerLoaded(adNetworkId);
    }

    public void interstitialLoaded() {
        interstitialLoadState = AdLoadState.LOADED;
        adIntegratorManager.interstitialLoaded(adNetworkId);
    }

    public void rewardedVideoLoaded() {
        rewardedVideoLoadState = AdLoadState.LOADED;
        adIntegratorManager.rewardedVideoLoaded(adNetworkId);
    }

    public void networkFailed() {
        sdkLoadState = AdLoadState.FAILED;
        adIntegratorManager.sdkFailed(adNetworkId);
    }

    public void bannerFailed() {
        bannerLoadState = AdLoadState.FAILED;
        adIntegratorManager.bannerFailed(adNetworkId);
    }

    public void interstitialFailed() {
        interstitialLoadState = AdLoadState.FAILED;
        adIntegratorManager.interstitialFailed(adNetworkId);
    }

    public void rewardedVideoFailed() {
        rewardedVideoLoadState = AdLoadState.FAILED;
        adIntegratorManager.rewardedVideoFailed(adNetworkId);
    }

    /**
     * Only FAILED moves to WAITING. LOADING and LOADED are left alone, so a call cannot cancel a
     * pending load or hide a loaded ad. The two methods below follow the same rule.
     */
    public void clearBannerLoadStateErrors() {
        if( bannerLoadState == AdLoadState.FAILED ) {
            bannerLoadState = AdLoadState.WAITING;
        }
    }

    public void clearInterstitialLoadStateErrors() {
        if( interstitialLoadState == AdLoadState.FAILED ) {
            interstitialLoadState = AdLoadState.WAITING;
        }
    }

    public void clearRewardedVideoLoadStateErrors() {
        if( rewardedVideoLoadState == AdLoadState.FAILED ) {
            rewardedVideoLoadState = AdLoadState.WAITING;
        }
    }

    // ----------------------------------------------------------------------------------
    // AdIntegrator methods:
    // ----------------------------------------------------------------------------------
    @Override
    public void sceneOnEnter( String sceneName ) { }

    @Override
    public void screenOnEnter( String screenName ) { }

    /**
     * Always false for any button name.
     */
    @Override
    public boolean buttonVisible( String b ) { return false; }

    @Override
    public void setTargetsChildren(boolean targetsChildren) { }

    @Override
    public void setUserConsent(boolean userConsent) { }

    @Override
    public void loadingDidComplete() { }

    @Override
    public void buttonActivated( String b ) { }

    @Override
    public void sceneOnExit( String sceneName ) { }

    @Override
    public void screenOnExit( String screenName ) { }

    /**
     * Does nothing, so the banner stays attached to the content frame and the static ads and
     * manager stay held after cleanup.
     */
    @Override
    public void cleanup() { }

    /**
     * The activity lifecycle hooks change no state; the activity is known only through the weak
     * reference stored by initAds.
     */
    @Override
    public void onActivityCreated(Activity a) { }

    @Override
    public void onActivityDestroyed(Activity a) { }

    @Override
    public void onActivityPaused(Activity a) { }

    @Override
    public void onActivityResumed(Activity a) { }

    @Override
    public void onActivityStarted(Activity a) { }

    @Override
    public void onActivityStopped(Activity a) { }
}
