/*
 * Describes one insight card with a title, background, button and a list of text items whose
 * entries may be null; visibleItemCount is a plain server-sent number read from the key
 * visible_items_count.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-arg constructor and Gson leaves any
 * absent key null instead of failing.
 */
data class ReviewInsight(

    @SerializedName("title")
    @Expose
    val title : ZMTextConfig? = null,

    @SerializedName("background")
    @Expose
    val background : ZMBgConfig? = null,

    @SerializedName("button")
    @Expose
    val button : ZMButtonConfig? = null,

    @SerializedName("visible_items_count")
    @Expose
    val visibleItemCount : Int? = null,

    @SerializedName("items")
    @Expose
    val items : List<ZMTextConfig?>? = null
)
