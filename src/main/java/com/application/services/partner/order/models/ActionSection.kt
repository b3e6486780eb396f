/*
 * Gson model pairing an optional section title with an optional list of TimeoutAction entries.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActionSection(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("action_box") @Expose val actions: List<TimeoutAction>?
)
