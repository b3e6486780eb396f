/*
 * Gson model holding a guided tour's title, subtitle and show_on_tap flag, all private. showOnTap
 * has false as its Kotlin default but stays nullable.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class GuidedTourData(
    @SerializedName("title")
    @Expose
    private val title: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    private val subTitle: TextData2? = null,
    @SerializedName("show_on_tap")
    @Expose
    private val showOnTap: Boolean? = false
) : Serializable
