package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Click handler that sends only the left text of the bound tag row to the left-text listener.
 */
class TagTextClickListener (
    private val viewRenderer: TagTextVR,
    private val holder: ViewBindingViewHolder<TagTextModel>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        viewRenderer.leftTextInteractionListener?.onItemClicked(holder?.item?.leftText, holder.adapterPosition)
    }
}
