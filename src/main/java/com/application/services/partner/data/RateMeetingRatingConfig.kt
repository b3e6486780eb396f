/*
 * Holds a rating together with a tags list index and a questions list index, all boxed Int values
 * that Gson leaves null when missing.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateMeetingRatingConfig(
    @field:SerializedName("tags_list_index")
    @field:Expose
    val tagsListIndex: Int? = null,
    @field:SerializedName("questions_list_index")
    @field:Expose
    val questionsListIndex: Int? = null,
    @field:SerializedName("rating")
    @field:Expose
    val rating: Int? = null
)
