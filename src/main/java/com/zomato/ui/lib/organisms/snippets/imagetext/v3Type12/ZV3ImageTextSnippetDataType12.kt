/*
 * Holds the display data for one image-text snippet card: a title, six subtitles, three images,
 * bottom text, a stepper, a top-left tag, rating data, click actions and styling.
 * ZV3ImageTextSnippetType12View reads these fields when it binds. Every field is nullable except
 * quantity, which defaults to 0. bgColor is the only var. The stepperData object itself still gets
 * its size overwritten by the view during binding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

/**
 * ratingSnippetItem feeds the view's single rating value and count row. ratingSnippetItemData
 * feeds its list of review items. The view shows each area only when it has content.
 */
class ZV3ImageTextSnippetDataType12(
    override val id: String? = null,
    val title1Data: TextData? = null,
    val subtitle1Data: TextData? = null,
    val subtitle2Data: TextData? = null,
    val subtitle3Data: TextData? = null,
    val subtitle4Data: TextData? = null,
    val subtitle5Data: TextData? = null,
    val subtitle6Data: TextData? = null,
    val image1Data: ImageData? = null,
    val image2Data: ImageData? = null,
    val rightImageData: ImageData? = null,
    val bottomTextData: TextData? = null,
    override var bgColor: ColorData? = null,
    val stepperData: StepperData? = null,
    val metadata: Any? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val cornerRadius: Int? = null,
    val showImageGradient: Boolean? = null,
    override val quantity: Int = 0,
    val imageTopLeftTag: TagSnippetData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val ratingSnippetItem: RatingSnippetItemData? = null
) : InteractiveBaseSnippetData(), QuantityProvider,
    Identifiable,
    BackgroundColorProvider,
    IntegerProvider,
    YProvider,
    SnippetItem,
    AnimatableItem {


    /**
     * Exposes cornerRadius through IntegerProvider, so this returns null when no radius is given.
     * The view reads the field directly and converts it with dpToPx.
     */
    override fun getInteger(): Int? = cornerRadius

    companion object
}
