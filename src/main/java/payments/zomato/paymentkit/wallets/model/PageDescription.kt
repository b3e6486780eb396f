/*
 * Holds one description string as a list item whose view type is 1.
 */
package payments.zomato.paymentkit.wallets.model

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData

class PageDescription(val description: String) : CustomRecyclerViewData(), WalletViewType {

    init {
        type = 1
    }
}
