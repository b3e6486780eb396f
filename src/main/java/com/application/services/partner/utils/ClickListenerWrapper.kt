/*
 * Turns a no-argument callback into a View click listener.
 */
package com.application.services.partner.utils

import android.view.View

class ClickListenerWrapper(
    private val callback: () -> Unit,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // All branches invoke the same callback, so type never changes what a click does.
        when (type) {
            0 -> callback.invoke()
            1 -> callback.invoke()
            else -> callback.invoke()
        }
    }
}
