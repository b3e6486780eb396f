/*
 * Pairs a filter value and an elevation resource, both forwarded to the PillRenderer.PillData2
 * base, with a layout config kept on this class alone.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject.FilterValue
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

class LayoutPillData(
    filterInterface: FilterValue,
    pillElevationResId: Int,
    val layoutConfigData: LayoutConfigData): PillRenderer.PillData2
    (filterInterface,
    pillElevationResId)
