/*
 * Gson model for the transactions screen labels: toolbar title and subtitle, a transactions button
 * title, and titles for the orders and expenses tabs.
 */
package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every label is nullable, so a key missing from the JSON leaves that label null.
 */
data class TransactionsMetaData(
    @Expose
    @SerializedName("toolbar_title")
    val toolbarTitle: String?,
    @Expose
    @SerializedName("toolbar_subtitle")
    val toolbarSubtitle: String?,
    @Expose
    @SerializedName("transactions_button_title")
    val transactionsBtnTitle: String?,
    @Expose
    @SerializedName("orders_tab_title")
    val ordersTabTitle: String?,
    @Expose
    @SerializedName("expenses_tab_title")
    val expensesTabTitle: String?
)
