/*
 * Holds the "data" payload of a preview reply: optional dialog content and the list of previews to
 * show.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * previewInfo may be null or empty, so callers must handle having no previews.
 */
data class AdsPreviewsData(

    @Expose
    @SerializedName("dialog_data") val dialogData: DialogData? = null,
    @Expose
    @SerializedName("preview_info") val previewInfo: List<AdsPreviews>? = null

)
