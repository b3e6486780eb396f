/*
 * Gson model for an NPS rating, holding a colour, a numeric rating and the tags and questions list
 * indices. All fields are nullable and are null when absent from the JSON.
 */
package com.application.services.partner.data

import com.application.services.partner.data.model.order.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NPSRatingData(
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("tags_list_index") val tagsListIndex: Int? = null,
    @Expose @SerializedName("questions_list_index") val questionsListIndex: Int? = null,
    @Expose @SerializedName("rating") val rating: Int? = null
)
