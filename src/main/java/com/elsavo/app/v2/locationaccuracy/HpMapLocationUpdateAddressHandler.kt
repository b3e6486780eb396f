/*
 * A function that takes an UpdateAddressPOJO and passes it to the map view model's updateAddress;
 * a null argument is ignored.
 */
package com.elsavo.app.v2.locationaccuracy

import kotlin.jvm.internal.Lambda

class HpMapLocationUpdateAddressHandler(val viewModel: HpMapLocationVM) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        (obj as HPLocationAddressPopupVM.UpdateAddressPOJO?)?.let { updatedAddressPojo ->
            viewModel.updateAddress(updatedAddressPojo)
        }
    }
}
