/*
 * Gson-mapped top container of a type 82 snippet: an optional title under "title" and a background
 * gradient under "bg_gradient", each null when absent from the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TopContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,

    @SerializedName("bg_gradient")
    @Expose
    val gradientColorData: GradientColorData? = null
) : Serializable
