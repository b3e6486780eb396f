/*
 * Tax settings that Gson reads from the snake_case keys "tax_groups" and "super_tax_groups" into
 * nullable lists of TaxGroups and SuperTaxGroup.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tax(
    @Expose
    @SerializedName("tax_groups")
    val taxGroups: List<TaxGroups>?,
    @Expose
    @SerializedName("super_tax_groups")
    val superTaxGroups: List<SuperTaxGroup>?
)
