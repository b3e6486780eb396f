package com.zomato.ui.atomiclib

/**
 * The app's colour theme; DEFAULT follows the app's own choice.
 */
enum class ThemeMode {
    DEFAULT, LIGHT, DARK;

    /**
     * The theme as the app's settings spell it: "default", "light" or "dark".
     */
    val mode: String
        get() = name.lowercase()

    /** The same spelling, under the name the appearance picker compares its items with. */
    val value: String
        get() = mode
}
