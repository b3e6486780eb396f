/*
 * Holds the data for one image-and-text snippet row: a left container, image, two rating snippets,
 * a title with five subtitles, a stepper, left and right buttons, a separator, and click and
 * secondary click actions, most of them read from JSON by Gson under the serialized keys. The
 * class fills several list-item interfaces by mapping them onto its own fields, so selected and
 * text are views of shouldAddShadow and parentId rather than separate state. equals and hashCode
 * walk the same set of constructor properties, which keeps the two consistent for hash-based
 * collections.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.interfaces.SelectedHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * bgColor and secondaryClickActions have no default, so every Kotlin caller must pass them.
 * secondaryClickActions, parentId, spacingConfiguration and shouldAddShadow carry no Gson
 * annotations, so they are set in code rather than from JSON keys. border, bgColor and the last
 * three are var and can change after construction, which changes equals and hashCode results, so
 * an instance should not be mutated while it is held in a hash-based set or map.
 */
class V3ImageTextSnippetDataType30(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("left_container") val leftContainerData: LeftContainerData? = null,
    @Expose @SerializedName("image") val imageData: ImageData2? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("right_rating_snippet") val rightRatingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData2? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData2? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData2? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("left_button") val leftButton: ButtonData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    override val secondaryClickActions: List<ActionItemData>?,
    var parentId: String? = null,
    var spacingConfiguration: Spacing? = null,
    var shouldAddShadow: Boolean? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    TitleProvider,
    AnimatableItem,
    TextHolder,
    BackgroundColorProvider,
    SpacingWrapper,
    SelectedHolder {
    // Selection has no field of its own: reading selected returns shouldAddShadow, and setting it
    // overwrites shouldAddShadow, so setting null clears both.
    override var selected: Boolean? get() = shouldAddShadow
    set(value) {
        shouldAddShadow = value
    }
    // TextHolder text is stored in parentId. Writing text replaces parentId and reading it returns
    // parentId, so the two can never differ.
    override var text: String? get() = parentId
    set(value) {
        parentId = value
    }

    // Spacing comes only from spacingConfiguration, which stays null unless it is passed in or
    // assigned later.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    // Compares every constructor property in turn, including the non-serialized parentId,
    // spacingConfiguration and shouldAddShadow, and returns false at the first mismatch. State
    // inherited from InteractiveBaseSnippetData is not compared, and super.equals is not called.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType30) return false
        if (id != other.id) return false
        if (leftContainerData != other.leftContainerData) return false
        if (imageData != other.imageData) return false
        if (ratingData != other.ratingData) return false
        if (rightRatingData != other.rightRatingData) return false
        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (stepperData != other.stepperData) return false
        if (rightButton != other.rightButton) return false
        if (leftButton != other.leftButton) return false
        if (separator != other.separator) return false
        if (clickAction != other.clickAction) return false
        if (isInactive != other.isInactive) return false
        if (border != other.border) return false
        if (bgColor != other.bgColor) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (parentId != other.parentId) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (shouldAddShadow != other.shouldAddShadow) return false
        return true
    }

    // Folds the same properties that equals checks, in the same order, as result = 31 * result +
    // hash, with a null property adding 0, so equal objects get equal hashes. Example: if only id
    // is set, with hash h, each of the 22 later steps multiplies by 31, giving h times 31 to the
    // 22nd, wrapped to Int.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (leftContainerData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (rightRatingData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (leftButton?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (isInactive?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (shouldAddShadow?.hashCode() ?: 0)
        return result
    }

    // Lists every property that equals compares. The labels separatorData and snippetBorder stand
    // for the separator and border properties.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType30(id=$id, leftContainerData=$leftContainerData, imageData=$imageData, ratingData=$ratingData, rightRatingData=$rightRatingData, titleData=$titleData, subtitle1Data=$subtitle1Data, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, subtitle5Data=$subtitle5Data, stepperData=$stepperData, rightButton=$rightButton, leftButton=$leftButton, separatorData=$separator, clickAction=$clickAction, isInactive=$isInactive, snippetBorder=$border, bgColor=$bgColor, secondaryClickActions=$secondaryClickActions, parentId=$parentId, spacingConfiguration=$spacingConfiguration, shouldAddShadow=$shouldAddShadow)"
    }
}
