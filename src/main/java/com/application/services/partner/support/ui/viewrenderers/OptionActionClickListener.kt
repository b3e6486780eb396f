/*
 * Forwards a click on a radio option row to the host's listener. It passes the bound item and the
 * holder's adapter position, read at click time.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OptionActionClickListener(private val host: RadioOptionHost, private val item: SupportOptionData, private val holder: ViewBindingViewHolder<SupportOptionData>) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        host.listener.onItemClicked(item, holder.adapterPosition)
    }
}
