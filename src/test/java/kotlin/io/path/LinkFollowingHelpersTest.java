/*
 * Asserts what each helper of LinkFollowing$$ExternalSyntheticApiModelOutline0 returns: four are
 * only checked for non-null, and the rest are checked to keep the arguments passed in.
 */
package kotlin.io.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;
import android.media.metrics.TrackChangeEvent;

import org.junit.Test;

import java.nio.file.FileSystemException;

/** Plain JUnit against the android-all jar: Robolectric does not load kotlin.* classes into its sandbox. */
public class LinkFollowingHelpersTest {
    @Test
    public void helpersBuildWhatTheirNamesSayWithTheArgumentsInPlace() {
        // Only non-null is asserted here; m_3 is checked before build, and the builders of m_2 and
        // m_4 after it.
        assertNotNull(LinkFollowing$$ExternalSyntheticApiModelOutline0.m());
        assertNotNull(LinkFollowing$$ExternalSyntheticApiModelOutline0.m_2().build());
        assertNotNull(LinkFollowing$$ExternalSyntheticApiModelOutline0.m_3());
        assertNotNull(LinkFollowing$$ExternalSyntheticApiModelOutline0.m_4().build());

        // equals would take 1080 x 1920 for 1920 x 1080: the text tells width from height.
        assertEquals(new PerformancePoint(1920, 1080, 60).toString(),
                LinkFollowing$$ExternalSyntheticApiModelOutline0.m(1920, 1080, 60).toString());
        // The built event must give back the track type passed in.
        assertEquals(TrackChangeEvent.TRACK_TYPE_VIDEO, LinkFollowing$$ExternalSyntheticApiModelOutline0
                .m(TrackChangeEvent.TRACK_TYPE_VIDEO).build().getTrackType());

        FileSystemException exception = LinkFollowing$$ExternalSyntheticApiModelOutline0.m("a.txt");
        // Together these match an exception made from a file alone: a.txt, with no other file and
        // no reason.
        assertEquals("a.txt", exception.getFile());
        assertNull(exception.getOtherFile());
        assertNull(exception.getReason());
    }
}
