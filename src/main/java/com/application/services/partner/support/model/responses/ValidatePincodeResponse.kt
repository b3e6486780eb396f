/*
 * Answer to a pincode check: whether it is valid and, under city_id, city_name and state, the
 * place it belongs to; all fields are nullable.
 */
package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidatePincodeResponse(
    @Expose
    @SerializedName("is_valid")
    val isValid: Boolean?,

    @Expose
    @SerializedName("city_id")
    val cityId: Int?,

    @Expose
    @SerializedName("city_name")
    val cityName: String?,

    @Expose
    @SerializedName("state")
    val state: String?
)
