/*
 * Shows the fragment's progress dialog on true and dismisses it on false; nothing happens while
 * there is no dialog.
 */
package com.elsavo.app.v2.login

class PasswordLoadingToggleLambda(val fragment: HpPasswordFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val isLoading = value as Boolean
        if (isLoading) fragment.getProgressDialog()?.show() else fragment.getProgressDialog()?.dismiss()
    }
}
