/*
 * Models the top section of a snippet: an image, a tag on the right, a title, a gradient and a
 * separator, each nullable and read by Gson from its annotated JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The JSON key "title" fills stickyTitleData, so the Kotlin name and the wire name differ;
 * renaming the property keeps parsing intact, but editing the SerializedName value stops the title
 * from mapping.
 */
data class TopContainerData(
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("right_tag") val rightTag: TagSnippetData? = null,
    @Expose @SerializedName("title") val stickyTitleData: TextData2? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null
): Serializable
