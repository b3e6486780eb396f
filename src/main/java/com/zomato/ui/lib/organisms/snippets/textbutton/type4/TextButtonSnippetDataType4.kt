/*
 * Describes, as fields filled from JSON by Gson under the keys in @SerializedName, a snippet with
 * a title, subtitle, icon, a second right button, a list of bottom buttons, a background colour
 * and a left image. Title, subtitle and background colour are exposed through the provider
 * interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Icon, right button, bottom buttons and left image are private, so code outside this class cannot
 * read them. Every field defaults to null. bgColor is a var, so it can be replaced after parsing.
 */
data class TextButtonSnippetDataType4(
    @Expose @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,
    @Expose @SerializedName("icon")
    private val icon: IconData? = null,
    @Expose @SerializedName("right_button_2")
    private val rightButton2: ButtonData? = null,
    @Expose @SerializedName("bottom_buttons")
    private val bottomButtons: List<ButtonData>? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("left_image")
    private val leftImage: ImageData2? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, TitleProvider, SubtitleProvider,
    BackgroundColorProvider
