/*
 * Request body for saving timings: one service type, an action string and the per-day
 * UpdatedTiming rows, written under snake_case keys.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class  RestaurantTimingsUpdateData(
    @Expose
    @SerializedName("service_type")
    val serviceType: String?,
    @Expose
    @SerializedName("action")
    val action: String?,
    @Expose
    @SerializedName("timings")
    val timings: List<UpdatedTiming>?,
)
