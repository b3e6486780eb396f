package com.zomato.android.zcommons.baseinterface

import com.application.services.partner.R

/**
 * Navigation bar styles a screen can ask for: the bar colour and whether its buttons are drawn
 * dark, for a light bar.
 */
enum class NavigationBarConfig(val colorRes: Int, val isLightNavigationBar: Boolean) {
    DEFAULT(R.color.sushi_white, true),
    LIGHT(R.color.sushi_white, true),
    DARK(R.color.sushi_black, false)
}
