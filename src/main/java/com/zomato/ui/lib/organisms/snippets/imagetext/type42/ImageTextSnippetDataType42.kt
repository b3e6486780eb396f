/*
 * Data class for a second image-text snippet. Gson maps the image, subtitle, title, click action,
 * background colour, gradient, border colour and corner radius from their JSON keys. bgColor and
 * subtitleMinLines have no keys and keep their defaults unless set in code. The JSON background
 * colour and gradient are private and read only through getter methods. equals, hashCode and copy
 * are generated from all ten constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class ImageTextSnippetDataType42(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose private var backgroundColor: ColorData? = null,
    @SerializedName("gradient") @Expose private var gradientColor: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    val subtitleMinLines: Int = 1

) : BaseSnippetData(), ImageDataProvider, TitleSubtitleData, SnippetItem, AnimatableItem, BackgroundColorProvider,
    IntegerProvider {
    fun getBackgroundColor() = backgroundColor
    fun getGradientColor() = gradientColor

    /**
     * Supplies the corner radius for IntegerProvider. It returns null when the JSON has no
     * "corner_radius".
     */
    override fun getInteger() = cornerRadius
}
