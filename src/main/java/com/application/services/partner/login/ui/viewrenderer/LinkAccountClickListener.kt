/*
 * Relays a debounced click on a link-account row to the delegate's listener, with the bound item
 * and the holder's adapter position at click time; both view arguments are ignored.
 */
package com.application.services.partner.login.ui.viewrenderer

import android.view.View
import com.application.services.partner.login.data.model.LinkAccountItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class LinkAccountClickListener(
    private val delegate: LinkAccountAdapterDelegate,
    private val item: LinkAccountItem,
    private val holder: ViewBindingViewHolder<LinkAccountItem>,
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        delegate.listener.onItemClicked(item, holder.adapterPosition)
    }
}
