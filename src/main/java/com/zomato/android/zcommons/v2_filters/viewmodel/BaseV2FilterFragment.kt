package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem

/**
 * A filters page: it runs the view model's requests through its filterHandler, keeps its items in
 * filterPerformer, and names its bottom buttons.
 */
abstract class BaseV2FilterFragment : Fragment() {

    var filterHandler: FilterHandler? = null

    var filterPerformer: FilterPerformer? = null

    var pageId: String? = null

    fun getStackCount(): Int = childFragmentManager.backStackEntryCount

    /**
     * The title of a bottom button (ZFilterUtils.CLEAR_ALL or APPLY); apply shows the count of
     * selected filters when there are any.
     */
    open fun getFilterButtonTitle(type: String, count: Int = 0): String? {
        return when (type) {
            ZFilterUtils.CLEAR_ALL -> getString(R.string.clear)
            ZFilterUtils.APPLY -> if (count > 0) getString(R.string.apply) + " (" + count + ")" else getString(R.string.apply)
            else -> null
        }
    }

    companion object {
        /**
         * The items of a page list, nulls left out.
         */
        fun convertFilterListToBaseItems(list: List<FilterBaseItem?>?): List<FilterBaseItem> {
            return list?.filterNotNull().orEmpty()
        }

        /**
         * The page that the tab an item belongs to opens.
         */
        fun typeOfTabRemainingPage(item: FilterBaseItem?): String? {
            return item?.filterPageIdentifier
        }

        fun getPageTypeFromAction(actionItemData: ActionItemData?): FilterPageType? {
            return FilterPageType.from(actionItemData?.clientData?.pageType)
        }

        /**
         * A new list holding the same items, so observers see a new value.
         */
        fun getDeepCloneOfList(list: List<FilterBaseItem>?): List<FilterBaseItem>? {
            return list?.let { ArrayList(it) }
        }
    }
}
