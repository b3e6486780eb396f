/*
 * Gson reads the "title" key into textData and "rating" into value, and both are nullable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BottomRatingData(
    @SerializedName("title")
    @Expose
    val textData: TextData2?,
    @SerializedName("rating")
    @Expose
    val value: Double?
) : Serializable
