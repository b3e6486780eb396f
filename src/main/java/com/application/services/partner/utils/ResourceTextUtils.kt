/*
 * Builds user-facing strings from app resources through the shared application context. When
 * dine-in or alcobev is enabled in PartnerSettings, the label getters pick the order, outlet and
 * packing resources; otherwise they pick food, restaurant and tag_in_prep. The format helpers
 * insert those labels into a caller's string resource. The object also holds patterns for
 * splitting text at breaks and a word wrapper.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import java.util.StringTokenizer
import java.util.regex.Pattern

object ResourceTextUtils {

    /** The app string of the resource. */
    @JvmStatic
    fun getString(@androidx.annotation.StringRes stringRes: Int): String = AppContextHolder.mContext.getString(stringRes)

    /**
     * Needs at least two break characters with only spaces between them. A lone CRLF counts, since
     * \r and \n are two characters.
     */
    @JvmField
    val paragraphBreakPattern: Pattern = Pattern.compile("[ ]*[\r\n]+[ \r\n]*[\r\n]+[ ]*")
    /**
     * Matches a single run of breaks; a space between two breaks ends the match.
     */
    @JvmField
    val lineBreakPattern: Pattern = Pattern.compile("[ ]*[\r\n]+[ ]*")

    @JvmStatic
    fun stringOrHomeLabel(stringRes: Int): String {
        // Always the uncapitalized label.
        val orderLabel = getOrderOrFoodLabel(false)
        val context = AppContextHolder.mContext
        return context.getString(stringRes,orderLabel)
    }

    @JvmStatic
    fun stringOrHomeOutletLabel(stringRes: Int, shouldCapitalize: Boolean): String {
        val outletLabel = getOutletOrRestaurantLabel(shouldCapitalize)
        val context = AppContextHolder.mContext
        return context.getString(stringRes,outletLabel)
    }

    // Starts a new line before a word once the line's words exceed 24 characters.
    @JvmStatic
    fun wrapText(input: String): String {
        // Splits on spaces only, so tabs and newlines stay inside tokens and repeated spaces
        // collapse.
        val stringTokenizer = StringTokenizer(input, " ")
        val stringBuilder = StringBuilder(input.length)

        var currentLineLength = 0

        while (stringTokenizer.hasMoreTokens()) {
            val nextToken = stringTokenizer.nextToken()

            // Length counts letters but not the joining spaces. With words of 10, 10 and 5
            // letters, 20 fits, but 25 exceeds 24 and breaks before the third word. A first word
            // longer than 24 gets a leading newline, which trim removes.
            if (currentLineLength + nextToken.length > 24) {
                stringBuilder.append("\n")
                currentLineLength = 0
            }

            stringBuilder.append(nextToken)
            stringBuilder.append(" ")
            currentLineLength += nextToken.length
        }

        // Drops the trailing space and any leading newline; a space before an inserted newline
        // stays.
        val sb = stringBuilder.toString().trim()
        return sb
    }

        @JvmStatic
        fun getOrderOrFoodLabel(shouldCapitalize: Boolean): String {
            val label = if (PartnerSettings.isDineInEnabled() || PartnerSettings.isAlcobev()) {
                AppContextHolder.mContext.getString(R.string.order)
            } else {
                AppContextHolder.mContext.getString(R.string.food)
            }

            return if (shouldCapitalize)
                label.capitalize()
            else
                label
        }

    @JvmStatic
    fun getPackingLabel() : String {
        val label = if (PartnerSettings.isDineInEnabled() || PartnerSettings.isAlcobev()) {
            AppContextHolder.mContext.resources.getString(R.string.packing)
        } else {
            AppContextHolder.mContext.resources.getString(R.string.tag_in_prep)
        }

        // Unlike the other label getters, this one is always capitalized.
        return label.capitalize()
    }

    @JvmStatic
    fun getOutletOrRestaurantLabel(shouldCapitalize: Boolean): String {
        val label = if (PartnerSettings.isDineInEnabled() || PartnerSettings.isAlcobev()) {
            AppContextHolder.mContext.getString(R.string.outlet)
        } else {
            AppContextHolder.mContext.getString(R.string.restaurant)
        }

        return if (shouldCapitalize)
            label.capitalize()
        else
            label
    }

}
