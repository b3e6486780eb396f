/*
 * Holds the pinned-address settings: a title, a limit, a layout, tooltips, the nested
 * PinTrackingConfig and the error text for a non-deliverable address.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

/**
 * maxLimit arrives as a String, so any numeric use must parse it and handle null or malformed
 * text; the error text is read from "non_deliverable_address_error_text".
 */
data class PinnedAddressConfig(
    @Expose @SerializedName("title") private val title: TextData2? = null,
    @Expose @SerializedName("max_limit") private val maxLimit: String? = null,
    @Expose @SerializedName("layout_config") private val layoutConfig: LayoutData? = null,
    @Expose @SerializedName("tooltip_data") private val tooltipData: List<LocationTooltipData>? = null,
    @Expose @SerializedName("tracking_config") private val trackingConfig: PinTrackingConfig? = null,
    @Expose @SerializedName("non_deliverable_address_error_text") private val nonDeliverableAddressToastText: String? = null
): Serializable
