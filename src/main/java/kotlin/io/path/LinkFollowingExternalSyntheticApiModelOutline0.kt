/*
 * Constructs single Android media objects or builders, or a java.nio FileSystemException, and
 * returns each to the caller without changing it; there is no shared state and no required call
 * order, and three functions have empty bodies.
 */
@file:JvmName("LinkFollowing\$\$ExternalSyntheticApiModelOutline0")

package kotlin.io.path

import android.media.AudioTrack
import android.media.MediaCodecInfo
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import java.nio.file.FileSystemException

public fun m(): AudioTrack.Builder {
    return AudioTrack.Builder()
}

/**
 * The three Ints go unchanged into the PerformancePoint constructor; Kotlin tells this m from the
 * other overloads by its parameter types.
 */
public fun m(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
    return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
}

public fun m_2(): NetworkEvent.Builder {
    return NetworkEvent.Builder()
}

public fun m_3(): PlaybackErrorEvent.Builder {
    return PlaybackErrorEvent.Builder()
}

public fun m_4(): PlaybackStateEvent.Builder {
    return PlaybackStateEvent.Builder()
}

/**
 * trackType is handed straight to the Builder constructor.
 */
public fun m(trackType: Int): TrackChangeEvent.Builder {
    return TrackChangeEvent.Builder(trackType)
}

public fun m_5() {
}

/**
 * The string becomes the exception's file, so getFile() returns it.
 */
public fun m(file: String): FileSystemException {
    return FileSystemException(file)
}

/**
 * Like m_5, does nothing and returns Unit.
 */
public fun `m$1`() {
}

public fun `m$2`() {
}
