/*
 * Forwards a tap to the renderer's universalInteractionListener, passing the holder's current item
 * and adapter position.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ItemClickListener(
    private val viewRenderer: SimpleTextViewVR,
    private val holder: ViewBindingViewHolder<SimpleStringModel>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        holder.item.let {
            // A null item also passes this check, while items with clickableTextIndices report
            // nothing here.
            if (it?.clickableTextIndices == null) {
                viewRenderer.universalInteractionListener?.onItemClicked(it, holder.adapterPosition)
            }
        }
    }
}
