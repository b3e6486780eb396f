package com.application.services.partner.menu.itemselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.MultipleMenuItemSelectionBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.RestaurantListItemVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch

/**
 * The single menu item picker (MenuFeatureImpl's "MenuItemSelectionBottomSheet"): a search box, the
 * filtered menu's categories with their items as radio rows, and a button that hands the chosen
 * item back under "result_menu_item_selection" (see ResultSubmitClickListener).
 */
class MenuItemSelectionBottomSheet : BaseBottomSheetFragment() {

    private val selectionViewModel: MenuItemSelectionViewModel2 by lazy {
        ViewModelProvider(
            this,
            MenuViewModelFactory(requireContext().applicationContext)
        )[MenuItemSelectionViewModel2::class.java]
    }

    var binding: MultipleMenuItemSelectionBinding? = null

    /** The list's adapter; its rows report to the view model (search, header toggles, selection). */
    val adapterLazy: Lazy<ListAdapter> = lazy {
        ListAdapter(
            listOf(
                DateRangeRenderer(selectionViewModel),
                RestaurantListItemVR(selectionViewModel),
                TextWithRightRadioViewRenderer(selectionViewModel),
                TitleVR(selectionViewModel),
                SpaceVR(),
                DummyViewVR()
            )
        )
    }

    fun getViewModel(): MenuItemSelectionViewModel2 = selectionViewModel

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
            recyclerView.adapter = adapterLazy.value
            ivClose.setDebouncedClick(DismissClickListener(this@MenuItemSelectionBottomSheet))
            actionButton.setDebouncedClick(ResultSubmitClickListener(this@MenuItemSelectionBottomSheet))
        }
        val noContentBinder = NoContentBinder(this)
        selectionViewModel.connectionStateEvents.observe(viewLifecycleOwner) { noContentBinder(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            collectWithLifecycle(
                selectionViewModel.state,
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                MenuItemSelectionStateCollector(this@MenuItemSelectionBottomSheet)
            )
        }
        // The menu is fetched once per view model; a recreated view shows the list already held.
        if (savedInstanceState == null) {
            selectionViewModel.viewModelScope.launch { selectionViewModel.getFilteredMenuCoroutine() }
        }
    }
}
