/*
 * Carries a Gson-parsed reply holding a status, a message and a list of meat tags.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.menu.home.network.model.MeatTags
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The tags list is read from the JSON key meatTypes, and a missing array leaves it null rather
 * than empty.
 */
data class MeatTagResponse(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("meatTypes")
    @Expose
    val tags: List<MeatTags>?
)
