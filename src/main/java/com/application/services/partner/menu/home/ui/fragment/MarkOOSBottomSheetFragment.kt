/*
 * A bottom sheet for changing the stock status of a menu item, its variants or add-ons, and for
 * choosing how long an item stays out of stock. On view creation it copies three arguments into
 * the view model, attaches four view-model streams to handler objects, builds the list adapter,
 * then sets the starting screen key from the "screen_type" argument and sends an impression event.
 * List callbacks (switch toggles, row clicks, date picks) change the screen key in the view model,
 * edit the adapter's list in place, or pass a validity flag to emitFlags. updateStockStatus sends
 * a request through the view model and, on success, shows a toast, logs analytics and closes the
 * sheet. The view model holds the state shared across these callbacks: the selected timing option,
 * the labels, the store code and the selection curator.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.TimingSelectOption
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.MarkOOSBottomSheetBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData
import com.application.services.partner.menu.home.ui.renderer.MenuItemDescVR
import com.application.services.partner.menu.home.ui.renderer.MultiVariantStockRenderer
import com.application.services.partner.menu.home.ui.renderer.StockVariantRenderer
import com.application.services.partner.menu.home.ui.viewmodel.CatalogueViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.ActionVR
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.uikit.snippet.DateSelectionListener
import com.application.services.uikit.snippet.DateTimeSelectorDelegate
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The fragment passes itself as the listener to most of its renderers, so switch, click and date
 * callbacks from list rows all arrive in the overrides below.
 */
