/*
 * Wraps a profile reply: the user data under "data" and a text "message".
 */
package com.application.services.partner.data.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
    @Expose @SerializedName("data") val userData:UserData?,
    @Expose @SerializedName("message") val message:String?)
