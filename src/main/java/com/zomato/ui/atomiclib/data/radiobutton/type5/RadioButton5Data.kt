/*
 * Holds the same radio button option in a render-ready form. Texts are TextData3 and the image is
 * ResolvedImageData rather than the raw JSON types, and no field carries serialization
 * annotations. The raw value and postBody fields are absent, and default selection is a non-null
 * Boolean that falls back to false.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Title, subtitle and image are plain properties here rather than overrides, because this class
 * implements only TextHolder, SnippetItem, AnimatableItem, BackgroundColorProvider and
 * TagDataProvider on top of its base.
 */
class RadioButton5Data(
    override val id: String? = null,
    val metaData: Map<String, String>? = null,
    val titleData: TextData3? = null,
    override val tagData: TagSnippetData? = null,
    val topTagsData: List<TagSnippetData>? = null,
    val subtitleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val stepper: StepperData? = null,
    val buttonData: ButtonData? = null,
    val imageData: ResolvedImageData? = null,
    var defaultSelected: Boolean = false,
    val selectedBorderColor: ColorData? = null,
    val rightTitle: TextData3? = null,
    val iconColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val bottomRightTitle: TextData3? = null,
    val elevation: Float? = null,
    val submitActions: List<ActionItemData>? = null,
    parentId: String? = null
) : InteractiveBaseSnippetData(), TextHolder, SnippetItem, AnimatableItem, BackgroundColorProvider, TagDataProvider {
    /**
     * As in the JSON form, parentId is not kept as its own property and only supplies the initial
     * TextHolder text.
     */
    override var text: String? = parentId

    /**
     * Returns true for every instance regardless of its fields, so this data always reports click
     * tracking as disabled.
     */
    override fun disableClickTracking(): Boolean = true

    companion object {

    }
}
