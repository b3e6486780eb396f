/*
 * Calls AppPreferences2.setRestaurantOffTime for restID, then
 * SettingsManager.toggleRestaurantStatus with all arguments in order plus a null final argument;
 * the preference write always comes first, whatever the status.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.SettingsManager
import com.application.services.partner.utils.AppPreferences2

class ToggleRestaurantStatusRoutine {

    suspend operator fun invoke(restaurantStatus: Int,
                                restID: String,
                                userID: Int,
                                token: String,
                                resID: Int,
                                updateFrom: Int,) {
        AppPreferences2.setRestaurantOffTime(restID)
        SettingsManager.toggleRestaurantStatus(restaurantStatus,restID,userID,token,resID,updateFrom,null)

    }
}
