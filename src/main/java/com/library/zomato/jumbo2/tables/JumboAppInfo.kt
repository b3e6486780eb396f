/*
 * Serializable app info record whose fields all default to an unspecified value, except
 * appAppearance, which defaults to the light appearance.
 */
package com.library.zomato.jumbo2.tables

import java.io.Serializable

data class JumboAppInfo(
    @JvmField val devicePerformance: DevicePerformance = DevicePerformance.DEVICE_PERFORMANCE_UNSPECIFIED,
    @JvmField val themeType : String = "APP_THEME_UNSPECIFIED",
    @JvmField val systemTheme: String = "SYSTEM_THEME_UNSPECIFIED",
    @JvmField val appAppearance: String = "APPEARANCE_LIGHT",
) : Serializable {
    companion object
}
