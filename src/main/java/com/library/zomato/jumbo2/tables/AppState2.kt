package com.library.zomato.jumbo2.tables

/**
 * State of the app when a premium checkout event is recorded.
 */
enum class AppState2 {
    APP_STATE_UNSPECIFIED
}
