/*
 * Defines the UI-side data for the type 13 image-text snippet and a factory that turns the server
 * model, `V3ImageTextSnippetDataType13`, into it. The factory restyles every text field into
 * `TextData3` with a fixed style number and color. It copies images, tags, buttons, actions and
 * background fields across unchanged. It takes the snippet timer as a separate argument rather
 * than from the server model, and it starts the timer-finished flag at false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.utils.SnippetTimer

/**
 * Every field is nullable, and `bgColor` and `isTimerFinished` are `var`s, so both can change
 * after construction. The class is `open`, so it can be subclassed.
 */
open class ZV3ImageTextSnippetDataType13(
    val imageData: ImageData2? = null,
    val topContainer: ZTopContainer? = null,
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val image1: ImageData2? = null,
    val tagData: TagSnippetData? = null,
    val bottomTagData: TagSnippetData? = null,
    val subtitle1Data: TextData3? = null,
    val subtitle1IconData: IconData? = null,
    val rightTitle1Data: TextData3? = null,
    val rightTitle2Data: TextData3? = null,
    val rightTitle3Data: TextData3? = null,
    val shouldHideRightTitle3: Boolean? = null,
    val button: ButtonData? = null,
    val button2: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val bgGradient: GradientColorData? = null,
    val borderColor: ColorData? = null,
    val cornerRadius: Int? = null,
    val timerObject: SnippetTimer? = null,
    var isTimerFinished: Boolean? = false,
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider {
    /**
     * The factory passes constructor arguments by position, so reordering or inserting a
     * constructor parameter silently shifts which server field lands where.
     */
    companion object {
        // Builds the UI data from the server model, applying the snippet's text styles and colors
        fun fromV3Type(type: V3ImageTextSnippetDataType13, snippetTimer: SnippetTimer?): ZV3ImageTextSnippetDataType13 {
            // A `ZTopContainer` is created even when `type.topContainer` is null, in which case
            // its title, subtitle and timer inputs are all null. Only `rightTitle3Data` gets a
            // theme color attribute in addition to a color id.
            return ZV3ImageTextSnippetDataType13(
                type.imageData,
                ZTopContainer(
                    TextData3.fromTextModel(47, type.topContainer?.titleData, null,
                        fontColorId = R.color.sushi_color_black),
                    TextData3.fromTextModel(14, type.topContainer?.subtitleData, null,
                        fontColorId = R.color.sushi_white),
                    type.topContainer?.timer),
                TextData3.fromTextModel(44, type.titleData, null,
                    fontColorId = R.color.sushi_color_black),
                TextData3.fromTextModel(12, type.subtitleData, null,
                    fontColorId = R.color.sushi_grey_600),
                type.image1,
                type.tagData,
                type.bottomTagData,
                TextData3.fromTextModel(13, type.subtitle1Data, null,
                    fontColorId = R.color.sushi_grey_700),
                type.subtitle1IconData,
                TextData3.fromTextModel(44, type.rightTitle1Data, null,
                    fontColorId = R.color.sushi_color_black),
                TextData3.fromTextModel(13, type.rightTitle2Data, null,
                    fontColorId = R.color.sushi_grey_600),
                TextData3.fromTextModel(11, type.rightTitle3Data, null,
                    fontColorAttr = R.attr.themeColor600,
                    fontColorId = R.color.sushi_red_600),
                type.shouldHideRightSubtitle1,
                type.button,
                type.button2,
                type.clickAction,
                type.secondaryClickActions,
                type.bgColor,
                type.bgGradient,
                type.borderColor,
                type.cornerRadius,
                snippetTimer,
                false
            ).apply {
                // Runs inside `apply` on the new instance with the server model, so the object
                // returned is the one that received the base tracking data.
                extractAndSaveBaseTrackingData(type)
            }
        }
    }
}
