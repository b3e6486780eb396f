/*
 * Turns a color name plus a numeric shade into a color int for a given Context. resolveColor first
 * checks whether the name is theme-dependent. If it is, it resolves a theme attribute through
 * ThemeUtils.getColorFromAttr. When no attribute applies, it reads colorResId, which maps the same
 * name and shade to a fixed R.color resource that ContextCompat.getColor then loads. colorName and
 * shade are mutable and read fresh on every call, so one instance can be reused by reassigning
 * them between calls.
 */
package com.zomato.sushilib.utils.color

import android.content.Context
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * There is no primary constructor, and both constructors pass through the one-argument form, so
 * context is always assigned before colorName or shade can be read.
 */
class ColorResolver {
    /**
     * Serves both lookups: theme attributes are resolved against this Context's theme, and palette
     * resources are loaded from it, so the result depends on which Context was supplied.
     */
    val context: Context

    /**
     * Matching in both when blocks is exact and case-sensitive, so "Red" or "blue " matches
     * nothing; such names end up as the red 500 palette color. Palette names must be written
     * exactly as listed, including "avacado".
     */
    var colorName: String = "red"
    /**
     * The expected values are 50 and 100 through 900 in steps of 100. Any other value selects the
     * 500 entry of a palette name, and for "theme", "theme_green" or "theme_corn" it leaves no
     * attribute, which sends resolution to the palette path.
     */
    var shade = 500

    // Theme-dependent names resolve through attributes; everything else falls back to a palette color.
    fun resolveColor(): Int {
        // Null means no attribute applies. It stays null for names outside this when, for "theme"
        // with an unlisted shade, and for "theme_green" or "theme_corn" with any shade but 700.
        var attrRes: Int? = null

        // This when has no else branch, so palette names such as "blue" skip it entirely and leave
        // attrRes null.
        when (colorName) {
            "theme" -> attrRes = when (shade) {
                // Shade 50 maps to the zero-padded themeColor050 attribute, matching the
                // three-digit naming of the other shades.
                50 -> R.attr.themeColor050
                100 -> R.attr.themeColor100
                200 -> R.attr.themeColor200
                300 -> R.attr.themeColor300
                400 -> R.attr.themeColor400
                500 -> R.attr.themeColor500
                600 -> R.attr.themeColor600
                700 -> R.attr.themeColor700
                800 -> R.attr.themeColor800
                900 -> R.attr.themeColor900
                else -> null
            }
            "theme_green" -> {
                // Only shade 700 has an attribute. For example, "theme_green" with shade 500
                // leaves attrRes null, and colorResId has no "theme_green" entry, so the result is
                // red 500, not a green.
                if (shade == 700) {
                    attrRes = R.attr.themeColorGreen700
                }
            }
            "theme_corn" -> {
                // The same single-shade rule as theme_green applies, and other shades likewise
                // come out as red 500.
                if (shade == 700) {
                    attrRes = R.attr.themeColorCorn700
                }
            }
            "accent" -> attrRes = R.attr.accentColor
            "brand_color" -> attrRes = R.attr.brandColor
        }

        // When attrRes is null the let block is skipped and the palette color is loaded instead.
        // For example, "theme" with shade 350 gets no attribute and no palette match, so it
        // returns red 500.
        return attrRes?.let { ThemeUtils.getColorFromAttr(it, context) }
            ?: ContextCompat.getColor(context, colorResId)
    }

