/*
 * Holds the data for the type-2 interactive snippet. Gson fills title, subtitle, click action,
 * background image, right image and id from the serialized names shown; secondaryClickActions and
 * isAnimationCompleted carry no annotations. isAnimationCompleted is mutable view state: the view
 * hides the right image when it is true, and the renderer sets it back to false on an API failure
 * payload.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

import java.io.Serializable

data class InteractiveSnippetDataType2(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData2? = null,
    @SerializedName("image_1") @Expose val rightImage: ImageData2? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    var isAnimationCompleted: Boolean? = false

) : InteractiveBaseSnippetData(), Serializable, SnippetItem, TitleSubtitleData, AnimatableItem, Identifiable {

}
