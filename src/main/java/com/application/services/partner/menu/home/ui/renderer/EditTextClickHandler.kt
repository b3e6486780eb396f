/*
 * Dispatches HomeAction.MenuItem2 for the holder's bound item and adapter position, but only when
 * the text view still shows exactly that item's summary; with no item bound it does nothing.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.zomato.sushilib.atoms.textviews.SushiTextView

class EditTextClickHandler(private val view: SushiTextView, private val holder: MenuItemViewHolder) : (View, View) -> Unit {
    override fun invoke(receiver: View, clicked: View) {
        if (view.text.contentEquals(holder.item?.summary)) holder.item?.apply {
            holder.listener.dispatch((HomeAction.MenuItem2(this, holder.bindingAdapterPosition)))
        }
    }
}
