/*
 * Carries the budget constraints data: a header, a type with an integer value, tab entries, extra
 * tags, an optional dialog and budget layout info, all read by Gson under the keys given in
 * SerializedName.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only value is a non-nullable Int with no default, so Kotlin callers must supply it.
 */
data class AdsBudgetConstraintsData(
    @Expose
    @SerializedName("header_title")
    val headerTitle: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("value")
    val value: Int,
    @Expose
    @SerializedName("tab_infos")
    val tabInfos: List<AdsTabsInfo>? = null,
    @Expose
    @SerializedName("more_data")
    val moreData: List<AdsTag>? = null,
    @Expose
    @SerializedName("dialog_data")
    val dialogData: DialogData? = null,
    @Expose
    @SerializedName("budget_constraint_data")
    val budgetConstraintData: AdsBudgetLayoutInfo? = null

) {
    /**
     * Logs dialogData as genericDialogData and budgetConstraintData as budgetLayoutInfos, so these
     * labels differ from the property names.
     */
    override fun toString(): String {
        return "AdsBudgetConstraintsData(headerTitle=$headerTitle, type=$type, value=$value, " +
            "tabInfos=$tabInfos, moreData=$moreData, genericDialogData=$dialogData, budgetLayoutInfos=$budgetConstraintData)"
    }
}
