package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A catalogue property (e.g. size) with its values. A property not yet saved has no propertyId
 * and is matched through tempReferenceId, as variants match their values.
 */
data class Property(
    @Expose
    @SerializedName("propertyId")
    val propertyId: String? = null,
    @Expose
    @SerializedName("tempReferenceId")
    val tempReferenceId: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("propertyValues")
    val propertyValues: List<PropertyValue>? = null,
) : Serializable
