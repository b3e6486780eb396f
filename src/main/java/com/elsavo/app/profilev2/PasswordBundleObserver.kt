/*
 * Republishes each bundle, null included, on the shared password view model, paired with true.
 */
package com.elsavo.app.profilev2

import android.os.Bundle

class PasswordBundleObserver(val fragment: HPValidateOTPFragment) : (Bundle?) -> Unit {
    override fun invoke(value: Bundle?) {
        fragment.passwordActivityVM.passwordBundleLiveData.setValue(Pair(value, true))
    }
}
