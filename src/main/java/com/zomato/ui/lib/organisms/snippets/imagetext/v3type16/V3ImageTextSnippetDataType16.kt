/*
 * Holds the data for one image-and-text snippet of this type: title and subtitle texts, a button,
 * background and bottom images, a stacked image list and click actions. Gson fills the first nine
 * fields from the JSON keys named on them. The remaining fields have no such keys, so code sets
 * them directly. The renderer's title payload replaces `title` in place, which is why it is a
 * `var`. Spacing reaches the list layer only through `getSpacingData`.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder
import java.io.Serializable

/**
 * `gradientColorData` and `bgColor` are mutable overrides, so holders of this item can change them
 * after parsing. Every field defaults to null, so a snippet with empty JSON still builds.
 */
data class V3ImageTextSnippetDataType16(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("bg_image") @Expose private val bgImage: ImageData? = null,
    @SerializedName("image") @Expose val bottomImage: ImageData? = null,
    @SerializedName("images") @Expose val stackImagesList: List<ImageData>? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    val spacingConfiguration: Spacing? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var gradientColorData: GradientColorData? = null,
    val heightPercentage: Float? = null,
    override var bgColor: ColorData? = null,
    val curveIndent: Float? = null
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, Identifiable, SpacingWrapper, AnimatableItem,
    GradientColorHolder, BackgroundColorProvider {

    /**
     * Hands the item's own spacing to the list's spacing handling; a null `spacingConfiguration`
     * means no spacing of its own.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration







}
