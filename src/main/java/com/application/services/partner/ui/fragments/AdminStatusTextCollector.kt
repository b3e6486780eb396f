/*
 * Shows each emitted flow value as the continue button text on the toggle-off sheet.
 */
package com.application.services.partner.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class AdminStatusTextCollector<T>(
    val adminStatusToggleOffSheet: AdminStatusToggleOffBottomSheet
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a String fails this cast.
        val text = value as String
        adminStatusToggleOffSheet.binding?.btnContinue?.text = text
    }
}
