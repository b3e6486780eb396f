/*
 * Callback for a selected pincode that starts a serviceability check in the activity's scope,
 * passing the outlet's city id.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.v2.beans.OutletDetails
import kotlinx.coroutines.launch

class PincodeSelectedHandler(
    private val details: OutletDetails,
    private val activity: com.elsavo.app.v2.popup.HPPincodePopupActivity
) : (String) -> Unit {
    override fun invoke(pincode: String) {
        // If the address or its city id is missing, -1 is sent as cityId.
        val cityId = details.outletAddress?.cityId ?: -1
        activity.launch {
            pincodeServiceCheckCoroutine(
                activity,
                cityId,
                pincode
            )
        }
    }
}
