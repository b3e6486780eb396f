/*
 * Holds one filter value with display options for a pill that can animate. Every constructor value
 * except the animation config goes to the PillRenderer.PillData2 base, in the same order. The
 * overridden getters answer the base from these values, and the two setters change the flag and id
 * after construction.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject.FilterValue
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig

/**
 * As a data class, its equals, hashCode and copy use all ten constructor values, including the
 * private id and the var flags, so calling setEnabled or setId changes the hash of an instance
 * already held in a hashed collection.
 */
data class AnimatingPillData(
    val data: FilterValue,
    val pillElevationResId: Int? = null,
    val disableBackground: Boolean? = false,
    override var isDisabled: Boolean? = false,
    val prefixImageResId: Int? = null,
    val prefixImageSize: Int? = null,
    val textExtraLayoutConfig: LayoutConfigData? = null,
    var shouldAnimate: Boolean? = null,
    private var id: String? = null,
    val animationConfig: AnimationConfig? = null): PillRenderer.PillData2
    (data,
    pillElevationResId,
    disableBackground,
    isDisabled,
    prefixImageResId,
    prefixImageSize,
    textExtraLayoutConfig,
    shouldAnimate,
    id) {
    override val selected: Boolean?
        get() = disableBackground
    override val badgeCount: Int?
        get() = pillElevationResId
    override val maxCount: Int?
        get() = prefixImageResId
    override val minCount: Int?
        get() = prefixImageSize

    override val layoutConfig: LayoutConfigData?
        get() = textExtraLayoutConfig

    override val filterObject: FilterValue
        get() = data

    // Stores the animation flag of this pill
    override fun setEnabled(b: Boolean?) {
        shouldAnimate = b
    }

    override fun setId(id: String?) {
        this.id = id
    }

}
