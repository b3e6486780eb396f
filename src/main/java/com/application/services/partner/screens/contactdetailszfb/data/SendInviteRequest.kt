/*
 * Gson request body with contact fields (phone, ISD code, email, name, surname), an invite type
 * with nested role metadata, and id, txn_id and otp fields.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the same class can be built with only the fields a given call
 * fills in.
 */
data class SendInviteRequest(
    @Expose
    @SerializedName("phone")
    val phone: String? = null,
    @Expose
    @SerializedName("isd")
    val isd: String? = null,
    @Expose
    @SerializedName("email")
    val email: String? = null,
    @Expose
    @SerializedName("type")
    val inviteType: String? = null,
    @Expose
    @SerializedName("metadata")
    val sendInviteMetaData: SendInviteMetaData? = null,
    @Expose
    @SerializedName("id")
    val inviteId: String? = null,
    @Expose
    @SerializedName("txn_id")
    val txnId: String? = null,
    @Expose
    @SerializedName("otp")
    val otp: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("surname")
    val surname: String? = null

)
