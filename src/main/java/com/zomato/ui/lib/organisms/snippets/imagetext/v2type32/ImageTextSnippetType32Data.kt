/*
 * Holds one image-text snippet item as read from JSON through Gson annotations, plus client-side
 * state such as span layout, corner radii, the progress flag and selection. The snippet interfaces
 * it implements let shared list and decoration code read its image, title, tag, background colour
 * and span settings without knowing the concrete type. Equality, hashing and the string form walk
 * the same constructor properties in the same order, so two instances with identical content and
 * layout state compare and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData

class ImageTextSnippetType32Data(
    @Expose @SerializedName("tag")
    override val tagData: TagSnippetData? = null,
    @Expose @SerializedName("tag2")
    val tag2Data: TagSnippetData? = null,
    @Expose @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose @SerializedName("image")
    override val imageData: ImageData2? = null,
    @Expose @SerializedName("image2")
    val imageData2: ImageData2? = null,
    @Expose @SerializedName("icon")
    val icon: IconData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2")
    val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("button")
    val button: ButtonData? = null,
    @Expose @SerializedName("show_loader_on_button_click")
    val showLoaderOnButtonClick: Boolean? = true,
    @Expose @SerializedName("should_ignore_decoration")
    val shouldIgnoreDecoration: Boolean? = null,
    @Expose @SerializedName("id")
    override val id: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var isShowingActionProgressBar: Boolean = false,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bottomRadius: Float? = null,
    @Expose @SerializedName("corner_radius")
    var cornerRadius: Float? = null,
    override var topRadius: Float? = null,
    val layoutConfigData: LayoutConfigData? = null,
    @SerializedName("border")
    override var border: Border? = null,
    @Expose @SerializedName("toggle_bottom_snippet")
    val toggleVoteSnippetData: ToggleVoteSnippetData?,
    @Expose @SerializedName("should_remove_padding")
    val shouldRemovePadding: Boolean? = null
): InteractiveBaseSnippetData(),
    SnippetItem,
    Identifiable,
    ImageDataProvider,
    TitleSubtitleData,
    BackgroundColorProvider,
    AnimatableItem,
    SpanConfigAware,
    TagDataProvider {

    // Declared outside the constructor with a null initializer, so callers cannot set it when
    // constructing; it can only get a value through reflective deserialization.
    @Expose @SerializedName("is_selectable")
    val isSelectable: Boolean? = null

    // Mutable selection state with no serialization annotations; it is not part of equals,
    // hashCode or toString, so toggling it never changes equality.
    var isActionSelected: Boolean = false

    // Checks every constructor property one by one and returns false at the first mismatch.
    // isSelectable and isActionSelected are not compared, so items that differ only in those count
    // as equal. When adding a property, keep this list in step with hashCode and toString.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetType32Data) return false
        if (this.tagData != other.tagData) return false
        if (this.tag2Data != other.tag2Data) return false
        if (this.titleData != other.titleData) return false
        if (this.imageData != other.imageData) return false
        if (this.imageData2 != other.imageData2) return false
        if (this.icon != other.icon) return false
        if (this.clickAction != other.clickAction) return false
        if (this.bgColor != other.bgColor) return false
        if (this.borderColor != other.borderColor) return false
        if (this.subtitleData != other.subtitleData) return false
        if (this.subtitle2Data != other.subtitle2Data) return false
        if (this.button != other.button) return false
        if (this.showLoaderOnButtonClick != other.showLoaderOnButtonClick) return false
        if (this.shouldIgnoreDecoration != other.shouldIgnoreDecoration) return false
        if (this.id != other.id) return false
        if (this.spanLayoutConfig != other.spanLayoutConfig) return false
        // The progress flag is compared, so turning the button loader on makes the item unequal to
        // its earlier copy.
        if (this.isShowingActionProgressBar != other.isShowingActionProgressBar) return false
        if (this.secondaryClickActions != other.secondaryClickActions) return false
        if (this.bottomRadius != other.bottomRadius) return false
        if (this.cornerRadius != other.cornerRadius) return false
        if (this.topRadius != other.topRadius) return false
        if (this.layoutConfigData != other.layoutConfigData) return false
        if (this.border != other.border) return false
        if (this.toggleVoteSnippetData != other.toggleVoteSnippetData) return false
        if (this.shouldRemovePadding != other.shouldRemovePadding) return false
        return true
    }

    // Folds each property's hash in the same order as equals, starting from 0 and multiplying by
    // 31 at each step. A null property contributes 0, because Kotlin's hashCode on a nullable
    // receiver returns 0 for null. For example, with every nullable property null and the progress
    // flag false, result stays 0 until the flag adds 1237. It is then multiplied by 31 for each of
    // the eight later steps, giving 1237 times 31 to the eighth, which wraps silently in Int
    // arithmetic.
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + tagData.hashCode()
        result = 31 * result + tag2Data.hashCode()
        result = 31 * result + titleData.hashCode()
        result = 31 * result + imageData.hashCode()
        result = 31 * result + imageData2.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + subtitleData.hashCode()
        result = 31 * result + subtitle2Data.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + showLoaderOnButtonClick.hashCode()
        result = 31 * result + shouldIgnoreDecoration.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + spanLayoutConfig.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false, so this
        // non-null flag hashes like the nullable Boolean properties.
        result = 31 * result + if (isShowingActionProgressBar) 1231 else 1237
        result = 31 * result + secondaryClickActions.hashCode()
        result = 31 * result + bottomRadius.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + topRadius.hashCode()
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + border.hashCode()
        result = 31 * result + toggleVoteSnippetData.hashCode()
        result = 31 * result + shouldRemovePadding.hashCode()
        return result
    }

    // The qualified super call picks SpanConfigAware's implementation explicitly, so the result is
    // whatever that interface computes for spanCount.
    override fun adjustForSpan(spanCount: Int): Int {
        return super<SpanConfigAware>.adjustForSpan(
            spanCount
        )
    }

    // Lists the same properties in the same order as equals, so the non-compared selection fields
    // do not appear here either.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType32(tagData=$tagData, tag2Data=$tag2Data, titleData=$titleData, imageData=$imageData, imageData2=$imageData2, icon=$icon, clickAction=$clickAction, bgColor=$bgColor, borderColor=$borderColor, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, button=$button, showLoaderOnButtonClick=$showLoaderOnButtonClick, shouldIgnoreDecoration=$shouldIgnoreDecoration, id=$id, spanLayoutConfig=$spanLayoutConfig, isShowingActionProgressBar=$isShowingActionProgressBar, secondaryClickActions=$secondaryClickActions, bottomRadius=$bottomRadius, cornerRadius=$cornerRadius, topRadius=$topRadius, layoutConfigData=$layoutConfigData, border=$border, toggleVoteSnippetData=$toggleVoteSnippetData, shouldRemovePadding=$shouldRemovePadding)"
    }
}
