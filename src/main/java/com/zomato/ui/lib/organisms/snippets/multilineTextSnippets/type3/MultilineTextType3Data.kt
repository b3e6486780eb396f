/*
 * Describes a type 3 multiline text snippet parsed from JSON: an id, a title, an image, an
 * optional button, a left icon, a vertical subtitle list and a background color. It extends
 * BaseSnippetData and implements several provider interfaces, so shared list code can read its id,
 * title, image and background color without knowing the concrete type. MultilineTextType3View
 * reads the same fields to fill its layout, and MultilineTextType3Renderer matches items to that
 * view by this class.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class MultilineTextType3Data(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") val title: TextData2?,
    @Expose @SerializedName("image") val image: ImageData2?,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<TextData2>? = null,
    layoutConfigData: LayoutConfigData = LayoutConfigData(),
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BaseSnippetData(), SnippetItem, TitleProvider, ImageDataProvider, AnimatableItem,
    BackgroundColorProvider, Identifiable {
    /**
     * titleData and imageData forward the title and image fields for TitleProvider and
     * ImageDataProvider; bgColor is a var, so it can be reassigned after parsing.
     */
    override val titleData: TextData2? get() = title
    override val imageData: ImageData2? get() = image
}
