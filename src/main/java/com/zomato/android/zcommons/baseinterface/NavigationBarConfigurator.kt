package com.zomato.android.zcommons.baseinterface

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat

/**
 * A screen that styles the system navigation bar; fragments ask their host for it.
 */
interface NavigationBarConfigurator {
    fun configureNavigationBar(navigationBarConfig: NavigationBarConfig)

    class DefaultNavigationBarHelper {
        companion object {
            /**
             * Colours the window's navigation bar and, from API 26, sets or clears the light
             * navigation bar flag, keeping the other system UI flags.
             */
            @JvmStatic
            fun applyNavigationBarConfig(window: Window, config: NavigationBarConfig) {
                window.navigationBarColor = ContextCompat.getColor(window.context, config.colorRes)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val decor = window.decorView
                    decor.systemUiVisibility = if (config.isLightNavigationBar) {
                        decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    } else {
                        decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                    }
                }
            }
        }
    }
}
