/*
 * Holds the bottom strip of a restaurant card, read from JSON: an optional title and an optional
 * background gradient, each null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class BottomContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null

)
