/*
 * Models one text-button snippet as Gson parses it: title, subtitle, an optional pair of bottom
 * buttons, background colour, left image and right tag, each nullable and null by default. The
 * view binds these fields one at a time, and the provider interfaces expose the title, subtitle
 * and background through shared accessors.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * bgColor is the only var here, so it alone can be reassigned after parsing; all other fields keep
 * their parsed values.
 */
data class TextButtonSnippetType6Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData2? = null,

    @Expose
    @SerializedName("right_tag")
    val rightTagData: TagSnippetData? = null,

    ) : BaseSnippetData(), SnippetItem, AnimatableItem, TitleProvider, SubtitleProvider, BackgroundColorProvider
