/*
 * Handles a choice in the time-interval popup: the daily, weekly or monthly entry writes 1, 2 or 3
 * into the item's timeInterval. The changed item, together with the holder's current adapter
 * position, then goes to the owner's itemListener.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TimeIntervalMenuClickListener(
    private val item: HeaderTabsRvData,
    private val owner: TabsHeaderRenderer,
    private val holder: ViewBindingViewHolder<HeaderTabsRvData>
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menuItemDaily -> {
                // The item is changed in place before the listener is called, so the listener sees
                // the new interval.
                item.timeInterval = 1
                owner.itemListener.onItemClicked(
                    item,
                    holder.adapterPosition
                )
            }
            R.id.menuItemWeekly -> {
                item.timeInterval = 2
                owner.itemListener.onItemClicked(
                    item,
                    holder.adapterPosition
                )
            }
            R.id.menuItemMonthly -> {
                item.timeInterval = 3
                owner.itemListener.onItemClicked(
                    item,
                    holder.adapterPosition
                )
            }
        }
        // Returns true for every menu id, including unknown ones, which change nothing and notify
        // no one.
        return true
    }
}
