/*
 * Declares a single callback, onSelectionCleared, run when a selection is cleared.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

interface SelectionCallback {
    fun onSelectionCleared()
}
