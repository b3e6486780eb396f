/*
 * Renders each emitted bottom sheet state. The list goes to the sheet's adapter, then the header,
 * footer and optional background are bound through the sheet's binding, which may be null.
 */
package com.application.services.partner.screens.generic

import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import kotlinx.coroutines.flow.FlowCollector

class BottomSheetStateCollector<T>(private val bottomSheet: GenericBottomSheet) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast, so any value that is not a GenericBottomSheetState throws
        // ClassCastException.
        val state = value as GenericBottomSheetState
        (bottomSheet.adapter as ListAdapter).submitList(state.uiList)
        val binding = bottomSheet.binding

        binding?.headerContainer?.render(state.genericHeader, bottomSheet)

        binding?.footerContainer?.bind(state.genericFooter, bottomSheet)

        state.background?.let { bgConfig ->
            binding?.rootLayout?.setBackgroundColor(bgConfig.resolveColor())
        }
    }
}
