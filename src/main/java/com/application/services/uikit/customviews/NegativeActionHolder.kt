/*
 * Holds a negative-tap handler as an Int callback, invoked with BUTTON_NEGATIVE.
 */
package com.application.services.uikit.customviews

import com.application.services.partner.ui.activities.InAppNegativeTapHandler

class NegativeActionHolder(callback: InAppNegativeTapHandler) {
    val callback: ((Int) -> Unit) = callback
}
