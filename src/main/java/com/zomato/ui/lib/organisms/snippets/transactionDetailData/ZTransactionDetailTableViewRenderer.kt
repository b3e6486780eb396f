/*
 * Renders ZTransactionDetailTableViewData items. Each new holder gets a fresh
 * ZTransactionDetailTableView, passed as both DataViewHolder arguments, since the view also
 * implements DataBindable for this data type.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZTransactionDetailTableViewRenderer :
    ViewWidthRenderer<ZTransactionDetailTableViewData>(ZTransactionDetailTableViewData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTransactionDetailTableViewData> {
        val ctx = parent.context
        val view = ZTransactionDetailTableView(ctx)
        return DataViewHolder(view, view)
    }
}
