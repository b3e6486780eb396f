/*
 * Click handler that ignores both views and sends the holder's current item and binding-adapter
 * position to the delegate's listener. It does nothing when no listener is set.
 */
package com.application.services.partner.base.approval.tracking

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DebouncedClickLambda(
    private val fragment: ApprovalTrackingItemDelegate,
    private val adapterHelper: ViewBindingViewHolder<GrowthApprovalTrackingData>
) : (View, View) -> Unit {
    override fun invoke(_parent: View, _view: View) {
        fragment.listener?.onItemClicked(adapterHelper.item, adapterHelper.bindingAdapterPosition)
    }
}
