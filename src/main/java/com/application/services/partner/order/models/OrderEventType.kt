package com.application.services.partner.order.models

/**
 * Events the orders view model sends to the orders screen.
 */
enum class OrderEventType {
    TYPE_NEW_ITEM_ADDED
}
