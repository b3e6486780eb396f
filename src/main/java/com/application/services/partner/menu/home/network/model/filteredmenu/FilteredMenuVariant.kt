/*
 * Models one variant of a filtered-menu catalogue item as Gson reads it; every field may be
 * absent, and only variantId is a var, so it can be reassigned after parsing.
 */
package com.application.services.partner.menu.home.network.model.filteredmenu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilteredMenuVariant(
    @Expose
    @SerializedName("variantId")
    var variantId: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("displayPrice")
    val displayPrice: String? = null,

    @Expose
    @SerializedName("disabled")
    val disabled: Boolean? = null,

    @Expose
    @SerializedName("disable_reason")
    val disableReason: String? = null

)
