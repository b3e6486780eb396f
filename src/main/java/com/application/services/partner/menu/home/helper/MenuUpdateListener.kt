package com.application.services.partner.menu.home.helper

interface MenuUpdateListener {
    /**
     * Only isSecond has no default, so every caller must pass it.
     */
    fun onFlagsChanged(
        isFirst: Boolean = false,
        isSecond: Boolean,
        isThird: Boolean = false,
    )
    fun onRetry()
}
