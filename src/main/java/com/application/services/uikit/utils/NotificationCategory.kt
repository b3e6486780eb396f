package com.application.services.uikit.utils

/**
 * The kind of an item of the notification centre. The centre sorts its items by [value], which
 * keeps the order the items are added in: the FSSAI reminder, the app's own updates (tour,
 * contacts, phone and email), the ticket updates, then the inbox messages.
 */
enum class NotificationCategory(val value: Int) {
    FSSAI(0),
    UPDATES(1),
    TICKETS(2),
    CLEVERTAP(3),
}
