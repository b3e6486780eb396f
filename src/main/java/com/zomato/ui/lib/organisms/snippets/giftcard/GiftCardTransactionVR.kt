/*
 * Supplies rows for TransactionItemData lists. It builds a GiftCardTransactionView and wraps it in
 * a DataViewHolder, passing the same view both as the item view and as its DataBindable binder.
 * The interaction given here goes to every view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.giftcard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardTransactionView.GiftCardTransactionInteraction
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData

class GiftCardTransactionVR(
    private val interaction: GiftCardTransactionInteraction?,
) : ViewWidthRenderer<TransactionItemData>(TransactionItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TransactionItemData> {
        val view = GiftCardTransactionView(parent.context, interaction = interaction)
        return DataViewHolder<TransactionItemData>(view, view)
    }
}
