/*
 * Lets the user pick sub-categories to delete in a bottom sheet. Views are looked up and bound in
 * onCreateView. onViewCreated then fetches the activity's shared MenuSharedViewModel and a
 * RestaurantMenuViewModel kept for this fragment, wires the close and delete buttons, and fills
 * the list through an observer on infoLiveData. Each row click recomputes whether the delete
 * button is enabled. The selected rows' subtitles feed both getSelectedSubCategoryNames and the
 * confirm-click analytics event. Bindings are released in onDestroyView.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.DeleteSubCategoryBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.SelectableTextData
import com.application.services.partner.menu.home.ui.renderer.DeleteSubCategorySelectorVR
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.play.core.splitinstall.l0

class DeleteSubCategoryBottomSheet : BaseBottomSheetFragment(), ItemActionListener {

    /**
     * Assigned in onViewCreated only when the binding exists; the click handler and name
     * collection read it afterwards.
     */
    lateinit var mAdapter: ListAdapter
    var binding: DeleteSubCategoryBinding? = null
    var toolbarBinding: ToolbarBinding? = null
    var viewModel: MenuSharedViewModel? = null
    /**
     * Scoped to this fragment, not shared with the activity the way viewModel is.
     */
    var deleteViewModel: RestaurantMenuViewModel? = null
    var selectedModel: MenuCategoryRVData? = null
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_delete_sub_category, container, false)
        // Each required view is looked up by id in the inflated root; a missing one throws a
        // NullPointerException naming that resource.
        val btnDelete = l0.N(R.id.btnDelete, root) as ZButton?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnDelete))
        // The divider is only checked for presence; its reference is not kept in the binding.
        l0.N(R.id.lsButtonDivider, root) as LineSeparator?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.lsButtonDivider))
        val menuProgressBar = l0.N(R.id.menuProgressBar, root) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.menuProgressBar))
        val rvSubCategories = l0.N(R.id.rvSubCategories, root) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rvSubCategories))
        binding = DeleteSubCategoryBinding(root as ConstraintLayout, btnDelete, menuProgressBar, rvSubCategories)
        ToolbarBinding.bind(root).apply { toolbarBinding = this }
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so no view references outlive the view.
        binding = null
        toolbarBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity the method returns before any view model, listener or adapter is set
        // up.
        val activityContext = activity ?: return
        viewModel = MenuSharedViewModel.getInstance(activityContext)
        // Uses this fragment as the store owner, so the instance lives as long as the fragment;
        // the factory gets the application context.
        deleteViewModel = ViewModelProvider(
            this,
            MenuViewModelFactory(requireContext().applicationContext)
        ).get(RestaurantMenuViewModel::class)
        toolbarBinding?.run {
            tvTitle.text = getString(R.string.delete_sub_category)
            ivClose.setOnDebouncedClickListener(ImageTextType16ClickHandler(this@DeleteSubCategoryBottomSheet))
        }
        binding?.run {
            btnDelete.setOnDebouncedClickListener(DeleteSubCategoryClickHandler(this@DeleteSubCategoryBottomSheet))
            mAdapter = ListAdapter(arrayListOf(DeleteSubCategorySelectorVR(this@DeleteSubCategoryBottomSheet)))
            rvSubCategories.layoutManager = LinearLayoutManager(rvSubCategories.context, LinearLayoutManager.VERTICAL, false)
            rvSubCategories.adapter = mAdapter
        }
        // The observer receives this fragment and is bound to the view lifecycle.
        viewModel?.infoLiveData?.observe(viewLifecycleOwner, DeleteSubCategoryListObserver(this))
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Reads the selection state currently in the list: the button is enabled exactly when at
        // least one selectable row is selected, and a null isSelected counts as unselected. For
        // example, with row A selected and row B not, the button is on; once A is deselected it
        // turns off.
        binding?.btnDelete?.let { deleteButton ->
            deleteButton.isEnabled = mAdapter.currentList
                .filterIsInstance<SelectableTextData>()
                .any { it.isSelected == true }
        }
    }

    /**
     * Non-selectable items are skipped and a null subtitle becomes an empty string, so a selected
     * row Soups and a selected row without a subtitle give ["Soups", ""].
     */
    fun getSelectedSubCategoryNames(): ArrayList<String> = mAdapter.currentList
        .asSequence()
        .filterIsInstance<SelectableTextData>()
        .filter { it.isSelected == true }
        .map { it.subtitle.orEmpty() }
        .toCollection(arrayListOf<String>())

    fun trackDeleteConfirmClick(trackName: String) {
        // Every selected name is followed by a comma, including the last one
        val selectedSubCategories = getSelectedSubCategoryNames().joinToString("") { "$it," }
        // Event values in order: the screen name, the resId and userId preferences, the joined
        // names, then trackName.
        AnalyticsEvent("menu_delete_category_confirm_click", arrayOf("menu_screen", AppPreferences2.resId, AppPreferences2.userId, selectedSubCategories, trackName)).track()
    }

    /** Picks the sheet's sub-category rows out of its list (DeleteSubCategoryCalls.kt filters by it). */
    object SubCategoryFilter

    companion object {
        /**
         * The sheet takes no arguments.
         */
        fun newInstance() = DeleteSubCategoryBottomSheet()
    }
}
