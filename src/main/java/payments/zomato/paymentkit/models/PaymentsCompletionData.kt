package payments.zomato.paymentkit.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * What the host reports once it finished something the payments page asked it to do: the action
 * the page should run next.
 */
data class PaymentsCompletionData(
    val completionActionData: ActionItemData? = null
) : Serializable
