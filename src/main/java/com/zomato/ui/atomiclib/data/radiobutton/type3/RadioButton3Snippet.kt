/*
 * Builds the display model for a type-3 radio-button row from a RadioButton3Data response. The
 * constructor is private, so instances come from Factory.create. It turns each raw text model into
 * TextData3 with its own default type and colour, copies the other fields across (some under new
 * names), and finally copies tracking data plus radius and decoration settings onto the finished
 * object. isSelected and bgColor stay mutable, so selection and background can change after
 * creation, and value exposes the payload to code that reads the row's value.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ValueProvider
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class RadioButton3Snippet private constructor(
    override val id: String?,
    val titleData: TextData3?,
    override val tagData: TagSnippetData?,
    val subtitleData: TextData3?,
    val buttonData: ButtonData?,
    val imageData: ResolvedImageData?,
    override var isSelected: Boolean?,
    val colorData: ColorData?,
    postBody: String?,
    val extraTextData: TextData3?,
    val strokeColor: ColorData?,
    override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?,
    override var bgColor: ColorData?,
    val descriptionData: TextData3?,
    val cornerRadius: Float?,
    val trailingClickAction: ActionItemData?
) : InteractiveBaseSnippetData(), SnippetItem,
    AnimatableItem,
    BackgroundColorProvider,
    TagDataProvider,
    SelectableItem,
    ValueProvider,
    Identifiable {

    /**
     * Returns the action that create builds from data.payload, which is separate from clickAction.
     */
    override val value: Any?
        get() = trailingClickAction

    /**
     * Rows of this type always opt out of click tracking.
     */
    override fun disableClickTracking() = true

    companion object Factory {
        /**
         * isSelected is never null here, because a missing isDefaultSelected is not equal to true
         * and so gives false. Some fields change names on the way: cornerRadius comes from the
         * response's elevation, and strokeColor comes from selectedBorderColor.
         */
        fun create(data: RadioButton3Data) =
            RadioButton3Snippet(
                id = data.id,
                titleData = TextData3.factory.fromTextModel(
                    data = data.titleData,
                    defaultType = 35
                ),
                subtitleData = TextData3.factory.fromTextModel(
                    data = data.subtitleData,
                    defaultType = 22,
                    defaultColorId = R.color.sushi_grey_700
                ),
                buttonData = data.buttonData,
                strokeColor = data.selectedBorderColor,
                descriptionData = TextData3.factory.fromTextModel(
                    data = data.bottomRightTitle,
                    defaultType = 33,
                    defaultColorId = R.color.sushi_grey_900
                ),
                imageData = ResolvedImageData.create(data.imageData),
                isSelected = data.isDefaultSelected == true,
                colorData = data.iconColor,
                postBody = data.postBody,
                extraTextData = TextData3.factory.fromTextModel(
                    data = data.rightTitle,
                    defaultType = 22,
                    defaultColorId = R.color.sushi_grey_700
                ),
                clickAction = data.clickAction,
                trailingClickAction = data.payload,
                cornerRadius = data.elevation,
                bgColor = data.bgColor,
                secondaryClickActions = data.secondaryClickActions,
                tagData = data.tagData
            ).apply {
                // These settings are not constructor parameters, so they are set inside apply once
                // the instance exists. The tracking extraction reads from the same source object
                // that the constructor arguments came from.
                extractAndSaveBaseTrackingData(source = data)
                topRadius = data.topRadius
                bottomRadius = data.bottomRadius
                shouldUseDecoration = data.shouldUseDecoration
            }
    }
}
