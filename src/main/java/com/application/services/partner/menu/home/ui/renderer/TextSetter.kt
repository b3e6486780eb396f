/*
 * Holds a binding and a text, and writes the text into binding.textView only when apply is called.
 */
package com.application.services.partner.menu.home.ui.renderer

import com.application.services.partner.menu.databinding.TextRowBinding
import com.application.services.uikit.utils.StateRenderer

class TextSetter(private val binding: TextRowBinding, private val text: CharSequence) : StateRenderer {
    override fun apply() {
        binding.textView.text = text
    }
}
