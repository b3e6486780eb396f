/*
 * Describes a game snippet header parsed from JSON, made of top images, a title and a gradient. It
 * is shown in lists as a SnippetItem, gives its title through TitleProvider and gives its spacing
 * through SpacingWrapper.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * imageData and gradientColorData are var and can be replaced after parsing. spacingConfiguration
 * has no Gson annotations.
 */
data class GameSnippetHeaderViewData(
    @Expose @SerializedName("image_top_container") val imageDataTopContainer: ImageData2? = null,
    @Expose @SerializedName("image_top") var imageData: ImageData2? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("gradient") var gradientColorData: GradientColorData? = null,
    val spacingConfiguration: Spacing? = null,
) : Serializable, SnippetItem, SpacingWrapper, TitleProvider {
    /**
     * Returns the constructor value as it is, so null means no spacing was given.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
