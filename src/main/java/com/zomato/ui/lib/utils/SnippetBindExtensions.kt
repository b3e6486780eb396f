package com.zomato.ui.lib.utils

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import java.util.WeakHashMap

/**
 * Sizes this lottie [width] px wide and [width] / [aspectRatio] high (square without a ratio),
 * then plays [data] in it (see ZLottieAnimationView.applyAnimationData).
 */
fun ZLottieAnimationView.applyAnimationData(data: AnimationData?, aspectRatio: Float?, width: Int) {
    val height = aspectRatio?.takeIf { it > 0f }?.let { (width / it).toInt() } ?: width
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, height)).apply {
        this.width = width
        this.height = height
    }
    applyAnimationData(data)
}

/**
 * Binds the view-level data of the snippet [item] to this view: its accessibility text becomes
 * the view's content description.
 */
fun View.bindSnippet(item: Any?) {
    (item as? HasContentDescription)?.contentDescription?.accessibilityText?.let { contentDescription = it }
}

/** The views whose impressions are not tracked (their impression tracking was disabled). */
private val impressionTrackingDisabled = WeakHashMap<View, Boolean>()

/** Whether this view's impressions are tracked (true unless [disableImpressionTracking] was called on it). */
fun View.isImpressionTrackingEnabled(): Boolean = impressionTrackingDisabled[this] != true

/** Turns impression tracking on for this view (again); nothing for a null view. */
fun View?.setViewImpressionTrackingData() {
    this?.let { impressionTrackingDisabled.remove(it) }
}

/** Turns impression tracking off for this view; nothing for a null view. */
fun View?.disableImpressionTracking() {
    this?.let { impressionTrackingDisabled[it] = true }
}
