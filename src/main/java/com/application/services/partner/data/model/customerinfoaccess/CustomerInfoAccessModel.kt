/*
 * Gson maps the register_form and unregister_form JSON keys onto two nullable forms, either of
 * which may be missing.
 */
package com.application.services.partner.data.model.customerinfoaccess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerInfoAccessModel(
    @Expose
    @SerializedName("register_form")
    val registerForm: RegisterForm? = null,
    @Expose
    @SerializedName("unregister_form")
    val unregisterForm: UnregisterForm? = null
)
