package payments.zomato.paymentkit.retryv2.ui

import androidx.fragment.app.FragmentActivity
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl

/**
 * The snippet interactions of the retry sheet's list: handled as on the payments pages, from the
 * host activity, for the sheet [fragment] that shows the list.
 */
class RecyclerViewRendererCallback(
    activity: FragmentActivity,
    val fragment: RetryV2BottomSheetFragment
) : PaymentsSnippetInteractionProviderImpl(activity)
