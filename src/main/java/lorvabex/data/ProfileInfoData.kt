/*
 * Gson model for a profile progress block: two text configs plus step counts.
 */
package lorvabex.data

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * completedSteps is a Float and totalSteps an Int, and either may be null. Any ratio such as 3.5 /
 * 7 = 0.5 must first handle null and a zero total.
 */
data class ProfileInfoData(
        @Expose
        @SerializedName("title")
        val title: ZMTextConfig?,
        @Expose
        @SerializedName("subtitle")
        val subTitle: ZMTextConfig?,
        @Expose
        @SerializedName("total_steps")
        val totalSteps: Int?,
        @Expose
        @SerializedName("completed_steps")
        val completedSteps: Float?
)
