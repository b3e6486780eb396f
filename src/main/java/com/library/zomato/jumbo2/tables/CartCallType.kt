package com.library.zomato.jumbo2.tables

/**
 * Kind of cart api call.
 */
enum class CartCallType