class MarkOOSBottomSheetFragment :
    BaseBottomSheetFragment(),
    ItemActionListener,
    ItemClickListener,
    DateSelectionListener {

    /**
     * Created on first access, which happens in initArgs during onViewCreated; requireContext
     * means it must not be read before the fragment is attached. It is scoped to this fragment, so
     * it survives view recreation but not the fragment itself.
     */
    val viewModel: CatalogueViewModel by lazy {
        ViewModelProvider(this, MenuViewModelFactory(requireContext()))[CatalogueViewModel::class.java]
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every later use goes through ?. so
     * callbacks that arrive after the view is gone do nothing.
     */
    var binding: MarkOOSBottomSheetBinding? = null
    var headerBinding: ToolbarBinding? = null
    /**
     * Kept so click handlers can read and resubmit the rows and trigger refreshes; assigned once
     * in setupRecyclerView.
     */
    var adapter: ListAdapter? = null

    /**
     * Peek height is 80% of the screen height, rounded; for example, a 2000 px tall screen gives
     * 1600 px.
     */
    override fun getPeekHeight(view: View) =
        (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.8f).roundToInt()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = MarkOOSBottomSheetBinding.inflate(inflater, container, false)
        // binding was assigned on the previous line, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings stops the destroyed view tree from being held until the next
        // onCreateView.
        binding = null
        headerBinding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is bound from the sheet's root view, so the inflated layout must contain the
        // toolbar's view ids.
        headerBinding = ToolbarBinding.bind(view)
        // Must run before the impression event below, which reads the store code and both labels
        // that initArgs fills in.
        initArgs()

        // Observing on actions of the ViewModel
        viewModel.queryLiveDataView.observe(viewLifecycleOwner) {
            // Rebuilding the list for the current screen
            MarkOOSEventHandler(this@MarkOOSBottomSheetFragment)(it)
        }
        // The pair enables the secondary and the primary button.
        viewModel.stateEventView.observe(viewLifecycleOwner) { isLoading ->
            MarkOOSStateObserver(this@MarkOOSBottomSheetFragment)(isLoading)
        }
        // Each emission builds a new handler object around this fragment. Because observers are
        // tied to viewLifecycleOwner, they stop when the view is destroyed and are not doubled
        // when the view is recreated.
        viewModel.booleanEventView.observe(viewLifecycleOwner) { markInStock ->
            StockToggleObserver(this@MarkOOSBottomSheetFragment)(markInStock)
        }
        viewModel.connectionStateEvents.observe(viewLifecycleOwner) { showNoContent ->
            MarkOOSNoContentLambda(this@MarkOOSBottomSheetFragment)(showNoContent)
        }

        // Setting on click listeners
        headerBinding?.let {
            // Close dismisses even after state has been saved; back uses plain dismiss, which
            // expects state not to be saved yet.
            it.ivClose.setDebouncedClick { dismissAllowingStateLoss() }
            it.ivBack.setDebouncedClick { dismiss() }
        }

        // The adapter is created before the starting screen key is set below, so whatever reacts
        // to that key already finds a non-null adapter.
        setupRecyclerView()

        // Falls back to "item_detail" when there are no arguments or the key is missing.
        val initialAction = arguments?.getString("screen_type") ?: "item_detail"
        viewModel.queryLiveData.value = initialAction

        // Analytics
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = arrayOf(
                initialAction,
                viewModel.storeCode,
                viewModel.selectedDateLabel ?: "",
                viewModel.selectedTimeLabel,
            ),
        ).send()
    }

    private fun setupRecyclerView() {
        // The item animator is removed, so no change animations run on the single-row and full
        // refreshes triggered from the click handlers.
        binding?.rvItemOOS?.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Inside apply, adapter refers to the RecyclerView's own property, so this line
            // attaches the new ListAdapter to the view; also then stores the same instance in the
            // fragment field.
            adapter = ListAdapter(
                renderers = arrayListOf(
                    ActionVR(clickListener = this@MarkOOSBottomSheetFragment),
                    MenuItemDescVR(),
                    SpaceVR(),
                    TwoTextHorizontalVR(this@MarkOOSBottomSheetFragment),
                    // Renderers for variants & addons
                    StockVariantRenderer(this@MarkOOSBottomSheetFragment),
                    MultiVariantStockRenderer(this@MarkOOSBottomSheetFragment),
                    // Renderers for out of stock duration section
                    TextWithRightRadioViewRenderer(this@MarkOOSBottomSheetFragment),
                    // This is added in the list for spaces
                    SimpleTextViewVR(),
                    DateTimeSelectorDelegate(this@MarkOOSBottomSheetFragment),
                ),
            ).also {
                this@MarkOOSBottomSheetFragment.adapter = it
            }
        }
    }

    /**
     * Only a SwitchIconWithTagModel with dataType 3 is handled; isChecked is not read, and the
     * branch is chosen from menuResponse. If isInStock is false, an in-stock request is sent.
     * Otherwise, with no properties the key becomes "mark_item_oos", and with properties it
     * becomes "manage_item_stock". When menuResponse is null, isInStock == false is false and
     * properties is null, so the key becomes "mark_item_oos".
     */
    override fun onCompoundButtonChecked(
        buttonView: CompoundButton?,
        currentPos: Int,
        isChecked: Boolean,
        listItem: ListItem?,
    ) {
        when (listItem) {
            is SwitchIconWithTagModel -> {
                when (listItem.dataType) {
                    // Item Switch at the top
                    3 -> {
                        if (viewModel.menuResponse?.itemDetails?.isInStock == false) {
                            // This block is for handling enabling in stock state
                            viewModel.buildMenuModel().let {
                                updateStockStatus(menuOOSRequest = it, markInStock = true)
                            }
                        } else if (viewModel.menuResponse
                                ?.itemDetails?.properties
                                .isNullOrEmpty()
                        ) {
                            // This block is for no stock management requests on same screen
                            // moving to mark item oos screen
                            viewModel.queryLiveData.value = "mark_item_oos"
                        } else {
                            // This block is for moving to manage item stock screen
                            viewModel.queryLiveData.value = "manage_item_stock"
                        }
                    }
                }
            }
        }
    }

    /**
     * Text edits reported by rows are ignored.
     */
    override fun onItemChanged(
        listItem: ListItem?,
        currentPos: Int,
        value: String?,
    ) {}

    /**
     * Click handling is chosen by the model type; types not listed are ignored.
     */
    override fun onItemClicked(
        listItem: ListItem?,
        currentPos: Int,
    ) {
        when (listItem) {
            is MenuItemGroup, is MultiVariantRVData -> {
                // This update is to send the renderers call again
                // to update list on adapter
                viewModel.refreshListenerStates()
                // Passing the clicked model as payload rebinds only that row instead of the whole
                // list.
                adapter?.notifyItemChanged(currentPos, listItem)
            }

            is TextWithRightRadioModel -> {
                // Radio rows react only on the "mark_item_oos" screen; on any other screen the
                // click is ignored.
                if (viewModel.queryLiveDataView.value == "mark_item_oos") {
                    (listItem.extraData as? TimingSelectOption)?.let { timingSelectOption ->
                        // Update model
                        if (timingSelectOption.slug == "custom") {
                            // Inserting the custom date time selector below the clicked option
                            adapter?.let {
                                val updatedList = ArrayList(it.currentList)
                                // The custom date-time header is inserted once, directly below the
                                // clicked option; for example, a click at position 4 places it at
                                // 5. currentList is copied, so the submitted list is a different
                                // instance from the one the adapter holds.
                                if (viewModel.lazyHeaderModel !in updatedList) updatedList.add(currentPos + 1, viewModel.lazyHeaderModel)
                                it.submitList(updatedList)
                            }
                        } else {
                            // This is to handle if the custom selection is latter changed
                            // to specific time or next morning then remove the custom header
                            val customTimeHeader = viewModel.lazyHeaderModel
                            adapter?.let {
                                // indexOf returns -1 when the header is not in the list, in which
                                // case nothing is submitted. This local shadows the currentPos
                                // parameter.
                                val currentPos = it.currentList.indexOf(customTimeHeader)
                                if (currentPos >= 0) {
                                    val updatedList = ArrayList(it.currentList)
                                    updatedList.removeAt(currentPos)
                                    it.submitList(updatedList)
                                }
                            }
                        }
                        // Refreshing the enabled status of button
                        viewModel.emitFlags(true)
                        // Saving the timing option in ViewModel
                        viewModel.selectedTimingOption = timingSelectOption
                        // Update the old selection
                        adapter?.currentList?.forEach {
                            // The selection flag is rewritten on every radio model, so the clicked
                            // model becomes selected and the others are cleared. The refresh that
                            // follows is posted, so it runs after this click handler has returned.
                            if (it is TextWithRightRadioModel) {
                                it.isSelected = it == listItem
                            }
                        }
                        // Refresh the ui
                        view?.post { adapter?.notifyDataSetChanged() }
                    } ?: run {
                        // Reached when the option is missing or the view is gone
                        context?.showShortToast(
                            AppContextHolder.mContext.resources.getString(
                                R.string.something_went_wrong,
                            ),
                        )
                    }
                }
            }

            // This is a case when mark all stock oos appears & is clicked
            is TextData -> {
                // Only acts while not everything is selected; a second click on "select_all" does
                // not deselect anything.
                if (listItem.id == "select_all" && !viewModel.dataCurator.isAllSelected()) {
                    // Selecting all items in list strictly used when select all is clicked
                    viewModel.dataCurator.selectAll()
                    // Refresh the list
                    viewModel.refreshListenerStates()
                    // Refresh the ui
                    view?.post { adapter?.notifyDataSetChanged() }
                }
            }
        }
    }

    override fun setStartDate(date: Date) {
        // A start date passes its validity to emitFlags, so an invalid date gives false.
        viewModel.emitFlags(viewModel.isValidDate(date))
    }

    /**
     * End dates are ignored; only the start date and the selected date affect the flags.
     */
    override fun setEndDate(date: Date) {}

    override fun setSelectedDate(date: Date) {
        viewModel.emitFlags(viewModel.isValidDate(date))
    }

    /**
     * This method is for
     * 1. Update Stock status of a variant or addon
     * 2. Update complete item stock status
     */
    fun updateStockStatus(
        menuOOSRequest: OutOfStockRequest,
        markInStock: Boolean,
    ) {
        // A new observer is added on the LiveData returned for each call and lives until the view
        // is destroyed. The loader is visible only while the status is LOADING.
        viewModel.updateItemOOS(menuOOSRequest).observe(viewLifecycleOwner) { outOfStockDetailResponse ->
            binding?.pbLoader?.visibility =
                if (outOfStockDetailResponse.status ==
                    Resource.Status.LOADING
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The positive button is disabled while a request is loading and enabled again on
            // error, so it cannot be resubmitted mid-flight but can be retried after a failure.
            when (outOfStockDetailResponse.status) {
                Resource.Status.SUCCESS -> {
                    // Toast
                    context?.let { context ->
                        val entityType = if (viewModel.isVariantScreen()) "VARIANT" else "CATALOGUE"
                        // The item label only has its first character titlecased; the variant
                        // label is lowercased first and then capitalized, so any letter case in
                        // the resource gives "Variant".
                        val entityName =
                            when (entityType) {
                                "CATALOGUE" ->
                                    AppContextHolder.mContext.resources.getString(R.string.item)
                                        .replaceFirstChar {
                                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                        }

                                "VARIANT" ->
                                    AppContextHolder.mContext.resources.getString(R.string.variant)
                                        .lowercase(Locale.getDefault())
                                        .replaceFirstChar {
                                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                        }

                                else -> ""
                            }
                        // The toast joins three words with spaces. For example, if the resources
                        // read "item", "marked" and "Out Of Stock", the toast reads "Item marked
                        // out of stock".
                        context.showShortToast(
                            String.format(
                                "%s %s %s",
                                entityName,
                                AppContextHolder.mContext.resources.getString(R.string.marked),
                                if (markInStock) {
                                    AppContextHolder.mContext.resources.getString(R.string.in_stock_text)
                                        .lowercase(Locale.getDefault())
                                } else {
                                    AppContextHolder.mContext.resources.getString(R.string.out_of_stock)
                                        .lowercase(Locale.getDefault())
                                },
                            ),
                        )
                    }
                    // The out-of-stock event has seven tags. Slot 3 starts as null and is filled
                    // after the array is built with the entities joined by ", ", or null when
                    // there are no entities.
                    if (markInStock) {
                        AnalyticsEvent(
                            eventName = "menu_variant_in_stock_click",
                            tags =
                            arrayOf(
                                viewModel.queryLiveDataView.value,
                                viewModel.storeCode,
                                viewModel.selectedDateLabel.orEmpty(),
                                viewModel.selectedTimeLabel,
                            ),
                        ).send()
                    } else {
                        // Analytics
                        AnalyticsEvent(
                            eventName = "menu_variant_out_of_stock_click",
                            tags =
                            arrayOf(
                                viewModel.queryLiveDataView.value,
                                viewModel.storeCode,
                                viewModel.selectedDateLabel.orEmpty(),
                                null,
                                menuOOSRequest.turnOnTime,
                                menuOOSRequest.dateTime,
                                viewModel.selectedTimeLabel,
                            ).also { args ->
                                args[3] = menuOOSRequest.entities?.joinToString()
                            },
                        ).send()
                    }
                    // Closes only after the toast and analytics above have been sent; the loading
                    // and error branches keep the sheet open.
                    dismissAllowingStateLoss()
                }

                Resource.Status.LOADING -> {
                    // Disabled while the request is in flight.
                    binding?.btnPositive?.isEnabled = false
                }

                // Shows the response message when present, otherwise the generic error string.
                Resource.Status.ERROR -> {
                    binding?.btnPositive?.isEnabled = true
                    context?.showShortToast(
                        outOfStockDetailResponse.message
                            ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong),
                    )
                }
            }
        }
    }

    /**
     * Initializing Arguments.
     */
    private fun initArgs() {
        // Both labels are overwritten even when the argument is missing, so they become null in
        // that case.
        viewModel.selectedDateLabel = arguments?.getString("catalogue_id")
        viewModel.selectedTimeLabel = arguments?.getString("service_role")
        // The store code changes only for a non-blank "res_id"; otherwise the view model keeps its
        // existing value.
        arguments?.getString("res_id")?.takeIf { it.isNotBlank() }?.let {
            viewModel.storeCode = it
        }
    }

    companion object
}
