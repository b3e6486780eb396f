/*
 * Casts the value to an HPMap and posts it, paired with true, to the fragment view model's
 * mapUpdates.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.hpuikit.utilities.HPMap

class PasswordMapUpdateLambda(val fragment: HpPasswordFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val map = value as HPMap
        fragment.passwordViewModel.mapUpdates.value = Pair(map, true)
    }
}
