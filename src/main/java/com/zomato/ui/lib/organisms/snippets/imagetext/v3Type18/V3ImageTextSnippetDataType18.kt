/*
 * Describes one type-18 image-text snippet: Gson reads an image, a title, a background colour, a
 * border and an id through their serialized names. Layout values such as height percentage,
 * default image size, top offset removal, colours, spacing and bottom radius have no
 * SerializedName or Expose annotation. The class takes part in the listed snippet, background,
 * gradient, identity and spacing interfaces and is Serializable as a whole.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder

import java.io.Serializable

/**
 * shouldRemoveTopOffset defaults to false rather than null, unlike the other optional values.
 */
data class V3ImageTextSnippetDataType18(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val snippetBGColor: ColorData? = null,
    @SerializedName("border") @Expose override var border: Border? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    val heightPercentage: Float? = null,
    val defaultImageSize: Int? = null,
    val shouldRemoveTopOffset: Boolean? = false,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    val spacingConfiguration: Spacing? = null,
    override var bottomRadius: Float? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem,
    BackgroundColorProvider, GradientColorHolder, Identifiable, SpacingWrapper, Serializable
{
    // SpacingWrapper consumers get spacingConfiguration here, which stays null unless it was set.
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
