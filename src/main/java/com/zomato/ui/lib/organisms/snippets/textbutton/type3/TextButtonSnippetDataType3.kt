/*
 * Carries the JSON data for a text-button snippet that has a title, subtitle, button, image,
 * background colour and click action. Title and subtitle satisfy TitleSubtitleData, imageData
 * satisfies ImageDataProvider and bgColor satisfies BackgroundColorProvider. TextButtonViewType3
 * reads only the title, subtitle and button; the other fields are left to other code.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * imageData and bgColor are vars that override interface properties, so they can be replaced after
 * Gson fills them. buttonData is public, unlike in type 2, because TextButtonViewType3 reads it
 * directly.
 */
data class TextButtonSnippetDataType3(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("image")
    @Expose
    override var imageData: ImageData2? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

) : BaseSnippetData(), SnippetItem, BorderHolder,
    TitleSubtitleData, BackgroundColorProvider, ImageDataProvider {

    /**
     * Prints all six constructor fields; nothing from the implemented interfaces is added.
     */
    override fun toString(): String {
        return "TextButtonSnippetDataType3(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "buttonData=$buttonData, imageData=$imageData, " +
                "bgColor=$bgColor, " +
                "clickAction=$clickAction" +
                ")"
    }
}
