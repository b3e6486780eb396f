/*
 * Click handler that sends the week-day holder's current item and binding adapter position to the
 * renderer's interaction listener, ignoring both View arguments.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class WeekDaySelectorClickLambda(
    val renderer: WeekDayButtonRenderer,
    val holder: ViewBindingViewHolder<WeekDaySelectorModel>
) : (@JvmSuppressWildcards View, @JvmSuppressWildcards View) -> Unit {
    override fun invoke(debouncingView: View, v: View) {
        renderer.interactionListener.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
