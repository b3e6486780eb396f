/*
 * Handles the negative tap of a positive/negative snippet. It sends the listener a copy of the
 * bound item marked NEGATIVE_TAPPED, with its adapter position, and leaves the bound item itself
 * unchanged.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class NegativeClickListener(
    private val viewRenderer: PositiveNegativeSnippetVR,
    private val dataHolder: ViewBindingViewHolder<PositiveNegativeSnippetData>
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        viewRenderer.listener?.onItemClicked(
            dataHolder.item?.copy(tapType = PositiveNegativeTapType.NEGATIVE_TAPPED),
            dataHolder.bindingAdapterPosition
        )
    }
}
