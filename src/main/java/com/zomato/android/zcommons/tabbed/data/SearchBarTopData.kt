/*
 * Serializable Gson model holding one optional image, read from the "image" key and null when that
 * key is absent.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class SearchBarTopData(
    @Expose @SerializedName("image") val image: ImageData2? = null
) : Serializable
