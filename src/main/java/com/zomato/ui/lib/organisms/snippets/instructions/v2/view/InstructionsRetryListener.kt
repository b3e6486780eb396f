/*
 * Callback invoked when the user asks to retry.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

interface InstructionsRetryListener {
    fun onRetry()
}
