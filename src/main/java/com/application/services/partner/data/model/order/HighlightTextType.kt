/*
 * Marks String parameters and types as holding one of the highlight type names, and its companion
 * maps each name to a color int. colorForType resolves colors through
 * ViewAndConcatHelpers.getColorValue, using AppContextHolder.mContext on every call. WEAK and POOR
 * share a color, as do EXCELLENT and STRONG.
 */
package com.application.services.partner.data.model.order

import android.support.v4.media.ViewAndConcatHelpers
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * SOURCE retention means the annotation is dropped at compile time and serves only as a hint to
 * readers and tools.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class HighlightTextType {
    companion object {
        const val WEAK = "WEAK"
        const val GOOD = "GOOD"
        const val POOR = "POOR"
        const val LINK = "LINK"
        const val AVERAGE = "AVERAGE"
        const val EXCELLENT = "EXCELLENT"
        const val STRONG = "STRONG"

        /**
         * Matching is exact and case-sensitive, so "weak", an unknown name or null all return null
         * rather than a color.
         */
        fun colorForType(@HighlightTextType dataStockSpeedType: String?): Int? {
            return when (dataStockSpeedType) {
                WEAK, POOR -> ViewAndConcatHelpers.getColorValue(AppContextHolder.mContext, AppContextHolder.mContext.resources, R.color.sushi_red_500)
                GOOD -> ViewAndConcatHelpers.getColorValue(AppContextHolder.mContext, AppContextHolder.mContext.resources, R.color.sushi_green_400)
                LINK -> ViewAndConcatHelpers.getColorValue(AppContextHolder.mContext, AppContextHolder.mContext.resources, R.color.sushi_blue_500)
                AVERAGE -> ViewAndConcatHelpers.getColorValue(AppContextHolder.mContext, AppContextHolder.mContext.resources, R.color.sushi_yellow_500)
                EXCELLENT, STRONG -> ViewAndConcatHelpers.getColorValue(AppContextHolder.mContext, AppContextHolder.mContext.resources, R.color.sushi_green_600)
                else -> null
            }
        }
    }
}
