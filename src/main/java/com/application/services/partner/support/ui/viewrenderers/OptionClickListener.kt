/*
 * Reports a click on a support option row to the list host's listener, with the bound item and the
 * holder's position at click time. Both view arguments are ignored.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OptionClickListener(private val host: ListInteractionHost, private val item: SupportOptionData, private val holder: ViewBindingViewHolder<SupportOptionData>) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        host.listener.onItemClicked(item, holder.adapterPosition)
    }
}
