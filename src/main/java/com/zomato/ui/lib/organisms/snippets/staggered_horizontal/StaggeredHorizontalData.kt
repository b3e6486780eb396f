/*
 * Holds what StaggeredHorizontalRenderer binds: span count, the per-position sectionsData that
 * SpanSizeFunction reads for item sizes, child items, background colour and gradient, background
 * image and recycler height. When spanCount is null, the renderer uses the holder's default span
 * count; when itemList is null, it uses an empty list.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder

data class StaggeredHorizontalData(
    val spanCount: Int? = null,
    val sectionsData: List<SectionsData>? = null,
    val itemList: List<SnippetItem>? = null,
    override var bgColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null,
    override var gradientColorData: GradientColorData? = null,
    val bgImage: ImageData? = null,
    val rvHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : SnippetItem, BackgroundColorProvider, SpacingWrapper, AnimatableItem, GradientColorHolder {
    /**
     * The JVM getter is renamed so it does not clash with getSpacingData below.
     */
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = spacingConfiguration
    override fun getSpacingData(): Spacing? = spacingData

    /**
     * Always Int.MIN_VALUE; the renderer passes it on as fallbackWidth, and SpanRectManager treats
     * that value as no preset width.
     */
    val spacing: Int
        get() = Int.MIN_VALUE
}
