/*
 * Enables the ivLanguageOption view to match a validity flag; null leaves it unchanged.
 */
package com.application.services.partner.support.ui.fragments

class GstinButtonEnabler(
    private val fragment: UpdateGSTINFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(isValid: Boolean?) {
        isValid ?: return
        fragment.binding?.ivLanguageOption?.isEnabled = isValid
    }
}
