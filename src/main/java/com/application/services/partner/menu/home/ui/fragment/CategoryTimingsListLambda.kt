/*
 * Turns a selected menu category into the rows of a timings bottom sheet. The category is stored
 * on the sheet as timingsModel, and each of its timing rows is marked selectable according to
 * currentPage. Line separators go between rows, and the finished list replaces the contents of the
 * sheet's adapter.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.jvm.internal.Lambda

class CategoryTimingsListLambda(
    private val contentScroller: CategoryTimingsBottomSheet,
    private val currentPage: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // An item of any other type throws a cast exception; null stores null as the model and
        // leads to an empty list being submitted.
        val categoryIndex = item as MenuCategoryRVData?
        with(contentScroller) { timingsModel = categoryIndex }
        val selectedItems = mutableListOf<ListItem>()
        categoryIndex?.timingsRVData?.forEachIndexed { timingIndex, category ->
            category.isSelectable = currentPage

            selectedItems += category

            val timings = categoryIndex.timingsRVData
            // No separator follows the last row, so three timings give five items: t0, separator,
            // t1, separator, t2.
            if (timings == null || timingIndex != timings.lastIndex) {
                with(categoryIndex) {
                    selectedItems +=
                        LineSeparatorData(
                            separatorType = 3,
                            layoutConfigData =
                            LayoutConfigData(
                                paddingStart =
                                R.dimen.sushi_spacing_femto,
                                paddingEnd =
                                R.dimen.sushi_spacing_femto,
                                marginStart = R.dimen.sushi_spacing_base,
                                marginEnd = R.dimen.sushi_spacing_base
                            )
                        )
                }
            }
        }
        with(contentScroller) { mAdapter.submitList(selectedItems) }
    }
}
