/*
 * Shows the timing sheet's scroll-to-top button only once the list is scrolled past the title row
 * with id "3". The button's text is rebound on every scroll callback.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.databinding.MenuTimingBottomSheetBinding
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindTextView

class TimingScheduleScrollListener(
    private val sheet: MenuTimingScheduleSelectionBottomSheet,
    private val binding: MenuTimingBottomSheetBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val currentList = sheet.adapter?.currentList
        // Position of the title row with id "3": -1 when it is absent, 0 when there is no list
        val titleIndex = if (currentList != null) {
            currentList.indexOfFirst { it is TitleData && it.id == "3" }
        } else {
            0
        }
        val itemPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val scrollToTop = binding.scrollToTop
        scrollToTop.bindTextView(sheet.viewModel.dataCurator.buildTitleText(LayoutConfigData.Presets.createBasePaddings()))
        // For example, with that title at 5, a first visible position of 5 hides the button and 6
        // shows it. With no such title (-1), any position of 0 or more shows it, and with no list
        // (0), only position 0 hides it.
        scrollToTop.setVisibility(if (itemPosition <= titleIndex) View.GONE else View.VISIBLE)
    }
}
