/*
 * Configures a location picker page from JSON: header, sections, flags for which location lists,
 * search bar and add-address entry appear, plus search hint, postback params, address model and
 * tracking extras. It extends BaseTrackingData and is Serializable.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.utils.ActionCallback
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Each Boolean flag is nullable, so a payload without the key leaves null, a third state apart
 * from false that readers must handle. Some names differ from their keys: headerData reads
 * "header" and startKeyboardSearchOnLoad reads "show_keyboard_search_on_load". source,
 * addressModel, startActivityRequestCode and extraTrackingData are var, so they can be set or
 * replaced after parsing.
 */
data class OpenLocationPageData(
    @Expose
    @SerializedName("header")
    val headerData: HeaderData? = null,

    @Expose
    @SerializedName("sections")
    val sections: List<LocationSectionData>? = null,

    @Expose
    @SerializedName("show_add_address")
    val showAddAddress: Boolean? = null,

    @Expose
    @SerializedName("show_detect_current_location")
    val showDetectCurrentLocation: Boolean? = null,

    @Expose
    @SerializedName("show_recent_locations")
    val showRecentLocations: Boolean? = null,

    @Expose
    @SerializedName("show_nearby_locations")
    val showNearbyLocations: Boolean? = null,

    @Expose
    @SerializedName("show_user_saved_locations")
    val showUserSavedLocations: Boolean? = null,

    @Expose
    @SerializedName("is_multi_address_flow")
    val isMultiAddressFlow: Boolean? = null,

    @Expose
    @SerializedName("show_search_bar")
    val showSearchBar: Boolean? = null,

    @Expose
    @SerializedName("show_user_addresses")
    val showUserAddresses: Boolean? = null,

    @Expose
    @SerializedName("change_location_app_wide")
    val changeLocationAppWide: Boolean? = null,

    @Expose
    @SerializedName("show_keyboard_search_on_load")
    val startKeyboardSearchOnLoad: Boolean? = null,

    @Expose
    @SerializedName("source")
    var source: ActionCallback? = null,

    @Expose
    @SerializedName("search_hint")
    val searchHint: String? = null,

    @Expose
    @SerializedName("postback_params")
    val postBackParams: String? = null,

    @Expose
    @SerializedName("address_model")
    var addressModel: Map<String, Any>? = null,

    @Expose
    @SerializedName("start_activity_request_code")
    var startActivityRequestCode: Int? = null,

    @Expose
    @SerializedName("extra_tracking_data")
    var extraTrackingData: Map<String, Any>? = null

): BaseTrackingData(), Serializable
