package com.application.services.partner.menu.menuscore.helper

import com.application.services.partner.R

/**
 * Holds no members of its own; the empty companion object lets extension functions be declared on
 * the type itself.
 */
class MenuScoreColorBands {

    /**
     * The colour resource of the band a score percentage falls in: below 40 red, below 70 orange,
     * else green. A missing value counts as 0.
     */
    fun getColorForPercentage(percentage: Float?): Int {
        val value = percentage ?: 0f
        return when {
            value < 40f -> R.color.sushi_red_500
            value < 70f -> R.color.sushi_orange_500
            else -> R.color.sushi_green_500
        }
    }

    companion object
}
