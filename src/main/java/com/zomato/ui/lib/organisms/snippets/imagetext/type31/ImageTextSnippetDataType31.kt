/*
 * Holds one snippet's server-driven content: image, click action, background colour, title,
 * subtitle, button and an overlay flag, parsed from JSON keys through Gson annotations, plus a
 * span layout and spacing that have no JSON keys. The interfaces it implements expose image,
 * title, subtitle, background and spacing to shared snippet code. Plain getters expose the button,
 * action and overlay flag, which ImageTextSnippetView reads in setData. equals, hashCode and
 * toString cover all nine constructor fields, so two items with the same content compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ImageTextSnippetDataType31(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action")
    private var actionItemData: ActionItemData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("title")
    @set:JvmName("setTitleDataValue")
    override var titleData: TextData? = null,
    @Expose @SerializedName("button")
    private val buttonData: ButtonData? = null,
    @Expose @SerializedName("is_image_overlay_required") private var isImageOverlayRequired: Boolean? = true,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    private val spacingConfiguration: Spacing? = null,
) : BaseSnippetData(), SnippetItem, ImageDataProvider, TitleSubtitleData, BackgroundColorProvider,
    AnimatableItem, SpanConfigAware, SpacingWrapper {


    /**
     * The button is read-only after construction; the view shows it and makes the container
     * clickable only when this is non-null.
     */
    fun getButtonData(): ButtonData? = buttonData


    /**
     * Satisfies SpacingWrapper from the constructor value that has no JSON key; it is null when
     * none was passed.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration


    /**
     * The property's own setter is renamed to setTitleDataValue on the JVM, so this explicit
     * method can keep the name setTitleData without a signature clash; both assign the same field.
     */
    fun setTitleData(titleData: TextData?) {
        this.titleData = titleData
    }

    fun getActionItemData(): ActionItemData? = actionItemData

    fun setActionItemData(actionItemData: ActionItemData?) {
        this.actionItemData = actionItemData
    }

    /**
     * Returns the raw nullable flag and leaves callers to decide what null means; the view treats
     * only an explicit false as off.
     */
    fun getImageOverlayRequired(): Boolean? = isImageOverlayRequired

    /**
     * Compares every constructor field, including the mutable ones, so calling setTitleData or
     * setActionItemData later changes which items are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType31) return false

        if (imageData != other.imageData) return false
        if (actionItemData != other.actionItemData) return false
        if (bgColor != other.bgColor) return false
        if (subtitleData != other.subtitleData) return false
        if (titleData != other.titleData) return false
        if (buttonData != other.buttonData) return false
        if (isImageOverlayRequired != other.isImageOverlayRequired) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        return true
    }

    /**
     * Folds the same nine fields, in equals order, as result = 31 * result + field hash, with 0
     * for null. For example, an item whose only non-null field is imageData with hash 5 gives 5
     * times 31 to the eighth power. Because mutable fields are included, changing an item while it
     * sits in a hash-based set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (actionItemData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (isImageOverlayRequired?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageTextSnippetDataType31(imageData=$imageData, actionitemData=$actionItemData, bgColor=$bgColor, subtitleData=$subtitleData, titleData=$titleData, buttonData=$buttonData, isImageOverlayRequired=$isImageOverlayRequired, spanLayoutConfig=$spanLayoutConfig, spacingConfiguration=$spacingConfiguration)"
    }

}
