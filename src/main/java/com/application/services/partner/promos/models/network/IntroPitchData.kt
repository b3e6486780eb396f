/*
 * One pitch entry with an image URL, title and subtitle; IntroPitchListData holds a list of these
 * under info_list.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IntroPitchData(
    @Expose @SerializedName("img_url") val imgUrl: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
)
