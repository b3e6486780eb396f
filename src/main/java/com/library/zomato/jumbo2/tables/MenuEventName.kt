package com.library.zomato.jumbo2.tables

/**
 * Event of the menu screen.
 */
enum class MenuEventName {
    EVENT_UNSPECIFIED
}
