package com.application.services.partner.menu.itemselection.multiple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.MultipleMenuItemSelectionBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxDelegate
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.RestaurantListItemVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch

/**
 * The multiple menu item picker (MenuFeatureImpl's "MultipleMenuItemSelectionBottomSheet"): a
 * search box and the filtered menu's categories and items as check box rows; the button hands the
 * selection back under "result_menu_item_selection" (or opens the collection name sheet first),
 * as MenuItemSelectionStateCollector shows.
 */
class MultipleMenuItemSelectionBottomSheet : BaseBottomSheetFragment(), DateRangeRenderer.DateRangeListener,
    DialogHost {

    val viewModel: MultipleMenuItemSelectionViewModel by lazy {
        ViewModelProvider(
            this,
            MenuViewModelFactory(requireContext().applicationContext)
        )[MultipleMenuItemSelectionViewModel::class.java]
    }

    var binding: MultipleMenuItemSelectionBinding? = null

    /** The list's adapter; its rows report to this sheet. */
    val listAdapter: Lazy<ListAdapter> = lazy {
        ListAdapter(
            listOf(
                DateRangeRenderer(this),
                RestaurantListItemVR(this),
                TextWithRightCheckboxDelegate(this),
                TitleVR(this),
                SpaceVR(),
                DummyViewVR()
            )
        )
    }

    /** Runs the click actions the selection asks for (other than the collection name sheet). */
    val interactionHelper: Lazy<ClickActionHandler> = lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "menu_item_selection")
    }

    override fun getPeekHeight(view: View): Int = view.measuredHeight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MultipleMenuItemSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            pageTitleText.setText(R.string.select_items)
            actionButton.setText(R.string.done)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = listAdapter.value
            ivClose.setDebouncedClick(DismissClickHandler(this@MultipleMenuItemSelectionBottomSheet))
            actionButton.setDebouncedClick(RefreshClickHandler(this@MultipleMenuItemSelectionBottomSheet))
        }
        val noContentUpdate = NoContentUpdateAction(this)
        viewModel.connectionStateEvents.observe(viewLifecycleOwner) { noContentUpdate(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectWithLifecycle(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                MenuItemSelectionStateCollector(this@MultipleMenuItemSelectionBottomSheet)
            )
        }
        // The menu is fetched once per view model; a recreated view shows the list already held.
        if (savedInstanceState == null) {
            RefreshFilteredMenuListener(this).invoke(0)
        }
    }

    /** A tapped check box row is selected or cleared (within the selection limits). */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is TextWithRightCheckboxModel) {
            viewModel.viewModelScope.launch { viewModel.onCheckBoxClick(item) }
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
    }

    override fun onQueryChanged(query: String) {
        viewModel.searchQuery = query
        viewModel.applySearch(query)
    }

    override fun onClearClicked() = onQueryChanged("")

    override fun showDialog(dialog: DialogFragment) {
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    /** Closes the dialog this sheet last opened over itself. */
    override fun dismissDialog() {
        (childFragmentManager.fragments.lastOrNull { it is DialogFragment } as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun getStateLiveData(): LifecycleOwner = viewLifecycleOwner
}
