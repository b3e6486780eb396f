/*
 * One selectable role listed in RoleConfig. It holds display texts, the role string, a
 * verification flag and optional DialogData. Every field is nullable, so a missing
 * verification_required key yields null rather than false.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InviteRole(
    @Expose
    @SerializedName("title") val title: String?,
    @Expose
    @SerializedName("subtitle") val subtitle: String?,
    @Expose
    @SerializedName("warning") val warning: String?,
    @Expose
    @SerializedName("role") val role: String?,
    @Expose
    @SerializedName("verification_required") val verificationRequired: Boolean?,
    @Expose
    @SerializedName("dialog_data") val dialogData: DialogData?,
)
