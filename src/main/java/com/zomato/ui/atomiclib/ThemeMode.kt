package com.zomato.ui.atomiclib

/**
 * The app's colour theme; DEFAULT follows the app's own choice.
 */
enum class ThemeMode {
    DEFAULT, LIGHT, DARK
}
