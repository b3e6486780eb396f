/*
 * Loads the settings page by fetching the main settings and then the default-date slots, one after
 * the other, with loading shown for both calls. A main failure is reported first, and a slots
 * failure only if main succeeded. On success, rawConfigList is rebuilt as the main widgets
 * followed by the slot widgets, and both displayConfigList and configsLiveData are filled from it.
 */
package com.elsavo.app.v2.orderscheduling.settings

import com.elsavo.app.v2.base.curateWidgets
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig

suspend fun resume(viewModel: HPOrderSchedulingSettingsVM) = with(viewModel) {
    loadingLiveData.value = true
    val mainResult = repository.fetchSettings()
    // A null date sends no scheduleDate parameter.
    val slotsResult = repository.fetchSettingsForDate(null)
    loadingLiveData.value = false
    val mainConfig = mainResult.first
    val slotConfig = slotsResult.first
    // When both calls fail, only the main error is posted.
    if (mainConfig == null) {
        errorLiveData.value = mainResult.second
    } else if (slotConfig != null) {
        toolbarLiveData.value = mainConfig.toolbar
        // Clearing makes each resume replace earlier content instead of appending to it.
        rawConfigList.clear()
        displayConfigList.clear()
        val curatedMainWidgetConfigs: List<HPWidgetConfig> = interactor.curateWidgets(
            sections = mainConfig.sections,
            sourceType = "SCHEDULE_SETTINGS_PAGE",
            impressionHandler = viewModel
        )
        val curatedSlotsWidgetConfigs: List<HPWidgetConfig> = interactor.curateWidgets(
            sections = slotConfig.sections,
            sourceType = "SCHEDULE_SETTINGS_PAGE",
            impressionHandler = viewModel
        )
        rawConfigList.addAll(curatedMainWidgetConfigs)
        rawConfigList.addAll(curatedSlotsWidgetConfigs)
        displayConfigList.addAll(extractWidgetConfigs(rawConfigList))
        configsLiveData.value = extractWidgetConfigs(rawConfigList)
    } else {
        errorLiveData.value = slotsResult.second
    }
}
