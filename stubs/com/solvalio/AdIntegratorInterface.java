package com.solvalio;

import android.app.Activity;

/**
 * Stand-in for the host's AdIntegratorInterface: the host program (a Solvalio ad manager) can't be
 * had here. The hooks through which the host tells an integrator about scenes, screens, buttons,
 * consent, loading and the activity's life.
 */
public interface AdIntegratorInterface {
    void sceneOnEnter(String sceneName);

    void screenOnEnter(String screenName);

    boolean buttonVisible(String button);

    void setTargetsChildren(boolean targetsChildren);

    void setUserConsent(boolean userConsent);

    void loadingDidComplete();

    void buttonActivated(String button);

    void sceneOnExit(String sceneName);

    void screenOnExit(String screenName);

    void cleanup();

    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
