/*
 * Carries an optional width and height in dp and a background gradient for one vertical separator;
 * any null field falls back to the view's defaults.
 */
package com.zomato.ui.lib.organisms.separator.verticalseparator

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class VerticalSeparatorItemData(
    val width: Int? = null,
    val height: Int? = null,
    val bgGradient: GradientColorData? = null
) : SnippetItem
