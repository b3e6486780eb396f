/*
 * Holds the JSON-mapped content of an image-and-text snippet: a title, two subtitles, an image, a
 * right icon, tags, a stepper, an overlay animation and click actions. It implements a set of
 * provider and behaviour interfaces, and its overriding constructor properties supply their
 * values. Most fields are read through Gson's @SerializedName keys. spanLayoutConfig, metadata,
 * quantity and hasInteracted carry no Gson annotations and fall back to their defaults when not
 * passed in. The var fields can change after construction, and onRetry is the only code here that
 * writes one of them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider
import com.zomato.ui.atomiclib.data.interfaces.Retryable
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including
 * hasInteracted. A copy taken before onRetry therefore stops being equal to this object once the
 * flag flips from false to true. quantity defaults to 0 and every other field defaults to null or
 * false when the JSON omits its key.
 */
data class ImageTextSnippetDataType26(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("right_icon") @Expose val iconData: IconData? = null,
    @SerializedName("tags") @Expose val tags: List<TagSnippetData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("overlay_animation") @Expose var overlayAnimation: AnimationData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("corner_radius_data") @Expose var cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    val metadata: Any? = null,
    override val quantity: Int = 0,
    var hasInteracted: Boolean = false
) : InteractiveBaseSnippetData(),
    SnippetItem,
    ImageDataProvider,
    TitleSubtitleData,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    Subtitle2DataProvider,
    QuantityProvider,
    Identifiable,
    YProvider,
    Retryable {



    // Retrying does no more than mark the snippet as interacted with. Calling it again leaves
    // hasInteracted at true.
    override fun onRetry() {
        hasInteracted = true // Update the state
    }

}
