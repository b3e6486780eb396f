/*
 * Holds two Gson-read flags, for editing outlet name and address and outlet timing, each true
 * unless its JSON key gives false.
 */
package com.application.services.partner.data.model.firebaseentrypoints

import com.google.gson.annotations.SerializedName

data class OutletInfoEntryPointFlags(
    @SerializedName("should_show_outlet_edit_name_and_address") val shouldShowOutletEditNameAndAddress: Boolean = true,
    @SerializedName("should_show_edit_outlet_timing") val shouldShowEditOutletTiming: Boolean = true
)
