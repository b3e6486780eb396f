/*
 * Passes each toast value, null included, straight to the fragment's showToast.
 */
package com.elsavo.app.v2.serviceable

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastHandler(private val fragment: HPServiceableFragment) :(HPToastPOJO?)->Unit {
    override fun invoke(p1: HPToastPOJO?) {
        fragment.showToast(p1)
    }

}
