package com.application.services.uikit.customviews

import com.application.services.partner.ui.activities.InAppPositiveTapHandler

/**
 * Exposes the positive tap handler as a plain callback taking the button id.
 */
class PositiveActionHolder(callback: InAppPositiveTapHandler) {
    val callback: ((Int) -> Unit) = callback
}
