/*
 * Delivers a chosen date range as a pair of Longs, along with the optional action that triggered
 * it.
 */
package com.application.services.partner.ui.listeners

import androidx.core.util.Pair
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction

interface DateRangeListener {
    fun onDateRangeSelected(dateRange: Pair<Long, Long>, clickAction: SelectDateRangeAction?)
}
