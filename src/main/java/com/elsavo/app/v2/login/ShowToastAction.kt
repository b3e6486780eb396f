/*
 * Forwards a toast model, which may be null, to HpPasswordFragment.showToast.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.hpuikit.HPToastPOJO

class ShowToastAction(private val f: HpPasswordFragment) : (HPToastPOJO?) -> Unit {
    override fun invoke(data: HPToastPOJO?) = f.showToast(data)
}
