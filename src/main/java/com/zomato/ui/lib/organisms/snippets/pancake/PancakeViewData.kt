/*
 * Gson payload for a pancake snippet: title, "max_limit" and items, each nullable and null when
 * its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class PancakeViewData(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("max_limit") val maxLimit: Int? = null,
    @Expose @SerializedName("items") val items: List<PancakeItem>? = null
) : Serializable
