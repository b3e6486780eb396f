/*
 * Gson model of page-level styling that holds only a nullable background colour read from the
 * bg_color key.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class HomeListGenericResponseConfig(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
): Serializable
