/*
 * Gson model for one testimony: a description, an image URL, a name and a subtitle.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson can use the generated no-argument constructor.
 */
data class TestimonyData(
    @SerializedName("desc")
    @Expose
    val desc: String? = null,
    @SerializedName("img_url")
    @Expose
    val imgUrl: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null
)
