/*
 * Holds the content and styling for one card: a title, two subtitles, images on four sides, a
 * click action, and background, border, gradient and corner-radius settings. Gson annotations map
 * each JSON key to a constructor property. The view class reads these values when it binds a card,
 * and it changes the gradient object in place while doing so.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

class V3ImageTextSnippetDataType31(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData2? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData2? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData2? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData2? = null,
    @SerializedName("bottom_image") @Expose val bottomImageData: ImageData2? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose val bgColor : ColorData ?= null,
    @SerializedName("border_color") @Expose val borderColor : ColorData ?= null,
    @SerializedName("bg_gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, Subtitle2DataProvider, AnimatableItem
