/*
 * Groups a recoupment's title message, its list of Detail entries and a list of image strings,
 * each nullable so the JSON may leave any out.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecoupmentDetails(
    @SerializedName("title")
    @Expose
    val title: AppMessage? = null,

    @SerializedName("details")
    @Expose
    val details: List<Detail>?  = null,

    @SerializedName("imageList")
    @Expose
    val imageList: List<String>?  = null,
)
