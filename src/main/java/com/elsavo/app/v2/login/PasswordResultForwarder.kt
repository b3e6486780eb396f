/*
 * Stores each result pair as the value of passwordResult on the fragment's passwordActivityVM.
 */
package com.elsavo.app.v2.login

class PasswordResultForwarder(private val fragment: HpResetPasswordFragment) :
    Function1<Pair<*, *>, Unit> {
    override fun invoke(result: Pair<*, *>) {
        fragment.passwordActivityVM.passwordResult.value = result
    }
}
