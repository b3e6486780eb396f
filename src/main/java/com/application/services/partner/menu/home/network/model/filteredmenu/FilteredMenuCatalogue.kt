package com.application.services.partner.menu.home.network.model.filteredmenu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Catalogue entry in a filtered menu; dietaryType has no default, unlike the other nullable
 * fields, so callers constructing it must pass it.
 */
class FilteredMenuCatalogue(
    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("catalogueId")
    val catalogueId: String? = null,

    @Expose
    @SerializedName("displayPrice")
    val displayPrice: String? = null,

    @Expose
    @SerializedName("disabled")
    val disabled: Boolean? = null,

    @Expose
    @SerializedName("disable_reason")
    val disableReason: String? = null,

    @Expose
    @SerializedName("dietary_type")
    val dietaryType: String?,

    @Expose
    @SerializedName("variants")
    val variants: List<FilteredMenuVariant>? = null
) {
    /** The line under the name in the selection lists: the display price, as the multiple-selection list shows it. */
    val description: String?
        get() = displayPrice
}
