/*
 * Sends a new escalation list to the fragment's adapter, keeping only ListItem entries, and shows
 * the list view only when the list is not empty.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View

class EscalationListObserver(private val fragment: SupportEscalationFragment) : Function1<List<Any>, Unit> {
    override fun invoke(list: List<Any>) {
        fragment.adapter?.submitList(list.filterIsInstance<com.application.services.uikit.utils.recyclerview.data.list.ListItem>())
        // Visibility follows the unfiltered list, not the filtered one.
        fragment.binding?.escalationList?.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
