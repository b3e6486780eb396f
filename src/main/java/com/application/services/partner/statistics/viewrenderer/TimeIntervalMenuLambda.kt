/*
 * Two-argument function that opens the time-interval popup anchored on the binding's
 * timeIntervalSelector. It inflates menu_time_intervals and routes choices to a
 * TimeIntervalMenuClickListener for the same item, owner and holder.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.application.services.partner.statistics.databinding.TabbedLayoutBinding
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TimeIntervalMenuLambda(
    private val holder: ViewBindingViewHolder<HeaderTabsRvData>?,
    private val binding: TabbedLayoutBinding,
    private val item: HeaderTabsRvData,
    private val owner: TabsHeaderRenderer
) : Function2<View, View, Unit> {
    override fun invoke(view: View, view2: View) {
        // Without a holder and its context no popup is shown
        val context = holder?.itemView?.context
        if (holder == null || context == null) return
        // The popup takes its context from the holder's itemView and its anchor from the binding.
        val popup = PopupMenu(context, binding.timeIntervalSelector)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_time_intervals, popup.menu)
        // A new listener is made on each invoke and holds the item captured when this function
        // object was built.
        popup.setOnMenuItemClickListener(TimeIntervalMenuClickListener(
            item,
            owner,
            holder
        ))
        popup.show()
    }
}
