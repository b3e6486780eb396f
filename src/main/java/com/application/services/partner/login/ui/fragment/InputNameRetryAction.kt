/*
 * A dialog button action that reruns InputNameFragment.submitLogin for the fragment and ignores
 * the clicked index.
 */
package com.application.services.partner.login.ui.fragment

class InputNameRetryAction(private val fragment: InputNameFragment) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        InputNameFragment.submitLogin(fragment)
    }
}