    /**
     * Recomputed on every read from the current colorName and shade, with nothing cached. Callers
     * can read it directly to get a resource id rather than a resolved color int. "black", "night"
     * and "white" ignore shade entirely, and "night" always yields the night 100 resource.
     */
    val colorResId: Int
        get() {
            // This initial value is what any unlisted name returns, including the theme names
            // handled in resolveColor and an empty string.
            var colorRes = R.color.sushi_red_500

            when (colorName) {
                "indigo" -> colorRes = when (shade) {
                    // Each palette block follows one pattern: ten explicit shades, with any other
                    // shade mapped to that palette's 500 entry. For example, indigo with shade 550
                    // gives indigo 500.
                    50 -> R.color.sushi_indigo_050
                    100 -> R.color.sushi_indigo_100
                    200 -> R.color.sushi_indigo_200
                    300 -> R.color.sushi_indigo_300
                    400 -> R.color.sushi_indigo_400
                    500 -> R.color.sushi_indigo_500
                    600 -> R.color.sushi_indigo_600
                    700 -> R.color.sushi_indigo_700
                    800 -> R.color.sushi_indigo_800
                    900 -> R.color.sushi_indigo_900
                    else -> R.color.sushi_indigo_500
                }

                "orange" -> colorRes = when (shade) {
                    50 -> R.color.sushi_orange_050
                    100 -> R.color.sushi_orange_100
                    200 -> R.color.sushi_orange_200
                    300 -> R.color.sushi_orange_300
                    400 -> R.color.sushi_orange_400
                    500 -> R.color.sushi_orange_500
                    600 -> R.color.sushi_orange_600
                    700 -> R.color.sushi_orange_700
                    800 -> R.color.sushi_orange_800
                    900 -> R.color.sushi_orange_900
                    else -> R.color.sushi_orange_500
                }

                "purple" -> colorRes = when (shade) {
                    50 -> R.color.sushi_purple_050
                    100 -> R.color.sushi_purple_100
                    200 -> R.color.sushi_purple_200
                    300 -> R.color.sushi_purple_300
                    400 -> R.color.sushi_purple_400
                    500 -> R.color.sushi_purple_500
                    600 -> R.color.sushi_purple_600
                    700 -> R.color.sushi_purple_700
                    800 -> R.color.sushi_purple_800
                    900 -> R.color.sushi_purple_900
                    else -> R.color.sushi_purple_500
                }

                "yellow" -> colorRes = when (shade) {
                    50 -> R.color.sushi_yellow_050
                    100 -> R.color.sushi_yellow_100
                    200 -> R.color.sushi_yellow_200
                    300 -> R.color.sushi_yellow_300
                    400 -> R.color.sushi_yellow_400
                    500 -> R.color.sushi_yellow_500
                    600 -> R.color.sushi_yellow_600
                    700 -> R.color.sushi_yellow_700
                    800 -> R.color.sushi_yellow_800
                    900 -> R.color.sushi_yellow_900
                    else -> R.color.sushi_yellow_500
                }

                "avacado" -> colorRes = when (shade) {
                    50 -> R.color.sushi_avacado_050
                    100 -> R.color.sushi_avacado_100
                    200 -> R.color.sushi_avacado_200
                    300 -> R.color.sushi_avacado_300
                    400 -> R.color.sushi_avacado_400
                    500 -> R.color.sushi_avacado_500
                    600 -> R.color.sushi_avacado_600
                    700 -> R.color.sushi_avacado_700
                    800 -> R.color.sushi_avacado_800
                    900 -> R.color.sushi_avacado_900
                    else -> R.color.sushi_avacado_500
                }

                "red" -> colorRes = when (shade) {
                    // Red's fallback reuses colorRes, which still holds red 500 at this point, so
                    // an unlisted shade behaves the same as in the other palettes.
                    50 -> R.color.sushi_red_050
                    100 -> R.color.sushi_red_100
                    200 -> R.color.sushi_red_200
                    300 -> R.color.sushi_red_300
                    400 -> R.color.sushi_red_400
                    500 -> R.color.sushi_red_500
                    600 -> R.color.sushi_red_600
                    700 -> R.color.sushi_red_700
                    800 -> R.color.sushi_red_800
                    900 -> R.color.sushi_red_900
                    else -> colorRes
                }

                "blue" -> colorRes = when (shade) {
                    // Blue follows the same pattern: for example, shade 900 gives blue 900 and
                    // shade 0 gives blue 500.
                    50 -> R.color.sushi_blue_050
                    100 -> R.color.sushi_blue_100
                    200 -> R.color.sushi_blue_200
                    300 -> R.color.sushi_blue_300
                    400 -> R.color.sushi_blue_400
                    500 -> R.color.sushi_blue_500
                    600 -> R.color.sushi_blue_600
                    700 -> R.color.sushi_blue_700
                    800 -> R.color.sushi_blue_800
                    900 -> R.color.sushi_blue_900
                    else -> R.color.sushi_blue_500
                }

                "corn" -> colorRes = when (shade) {
                    50 -> R.color.sushi_corn_050
                    100 -> R.color.sushi_corn_100
                    200 -> R.color.sushi_corn_200
                    300 -> R.color.sushi_corn_300
                    400 -> R.color.sushi_corn_400
                    500 -> R.color.sushi_corn_500
                    600 -> R.color.sushi_corn_600
                    700 -> R.color.sushi_corn_700
                    800 -> R.color.sushi_corn_800
                    900 -> R.color.sushi_corn_900
                    else -> R.color.sushi_corn_500
                }

                "gold" -> colorRes = when (shade) {
                    50 -> R.color.sushi_gold_050
                    100 -> R.color.sushi_gold_100
                    200 -> R.color.sushi_gold_200
                    300 -> R.color.sushi_gold_300
                    400 -> R.color.sushi_gold_400
                    500 -> R.color.sushi_gold_500
                    600 -> R.color.sushi_gold_600
                    700 -> R.color.sushi_gold_700
                    800 -> R.color.sushi_gold_800
                    900 -> R.color.sushi_gold_900
                    else -> R.color.sushi_gold_500
                }

                "grey" -> colorRes = when (shade) {
                    // Grey with shade 50 maps to the zero-padded grey 050 resource; the 050 suffix
                    // is used in every palette.
                    50 -> R.color.sushi_grey_050
                    100 -> R.color.sushi_grey_100
                    200 -> R.color.sushi_grey_200
                    300 -> R.color.sushi_grey_300
                    400 -> R.color.sushi_grey_400
                    500 -> R.color.sushi_grey_500
                    600 -> R.color.sushi_grey_600
                    700 -> R.color.sushi_grey_700
                    800 -> R.color.sushi_grey_800
                    900 -> R.color.sushi_grey_900
                    else -> R.color.sushi_grey_500
                }

                "lime" -> colorRes = when (shade) {
                    50 -> R.color.sushi_lime_050
                    100 -> R.color.sushi_lime_100
                    200 -> R.color.sushi_lime_200
                    300 -> R.color.sushi_lime_300
                    400 -> R.color.sushi_lime_400
                    500 -> R.color.sushi_lime_500
                    600 -> R.color.sushi_lime_600
                    700 -> R.color.sushi_lime_700
                    800 -> R.color.sushi_lime_800
                    900 -> R.color.sushi_lime_900
                    else -> R.color.sushi_lime_500
                }

                "pink" -> colorRes = when (shade) {
                    50 -> R.color.sushi_pink_050
                    100 -> R.color.sushi_pink_100
                    200 -> R.color.sushi_pink_200
                    300 -> R.color.sushi_pink_300
                    400 -> R.color.sushi_pink_400
                    500 -> R.color.sushi_pink_500
                    600 -> R.color.sushi_pink_600
                    700 -> R.color.sushi_pink_700
                    800 -> R.color.sushi_pink_800
                    900 -> R.color.sushi_pink_900
                    else -> R.color.sushi_pink_500
                }

                "teal" -> colorRes = when (shade) {
                    50 -> R.color.sushi_teal_050
                    100 -> R.color.sushi_teal_100
                    200 -> R.color.sushi_teal_200
                    300 -> R.color.sushi_teal_300
                    400 -> R.color.sushi_teal_400
                    500 -> R.color.sushi_teal_500
                    600 -> R.color.sushi_teal_600
                    700 -> R.color.sushi_teal_700
                    800 -> R.color.sushi_teal_800
                    900 -> R.color.sushi_teal_900
                    else -> R.color.sushi_teal_500
                }

                "black" -> colorRes = R.color.sushi_black

                "brown" -> colorRes = when (shade) {
                    // Brown sits after the shade-less "black" entry but behaves like the other
                    // palettes, with ten shades and a 500 fallback.
                    50 -> R.color.sushi_brown_050
                    100 -> R.color.sushi_brown_100
                    200 -> R.color.sushi_brown_200
                    300 -> R.color.sushi_brown_300
                    400 -> R.color.sushi_brown_400
                    500 -> R.color.sushi_brown_500
                    600 -> R.color.sushi_brown_600
                    700 -> R.color.sushi_brown_700
                    800 -> R.color.sushi_brown_800
                    900 -> R.color.sushi_brown_900
                    else -> R.color.sushi_brown_500
                }

                "cider" -> colorRes = when (shade) {
                    50 -> R.color.sushi_cider_050
                    100 -> R.color.sushi_cider_100
                    200 -> R.color.sushi_cider_200
                    300 -> R.color.sushi_cider_300
                    400 -> R.color.sushi_cider_400
                    500 -> R.color.sushi_cider_500
                    600 -> R.color.sushi_cider_600
                    700 -> R.color.sushi_cider_700
                    800 -> R.color.sushi_cider_800
                    900 -> R.color.sushi_cider_900
                    else -> R.color.sushi_cider_500
                }

                "green" -> colorRes = when (shade) {
                    // Green here is a palette lookup unrelated to "theme_green", which only
                    // reaches a green color through its attribute at shade 700.
                    50 -> R.color.sushi_green_050
                    100 -> R.color.sushi_green_100
                    200 -> R.color.sushi_green_200
                    300 -> R.color.sushi_green_300
                    400 -> R.color.sushi_green_400
                    500 -> R.color.sushi_green_500
                    600 -> R.color.sushi_green_600
                    700 -> R.color.sushi_green_700
                    800 -> R.color.sushi_green_800
                    900 -> R.color.sushi_green_900
                    else -> R.color.sushi_green_500
                }

                "night" -> colorRes = R.color.sushi_night_100

                "onion" -> colorRes = when (shade) {
                    // Onion keeps the ten-shade pattern; "white" after it ignores shade.
                    50 -> R.color.sushi_onion_050
                    100 -> R.color.sushi_onion_100
                    200 -> R.color.sushi_onion_200
                    300 -> R.color.sushi_onion_300
                    400 -> R.color.sushi_onion_400
                    500 -> R.color.sushi_onion_500
                    600 -> R.color.sushi_onion_600
                    700 -> R.color.sushi_onion_700
                    800 -> R.color.sushi_onion_800
                    900 -> R.color.sushi_onion_900
                    else -> R.color.sushi_onion_500
                }

                "white" -> colorRes = R.color.sushi_white
            }

            // This is always a resource id, never a color int. Turning it into a color still needs
            // a call such as ContextCompat.getColor, which resolveColor performs.
            return colorRes
        }

    /**
     * Leaves colorName and shade at their defaults, so resolveColor on a fresh instance returns
     * red 500.
     */
    constructor(context: Context) {
        this.context = context
    }

    /**
     * Delegating to the one-argument constructor sets context first. The color parameter is then
     * stored into colorName and shade overwrites the default, with neither value checked against
     * the known names or shades.
     */
    constructor(context: Context, color: String, shade: Int) : this(context) {
        this.colorName = color
        this.shade = shade
    }
}
