package com.library.zomato.jumbo2.tables.data

/**
 * Action the user took on a story.
 */
enum class UserAction
