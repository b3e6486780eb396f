/*
 * Carries a text weight and size as read from JSON by Gson; either may be null or absent.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextSizeData(
        @SerializedName("weight")
        @Expose
        val weight: String?,

        @SerializedName("size")
        @Expose
        val size: String?
) : Serializable
