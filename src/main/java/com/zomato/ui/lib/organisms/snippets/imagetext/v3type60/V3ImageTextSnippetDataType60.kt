/*
 * Holds one image-text snippet as read from JSON through Gson field names: a background image, two
 * trailing images, a title, two subtitles, a button, click actions, a corner radius and vertical
 * subtitles. Its hand-written equals, hashCode and toString each cover the same thirteen fields,
 * including the span layout. The corner radius is private and leaves the class only through
 * getInteger.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

class V3ImageTextSnippetDataType60(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData2? = null,
    @Expose
    @SerializedName("top_trailing_image")
    val topTrailingImage: ImageData2? = null,
    @Expose
    @SerializedName("bottom_trailing_image")
    val bottomTrailingImage: ImageData2? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null)
    : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, IntegerProvider,Subtitle2DataHolder
    , SpanConfigAware, Identifiable{

    // Answers IntegerProvider with the private corner radius, or null when none was set.
    override fun getInteger(): Int? {
        return cornerRadius
    }

    // Lists every field in constructor order, including the private corner radius and the span
    // layout.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType60(id=$id, bgImage=$bgImage, topTrailingImage=$topTrailingImage" +
                ", bottomTrailingImage=$bottomTrailingImage, titleData=$titleData, subtitleData=$subtitleData" +
                ", subtitle2Data=$subtitle2Data, button=$button, clickAction=$clickAction, secondaryClickActions" +
                "=$secondaryClickActions, cornerRadius=$cornerRadius, verticalSubtitles=$verticalSubtitles" +
                ", spanLayoutConfig=$spanLayoutConfig)"
    }

    // Compares all thirteen fields with Kotlin's null-aware structural != and returns false at the
    // first difference. The identity check skips that work when both references point to the same
    // object.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is V3ImageTextSnippetDataType60) return false

        if (id != o.id) return false
        if (bgImage != o.bgImage) return false
        if (topTrailingImage != o.topTrailingImage) return false
        if (bottomTrailingImage != o.bottomTrailingImage) return false
        if (titleData != o.titleData) return false
        if (subtitleData != o.subtitleData) return false
        if (subtitle2Data != o.subtitle2Data) return false
        if (button != o.button) return false
        if (clickAction != o.clickAction) return false
        if (secondaryClickActions != o.secondaryClickActions) return false
        if (cornerRadius != o.cornerRadius) return false
        if (verticalSubtitles != o.verticalSubtitles) return false
        if (spanLayoutConfig != o.spanLayoutConfig) return false

        return true
    }

    // Folds the same fields as equals, in the same order, so equal instances always get equal
    // hashes. Each null counts as 0, and each step multiplies by 31 with Int overflow wrapping.
    // With every field null the result is 0; with only id set, it is id.hashCode() times 31 to the
    // twelfth power, wrapped.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (topTrailingImage?.hashCode() ?: 0)
        result = 31 * result + (bottomTrailingImage?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }
}
