package com.elsavo.app.v2.listing

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpannouncementerror.HPAnnouncementErrorWidgetConfig

class AnnouncementErrorCloseCoroutine(
    private val viewModel: HPListingVM<HPListingRepository, HPListingInteractor>) {

    // This function performs the operation of removing an announcement error widget configuration from the list of displayed configurations
    fun execute() {
        val list = viewModel.rawConfigList
        // Removes only the first announcement error widget; any later ones are left in the list.
        val index = list.indexOfFirst { widget -> widget is HPAnnouncementErrorWidgetConfig }
        if (index != -1) {
            // rawConfigList is changed in place, then displayedConfigs is rebuilt from it so the
            // two lists match.
            list.removeAt(index)
            viewModel.displayedConfigs.clear()
            viewModel.displayedConfigs.addAll(list)
            // Only posted when something was removed, so a missing widget causes no update.
            viewModel.widgetsLiveData.setValue(list.extractWidgetConfigs())
        }
    }
}
