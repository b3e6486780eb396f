/*
 * Click listener that runs an optional action: mode 0 skips a null action, while any other mode
 * throws on a null action.
 */
package com.application.services.partner.utils

import android.view.View

internal class ActionClickListener(
    private val action: (() -> Unit)?,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> action?.invoke()
            else -> action!!.invoke()
        }
    }
}
