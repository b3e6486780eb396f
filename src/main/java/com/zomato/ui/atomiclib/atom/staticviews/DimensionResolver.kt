package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.TypedValue

/**
 * [value] in the TypedValue [unit] (0 pixels, 1 dp, 2 sp ...) as pixels of this context's
 * display.
 */
fun resolveDimension(context: Context, unit: Int, value: Number): Float =
    TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics)
