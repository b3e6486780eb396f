package com.application.services.partner.menu.catalogue.ui.fragment

/** The variant name sheet's answers: the chosen property name with its values, or a dismissal. */
interface VariantSelectionListener {
    fun onSuggestionsSelected(name: String?, list: List<String>?)

    fun onDismiss()
}
