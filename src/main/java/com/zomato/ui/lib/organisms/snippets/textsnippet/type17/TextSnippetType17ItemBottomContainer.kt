/*
 * Gson model for the strip under a tile's title: its title text and a background colour that falls
 * back to sushi_blue_500 in the view.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A present but empty container still shows the strip, since only null hides it.
 */
data class TextSnippetType17ItemBottomContainer(
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
) : Serializable,
    BackgroundColorProvider,
    TitleProvider
