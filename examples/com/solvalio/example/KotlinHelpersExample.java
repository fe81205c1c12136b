/*
 * Calls each helper of LinkFollowing$$ExternalSyntheticApiModelOutline0 once and prints the result
 * beside the call as written, building first the ones that return builders.
 */
package com.solvalio.example;

import android.media.metrics.TrackChangeEvent;

import kotlin.io.path.LinkFollowing$$ExternalSyntheticApiModelOutline0;

/**
 * An example of the Kotlin helpers, on a plain JVM with the android-all jar (Robolectric does not
 * load kotlin.* classes): prints what each helper returns, or what its builder builds.
 */
public class KotlinHelpersExample {
    public static void main(String[] args) {
        System.out.println("m()                 -> " + LinkFollowing$$ExternalSyntheticApiModelOutline0.m());
        System.out.println("m(1920, 1080, 60)   -> " + LinkFollowing$$ExternalSyntheticApiModelOutline0.m(1920, 1080, 60));
        System.out.println("m_2().build()       -> " + LinkFollowing$$ExternalSyntheticApiModelOutline0.m_2().build());
        // The only builder set up before build: it is given an exception made here.
        System.out.println("m_3().setException(...).build() -> " + LinkFollowing$$ExternalSyntheticApiModelOutline0.m_3()
                .setException(new IllegalStateException("example")).build());
        System.out.println("m_4().build()       -> " + LinkFollowing$$ExternalSyntheticApiModelOutline0.m_4().build());
        // The argument is the platform constant TRACK_TYPE_VIDEO, the same one the test expects
        // back from getTrackType.
        System.out.println("m(TRACK_TYPE_VIDEO).build() -> " + LinkFollowing$$ExternalSyntheticApiModelOutline0
                .m(TrackChangeEvent.TRACK_TYPE_VIDEO).build());
        // The name is only a string handed to the helper; nothing here creates or reads a file of
        // that name.
        System.out.println("m(\"missing.txt\")    -> " + LinkFollowing$$ExternalSyntheticApiModelOutline0.m("missing.txt"));
    }
}
