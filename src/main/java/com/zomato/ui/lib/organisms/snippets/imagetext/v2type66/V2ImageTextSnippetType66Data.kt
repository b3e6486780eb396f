/*
 * Describes one image-and-text snippet as Gson reads it from JSON: each @SerializedName key fills
 * one field, and the id also accepts the key "identifier". Through its interfaces the class
 * exposes its id, title, subtitle, image and background color under their overridden names. Layout
 * settings with no JSON key, such as layoutConfigData and spacingConfiguration, are passed in
 * through the constructor. getSpacingData hands spacingConfiguration to the spacing logic.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * build an instance from. Any key missing from the JSON then keeps its default; for example,
 * layoutConfigData stays LayoutConfigData.EMPTY. The vars rightButton, rightTitle, bgColor,
 * imageSpacingConfig and cornerRadius can be changed after parsing. Because they sit in the
 * primary constructor, the generated equals, hashCode and copy use their current values.
 * snippetBgColor and bgColor are read from separate keys.
 */
data class V2ImageTextSnippetType66Data(
        @Expose
        @SerializedName(alternate = ["identifier"], value = "id")
        override val id: String? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle1")
        override val subtitleData: TextData? = null,
        @Expose
        @SerializedName("right_button")
        var rightButton: ButtonData? = null,
        @Expose
        @SerializedName("right_title")
        var rightTitle : TextData? = null,
        @Expose
        @SerializedName("image")
        override val imageData: ImageData? = null,
        @Expose
        @SerializedName("snippet_bg_color")
        val snippetBgColor: ColorData? = null,
        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData? = null,
        @Expose
        @SerializedName("snippet_border")
        val snippetBorder: Border? = null,
        @Expose
        @SerializedName("bottom_separator")
        val bottomSeparator: SnippetConfigSeparator? = null,
        @Expose
        @SerializedName("tags")
        val tags: List<TagSnippetData>? = null,
        @Expose
        @SerializedName("should_remove_end_padding")
        private val shouldRemoveEndPadding: Boolean? = null,
        @Expose
        @SerializedName("image_spacing_config")
        var imageSpacingConfig: SnippetSpacingConfigData? = null,
        val layoutConfigData: LayoutConfigData = LayoutConfigData.EMPTY,
        val shouldAddImageTopPadding: Boolean? = null,
        val bottomSeparatorLayoutConfigData: LayoutConfigData = LayoutConfigData(),
        val spacingConfiguration: Spacing? = null,
        @Expose
        @SerializedName("corner_radius")
        var cornerRadius: Float? = null,
) : BaseSnippetData(),
        BackgroundColorProvider,
        ImageDataProvider,
        Identifiable,
        SnippetItem,
        TitleSubtitleData,
        AnimatableItem,
        SpacingWrapper {

    // Top, bottom, left and right spacing come from SpacingWrapper's default implementations.
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
