/*
 * Describes a payments action that PaymentSdkCommunicator.handlePaymentsInteraction receives, with
 * nullable Gson-mapped type, postback parameters and success and failure actions.
 */
package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class PaymentsClientActionData(
        @Expose
        @SerializedName("type") val type: String? = null,
        @Expose
        @SerializedName("postback_params") val postbackParams: String? = null,
        @Expose
        @SerializedName("success_action") val successAction: ActionItemData? = null,
        @Expose
        @SerializedName("failure_action") val failureAction: ActionItemData? = null
): Serializable {

    /**
     * Known values for type; nothing in this class checks that type is one of them.
     */
    companion object {
        const val CHANGE_EMI = "change_emi"
        const val VIEW_EMI_PLANS = "view_emi_plans"
        const val REMOVE_EMI = "remove_emi"
    }
}
