/*
 * Gson model for a map footer made of a type string, title and subtitle text, and a background
 * color.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Only bgColor is public; type, title and subtitle are private and have no accessors in this
 * class.
 */
data class LocationMapFooter(
        @Expose
        @SerializedName("type")
        private var type: String? = null,
        @Expose
        @SerializedName("title")
        private var title: TextData2? = null,
        @Expose
        @SerializedName("subtitle")
        private var subtitle: TextData2? = null,
        @Expose
        @SerializedName("bg_color")
        var bgColor: ColorData? = null): Serializable
