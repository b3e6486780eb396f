/*
 * Shows a bottom sheet of add actions for the menu and reports which one was tapped. On view
 * creation it reads the menu items held by the RestaurantMenuViewModel2 it shares with the parent
 * fragment and builds the rows: the category row always, the item and sub-category rows only when
 * that list is not empty, then a transparent spacer. A tap dismisses the sheet and passes the
 * row's id to the CategoryPickListener resolved in onAttach, so the parent fragment or host
 * activity must implement that interface.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.BottomSheetAddCategoryOrItemBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.helper.MenuItemHelper
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.snippet.TextWithArrowDelegate
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.partner.R as PartnerR

class AddCategoryItemBottomSheet : BaseBottomSheetFragment(), ItemActionListener {
    private var binding: BottomSheetAddCategoryOrItemBinding? = null
    private var contentBinding : ToolbarBinding? = null
    private var adapter: ListAdapter? = null
    /**
     * Scoped to the parent fragment, so the sheet sees the same instance as the menu screen. It
     * stays null when there is no activity or no parent fragment, and the rows then fall back to
     * the empty-menu case.
     */
    private val viewModel: RestaurantMenuViewModel2? by lazy {
        activity?.let { parentFragment?.let { it1 ->
            ViewModelProvider(
                    it1, MenuViewModelFactory(
                    it.application)
            ).get(RestaurantMenuViewModel2::class.java)
        } }
    }
    
    var listener: CategoryPickListener? = null


    /**
     * Reports the laid-out sheet's own measured height as its peek height.
     */
    override fun getPeekHeight(view: View): Int {
        return  view.measuredHeight
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    interface CategoryPickListener {
        fun onCategorySelected(categoryName: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context. If the chosen one does not
        // implement CategoryPickListener, the cast throws a ClassCastException at attach time.
        listener = (parentFragment ?: context) as CategoryPickListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetAddCategoryOrItemBinding.inflate(inflater, container, false)
        // The toolbar views live inside the sheet's layout, so the toolbar binding is bound on the
        // same root rather than inflated separately.
        contentBinding = ToolbarBinding.bind(binding!!.root)
        return binding?.root
    }

    override fun onDestroyView() {
        contentBinding = null
        // Both bindings are dropped before super so the sheet keeps no references to views after
        // its view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding?.tvTitle?.text = AppContextHolder.mContext.resources.getString(R.string.add_item_or_category)
        // TextWithArrowDelegate gets this sheet as its listener, which is how row taps reach
        // onItemClicked. SpaceVR draws the trailing spacer.
        val list = arrayListOf(
            TextWithArrowDelegate(this),
            SpaceVR()
        )

        adapter = ListAdapter(list)
        (binding?.actionsItemRV as? androidx.recyclerview.widget.RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@AddCategoryItemBottomSheet.adapter
        }
        adapter?.apply {
            val listItems = ArrayList<ListItem>()
            // For example, an empty or missing list gives just the CATEGORY row plus the spacer,
            // while a list with one entry gives CATALOGUE, CATEGORY and SUB_CATEGORY.
            val listMenus =
                    viewModel?.secondaryInfoHeaderLiveData?.value?.items ?: arrayListOf()
            if (listMenus.isNotEmpty()) {
                listItems.add(
                    MenuItemHelper.createTextCard("CATALOGUE", getString(R.string.add_item), true))
            }
            listItems.add(
                MenuItemHelper.createTextCard("CATEGORY", getString(R.string.add_category), true))
            if (listMenus.isNotEmpty()) {
                listItems.add(
                    MenuItemHelper.createTextCard("SUB_CATEGORY",
                            getString(R.string.add_sub_category),
                            false))
            }
            // The spacer is transparent and only adds loose spacing below the last row.
            val paddingBottom =
                    AppContextHolder.mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_loose)
            val spacePlaceholderModel = SpaceVRModel(AppContextHolder.mContext.resources.getColor(PartnerR.color.color_transparent,
                    AppContextHolder.mContext.theme),
                    paddingBottom)
            listItems.add(spacePlaceholderModel)
            submitList(listItems)
        }
        contentBinding?.ivClose?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // The sheet is dismissed on every tap. A tap on an item that is not a TextWithArrowData
        // then reports nothing.
        dismissAllowingStateLoss()
        val selectedItem = item as? TextWithArrowData ?: return
        // Whatever id the tapped row carries is passed on unchanged as the category name.
        selectedItem.getId().let { catName ->
            listener?.onCategorySelected(catName)
        }

    }
}
