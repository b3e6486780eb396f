/*
 * Models one switch row read from JSON, with Gson mapping each annotated key, such as post_key or
 * is_applied, onto a private field. Views read the applied state, colour config and prefix icon
 * config through the getters, while the post key and click action have no getter here. Through
 * UiTrackingData it supplies tracking lists, reports impression and click tracking as enabled, and
 * keeps a tracked flag. Equality and hashing are written out by hand over every constructor value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.data.checkbox.BaseRadioItemData

class SwitchItemData(
    @SerializedName("post_key") @Expose private val postKey: String? = null,
    @SerializedName("is_applied") @Expose private var isApplied: Boolean? = null,
    @SerializedName("color_config") @Expose private var colorConfig: SwitchColorConfigData? = null,
    @SerializedName("prefix_icon_config") @Expose private var prefixIconConfig: SwitchIconConfigData? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("tracking_data") @Expose override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData>? = null,
    val appsFlyerTrackingDataList: List<TrackingData>? = null,
    val firestoreTrackingList: List<TrackingData>? = null,
    val appsEventMetaDataList: List<TrackingData>? = null,
    val firebaseTrackingList: List<TrackingData>? = null,
    private var tracked: Boolean
) : BaseRadioItemData(),
    UiTrackingData {
    open fun getIsApplied() = isApplied

    open fun getColorConfig() = colorConfig

    open fun getPrefixIconConfig() = prefixIconConfig


    override fun disableImpressionTracking() = false

    override fun disableClickTracking() = false

    /**
     * Reads return the stored flag, but any assignment, true or false, stores true, so once set
     * the item stays tracked.
     */
    override var isTracked: Boolean get() = tracked

    set(b) {
        tracked = true
    }

    override fun toString(): String {
        return "SwitchItem(key=$postKey, isApplied=$isApplied, colorConfig=$colorConfig, prefixIconConfig=$prefixIconConfig, clickAction=$clickAction, trackingDataList=$trackingDataList, cleverTapTrackingDataList=$cleverTapTrackingDataList, appsFlyerTrackingDataList=$appsFlyerTrackingDataList, firestoreTrackingList=$firestoreTrackingList, appsEventMetaDataList=$appsEventMetaDataList, firebaseTrackingList=$firebaseTrackingList, isTracked=$tracked)"
    }

    /**
     * Compares all twelve constructor values, tracked included, so an item marked tracked no
     * longer equals an otherwise identical untracked copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchItemData) return false

        if (postKey != other.postKey) return false
        if (isApplied != other.isApplied) return false
        if (colorConfig != other.colorConfig) return false
        if (prefixIconConfig != other.prefixIconConfig) return false
        if (clickAction != other.clickAction) return false
        if (trackingDataList != other.trackingDataList) return false
        if (cleverTapTrackingDataList != other.cleverTapTrackingDataList) return false
        if (appsFlyerTrackingDataList != other.appsFlyerTrackingDataList) return false
        if (firestoreTrackingList != other.firestoreTrackingList) return false
        if (appsEventMetaDataList != other.appsEventMetaDataList) return false
        if (firebaseTrackingList != other.firebaseTrackingList) return false
        if (tracked != other.tracked) return false

        return true
    }

    /**
     * Folds each value in the same order as equals, using result = 31 * result + hash, where null
     * adds 0; with every value null and tracked false the result is 1237, the hash of false.
     * Because tracked can flip through isTracked, the hash can change while the item sits in a
     * hash set or map.
     */
    override fun hashCode(): Int {
        var result = postKey?.hashCode() ?: 0
        result = 31 * result + (isApplied?.hashCode() ?: 0)
        result = 31 * result + (colorConfig?.hashCode() ?: 0)
        result = 31 * result + (prefixIconConfig?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (trackingDataList?.hashCode() ?: 0)
        result = 31 * result + (cleverTapTrackingDataList?.hashCode() ?: 0)
        result = 31 * result + (appsFlyerTrackingDataList?.hashCode() ?: 0)
        result = 31 * result + (firestoreTrackingList?.hashCode() ?: 0)
        result = 31 * result + (appsEventMetaDataList?.hashCode() ?: 0)
        result = 31 * result + (firebaseTrackingList?.hashCode() ?: 0)
        result = 31 * result + tracked.hashCode()
        return result
    }
}
