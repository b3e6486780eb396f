package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewModelActions
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * + Callback which is invoked before a data item is updated or replaced
 * + Useful for checking whether the update/replace is required to be done
 */
class ShouldUpdateItemReference(private val viewModel: FiltersViewModelActions) :
    (UniversalRvData, Any) -> Boolean {
    /**
     * Returning false tells the caller to keep the old item; the decision is made entirely by the
     * view model.
     */
    override fun invoke(oldItem: UniversalRvData, newItem: Any): Boolean {
        return viewModel.applyPayload(oldItem, newItem)
    }
}
