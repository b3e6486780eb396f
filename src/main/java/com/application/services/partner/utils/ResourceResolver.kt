/*
 * Resolves numeric text and spacing sizes to pixel dimensions, and colour-name plus weight pairs
 * to colour resource ids, all through the process-wide context held by AppContextHolder. The size
 * lookups share one token table in which a short value (7, 9, 11, …) and a hundreds token (30, 50,
 * 100, …) point to the same dimension. Unknown colour names are reported as an analytics event
 * before a fallback id is returned. The object also acts as an image loader callback, reporting
 * failed loads as analytics events and passing load errors to l0.J.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import com.zomato.zimageloader.ImageLoaderCallback
import java.net.UnknownHostException

object ResourceResolver : ImageLoaderCallback {
    @JvmStatic
    fun getScaledTextSize(fontSize: Int?): Float {
        // Branches are tried in order, so a listed token wins over the raw-sp range: 7 resolves to
        // sushi_textsize_030, not to 7sp, and 50 resolves to sushi_textsize_050.
        val fontSizeResId: Int? = when (fontSize) {
            7, 30 -> R.dimen.sushi_textsize_030
            9, 50 -> R.dimen.sushi_textsize_050
            11, 100 -> R.dimen.sushi_textsize_100
            12, 200 -> R.dimen.sushi_textsize_200
            13, 300 -> R.dimen.sushi_textsize_300
            15, 400 -> R.dimen.sushi_textsize_400
            17, 500 -> R.dimen.sushi_textsize_500
            19, 600 -> R.dimen.sushi_textsize_600
            21, 700 -> R.dimen.sushi_textsize_700
            24, 800 -> R.dimen.sushi_textsize_800
            27, 900 -> R.dimen.sushi_textsize_900
            // Other sizes from 1 to 50 are taken as raw sp values
            else -> if (fontSize != null && fontSize in 1..50) {
                // A null id here makes the return statement treat the number itself as sp. For
                // example, 14 is not a token, lies in 1..50, and gives 14 × scaledDensity, which
                // is 28px at a scaledDensity of 2.
                null
            } else {
                // Null, zero, negative values and anything above 50 that is not a token, such as
                // 60, all land here and get the default sushi_textsize_300.
                R.dimen.sushi_textsize_300
            }
        }

        // getDimension returns the resource already converted to pixels, so both sides of the
        // elvis yield px. The right side is reached only when the id is null, which happens only
        // for a non-null value in 1..50.
        return fontSizeResId?.let {
            AppContextHolder.mContext.resources.getDimension(it)
        } ?: ((fontSize?.toFloat() ?: 0f) * AppContextHolder.mContext.resources.displayMetrics.scaledDensity)
    }

    /** The text size in px for a font size; the same as getScaledTextSize. */
    @JvmStatic
    fun getTextSizePx(fontSize: Int?): Float = getScaledTextSize(fontSize)

    /**
     * Uses the same token table as getScaledTextSize, plus four spacing values (32, 40, 48, 64).
     * It has no raw-sp branch: 14 or null both resolve to sushi_textsize_300.
     */
    @JvmStatic
    fun getDimensionSize(spacing: Int?): Float {
        // Because the result is never null, every input maps to some dimension resource, and the
        // lookup below always goes through getDimension.
        val dimenSizeResId = when (spacing) {
            7, 30 -> R.dimen.sushi_textsize_030
            9, 50 -> R.dimen.sushi_textsize_050
            11, 100 -> R.dimen.sushi_textsize_100
            12, 200 -> R.dimen.sushi_textsize_200
            13, 300 -> R.dimen.sushi_textsize_300
            15, 400 -> R.dimen.sushi_textsize_400
            17, 500 -> R.dimen.sushi_textsize_500
            19, 600 -> R.dimen.sushi_textsize_600
            21, 700 -> R.dimen.sushi_textsize_700
            24, 800 -> R.dimen.sushi_textsize_800
            27, 900 -> R.dimen.sushi_textsize_900
            32 -> R.dimen.sushi_spacing_alone
            40 -> R.dimen.spacing_spacial
            48 -> R.dimen.spacing_extra_large
            64 -> R.dimen.spacing_extra_big
            else -> R.dimen.sushi_textsize_300
        }

        // Requires AppContextHolder.mContext to be set before the first call, since the resources
        // are read from it directly.
        return AppContextHolder.mContext.resources.getDimension(dimenSizeResId)
    }

    /**
     * Matching on colorElement is exact and case-sensitive, so "Blue" goes to the unknown-name
     * branch. For the palette names, weight picks a shade from 50 to 900 in steps of 50 or 100.
     * Any other weight, including null, gives the 500 shade.
     */
    @JvmStatic
    fun getColorResId(colorElement: String?, weight: Int?, fallback: Int?): Int {
        return when (colorElement) {
            "black" -> {
                // Only "black" at weight 900 switches to the tokenised base colour. Every other
                // weight, including null, gives sushi_black.
                if (weight == 900) {
                    R.color.tokenised_base_black
                } else {
                    R.color.sushi_black
                }
            }
            "white" -> R.color.sushi_white
            "charcoal" -> when (weight) {
                50 -> R.color.sushi_charcoal_050
                100 -> R.color.sushi_charcoal_100
                200 -> R.color.sushi_charcoal_200
                300 -> R.color.sushi_charcoal_300
                400 -> R.color.sushi_charcoal_400
                500 -> R.color.sushi_charcoal_500
                600 -> R.color.sushi_charcoal_600
                700 -> R.color.sushi_charcoal_700
                800 -> R.color.sushi_charcoal_800
                900 -> R.color.sushi_charcoal_900
                else -> R.color.sushi_charcoal_500
            }
            "grey" -> when (weight) {
                50 -> R.color.sushi_merchant_grey_050
                100 -> R.color.sushi_merchant_grey_100
                200 -> R.color.sushi_merchant_grey_200
                300 -> R.color.sushi_merchant_grey_300
                400 -> R.color.sushi_merchant_grey_400
                500 -> R.color.sushi_merchant_grey_500
                600 -> R.color.sushi_merchant_grey_600
                700 -> R.color.sushi_merchant_grey_700
                800 -> R.color.sushi_merchant_grey_800
                900 -> R.color.sushi_merchant_grey_900
                else -> R.color.sushi_merchant_grey_500
            }
            "red" -> when (weight) {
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
                else -> R.color.sushi_red_500
            }
            "pink" -> when (weight) {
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
            "purple" -> when (weight) {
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
            "indigo" -> when (weight) {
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
            "blue" -> when (weight) {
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
            "teal" -> when (weight) {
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
            "green" -> when (weight) {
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
            "lime" -> when (weight) {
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
            "yellow" -> when (weight) {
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
            "orange" -> when (weight) {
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
            "brown" -> when (weight) {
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
            "cider" -> when (weight) {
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
            "transparent" -> R.color.color_transparent
            else -> {
                // Reached for any unlisted name and for a null colorElement. In the null case the
                // event array carries a null entry.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf("invalid_color_error", colorElement)
                ).log()
                // A caller-supplied fallback wins. Without one the result is sushi_red_500, so a
                // bad name is still drawn in some colour rather than failing.
                fallback ?: R.color.sushi_red_500
            }
        }
    }

    /**
     * Called by the image loader when a load fails. Depending on the cause and the URL, it either
     * returns quietly or logs one analytics event.
     */
    override fun onImageLoadFailed(
        url: String,
        exception: Exception?,
        exceptionList: ArrayList<Exception>?
    ) {
        // The last exception in the list is taken as the deciding cause. An empty or null list
        // gives null here, and the checks below then rely on the URL alone.
        val fatalException = exceptionList?.lastOrNull()

        // Host-resolution failures are dropped without logging.
        if (fatalException is UnknownHostException) {
            return
        }

        // Both an empty URL and the literal text "null" are treated as no URL, which covers a null
        // value that was turned into a string before reaching the loader.
        if (url.isEmpty() || url == "null") {
            // Suppress the logging for these null URLs
            return
        }

        // The event fields are the URL, the top-level message, the simple class name of the last
        // listed exception, and the whole list as text. A null list is written as "null" through
        // Kotlin's nullable toString.
        AnalyticsEvent(
            "mx_image_loading_failed",
            arrayOf(
                url,
                exception?.message,
                fatalException?.let { it::class.java.simpleName },
                exceptionList.toString()
            )
        ).log()
    }

    /**
     * Unlike onImageLoadFailed, no filtering is applied here. Every throwable is passed to l0.J
     * with a fixed tag and message.
     */
    override fun onImageLoadError(throwable: Throwable) {
        l0.J("MerchantLogger", "Error occured", throwable)
    }
}
