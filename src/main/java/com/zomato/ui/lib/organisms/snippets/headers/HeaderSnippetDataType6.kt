/*
 * Holds a header snippet parsed by Gson: title, subtitle, background image, colour and gradient,
 * and a nested bottom container with a title and a right button. It implements Serializable
 * instead of extending BaseSnippetData.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * bgColor is the only var and can be reassigned after parsing; Java serialization of an instance
 * succeeds only if the type of every non-null field is serializable too.
 */
data class HeaderSnippetDataType6(@SerializedName("title") @Expose override val titleData: TextData? = null,
                                  @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
                                  @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
                                  @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
                                  @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
                                  @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null)
    : BackgroundColorProvider, TitleSubtitleData, SnippetItem, Serializable {
    /**
     * Implements Serializable so that a non-null bottomContainer does not make serializing the
     * enclosing header fail.
     */
    data class BottomContainer(@SerializedName("title") @Expose val title: TextData? = null,
                               @SerializedName("right_button") @Expose val rightButton: ButtonData? = null) : Serializable
}
