package com.application.services.partner.ui.customviews

/** An app bar state listener that hands each new state to [callback]. */
fun AppBarStateChangeListener(callback: (AppBarStateChangeListener.AppBarState) -> Unit): AppBarStateChangeListener =
    object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarState: AppBarState) {
            callback(appBarState)
        }
    }
