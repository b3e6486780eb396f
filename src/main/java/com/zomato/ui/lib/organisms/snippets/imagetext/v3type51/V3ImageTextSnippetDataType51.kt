/*
 * Holds the data for one image-text snippet, read from JSON by Gson through the annotated fields,
 * where each key such as "subtitle1" or "corner_radius" fills one constructor property. Some
 * values are public through interface overrides (id, image, title, subtitle, click actions,
 * quantity, span config). Others are reached only through the provider methods at the end: the
 * corner radius as an integer and subtitle2 as the second subtitle. The last three properties
 * carry no JSON annotations, so they do not take a mapped key and keep their defaults unless a
 * caller passes them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider
import com.zomato.ui.atomiclib.data.interfaces.SecondSubtitleProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every property is optional with a default, so a partial JSON object still yields an instance
 * with the missing parts null, quantity 0, and no span layout config. cornerRadius and
 * spanLayoutConfig are var, so they can change after parsing.
 */
data class V3ImageTextSnippetDataType51(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bottom_left_image") private val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("rating_snippet") private val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("top_right_tag") private val topRightTag: TagSnippetData? = null,
    @Expose @SerializedName("bottom_left_tag") private val bottomLeftTag: TagSnippetData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") private val subtitle4Data: TextData? = null,
    @Expose @SerializedName("bottom_separator") private val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("button") private val bottomButton: ButtonData? = null,
    @Expose @SerializedName("stepper") private val stepper: StepperData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("corner_radius") private var cornerRadius: Int? = null,
    @Expose @SerializedName("metadata") private val metadata: Any? = null,
    override val quantity: Int = 0,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val topRightImageData: ImageData? = null
) : InteractiveBaseSnippetData(), ImageDataProvider, Identifiable, AnimatableItem, SecondSubtitleProvider, SnippetItem,
    IntegerProvider, SpanConfigAware, QuantityProvider {
    // Serves the corner radius through the generic IntegerProvider contract. It returns null when
    // "corner_radius" was absent, so callers must choose their own fallback.
    override fun getInteger(): Int? = cornerRadius

    // Only subtitle2 is exposed this way. subtitle3 and subtitle4 stay private with no accessor in
    // this class.
    override fun getSecondSubtitleData(): TextData? = subtitle2Data

    // Calls SpanConfigAware's implementation by name with super<SpanConfigAware>. Kotlin requires
    // this form when more than one supertype supplies the same method.
    override fun adjustForSpan(maxSpans: Int): Int = super<SpanConfigAware>.adjustForSpan(maxSpans)
}
