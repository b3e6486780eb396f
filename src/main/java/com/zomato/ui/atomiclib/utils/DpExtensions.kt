package com.zomato.ui.atomiclib.utils

import android.view.View

/**
 * [this] dp in whole pixels of the device's display.
 */
fun Int.dpToPx(): Int = ViewUtils2.dpToPx(this)

/**
 * [this] dp in pixels of the device's display, unrounded.
 */
fun Float.dpToPx(): Float = ViewUtils2.dpToPxFloat(this)

/**
 * Rounds [view]'s outline by [radius] px, moved by [offset] px; a null view is left as it is.
 */
fun cornerRadius(radius: Float, offset: Int, view: View?) = ViewUtils2.setCornerRadius(radius, offset, view)

/**
 * [dp] in pixels of the device's display, unrounded.
 */
fun dpToPxFloat(dp: Float): Float = ViewUtils2.dpToPxFloat(dp)

@JvmName("dpToPxFloatOf")
fun Float.dpToPxFloat(): Float = ViewUtils2.dpToPxFloat(this)

/** This many dp in unrounded pixels. */
fun Int.dpToPxFloat(): Float = ViewUtils2.dpToPxFloat(this)

/**
 * Same as [dpToPxFloat]: [dp] in unrounded pixels.
 */
fun floatDpToPx(dp: Float): Float = ViewUtils2.dpToPxFloat(dp)

@JvmName("floatDpToPxOf")
fun Float.floatDpToPx(): Float = ViewUtils2.dpToPxFloat(this)

/**
 * [dp] dp in whole pixels, with the value passed in rather than as the receiver.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = ViewUtils2.dpToPx(dp)

@JvmName("dpFloatToPxOf")
fun dpToPx(dp: Float): Int = ViewUtils2.dpToPx(dp)

/**
 * [this] dp in pixels of the device's display, unrounded.
 */
@JvmName("toFloatPxOf")
fun Float.toFloatPx(): Float = ViewUtils2.dpToPxFloat(this)
