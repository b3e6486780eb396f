package com.elsavo.app.v2.utilities

/*
 * The dp conversions of DimensionExt.kt in call form, for callers that pass the value.
 */

fun dpFloatToPx(dp: Float?): Float = dp.dpFloatToPx()

fun dpFloatToPxInt(dp: Float?): Int = dp.dpFloatToPxInt()

fun dpIntToPx(dp: Int?): Float = dp.dpIntToPx()

fun dpIntToPxInt(dp: Int?): Int = dp.dpIntToPxInt()

fun dpToPx(dp: Float): Int = dp.dpFloatToPxInt()

fun dpToPxFloat(dp: Float): Float = dp.dpFloatToPx()

fun convertDpToPx(dp: Float): Int = dp.dpFloatToPxInt()
