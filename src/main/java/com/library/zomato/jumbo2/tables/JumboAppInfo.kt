package com.library.zomato.jumbo2.tables

import java.io.Serializable

/**
 * Being Serializable, each property type, including DevicePerformance, must also serialize for an
 * instance to be written.
 */
data class JumboAppInfo(
    val devicePerformance: DevicePerformance = DevicePerformance.DEVICE_PERFORMANCE_UNSPECIFIED,
    val themeType : String = "APP_THEME_UNSPECIFIED",
    val systemTheme: String = "SYSTEM_THEME_UNSPECIFIED",
    val appAppearance: String = "APPEARANCE_LIGHT",
) : Serializable {
    companion object
}
