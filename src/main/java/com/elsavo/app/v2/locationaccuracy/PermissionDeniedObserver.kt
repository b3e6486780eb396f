/*
 * Reacts to a permission flag from the location flow: true shows the loading dialog, and false
 * sends the view model a permission-denied update. The update's location comes from the primary
 * action's payload, which is turned into a JSON string and parsed back into LocationData.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.network.GsonHolder
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.utilities.JsonUtils
import kotlin.jvm.internal.Lambda

class PermissionDeniedObserver(private val activity: HpCurrentLocationCheckActivity) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            activity.loadingDialog.show()
        } else {
            // Parse the primary action's payload into location data
            val locationData = activity.primaryAction?.actionData?.let { JsonUtils.toJsonString(it) }
                ?.let {
                    // A payload that fails to parse is logged and treated as missing, so the
                    // denial is still reported, only without a location.
                    try {
                        GsonHolder.gson.fromJson<HpCurrentLocationCheckActivity.LocationData>(
                            it,
                            object : TypeToken<HpCurrentLocationCheckActivity.LocationData>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

            val viewModel = activity.viewModel
            // In this branch isPermissionDeny is always true; location is null if there is no
            // primary action, no action data, or parsing failed.
            viewModel.updatePermissionDeny(
                HPLocationAddressPopupVM.UpdateAddressPOJO(
                    isPermissionDeny = true,
                    location = locationData?.location
                )
            )
        }
    }
}
