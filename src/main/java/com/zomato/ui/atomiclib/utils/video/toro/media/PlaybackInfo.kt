package com.zomato.ui.atomiclib.utils.video.toro.media

import androidx.media3.common.C

/**
 * Where a player stands in its media: the window index and the position to resume from. A fresh
 * instance holds unset values, so a player restored from it starts over.
 */
class PlaybackInfo @JvmOverloads constructor(
    var resumeWindow: Int = C.INDEX_UNSET,
    var resumePosition: Long = C.TIME_UNSET
) {
    /**
     * The resume position under the name some callers read.
     */
    val position: Long
        get() = resumePosition

    constructor(other: PlaybackInfo) : this(other.resumeWindow, other.resumePosition)

    fun reset() {
        resumeWindow = C.INDEX_UNSET
        resumePosition = C.TIME_UNSET
    }

    override fun toString(): String = "PlaybackInfo{resumeWindow=$resumeWindow, resumePosition=$resumePosition}"
}
