/*
 * Click callback forwarding the bound item's center title and holder's adapter position to the
 * host's listener; nothing happens when no listener is set.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SnapshotClickHandler(
    val host: SnapshotVR,
    val holder: ViewBindingViewHolder<SnapshotRvData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        host.universalInteractionListener?.onItemClicked(
            holder.item?.centerData?.title,
            holder.bindingAdapterPosition
        )
    }
}
