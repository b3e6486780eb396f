/*
 * Holds state for several tabs, mostly in maps keyed by a tab string: list rows, bottom-bar rows
 * with an optional button, a date range, billing details and dialog data, plus an ordered list of
 * tab info types.
 */
package com.application.services.partner.ads.models

import com.application.services.partner.ads.curator.BillingDetailsParam
import com.application.services.partner.ads.models.network.ads.createads.AdsButtonInfo
import com.application.services.partner.ads.viewmodels.AdsTabInfoType2
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.promos.viewrenderers.DateRangeRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Each default builds a new empty collection per instance, but copy() reuses the same mutable
 * collections, so edits through one copy show in the other.
 */
data class BudgetConsolidatedData(
    val tabsDataMap: MutableMap<String, List<ListItem>> = mutableMapOf(),
    val tabInfoTypes: MutableList<AdsTabInfoType2> = mutableListOf(),
    val tabsBottomBarMap: MutableMap<String, Pair<List<ListItem>, AdsButtonInfo?>?> = mutableMapOf(),
    val adsSelectionDateTabMap: HashMap<String, DateRangeRVData> = hashMapOf(),
    val billingDetailsTabMap: HashMap<String, BillingDetailsParam> = hashMapOf(),
    val tabsDialogDataMap: HashMap<String, DialogData> = hashMapOf(),
)
