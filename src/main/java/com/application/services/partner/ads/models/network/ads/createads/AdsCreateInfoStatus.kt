/*
 * Holds an ad status's title, status string and background colour string read from JSON.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsCreateInfoStatus(
    @Expose @SerializedName("title")
    val title: String?=null,
    @Expose @SerializedName("status")
    val status: String?=null,
    @Expose @SerializedName("bckColour")
    val bck_colour: String?=null,
){
    companion object {
        /**
         * A const val, so each use is inlined as the literal string.
         */
        const val COMING_SOON = "coming_soon"
    }

}
