package com.zomato.chatsdk.activities

/**
 * How long and where a chat toast is shown.
 */
object BaseToasterData {
    const val LENGHT_SHORT = 0
    const val LENGHT_LONG = 1
    const val POSITION_TOP = 0
    const val POSITION_BOTTOM = 1
}
