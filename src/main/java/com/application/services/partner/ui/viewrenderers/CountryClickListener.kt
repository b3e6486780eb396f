/*
 * Click callback that reports the holder's current Country and adapter position to the renderer's
 * listener, and does nothing when that listener is null.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.login.Country
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CountryClickListener(val renderer: CountryCodeViewRenderer, val holder: ViewBindingViewHolder<Country>) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        renderer.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
