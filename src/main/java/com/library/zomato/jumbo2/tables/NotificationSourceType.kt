package com.library.zomato.jumbo2.tables

/**
 * Source of a notification.
 */
enum class NotificationSourceType
