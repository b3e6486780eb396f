/*
 * Holds a title and image URL that Gson reads from view_promos in PromoInfoData.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ViewPromos(

    @SerializedName("title")
    @Expose
    var title: String?,

    @SerializedName("img_url")
    @Expose
    var imgUrl: String?
)
