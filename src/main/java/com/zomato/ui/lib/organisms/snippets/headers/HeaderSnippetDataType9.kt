/*
 * Carries a header snippet's server data as Gson fields named after JSON keys. The fields are
 * title, subtitle, background image, bottom container, background colour, gradient and bottom
 * separator, and each is optional with a null default. The two click actions have neither
 * annotations nor defaults, so Kotlin code building this class must pass them.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * bgColor is a var, so the background colour can be replaced after parsing. The private fields
 * cannot be read from outside, but they still take part in the generated equals, hashCode and
 * copy.
 */
data class HeaderSnippetDataType9(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
        @Expose @SerializedName("bg_image") private val bgImage : ImageData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
        @Expose @SerializedName("bg_color") override var bgColor : ColorData? = null,
        @Expose @SerializedName("gradient") private val gradientColorData: GradientColorData? = null,
        @Expose @SerializedName("bottom_separator") private val bottomSeparator: SnippetConfigSeparator? = null,
        override val clickAction: ActionItemData?,
        override val secondaryClickActions: List<ActionItemData>?
): InteractiveBaseSnippetData(), TitleSubtitleData, SnippetItem, BackgroundColorProvider
