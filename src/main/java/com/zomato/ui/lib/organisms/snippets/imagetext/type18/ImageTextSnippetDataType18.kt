/*
 * Holds the parsed data for a type-18 image-and-text snippet: a main image, an optional overlay
 * image, a title, a subtitle, click actions and card styling. It joins the snippet list through
 * several provider interfaces. ImageTextSnippetView reads it in setData, where getInteger supplies
 * cornerRadius as the main image's corner radius.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.interfaces.CardUIData

data class ImageTextSnippetDataType18(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("overlay_image") val overlayImage: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    val cardUIData: CardUIData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val titleLayoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider, TitleSubtitleData, AnimatableItem,
    BackgroundColorProvider,IntegerProvider{

    /**
     * Both tracking switches are fixed on for every instance, whatever the parsed data holds.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    override fun disableImpressionTracking(): Boolean {
        return true
    }

    override fun getInteger(): Int? {
        return cornerRadius
    }
}
