/*
 * Models a payment-method row that Gson reads from JSON: a left image, a title, two subtitles,
 * right-side text, a click action and a background colour. Tracking fields come from
 * BaseTrackingData. The image, texts and colour are exposed through the shared provider
 * interfaces, so generic snippet code can render the row without knowing this class.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

data class PaymentMethodButton(

    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData2? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle2")
    val secondarySubtitleData: TextData2? = null,

    @Expose
    @SerializedName("right_subtitle")
    val rightSubtitleData: TextData2? = null,

    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("right_subtitle2_color")
    val rightSubtitle2Color: String? = null,

    override var topRadius: Float? = null,

    override var bottomRadius: Float? = null

): BaseTrackingData(), SnippetItem, TitleSubtitleData, ImageDataProvider, Measurable, BackgroundColorProvider
