package com.zomato.ui.atomiclib.utils

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * Sets this view's margins from dimension resources; a side left null keeps its margin.
 */
fun View?.setMarginsAndSize(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) = ViewUtils2.setMarginsDefaults(this, start, top, end, bottom)

/**
 * Applies the margins and padding of [layoutConfigData] (dimension resources) to this view.
 */
fun View.setupLayoutConfiguration(layoutConfigData: LayoutConfigData?) = ViewUtils2.applyLayoutConfig(this, layoutConfigData)

/**
 * Shows this text in at most [maxLines] lines, cut with [ellipsize].
 */
fun TextView.applyMaxLines(maxLines: Int, ellipsize: TextUtils.TruncateAt?) {
    this.maxLines = maxLines
    this.ellipsize = ellipsize
}

/**
 * This size in dp as pixels.
 */
fun Int.dimension(): Float = ViewUtils2.dpIntToPixels(this).toFloat()

/**
 * The eight corner radii (x and y of top left, top right, bottom right, bottom left) of [radius]
 * px on the corners [data] rounds, all of them when it rounds every corner.
 */
fun getCornerRadiusArray(data: CornerRadiusData?, radius: Float): FloatArray {
    val all = data?.rounded == true
    val topLeft = if (all || data?.topLeft == true) radius else 0f
    val topRight = if (all || data?.topRight == true) radius else 0f
    val bottomRight = if (all || data?.bottomRight == true) radius else 0f
    val bottomLeft = if (all || data?.bottomLeft == true) radius else 0f
    return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

/**
 * On a tap of [view], tracks the icon [iconProvider] gives then and hands its click action to
 * [onClick].
 */
fun setupIconClickAction(view: View, iconProvider: () -> IconData?, onClick: (ActionItemData?) -> Unit) =
    view.bindClickTracking(iconProvider) { onClick(iconProvider()?.clickAction) }
