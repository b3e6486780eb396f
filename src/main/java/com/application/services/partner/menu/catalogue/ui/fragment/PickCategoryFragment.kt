/*
 * Shows a list of categories to pick from, with a toolbar and a continue button that is enabled
 * only while the view model reports at least one selected item. onCreateView inflates the layout
 * and wraps the button, list and toolbar in a binding. onViewCreated then creates the view model,
 * fills the list from its current items, and attaches observers to the shared and local live data.
 * Each item click redraws the clicked row and recomputes the button state. The pick type given to
 * newInstance is kept in the arguments and decides in onDestroyView whether the shared view
 * model's live data is cleared.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.viewmodel.PickCategoryViewModel
import com.application.services.partner.menu.databinding.MenuButtonBarBinding
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturemenu.R as FeatureR
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ItemListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class PickCategoryFragment: BaseFragment(), ItemActionListener {

    var viewModel: PickCategoryViewModel? = null
    var adapter: ItemListAdapter? = null
    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is only usable between those
     * two calls.
     */
    private var binding: MenuButtonBarBinding? = null

    /**
     * Resolved from the hosting activity on first access; while nothing reads it, no lookup
     * happens.
     */
    private val activityViewModel: MenuSharedViewModel? by lazy {
        MenuSharedViewModel.getInstance(activity)
    }

    /** The shared menu view model, as the continue listener reads it. */
    val homeViewModel: Lazy<MenuSharedViewModel?> = lazy { activityViewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(FeatureR.layout.fragment_pick_category, container, false)
        // Tracks the id of the view being looked up so a missing one can be reported by name.
        var missingId = FeatureR.id.btnCategoryNext
        // If any of the three views is absent, the nested checks fall through to the throw, which
        // names the last id tried. For example, when the list is missing, missingId already holds
        // rvCategories.
        val button = view.findViewById<ZButton>(missingId)
        if (button != null) {
            missingId = FeatureR.id.rvCategories
            val recyclerView = view.findViewById<RecyclerView>(missingId)
            if (recyclerView != null) {
                missingId = FeatureR.id.tbPickCategory
                val toolbar = view.findViewById<Toolbar>(missingId)
                if (toolbar != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root type
                    // throws ClassCastException here instead of the missing-view exception.
                    val root = view as LinearLayout
                    binding = MenuButtonBarBinding(root, button, recyclerView, toolbar, 2)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        val manager = fragmentManager
        // Shared live data is cleared only when no "EditCatalogueFragment" entry is on the back
        // stack and the fragment was created with pick type 3. Missing arguments give null, which
        // never equals 3.
        if (manager != null && !hasBackStackEntry(manager, "EditCatalogueFragment")) {
            val pickType = arguments?.getInt("action_pick_type")
            if (pickType == 3) {
                activityViewModel?.clearLiveData()
            }
        }
        // Dropped before super so no view references outlive the destroyed view.
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            val menuFactory = MenuViewModelFactory(it.application)
            // Scoped to this fragment, so the same instance is returned across view recreations
            // while the fragment lives.
            viewModel = ViewModelProvider(this, menuFactory)[PickCategoryViewModel::class.java]

            (binding?.secondView as Toolbar?)?.let {
                it.navigationIcon =
                    AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
                it.setNavigationOnClickListener(NavigateBackClickListener(this@PickCategoryFragment, 2))

                it.title = AppContextHolder.mContext.resources.getString(FeatureR.string.choose_a_sub_category)
            }

            binding?.apply {
                // The list is built only from the value present at this moment; if itemsLiveData
                // has no value yet, no adapter is attached, and this code does not rebuild it on
                // later emissions.
                viewModel?.itemsLiveData?.value?.buildItems(this@PickCategoryFragment)
                    ?.let {
                        adapter = ItemListAdapter(it)
                        var recyclerView = firstView as RecyclerView
                        recyclerView.setHasFixedSize(true)
                        recyclerView.adapter = adapter
                        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
                    }

                (actionButton as ZButton).let {
                    it.text = AppContextHolder.mContext.resources.getString(R.string.txt_continue)
                    it.setDebouncedClick(PickCategoryNextClickListener(this@PickCategoryFragment))
                }
            }

            // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed rather than when the fragment is.
            activityViewModel?.variantsLiveData?.observe(viewLifecycleOwner, CategoryObserver(this, 3))

            viewModel?.resultLiveData?.observe(viewLifecycleOwner, MenuFragmentObserver(this, 1))


        }


    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Redraws only the clicked row, then recomputes the button state from the adapter's
        // current list.
        adapter?.notifyItemChanged(position)
        updateContinueButton()
    }

    override fun onItemChanged(item: ListItem?, position: Int, eventType: String?) {

    }

    fun updateContinueButton() {
        (binding?.actionButton as ZButton?)?.let {
            // isNullOrEmpty turns a null view model or null selection into an empty result, so the
            // button stays disabled in those cases.
            it.isEnabled = !viewModel?.getSelectedItems(adapter?.currentList).isNullOrEmpty()
        }
    }

    companion object Factory {
        /**
         * Stores the pick type under "action_pick_type" so onDestroyView can read it back; a
         * fragment built without this factory has no arguments.
         */
        fun newInstance(pickType: Int) = PickCategoryFragment().apply {
            arguments = Bundle().apply {
                putInt("action_pick_type", pickType)
            }
        }
    }
}
