package com.application.services.partner.ui.viewmodels

/** The notification settings view model under the name its coroutines use. */
typealias NotificationsVM = NotificationsViewModel
