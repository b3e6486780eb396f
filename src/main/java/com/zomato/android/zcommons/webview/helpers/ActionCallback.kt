package com.zomato.android.zcommons.webview.helpers

/**
 * What a web page screen does for its page: show the loader, the error or the content, refresh
 * the crystal page, close itself, and share or copy a text.
 */
interface ActionCallback {
    fun showLoading()
    fun showError()
    fun showContent()
    fun refreshCrystal()
    fun finishActivity()
    fun shareText(text: String?)
    fun copyToClipboard(text: String?)
}
