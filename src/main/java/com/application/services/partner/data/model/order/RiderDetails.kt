/*
 * Holds the rider assigned to an order as Gson reads it from JSON, with each field bound to its
 * key by @SerializedName and marked @Expose. Two values are derived rather than read:
 * isRiderAssigned comes from riderStatus, and riderFeedbackVM is a RiderFeedbackState built once
 * from the nested feedback data. phoneNumber and imageUrl return phone and image unchanged.
 * equals, hashCode and toString cover the same nineteen constructor properties, the private ones
 * included, and leave out the derived values.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.viewmodels.RiderFeedbackState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RiderDetails(
    @Expose
    @SerializedName("drop")
    private val drop: String? = null,
    @Expose
    @SerializedName("gender")
    private val gender: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("phone")
    val phone: String? = null,
    @Expose
    @SerializedName("pickup")
    val pickup: String? = null,
    @Expose
    @SerializedName("pickedUp")
    private val pickedUpAt: String? = null,
    @Expose
    @SerializedName("deliveredAt")
    private val deliveredAt: String? = null,
    @Expose
    @SerializedName("returnETA")
    val returnETA: String? = null,
    @Expose
    @SerializedName("image")
    val image: String? = null,
    @Expose
    @SerializedName("riderRating")
    var riderRatingData: RiderRatingData? = null,
    @Expose
    @SerializedName("riderTemperature")
    var riderRiderFeedbackData: RiderFeedbackData? = null,
    @Expose
    @SerializedName("riderStatus")
    val riderStatus: String? = null,
    @Expose
    @SerializedName("riderArrivedAt")
    val riderArrivedAt: String? = null,
    @Expose
    @SerializedName("additionalRiderInfo")
    val additionalRiderInfo: AppMessage? = null,
    @Expose
    @SerializedName("title")
    val rowTitle: AppMessage? = null,
    @Expose
    @SerializedName("subtitle")
    val rowSubtitle: AppMessage? = null,
    @Expose
    @SerializedName("subtitle1")
    val rowSubtitle1: String? = null,
    @Expose
    @SerializedName("isRiderTrackingAvailable")
    val isRiderTrackingAvailable: Boolean? = null,
    @Expose
    @SerializedName("subtitle3")
    val rowSubtitle3: AppMessage? = null
) {

    // A rider counts as assigned once the status is known and is neither REQUESTED nor UNASSIGNED
    val isRiderAssigned: Boolean
        get() = !(riderStatus == null || riderStatus == "REQUESTED" || riderStatus == "UNASSIGNED")


    // @delegate:Transient marks the Lazy delegate's backing field transient, and Gson skips
    // transient fields by default, so the cached state is not written to or read from JSON. The
    // state is built on first access from whatever riderRiderFeedbackData holds at that moment and
    // is then kept. Assigning a new value to that var afterwards does not rebuild it, and the
    // result is null if the feedback data was null at first access.
    @delegate:Transient
    val riderFeedbackVM: RiderFeedbackState? by lazy {
        riderRiderFeedbackData?.let { RiderFeedbackState(it) }
    }

    /** The rider's phone and photo under the names the support order card reads. */
    val phoneNumber: String?
        get() = phone

    val imageUrl: String?
        get() = image


    // Compares field by field in declaration order and stops at the first difference. The derived
    // values are left out. Because riderRatingData and riderRiderFeedbackData are var, reassigning
    // either one changes the result of this method and of hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiderDetails) return false

        if (drop != other.drop) return false
        if (gender != other.gender) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        if (pickup != other.pickup) return false
        if (pickedUpAt != other.pickedUpAt) return false
        if (deliveredAt != other.deliveredAt) return false
        if (returnETA != other.returnETA) return false
        if (image != other.image) return false
        if (riderRatingData != other.riderRatingData) return false
        if (riderRiderFeedbackData != other.riderRiderFeedbackData) return false
        if (riderStatus != other.riderStatus) return false
        if (riderArrivedAt != other.riderArrivedAt) return false
        if (additionalRiderInfo != other.additionalRiderInfo) return false
        if (rowTitle != other.rowTitle) return false
        if (rowSubtitle != other.rowSubtitle) return false
        if (rowSubtitle1 != other.rowSubtitle1) return false
        if (isRiderTrackingAvailable != other.isRiderTrackingAvailable) return false
        if (rowSubtitle3 != other.rowSubtitle3) return false

        return true
    }

    // Folds the same nineteen fields as equals, multiplying by 31 before each addition and
    // counting a null as 0, so equal objects get equal hashes; Int overflow simply wraps. For
    // example, with every field null the result is 0. With only rowSubtitle3 set, the result
    // equals rowSubtitle3.hashCode(), since every earlier step stays 0.
    override fun hashCode(): Int {
        var result = drop?.hashCode() ?: 0
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (pickup?.hashCode() ?: 0)
        result = 31 * result + (pickedUpAt?.hashCode() ?: 0)
        result = 31 * result + (deliveredAt?.hashCode() ?: 0)
        result = 31 * result + (returnETA?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (riderRatingData?.hashCode() ?: 0)
        result = 31 * result + (riderRiderFeedbackData?.hashCode() ?: 0)
        result = 31 * result + (riderStatus?.hashCode() ?: 0)
        result = 31 * result + (riderArrivedAt?.hashCode() ?: 0)
        result = 31 * result + (additionalRiderInfo?.hashCode() ?: 0)
        result = 31 * result + (rowTitle?.hashCode() ?: 0)
        result = 31 * result + (rowSubtitle?.hashCode() ?: 0)
        result = 31 * result + (rowSubtitle1?.hashCode() ?: 0)
        result = 31 * result + (isRiderTrackingAvailable?.hashCode() ?: 0)
        result = 31 * result + (rowSubtitle3?.hashCode() ?: 0)
        return result
    }

    // Lists every compared field, private ones included, so the text carries the rider's phone
    // number and, through the nested RiderFeedbackData toString, its otp string as well.
    override fun toString(): String {
        return "RiderDetails(drop=$drop, gender=$gender, name=$name, phone=$phone, pickup=$pickup, pickedUpAt=$pickedUpAt, deliveredAt=$deliveredAt, returnETA=$returnETA, image=$image, riderRatingData=$riderRatingData, riderRiderFeedbackData=$riderRiderFeedbackData, riderStatus=$riderStatus, riderArrivedAt=$riderArrivedAt, additionalRiderInfo=$additionalRiderInfo, rowTitle=$rowTitle, rowSubtitle=$rowSubtitle, rowSubtitle1=$rowSubtitle1, isRiderTrackingAvailable=$isRiderTrackingAvailable, rowSubtitle3=$rowSubtitle3)"
    }

}
