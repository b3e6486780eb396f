/*
 * Runs an inventory screen with two switchable lists, one of catalogue items grouped into
 * categories and sub-categories and one of add-ons, where stock switches mark entries in or out of
 * stock. onStubViewCreated binds the views, subscribes to the InventoryViewModel streams through
 * small observer classes, builds both ListAdapters around the shared oosListener and then starts
 * the first load. A switch tap goes through oosListener: marking in stock calls markInStock at
 * once, while marking out of stock first opens a timing, variants or freebie step. Those steps
 * come back through timingSheetListener or fragment results, and updates end in initUpdateStock,
 * whose result only clears search focus. Many fragment results, pull-to-refresh and each resume
 * after trackScreenView reload the inventory, using the shared view model's order type or
 * "DELIVERY_TAKEAWAY" when it has none.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.addons.MenuAddOnsOOSDetailsFragment
import com.application.services.partner.menu.addons.MenuAddOnsOOSIntroBottomSheet
import com.application.services.partner.menu.addons.MenuAddOnsOOSViewModel
import com.application.services.partner.menu.addons.MenuAddOnsView
import com.application.services.partner.menu.databinding.InventoryViewBinding
import com.application.services.partner.menu.home.network.model.Category2
import com.application.services.partner.menu.home.network.model.ModifierGroup
import com.application.services.partner.menu.home.network.model.SubCategory
import com.application.services.partner.menu.home.network.model.UpdateStockResponse
import com.application.services.partner.menu.home.network.model.inventory.InventoryCatalogue
import com.application.services.partner.menu.home.ui.fragment.ManageItemStockBottomSheet
import com.application.services.partner.menu.home.ui.fragment.ManageVariantsStockFragment
import com.application.services.partner.menu.home.ui.fragment.MenuOosActionListener
import com.application.services.partner.menu.home.ui.fragment.MenuTabFragment
import com.application.services.partner.menu.home.ui.fragment.MenuTimingScheduleSelectionBottomSheet
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.menu.home.ui.model.ManageVariantsStockData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.viewmodel.inventory.InventoryViewModel
import com.application.services.partner.menu.utils.trackFreebieEvent
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.fab.SnappingLinearLayoutManager
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.CommonLiveEvents
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.toUriSafe
import com.application.services.partner.zmfeaturemenu.R as FeatureR
import com.application.services.uikit.snippet.BindingContext
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.ItemBinder
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.setBottomPadding
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Fragment that also acts as ItemBinder, so the tab switch view calls bind when the user picks a
 * sub tab.
 */
class InventoryViewFragment : TabsBaseFragment(), ItemBinder {
    /**
     * Created on first access and scoped to this fragment; the first access needs an attached
     * fragment, because requireContext throws otherwise.
     */
    val inventoryViewModel: InventoryViewModel by lazy {
        ViewModelProvider(
            this,
            MenuViewModelFactory(requireContext().applicationContext)
        ).get(InventoryViewModel::class.java)
    }
    /**
     * Activity-wide view model that may be null; when it is null, stock updates do nothing and
     * every reload falls back to the "DELIVERY_TAKEAWAY" order type.
     */
    val menuSharedViewModel: MenuSharedViewModel? by lazy {
        MenuSharedViewModel.getInstance(requireActivity())
    }
    /**
     * Both adapters stay null until onStubViewCreated builds them; the sub-category expand path
     * uses an empty list while inventoryAdapter is null.
     */
    var inventoryAdapter: ListAdapter? = null
    var addOnsAdapter: ListAdapter? = null

    /** The inventory view model and list adapter under the names the search listener reads. */
    val viewModel: InventoryViewModel get() = inventoryViewModel
    val adapter: ListAdapter? get() = inventoryAdapter
    /**
     * Set in onStubViewCreated and cleared in onDestroyView; every use goes through ?., so calls
     * made outside the view's lifetime leave the views alone.
     */
    var binding: InventoryViewBinding? = null
    /**
     * Only cleared here and in onDestroyView; the fragment itself never assigns it.
     */
    var toast: Toast? = null
    /**
     * Filled from the toolbar's search item in onStubViewCreated; clearSearchFocus does nothing
     * while it is null.
     */
    var searchView: SearchView? = null

    /**
     * Last bottom-navigation position from trackScreenView, kept so that a recreated view applies
     * the same bottom padding.
     */
    var lastTabPosition = 0

    /**
     * Taken from the activity in onStubViewCreated; buildAddOnsItems returns early while it is
     * null.
     */
    var addOnsViewModel: MenuAddOnsOOSViewModel? = null

