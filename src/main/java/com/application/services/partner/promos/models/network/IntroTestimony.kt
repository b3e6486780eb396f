/*
 * Holds IntroData's testimony section: a title and a nullable list of TestimonyData entries read
 * from testimony_list.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IntroTestimony(
    @Expose @SerializedName("testimony_list") val testimonyList: List<TestimonyData>? = null,
    @Expose @SerializedName("title") val title: String? = null
)
