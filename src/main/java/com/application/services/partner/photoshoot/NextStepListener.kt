/*
 * Callback the guideline screen invokes when the user may proceed past it.
 */
package com.application.services.partner.photoshoot

interface NextStepListener {
    fun onNextClicked()
}
