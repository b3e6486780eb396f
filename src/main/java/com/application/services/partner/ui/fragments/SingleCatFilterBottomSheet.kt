/*
 * A bottom sheet that lists filter items and tracks which checkbox items the user has selected.
 * The opener sets orderFilterList and the two callbacks before showing it. onViewCreated builds
 * the adapter and the button handlers, then onActivityCreated seeds the selection from items
 * already marked selected and submits the list. Checkbox toggles arrive through
 * onFilterValueChanged and update the selection that Apply passes on, while Clear All passes the
 * whole list and Close dismisses.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.FragmentSingleCatFilterBinding
import com.application.services.partner.ui.viewrenderers.FilterCheckBoxRenderer
import com.application.services.partner.ui.viewrenderers.FilterValueInteraction
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.math.roundToInt

class SingleCatFilterBottomSheet : BaseBottomSheetFragment(), FilterValueInteraction {
    /**
     * A value of 1 or less gives a linear list, and anything larger gives a grid with that many
     * columns.
     */
    val spanCount = 1
    lateinit var itemAdapter: UniversalListAdapter
    lateinit var orderFilterList: List<ListItem>
    /**
     * Holds the checkbox items currently selected. It is rebuilt from scratch on each
     * onActivityCreated.
     */
    lateinit var selectedFilterItemList: ArrayList<ListItem>
    private var binding: FragmentSingleCatFilterBinding? = null

    /** Told of a reset, with the whole filter list; set by the screen that opens the sheet. */
    var onResetFilter: (List<ListItem>) -> Unit = {}

    /** Told of an apply, with the selected filter items; set by the screen that opens the sheet. */
    var onApplyFilter: (List<ListItem>) -> Unit = {}
    override fun getPeekHeight(view: View): Int {
        // Peek at 70% of the screen height
        val height = AppContextHolder.mContext.resources.displayMetrics.heightPixels
        // For example, a 2000 px tall screen peeks at 1400 px.
        return (height * 0.7f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        selectedFilterItemList = ArrayList<ListItem>()
        // Falls back to an empty list when the opener never assigned one, so the loop and
        // submitList below still run.
        if (!::orderFilterList.isInitialized) orderFilterList = emptyList()

        orderFilterList.forEach { filterTypeItem ->
            if (filterTypeItem is FilterTypeItem.FilterCheckBoxItem && filterTypeItem.isSelected) {
                selectedFilterItemList.add(filterTypeItem)
            }
        }
        // itemAdapter is already set here because onViewCreated runs before onActivityCreated.
        itemAdapter.submitList(orderFilterList)

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSingleCatFilterBinding.inflate(inflater, container, false)
        // binding is non-null only between this call and onDestroyView.
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the sheet holds no view after it is torn down.
        binding = null
    }
    override fun onDetach() {
        super.onDetach()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvItemFilter = binding!!.rvItemFilter
        if (spanCount <= 1) {
            rvItemFilter.layoutManager = LinearLayoutManager(rvItemFilter.context)
        } else {
            rvItemFilter.layoutManager = GridLayoutManager(rvItemFilter.context, spanCount)
        }
        // Checkbox rows report toggles back to this sheet, and text rows are display only.
        itemAdapter = UniversalListAdapter(
            listOf(
                FilterCheckBoxRenderer(this),
                SimpleTextViewVR(),
            )
        )
        rvItemFilter.adapter = itemAdapter
        binding!!.ibCloseFilters.setOnClickListener { dismiss() }
        binding!!.btnClearAll.setOnClickListener {
            // Passes the full list rather than the selection, and the sheet keeps its own
            // selection unchanged.
            onResetFilter(orderFilterList)
        }
        binding!!.btnApply.setOnClickListener {
            // Only invokes the callback and leaves the sheet open.
            onApplyFilter(selectedFilterItemList)
        }
    }

    override fun onFilterValueChanged(position: Int, listItem: ListItem?, isSelected: Boolean) {
        when(listItem) {
            is FilterTypeItem.FilterCheckBoxItem -> {
                // Items of other types are ignored. remove drops one entry equal to the item, if
                // present.
                if(isSelected) selectedFilterItemList.add(listItem) else selectedFilterItemList.remove(listItem)
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
