/*
 * Sends a self-delivery toggle for a restaurant and posts the outcome to the given LiveData. A
 * response with status success also stores the toggle status as the saved restaurant's
 * deliveryEnabled. Any other status, or a failed call, posts an error with the response or
 * exception message, falling back to a generic string resource.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder

internal suspend fun toggleSelfDeliveryStatus(
    restaurantId: String?,
    toggleStatus: Int,
    reason: String?,
    mutableData: MutableLiveData<Resource<Any>>
) {
    // A null id or reason is sent as an empty string.
    SettingsManager.fetchRestaurantInfo(toggleStatus, restaurantId.orEmpty(), reason.orEmpty())
        .onSuccess { response ->
            if (response.status == "success") {
                val restaurant = AppPreferences2.restaurant
                // If no restaurant is saved, restaurant is null and saveRestaurant receives null.
                restaurant?.deliveryEnabled = toggleStatus
                AppPreferences2.saveRestaurant(restaurant)
                mutableData.postValue(Resource.success(response))
                // Returns early so a successful response does not also post the error below.
                return@onSuccess
            }
            mutableData.postValue(
                Resource.error(
                    response.message ?: AppContextHolder.mContext.getString(R.string.something_went_wrong)
                )
            )
        }
        .onFailure {
            mutableData.postValue(
                Resource.error(
                    it.message ?: AppContextHolder.mContext.getString(R.string.something_went_wrong)
                )
            )
        }
}
