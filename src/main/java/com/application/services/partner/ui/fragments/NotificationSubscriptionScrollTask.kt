/*
 * Scrolls the notifications list to the first switch item whose data type matches the fragment's
 * requested target, then marks the view model active.
 */
package com.application.services.partner.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class NotificationSubscriptionScrollTask(
    private val result: Resource<List<ListItem>>,
    private val fragment: NotificationsFragment,
) {

    fun run() {
        // indexOfFirst gives -1 when nothing matches, and takeIf turns that into null, so neither
        // a missing match nor null data leads to a scroll.
        val index =
            result.data?.indexOfFirst {
                it is SwitchIconWithTagModel && it.dataType == fragment.scrollToViewType
            }?.takeIf { i -> i >= 0 }
        index?.let { position ->
            fragment.binding?.listView?.let { listView ->
                listView.post { (listView as? RecyclerView)?.smoothScrollToPosition(position) }
            }
        }
        // Runs whether or not a scroll was started.
        fragment.viewModel?.isActive = true
    }

}
