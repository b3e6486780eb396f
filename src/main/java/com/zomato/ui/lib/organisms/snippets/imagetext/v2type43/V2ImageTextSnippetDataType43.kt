/*
 * Holds the server-sent content for one image-text card: title, subtitle, background and top
 * images, a background gradient, and primary and secondary click actions. Gson maps each field
 * from the JSON key named in its @SerializedName, and every field defaults to null, so a missing
 * key leaves that part empty. V2ImageTextSnippetView reads these values in setData and passes
 * clickAction to its Interaction when the card is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * The class implements Serializable, so Java serialization of an instance succeeds only if every
 * non-null field value is serializable as well.
 */
data class V2ImageTextSnippetDataType43(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData? = null,
    @SerializedName("image")
    @Expose
    val topImageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradientData: GradientColorData? = null,
) : InteractiveBaseSnippetData(), TitleSubtitleData, Serializable, SnippetItem, AnimatableItem
