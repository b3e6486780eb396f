/*
 * Gson model for a section header with a name, a title prefix icon and a prefix image, all private
 * and nullable with null defaults.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class SectionHeader (
    @Expose
    @SerializedName("name")
    private val headerName: String? = null,

    @Expose
    @SerializedName("title_prefix_icon")
    private val titlePrefixIcon: IconData? = null,

    @Expose
    @SerializedName("image")
    private val prefixImage: ImageData2? = null
) : Serializable
