/*
 * Holds the header shown on the payments page: title and subtitle text, a row of right-side
 * buttons with badge counts, a left icon and a background color, each read from the JSON key named
 * in its annotation.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * titleData and subtitleData override the TitleSubtitleData members, so code typed against that
 * interface reads them directly; every field defaults to null.
 */
data class PaymentsNavigationHeaderData(
    @SerializedName("title")
    @Expose
    override val titleData : TextData2? = null,
    @SerializedName("right_buttons")
    @Expose
    val rightButtons : List<ZButtonFontWithBadgeCountData>? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIconData : IconData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColorData : ColorData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData : TextData2? = null
) : Serializable, TitleSubtitleData
