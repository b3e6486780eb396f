/*
 * Holds the settings for one image-and-text snippet card: image, title, subtitle, icon, border and
 * background colours, corner radius, stroke width and click actions, most read from JSON by Gson
 * under the keys in each @SerializedName. Every constructor parameter has a default, so an absent
 * key keeps its default rather than failing. The card view reads these values to draw the card and
 * hands the whole object back when the card is clicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class ImageTextSnippetDataType40(
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("title") @Expose val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose val subTitleData: TextData2? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("bg_color") @Expose val snippetBgColorData: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("stroke_width") @Expose val strokeWidth: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("is_outlined") @Expose var isBackgroundOutlined: Boolean? = true,
    val spacingConfiguration: Spacing? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,

) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, SpanConfigAware,
    SpacingWrapper
{
    // Satisfies SpacingWrapper by returning spacingConfiguration unchanged, so callers get null
    // when no spacing was given.
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
