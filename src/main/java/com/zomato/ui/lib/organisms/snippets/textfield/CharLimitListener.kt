package com.zomato.ui.lib.organisms.snippets.textfield

/**
 * Told when an edit would take a text field past its character limit.
 */
fun interface CharLimitListener {
    fun onLimitReached()
}
