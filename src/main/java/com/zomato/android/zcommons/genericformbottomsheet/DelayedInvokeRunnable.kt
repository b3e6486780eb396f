/*
 * Runs the action when executed. Mode 0 skips a null action; any other mode throws if the action
 * is null.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class DelayedInvokeRunnable(val action: (() -> Any?)?, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> action?.invoke()
            else -> action!!.invoke()
        }
    }
}
