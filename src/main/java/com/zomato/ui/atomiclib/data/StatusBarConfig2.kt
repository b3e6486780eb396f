package com.zomato.ui.atomiclib.data

/**
 * Status bar styles a screen can ask for.
 */
enum class StatusBarConfig2 {
    DEFAULT, LIGHT, DARK
}
