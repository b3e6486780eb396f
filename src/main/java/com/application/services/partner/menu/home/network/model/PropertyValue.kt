package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One value of a catalogue property. A value not yet saved has no propertyValueId and is matched
 * through tempReferenceId.
 */
data class PropertyValue(
    @Expose
    @SerializedName("propertyValueId")
    val propertyValueId: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null,
    @Expose
    @SerializedName("tempReferenceId")
    val tempReferenceId: String? = null,
) : Serializable
