package com.zomato.android.zcommons.search.renderers

import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * This many dp in px, unrounded (border radii and widths of the auto-suggest cards).
 */
internal fun Float.toPx(): Float = ViewUtils2.dpToPxFloat(this)
