package com.elsavo.app.v2.utilities

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/*
 * Dp to pixel conversions on the device's display metrics; a null value counts as 0 dp.
 */

fun Float?.dpFloatToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this ?: 0f, Resources.getSystem().displayMetrics)

fun Float?.dpFloatToPxInt(): Int = dpFloatToPx().toInt()

fun Int?.dpIntToPx(): Float = (this ?: 0).toFloat().dpFloatToPx()

fun Int?.dpIntToPxInt(): Int = dpIntToPx().toInt()

/** [dp] in whole pixels on the display of this context. */
fun Context.dpToPx(dp: Float): Int = DimensionUtils.dpToPx(this, dp)

fun Int.dpToPx(): Int = dpIntToPxInt()

fun Int.dpToPxInt(): Int = dpIntToPxInt()

fun Float.dpToPxFloat(): Float = dpFloatToPx()

/* The four conversions above in property form, as some callers read them. */

val Float?.dpFloatToPx: Float get() = dpFloatToPx()

val Float?.dpFloatToPxInt: Int get() = dpFloatToPxInt()

val Int?.dpIntToPx: Float get() = dpIntToPx()

val Int?.dpIntToPxInt: Int get() = dpIntToPxInt()
