/*
 * Loads further notification pages as the list scrolls. It appends a shimmer placeholder, cancels
 * any page load still running, and launches a fetch whose outlet-filtered items replace the
 * shimmer.
 */
package com.elsavo.app.v2.notification

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import kotlinx.coroutines.launch

class NotificationScrollListener(
    private val activity: HPNotificationActivity,
    manager: LinearLayoutManager,
) : EndlessScrollListener(manager, 15, 8) {
    override fun onLoadMore(page: Int) {
        val vm = activity.viewModel
        val configs = vm.widgetConfigs
        vm.getInteractor()
        configs.addAll(listOf(HPShimmerWidgetConfig()))
        vm.widgetsLiveData.value = configs.extractWidgetConfigs()
        // Cancelling first means only the latest page request can finish; a failed fetch yields an
        // empty list, so it only removes the shimmer.
        vm.paginationJob?.cancel()
        vm.paginationJob = vm.viewModelScope.launch(vm.dispatcher) {
            // Loads the requested page and replaces the shimmer with its items
            val repository = vm.getRepository() as HPNotificationRepository
            val notifications = repository.getNotifications(page).first?.notifications.orEmpty()
            val newConfigs = NotificationInteractor.createFilteredItemConfigs(notifications, vm)
            // The same list object published above is changed here from the coroutine; every
            // shimmer is removed, not just the one just added.
            configs.removeAll { it is HPShimmerWidgetConfig }
            configs.addAll(newConfigs)
            // postValue is used because this coroutine may run off the main thread.
            vm.widgetsLiveData.postValue(configs.extractWidgetConfigs())
        }
    }
}
