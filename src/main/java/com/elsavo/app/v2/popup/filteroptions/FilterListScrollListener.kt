package com.elsavo.app.v2.popup.filteroptions

import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.ExpandedCardBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2

/** Hides the keyboard of the sheet's search field once the options list is dragged. */
class FilterListScrollListener(
    private val binding: ExpandedCardBinding,
    private val bottomSheet: HPFilterOptionsBottomSheet
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && bottomSheet.isAdded) {
            binding.searchEditText.clearFocus()
            ViewUtils2.hideKeyboard(binding.searchEditText)
        }
    }
}
