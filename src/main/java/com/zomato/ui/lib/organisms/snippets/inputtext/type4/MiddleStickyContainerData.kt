/*
 * Serializable Gson model holding an optional image, title and gradient. The JSON key "title" maps
 * to stickyTitle, and every field is null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MiddleStickyContainerData(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("title")
    val stickyTitle: TextData? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null

) : Serializable
