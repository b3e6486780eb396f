/*
 * One observer class serves two sources. The type fixed at construction, not the emitted value,
 * decides how each emission is read.
 */
package com.application.services.partner.support.screens.resoffline

import androidx.lifecycle.Observer
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import io.perfmark.NavigationHelpers

/**
 * Shared observer: type 0 submits a list to the adapter, any other type opens the received link.
 */
internal class ResOfflineListObserver(
    private val fragment: ResOfflineFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Type 0 must observe a List of ListItem, because the cast is unchecked. A null
                // value is submitted to the adapter as null.
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitList(value as List<ListItem>?)
            }
            else -> {
                // A null link is passed through ListUtils2.nullToEmpty before opening. Without an
                // attached context, nothing is opened.
                val url = value as String?
                fragment.context?.let { NavigationHelpers.openDeepLink(it, ListUtils2.nullToEmpty(url), null) }
            }
        }
    }
}
