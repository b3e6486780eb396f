/*
 * Models a section header whose title, subtitle, image, separator, background colour, right button
 * and id come from JSON. It also carries a spacing value that no JSON key feeds, and that value is
 * returned through the SpacingWrapper contract.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

/**
 * Unlike the type 4 header, image here is a plain property rather than an ImageDataProvider
 * override. bgColor, rightButton and spacingConfiguration are var, so they can be reassigned after
 * parsing. As constructor properties they still take part in equals and hashCode.
 */
data class SectionHeaderType5Data(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @JvmField var spacingConfiguration: Spacing? = null,
) : BaseSnippetData(), SnippetItem, TitleSubtitleData, Identifiable, BackgroundColorProvider, SpacingWrapper {
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
