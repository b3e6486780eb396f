/*
 * Queries the pincode endpoint with a city id and zip code, parses the JSON reply into a
 * serviceability body, and reports the outcome through the activity's companion showPincodeResult.
 * A non-null first element of the repository's pair is treated as the raw body. Otherwise, the
 * error message from the second element is shown.
 */
package com.elsavo.app.v2.popup

import com.application.services.partner.R
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.v2.beans.PincodeServiceabilityPOJO
import com.elsavo.app.v2.beans.ServiceabilityStatus
import com.elsavo.app.v2.beans.toServiceabilityStatus
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

suspend fun pincodeServiceCheckCoroutine(
    activity: com.elsavo.app.v2.popup.HPPincodePopupActivity,
    cityId: Int,
    zipCode: String
) {
    val response = activity.repository.rawGet(
        NetworkConstants.Endpoints.pincodeUrl,
        hashMapOf("cityId" to cityId, "zipCode" to zipCode)
    )

    val json = response.first
    if (json != null) {
        // Shared Gson instance is created on first use
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val gson = GsonHolder.gson!!
        val body = gson.fromJson(json, PincodeServiceabilityPOJO::class.java)?.response

        // Only the three listed statuses produce a result. Any other status falls to else and
        // shows nothing.
        when (body?.isServiceable.toServiceabilityStatus()) {
            // For a serviceable pincode, the result is reported with no message and no image.
            ServiceabilityStatus.Serviceable -> com.elsavo.app.v2.popup.HPPincodePopupActivity.Companion.showPincodeResult(activity, null, null)

            ServiceabilityStatus.SemiServiceable -> {
                val message = body?.msg ?: activity.resources.getString(R.string.something_went_wrong)
                // With no image path, nothing is shown. Otherwise the result appears only after
                // the image loads, together with the loaded resource.
                body?.imagePath?.run {
                    HPUtils.loadImage(activity, this, onReady = {
                        com.elsavo.app.v2.popup.HPPincodePopupActivity.Companion.showPincodeResult(activity, message, it)
                    })
                }
            }

            ServiceabilityStatus.NotServiceable -> {
                // When the body has no msg, the pincode-not-serviceable string is used.
                val message = body?.msg ?: activity.resources.getString(R.string.pincode_not_serviceable_error)
                com.elsavo.app.v2.popup.HPPincodePopupActivity.Companion.showPincodeResult(activity, message, null)
            }

            else -> {
                // Do Nothing
            }
        }

    } else {
        // When the error or its message is null, the location-not-serviceable string is used.
        val message = response.second?.error?.message ?: activity.getString(R.string.location_not_serviceable_error)
        com.elsavo.app.v2.popup.HPPincodePopupActivity.Companion.showPincodeResult(activity, message, null)
    }

}
