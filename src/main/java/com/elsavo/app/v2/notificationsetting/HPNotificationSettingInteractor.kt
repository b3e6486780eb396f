/*
 * Turns the widget-config list behind the settings screen into state and requests. One helper
 * copies a toggled item's state onto the matching group, one reports whether any group is off, and
 * one builds the update body. Only HPNotificationSettingItemWidgetConfig entries are read, so
 * shimmer or other configs in the same list are skipped.
 */
package com.elsavo.app.v2.notificationsetting

import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HPNotificationSettingItemWidgetConfig
import kotlinx.coroutines.CoroutineScope

class HPNotificationSettingInteractor(scope: CoroutineScope) :
    BaseHPInteractor(scope) {

    /**
     * Applies the toggled [item]'s state to the config of the same notification group in
     * [groups] (matched by group id): its isChecked, and enabled, which the request and the
     * all-enabled flag read. Groups without an id match nothing.
     */
    fun updateNotificationToggleState(
        groups: ArrayList<HPWidgetConfig>,
        item: HPNotificationSettingItemWidgetConfig
    ) {
        val id = item.notificationGroup?.notificationGroupId ?: return
        // A null isChecked is treated as off.
        val checked = item.isChecked == true
        groups.forEach { config ->
            if (config is HPNotificationSettingItemWidgetConfig &&
                config.notificationGroup?.notificationGroupId == id
            ) {
                config.isChecked = checked
                config.enabled = checked
            }
        }
    }

    companion object {
        /**
         * A null list gives false, and an item whose enabled is null does not count as disabled.
         * E.g. enabled values [true, null] give false; [true, false] give true.
         */
        fun ArrayList<HPWidgetConfig>?.hasDisabledItems(): Boolean {
            this?.let {
                it.forEach { notificationGroup ->
                    if (notificationGroup is HPNotificationSettingItemWidgetConfig && notificationGroup.enabled == false) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Builds one entry per item config, in list order. status is 1 only for enabled == true,
         * so null is sent as 0, and a group with no id is sent with a null ngId. A null list
         * yields an empty Config.
         */
        fun ArrayList<HPWidgetConfig>?.buildUpdateRequest(): UpdateNGSettingRequestPOJO {
            val toSend = arrayListOf<UpdateNG>()
            this?.let {
                it.forEach { notificationGroup ->

                    if (notificationGroup is HPNotificationSettingItemWidgetConfig) {
                        toSend.add(
                            UpdateNG(
                                ngId = notificationGroup.notificationGroup?.notificationGroupId,
                                status = if(notificationGroup.enabled == true) 1 else 0
                            )
                        )
                    }
                }
            }
            return UpdateNGSettingRequestPOJO(
                config = toSend
            )
        }
    }

    /**
     * JSON keys come from the SerializedName annotations, e.g.
     * {"NotificationGroupId":7,"Status":1}.
     */
    data class UpdateNG(
        @SerializedName("NotificationGroupId") val ngId: Int? = null,
        @SerializedName("Status") val status: Int? = null,
    )

    data class UpdateNGSettingRequestPOJO(
        @SerializedName("Config") val config: List<UpdateNG>? = null,
    )
}
