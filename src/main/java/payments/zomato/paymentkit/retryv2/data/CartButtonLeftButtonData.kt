/*
 * Gson model for the left side of a cart checkout button, holding title and subtitle texts, a
 * colour string, a click action and an image, each null when absent.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Gson fills leftSubtitle1 from either "subtitle" or "subtitle1"; if both keys appear, the one
 * read last wins.
 */
data class CartButtonLeftButtonData(
    @Expose
    @SerializedName("title")
    val title: TextData2? = null,
    @Expose
    @SerializedName("subtitle", alternate = ["subtitle1"])
    val leftSubtitle1: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    val leftSubtitle2: TextData2? = null,
    @Expose
    @SerializedName("right_subtitle_2")
    val rightSubtitle2: TextData2? = null,
    @Expose
    @SerializedName("right_subtitle2_color")
    val rightSubtitle2Color: String? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData2? = null,
) : BaseTrackingData()
