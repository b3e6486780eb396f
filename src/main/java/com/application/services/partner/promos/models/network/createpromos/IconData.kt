/*
 * Wraps the icon's JSON "type" string in a single nullable field.
 */
package com.application.services.partner.promos.models.network.createpromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IconData(
    @Expose
    @SerializedName("type")
    val icon: String? = null
)
