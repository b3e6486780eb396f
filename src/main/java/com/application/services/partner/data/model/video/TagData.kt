package com.application.services.partner.data.model.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A filter tag of a video section: its title and the ids of the section's videos it selects.
 */
data class TagData(
    @Expose @SerializedName("id")
    val id: String?,

    @Expose @SerializedName("title")
    val title: String?,

    @Expose @SerializedName("videoIds")
    val videoIds: List<String>?,
)
