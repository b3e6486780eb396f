/*
 * Reports a click on a SupportText row to the renderer's interaction listener with the text and
 * the holder's adapter position, ignoring both view arguments.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Click listener for SupportText items.
 */
class SupportTextClickHandler(
    private val renderer: SupportTextDetailRenderer,
    private val text: SupportText,
    private val holder: ViewBindingViewHolder<SupportText>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // The position is read at click time, so it follows moves since binding; it can be
        // RecyclerView.NO_POSITION while the holder is unbound or changes are pending.
        renderer.interactionListener.onItemClicked(text, holder.adapterPosition)
    }
}