    /**
     * Attached to each LiveData that initUpdateStock returns; any emission, success or failure
     * alike, only drops search focus and keeps the query.
     */
    val resultObserver = Observer<Resource<UpdateStockResponse>> {
        clearSearchFocus(false)
    }

    /**
     * A single object serves as click, action, add-ons and out-of-stock listener for the renderers
     * of both adapters and for ManageItemStockBottomSheet.
     */
    private val oosListener = object : ItemClickListener, ItemActionListener, MenuAddOnsView,
        MenuOosActionListener {
        // Picks the action by the runtime type of the tapped item and then by its id, label or
        // dataType; any other item does nothing.
        override fun onItemClicked(data: ListItem?, position: Int) {
            if (data is TitleData) {
                if (data.id == "add_ons_oos_details") {
                    val selectedAddOn = data.extraData as? ModifierGroup
                    // The add-on and catalogue lists are refreshed into the add-ons view model
                    // before the details screen opens, and the tapped group is stored there as the
                    // scroll target.
                    buildAddOnsItems()
                    addOnsViewModel?.detailsScreenScrollPosition = selectedAddOn
                    (activity as? BaseActivity)?.showFragment(
                        MenuAddOnsOOSDetailsFragment.newInstance(
                            "source_inventory_view",
                            data = inventoryViewModel.getTimingScheduleSelection()
                        )
                    )
                    // Read back from the add-ons view model, so both tags are null when that view
                    // model is missing.
                    val trackedAddOn = addOnsViewModel?.detailsScreenScrollPosition
                    AnalyticsEvent(
                        "event_menu_add_on_view_all_tap",
                        "source_inventory_view",
                        AppPreferences.resId,
                        trackedAddOn?.name,
                        trackedAddOn?.getDisplayNameIfPresent()
                    ).track()
                } else if (data.id == "add_ons_oos_intro") {
                    showAddOnsIntro()
                }
            } else if (data is TextData) {
                // Only a TextData whose tag is ClickActionData labelled "EDIT_MENU" acts; any
                // other text tap is ignored.
                val clickActionData = data.tag as? ClickActionData
                if (clickActionData != null && clickActionData.label == "EDIT_MENU") {
                    // The URL may be null; the deep link then gets null and the event records an
                    // empty string.
                    val deeplinkString = clickActionData.deeplink?.url
                    (activity as? DeepLinkHandler)?.handleDeepLink(deeplinkString?.toUriSafe())
                    AnalyticsEvent(
                        "inventory_edit_menu_action_tap",
                        inventoryViewModel.analyticsSource,
                        AppPreferences.resId,
                        deeplinkString ?: ""
                    ).track()
                }
            } else if (data is SwitchIconWithTagModel) {
                // 12: sub category header
                if (data.dataType == 12) {
                    // The payload is expected to be a Pair whose first element is the SubCategory;
                    // the unchecked cast below throws if that element has another type.
                    val id = data.payload as? Pair<*, *>
                    if (id != null) {
                        val sectionData = id.first as SubCategory
                        // The view model works on the adapter's current rows, and position is the
                        // tapped header's index in them.
                        val currentList = inventoryAdapter?.currentList ?: mutableListOf()
                        inventoryViewModel.expandCollapseSubCategory(currentList, sectionData, position)
                        val screenSource = inventoryViewModel.analyticsSource
                        // Worked out after the toggle: the event reports true when the curator's
                        // section for this id is not empty.
                        val isExpanded = !inventoryViewModel.dataCurator.isSectionEmpty(
                            sectionData.subCategoryId.nullToEmpty()
                        )
                        AnalyticsEvent(
                            "inventory_category_expand_collapse_tap",
                            screenSource,
                            AppPreferences.resId,
                            isExpanded.toString()
                        ).track()
                    }
                }
            } else if (data is ImageSnippetData) {
                val clickData = data.extraData
                if (clickData is ClickActionData) {
                    // A banner with a label is handed to clickActionHandler and the method
                    // returns, so neither the deep link nor the banner event runs for it.
                    if (clickData.label != null) {
                        clickActionHandler.handleClick(clickData as ClickAction)
                        return
                    }
                    // With no label, the banner opens its deep link and tracks its id and URL; a
                    // null URL becomes the text "null" in the event.
                    val deeplinkString = clickData.deeplink?.url
                    (activity as? DeepLinkHandler)?.handleDeepLink(deeplinkString.toUriSafe())
                    AnalyticsEvent(
                        "inventory_menu_score_banner_tap",
                        inventoryViewModel.analyticsSource,
                        AppPreferences.resId,
                        data.id.toString(),
                        deeplinkString.toString()
                    ).track()
                }
            }
        }

        // Row changes need no handling on this screen.
        override fun onItemChanged(data: ListItem?, position: Int, payload: String?) {

        }

        // Handles every stock switch: it turns the row's payload into a MenuOOSData and then
        // chooses an immediate update, a sheet, a dialog or a direct view model update by
        // dataType.
        override fun onCompoundButtonChecked(
            buttonView: CompoundButton?,
            position: Int,
            isChecked: Boolean,
            data: ListItem?
        ) {
            // Switches on rows that are not SwitchIconWithTagModel are ignored.
            val switchData = data as? SwitchIconWithTagModel

            switchData?.let {
                // Gets one entry, possibly null, for types 11, 12 and 13 and none for other types;
                // nulls are dropped when the MenuOOSData is built.
                val ids = ArrayList<String?>()
                val payload = switchData.payload
                val actionType = switchData.dataType
                var id: String? = null
                // Starts as an empty string but turns null when the payload cast fails or the
                // section has no name.
                var name: String? = ""
                var section: String = ""
                // Only set for catalogue items (13); it carries the curator's mapped variant data
                // for the variants screen.
                var inventoryCatalogue: ManageVariantsStockData? = null

                // 11: category, 12: sub category, 13: catalogue item
                when (actionType) {
                    11 -> {
                        section = "CATEGORY"
                        val sectionData = payload as? Category2
                        id = sectionData?.categoryId
                        ids.add(id)
                        name = sectionData?.name
                    }

                    12 -> {
                        section = "SUB_CATEGORY"
                        val sectionData = (payload as? Pair<*, *>)?.first as SubCategory?
                        id = sectionData?.subCategoryId
                        ids.add(id)
                        name = sectionData?.name
                    }

                    // The catalogue's id and name feed both the switch data and the variant stock
                    // data built below.
                    13 -> {
                        section = "CATALOGUE"
                        val sectionData = (payload as? Pair<*, *>)?.first as InventoryCatalogue?
                        id = sectionData?.catalogueId
                        ids.add(id)
                        name = sectionData?.name
                        inventoryCatalogue = ManageVariantsStockData(
                            sectionData?.catalogueId,
                            sectionData?.name,
                            inventoryViewModel.dataCurator.mapInventoryItems(sectionData),
                            inventoryViewModel.dataCurator.mapNetworkInventory(sectionData),
                        )
                    }
                }

                // id is passed as both id and itemId; a null dataType is stored as type 0.
                val oosData = MenuOOSData(
                    ids = ids.filterNotNull(),
                    section = section,
                    position = position,
                    type = actionType ?: 0,
                    isChecked = isChecked,
                    name = name,
                    id = id,
                    variantsStockData = inventoryCatalogue,
                    itemId = id,
                )
                // Turning a category or sub-category on marks it in stock at once; turning it off
                // opens the timing sheet, so a schedule is chosen before anything goes out of
                // stock.
                if (actionType == 11 || actionType == 12) {
                    if (isChecked)
                        markInStock(oosData)
                    else {
                        MenuTimingScheduleSelectionBottomSheet.newInstance(
                            inventoryViewModel.getTimingScheduleSelection(),
                            oosData
                        ).show(
                            childFragmentManager, "MenuTimingScheduleSelectionBottomSheet"
                        )
                    }

                    // Both section events share these tags in this order: source, resId, section,
                    // id, name, checked state, type.
                    val params = arrayOf(
                        inventoryViewModel.analyticsSource,
                        AppPreferences.resId,
                        oosData.section,
                        oosData.itemId.toString(),
                        oosData.itemName.toString(),
                        oosData.isChecked.toString(),
                        oosData.type.toString(),
                    )
                    // In this branch section is always "CATEGORY" or "SUB_CATEGORY", because types
                    // 11 and 12 set it that way.
                    when (oosData.section) {
                        "CATEGORY" -> AnalyticsEvent("inventory_category_toggle_tap", *params).track()
                        "SUB_CATEGORY" -> AnalyticsEvent("inventory_sub_category_toggle_tap", *params).track()
                    }
                } else if (actionType == 13) {
                    // The catalogue is read again from the payload; a payload whose first element
                    // is not an InventoryCatalogue makes the cast throw.
                    val inventoryCatalogueData = payload as? Pair<*, *>
                    val itemData =
                        inventoryCatalogueData?.first as InventoryCatalogue?
                    // an item with one or two variants is handled in a bottom sheet
                    val numOfVariants =
                        itemData?.properties.let { !it.isNullOrEmpty() && it.size < 3 }
                    // Turning an item on marks it in stock with no further step.
                    if (isChecked) {
                        markInStock(oosData)
                    } else {
                        // The pre-toggle dialog data is looked up under the "FREEBIE" key; it is
                        // null when the key is missing or any step of the chain is null.
                        val freebieDialogData = inventoryViewModel
                            .inventoryModel
                            ?.inventoryInfoResponse
                            ?.stockTogglePreDialogData
                            ?.getOrDefaultNonNull("FREEBIE", null)
                        // True only when the item's special tags contain "freebie"; null tags
                        // count as false.
                        val freebieDialogId = itemData?.specialTags?.contains("freebie") == true
                        // The freebie dialog is shown only when the item is tagged and dialog data
                        // exists; otherwise the sheet choice runs straight away.
                        if (freebieDialogId && freebieDialogData != null) {
                            val dialogIconSize = AppContextHolder.mContext.resources
                                .getDimensionPixelSize(R.dimen.dialog_icon_bg_size)

                            // Dismissing the dialog scrolls back to the item (position -1 when it
                            // is null) and does not update stock; only the positive button goes on
                            // to the sheet.
                            freebieDialogData.showDialog(requireContext(), onDismiss = {
                                inventoryViewModel.postScrollToItem(oosData.itemPosition ?: -1, oosData.id)
                                trackFreebieEvent(
                                    eventName = "inventory_item_oos_toggle_pre_dialog_dismiss",
                                    sourceName = "source_inventory_item_oos_toggle_pre_dialog",
                                    dialogData = freebieDialogData,
                                    itemName = itemData?.catalogueId
                                )
                            }, onPositiveBtnClick = { positiveBtn, checkboxResult ->
                                showOosDialogOrSheet(oosData, numOfVariants)
                                trackFreebieEvent(
                                    eventName = "inventory_item_oos_toggle_pre_dialog_positive_btn_tap",
                                    sourceName = "source_inventory_item_oos_toggle_pre_dialog",
                                    dialogData = freebieDialogData,
                                    itemName = itemData?.catalogueId
                                )
                            }, iconBackgroundHeight = dialogIconSize)
                            // The impression is tracked as soon as the dialog is shown, before the
                            // user answers.
                            trackFreebieEvent(
                                eventName = "inventory_item_oos_toggle_pre_dialog_impression",
                                sourceName = "source_inventory_view",
                                dialogData = freebieDialogData,
                                itemName = itemData?.catalogueId
                            )
                        } else
                            showOosDialogOrSheet(oosData, numOfVariants)
                    }
                    // Tracked for both directions of the item switch, with the
                    // one-or-two-properties flag as a tag.
                    AnalyticsEvent(
                        "inventory_item_toggle_tap",
                        inventoryViewModel.analyticsSource,
                        AppPreferences.resId,
                        oosData.section,
                        oosData.itemId.toString(),
                        oosData.itemName.toString(),
                        oosData.isChecked.toString(),
                        numOfVariants.toString(),
                        oosData.type.toString(),
                    ).track()
                } else {
                    // Any other dataType is updated directly by the view model with the switch's
                    // state and row position.
                    inventoryViewModel.updateItemStock(switchData, position, isChecked)
                }
            }
        }

        // Opens the variants screen. The result listener goes on the activity's fragment manager
        // under "OOS_request", is tied to this view's lifecycle and replaces any earlier listener
        // with that key.
        override fun onOosToggled(data: MenuOOSData) {
            data?.apply {
                val variantsFragment = ManageVariantsStockFragment.newInstance(this)
                activity?.supportFragmentManager
                    ?.setFragmentResultListener(
                        "OOS_request",
                        viewLifecycleOwner,
                        oosResultListener
                    )
                (activity as? BaseActivity)?.showFragment(variantsFragment)
            }
        }

        // After a stock dialog appears, the list scrolls back to the item's row, or -1 when it has
        // no position.
        override fun onOosDialogShown(data: MenuOOSData) {
            data?.apply {
                inventoryViewModel.postScrollToItem(position ?: -1, id)
            }
        }

        // Called when a stock state is cleared; it reopens the timing sheet for that entry.
        override fun onOosCleared(data: MenuOOSData) {
            MenuTimingScheduleSelectionBottomSheet.newInstance(
                inventoryViewModel.getTimingScheduleSelection(),
                data
            ).show(
                childFragmentManager, "MenuTimingScheduleSelectionBottomSheet"
            )
        }
    }

