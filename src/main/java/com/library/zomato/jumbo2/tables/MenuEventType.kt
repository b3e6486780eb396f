package com.library.zomato.jumbo2.tables

/**
 * Type of a menu event.
 */
enum class MenuEventType
