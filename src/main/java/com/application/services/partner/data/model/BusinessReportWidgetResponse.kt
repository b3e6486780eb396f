/*
 * Holds a business report widget: title, last-updated text, left and right title and subtitle
 * pairs, and a background image. Each field is read from its snake_case JSON key and may be null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BusinessReportWidgetResponse(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("last_updated")
    @Expose
    val lastUpdated: String?,
    @SerializedName("left_title")
    @Expose
    val leftTitle: String?,
    @SerializedName("left_subtitle")
    @Expose
    val leftSubtitle:String?,
    @SerializedName("right_title")
    @Expose
    val rightTitle: String?,
    @SerializedName("right_subtitle")
    @Expose
    val rightSubtitle:String?,
    @SerializedName("bg_image")
    @Expose
    val bgImage:String?
)
