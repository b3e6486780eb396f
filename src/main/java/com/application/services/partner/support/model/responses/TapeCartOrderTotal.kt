/*
 * One labelled order total, whose cost arrives as a display-ready string under display_cost rather
 * than as a number.
 */
package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TapeCartOrderTotal(
        @Expose
        @SerializedName("name")
        val name: String?,

        @Expose
        @SerializedName("display_cost")
        val displayCost: String?
)
