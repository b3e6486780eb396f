/*
 * Holds the data for one image-and-title snippet. Gson fills image, bg_color and title from JSON,
 * while spacing, gradient and bgColor are set through the constructor. V3ImageTextSnippetView19
 * reads imageData, titleData and snippetBGColor, not the overridden bgColor, and it takes its
 * corner radii from topRadius and bottomRadius, which this class inherits.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder

data class V3ImageTextSnippetDataType19(
    @SerializedName("image")
    @Expose
    val imageData: ImageData2? = null,

    @SerializedName("bg_color")
    @Expose
    var snippetBGColor: ColorData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,

    val spacingConfiguration: Spacing? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null
) : BaseSnippetData(),
    SnippetItem,
    SpacingWrapper,
    AnimatableItem,
    BackgroundColorProvider,
    GradientColorHolder {
    /**
     * Supplies SpacingWrapper's spacing from spacingConfiguration, which is null unless a caller
     * passed one in.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration



}
