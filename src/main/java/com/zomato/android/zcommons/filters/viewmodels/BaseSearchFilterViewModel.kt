/*
 * Turns pill and dialog callbacks into selection state. Selecting an item removes its key from the
 * shared selectedKeys, and updating an item adds it; both clear the subclass's selection cache
 * first and then post the new size to countLiveData. The dialog and search callbacks set or clear
 * filterDialogData and then ask the subclass to refresh the dialog. The callbacks are final, so
 * subclasses only fill in the four abstract hooks.
 */
package com.zomato.android.zcommons.filters.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.ui.atomiclib.data.text.TextData2
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet

abstract class BaseSearchFilterViewModel : FilterDataCuratorViewModel(), PillView.PillListener, FilterChangeListener {
    val countsLiveData: MutableLiveData<HashMap<String, Int>> = MutableLiveData()
    val refreshLiveData = MutableLiveData<Boolean>()
    val textByKey: HashMap<String, TextData2> = hashMapOf()

    var filterDialogData: SearchData.FilterDialogObject? = null

    // The names the filter sheet's apply step reads this state by: the applied keys, their
    // count, the extra request params, the open dialog's data and the counts per container.
    val appliedFilterKeys: LinkedHashSet<String> get() = selectedKeys
    val filterCountLiveData: MutableLiveData<Int> get() = countLiveData
    val extraParams: HashMap<String, String> get() = attrs
    val filterDialogObject: SearchData.FilterDialogObject? get() = filterDialogData
    val filterCountMapLiveData: MutableLiveData<HashMap<String, Int>> get() = countsLiveData

    final override fun onRefreshRequested() {}

    final override fun onFilterItemSelected(item: FilterObject.FilterItem) {
        clearSelectionCache()

        // Items with a click action leave the selected keys untouched, though the cache above is
        // already cleared.
        if (item.clickAction != null) return

        // Example: with keys {a, b}, selecting an item keyed a leaves {b} and posts 1. A null or
        // empty key posts nothing.
        item.key?.takeIf { it.isNotEmpty() }
            ?.let {
                selectedKeys.run {
                    remove(it)
                    removeAll(listOf(it))
                }

                // The posted count is the number of keys still in selectedKeys.
                countLiveData.value = selectedKeys.size
            }
    }

    final override fun onFilterDialogRequested(dialogData: SearchData.FilterDialogObject) {
        // The dialog data is stored before refreshDialog runs, so the hook can read the new value.
        filterDialogData = dialogData

        refreshDialog()
    }

    final override fun onSearchTextChanged(text: String) {
        filterDialogData = null
        refreshDialog()
    }

    final override fun onFilterItemUpdated(data: FilterObject.FilterItem) {
        clearSelectionCache()

        data.key?.takeIf { it.isNotEmpty() }
            ?.let {
                // Adding a key that is already present leaves the LinkedHashSet unchanged, so the
                // posted count stays the same: {a} plus a posts 1 again.
                selectedKeys.run {
                    add(it)
                    addAll(listOf(it))
                }

                // As on removal, this posts the size of selectedKeys.
                countLiveData.value = selectedKeys.size
            }
    }

    final override fun onPillButtonBound(reference: WeakReference<*>) {}

    final override fun onFilterItemClicked(item: FilterObject.FilterItem) {}

    /**
     * Counts are recomputed by updateCounts before refreshCounts runs.
     */
    final override fun onFilterItemRemoved(item: FilterObject.FilterItem) {
        updateCounts()
        refreshCounts()
    }

    abstract fun clearSelectionCache()
    abstract fun updateCounts()
    abstract fun refreshCounts()
    abstract fun refreshDialog()
}
