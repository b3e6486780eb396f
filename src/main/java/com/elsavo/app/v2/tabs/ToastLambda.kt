/*
 * Forwards each toast value, null included, to the fragment's showToast.
 */
package com.elsavo.app.v2.tabs

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastLambda(val fragment : HPTabsFragment) : (HPToastPOJO?) -> Unit {
    override fun invoke(it: HPToastPOJO?) {
        fragment.showToast(it)
    }
}
