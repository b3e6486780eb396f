/*
 * Writes the stored address line into a given UpdateAddressPOJO; a null argument is skipped.
 */
package com.elsavo.app.v2.locationaccuracy

import kotlin.jvm.internal.Lambda

class UpdateAddressLineAction(val lineValue: String) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        (obj as HPLocationAddressPopupVM.UpdateAddressPOJO?)?.setAddressLine(lineValue)
    }
}
