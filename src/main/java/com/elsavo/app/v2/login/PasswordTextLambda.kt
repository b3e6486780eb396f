/*
 * Forwards each password value, cast to String, to the fragment's onPasswordChanged.
 */
package com.elsavo.app.v2.login

class PasswordTextLambda(val fragment: HpPasswordFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val password = value as String
        fragment.onPasswordChanged(password)
    }
}
