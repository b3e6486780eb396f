package com.application.services.uikit.video.toro.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Playback state handed between screens: media item index, resume position and volume.
 */
@Parcelize
data class PlaybackInfo(
    val index: Int,
    val resumePosition: Long,
    val volumeInfo: VolumeInfo
) : Parcelable
