/*
 * Forwards a click on a multi-line text snippet to its binder's interaction listener, together
 * with the row's current item and position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class MultiLineTextClickListener2(
    private val vr: MultiLineTextSnippetVR,
    private val holder: ViewBindingViewHolder<MultiLineTextSnippetRvData>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        (holder.item as? MultiLineTextSnippetRvData)?.let {
            vr.interactionListener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
        }
    }
}
