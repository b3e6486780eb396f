package com.application.services.partner.menu.catalogue.ui.fragment

/**
 * Receives the outcome of the suggestions picker: chosen suggestions with a title, or a dismissal.
 */
interface PickerCallback {
    fun onSuggestionsSelected(title: String, suggestions: List<String>?)
    fun onDismiss()
}
