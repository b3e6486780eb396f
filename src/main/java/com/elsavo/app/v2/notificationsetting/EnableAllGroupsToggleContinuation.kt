/*
 * Sends the view model's current notification groups to the repository as one update request, and
 * posts the returned error when no response comes back.
 */
package com.elsavo.app.v2.notificationsetting

import com.elsavo.app.v2.notificationsetting.HPNotificationSettingInteractor.Companion.buildUpdateRequest
suspend fun enableAllGroupsToggleContinuation(vm: HPNotificationSettingVM) {
    val interactor = vm.interactor
    val updateRequest = vm.notificationGroups.buildUpdateRequest()

    val result = vm.repository.updateNotificationGroupsConfig(updateRequest)
    // A null response, or a null first element, counts as failure, and result.second is then taken
    // as the error to show.
    if (result.first?.response == null) {
        vm.errorLiveData.value = result.second
    }
}
