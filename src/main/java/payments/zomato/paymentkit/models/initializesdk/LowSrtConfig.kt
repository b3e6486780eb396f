package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Limits for the low-success-rate bottom sheet: how many times it may show and the minimum gap
 * between two showings, in milliseconds.
 */
data class LowSrtConfig(
    @SerializedName("max_bottom_sheet_count")
    @Expose
    val maxBottomSheetCount: Int? = null,

    @SerializedName("min_bottom_sheet_shown_interval")
    @Expose
    val minBottomSheetShownInterval: Long? = null
) : Serializable
