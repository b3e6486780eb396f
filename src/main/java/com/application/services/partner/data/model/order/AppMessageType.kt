/*
 * Defines the allowed message-type strings as a source-retained StringDef, so it only checks
 * annotated parameters and types at lint time, and maps those strings to theme colours. The
 * constants and the colour lookup live in the companion. resolveTypeColor is the one mapping, and
 * getColorForType and resolveDefaultTypeColor forward to it. Colours are read from
 * AppContextHolder.mContext using its theme.
 */
package com.application.services.partner.data.model.order

import androidx.annotation.ColorInt
import androidx.annotation.StringDef
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

/**
 * @property INFO data status
 * @property WARNING data status
 * @property ALERT data status
 */
@StringDef(
    value = [
        AppMessageType.ALERT,
        AppMessageType.WARNING,
        AppMessageType.INFO,
        AppMessageType.PRIMARY,
        AppMessageType.SUCCESS,
    ],
)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class AppMessageType {
    companion object {
        const val INFO: String = "INFO"
        const val WARNING: String = "WARNING"
        const val ALERT: String = "ALERT"
        const val SUCCESS: String = "SUCCESS"
        const val PRIMARY: String = "PRIMARY"

        /**
         * Resolves [appMessageTypeString] to a specific color.
         *
         * @param defaultColor A color fallback used when [appMessageTypeString] doesn't match any known types.
         */
        @ColorInt
        fun resolveTypeColor(@ColorInt defaultColor: Int, appMessageTypeString: String?): Int {
            // A null type returns the fallback without reading the context.
            if (appMessageTypeString == null) return defaultColor

            // Matching is case-sensitive, so "info" gets the fallback; PRIMARY is an allowed value
            // but has no branch, so it also gets defaultColor.
            return when (appMessageTypeString) {
                INFO -> AppContextHolder.mContext.run {
                    resources.getColor(
                        R.color.sushi_blue_500,
                        theme,
                    )
                }

                SUCCESS -> AppContextHolder.mContext.run {
                    resources.getColor(
                        R.color.sushi_green_600,
                        theme,
                    )
                }

                // WARNING and ALERT share the same red.
                WARNING, ALERT -> AppContextHolder.mContext.run {
                    resources.getColor(
                        R.color.sushi_red_600,
                        theme,
                    )
                }

                else -> defaultColor
            }
        }

        @ColorInt
        fun getColorForType(@ColorInt defaultColor: Int, appMessageTypeString: String?): Int =
            resolveTypeColor(defaultColor, appMessageTypeString)

        @ColorInt
        fun resolveDefaultTypeColor(appMessageTypeString: String?): Int {
            // The fallback is the theme's primary text colour, so an unknown type gives the normal
            // text colour.
            val defaultColor =
                AppContextHolder.mContext.resources.getColor(
                    R.color.textColorPrimary,
                    AppContextHolder.mContext.theme,
                )


            return resolveTypeColor(defaultColor, appMessageTypeString)
        }
    }
}
