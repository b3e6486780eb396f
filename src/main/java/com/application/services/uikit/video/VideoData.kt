package com.application.services.uikit.video

import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.video.toro.media.PlaybackInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Item for a video row in a list, also passed to the fullscreen screen under "video_data". The
 * clipRadius default reads resources through AppContextHolder.mContext, so it must be set before
 * any instance is built with that default.
 */
@Parcelize
data class VideoData(
    val videoUrl: String,
    val thumbUrl: String? = null,
    val playbackInfo: PlaybackInfo? = null,
    val position: Int? = null,
    val autoPlay: Boolean? = true,
    val clipTopView: Boolean? = true,
    val clipBottomView: Boolean? = false,
    val clipRadius: Float? = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_extra),
    var shouldUnMuteVideo: Boolean = true,
    val placeholder: Int? = null,
    val dimensionRatio: String? = "16:9",
    val height: Int? = R.dimen.sushi_spacing_femto,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base,
        marginBottom = R.dimen.sushi_spacing_base, marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base),
    /** Where the player sits vertically in its row (0 top, 1 bottom). */
    val verticalBias: Float = 0.5f,
    // Whether the full-screen player is opened with its own back button (the gallery asks for it).
    val hasBackButton: Boolean = false,
): ListItem, Parcelable, LayoutConfigurable {
    /** True once the user turned the sound on for this video; kept across rebinds. */
    @IgnoredOnParcel
    var muted: Boolean = false
}
