package com.zomato.ui.atomiclib.data

import androidx.annotation.ColorRes
import com.application.services.partner.R

/**
 * Status bar styles a screen can ask for: the colour of the bar (colorOverride, a resolved colour,
 * wins over colorRes when set) and the style of its icons.
 */
enum class StatusBarConfig2(
    val style: Style,
    @ColorRes val colorRes: Int,
    val colorOverride: Int? = null
) {
    DEFAULT(Style.DARK, R.color.sushi_white),
    LIGHT(Style.DARK, R.color.sushi_white),
    DARK(Style.LIGHT, R.color.extra_dark_black),
    DEFAULT_DARK(Style.LIGHT, R.color.sushi_black);

    /**
     * Colour of the status bar icons: DARK icons go on a light bar, LIGHT icons on a dark one.
     */
    enum class Style {
        DARK, LIGHT
    }

    companion object {
        /**
         * The status bar under an expanded page header: dark, as the header's dark theme sets it.
         */
        val headerStatusBarConfig: StatusBarConfig2
            get() = DARK
    }
}
