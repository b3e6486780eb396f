/*
 * Holds one snippet's data: JSON fields mapped by Gson through SerializedName and Expose, plus
 * maxContainerHeight, titleLineCount and quantity, which have no such annotations.
 * ImageTextSnippetView reads the title, image, top-left image, vertical subtitles, corner radius
 * in dp and stepper data, and it updates the stepper count in place when a quantity payload
 * arrives. The maxContainerHeight default Int.MIN_VALUE makes the text container wrap its content,
 * and a titleLineCount of zero or less gives the title one line. The class takes on several
 * snippet interfaces and is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard

import java.io.Serializable

/**
 * Snippet data for the V2 image-text snippet type 69.
 */
class V2ImageTextSnippetDataType69(
    @SerializedName("title") @Expose override var titleData: TextData? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null,
    @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("image") @Expose override var imageData: ImageData? = null,
    @SerializedName("top_left_image") @Expose var topLeftImageData: ImageData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("metadata") @Expose val metadata: Any? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    var maxContainerHeight: Int = Int.MIN_VALUE,
    var titleLineCount: Int = 0,
    val quantity: Int = 0
) : BaseSnippetData(), BorderHolder, SnippetItem, AnimatableItem, ImageDataProvider, TitleProvider, Identifiable, Serializable, ClickableCard, YProvider {

    /**
     * Returns the quantity field set at construction, not the stepper count that onPayload
     * updates.
     */
    fun getItemQuantity(): Int = quantity
}
