/*
 * Keeps the notification groups as the screen's source list and republishes them as flat widget
 * configs. On a toggle action the interactor updates the list in place. The widgets and the
 * all-enabled flag are then published again. A coroutine then sends the whole list as one update
 * request. The repository and interactor are created in init and bound to viewModelScope, so their
 * work ends with this view model.
 */
package com.elsavo.app.v2.notificationsetting

import com.elsavo.app.v2.notificationsetting.HPNotificationSettingInteractor.Companion.buildUpdateRequest
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingInteractor.Companion.hasDisabledItems
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HPNotificationSettingItemWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HPNotificationSettingVM(appi: Application) :
    BaseHPVM<HPNotificationSettingRepository, HPNotificationSettingInteractor>(appi) {

    /**
     * The list that toggles change in place; widgetConfigs and the update requests here are both
     * built from it.
     */
    val notificationGroups = ArrayList<HPWidgetConfig>()
    val widgetConfigs = MutableLiveData<List<HPWidgetConfig>>()
    val allGroupsEnabled = SingleLiveEvent<Boolean>()
    /** An action of the screen that failed, shown as its error. */
    val actionLiveData = SingleLiveEvent<com.elsavo.app.v2.utilities.HPError>()
    var updateJob: Job? = null

    init {
        repository = HPNotificationSettingRepository(viewModelScope)
        interactor = HPNotificationSettingInteractor(viewModelScope)
    }

    override fun onWidgetAction(sender: Any?, actionType: String?) {
        when (actionType) {
            "action_notification_toggle" -> {
                // The sender must be an item config for this action; any other type throws
                // ClassCastException here.
                val itemWidget = sender as HPNotificationSettingItemWidgetConfig

                interactor.updateNotificationToggleState(notificationGroups, itemWidget)
                widgetConfigs.value = extractWidgetConfigs(notificationGroups)
                // True only when hasDisabledItems finds none, so a single switched-off item clears
                // the flag.
                allGroupsEnabled.value = !notificationGroups.hasDisabledItems()

                // Cancels the previous send if it is still running, so the newest tap's request
                // replaces an unfinished older one.
                updateJob?.cancel()
                updateJob = viewModelScope.launch(launchContext) {
                    val updateRequest =
                        notificationGroups.buildUpdateRequest()
                    // The request is built inside the job, so it reflects the list after this
                    // tap's change.
                    val result = repository.updateNotificationGroupsConfig(updateRequest)
                    if (result.first?.response == null) {
                        errorLiveData.value = result.second
                    }
                }
            }
        }
    }

}
