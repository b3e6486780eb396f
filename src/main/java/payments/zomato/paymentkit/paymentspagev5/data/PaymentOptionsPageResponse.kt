/*
 * Payment options page content as Gson parses it: header, snippet list, back action, sticky header
 * and bottom button, each null when its key is missing.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData

/**
 * Extends BaseTrackingData, whose fields Gson also fills from this same JSON object because it
 * includes superclass fields.
 */
data class PaymentOptionsPageResponse(
    @SerializedName("navigation_header")
    @Expose
    val navigationHeaderData: PaymentsNavigationHeaderData? = null,
    @SerializedName("results")
    @Expose
    val items: List<PaymentsSnippetResponseData>? = null,
    @SerializedName("back_click_action")
    @Expose
    val clickActionOnBackpress: ActionItemData? = null,
    @SerializedName("sticky_header")
    @Expose
    val stickyHeader: StickyHeader? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null
) : BaseTrackingData(), Serializable {

    /**
     * Holds only the button shown in the bottom container.
     */
    data class BottomContainerData(
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null
    ): Serializable
}
