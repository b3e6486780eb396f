/*
 * Puts an error string into the fragment's secondIcon view and hides that view whenever the string
 * is null or blank; binding must be set when this runs.
 */
package com.elsavo.app.profilev2

import com.elsavo.app.hpuikit.utilities.toVisibility

class ErrorTextObserver(val fragment: HPValidateOTPFragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        fragment.binding!!.secondIcon.text = value
        fragment.binding!!.secondIcon.visibility = value.isNullOrBlank().not().toVisibility()
    }
}
