/*
 * Callback that receives an input field's changed text.
 */
package com.application.services.partner.ui.listeners

interface TextInputListener {
    fun onTextChanged(text: String)
}
