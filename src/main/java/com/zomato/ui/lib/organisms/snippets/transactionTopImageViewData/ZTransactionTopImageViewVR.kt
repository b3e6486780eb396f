/*
 * Connects ZTransactionTopImageViewData list items to TransactionTopImageView. It builds one view
 * per holder, and on partial rebinds it reads payloads to show or hide the bottom button row
 * without rebinding the rest.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZTransactionTopImageViewVR(
    interaction:
        GestureTouchListener? = null
) : ViewWidthRenderer<ZTransactionTopImageViewData>(
    ZTransactionTopImageViewData::class.java
) {

    /**
     * Partial-update messages. VisibilityPayload is the only kind, and it carries whether the
     * button row should be visible.
     */
    sealed class Payload {
        class VisibilityPayload(val isVisible: Boolean) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTransactionTopImageViewData> {
        val view = TransactionTopImageView(parent.context)
        // The view is passed twice because it is both the item view and the DataBindable that
        // receives setData.
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: ZTransactionTopImageViewData,
        holder: DataViewHolder<ZTransactionTopImageViewData>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first; the payload loop below only adjusts the button row
        // afterwards.
        super.rebindView(item, holder, payloads)

        payloads.forEach {
            if (it is Payload.VisibilityPayload) {
                val view = holder?.itemView
                val buttonContainer =
                    (view as? TransactionTopImageView)?.buttonContainer ?: return@forEach
                // This applies whether or not the item has bottom button data.
                buttonContainer.visibility = if (it.isVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
