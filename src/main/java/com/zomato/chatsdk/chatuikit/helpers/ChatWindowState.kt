package com.zomato.chatsdk.chatuikit.helpers

/**
 * How the chat window scrolls to a position: not at all, smoothly, or smoothly after first jumping
 * near the target when it is one or several screens away.
 */
enum class ChatWindowState {
    NONE,
    SMOOTH,
    BETTER_SMOOTH,
    SCROLL_IN_ONE_SCREEN,
    SCROLL_IN_FEW_SCREENS
}
