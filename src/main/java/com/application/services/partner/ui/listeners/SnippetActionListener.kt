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
}
