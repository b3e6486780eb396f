/*
 * Recolours text written as {colour|text}, or as {lightColour#darkColour|text} when both colour
 * tokens resolve, by removing the markup and laying a ForegroundColorSpan over the inner text.
 * Each pass rescans a copy of the input from the start with both patterns. It takes the light/dark
 * form only when that form validates, and then picks the colour string by the system dark mode.
 * The colour string becomes a colour int through a fixed token table, then through resolveColor,
 * and otherwise falls back to TextConfig.resolveDefaultColor. Passes repeat until neither pattern
 * finds anything.
 */
package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ColorToken
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.utils.ResourceResolver
import com.application.services.partner.utils.isIntegerString
import com.application.services.uikit.utils.AppContextHolder.getContext
import com.application.services.uikit.utils.isDarkMode
import com.google.android.play.core.splitinstall.l0
import java.util.regex.Pattern

class ColorProcessor : MarkdownProcessor {

    companion object {
        /**
         * Group 2 is the colour and group 4 is the text. A {a#b|text} tag also matches this
         * pattern, with "a#b" as group 2.
         */
        private val colorPattern = Pattern.compile("(\\{)(.+?)(\\|)(.+?)(\\})", Pattern.DOTALL)
        /**
         * Group 2 is the light colour, group 4 the dark colour and group 6 the text.
         */
        private val colorWithFallbackPattern =
            Pattern.compile("(\\{)(.+?)(\\#)(.+?)(\\|)(.+?)(\\})", Pattern.DOTALL)

        /**
         * Int.MIN_VALUE is the "not found" sentinel for both calls. For example, a token with no
         * dash that ResourceResolver does not know returns false, because resolveColor hands its
         * fallback back unchanged.
         */
        @JvmStatic
        private fun isColorToken(token: String?): Boolean {
            var colorResId = ResourceResolver.getColorResId(token, null, Int.MIN_VALUE)
            // If colorResId is not the fallback value, it's a direct resource ID.
            if (colorResId == Int.MIN_VALUE) {
                val resolvedColor = resolveColor(Int.MIN_VALUE, token)
                // If the result is not the fallback, it's a valid color.
                if (resolvedColor != Int.MIN_VALUE) {
                    return true
                }
                // If both checks fail, it's an invalid token.
                return false
            }
            return true
        }

        /**
         * Only tokens made of exactly two dash-separated parts, a base and a suffix, are resolved.
         * Anything else, including null, returns fallbackColor as it is. A non-numeric suffix goes
         * to TextConfig.resolveColor as customHex, with textColorPrimary as the default when
         * fallbackColor is null.
         */
        @JvmStatic
        private fun resolveColor(fallbackColor: Int?, colorValue: String?): Int? {
            if (colorValue != null) {
                val resolveToken = colorValue.contains("-")
                if (resolveToken) {
                    // Trailing empty parts are dropped, so "a-b-" gives [a, b] and is resolved.
                    // "a-" gives only [a] and returns the fallback.
                    val colorParts = colorValue.split("-".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()

                    // Only a base-suffix pair is resolved.
                    if (colorParts.size == 2) {
                        val color: Int?

                        // A numeric suffix resolves through a colour resource.
                        if (colorParts[1].isIntegerString()) {
                            val opacityColor = ResourceResolver.getColorResId(colorParts[0], colorParts[1].toInt(), fallbackColor)
                            // A result equal to fallbackColor means no resource was found, so the
                            // fallback is returned without reading any colour.
                            color = if (opacityColor == fallbackColor) fallbackColor
                            else getContext().resources.getColor(opacityColor, getContext().theme)
                        } else {
                            // Otherwise TextConfig resolves the pair.
                            color = TextConfig.resolveColor(
                                defaultColor = fallbackColor ?: getContext().getResources()
                                    .getColor(R.color.textColorPrimary, getContext().getTheme()),
                                color = colorParts[0],
                                customHex = colorParts[1]
                            )
                        }
                        return color
                    }
                }
            }
            return fallbackColor
        }
    }

    override fun process(spannable: SpannableStringBuilder, viewType: Int): SpannableStringBuilder {
        val spn = SpannableStringBuilder(spannable)
        while (true) {
            var v: CharSequence
            var m = colorPattern.matcher(spn)
            var m2 = colorWithFallbackPattern.matcher(spn)
            var hasColor = false

            // Use the light/dark form only when both colour tokens are valid
            if (m2.find()) {
                val firstColor = m2.group(2)
                val secondColor = m2.group(4)
                hasColor = isColorToken(firstColor) && isColorToken(secondColor)
            }
            
            // A light/dark form with an invalid token still falls through to the plain pattern,
            // which then reads "light#dark" as a single colour string.
            if (!(m.find() || hasColor)) {
                break
            }

            // From here on m points at the light/dark matcher, whose group numbers differ from
            // those of the plain one.
            if (hasColor) {
                m = m2
            }
            // Dark mode only matters for the light/dark form. The plain form always takes group 2.
            val darkMode = hasColor && isDarkMode(MerchantApp.getInstance())

            val colorStr = if (darkMode) {
                m.group(4)
            } else {
                m.group(2)
            }
            // The text sits in group 6 in the light/dark form and in group 4 in the plain form.
            val indexes = try {
                if (hasColor) {
                    Pair(m.start(6), m.end(6))
                } else {
                    Pair(m.start(4), m.end(4))
                }
            } catch (e: IllegalStateException) {
                l0.J("MerchantLogger", "Error occured", e)
                Pair(-1, -1)
            }
            val i1 = indexes.first
            val i2 = indexes.second
            if (i1 == -1 || i2 == -1) {
                continue
            }
            v = spn.subSequence(i1, i2)

            // This default stays in place unless the token table or a non-null resolveColor result
            // replaces it below.
            var textColor = TextConfig.resolveDefaultColor(colorStr, null)
            var color: Int? = null
            // Known colour tokens map to colour resources.
            when (colorStr) {
                ColorToken.COLOR_TEXT_DEFAULT.value -> color = R.color.color_text_default
                ColorToken.COLOR_TEXT_PRIMARY.value -> color = R.color.color_text_primary
                ColorToken.COLOR_TEXT_SECONDARY.value -> color = R.color.color_text_secondary
                ColorToken.COLOR_TEXT_TERTIARY.value -> color = R.color.color_text_tertiary
                ColorToken.COLOR_TEXT_ACCENT_GREEN.value -> color = R.color.color_text_accent_green
                ColorToken.COLOR_TEXT_DISABLED.value -> color = R.color.color_text_disabled
                ColorToken.COLOR_TEXT_SUCCESS.value -> color = R.color.color_text_success
                ColorToken.COLOR_TEXT_ACCENT_BROWN.value -> color = R.color.color_text_accent_brown
                ColorToken.COLOR_BUTTON_GHOST_MX_LABEL.value -> color = R.color.color_button_ghost_mx_label
                ColorToken.COLOR_TEXT_LIGHT.value -> color = R.color.color_text_light
            }
            if (color != null) {
                // It's a direct resource ID
                textColor = getContext().getResources().getColor(color, getContext().getTheme())
            } else {
                // With a null fallback, resolveColor returns null for any string that does not
                // split into exactly two dash parts, so the default colour is kept.
                resolveColor(null, colorStr)?.let { textColor = it }
            }

            // The whole tag is replaced by its text. m.start() is the tag's old start, which is
            // where the text now begins, so the span covers just the text.
            spn.replace(m.start(), m.end(), v)
            spn.setSpan(
                ForegroundColorSpan(textColor),
                m.start(),
                m.start() + v.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spn
    }
}
