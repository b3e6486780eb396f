/*
 * Callback that triggers the host activity's back action while the fragment is attached.
 */
package com.application.services.partner.support.ui.fragments

class NewSupportBackAction(
    private val fragment: NewSupportFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
