package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.snippet.BudgetOptionItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The renew screen's row of extra budget options, shown side by side as selectable buttons.
 */
data class RenewBudgetSelectionData(
    val budgetValues: List<BudgetOptionItem>
) : ListItem
