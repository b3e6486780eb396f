/*
 * Holds a type, an fssaiNumber and an optional expiryDate that Gson maps to the listed JSON keys;
 * expiryDate defaults to null.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidatorData(
    @Expose
    @SerializedName("type")
    val type:String,
    @Expose
    @SerializedName("fssaiNumber")
    val fssaiNumber:String,
    @Expose
    @SerializedName("expiryDate")
    val expiryDate:String? = null
) {
    companion object
}
