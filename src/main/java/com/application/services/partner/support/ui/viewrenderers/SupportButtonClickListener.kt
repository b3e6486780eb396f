/*
 * Passes a tap on an action button to the renderer's listener, sending the button captured at
 * construction and the holder's adapter position read at click time.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SupportButtonClickListener(
    private val owner: ActionButtonRenderer,
    private val button: SupportButton,
    private val holder: ViewBindingViewHolder<SupportButton>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        owner.interactionListener.onItemClicked(button, holder.adapterPosition)
    }
}
