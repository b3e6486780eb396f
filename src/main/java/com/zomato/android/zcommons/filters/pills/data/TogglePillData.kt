/*
 * Holds one filter value with display options for a toggle pill. The overridden getters answer the
 * PillRenderer.PillData2 base from these constructor values, while the flag and id stay private
 * here and change only through the two setters.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject.FilterValue
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig

/**
 * As a data class, its equals, hashCode and copy use all ten constructor values, so calling
 * setEnabled or setId changes the hash of an instance already held in a hashed collection.
 */
data class TogglePillData(
    val data: FilterValue,
    val pillElevationResId: Int? = null,
    val disableBackground: Boolean? = false,
    override var isDisabled: Boolean? = false,
    val prefixImageResId: Int? = null,
    val prefixImageSize: Int? = null,
    val textExtraLayoutConfig: LayoutConfigData? = null,
    private var shouldAnimate: Boolean? = null,
    private var id: String? = null,
    val animationConfig: AnimationConfig? = null) : PillRenderer.PillData2(
    // Only the filter value goes to the base; the other values are kept here
    data = data) {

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

    /**
     * Only this class's private field changes; the base was built without an id.
     */
    override fun setId(id: String?) {
        this.id = id
    }

}
