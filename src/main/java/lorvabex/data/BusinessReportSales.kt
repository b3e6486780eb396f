/*
 * Holds the "sales" block of BusinessReportData: a title, a plain subtitle, three numbered
 * subtitles and a background image, all nullable.
 */
package lorvabex.data

import com.application.services.partner.ui.snippet.model.ImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so renaming a property leaves the wire format unchanged.
 */
data class BusinessReportSales(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: ZMTextConfig?,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: ZMTextConfig?,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3: ZMTextConfig?,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageConfig?,
)
