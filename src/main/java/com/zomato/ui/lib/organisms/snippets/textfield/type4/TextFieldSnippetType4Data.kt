/*
 * Holds the data for a free-text input snippet. Gson maps the annotated fields from JSON, with id
 * read from "identifier". text is mutable so the bound view can store what the user types.
 * spacingConfiguration, text and layoutConfigData carry no serialization annotations.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class TextFieldSnippetType4Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("placeholder") @Expose val placeholder: TextData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("min_char_limit") @Expose val minCharLimit: Int? = null,
    val spacingConfiguration: Spacing? = null,
    var text: String? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    @SerializedName("identifier")
    @Expose
    override val id: String? = null
) : SnippetItem, SpacingWrapper, Identifiable {
    /**
     * Serves spacingConfiguration as the spacing data. It is null when none is set.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
