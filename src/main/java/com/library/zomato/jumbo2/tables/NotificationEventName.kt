package com.library.zomato.jumbo2.tables

/**
 * Event of a notification.
 */
enum class NotificationEventName
