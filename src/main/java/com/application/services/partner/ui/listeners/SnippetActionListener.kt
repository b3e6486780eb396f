package com.application.services.partner.ui.listeners

/**
 * Callbacks a snippet raises for links, copying, retry, dismiss and refresh.
 */
interface SnippetActionListener {
    fun onLinkClick(link: String)
    fun onCopy(copyValue: String)
    fun onRetry()
    fun onDismiss()
    fun onRefresh()

    /**
     * The orders screen's count of new orders ([count] > 0, as text): a host that shows the count
     * (a tab badge) shows it; others show nothing.
     */
    fun onRefresh(count: String) {}

    /** No new orders: a host that shows the count hides it. */
    fun onMap() {}
}
