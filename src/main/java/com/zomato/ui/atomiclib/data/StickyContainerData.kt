/*
 * Holds an image, title and subtitle for a sticky container, mapped from JSON keys by Gson.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Only title is a var, so it can be replaced after parsing. Because this is a data class, changing
 * title also changes the results of equals and hashCode.
 */
data class StickyContainerData(
        @Expose
        @SerializedName("image")
        val imageData: ImageData2? = null,

        @Expose
        @SerializedName("title")
        var title: TextData2? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData2? = null
) : Serializable
