/*
 * Passes each toast model, null included, straight to the fragment's showToast.
 */
package com.elsavo.app.profilev2

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastObserver2(val fragment: HPValidateOTPFragment) : (HPToastPOJO?) -> Unit {
    override fun invoke(value: HPToastPOJO?) {
        fragment.showToast(value)
    }
}
