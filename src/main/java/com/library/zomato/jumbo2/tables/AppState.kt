package com.library.zomato.jumbo2.tables

/**
 * State of the app when an order transaction metric is recorded.
 */
enum class AppState {
    APP_STATE_UNSPECIFIED
}
