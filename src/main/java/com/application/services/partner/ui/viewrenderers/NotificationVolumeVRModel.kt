package com.application.services.partner.ui.viewrenderers

/** The ring volume row (NotificationPreferenceRenderer) under the name the notification settings list uses. */
typealias NotificationVolumeVRModel = OrderNotificationsRVData
