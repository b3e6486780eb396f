/*
 * Pairs optional top and bottom container data for an outlet breakdown header, read from the
 * top_container and bottom_container JSON keys.
 */
package lorvabex.data

import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OutletBreakdownHeader(
    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData?,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData?,
)
