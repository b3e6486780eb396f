package com.zomato.ui.atomiclib.utils

/**
 * The theme the user picked, as the theme modes spell it ("light" or "dark").
 */
object ThemeConfig {
    val selectedTheme: String
        get() = ThemeState.currentTheme.mode
}
