/*
 * Switches to the main thread and checks that the sheet is still attached to a live activity. When
 * a list of disabled ids is present, it walks the adapter's pill rails and sets each pill's
 * disabled flag by whether its filter id is in that list. It then passes the list to the callback.
 * The guards return from withContext before the callback, so a detached sheet or a finishing or
 * destroyed activity gets no callback at all.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On the main thread, disables the pills whose filter ids are in the disabled list,
 * re-enables the others and then hands the list to the callback.
 */
class DisabledFiltersSuspendLambda(
    sheet: FiltersBottomSheet,
    futureFilters: List<FilterObject.FilterItem>,
    currentFilters: List<FilterObject.FilterItem>,
    callback : ((List<String>?) -> Unit)?) {

    private val sheet: FiltersBottomSheet
    private val futureFilters: List<FilterObject.FilterItem>
    private val currentFilters: List<FilterObject.FilterItem>
    private val callback : ((List<String>?) -> Unit)?

    init {
        this.sheet = sheet
        this.futureFilters = futureFilters
        this.currentFilters = currentFilters
        this.callback = callback
    }

    /**
     * Must be called from a coroutine; the work runs on Dispatchers.Main because it touches the
     * fragment, its activity and the adapter.
     */
    suspend operator fun invoke() {
        val disabledFilters: List<String>? = null
        withContext(Dispatchers.Main) {
            if (sheet?.isAdded != true) return@withContext
            val safeActivity = sheet.activity ?: return@withContext
            if (safeActivity.isFinishing || safeActivity.isDestroyed) return@withContext
            disabledFilters?.let { ids ->
                sheet.adapter?.items?.forEachIndexed { parentIndex, item ->
                    if (item is ItemListProvider && getOrNull(0, item.itemList) is PillRenderer.PillData2) {
                        val pills = (sheet.adapter?.getItem(parentIndex) as? HorizontalListData)?.items
                        pills?.forEachIndexed { index, _ ->
                            val filterItem = (getOrNull(index, pills) as? PillRenderer.PillData2)?.filterObject as? FilterObject.FilterItem
                            // A pill with a null id counts as not in the list, so it is re-enabled
                            // if it was disabled.
                            if (filterItem?.id != null && filterItem.id in ids) {
                                if (false == (getOrNull(index, pills) as? PillRenderer.PillData2)?.isDisabled) {
                                    (getOrNull(index, pills) as? PillRenderer.PillData2)?.isDisabled = true
                                    // The payload carries the pill's index in the rail, so only
                                    // that pill is rebound rather than the whole row, and only
                                    // when its flag actually flips.
                                    sheet.adapter?.notifyItemChanged(parentIndex, HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(index))
                                }
                            } else if (true == (getOrNull(index, pills) as? PillRenderer.PillData2)?.isDisabled) {
                                (getOrNull(index, pills) as? PillRenderer.PillData2)?.isDisabled = false
                                sheet.adapter?.notifyItemChanged(parentIndex, HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(index))
                            }
                        }
                    }
                }
            }
            callback?.invoke(disabledFilters)
        }
    }
}
