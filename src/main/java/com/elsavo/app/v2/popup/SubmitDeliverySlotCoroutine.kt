/*
 * Posts the chosen delivery slot to the submit endpoint and shows either an error or a success
 * toast. When a success message comes back, it waits half a second and then refetches the slots so
 * the list reflects the submission. The activity's slots flag is set to true before the request
 * and back to false after either outcome.
 */
package com.elsavo.app.v2.popup

import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.SuccessPOJO
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.delay

class SubmitDeliverySlotCoroutine(
    private val activity: HPDeliverySlotsPopupActivity,
    private val deliverySlot: String
) {
    suspend fun run() {
        HPDeliverySlotsPopupActivity.setSlotsEnabled(activity, true)

        val result = activity.postRequest(
            NetworkConstants.Endpoints.SUBMIT_DELIVERY_SLOT,
            hashMapOf<String, String>().apply {
                this["deliveryTime"] = deliverySlot
            }
        )

        // A null first element marks failure; the second element is then cast to HPError.
        if (result.first == null) {
            activity.showError(result.second as HPError)
        } else {

            if (GsonHolder.gson == null) GsonHolder.gson = Gson()
            val success = GsonHolder.gson!!.fromJson(
                result.first as String,
                SuccessPOJO::class.java
            )

            val message = success?.response?.message
            // A missing or blank message skips both the toast and the refetch.
            if (!message.isNullOrBlank()) {
                activity.showToast(HPToastPOJO(text = message))

                delay(500)
                HPDeliverySlotsPopupActivity.fetchDeliveryTimes(activity)
            }
        }

        // Reached after both the error and the success branch.
        HPDeliverySlotsPopupActivity.setSlotsEnabled(activity, false)
    }
}
