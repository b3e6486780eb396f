/*
 * Holds the content and styling of a text snippet with a title and two subtitles, which Gson fills
 * from the JSON keys named in each @SerializedName. The background colour is read from either
 * "bg_color" or "container_bg_color". bgColor, topRadius, bottomRadius and border are var, so they
 * can be changed after parsing.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import java.io.Serializable

data class TextSnippetType1Data(
    @SerializedName("title") @Expose val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData2? = null,
    @SerializedName("subtitle2") @Expose private val subtitle2Data: TextData2? = null,
    @SerializedName(value = "bg_color", alternate = ["container_bg_color"]) @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("hash") @Expose val comparisonHash: String? = null,
    @SerializedName("identity") @Expose override val identificationData: IdentificationData? = null,
    @SerializedName("corner_radius") @Expose private val cornerRadius: Int? = null,
    @SerializedName("should_use_decoration") @Expose private val shouldUseDecoration: Boolean? = null,
    @SerializedName("highlight") @Expose private val highlightData : SnippetHighlightData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldIncludeInSnapshot: Boolean? = null,
    override var border: Border? = null
): BaseTrackingData(), Serializable, SpacingWrapper, BackgroundColorProvider, Identifiable, IdentificationDataProvider, Measurable, BackgroundItem {
    /**
     * Implements SpacingWrapper by returning the spacingConfiguration passed at construction. It
     * returns null when none was passed, and no default is computed here.
     */
    override fun getSpacingData(): Spacing? =
        spacingConfiguration
}
