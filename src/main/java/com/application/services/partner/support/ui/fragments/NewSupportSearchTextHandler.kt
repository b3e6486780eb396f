package com.application.services.partner.support.ui.fragments

class NewSupportSearchTextHandler(private val fragment: NewSupportFragment):
    Function1<String, Unit> {

    override fun invoke(text: String) {
        // Throws if the fragment's view binding is already gone.
        val binding = fragment.binding!!
        // Whitespace-only text counts as empty and keeps the button disabled.
        val hasText = text.isNotBlank()
        binding.actionButton.isEnabled = hasText
    }
}
