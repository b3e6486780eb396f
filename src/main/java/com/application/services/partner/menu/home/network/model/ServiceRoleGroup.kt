/*
 * Pairs a service role with a list of service names from JSON. It has no equals override, so
 * instances compare by identity.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceRoleGroup(
    @SerializedName("serviceRole")
    @Expose
    val serviceRole:String?,
    @SerializedName("services")
    @Expose
    val services:List<String>?
) {
}
