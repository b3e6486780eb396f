/*
 * Takes a user name and password pair and, unless either is blank, starts an HPLoginTask on the
 * fragment's activity, with results going to a FragmentLoginResultHandler.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.v2.utilities.HPLoginTask

class PasswordSubmitLambda(val fragment: HpPasswordFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val (userName, password) = value as Pair<String, String>
        if (userName.isBlank() || password.isBlank()) return
        val loginTask = HPLoginTask(fragment.requireActivity())
        loginTask.login(userName, password, FragmentLoginResultHandler(fragment))
    }
}
