/*
 * Pops the back stack down to and including the HPProfileNameFragment entry, ignoring the Boolean
 * value.
 */
package com.elsavo.app.profilev2

class PopToNameFragment(val fragment: HPValidateOTPFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Flag 1 is the inclusive pop; if no such entry exists, nothing is popped.
        fragment.parentFragmentManager.popBackStack(
            "HPProfileNameFragment",
            1
        )
    }
}
