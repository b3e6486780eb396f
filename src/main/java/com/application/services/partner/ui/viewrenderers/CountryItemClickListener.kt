package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.login.Country
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Reports a tap on a country row to the renderer's listener with the country bound to the holder
 * at the time of the tap.
 */
class CountryItemClickListener(
    private val renderer: CountryCodeViewRenderer,
    private val holder: ViewBindingViewHolder<Country>
) : (View) -> Unit {
    override fun invoke(view: View) {
        renderer.listener.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
