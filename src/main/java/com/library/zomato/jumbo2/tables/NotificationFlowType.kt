package com.library.zomato.jumbo2.tables

/**
 * Flow that delivered a notification.
 */
enum class NotificationFlowType
