package com.application.services.partner.utils

import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The switches the app hands to the network kit, read on each access: the app's own settings
 * where it keeps them, remote config otherwise (the keys are the flags' names in snake case).
 */
object NetworkKitFlags {

    val isSettingEnabled: Boolean
        get() = RemoteConfigHelper.getRemoteFlag("is_network_kit_setting_enabled")

    val isTrackingEnabled: Boolean
        get() = RemoteConfigHelper.getRemoteFlag("is_network_kit_tracking_enabled")

    val isElsavoEnabled: Boolean
        get() = PartnerSettings.isElsavoEnabled

    val isNotificationEnabled: Boolean
        get() = PartnerSettings.isOrderNotificationsEnabled

    /** A release build: the kit's debug behaviour stays off. */
    val isDebugEnabled: Boolean
        get() = false

    val merchantAppId: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("merchant_app_id")

    /** The same remote flag the analytics communicator reads. */
    val disableSslPinningMetrics: Boolean
        get() = RemoteConfigHelper.getRemoteFlag("should_disable_ssl_pinning_metrics")

    val roleParams: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("role_params")
}
