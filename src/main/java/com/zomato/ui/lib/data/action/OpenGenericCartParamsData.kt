/*
 * Holds the service type read from the service_type key for a generic cart.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenGenericCartParamsData(
    @SerializedName("service_type") @Expose
    private val serviceType: String? = null
) : Serializable
