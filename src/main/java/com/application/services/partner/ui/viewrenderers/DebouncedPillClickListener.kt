/*
 * Sends debounced taps on a settings pill to the renderer's optional interactionListener, with the
 * holder's bound item and absolute adapter position read at click time.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DebouncedPillClickListener(
    val renderer: SettingsPillRenderer,
    val holder: ViewBindingViewHolder<SettingsPillRvData>
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        renderer.interactionListener?.onItemClicked(holder.item, holder.absoluteAdapterPosition)
    }
}
