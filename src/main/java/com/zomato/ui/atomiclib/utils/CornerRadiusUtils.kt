package com.zomato.ui.atomiclib.utils

import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The sides of a view that a card's stroke runs along, so the view is inset from it there.
 */
enum class StrokeSide {
    START,
    END,
    BOTH
}

/**
 * Rounds the top corners of [view] by [radius] px and clips it to them; the view is inset by
 * [strokeWidth] px at the top and sides, inside the card's stroke.
 */
fun applyTopCornerRadius(radius: Float, strokeWidth: Int, view: View?) {
    view ?: return
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            // The rounded rectangle runs past the bottom edge, so only the top corners show round.
            outline.setRoundRect(0, 0, v.width, v.height + radius.toInt(), radius)
        }
    }
    view.clipToOutline = true
    ViewUtils2.setMargins(view, start = strokeWidth, top = strokeWidth, end = strokeWidth)
}

/**
 * Rounds the bottom corners of this view by [radius] px and clips it to them; the view is inset
 * by [strokeWidth] px at the bottom and on the [side]s the stroke runs along.
 */
fun View.applyBottomCornerRadius(radius: Float, side: StrokeSide, strokeWidth: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            // The rounded rectangle starts above the top edge, so only the bottom corners show round.
            outline.setRoundRect(0, -radius.toInt(), v.width, v.height, radius)
        }
    }
    clipToOutline = true
    ViewUtils2.setMargins(
        this,
        start = if (side != StrokeSide.END) strokeWidth else null,
        end = if (side != StrokeSide.START) strokeWidth else null,
        bottom = strokeWidth
    )
}

/**
 * Rounds the bottom corners of this view's background by [radius] px, filled with [color], else
 * with the colour its background already has (transparent without one).
 */
fun View.setBackgroundCornerRadius(radius: Float, color: Int?) {
    val current = background as? GradientDrawable
    val drawable = (current?.mutate() as? GradientDrawable) ?: GradientDrawable()
    color?.let { drawable.setColor(it) }
    drawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
    background = drawable
}

/**
 * Clips [view] to rounded top corners of [radius] px, its outline moved [offset] px down.
 */
fun setBackgroundColorAndTopCornerRadius(radius: Float, offset: Int, view: View?) {
    view ?: return
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, offset, v.width, v.height + radius.toInt(), radius)
        }
    }
    view.clipToOutline = true
}

/**
 * Clips this view to rounded bottom corners of [radius] px.
 */
fun View.setBackgroundColorAndBottomCornerRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, -radius.toInt(), v.width, v.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * Clips [view] to rounded bottom corners of [radius] px.
 */
fun setBottomCornerRadius(view: View?, radius: Float) {
    view?.setBackgroundColorAndBottomCornerRadius(radius)
}

/**
 * Clips [view] to rounded corners of [radius] px on all four sides, its outline offset by
 * [offset] px.
 */
fun setUniformCornerRadius(radius: Float, offset: Int, view: View?) = ViewUtils2.setCornerRadius(radius, offset, view)
