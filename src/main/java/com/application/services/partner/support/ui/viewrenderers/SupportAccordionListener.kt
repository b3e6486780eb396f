/*
 * Handles actions from rows inside a support container's nested list. A tap on an expandable group
 * toggles it through the shared adapter, in multi-open or single-open mode depending on the
 * container data. It then logs an analytics event carrying the group's resulting state. Every tap,
 * grouped or not, is then passed on to the container renderer's listener.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.expandcollapse.EmptyListCallback
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.PermissionTextAndListHelpers

class SupportAccordionListener(
    private val holder: ViewBindingViewHolder<SupportContainerData>,
    private val adapterRef: Ref.ObjectRef<ListAdapter>,
    private val renderer: SupportContainerVR,
) : ItemActionListener {

    override fun onItemChanged(newItem: ListItem?, changePosition: Int, changePayload: String?) = Unit

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ExpandableGroupItem) {
            val data = holder.item
            // Read at click time because the renderer fills this reference only after constructing
            // the listener; a still-empty reference skips the toggle.
            val adapter = adapterRef.element
            // Toggle the tapped group in the inner list
            if (data?.expandMultiple == true) {
                adapter?.let { PermissionTextAndListHelpers.toggleGroup(it, item, position, EmptyListCallback) }
            } else {
                adapter?.let { PermissionTextAndListHelpers.toggleSingleOpenGroup(it, item) }
            }
            // Sent after the toggle, so isExpanded gives the new state: tapping a collapsed group
            // logs open.
            AnalyticsEvent(
                "support_accordion_toggle",
                arrayOf(
                    "support_detail_screen",
                    PartnerSettings.resId,
                    PartnerSettings.userId,
                    data?.title,
                    if (item.isExpanded()) "open" else "close"
                )
            ).track()
        }
        // Runs for grouped and non-grouped items alike, after any toggle and analytics.
        renderer.interactionListener?.onItemClicked(item, position)
    }
}
