/*
 * Serializable pair of aerobar feature switches, both off unless set at construction.
 */
package com.zomato.android.zcommons.aerobar

import java.io.Serializable

data class AeroBarConfigs(
    val isNewAeroBarOrderingLogicEnabled: Boolean = false,
    val shouldShowV2AerobarRatingAnimation: Boolean = false
) : Serializable
