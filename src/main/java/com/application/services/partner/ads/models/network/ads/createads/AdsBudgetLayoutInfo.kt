/*
 * Describes one budget type option for the ads budget step, read by Gson. It carries the type's
 * name and id, an optional dialog, input layout info and budget data.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The id from budget_type_id is stored as id, and budgetTypeId only returns that same value.
 */
data class AdsBudgetLayoutInfo(

    @Expose
    @SerializedName("dialog_data")
    val dialogData: DialogData? = null,

    @Expose
    @SerializedName("budget_type")
    val budgetType: String? = null,

    @Expose
    @SerializedName("budget_type_id")
    val id: String? = null,

    @Expose
    @SerializedName("layout_info")
    val layoutInfo: AdsInputLayoutInfo? = null,

    @Expose
    @SerializedName("budget_data")
    val budgetData: AdsBudgetData? = null,
) {
    /** The budget type id (the tab it fills), under the name the budget step reads. */
    val budgetTypeId: String?
        get() = id
}
