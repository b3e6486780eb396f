/*
 * Puts a new HpPasswordFragment, with the given Bundle as its arguments, into the root container
 * of HpPasswordActivity.
 */
package com.elsavo.app.v2.login

import android.os.Bundle

class ShowPasswordFragmentAction(private val activity: HpPasswordActivity) :
    (Pair<Bundle, Boolean>) -> Unit {
    override fun invoke(it: Pair<Bundle, Boolean>) {
        val (data, addAsBackStack) = it
        // The Boolean decides whether the replacement is added to the back stack under the name
        // HpPasswordFragment, which lets Back undo it.
        if (addAsBackStack) {
            activity.supportFragmentManager.beginTransaction()
                .replace(
                    HpPasswordActivity.getBinding(activity).root.id,
                    HpPasswordFragment().apply { arguments = data },
                    null
                )
                .addToBackStack("HpPasswordFragment")
                .commit()
        } else {
            activity.supportFragmentManager.beginTransaction()
                .replace(
                    HpPasswordActivity.getBinding(activity).root.id,
                    HpPasswordFragment().apply { arguments = data },
                    null
                )
                .commit()
        }
    }
}
