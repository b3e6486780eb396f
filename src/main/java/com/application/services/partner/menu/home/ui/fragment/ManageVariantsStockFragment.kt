/*
 * Shows a sheet for managing the stock of a menu item's variants, driven by
 * ManageVariantsStockViewModel. onViewCreated first obtains the view model, then binds its
 * LiveData to observers tied to the view lifecycle, wires the toolbar, footer, two buttons and
 * header from the "oos_data" argument, and finally posts a loading state and starts the stock
 * fetch. The adapter reads the view model's curator, so the view model must exist before the list
 * is set up. The binding and adapter are held only from onCreateView to onDestroyView.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentObserver
import com.application.services.partner.menu.catalogue.ui.fragment.MenuEditBaseFragment
import com.application.services.partner.menu.catalogue.ui.fragment.MenuFragmentObserver
import com.application.services.partner.menu.catalogue.ui.fragment.NavigateBackClickListener
import com.application.services.partner.menu.catalogue.ui.fragment.PhotoSelectionHandler
import com.application.services.partner.menu.catalogue.ui.fragment.ScreenActionRunnable
import com.application.services.partner.menu.databinding.HeaderBinding
import com.application.services.partner.menu.databinding.MenuSheetBinding
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.viewmodel.FetchVariantsStockCoroutine
import com.application.services.partner.menu.home.ui.viewmodel.ManageVariantsStockViewModel
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

class ManageVariantsStockFragment : MenuEditBaseFragment() {
    /**
     * Read from the arguments once, on first access; the value is null when there are no arguments
     * or no "oos_data" entry.
     */
    val oosData = lazy { arguments?.getParcelable<MenuOOSData>("oos_data") }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call.
     */
    var binding: MenuSheetBinding? = null

    var viewModel: ManageVariantsStockViewModel? = null
    /**
     * One instance serves both the footer click and actionClickListener, so both run the same
     * selection logic.
     */
    private val clickListener = ManageVariantsStockClickListener(this)

    /** The footer action's click listener, as the observer of the items' state sets it back. */
    val actionClickListener: View.OnClickListener get() = clickListener
    /**
     * Built in onViewCreated from the curator's items and dropped with the view.
     */
    var adapter: ListAdapter? = null

    /**
     * Each call sets the argument's operation type to cancel and sends it to the parent under
     * "OOS_request" with result 0, then returns the base class's answer. A missing argument sends
     * a null "oos_data".
     */
    override fun isEditable(): Boolean {
        val data = arguments?.getParcelable<MenuOOSData>("oos_data")
        data?.operationType = OOSTimingsFragment.OOSOperationType.OPERATION_CANCEL
        parentFragmentManager.setFragmentResult(
            "OOS_request",
            Bundle().apply {
                putParcelable("oos_data", data)
                putInt("operation_result", 0)
            }
        )
        return super.isEditable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        MenuSheetBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is set up while the fragment has no activity.
        val activity = activity ?: return

        // Scoped to this fragment, so the view model lives until the fragment is destroyed, not
        // just its view. The factory needs the application, which is why a missing activity stops
        // setup.
        viewModel = ViewModelProvider(
            this,
            MenuViewModelFactory(activity.application)
        ).get(
            ManageVariantsStockViewModel::class
        )

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no
        // observer writes into a cleared binding.
        viewModel?.variantsLiveData?.observe(
            viewLifecycleOwner,
            AdapterUpdateObserver(
                this,
                0
            )
        )

        viewModel?.canEnableItems?.observe(viewLifecycleOwner, MenuFragmentObserver(this, 4))

        viewModel?.canDisableItems?.observe(viewLifecycleOwner, PhotoSelectionHandler(this, 1))

        viewModel?.hasNoSelectableItems?.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        viewModel?.itemClickEvent?.observe(
            viewLifecycleOwner,
            AdapterUpdateObserver(
                this,
                1
            )
        )

        binding?.run {
            (separatorView as Toolbar).apply {
                // The cross navigation icon takes its size from a dimension resource and its glyph
                // from a string resource.
                val iconBuilder = IconDrawable.IconDrawableBuilder(requireContext())
                iconBuilder.setIconSize(R.dimen.toolbar_cross_icon_size)
                iconBuilder.setIcon(
                    AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.icon_cross_big)
                )
                navigationIcon = iconBuilder.drawable
                setNavigationOnClickListener(NavigateBackClickListener(this@ManageVariantsStockFragment, 3))
            }
        }

        binding?.run {
            // Each cast below assumes the layout's view types; any other type throws
            // ClassCastException here.
            val footer = footerView as SushiTextView
            footer.setOnClickListener(clickListener)
            viewModel?.run {
                // The items come from the curator's createItems, given the view model.
                adapter = ListAdapter(
                    this.curator.createItems(this)
                )
                // The list's size does not depend on its content, so item changes need not
                // re-measure the RecyclerView.
                itemsList.setHasFixedSize(true)
                itemsList.adapter = adapter
                itemsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            val positiveButton = secondaryView as ZButton
            positiveButton?.setDebouncedClick(OosInStockClickLambda(this@ManageVariantsStockFragment))

            val negativeButton = primaryButton as ZButton
            negativeButton?.setDebouncedClick(ManageVariantsOutOfStockClickHandler(this@ManageVariantsStockFragment))

            // The title is null when no OOS data was supplied.
            val headerBinding = payload as HeaderBinding
            (headerBinding.firstView as SushiTextView).setTextOrHide(oosData.value?.title)
        }

        viewModel?.let {
            val stockInfo = oosData.value?.variantsStockData
            // Show loading while keeping the items already listed.
            it.variantsLiveData.postValue(
                Resource.loading(it.variantsLiveData.value?.data)
            )
            // The stock info may be null when no OOS data was supplied; the coroutine receives it
            // as it is.
            // FetchVariantsStockCoroutine launches in the view model's scope itself.
            it.FetchVariantsStockCoroutine(stockInfo)
        }
    }

    /**
     * Clearing before super leaves no reference to the destroyed view hierarchy in this fragment.
     */
    override fun onDestroyView() {
        binding = null
        adapter = null
        super.onDestroyView()
    }

    // Selects every variant unless all of them are already selected.
    private class ManageVariantsStockClickListener(private val fragment: ManageVariantsStockFragment) : DebouncedOnClickListener() {
        /**
         * The runnable is posted only after the selection and toggle states are updated, so it
         * runs on a later turn of the view's message queue and sees the new state; with no view,
         * nothing is posted. A click while everything is already selected does nothing.
         */
        override fun onDebouncedClick(view: View) {
            fragment.viewModel?.let { viewModelInstance ->
                if (viewModelInstance.curator.isAllSelected().not()) {
                    viewModelInstance.run {
                        curator.selectAll()
                        updateToggleStates()
                    }
                    fragment.view?.post(ScreenActionRunnable(fragment, 2))
                }
            }
        }
    }

    companion object {
        /**
         * The data, which may be null, goes under "oos_data", the same key that oosData and
         * isEditable read.
         */
        fun newInstance(data: MenuOOSData?) = ManageVariantsStockFragment().apply {
            arguments = Bundle().apply { putParcelable("oos_data", data) }
        }
    }
}
