/*
 * Carries the labels of a meeting rating screen: a page title, two titles, a subtitle, positive
 * and negative texts and a hint for free input. Gson fills each nullable field from its snake_case
 * key, so title_1, subtitle_1 and title_2 map to title1, subtitle1 and title2.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateMeetingHomeScreenData(
    @field:SerializedName("free_input_hint")
    @field:Expose
    val freeInputHint: String? = null,
    @field:SerializedName("title_1")
    @field:Expose
    val title1: String? = null,
    @field:SerializedName("subtitle_1")
    @field:Expose
    val subtitle1: String? = null,
    @field:SerializedName("title_2")
    @field:Expose
    val title2: String? = null,
    @field:SerializedName("text_negative")
    @field:Expose
    val textNegative: String? = null,
    @field:SerializedName("text_positive")
    @field:Expose
    val textPositive: String? = null,
    @field:SerializedName("page_title")
    @field:Expose
    val pageTitle: String? = null
)
