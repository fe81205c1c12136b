package com.solvalio;

/**
 * Stand-in for the host's AdIntegratorManagerInterface: the host program (a Solvalio ad manager)
 * can't be had here. The manager that an integrator reports each load, impression, close, reward
 * and failure to, naming its ad network.
 */
public interface AdIntegratorManagerInterface {
    void sdkLoaded(String adNetworkId);

    void sdkFailed(String adNetworkId);

    void bannerLoaded(String adNetworkId);

    void bannerFailed(String adNetworkId);

    void bannerImpression(String adNetworkId);

    void interstitialLoaded(String adNetworkId);

    void interstitialFailed(String adNetworkId);

    void interstitialImpression(String adNetworkId);

    void interstitialClosed(String adNetworkId);

    void rewardedVideoLoaded(String adNetworkId);

    void rewardedVideoFailed(String adNetworkId);

    void rewardedVideoImpression(String adNetworkId);

    void rewardedVideoDidReward(String adNetworkId, boolean didReward);

    void rewardedVideoDidEnd(String adNetworkId, boolean didEnd);
}
