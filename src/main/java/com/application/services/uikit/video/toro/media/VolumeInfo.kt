package com.application.services.uikit.video.toro.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Mute flag and volume (0f..1f) of a player.
 */
@Parcelize
data class VolumeInfo(
    val isMute: Boolean,
    val volume: Float
) : Parcelable {
    val muted: Boolean
        get() = isMute
}
