package com.application.services.partner.data.model.firebaseentrypoints

import com.google.gson.annotations.SerializedName

/**
 * Which rows the More screen shows. Every flag defaults to true, so a missing key shows the row, as
 * in the tab flags.
 */
data class MoreTabFlags(
    @SerializedName("show_past_orders") val showPastOrders: Boolean = true,
    @SerializedName("show_manage_staff") val showManageStaff: Boolean = true,
    @SerializedName("show_help_centre") val showHelpCentre: Boolean = true,
    @SerializedName("show_invoices") val showInvoices: Boolean = true,
    @SerializedName("show_share_feedback") val showShareFeedback: Boolean = true,
    @SerializedName("show_statements") val showStatements: Boolean = true,
    @SerializedName("show_taxes") val showTaxes: Boolean = true
)
