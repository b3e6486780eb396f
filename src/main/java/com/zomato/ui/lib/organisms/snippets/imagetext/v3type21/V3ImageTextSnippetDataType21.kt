/*
 * A model for image-text snippet type 21, filled by Gson from the JSON keys named in each
 * @SerializedName. It overrides the title, the subtitle, the second subtitle and the primary and
 * secondary click actions for InteractiveBaseSnippetData and Subtitle2DataHolder. It also
 * implements Serializable, SnippetItem and AnimatableItem. Because it is a data class, equality
 * and copy cover every constructor field, maxContainerHeight included.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

data class V3ImageTextSnippetDataType21(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("stepper")
    @Expose
    val stepper: StepperData? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImage: ImageData? = null,
    @SerializedName("tag")
    @Expose
    val itemTag: TagSnippetData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,
    val maxContainerHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem, Subtitle2DataHolder
