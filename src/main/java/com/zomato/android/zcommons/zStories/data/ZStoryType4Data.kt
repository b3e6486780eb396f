/*
 * Models another story page variant that Gson reads from JSON. It shares several fields with
 * ZStoryType3Data and reuses its StickerData, so each sticker goes through the same deserializer.
 * In place of the share icon, toggle and top container it has a right icons container, and it adds
 * progress bar, auto-scroll and swipe-up animation settings. equals, hashCode and toString are
 * hand-written over the same fourteen constructor properties in the same order.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * A missing key leaves its property at the default, which is null for most properties and true for
 * shouldShowProgressBar. All parameters have defaults, so Kotlin emits a no-argument constructor.
 */
class ZStoryType4Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("right_icons_container") val rightIconsContainer: RightIconsContainer? = null,
    @Expose @SerializedName("center_on_icon") val centerOnIcon: IconData? = null,
    @Expose @SerializedName("center_off_icon") val centerOffIcon: IconData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZStoriesTopContainer? = null,
    @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null,
    @Expose @SerializedName("stickers") val stickerData: List<ZStoryType3Data.StickerData>? = null,
    @Expose @SerializedName("should_show_progress_bar") val shouldShowProgressBar: Boolean = true,
    @Expose @SerializedName("progress_bar_linear") val progressBarData: ProgressBarData? = null,
    @Expose @SerializedName("should_autoscroll") var shouldAutoScroll: Boolean? = null,
    @Expose @SerializedName("swipe_up_animation") var swipeUpAnimationData: SwipeUpAnimationData? = null
) : BaseTrackingData(), Serializable {
    /**
     * Returns false at the first of the fourteen properties that differs; nulls match nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoryType4Data) return false

        if (id != other.id) return false
        if (bgColorData != other.bgColorData) return false
        if (media != other.media) return false
        if (duration != other.duration) return false
        if (rightIconsContainer != other.rightIconsContainer) return false
        if (centerOnIcon != other.centerOnIcon) return false
        if (centerOffIcon != other.centerOffIcon) return false
        if (bottomContainer != other.bottomContainer) return false
        if (indexTrackingData != other.indexTrackingData) return false
        if (stickerData != other.stickerData) return false
        if (shouldShowProgressBar != other.shouldShowProgressBar) return false
        if (progressBarData != other.progressBarData) return false
        if (shouldAutoScroll != other.shouldAutoScroll) return false
        if (swipeUpAnimationData != other.swipeUpAnimationData) return false

        return true
    }

    /**
     * shouldShowProgressBar is never null, so its hash is used without a null check. With every
     * nullable property null and shouldShowProgressBar true, the result is 1231 after that step,
     * and three more multiplications by 31 give 1231 × 29791 = 36,672,721. shouldAutoScroll and
     * swipeUpAnimationData are var, so changing them alters the hash of an object already held in
     * a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (bgColorData?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (rightIconsContainer?.hashCode() ?: 0)
        result = 31 * result + (centerOnIcon?.hashCode() ?: 0)
        result = 31 * result + (centerOffIcon?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (indexTrackingData?.hashCode() ?: 0)
        result = 31 * result + (stickerData?.hashCode() ?: 0)
        result = 31 * result + shouldShowProgressBar.hashCode()
        result = 31 * result + (progressBarData?.hashCode() ?: 0)
        result = 31 * result + (shouldAutoScroll?.hashCode() ?: 0)
        result = 31 * result + (swipeUpAnimationData?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all fourteen properties by name, printing nested values through their own toString.
     */
    override fun toString(): String {
        return "ZStoryType4Data(id=$id, bgColorData=$bgColorData, media=$media, duration=$duration," +
            " rightIconsContainer=$rightIconsContainer, centerOnIcon=$centerOnIcon," +
            " centerOffIcon=$centerOffIcon, bottomContainer=$bottomContainer," +
            " indexTrackingData=$indexTrackingData, stickerData=$stickerData," +
            " shouldShowProgressBar=$shouldShowProgressBar, progressBarData=$progressBarData," +
            " shouldAutoScroll=$shouldAutoScroll, swipeUpAnimationData=$swipeUpAnimationData)"
    }
}
