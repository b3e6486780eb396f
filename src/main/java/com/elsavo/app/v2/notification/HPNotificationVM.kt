package com.elsavo.app.v2.notification

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.saveOutletId
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationitem.HPNotificationItemWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The notification list: loads the first page (later pages come from NotificationScrollListener),
 * marks a tapped notification as read and hands its redirection to the screen, switching to the
 * notification's outlet first when the current one is not among its outlets.
 */
class HPNotificationVM(app: Application) : BaseHPVM<HPNotificationRepository, NotificationInteractor>(app) {

    /** Every config shown, in order; the live data gets copies of it. */
    val widgetConfigs = arrayListOf<HPWidgetConfig>()
    val widgetsLiveData = MutableLiveData<ArrayList<HPWidgetConfig>>()
    val tabSelected = MutableLiveData<String?>()
    val tabChanged = MutableLiveData<LinkedHashMap<String, Any?>?>()
    val refreshingLiveData = MutableLiveData<Boolean>()

    var paginationJob: Job? = null

    /** The outlet switched to last for a notification, so one tap switches at most once. */
    private var lastSwitchedOutletId: Long? = null

    init {
        repository = HPNotificationRepository(viewModelScope)
        interactor = NotificationInteractor(viewModelScope)
    }

    /** Loads the first page again. */
    fun loadNotifications() {
        paginationJob?.cancel()
        refreshingLiveData.value = true
        viewModelScope.launch(dispatcher) {
            val (notifications, error) = repository.getNotifications(FIRST_PAGE)
            refreshingLiveData.value = false
            interactor.loaded = true
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            widgetConfigs.clear()
            widgetConfigs.addAll(NotificationInteractor.createFilteredItemConfigs(notifications?.notifications.orEmpty(), this@HPNotificationVM))
            widgetsLiveData.value = widgetConfigs.extractWidgetConfigs()
        }
    }

    override fun onWidgetAction(data: Any?, action: String?) {
        if (action == ACTION_NOTIFICATION_CLICK && data is HPNotificationItemWidgetConfig) {
            val notificationId = data.notification?.notificationId ?: return
            viewModelScope.launch(dispatcher) {
                NotificationClickCoroutine(this@HPNotificationVM, data, notificationId).run(this)
            }
        } else {
            super.onWidgetAction(data, action)
        }
    }

    /**
     * Switches to the notification's default outlet when the current outlet is not one of its
     * valid outlets; true when a switch was made (the click is then handled again).
     */
    suspend fun handleSwitchOutlet(data: FireBaseData?): Boolean {
        val outletInfo = data?.getOutletInfo() ?: return false
        if (outletInfo.outletId == lastSwitchedOutletId) return false
        val (response, error) = repository.switchOutlet(outletInfo.outletId)
        if (response == null) {
            error?.let { errorEvent.value = it }
            return false
        }
        lastSwitchedOutletId = outletInfo.outletId
        saveOutletId(outletInfo.outletId)
        outletInfo.msg?.takeIf { it.isNotBlank() }?.let { toastEvent.value = HPToastPOJO(it) }
        return true
    }

    companion object {
        const val FIRST_PAGE = 1
        const val ACTION_NOTIFICATION_CLICK = "action_notification_click"
    }
}
