/*
 * Shows a bottom sheet for picking promo filters: a left list of filter categories and a list of
 * checkbox values, both read from the PromoHistoryVM owned by the parent fragment. onAttach
 * requires the parent fragment to implement FilterApplyListener. onViewCreated must run before any
 * click callback, since it fills the lateinit adapters and lists those callbacks use. Category
 * clicks re-mark which category is selected and resubmit the value list. Checkbox changes add or
 * remove items in selectedFilterItemList, which starts with the values already selected in the
 * view model.
 */
package com.application.services.partner.promos.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.ads.screens.videoads.billing.ClickListener
import com.application.services.partner.ads.view.AdsClickDispatcher
import com.application.services.partner.ads.view.FragmentClickListener
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem.FilterCheckBoxItem
import com.application.services.partner.promos.viewmodels.PromoHistoryVM
import com.application.services.partner.promos.viewmodels.filterMap
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.ItemClickListener
import com.application.services.partner.ui.viewrenderers.FilterCheckBoxRenderer
import com.application.services.partner.ui.viewrenderers.FilterValueInteraction
import com.application.services.partner.ui.viewrenderers.LeftFilterCategoryVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.math.roundToInt

class PromoFilterBottomSheet : BaseBottomSheetFragment(), ItemClickListener, FilterValueInteraction {

    var viewModel : PromoHistoryVM? = null
    /**
     * Set to 1 in init, so both lists get a LinearLayoutManager; a value above 1 would switch them
     * to a grid with that many columns.
     */
    val spanCount: Int

    lateinit var categoryAdapter: ListAdapter
    lateinit var itemAdapter: ListAdapter

    lateinit var filterCategoryList: List<FilterCategory>
    /**
     * Holds the ticked values in tick order; if onFilterValueChanged reports the same item
     * selected twice it is held twice, and remove drops only the first equal entry.
     */
    lateinit var selectedFilterItemList: ArrayList<FilterCheckBoxItem>
    /**
     * Values stored under the promos category of the view model's filterMap; empty when there is
     * no view model or no such key.
     */
    lateinit var orderFilterStatusList: List<FilterCheckBoxItem>

    var filterApplyListener: FilterApplyListener? = null

    init {
        spanCount = 1 // Single column layout
    }

    override fun  onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails on attach unless the sheet is hosted by a fragment implementing
        // FilterApplyListener, so the cast below cannot fail; the message shows the context, not
        // the parent.
        if (parentFragment !is FilterApplyListener) {
            throw RuntimeException("$context must implement FilterApplyListener")
        }
        filterApplyListener = parentFragment as FilterApplyListener?
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the parent so the detached sheet no longer holds it.
        filterApplyListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentFragment = parentFragment
        // Scoping the view model to the parent fragment gives the sheet the same PromoHistoryVM
        // instance the parent uses; with no parent, viewModel stays null and both lists below end
        // up empty.
        if (parentFragment != null) {
            val mctViewModelFactory = PromoViewModelFactory(MerchantApp.MerchantAppInstance.getInstance())
            viewModel = ViewModelProvider(parentFragment as Fragment, mctViewModelFactory as ViewModelProvider.Factory).get(PromoHistoryVM::class.java)
        }

        val rvCategoryFilter = view.findViewById<RecyclerView>(R.id.rvCategoryFilter)
        val rvItemFilter = view.findViewById<RecyclerView>(R.id.rvItemFilter)
        val ibCloseFilters: SushiTextView = view.findViewById<View>(R.id.ibCloseFilters) as SushiTextView
        val btnApply: SushiButton = view.findViewById<View>(R.id.btnApply) as SushiButton
        val btnClearAll: SushiButton = view.findViewById<View>(R.id.btnClearAll) as SushiButton

        
        rvCategoryFilter.layoutManager = if (spanCount <= 1) {
            LinearLayoutManager(rvCategoryFilter.context)
        } else {
            GridLayoutManager(rvCategoryFilter.context, spanCount)
        }
        categoryAdapter = ListAdapter(arrayListOf(LeftFilterCategoryVR(this)))
        rvCategoryFilter.adapter = categoryAdapter

        // Setup Item Filters RecyclerView
        rvItemFilter.layoutManager = if (spanCount <= 1) {
            LinearLayoutManager(rvItemFilter.context)
        } else {
            GridLayoutManager(rvItemFilter.context, spanCount)
        }
        itemAdapter = ListAdapter(arrayListOf(FilterCheckBoxRenderer(this)))
        rvItemFilter.adapter = itemAdapter

        // Each button gets its own listener class and number, and what a click does is decided
        // inside those classes.
        ibCloseFilters.setOnClickListener(FragmentClickListener(this, 5))
        btnApply.setOnClickListener(ClickListener(this, 13))
        btnClearAll.setOnClickListener(AdsClickDispatcher(this, 7))

        // The key is built from the promos string and true, so the lookup finds values only if
        // filterMap holds a key equal to that pair.
        orderFilterStatusList = viewModel?.filterMap?.get(FilterCategory(AppContextHolder.getAppContext().resources.getString(com.application.services.partner.zmfeaturepromos.R.string.promos), true))?: emptyList()
        selectedFilterItemList = ArrayList()
        // Keys are copied so that onItemClicked flips isSelected on these copies rather than on
        // the keys stored in filterMap.
        filterCategoryList = viewModel?.filterMap?.keys?.map { it.copy() } ?: emptyList()
        
        // Seeds the selection with values already marked selected, so they count as chosen before
        // any checkbox is touched.
        orderFilterStatusList.forEach { 
            if (it.isSelected) selectedFilterItemList.add(it)
        }
        
        categoryAdapter.submitList(filterCategoryList)
        itemAdapter.submitList(orderFilterStatusList)
   }

    /**
     * Peeks at 70% of the screen height, rounded: a 2000 px tall screen gives 1400.
     */
    override fun getPeekHeight(screenView: View): Int =
        (AppContextHolder.getAppContext().resources.displayMetrics.heightPixels * 0.7f).roundToInt()

    interface FilterApplyListener {
        fun onFiltersApplied(selectedFilterList: ArrayList<FilterCheckBoxItem>)
    }

    /**
     * Marks only the category at clickedPos as selected, so clicking position 1 of three
     * categories leaves 0 and 2 unselected. The value list is resubmitted only when an index
     * matches, and it is the promos list whichever category was clicked. A position outside the
     * list clears every category.
     */
    override fun onItemClicked(clickedItem: ListItem?, clickedPos: Int) {
        filterCategoryList.forEachIndexed { index, filterCategory -> 
            filterCategory.isSelected = (index == clickedPos)
            if (filterCategory.isSelected) {
                itemAdapter.submitList(orderFilterStatusList)
            }
        }
        // isSelected was changed in place, so the whole category list is redrawn.
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * Ignores null items and anything that is not a FilterCheckBoxItem; clickedPos is not used.
     */
    override fun onFilterValueChanged(clickedPos: Int, clickedValueItem: ListItem?, isSelected: Boolean) {
        clickedValueItem?.let {
            if (it is FilterCheckBoxItem) {
                if (isSelected) {
                    selectedFilterItemList.add(it)
                } else {
                    selectedFilterItemList.remove(it)
                }
            }
        }
    }

    companion object {
        val TAG = "PromoFilterBottomSheet"
    }
}
