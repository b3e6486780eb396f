/*
 * Lets a go-online tour screen get its screen data from its host and close the tour.
 */
package com.application.services.partner.zmfeaturetour.ui

import com.application.services.partner.zmfeaturetour.model.GoOnlineScreenData

interface GoOnlineTourCallback {
    fun dismissGoOnlineTour()
    fun getGoOnlineScreenData(): GoOnlineScreenData
}
