package com.library.zomato.jumbo2.tables

/**
 * Entity a notification is about.
 */
enum class NotificationEntityType
