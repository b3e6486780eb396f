package com.library.zomato.jumbo2.tables

/**
 * Whether notifications are permitted.
 */
enum class NotificationPermissionStatus
