/*
 * Turns a list of UserNotification into notification item widget configs, either all of them or
 * only those valid for the current outlet. Each config gets the notification's read flag, with
 * null treated as unread. Each config also gets its index in the input list as span and the view
 * model it reports to.
 */
package com.elsavo.app.v2.notification

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.UserNotification
import com.elsavo.app.v2.utilities.getOutletId
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationitem.HPNotificationItemWidgetConfig
import kotlinx.coroutines.CoroutineScope

class NotificationInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    companion object {
        fun createItemConfigs(
            input: List<UserNotification>,
            baseHPVM: HPNotificationVM,
        ): ArrayList<HPWidgetConfig> {
            val result = arrayListOf<HPWidgetConfig>()
            result.addAll(
                input.mapIndexed { index, userNotification ->
                    HPNotificationItemWidgetConfig(
                        userNotification,
                        userNotification.isRead ?: false,
                    ).apply {
                        // Here span equals the output position, since nothing is skipped.
                        span = index
                        viewModel = baseHPVM
                    }
                }
            )
            return result
        }

        fun createFilteredItemConfigs(
            input: List<UserNotification>,
            baseHPVM: HPNotificationVM,
        ): ArrayList<HPWidgetConfig> {
            val result = arrayListOf<HPWidgetConfig>()
            val currentOutletId = getOutletId()
            input.forEachIndexed { index, notification ->
                // Filter by currently selected outlet
                val validOutletIds = notification.outletData?.validOutletIds
                // A notification with no outlet list is kept for every outlet; with valid ids [4,
                // 7] and current outlet 5 it is skipped.
                if (validOutletIds != null &&
                    !validOutletIds.contains(currentOutletId)
                ) {
                    return@forEachIndexed
                }

                result.add(
                    HPNotificationItemWidgetConfig(
                        notification,
                        notification.isRead ?: false,
                    ).apply {
                        // The index counts the unfiltered input, so kept items can have gaps, for
                        // example spans 0, 2 and 3 when item 1 is filtered out.
                        span = index
                        viewModel = baseHPVM
                    }
                )
            }
            return result
        }
    }

    var loaded: Boolean = false
}
