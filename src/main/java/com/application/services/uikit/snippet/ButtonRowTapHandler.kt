/*
 * Forwards any two-view callback to the owner's interaction listener as a click on the bound
 * item's left button, with its binding adapter position; both views are ignored.
 */
package com.application.services.uikit.snippet

import android.view.View

class ButtonRowTapHandler(
    val owner: TwoButtonsSnippet,
    val holder: ProgressButtonViewHolder
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        owner.interaction?.onItemClicked(holder.item?.leftButton, holder.bindingAdapterPosition)
    }
}
