/*
 * Handles a tap on a filter rail item by reloading only the section that holds that filter. It
 * finds the header-list section in the view model's rawConfigList whose nested filter rail
 * contains the tapped item. It swaps that section's children for shimmer placeholders, publishes
 * them, and then fetches slots for the item's id. On success it copies in the children of the
 * fetched header list that has the same widgetId and publishes again; on failure it posts the
 * error.
 */
package com.elsavo.app.v2.orderscheduling.settings

import com.elsavo.app.v2.base.curateWidgets
import com.elsavo.app.v2.beans.HPFilterRailWidgetItem
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailItemWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFiltersRailType1WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.productcard.HPProductCardShimmerWidgetConfig

suspend fun handleFilterItemClick(viewModel: HPOrderSchedulingSettingsVM, clickedItem: HPFilterRailWidgetItem) = with(viewModel) {
    // A section matches only through a header list, then a filter rail, then a rail item whose
    // data id equals the clicked id; a null widgetList counts as empty. With no match, config is
    // null, the section edits are skipped, and the fetch and publishing still run.
    val config = rawConfigList.find { conf ->
        conf is HpHeaderListType1WidgetConfig && (conf.widgetList ?: emptyList()).any { i ->
            i is HpFiltersRailType1WidgetConfig && (i.widgetList ?: emptyList()).any { j ->
                j is HpFilterRailItemWidgetConfig && j.data?.id == clickedItem.id
            }
        }
    }
    with(interactor) {
        // Show shimmer placeholders in the section while the slots for the selected filter load
        (config as? HpHeaderListType1WidgetConfig)?.widgetList?.apply {
            // Clearing first makes the five placeholders replace the section's children rather
            // than being appended to them.
            clear()
            addAll(
                arrayOf<HPWidgetConfig>(
                    HPProductCardShimmerWidgetConfig().apply { enabled = true },
                    HPProductCardShimmerWidgetConfig().apply { enabled = true },
                    HPProductCardShimmerWidgetConfig().apply { enabled = true },
                    HPProductCardShimmerWidgetConfig().apply { enabled = true },
                    HPProductCardShimmerWidgetConfig().apply { enabled = true }
                ).asList()
            )
        }
        val shimmerConfigs: List<HPWidgetConfig?> = extractWidgetConfigs(rawConfigList)
        // The list is published before the suspending fetch, so the placeholders show while the
        // request runs.
        configsLiveData.value = shimmerConfigs
        val slotsResult = repository.fetchSettingsForDate(clickedItem.id)
        val slotsConfig = slotsResult.first
        if (slotsConfig != null) {
            if (!slotsConfig.sections.isNullOrEmpty()) {
                // The fetched widgets are matched to the section by widgetId. If none matches, or
                // its widgetList is null, the section keeps its shimmer children.
                val curatedSlotsWidgetConfigs: List<HPWidgetConfig> = interactor.curateWidgets(
                    sections = slotsConfig.sections,
                    sourceType = "SCHEDULE_SETTINGS_PAGE",
                    impressionHandler = viewModel
                )
                (curatedSlotsWidgetConfigs.find {
                    (it as? HpHeaderListType1WidgetConfig)?.data?.widgetId == (config as? HpHeaderListType1WidgetConfig)?.data?.widgetId
                } as? HpHeaderListType1WidgetConfig)?.widgetList?.let {
                    (config as? HpHeaderListType1WidgetConfig)?.widgetList?.clear()
                    (config as? HpHeaderListType1WidgetConfig)?.widgetList?.addAll(it)
                }
            }
            // This also runs when the response has no sections, in which case the shimmer
            // placeholders stay on screen.
            configsLiveData.value = extractWidgetConfigs(rawConfigList)
        } else {
            // The error is posted only when one was returned; the section keeps its placeholders
            // either way.
            slotsResult.second?.let {
                errorLiveData.value = it
            }
        }
    }
}
