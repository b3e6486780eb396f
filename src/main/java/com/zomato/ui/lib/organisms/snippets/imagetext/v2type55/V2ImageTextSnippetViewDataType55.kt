/*
 * Holds the display-ready form of a snippet, built from the parsed data type through create.
 * Create passes images, buttons, colors and actions through unchanged, converts the three text
 * fields to TextData3, and then copies tracking data from the source. The overridden getters let
 * list and background code read style values and spacing through the shared interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * extraData is never set by create, so getSpacingData returns null unless a caller builds the
 * object directly with spacing.
 */
class V2ImageTextSnippetViewDataType55(
    val image: ImageData2?,
    val titleData: TextData3?,
    val subtitleData: TextData3?,
    val rightButton: ButtonData?,
    val bottomSeparator: SnippetConfigSeparator?,
    val bottomLeftText: TextData3?,
    val bottomButton: ButtonData?,
    override val bgColor: ColorData?,
    override val borderColor: ColorData?,
    val cornerRadiusData: CornerRadiusData?,
    val showMargin: Boolean?,
    val hasElevation: Boolean?,
    val cornerRadius: Int?,
    val extraData: Spacing? = null,
    override val gradientColorData: GradientColorData? = null,
    override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?
) :
    InteractiveBaseSnippetData(), SnippetItem, SpacingWrapper, BackgroundStyleData, AnimatableItem {
    companion object {
        fun create(data: V2ImageTextSnippetDataType55): V2ImageTextSnippetViewDataType55{
            // The arguments before the named ones are positional and follow this class's order,
            // where rightButton comes before bottomSeparator, unlike the source class. Reordering
            // either constructor can silently swap same-typed values such as the two buttons or
            // the two colors.
            return V2ImageTextSnippetViewDataType55(
                data.image,
                TextData3.fromTextModel(47, data.titleData),
                TextData3.fromTextModel(23, data.subtitleData),
                data.rightButton,
                data.bottomSeparator,
                TextData3.fromTextModel(23, data.bottomLeftText),
                data.bottomButton,
                data.bgColor,
                data.borderColor,
                data.getCornerRadius(),
                data.isShadowEnabled(),
                data.hasElevation,
                data.cornerRadius,
                clickAction = data.clickAction,
                secondaryClickActions = data.secondaryClickActions
            ).apply {
                // This runs inside apply on the new instance, so the tracking state from the
                // parsed source is attached before create returns.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }

    override fun isBorderVisible(): Boolean? = hasElevation
    override fun isShadowEnabled(): Boolean? = showMargin
    override fun getCornerRadius(): CornerRadiusData? = cornerRadiusData
    override fun getElevation(): Int? = cornerRadius
    override fun getSpacingData(): Spacing? = extraData
}
