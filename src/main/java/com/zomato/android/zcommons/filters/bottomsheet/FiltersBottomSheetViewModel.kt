package com.zomato.android.zcommons.filters.bottomsheet

import com.application.services.partner.R
import com.zomato.android.zcommons.filters.data.FilterSections
import com.zomato.android.zcommons.filters.pills.data.LayoutPillData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class FiltersBottomSheetViewModel : ViewModel() {

  var filterContainer: FilterObject.FilterContainer? = null

  var itemIds: ArrayList<String>? = null

  private val railFilterColorConfig =
      FilterObject.RailFilterColorConfig(
          selectedTextColor = ColorData(bgColor = BucketData(ColorToken.COLOR_SURFACE_SECONDARY)),
          strokeColor = ColorData(bgColor = BucketData(ColorToken.COLOR_BORDER_INTENSE)))

  /**
   * Emits (row, inner index) pairs; -1 in either slot changes how ItemChangeLambda refreshes.
   */
  val itemChange = MutableLiveData<Pair<Int, Int>>()

  /** A pill unselected by a clear-all, as (row, inner index) (itemChange). */
  val pillDeselectEvent: MutableLiveData<Pair<Int, Int>>
    get() = itemChange

  /**
   * The pills' colours; the default above until the opener passes its own.
   */
  var colorConfig: FilterObject.RailFilterColorConfig = railFilterColorConfig

  // What the page that opened the sheet had applied, and who opened it (the sheet's arguments).
  var appliedFiltersFromParent: ArrayList<String>? = null

  var resId: String? = null

  var source: String? = null

  var appliedSortingFromParent: AppliedSortingData? = null

  /**
   * The sheet's rows: one rail per section, its title and colour, holding a pill per filter, spaced
   * by FilterSpacingConfig.
   */
  fun getSnippetsFromFilters(sections: List<FilterSections>?): List<SnippetItem> {
    return sections.orEmpty().map { section ->
      SnippetData2(
        items = section.filterItemList.orEmpty().map { filterItem ->
          LayoutPillData(filterItem, R.dimen.dimen_0, LayoutConfigData())
        },
        bgColor = section.sectionColor,
        spacing = FilterSpacingConfig(section),
        titleData = section.title
      )
    }
  }

  /**
   * Applies the sheet: the ids of the selected filters become itemIds, which the opener reads.
   */
  fun applyFilters(items: ArrayList<SnippetItem>?) {
    itemIds = ArrayList(collectSelectedFilterItems(items).mapNotNull { it.id })
  }

  /**
   * Clears every selected pill and redraws the rows that had one.
   */
  fun resetFilters(items: ArrayList<SnippetItem>?) {
    forEachPill(items) { row, index, filterItem ->
      if (filterItem.isSelected) {
        filterItem.isSelected = false
        itemChange.value = Pair(row, index)
      }
    }
  }

  /**
   * A sort option is picked: it becomes the only selected option of the sort section ("sort_by"
   * pills), and the changed pills are redrawn.
   */
  fun uncheckSortBySection(items: ArrayList<SnippetItem>?, selected: FilterObject.FilterItem) {
    forEachPill(items) { row, index, filterItem ->
      if (filterItem.key == selected.key) {
        val shouldSelect = filterItem === selected
        if (filterItem.isSelected != shouldSelect) {
          filterItem.isSelected = shouldSelect
          itemChange.value = Pair(row, index)
        }
      }
    }
  }

  /**
   * Redraws the pill that shows filterItem.
   */
  fun updateFilterItem(filterItem: FilterObject.FilterItem, items: ArrayList<SnippetItem>?) {
    forEachPill(items) { row, index, item ->
      if (item === filterItem) {
        itemChange.value = Pair(row, index)
      }
    }
  }

  /**
   * Visits every filter pill with its row and its index in the row (-1 for a pill that is a row
   * of its own), in adapter order.
   */
  private fun forEachPill(items: ArrayList<SnippetItem>?, action: (Int, Int, FilterObject.FilterItem) -> Unit) {
    items?.forEachIndexed { row, item ->
      if (item is HorizontalListData && item is ItemListProvider && getOrNull(0, item.itemList) is PillRenderer.PillData2) {
        item.items?.forEachIndexed { index, inner ->
          ((inner as? PillRenderer.PillData2)?.filterObject as? FilterObject.FilterItem)?.let { action(row, index, it) }
        }
      } else if (item is PillRenderer.PillData2) {
        (item.filterObject as? FilterObject.FilterItem)?.let { action(row, -1, it) }
      }
    }
  }

  /**
   * Collects the non-null ids from items, keeping their order and any duplicates; the list stays
   * local and is not stored in itemIds.
   */
  fun collectItemIds(items: ArrayList<FilterObject.FilterItem>) {
    val ids = ArrayList<String>()
    for (it in items) {
      if (it.id != null) {
        ids.add(it.id!!)
      }
    }
  }

  /**
   * Returns the selected filter items from both layouts: pills nested in a horizontal rail and
   * top-level pills. A null or empty list gives an empty result.
   */
  fun collectSelectedFilterItems(items: ArrayList<SnippetItem>?): ArrayList<FilterObject.FilterItem> {
    val selectedItems = arrayListOf<FilterObject.FilterItem>()
    items?.forEach {
      // A rail counts as a pill rail only when its first entry is a pill; a rail that starts with
      // anything else is skipped whole.
      if (it is HorizontalListData && it is ItemListProvider && getOrNull(0, it.itemList) is PillRenderer.PillData2) {
        it.items?.forEach { inner ->
          if (inner is PillRenderer.PillData2 && (inner.filterObject as? FilterObject.FilterItem)?.isSelected == true) {
            (inner.filterObject as? FilterObject.FilterItem)?.let {
              selectedItems.add(it)
            }
          }
        }
      } else if (it is PillRenderer.PillData2 && (it.filterObject as? FilterObject.FilterItem)?.isSelected == true) {
        (it.filterObject)?.let {
          if (it is FilterObject.FilterItem) {
            selectedItems.add(it)
          }
        }
      }
    }
    return selectedItems
  }

  /**
   * The filter-change report queued once the disabled-state pass is done (the step of
   * FilterApplyLambda, which reads the selection and the item and sends no event).
   */
  @Suppress("UNUSED_PARAMETER")
  fun queueAnalyticsEvent(
    previousSelected: List<FilterObject.FilterItem>?,
    currentSelected: List<FilterObject.FilterItem>?,
    filterItem: FilterObject.FilterItem,
    disableAnimation: Boolean,
  ) = Unit

  /**
   * Same walk as collectSelectedFilterItems but keeps every filter item, selected or not, in
   * adapter order.
   */
  /** Every filter item of the sheet's rows (as [collectFilterItems]). */
  fun extractFilterItems(items: ArrayList<SnippetItem>?): ArrayList<FilterObject.FilterItem> = collectFilterItems(items)

  /** All filters were cleared (clear-all without an action of its own): nothing stays applied. */
  fun onFiltersCleared(filters: List<FilterObject.FilterItem>) {
    itemIds = ArrayList()
  }

  fun collectFilterItems(items: ArrayList<SnippetItem>?): ArrayList<FilterObject.FilterItem> {
    val resultantItems = arrayListOf<FilterObject.FilterItem>()
    items?.forEachIndexed { index, item ->
      if (item is HorizontalListData && item is ItemListProvider && getOrNull(0, item.itemList) is PillRenderer.PillData2) {
        item.items?.forEachIndexed { innerIndex, inner ->
          if (inner is PillRenderer.PillData2) {
            (inner.filterObject as? FilterObject.FilterItem)?.let {
              resultantItems.add(it)
            }
          }
        }
      } else if (item is PillRenderer.PillData2) {
        (item.filterObject as? FilterObject.FilterItem)?.let {
          resultantItems.add(it)
        }
      }
    }
    return resultantItems
  }

  companion object {

    class FilterQuickLinksViewModelProvider :
        ViewModelProvider.NewInstanceFactory() {

      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds a fresh FiltersBottomSheetViewModel, whatever modelClass is asked for.
        return FiltersBottomSheetViewModel() as T
      }
    }
  }

}
