package com.application.services.partner.menu.menuscore.helper

import android.text.style.ClickableSpan
import android.view.View

/**
 * Span on the terms text that forwards clicks to the curator's view model
 * together with the terms page url.
 */
class ClickableLinkSpan(private val curator: MenuBoosterPackItemBuilder) : ClickableSpan() {
    /**
     * The url is read at click time, so it reflects whichever pack model is cached then and may be
     * null.
     */
    override fun onClick(widget: View) {
        curator.cachedPackModel?.tncPageUrl?.let { curator.viewModel?.showMessage(it) }
    }
}
