/*
 * Re-applies the floating view's own layout params through ZeusService's window manager; skipped
 * when either is null.
 */
package com.zeus.domain

class ViewUpdateAction(private val receiver: Any) : () -> Unit {
    override operator fun invoke() {
        (receiver as ZeusService).run {
            fabView?.let { fab ->
                windowManager?.updateViewLayout(fab, fab.layoutParams)
            }
        }
    }
}
