/*
 * Holds a media item, a title and a click action parsed from JSON, along with a corner radius,
 * side padding and the same tracking lists and isTracked flag as the other tracking snippets.
 * isVideoDurationTracked is a second mutable flag that sits next to isTracked. equals, hashCode
 * and toString are written by hand, and equals and hashCode walk the same fields in the same
 * order.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.data.media.Media

/**
 * All parameters have defaults, so a no-argument constructor exists and Gson-built instances keep
 * these defaults for absent keys. The unannotated lists and flags are only set from code.
 */
class BGLayoutType6Data(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData>? = null,
    val appsFlyerTrackingDataList: List<TrackingData>? = null,
    val firebaseTrackingList: List<TrackingData>? = null,
    override var isTracked: Boolean = false,
    val appsEventMetaDataList: List<TrackingData>? = null,
    var isVideoDurationTracked: Boolean = false,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    val firestoreTrackingList: List<TrackingData>? = null,
    @Expose @SerializedName("side_padding") val sidePadding: Int? = null,
) : HeaderFooterUtilsData(), UiTrackingData {

    /**
     * Both switches return a constant false, so impression and click tracking stay enabled for
     * this snippet.
     */
    override fun disableImpressionTracking(): Boolean {
        return false
    }

    override fun disableClickTracking(): Boolean {
        return false
    }

    /**
     * Compares values one by one and returns false at the first mismatch. Both mutable flags take
     * part, so once impression or video-duration tracking is marked, an instance no longer equals
     * an unmarked copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and every type that is not this class or a subclass.
        if (other !is BGLayoutType6Data) return false

        if (media != other.media) return false
        if (title != other.title) return false
        if (clickAction != other.clickAction) return false
        if (trackingDataList != other.trackingDataList) return false
        if (cleverTapTrackingDataList != other.cleverTapTrackingDataList) return false
        if (appsFlyerTrackingDataList != other.appsFlyerTrackingDataList) return false
        if (firebaseTrackingList != other.firebaseTrackingList) return false
        if (isTracked != other.isTracked) return false
        if (appsEventMetaDataList != other.appsEventMetaDataList) return false
        if (isVideoDurationTracked != other.isVideoDurationTracked) return false
        if (cornerRadius != other.cornerRadius) return false
        if (firestoreTrackingList != other.firestoreTrackingList) return false

        return true
    }

    /**
     * Uses the same order as equals, with null counted as 0. At all defaults the running value
     * becomes 1237 at isTracked and 38347 after the next field. Adding 1237 for
     * isVideoDurationTracked gives 1189994, and the last two fields give 36889814 and then
     * 1143584234, which is still inside Int range.
     */
    override fun hashCode(): Int {
        var result = media?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (trackingDataList?.hashCode() ?: 0)
        result = 31 * result + (cleverTapTrackingDataList?.hashCode() ?: 0)
        result = 31 * result + (appsFlyerTrackingDataList?.hashCode() ?: 0)
        result = 31 * result + (firebaseTrackingList?.hashCode() ?: 0)
        result = 31 * result + isTracked.hashCode()
        result = 31 * result + (appsEventMetaDataList?.hashCode() ?: 0)
        result = 31 * result + isVideoDurationTracked.hashCode()
        // A null cornerRadius adds 0; otherwise Float.hashCode uses the value's bit pattern.
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (firestoreTrackingList?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same values that equals compares, split across two string pieces joined with +.
     */
    override fun toString(): String {
        return "BGLayoutType6Data(media=$media, title=$title, clickAction=$clickAction, trackingDataList=$trackingDataList, cleverTapTrackingDataList=$cleverTapTrackingDataList, appsFlyerTrackingDataList=$appsFlyerTrackingDataList, " +
            "firebaseTrackingList=$firebaseTrackingList, isTracked=$isTracked, appsEventMetaDataList=$appsEventMetaDataList, isVideoDurationTracked=$isVideoDurationTracked, cornerRadius=$cornerRadius, firestoreTrackingList=$firestoreTrackingList)"
    }
}
