package com.application.services.partner.statistics.viewrenderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Debounced click handler that passes the clicked line graph item and its
 * adapter position to the renderer's listener, if one is set.
 */
class TimeIntervalClickListener(
    val holder: ViewBindingViewHolder<*>,
    val listener: LineGraphRenderer,
    val item: LineGraphRvData
) : Function2<View, View, Unit> {
    /**
     * Both view arguments are ignored; the position is read when clicked, so it reflects the
     * holder's current adapter position.
     */
    override fun invoke(p1: View, p2: View) {
        listener.listHelper?.onItemClicked(item, holder.adapterPosition)
    }

}
