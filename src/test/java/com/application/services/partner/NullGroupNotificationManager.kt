package com.application.services.partner

import android.app.NotificationChannelGroup
import android.app.NotificationManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager

/**
 * The host's notification service, as a device's answers: a channel made without a group has none, and asking for
 * the group of a null id gives null (Robolectric's own keeps the groups in a map that throws on a null key). The
 * B2B tabs look up each channel's group to tell whether notifications are on.
 */
@Implements(NotificationManager::class)
class NullGroupNotificationManager : ShadowNotificationManager() {
    @Implementation
    override fun getNotificationChannelGroup(id: String?): NotificationChannelGroup? =
        id?.let { super.getNotificationChannelGroup(it) }
}
