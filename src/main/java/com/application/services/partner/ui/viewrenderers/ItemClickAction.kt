/*
 * Click callback over two views that ignores both and reports the holder's item and
 * adapterPosition to the renderer's optional listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View

class ItemClickAction(
    private val renderer: TwoTextViewsHorizontalRenderer,
    private val holder: ImageTextSnippetType12ViewHolder
) : Function2<View, View, Unit> {

    override fun invoke(View: View, View2: View) {
        renderer.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
