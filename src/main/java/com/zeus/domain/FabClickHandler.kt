package com.zeus.domain

/**
 * Applies the overlay button's moved layout params to the window while it is dragged; does
 * nothing once the button or the window manager is gone.
 */
class FabClickHandler(private val service: ZeusService) : () -> Unit {
    override fun invoke() {
        val view = service.fabView ?: return
        service.windowManager?.updateViewLayout(view, view.layoutParams)
    }
}
