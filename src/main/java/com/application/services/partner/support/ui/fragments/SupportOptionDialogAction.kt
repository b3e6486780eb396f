package com.application.services.partner.support.ui.fragments

/**
 * The action of the dialog a submitted support option answers with: the parent option is told to
 * refresh and this option's screen closes. The button type and value are not used.
 */
internal class SupportOptionDialogAction(
    private val fragment: SupportOptionDetailFragment,
) : (String?, String?) -> Unit {
    override fun invoke(type: String?, value: String?) {
        fragment.refreshOptionAndClose()
    }
}