    /**
     * Opens the item stock sheet on the activity's fragment manager, with oosListener as its
     * callback, when the flag is true; otherwise it opens the timing sheet on this fragment's
     * child manager. In both cases search focus is then dropped and the query kept.
     */
    fun showOosDialogOrSheet(
        oosData: MenuOOSData,
        numOfVariants: Boolean,
    ) {
        if (numOfVariants) {
            activity?.supportFragmentManager?.run {
                ManageItemStockBottomSheet.newInstance(oosData).apply {
                    callback = oosListener
                }.show(this, null)
            }
        } else {
            val data = inventoryViewModel.getTimingScheduleSelection()
            MenuTimingScheduleSelectionBottomSheet.newInstance(
                data,
                oosData
            ).show(
                childFragmentManager, "MenuTimingScheduleSelectionBottomSheet"
            )
        }
        clearSearchFocus(false)
    }

    /**
     * Ignores the request key and bundle; any result just reloads the inventory.
     */
    val oosResultListener = FragmentResultListener { _, _ ->
        inventoryViewModel.loadInventory(
            LoadState.PULL_TO_REFRESH,
            menuOrderType = menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
        )
    }

    /**
     * Once the child back stack is empty again, the search loses focus and keeps its query.
     */
    val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (childFragmentManager.backStackEntryCount < 1)
            clearSearchFocus(false)
    }

    /**
     * Built on first use; the activity is passed as ViewInteractionListener, or null when it does
     * not implement it.
     */
    val clickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "source_inventory_view"
        )
    }

    /**
     * Shared by both lists. Pull-to-refresh is enabled only when the list cannot scroll further
     * up, or while a refresh is already running.
     */
    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding?.swipeRefresh?.apply {
                    isEnabled =
                        !recyclerView.canScrollVertically(-1) || binding?.swipeRefresh?.isRefreshing == true
                }
            }
        }

    /**
     * Gets the timing sheet's outcome. Types 8 and 9 go to the view model's add-on update whatever
     * the operation; other types mark in or out of stock by operation, and any other operation is
     * ignored.
     */
    val timingSheetListener: MenuTimingScheduleSelectionBottomSheet.SheetCallback =
        object : MenuTimingScheduleSelectionBottomSheet.SheetCallback {
            override fun onStockUpdated(data: MenuOOSData) {
                // 8 and 9 are add-on / modifier entries
                if (data.type == 9 || data.type == 8) {
                    inventoryViewModel.markAddOnOOS(data)
                } else when (data.operation) {
                    OOSTimingsFragment.OOSOperationType.OPERATION_MARK_OUT_OF_STOCK -> markOutOfStock(data)
                    OOSTimingsFragment.OOSOperationType.OPERATION_MARK_IN_STOCK -> markInStock(data)
                    else -> {}
                }
            }

            // Closing the sheet without a change scrolls back to the entry's row, or -1 when it
            // has no position.
            override fun onDismissed(data: MenuOOSData) {
                data?.apply {
                    inventoryViewModel.postScrollToItem(position ?: -1, id)
                }
            }
        }

    /**
     * Shows the add-ons intro sheet on the child manager and tracks the tap.
     */
    fun showAddOnsIntro() {
        MenuAddOnsOOSIntroBottomSheet()
            .show(
                childFragmentManager,
                "MenuAddOnsOOSIntroBottomSheet"
            )
        AnalyticsEvent(
            "event_menu_addons_info_tap",
            "source_inventory_view",
            AppPreferences.resId
        ).track()
    }

    /**
     * Registers this fragment as the tab view's binder and fills it with the header for the
     * selected tab; the tab view is hidden when that header has no data.
     */
    fun setupSwitchTabs() {
        binding?.tabView?.run {
            setInteractionListener(this@InventoryViewFragment)
            val headerSnippet =
                inventoryViewModel.dataCurator.getHeaderSnippet(inventoryViewModel.selectedTabId)
            setSwitchTabRVData(headerSnippet)
            isVisible = !headerSnippet.data.isNullOrEmpty()
        }
    }

    /** Redraws the tab switch for the view model's selected tab (after the search moved to all items). */
    fun persistTabSpinnerState() = setupSwitchTabs()

    /**
     * Both flags default to false, so a call with no arguments hides both lists; the FAB follows
     * the inventory list.
     */
    fun toggleViews(showInventory: Boolean = false, showAddOns: Boolean = false) {
        binding?.run {
            rvInventoryView.isVisible = showInventory
            menuFab.isVisible = showInventory
            rvAddonsView.isVisible = showAddOns
        }
    }

    /**
     * Acts only when the first selected sub tab differs from the current one, so selecting the
     * same tab again does nothing. It switches the tab in the view model, redraws the header and
     * tracks the tab by its id.
     */
    override fun bind(bindingContext: BindingContext) {
        bindingContext?.data?.firstOrNull { it.isSelected == true }?.let { subTab ->
            if (inventoryViewModel.selectedTabId != subTab.id) {
                inventoryViewModel.onTabSelected(
                    subTab.id,
                    menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
                )
                binding?.tabView?.run {
                    setSwitchTabRVData(inventoryViewModel.dataCurator.getHeaderSnippet(inventoryViewModel.selectedTabId))
                }

                val screenSource = inventoryViewModel.analyticsSource
                when (inventoryViewModel.selectedTabId) {
                    "tab_all_items" -> {
                        AnalyticsEvent(
                            "inventory_all_items_tab_tap",
                            screenSource,
                            AppPreferences.resId
                        ).track()
                    }

                    "tab_add_ons" -> {
                        AnalyticsEvent(
                            "inventory_addons_tab_tap",
                            screenSource,
                            AppPreferences.resId
                        ).track()
                    }

                    else -> {

                    }
                }
            }

        }
    }

    /**
     * Layout that TabsBaseFragment inflates into its stub before calling onStubViewCreated.
     */
    override fun getStubLayoutId(): Int {
        return FeatureR.layout.fragment_inventory_view
    }

    /**
     * Sets up the screen in order: binding, add-ons view model, analytics source, observers,
     * result listeners, toolbar and search, adapters, padding, and then the first load.
     */
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.startScreen("inventory_home_screen")
        // Must come first, because the toolbar, adapter and padding steps below read binding.
        binding = InventoryViewBinding.bind(view)
        addOnsViewModel = MenuAddOnsOOSViewModel.fromActivity(requireActivity())
        // The source comes from "arg_source_screen" and defaults to "source_inventory_view"; every
        // event on this screen is tagged with it.
        inventoryViewModel.analyticsSource =
            arguments?.getString("arg_source_screen") ?: "source_inventory_view"
        inventoryViewModel.run {
            // Each stream is observed with the view's lifecycle, so these observers stop when the
            // view is destroyed.
            inventoryData.observe(viewLifecycleOwner, LoadStateObserver(this@InventoryViewFragment))
            // The add-ons view model is given the same inventory stream that drives the loading
            // state.
            addOnsViewModel?.setAllAvailableAddOns(inventoryData)
            itemsList.observe(viewLifecycleOwner, PrimaryListObserver(this@InventoryViewFragment))
            addOnsList.observe(viewLifecycleOwner, SecondaryListObserver(this@InventoryViewFragment))
            oosResult.observe(viewLifecycleOwner, OosStateObserver(this@InventoryViewFragment))
            scrollEvent.observe(
                viewLifecycleOwner,
                AdapterChangeObserver(this@InventoryViewFragment)
            )
            showIntroFlag.observe(
                viewLifecycleOwner,
                OnFlagTriggerAction(this@InventoryViewFragment)
            )
            fragmentNavigationEvents.observe(
                viewLifecycleOwner,
                BottomSheetShower(this@InventoryViewFragment)
            )
        }
        // An add-on stock update reported to the parent manager reloads the inventory.
        parentFragmentManager
            .setFragmentResultListener(
                "result_add_on_stock_update",
                viewLifecycleOwner
            ) { _, _ ->
                inventoryViewModel.loadInventory(
                    LoadState.PULL_TO_REFRESH,
                    menuOrderType = menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
                )
            }
        inventoryViewModel.run {
            noContentStateEvents.observe(
                viewLifecycleOwner,
                NoContentObserver(this@InventoryViewFragment)
            )
            dialogDataEvents.observe(viewLifecycleOwner, DialogDataAction(this@InventoryViewFragment))
        }
        CommonLiveEvents.isHitBackFromBadgeScreen.observe(viewLifecycleOwner, RefreshOnTrueAction(this))

        // Paired with the removal in onDestroyView, so a recreated view does not register the
        // listener twice.
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        // A result under "input_selection" from a child sheet reloads the inventory.
        childFragmentManager.setFragmentResultListener(
            "input_selection",
            viewLifecycleOwner
        ) { _, _ ->
            inventoryViewModel.loadInventory(
                LoadState.PULL_TO_REFRESH,
                menuOrderType = menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
            )
        }
        binding?.tbInventory?.run {
            inflateMenu(FeatureR.menu.menu_toolbar_menu)
            // only search and drawer actions are shown on this screen
            for (item in menu) {
                item.isVisible = item.itemId == FeatureR.id.menu_bar_search ||
                        item.itemId == FeatureR.id.menu_bar_drawer
            }

            arguments?.apply {
                // The back arrow is shown unless "arg_hide_back_button" is true; with no arguments
                // at all, no back arrow is set.
                if (!getBoolean("arg_hide_back_button")) {
                    val backIcon = AppContextHolder.mContext.resources.getDrawable(
                        R.drawable.ic_back_arrow,
                        AppContextHolder.mContext.theme
                    )
                    setNavigationIcon(backIcon)
                    setNavigationOnClickListener {
                        activity?.onBackPressed()
                    }
                }
            }

            // Returns false, so menu taps are left unhandled here.
            setOnMenuItemClickListener { false }
            // The search UI below is skipped when the item's action view is not a SearchView.
            searchView = menu.findItem(FeatureR.id.menu_bar_search).actionView as? SearchView
            searchView?.run {
                // Integer.MAX_VALUE lets the field stretch across the toolbar; the start padding
                // is set to zero.
                maxWidth = Integer.MAX_VALUE
                setPaddingRelative(0, paddingTop, paddingEnd, paddingBottom)
                queryHint = getString(FeatureR.string.search_in_menu)
                // The title switch hides while the search is open and returns when it closes.
                setOnSearchClickListener {
                    binding?.tvSwitchMenu?.isVisible = false
                }
                setOnCloseListener {
                    binding?.tvSwitchMenu?.isVisible = true
                    // Returning false keeps SearchView's default close behaviour.
                    false
                }
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(query: String?): Boolean {
                        // Each keystroke is pushed to the view model, and SearchQueryListener filters
                        // the list.
                        inventoryViewModel.searchText = query
                        // A new SearchQueryListener is built for each keystroke, with this
                        // fragment and the SearchView.
                        SearchQueryListener(this@InventoryViewFragment, this@run).onQueryTextChange(query)
                        return true
                    }

                    // Submitting only clears focus; filtering has already happened as the text
                    // changed.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        clearFocus()
                        return true
                    }
                })
            }
        }
        // Runs before the first load, so on a fresh view model the title shows the plain inventory
        // text until updateTitle runs again.
        updateTitle()
        binding?.run {
            // The inventory renderers come from the curator and report taps and switches to
            // oosListener.
            inventoryAdapter = ListAdapter(
                inventoryViewModel.dataCurator.convertSection(oosListener)
            )
            rvInventoryView.run {
                // Setting itemAnimator to null turns off change animations, so rows update without
                // an animation.
                layoutManager = SnappingLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                itemAnimator = null

                setHasFixedSize(true)
                adapter = inventoryAdapter
                addOnScrollListener(scrollListener)
            }
            // The add-ons list uses the curator's renderers plus an ImageVR for image items, all
            // wired to oosListener.
            addOnsAdapter = ListAdapter(
                inventoryViewModel.addOnsCurator.buildRenderers(
                    oosListener
                ).apply {
                    add(ImageVR(oosListener))
                }
            )
            rvAddonsView.run {
                layoutManager = SnappingLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                itemAnimator = null
                setHasFixedSize(true)
                adapter = addOnsAdapter
                addOnScrollListener(scrollListener)
            }
        }
        binding?.swipeRefresh?.setOnRefreshListener {
            inventoryViewModel.loadInventory(
                LoadState.PULL_TO_REFRESH,
                menuOrderType = menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
            )
        }

        // Reuses the position from the last trackScreenView, or 0 on a first creation.
        applyBottomPadding(lastTabPosition)
        // Ends the screen trace that started at the top of this method.
        Analytics.endScreen("inventory_home_screen")
        AnalyticsEvent(
            "inventory_screen_impression",
            inventoryViewModel.analyticsSource,
            AppPreferences.resId,
            isImpression = true
        ).track()
        // The query is reset before the load, so the first load is not filtered by an old search.
        inventoryViewModel.searchText = null
        inventoryViewModel.loadInventory(
            LoadState.PULL_TO_REFRESH,
            menuOrderType = menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
        )
    }

    /**
     * Tracks the bottom-navigation view and applies padding for its position, then reloads with a
     * cleared query each time the view is resumed while the fragment is at least STARTED.
     */
    override fun trackScreenView(screenId: Int, position: Float?) {
        super.trackScreenView(screenId, position)
        AnalyticsEvent(
            "inventory_view_tap",
            "bottom_navigation",
            AppPreferences.resId,
            isImpression = true
        ).track()
        // A fractional position is cut toward zero (1.9 becomes 1), and null becomes 0.
        lastTabPosition = position?.toInt() ?: 0
        applyBottomPadding(lastTabPosition)

        // Each call to this method launches another coroutine on the fragment's lifecycle scope.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewLifecycleOwner.whenResumed {
                    inventoryViewModel.searchText = null
                    inventoryViewModel.loadInventory(
                        LoadState.PULL_TO_REFRESH,
                        menuOrderType = menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
                    )
                }
            }
        }
    }

    /**
     * Leaving the tab empties and collapses the search.
     */
    override fun onTabUnselected() {
        clearSearchFocus(true)
    }

    /**
     * The FAB and both lists get bottom padding for the position; clipToPadding is false so rows
     * still draw under that padding.
     */
    fun applyBottomPadding(position: Int) {
        binding?.run {
            menuFab.setBottomPadding(position)
            rvInventoryView.clipToPadding = false
            rvInventoryView.setBottomPadding(position)
            rvAddonsView.clipToPadding = false
            rvAddonsView.setBottomPadding(position)
        }
    }

    /**
     * Always drops focus; with collapse true it also empties the query without submitting it and
     * iconifies the view.
     */
    fun clearSearchFocus(collapse: Boolean) {
        searchView?.clearFocus()
        if (collapse) {
            searchView?.setQuery("", false)
            searchView?.setIconified(true)
        }
    }

    /**
     * In-stock updates send an empty string as scheduleLterType.
     */
    fun markInStock(data: MenuOOSData) {
        initUpdateStock(data = data, scheduleLterType = "")
    }

    /**
     * The chosen date is sent formatted as "yyyy-MM-dd HH:mm" with a US locale; with no date,
     * nothing is updated and only a crash-log line and an error toast follow.
     */
    fun markOutOfStock(data: MenuOOSData) {
        data.selectedDate?.let {
            initUpdateStock(
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm",
                    Locale.US
                ).format(it), data
            )
        } ?: run {
            FirebaseCrashlytics.getInstance()
                .log("${LogTag()} - Selected date while marking item OOS is null")
            context?.showShortToast(
                AppContextHolder.mContext.resources
                    .getString(R.string.oops_something_went_wrong_please_try_again)
            )
        }
    }

    /**
     * Returns null and does nothing when the shared view model is missing; otherwise each call
     * observes a new LiveData with resultObserver.
     */
    private fun initUpdateStock(scheduleLterType: String, data: MenuOOSData): Unit? {
        return menuSharedViewModel?.let {
            it.updateOutOfStock(
                data,
                scheduleLterType,
                menuSharedViewModel?.orderTypeName
            ).observe(viewLifecycleOwner, resultObserver)
        }
    }

    /**
     * Copies the loaded modifier groups, with null entries dropped, and the curator's catalogues
     * into the add-ons view model; either list is empty when its data is missing.
     */
    fun buildAddOnsItems() {
        addOnsViewModel ?: return
        addOnsViewModel?.addOns =
            inventoryViewModel.inventoryModel?.inventoryResponse?.inventoryMenu?.modifierGroups?.filterNotNull()
                ?: emptyList()
        addOnsViewModel?.catalogues = inventoryViewModel.dataCurator.getCatalogues() ?: emptyList()
    }

    /**
     * With intercity enabled, the title names the menu for the current order type, shows a blue
     * down arrow and opens MenuTabFragment when tapped; otherwise it shows the plain inventory
     * text.
     */
    fun updateTitle() {
        binding?.apply {
            val data = inventoryViewModel.inventoryModel?.inventoryInfoResponse
            if (data?.isIntercityEnabled == true) {
                tvSwitchMenu.text = AppContextHolder.mContext.resources.getString(
                    if (menuSharedViewModel?.orderTypeName == "INTERCITY_ROLE") R.string.intercity_menu else R.string.delivery_menu
                )
                // The arrow icon takes its glyph, colour and text size from resources and is the
                // builder's drawable.
                val icon = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(requireContext()).run {
                    setTextRes(R.string.iconfont_down_arrow)
                    drawable.setColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_blue_500,
                            AppContextHolder.mContext.theme
                        )
                    )
                    setTextSize(AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_600))
                    drawable
                }
                tvSwitchMenu.setCompoundDrawables(null, null, icon, null)
                tvSwitchMenu.setDebouncedClick {
                    (activity as? BaseActivity)?.showFragment(MenuTabFragment.newInstance())
                }
            } else {
                tvSwitchMenu.text = AppContextHolder.mContext.resources.getString(R.string.inventory)
            }
        }
    }

    /**
     * Ends the screen trace, removes the back stack listener and drops the view references before
     * the base class tears the view down.
     */
    override fun onDestroyView() {
        Analytics.endScreen("inventory_home_screen")
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        binding = null
        toast = null
        super.onDestroyView()
    }

    companion object
}

/** An impression event with its tags in order ([isImpression] as the event's flag). */
private fun AnalyticsEvent(eventName: String, vararg tags: String?, isImpression: Boolean) =
    AnalyticsEvent(eventName, tags, isImpression = isImpression)

/** The tag the screen's log lines start with. */
private fun LogTag(): String = "InventoryViewFragment"
