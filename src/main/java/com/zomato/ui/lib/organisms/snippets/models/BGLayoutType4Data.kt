/*
 * Holds the content for a background-layout snippet, parsed from JSON: top and bottom images,
 * titles, a button, a list of vertical titles, a tag and a click action, plus several tracking
 * lists. Gson fills the annotated fields, while the unannotated tracking lists and isTracked are
 * set from code. Equality, hashing and toString are written by hand over the constructor values,
 * and the scroll offset stays outside all three.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * which keeps these defaults for any key missing from the JSON.
 */
class BGLayoutType4Data(
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData? = null,
    @SerializedName("top_title") @Expose val topTitle: TextData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_button") @Expose val button: ButtonData? = null,
    @SerializedName("scrolling_vertical_titles") @Expose val verticalSubtitles: List<TextData>? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("image_text_info") @Expose val bottomTag: TagSnippetData? = null,
    @SerializedName("tracking_data") @Expose override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData>? = null,
    val appsFlyerTrackingDataList: List<TrackingData>? = null,
    val firebaseTrackingList: List<TrackingData>? = null,
    override var isTracked: Boolean = false,
    val appsEventMetaDataList: List<TrackingData>? = null,
    val firestoreTrackingList: List<TrackingData>? = null,
) : HeaderFooterUtilsData(), UiTrackingData {
    /**
     * Horizontal distance the overlay list has been scrolled, kept here so the fade survives rebinds;
     * client state, not part of the JSON.
     */
    var scrollPosition: Float = 0f

    /**
     * Both tracking switches return a constant false, so this model never turns off impression or
     * click tracking.
     */
    override fun disableImpressionTracking(): Boolean {
        return false
    }

    override fun disableClickTracking(): Boolean {
        return false
    }

    /**
     * Compares every constructor value in declaration order and returns at the first mismatch.
     * scrollPosition is left out, so two instances scrolled to different offsets still compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check accepts only this class or a subclass, so any other type, including null,
        // is unequal.
        if (other !is BGLayoutType4Data) return false

        if (topImage != other.topImage) return false
        if (bottomImage != other.bottomImage) return false
        if (topTitle != other.topTitle) return false
        if (title != other.title) return false
        if (button != other.button) return false
        // List equality is element by element and depends on order, so the same vertical titles in
        // another order make the instances unequal.
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (subtitle != other.subtitle) return false
        if (clickAction != other.clickAction) return false
        if (bottomTag != other.bottomTag) return false
        if (trackingDataList != other.trackingDataList) return false
        if (cleverTapTrackingDataList != other.cleverTapTrackingDataList) return false
        if (appsFlyerTrackingDataList != other.appsFlyerTrackingDataList) return false
        if (firebaseTrackingList != other.firebaseTrackingList) return false
        // isTracked is mutable and compared here, so an instance stops being equal to an unmarked
        // copy once it is marked tracked.
        if (isTracked != other.isTracked) return false
        if (appsEventMetaDataList != other.appsEventMetaDataList) return false
        return firestoreTrackingList == other.firestoreTrackingList
    }

    /**
     * Folds each value with the multiplier 31, counting null as 0, over the same values and in the
     * same order as equals, so equal instances hash alike. With every field at its default, the
     * objects and lists add 0 and false adds 1237. Two more multiplications by 31 then give 38347
     * and finally 1188757.
     */
    override fun hashCode(): Int {
        var result = topImage?.hashCode() ?: 0
        result = 31 * result + (bottomImage?.hashCode() ?: 0)
        result = 31 * result + (topTitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bottomTag?.hashCode() ?: 0)
        result = 31 * result + (trackingDataList?.hashCode() ?: 0)
        result = 31 * result + (cleverTapTrackingDataList?.hashCode() ?: 0)
        result = 31 * result + (appsFlyerTrackingDataList?.hashCode() ?: 0)
        result = 31 * result + (firebaseTrackingList?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so marking the item tracked
        // changes its hash.
        result = 31 * result + isTracked.hashCode()
        result = 31 * result + (appsEventMetaDataList?.hashCode() ?: 0)
        result = 31 * result + (firestoreTrackingList?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the constructor values, so logs never show the current scrollPosition.
     */
    override fun toString(): String {
        return "BGLayoutType4Data(topImage=$topImage, bottomImage=$bottomImage, topTitle=$topTitle," +
            " title=$title, button=$button, verticalSubtitles=$verticalSubtitles, subtitle=$subtitle," +
            " clickAction=$clickAction, bottomTag=$bottomTag, trackingDataList=$trackingDataList," +
            " cleverTapTrackingDataList=$cleverTapTrackingDataList, appsFlyerTrackingDataList=$appsFlyerTrackingDataList," +
            " firebaseTrackingList=$firebaseTrackingList, isTracked=$isTracked, appsEventMetaDataList=$appsEventMetaDataList," +
            " firestoreTrackingList=$firestoreTrackingList)"
    }
}
