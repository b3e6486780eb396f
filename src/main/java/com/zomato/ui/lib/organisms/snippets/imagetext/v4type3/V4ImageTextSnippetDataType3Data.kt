/*
 * Models one image-and-text snippet read from JSON through Gson: a top row with title, tag and
 * image, a title with three subtitles, a right image and icon, a tag, a list of IconTextContainer
 * chips, colours, a separator and click actions. spacingConfiguration and layoutConfigData carry
 * no Gson annotations and are mutable, and getSpacingData exposes the first through
 * SpacingWrapper. equals, hashCode and toString cover the same 18 fields, id included, so list
 * entries compare by content.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * bgColor, rightIcon, spacingConfiguration and layoutConfigData are vars. Changing any of them
 * after the object sits in a hash-based collection changes its hashCode and equality, so such an
 * entry can no longer be found.
 */
class V4ImageTextSnippetDataType3Data(
    id: String? = null,
    @Expose @SerializedName("top_title") val topTitleData: TextData? = null,
    @Expose @SerializedName("right_tag") val topRightTag: TagSnippetData? = null,
    @Expose @SerializedName("left_image") val topLeftImage: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3: TextData? = null,
    @Expose @SerializedName("tag") val tag: TagSnippetData? = null,
    @Expose
    @SerializedName("icon_text_containers")
    val iconTextContainers: List<IconTextContainer?>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    var spacingConfiguration: Spacing? = null,
    var layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), SnippetItem, BackgroundColorProvider, AnimatableItem, SpacingWrapper, Identifiable {
    // Returns the live var, so a later reassignment of spacingConfiguration is what SpacingWrapper
    // callers see next.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    // The constructor's id is a plain parameter, not a property, so this override is the only
    // stored id that Identifiable reads. Unlike the JSON fields beside it, it has no @Expose or
    // @SerializedName.
    override val id: String? = id

    // Compares only the fields declared here, never state inherited from
    // InteractiveBaseSnippetData. iconTextContainers uses List equality: same size, then element
    // by element through IconTextContainer.equals, with null elements matching nulls. So [a, null]
    // equals [a', null] when a equals a', while a different order compares unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V4ImageTextSnippetDataType3Data) return false

        if (id != other.id) return false
        if (topTitleData != other.topTitleData) return false
        if (topRightTag != other.topRightTag) return false
        if (topLeftImage != other.topLeftImage) return false
        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (rightImage != other.rightImage) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (tag != other.tag) return false
        if (iconTextContainers != other.iconTextContainers) return false
        if (bgColor != other.bgColor) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (rightIcon != other.rightIcon) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    // The same 31-multiplier fold over the same 18 fields in the same order as equals, with null
    // as 0, which keeps equal objects hashing alike. Objects that differ only in layoutConfigData
    // differ only in the final added term.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (topTitleData?.hashCode() ?: 0)
        result = 31 * result + (topRightTag?.hashCode() ?: 0)
        result = 31 * result + (topLeftImage?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (iconTextContainers?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        return result
    }

    // Prints every field that equals compares, the private subtitle3 included, through each
    // value's own toString.
    override fun toString(): String {
        return "V4ImageTextSnippetDataType3Data(id=$id, topTitleData=$topTitleData, topRightTag=$topRightTag, topLeftImage=$topLeftImage, title=$title, subtitle1=$subtitle1, rightImage=$rightImage, subtitle2=$subtitle2, subtitle3=$subtitle3, tag=$tag, iconTextContainers=$iconTextContainers, bgColor=$bgColor, bottomSeparator=$bottomSeparator, rightIcon=$rightIcon, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, spacingConfiguration=$spacingConfiguration, layoutConfigData=$layoutConfigData)"
    }
}
