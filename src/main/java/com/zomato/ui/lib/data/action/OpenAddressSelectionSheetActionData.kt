/*
 * Holds the settings for opening an address selection sheet as parsed from JSON: header, source,
 * location params, search type, four visibility and location flags, and an action to run on
 * success.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Each flag is a nullable Boolean defaulting to null, so an absent key stays distinct from an
 * explicit false.
 */
data class OpenAddressSelectionSheetActionData(
    @SerializedName("header") @Expose private val header: HeaderData? = null,
    @SerializedName("source") @Expose private val source: String? = null,
    @SerializedName("additional_location_params") @Expose private val additionalLocationParams: String? = null,
    @SerializedName("search_type") @Expose private val searchType: String? = null,
    @SerializedName("should_not_change_app_location") @Expose
    private val shouldNotChangeAppLocation: Boolean? = null,
    @SerializedName("should_hide_show_current_location") @Expose
    private val shouldHideShowCurrentLocation: Boolean? = null,
    @SerializedName("should_hide_recent_location") @Expose private val shouldHideRecentLocation: Boolean? = null,
    @SerializedName("should_hide_nearby_location") @Expose private val shouldHideNearbyLocation: Boolean? = null,
    @SerializedName("success_action") @Expose private var successAction: ActionItemData? = null
) : Serializable
