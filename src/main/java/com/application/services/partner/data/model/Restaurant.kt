package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.data.model.order.AmDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The restaurant of the session as the server sends it; it is kept in the preferences as JSON.
 * Every field is nullable with a null default, so a key absent from the payload leaves it null.
 */
data class Restaurant(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("restaurant_id")
    @Expose
    val restaurantId: String? = null,
    @SerializedName("res_id")
    @Expose
    val resId: Long? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("city_id")
    @Expose
    val cityId: Int? = null,
    @SerializedName("country_id")
    @Expose
    val countryId: Int? = null,
    @SerializedName("res_status")
    @Expose
    var resStatus: Int? = null,
    @SerializedName("delivery_enabled")
    @Expose
    var deliveryEnabled: Int? = null,
    @SerializedName("disable_delivery_toggle")
    @Expose
    val disableDeliveryToggle: Boolean? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<String>? = null,
    @SerializedName("supported_service_types")
    @Expose
    val supportedServiceTypes: List<String>? = null,
    @SerializedName("elsavo_enabled")
    @Expose
    val elsavoEnabled: Boolean? = null,
    @SerializedName("is_store")
    @Expose
    val isStore: Boolean? = null,
    @SerializedName("is_alcobev")
    @Expose
    val isAlcobev: Boolean? = null,
    @SerializedName("order_ready_warning_factor")
    @Expose
    val orderReadyWarningFactor: Float? = null,
    @SerializedName("start_time")
    @Expose
    val startTime: String? = null,
    @SerializedName("end_time")
    @Expose
    val endTime: String? = null,
    @SerializedName("restaurant_off_time")
    @Expose
    val restaurantOffTime: String? = null,
    @SerializedName("restaurant_off_reason")
    @Expose
    val restaurantOffReason: String? = null,
    @SerializedName("default_country_isd_code")
    @Expose
    val defaultCountryIsdCode: String? = null,
    @SerializedName("country_phone_validation_regex")
    @Expose
    val countryPhoneValidationRegex: String? = null,
    @SerializedName("is_delivery_staff_enabled")
    @Expose
    val isDeliveryStaffEnabled: Boolean? = null,
    @SerializedName("is_pos_res")
    @Expose
    val isPosRes: Boolean? = null,
    @SerializedName("share_feedback_url")
    @Expose
    val shareFeedbackUrl: String? = null,
    @SerializedName("key_refund_policy")
    @Expose
    val keyRefundPolicy: Boolean? = null,
    @SerializedName("res_rush_hour_active")
    @Expose
    val resRushHourActive: Boolean? = null,
    @SerializedName("is_add_new_gst_flow_enabled")
    @Expose
    val isAddNewGstFlowEnabled: Boolean? = null,
    @SerializedName("is_menu_score_v2_enabled")
    @Expose
    val isMenuScoreV2Enabled: Boolean? = null,
    @SerializedName("info_message")
    @Expose
    val infoMessage: String? = null,
    @SerializedName("info_header")
    @Expose
    val infoHeader: ZMTextConfig? = null,
    @SerializedName("enable_live_complaints_for_pos")
    @Expose
    val enableLiveComplaintsForPos: Boolean? = null,
    @SerializedName("socket_service_version")
    @Expose
    val socketServiceVersion: String? = null,
    @SerializedName("account_manager")
    @Expose
    val accountManager: JsonObject? = null,
    @SerializedName("cuisine")
    @Expose
    var cuisine: ResCuisine? = null,
    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean? = null,
    @SerializedName("cover_image_url")
    @Expose
    val coverImageUrl: String? = null,
    @SerializedName("show_product_tour")
    @Expose
    val showProductTour: Boolean? = null,
    @SerializedName("onboarding_required")
    @Expose
    val onboardingRequired: Boolean? = null,
    @SerializedName("onboarding_completed")
    @Expose
    val onboardingCompleted: Boolean? = null,
    @SerializedName("split_rating_data")
    @Expose
    val splitRatingData: SplitRatingData? = null,
    @SerializedName("is_audio_enabled")
    @Expose
    val isAudioEnabled: Boolean? = null,
    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: PhotoData? = null,
    @SerializedName("cover_photo")
    @Expose
    var coverPhoto: PhotoData? = null,
    @SerializedName("latitude")
    @Expose
    val latitude: Double? = null,
    @SerializedName("longitude")
    @Expose
    val longitude: Double? = null,
    @SerializedName("address")
    @Expose
    val address: String? = null,
    @SerializedName("fssai_number")
    @Expose
    val fssaiNumber: String? = null,
    @SerializedName("is_access_cx_enabled")
    @Expose
    val isAccessCxEnabled: Boolean? = null,
    @SerializedName("is_access_cx_on")
    @Expose
    var isAccessCxOn: Boolean? = null,
    @SerializedName("email")
    @Expose
    val email: String? = null,
    // PLACEHOLDER key: the existing FSSAI document (link) quoted in outlet name/location tickets.
    @SerializedName("fssai_document")
    @Expose
    val fssaiDocument: String? = null,
    @SerializedName("locality")
    @Expose
    val locality: String? = null
) {
    /** The account manager block read as the support screens show it. */
    val amDetails: AmDetails?
        get() = accountManager?.let { Gson().fromJson(it, AmDetails::class.java) }

    /** Whether customer info access applies to this outlet, as the onboarding screens read it. */
    val isCustomerInfoAccess: Boolean?
        get() = isAccessCxEnabled

    /** Whether the outlet has registered for (turned on) customer info access. */
    var isRegistered: Boolean?
        get() = isAccessCxOn
        set(value) {
            isAccessCxOn = value
        }

    /** A new cover photo after an upload (the outlet screen's primary photo slot). */
    fun setPrimaryPhoto(photo: PhotoData?) {
        coverPhoto = photo
    }

    /** A new profile (logo) photo after an upload (the outlet screen's secondary photo slot). */
    fun setSecondaryPhoto(photo: PhotoData?) {
        profilePhoto = photo
    }

    /** The coordinates as text, as the location forms compare them. */
    val latitudeText: String? get() = latitude?.toString()
    val longitudeText: String? get() = longitude?.toString()

    /** Whether the outlet delivers with its own staff (self delivery), as the More screen reads it. */
    val hasSelfDelivery: Boolean? get() = isDeliveryStaffEnabled

    /** The self delivery switch state (delivery_enabled, 1 = on). */
    val selfDeliveryStatus: Int? get() = deliveryEnabled

    /** The outlet's city name (city_name), carried in the support ticket info. */
    @SerializedName("city_name")
    @Expose
    val cityName: String? = null
}
