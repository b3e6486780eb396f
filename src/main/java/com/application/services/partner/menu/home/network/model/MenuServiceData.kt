package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The restaurant's services as the menu response lists them: the shortcuts (one per service, with
 * its display text and icon) and, per service role, the services that role offers.
 */
class MenuServiceData(
    @SerializedName("shortcuts")
    @Expose
    val shortcuts: List<HomeShortcut>?,
    @SerializedName("serviceRoles")
    @Expose
    val serviceRoles: List<ServiceRoleGroup>?
)
