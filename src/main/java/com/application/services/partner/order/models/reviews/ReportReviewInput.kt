/*
 * Groups the input section of a report form: a title plus separate image and text input
 * descriptions that share one shape.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportReviewInput(
    @SerializedName("title") @Expose val title: ZMTextConfig?,
    @SerializedName("image_input") @Expose val imageInput: ReportReviewInputData?,
    @SerializedName("text_input") @Expose val textInput: ReportReviewInputData?
)
