package com.zomato.ui.atomiclib.utils

/**
 * This many dp as whole pixels of the current display.
 */
fun Float.toPixelSize(): Int = ViewUtils2.dpToPx(this)
