/*
 * Shows an HPValidateOTPFragment built from the given HPMap in the container of
 * HpPasswordActivity's root view, replacing the current fragment.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.profilev2.HPValidateOTPFragment

class ShowOtpFragmentAction(private val activity: HpPasswordActivity) :
    (Pair<HPMap, Boolean>) -> Unit {
    override  fun invoke(it: Pair<HPMap, Boolean>) {
        val (data, addAsBackStack) = it
        // With the flag set, the transaction joins the back stack, so Back returns to the previous
        // fragment; otherwise Back cannot restore the replaced fragment.
        if (addAsBackStack) {
            activity.supportFragmentManager.beginTransaction()
                .replace(
                    HpPasswordActivity.getBinding(activity).root.id,
                    HPValidateOTPFragment.newInstance(data),
                    null
                )
                .addToBackStack("HPValidateOTPFragment")
                .commit()
        } else {
            activity.supportFragmentManager.beginTransaction()
                .replace(
                    HpPasswordActivity.getBinding(activity).root.id,
                    HPValidateOTPFragment.newInstance(data),
                    null
                )
                .commit()
        }
    }
}
