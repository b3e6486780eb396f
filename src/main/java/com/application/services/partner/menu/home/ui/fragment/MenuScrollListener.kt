/*
 * Drives the menu list's two floating buttons from scroll events. Scrolling up hides the category
 * chip and may show scroll-to-top. Any other scroll hides scroll-to-top and labels the chip with
 * the category of the first visible row, and tapping the chip scrolls to that category. Once
 * scrolling stops, a saved deep-link state can open the multi-photo info sheet for its item, one
 * time only.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.drawables.SushiIcons

class MenuScrollListener(private val fragment: RestaurantMenuFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null
        // Without a linear layout manager the position falls back to 0.
        val itemPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        val f = fragment
        val binding = f.binding
        val scrollToTop = binding.fabScrollToTop
        val scrollToCategory = binding.fabScrollToCategory
        if (dy < 0) {
            scrollToCategory.setVisibility(View.GONE)
            // Scroll-to-top appears only once the
            // first visible row is past position 4.
            scrollToTop.setVisibility(if (itemPosition > 4) View.VISIBLE else View.GONE)
            return
        }
        val currentList = f.mAdapter.currentList
        // Only the first section of that row names the chip; a row that is not MenuItemRVData
        // yields no category, which hides the chip.
        val firstCategory = (currentList.getOrNull(itemPosition) as? MenuItemRVData)?.sections?.first()
        var categoryText: CharSequence? = null
        if (f.viewModel != null) {
            val categoryName = firstCategory?.categoryName?.takeUnless { it.isBlank() }
            // Category name cut to 20 characters, followed by the bold item count
            val label: SpannableStringBuilder? = if (categoryName != null) {
                // For example, "Beverages and Cold Drinks" with 12 items becomes "Beverages and
                // Cold D ... (12)", bold from the space before the bracket; names of 20 characters
                // or fewer get no ellipsis.
                val builder = SpannableStringBuilder(categoryName.substring(0, Math.min(20, categoryName.length)) + " ")
                if (categoryName.length > 20) {
                    builder.append("...")
                }
                val span = StyleSpan(Typeface.BOLD)
                val start = builder.length
                builder.append(" (" + (firstCategory?.itemCount ?: 0) + ")")
                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder
            } else {
                null
            }
            if (label != null) {
                val rightIcon = SushiIcons.Builder(scrollToCategory.context)
                rightIcon.setText(AppContextHolder.mContext.resources.getString(R.string.iconfont_icon_up_triangle_small))
                rightIcon.setColorRes(R.color.colorPrimary)
                rightIcon.setSizeRes(R.dimen.sushi_textsize_300)
                categoryText = ColorUtils.appendDrawable(label, rightIcon.drawable, 2)
            }
        }

        scrollToCategory.setText(categoryText)

        // The listener is replaced on each scroll that is not upward, so a tap uses the latest
        // category; without a view model the index passed on is -1.
        scrollToCategory.setOnDebouncedClickListener {
            val index = f.viewModel?.indexOfCategory(firstCategory?.categoryId, f.mAdapter.currentList) ?: -1
            RestaurantMenuFragment.scrollToPosition(f, index)
        }
        scrollToTop.setVisibility(View.GONE)
        val categoryName = firstCategory?.categoryName
        // A null or blank category name hides the chip.
        scrollToCategory.setVisibility(if (categoryName.isNullOrBlank()) View.GONE else View.VISIBLE)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 0 is RecyclerView's idle state, so the deep-link check waits until scrolling settles.
        if (newState != 0) return
        val f = fragment

        val vm = f.viewModel ?: return
        val s = vm.savedState ?: return
        // An empty saved bundle counts as no pending deep link.
        val state = (if (s.isEmpty) null else s) ?: return
        val itemId = state.getString("item_id")
        val action = state.getString("deeplink_action")
        if (f.viewModel == null) return
        val find = vm.findItemPosition(itemId, f.mAdapter.currentList)
        if (action == "show_multi_photo_update_screen") {
            // An item missing from the current list leaves the saved state in place, to be tried
            // again at the next idle.
            val item = find.first as MenuItemRVData? ?: return
            val myVm = f.viewModel
            // Clearing the saved state first keeps the sheet from reopening on later idle events.
            if (myVm != null) myVm.savedState = null
            f.showMultiPhotoInfo(item)
        }
    }
}
