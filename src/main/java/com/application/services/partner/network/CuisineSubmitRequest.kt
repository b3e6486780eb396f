package com.application.services.partner.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body of the cuisine submit call: the outlet and the ids of the cuisines picked for it
 * (the same "cuisine_ids" key the outlet's cuisines come back under).
 */
data class CuisineSubmitRequest(
    @Expose
    @SerializedName("res_id")
    val resId: String?,

    @Expose
    @SerializedName("cuisine_ids")
    val cuisineIds: List<String>?
)
