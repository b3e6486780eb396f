/*
 * Creates a TransactionTabLayout for TransactionTabsData and hands it the tab interaction. The
 * layout spans the full parent width, with its height set by its content. No viewWidth is passed,
 * so the base class's default applies, and no partial rebind handling is added.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabLayout
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabLayout.TransactionTabInteraction
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData

class TransactionTabsViewRenderer(
    private val interaction: TransactionTabInteraction
) : ViewWidthRenderer<TransactionTabsData>(TransactionTabsData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TransactionTabsData> {
        val transactionTabLayout=TransactionTabLayout(parent.context,interaction=interaction)
        // Width follows the parent here rather than an items-per-screen dimension, unlike the
        // sized snippet renderers.
        transactionTabLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(transactionTabLayout,transactionTabLayout)
    }
}
