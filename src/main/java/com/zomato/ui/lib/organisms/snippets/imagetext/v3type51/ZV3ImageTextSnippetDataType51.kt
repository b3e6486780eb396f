/*
 * Holds the content of a type 51 image-text snippet: main and corner images, tags, a rating, up to
 * four subtitle lines, a separator, a button and a stepper, plus click actions and layout
 * settings. Every constructor value is optional and null by default, except quantity, which starts
 * at 0. The getters at the end return the same objects under a second set of names, so both
 * spellings read one source.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.SubtitleTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

/**
 * As a data class, equals, hashCode and copy cover only the constructor parameters, and the
 * getters below add nothing to them. spanLayoutConfig is the only var, so reassigning it changes
 * later equality and hash results.
 */
data class ZV3ImageTextSnippetDataType51(
    override val id: String? = null,
    val imageData: ImageData? = null,
    val bottomLeftImage: ImageData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val topRightTag: TagSnippetData? = null,
    val bottomLeftTag: TagSnippetData? = null,
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val subtitleImageData: ResolvedImageData? = null,
    val subtitle2Data: TextData? = null,
    val subtitle2ImageData: ResolvedImageData? = null,
    val subtitle3Data: TextData? = null,
    val subtitle4Data: SubtitleTextData? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    val bottomButton: ButtonData? = null,
    val stepper: StepperData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val cornerRadius: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val metadata: Any? = null,
    override val quantity: Int = 0,
    val topRightImageData: ResolvedImageData? = null,
    val stepperTextData: TextData? = null,
) : InteractiveBaseSnippetData(), QuantityProvider,
    SnippetItem,
    YProvider,
    AnimatableItem,
    SpanConfigAware,
    Identifiable {

    /**
     * Has no members of its own.
     */
    companion object

    // The fields under the names the type 51 view reads them by.
    val bottomLeftImageData: ImageData? get() = bottomLeftImage
    /**
     * The subtitle1 names map to the unnumbered subtitle fields, while subtitle2, 3 and 4 have no
     * second name.
     */
    val subtitle1ImageData: ResolvedImageData? get() = subtitleImageData
    val ratingSnippetItemData: RatingSnippetItemData? get() = ratingData
    val separatorData: SnippetConfigSeparator? get() = bottomSeparator
    /**
     * This is the same StepperData that the stepper callback sends to the tracker when plus is
     * pressed.
     */
    val stepperData: StepperData? get() = stepper
    val topRightTagData: TagSnippetData? get() = topRightTag
    val bottomLeftTagData: TagSnippetData? get() = bottomLeftTag
    val subtitle1Data: TextData? get() = subtitleData
    val buttonData: ButtonData? get() = bottomButton
}
