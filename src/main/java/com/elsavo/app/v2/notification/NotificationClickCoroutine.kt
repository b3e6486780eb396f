/*
 * Handles a tap on a notification item in three steps, in order. First an outlet switch carried by
 * the payload, then marking the item read locally and on the server, then publishing a redirection
 * request through the view model's LiveData.
 */
package com.elsavo.app.v2.notification

import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpnotificationitem.HPNotificationItemWidgetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationClickCoroutine(
    private val viewModel: HPNotificationVM,
    private val config: HPNotificationItemWidgetConfig,
    private val notificationId: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // When the payload's outlet switch was handled, run the click again and stop here.
        if (ElsaVoManager.state is ElsaVoManager.ManagerState.ActiveManagerState) {
            // The !! throws if the config has no notification, and parsePayload may yield null, so
            // handleSwitchOutlet can receive null data.
            val data = config.notification!!.parsePayload()?.data
            if (viewModel.handleSwitchOutlet(data)) {
                // The retry uses the id stored on the config rather than the constructor's
                // notificationId; if that id is null, the tap ends with no further work.
                val pendingNotificationId = config.notification?.notificationId ?: return
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    NotificationClickCoroutine(viewModel, config, pendingNotificationId).run(this)
                }
                return
            }
        }

        // Mark as read
        if (!config.clicked) {
            viewModel.getInteractor()
            val currentConfigs = viewModel.widgetConfigs
            // Only the first item whose id matches is flagged; a null list leaves nothing to flag.
            for (widget in currentConfigs.orEmpty()) {
                if (widget is HPNotificationItemWidgetConfig &&
                    widget.notification?.notificationId == notificationId
                ) {
                    widget.clicked = true
                    break
                }
            }
            // The rebuilt list is published before the server call, so the item shows as read at
            // once; setting value directly requires the main thread.
            viewModel.widgetsLiveData.value = currentConfigs.extractWidgetConfigs()
            // The request runs in its own coroutine, so redirection below does not wait for it,
            // and its result is not read.
            viewModel.viewModelScope.launch(scope.coroutineContext) {
                val repo = viewModel.getRepository() as HPNotificationRepository
                repo.notificationMarkAsRead(notificationId)
            }
        }

        // Handle redirection
        val data = config.notification!!.parsePayload()?.data
        // When invoked, the callback clears the selected tab and then posts the target tab as a
        // one-entry map keyed "tab".
        data?.redirection = RedirectionController.ActionCallback { _, tab ->
            viewModel.tabSelected.value = null
            viewModel.tabChanged.value = linkedMapOf("tab" to tab)
        }
        data?.let {
            viewModel.redirectionLiveData.value = RedirectionController.RedirectionRequest(it.getActionType(), it.getActionData(), trackingParams = it.getTrackingParams(), actionCallback = it.redirection)
        }
    }
}
