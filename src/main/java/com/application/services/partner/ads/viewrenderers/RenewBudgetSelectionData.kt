package com.application.services.partner.ads.viewrenderers

data class AdsRenewBudgetSelectionRvData(
    val budgetValues: List<com.application.services.uikit.utils.recyclerview.data.list.ListItem>?,
) : com.application.services.uikit.utils.recyclerview.data.list.ListItem{
    /**
     * The id is the option count, so two lists of the same size share an id, and a null list gives
     * "null".
     */
    override fun getItemId(): String {
        return budgetValues?.size.toString()
    }
}

/** The renew screen's budget options row under the name its renderer and curator use. */
typealias RenewBudgetSelectionData = AdsRenewBudgetSelectionRvData
