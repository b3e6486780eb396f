/*
 * Passes a row tap to the renderer's listener with the bound item and its adapter position, and
 * does nothing while the listener is null.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View

class RowClickAction(
    private val renderer: TwoTextViewsHorizontalRenderer,
    private val holder: ImageTextSnippetType12ViewHolder
): Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        renderer.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
