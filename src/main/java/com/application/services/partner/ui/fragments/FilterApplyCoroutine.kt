/*
 * Applies the selected filters through applyFilters(false) and then tracks a filter_apply_tap
 * event immediately, with the source screen and resId.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

internal suspend fun FilterBottomSheetFragment.applyFilterAndTrack() {

        val selectedFilters = this@applyFilterAndTrack.applyFilters(false)
        // Filter titles are joined with the default comma-space separator, and a null title
        // contributes an empty string.
        AnalyticsEvent("filter_apply_tap",
            arrayOf(this@applyFilterAndTrack.sourceScreen,
                AppPreferences2.resId,
                selectedFilters.joinToString(transform = FilterLabelSelector.instance)),
            trackImmediately = true).track()
    }
