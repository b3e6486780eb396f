/*
 * Runs the menu tab of the partner app. It shows the outlet's menu list with its header, filters,
 * search and action buttons, and turns the view models' events into sheets, screens, row redraws
 * and reloads. onStubViewCreated binds the views, gets a fragment-scoped RestaurantMenuViewModel2
 * and an activity-shared MenuSharedViewModel, and subscribes to their events. Loads go through
 * loadMenu or refreshMenu into menuItemsLiveData, which feeds mAdapter. The shared view model's
 * selectedItem is the item that the sheets, stock updates and photo uploads act on, so it is set
 * before each of those opens. binding and mAdapter are lateinit and are only assigned during view
 * creation, so any code that uses them needs the view set up first.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.widget.ViewSwitcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppFeatures
import com.application.services.partner.R
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.TooltipBoxWithOverlayData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.databinding.PlayerTipBinding
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.addons.MenuAddOnsOOSViewModel
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.catalogue.ui.fragment.AddCategoryItemBottomSheet
import com.application.services.partner.menu.catalogue.ui.fragment.CategoryOptionsBottomSheet
import com.application.services.partner.menu.catalogue.ui.fragment.CreateCategoryFragment
import com.application.services.partner.menu.catalogue.ui.fragment.EditCatalogueFragment
import com.application.services.partner.menu.catalogue.ui.fragment.newInstance
import com.application.services.partner.menu.catalogue.ui.fragment.EditCategoryFragment
import com.application.services.partner.menu.catalogue.ui.fragment.EditSubCategoryFragment
import com.application.services.partner.menu.catalogue.ui.fragment.EditTimingsFragment
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentCallbackDispatcher
import com.application.services.partner.menu.catalogue.ui.model.EditCatalogueSection
import com.application.services.partner.menu.databinding.MenuFiltersBinding
import com.application.services.partner.menu.home.helper.ItemImageUploaderImpl
import com.application.services.partner.menu.home.helper.OrderType2 as MenuType
import com.application.services.partner.menu.home.helper.MenuUpdateListener
import com.application.services.partner.menu.home.helper.MenuFlagResolver
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.helper.PermissionResultCallback
import com.application.services.partner.menu.home.network.model.MenuScoreBannerData
import com.application.services.partner.menu.home.ui.model.ManageVariantsStockData
import com.application.services.partner.menu.home.ui.model.MenuCategoryData
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemDetailsData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.renderer.MenuTabsRenderer
import com.application.services.partner.menu.home.ui.renderer.MenuTabsRendererData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel
import com.application.services.partner.menu.menuscore.ui.MenuBoosterPackPurchaseFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreDetailsFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreIntroFragment
import com.application.services.partner.menu.utils.FreebieAnalyticsHelper
import com.application.services.partner.menu.utils.registerMediaPicker
import com.application.services.partner.photoshoot.NextStepListener
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.screens.inputselection.InputSelectionBottomSheet
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.ui.customviews.fab.SnappingLinearLayoutManager
import com.application.services.partner.ui.listeners.TextInputListener
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.LoadState as MenuRequestType
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.DialogDataUtils
import com.application.services.partner.utils.CommonLiveEvents as GlobalEvents
import com.zomato.commons.network.utils.NetworkUtils
import com.application.services.partner.utils.PartnerSettings as UserPreferences
import com.application.services.partner.utils.AppUtils2 as UuidUtils
import com.application.services.partner.zmfeaturemenu.R as MenuR
import com.application.services.uikit.customviews.ConfirmationDialog
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.customviews.HorizontalItemsListView
import com.application.services.uikit.snippet.CardMetricDetailRvData as MetricDetailRvData
import com.application.services.uikit.snippet.MetricDetailDelegate as MetricDetailVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.InputSelectionData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.SpanUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ItemListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setBottomPadding
import com.application.services.uikit.utils.setButtonData
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setRoundedBackground
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.setUnderlinedText
import com.application.services.uikit.utils.showAlert
import com.application.services.uikit.utils.showShortToast as showToast
import com.application.services.uikit.utils.updateMargin
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Timer
import kotlin.math.abs
import com.application.services.partner.ui.fragments.TabsBaseFragment

/**
 * Implements the callbacks of the sheets and helpers it opens, so their choices come straight back
 * into this fragment. Most callbacks end in a view-model call, another sheet or screen, or a
 * redraw of one row.
 */
class RestaurantMenuFragment :
    TabsBaseFragment(),
    AddCategoryItemBottomSheet.CategoryPickListener,
    CategoryOptionsBottomSheet.OptionSelectedListener,
    NextStepListener,
    EditableChecker,
    ImageScoreBottomSheet.SheetListener,
    PermissionResultCallback,
    MenuUpdateListener,
    MenuOosActionListener,
    TextInputListener,
    MenuBoosterPackPurchaseFragment.PurchaseSuccessListener,
    ItemActionListener {
    /**
     * Created in onStubViewCreated through ViewModelProvider with this fragment as owner, so it
     * lives as long as the fragment does. It stays null when the fragment has no activity at that
     * point, which is why every use goes through a null-safe call.
     */
    var viewModel: RestaurantMenuViewModel2? = null
    /** The menu view model under the name the screen's helpers use. */
    val menuViewModel: RestaurantMenuViewModel2? get() = viewModel
    /**
     * Assigned at the start of onStubViewCreated. updateHeader checks isInitialized because
     * trackScreenView can call it before the view exists. Every other method that reads binding
     * assumes view creation has already run.
     */
    lateinit var binding: MenuFiltersBinding
    /**
     * Bound to the same root view as binding. It holds the tooltip overlay and its two buttons,
     * which showTooltipOverlay fills in.
     */
    var tipBinding: PlayerTipBinding? = null
    /**
     * Assigned only in setupRecyclerView, and only when the view model exists. Row redraws,
     * scrolling and the details sheet's position lookups all read it.
     */
    lateinit var mAdapter: ItemListAdapter
    /**
     * Has three states. It is null at first, true after a menu or item edit event, and false after
     * a refresh or when the tab is unselected. onResume reloads the menu only when it is true, so
     * an edit reported while this screen was covered triggers one reload when the screen comes
     * back.
     */
    var isEditableFlag: Boolean? = null
    /**
     * Cancelled and cleared both when the tab is unselected and on detach. After either of those,
     * no refresh task is left running.
     */
    var timer: Timer? = null
    /** The refresh timer under the name the timer task uses. */
    var refreshTimer: Timer?
        get() = timer
        set(value) {
            timer = value
        }
    /**
     * Obtained through MenuSharedViewModel.getInstance(activity). It carries the selected item,
     * categories, secondary info and events that other screens of the activity also reach.
     */
    var sharedViewModel: MenuSharedViewModel? = null
    /** The view models under the names the screen's observers use. */
    val restaurantMenuViewModel: RestaurantMenuViewModel2? get() = viewModel
    val menuSharedViewModel: MenuSharedViewModel? get() = sharedViewModel
    val menuStateViewModel: MenuSharedViewModel? get() = sharedViewModel
    /**
     * The action view of the toolbar's search item. onTabUnselected clears its query and collapses
     * it.
     */
    var searchView: SearchView? = null
    /**
     * Taken from the activity. In onStubViewCreated its stockUpdateMediator is given
     * menuItemsLiveData as a source.
     */
    var addonsHelper: MenuAddOnsOOSViewModel? = null
    /**
     * Read from the arguments in onStubViewCreated and cleared in onDestroyView.
     * showTooltipOverlay fills the overlay's title, description and buttons from it.
     */
    var tooltipData: TooltipBoxWithOverlayData? = null
    /**
     * The picker launcher reads this through a lambda when it runs. onFlagsChanged and
     * onReplaceImageRequested therefore set it before they launch the picker.
     */
    var multiSelectEnabled = false
    /**
     * The last bottom offset passed to trackScreenView, with null stored as 0. The back-stack
     * listener and the end of onStubViewCreated reapply it through updateHeader.
     */
    var headerOffset: Float = 0f
    /**
     * Handles guidelines, the picker, permissions and results for item photos. onStubViewCreated
     * calls setup on it with this fragment before any photo action can start.
     */
    val imageUploader = ItemImageUploaderImpl()
    /**
     * Any callbacks still queued on it are removed in onDestroyView.
     */
    val handler = Handler()

    /**
     * Created lazily, so the activity is read on first use and not while the fragment is being
     * constructed. If the activity is not a ViewInteractionListener, the safe cast passes null.
     */
    val clickActionHandler: ClickActionHandler by lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "menu_screen")
    }

    /**
     * Registered as a property initialiser, so registration happens while the fragment is
     * constructed. The size limit, prioritised cover, upload constraints and multi-select flag are
     * passed as lambdas. They are evaluated when a pick is handled, so they use the shared view
     * model and multiSelectEnabled as they are at that moment.
     */
    val photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerMediaPicker(
        arguments?.getBoolean("arg_photo_multi_select") == true,
        "menu_screen",
        "RestaurantMenuFragment",
        { sharedViewModel?.secondaryInfo?.imageGuideline?.sizeLimit?.toInt() },
        { sharedViewModel?.prioritizedCover },
        { sharedViewModel?.secondaryInfo?.uploadConstraints },
        { multiSelectEnabled }
    )

    /**
     * Added to the activity's fragment manager in onStubViewCreated and removed again in
     * onDestroyView.
     */
    val screenAttachListener = FragmentAttachListener(this, 0)

    /**
     * Added to childFragmentManager in onStubViewCreated and removed in onDestroyView.
     */
    val childAttachListener = FragmentAttachListener(this, 1)

    /**
     * Added to both the child and the activity fragment managers. Any push or pop on either one
     * reapplies headerOffset to the add button margin, the FAB padding and the list padding.
     */
    val backStackListener = FragmentManager.OnBackStackChangedListener {
        updateHeader(headerOffset)
    }

    /**
     * Callbacks from the item details sheet. Each one works on sharedViewModel.selectedItem, so
     * that item must be set before the sheet is shown. With no selected item, delete, stock and
     * recommend do nothing and getItemDetails returns null.
     */
    val menuItemDetailsListener = object : MenuItemViewDetailsBottomSheetFragment.Callback2 {
        override fun onDeleteClicked() {
            val selectedItem = sharedViewModel?.selectedItem?.value
            if (selectedItem != null) {
                // indexOf looks the item up by equality in the adapter's current list. It gives -1
                // when the item is no longer there, and that -1 is passed on as the position.
                val position = mAdapter.currentList.indexOf(selectedItem)
                viewModel?.deleteMenuItem(sharedViewModel?.selectedItem?.value, position)
            }
        }

        override fun onImageClicked() {
            // A null selected item makes handleItemImageClick clear the upload bundle and return.
            handleItemImageClick(sharedViewModel?.selectedItem?.value)
        }

        override fun onStockToggled(isInStock: Boolean) {
            val selectedItem = sharedViewModel?.selectedItem?.value
            if (selectedItem != null) {
                val position = mAdapter.currentList.indexOf(selectedItem)
                // The position is forwarded so that, with no network, handleItemStockToggle can
                // redraw this row and undo the toggle.
                handleItemStockToggle(sharedViewModel?.selectedItem?.value, isInStock, position)
            }
        }

        override fun onEditClicked() {
            // openEditCatalogueFragment returns without doing anything for a null or non-editable
            // item.
            openEditCatalogueFragment(sharedViewModel?.selectedItem?.value, null)
        }

        // The sheet's recommend row toggles the item's recommendation, as the item row's toggle does.
        override fun onRecommendAction() {
            val selectedItem = sharedViewModel?.selectedItem?.value
            if (selectedItem != null) {
                viewModel?.dispatch(HomeAction.ListRowCount(selectedItem, mAdapter.currentList.indexOf(selectedItem)))
            }
        }

        // Builds the sheet's data from the selected item. The food-type icon colour comes from
        // foodType: the VEG type gives green 500, the EGG type gives yellow 400, and any other
        // value, including null, gives red 400.
        override fun getItemDetails(): MenuItemDetailsData? =
            sharedViewModel?.selectedItem?.value?.run {
                val colorRes = when (foodType) {
                    FoodTypeView.FoodType.VEG.type -> R.color.sushi_green_500
                    FoodTypeView.FoodType.EGG.type -> R.color.sushi_yellow_400
                    else -> R.color.sushi_red_400
                }
                val resources = AppContextHolder.mContext.resources
                // Each nullable flag is compared with true, so null counts as false. An item with
                // a null kind is resolved as MenuType.DELIVERY before MenuFlagResolver is asked.
                MenuItemDetailsData(
                    media,
                    infoTags,
                    shortName,
                    description,
                    price?.toString(),
                    IconData(
                        iconSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                        iconColor = resources.getColor(colorRes, AppContextHolder.mContext.theme),
                        iconChar = resources.getString(R.string.iconfont_food_type)
                    ),
                    isEditable == true,
                    isInStock == true,
                    oosText,
                    isSpecial == true,
                    isRecommended == true,
                    MenuFlagResolver.resolveFlag(kind ?: MenuType.DELIVERY, 1) == true,
                    variants,
                    itemProperties
                )
            }
    }

    /**
     * showPhotoUploadSuccess posts this 5000 ms after showing the success snackbar, and it hides
     * the snackbar again. It is kept as a single instance so removeCallbacks can cancel a pending
     * hide.
     */
    val hideSnackbarRunnable: Runnable = Runnable {
        showPhotoUploadSuccess(null, false)
    }

    /**
     * One listener serves several request keys. "OOS_request" carries a stock result, "upload_photos"
     * the comments sheet's upload, "key_edit_current_menu_item" its tapped row and "multi_photo_update"
     * the photo sheet's add/replace (all the menu's result dispatcher's); every other key is handed to
     * the image uploader.
     */
    val resultListener = FragmentResultListener { requestKey, bundle ->
        if (requestKey == "OOS_request") {
            // The row named by the "oos_data" parcel is redrawn before the dispatcher handles the
            // result. A bundle without that parcel causes no redraw here.
            bundle.getParcelable<MenuOOSData>("oos_data")?.let { notifyItemStockChanged(it) }
            // The stock result itself (a save sends the update) is the menu's result dispatcher's.
            FragmentCallbackDispatcher(this, 2).onFragmentResult(requestKey, bundle)
        } else if (requestKey == "upload_photos" || requestKey == "key_edit_current_menu_item" || requestKey == "multi_photo_update") {
            FragmentCallbackDispatcher(this, 2).onFragmentResult(requestKey, bundle)
        } else {
            // This is where the photo keys registered in onFlagsChanged ("pick_photo_request",
            // "arg_multiple_photos_paths", "preview_photo_request") arrive. They are handed over
            // together with the view model's selected item.
            imageUploader.onResult(requestKey, bundle, viewModel?.selectedItem, this)
        }
    }

    /**
     * Builds the tabs header shown above the menu list; tabs are shown on the
     * all-items tab of a delivery outlet and always for intercity outlets.
     */
    private suspend fun buildMenuTabsData(): MenuTabsRendererData {
        // With no view model, no tabs are shown. Any order type name other than the two checked
        // here, including null, also gives false.
        val showTabs = if (viewModel != null) {
            val resType = sharedViewModel?.orderTypeName
            (viewModel?.selectedTab == "tab_all_items" && resType == "DELIVERY_TAKEAWAY") ||
                resType == "INTERCITY_ROLE"
        } else {
            false
        }
        // The renderer data is tagged with its own class's simple name.
        val tag = MenuTabsRendererData::class.java.simpleName
        // The curator is asked for header items with the same showTabs value that the renderer
        // data carries. A null view model gives null items.
        val items = viewModel?.menuDataCurator?.getHeaderItems(true, showTabs)
        return MenuTabsRendererData(tag, items, showTabs).apply {
            configHolder.layoutConfigData = LayoutConfigData(
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_macro
            )
        }
    }

    /**
     * Clears imageUploadBundle first, so an add-image bundle from an earlier item cannot carry
     * over to this one. An item that has photos opens the multi-photo sheet. An item without
     * photos gets a fresh add-image bundle and goes through the uploader's guideline check.
     */
    fun handleItemImageClick(data: MenuItemRVData?) {
        sharedViewModel?.imageUploadBundle = null
        if (data == null) return
        // The item whose photo is asked for, as the gallery's pick (GalleryResultCallback) and the upload (MenuSharedViewModel.uploadCatalogueImage) read it.
        sharedViewModel?.selectedItem?.value = data
        // showMultiPhotoInfo sets the selected item again and returns early if the activity's
        // fragment state is already saved.
        if (!data.media.isNullOrEmpty()) {
            showMultiPhotoInfo(data)
        } else {
            sharedViewModel?.let {
                it.imageUploadBundle = Bundle().apply {
                    // This branch runs only when media is null or empty, so the order is (0) + 1 =
                    // 1.
                    putInt("add_image_order", (data.media?.size ?: 0) + 1)
                    putString("action_type", "add_image")
                }
            }
            val shared = sharedViewModel
            val info = shared?.secondaryInfo
            val selectedItem = viewModel?.selectedItem
            // Sources are limited to the list holding 4 only when multi-photo is explicitly false.
            // When it is true or unknown, null is passed and no limit applies.
            val allowedSources = if (shared?.secondaryInfo?.isMultiPhotoEnabled == false) arrayListOf(4) else null
            imageUploader.checkAndShowGuideline(info, selectedItem, this, allowedSources)
        }
    }

    /**
     * Works as a one-shot. The view model's flag is reset as soon as the overlay is shown. Any
     * call made while the flag is false sets the overlay to GONE, and that includes the call the
     * adapter makes on every insertion.
     */
    private fun showTooltipOverlay() {
        val shouldShow = viewModel?.shouldShowTooltip == true
        val overlay = tipBinding?.root?.findViewById<ConstraintLayout>(R.id.overlayRootLayout)
        overlay?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            viewModel?.shouldShowTooltip = false
            tipBinding?.let { tip ->
                tip.tvTipTitle.setTextData(tooltipData?.title)
                tip.tvTipDesc.setTextData(tooltipData?.description)
                tip.btnPositive.setButtonData(tooltipData?.primaryButton)
                // Both buttons only hide the overlay; neither one calls back into the view model.
                tip.btnPositive.setOnDebouncedClickListener { overlay?.visibility = View.GONE }
                tip.btnNegative.setButtonData(tooltipData?.secondaryButton)
                tip.btnNegative.setOnDebouncedClickListener { overlay?.visibility = View.GONE }
            }
        }
    }

    /**
     * Handles three cases. Marking an item in stock sends the update straight away, with no dialog
     * and no network check. Marking it out of stock with a network builds a CATALOGUE request with
     * stockStatus 1 and the item's variant data. Marking it out of stock without a network redraws
     * the row and shows a toast.
     */
    fun handleItemStockToggle(data: MenuItemRVData?, markInStock: Boolean, position: Int) {
        if (markInStock) {
            if (data != null) {
                val oosData = MenuOOSData()
                oosData.itemIds = arrayListOf(data.itemId)
                oosData.markInStock = true
                oosData.itemPosition = position
                oosData.entityType = "CATALOGUE"
                updateItemsStock(oosData)
            }
        } else if (NetworkUtils.isNetworkAvailable()) {
            val oosData = MenuOOSData()
            // A null item still produces a request, holding an empty id.
            oosData.itemIds = arrayListOf(data?.itemId ?: "")
            oosData.itemPosition = position
            oosData.stockStatus = 1
            oosData.entityType = "CATALOGUE"
            oosData.itemName = data?.name
            oosData.variantsStockData = ManageVariantsStockData(
                data?.itemId,
                data?.name,
                data?.itemProperties,
                data?.variants
            )
            // When the view model is missing, the item does not count as a freebie.
            val isFreebie = viewModel?.let { it.itemTagHelper.isFreebie(data?.itemTags) } == true
            val dialogData = sharedViewModel?.secondaryInfo?.dialogMap?.let {
                DialogDataUtils.getDialogData(it, "FREEBIE")
            }
            // The freebie dialog needs both a freebie tag and a "FREEBIE" entry in the dialog map.
            // If either is missing, the stock options open directly.
            if (isFreebie && dialogData != null) {
                val context = requireContext()
                val iconSize = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.dialog_icon_bg_size)
                dialogData.showDialog(
                    context,
                    positiveAction = { OosTogglePositiveClickListener(dialogData, this, data, oosData)("", "") },
                    negativeAction = OosToggleDismissAction(dialogData, this, data, oosData),
                    iconSize = iconSize
                )
                // The impression is tracked after the dialog is shown, with the item's id, which
                // may be null.
                FreebieAnalyticsHelper.trackFreebieEvent(
                    "menu_item_oos_toggle_pre_dialog_impression",
                    "menu_screen",
                    dialogData,
                    data?.itemId
                )
            } else {
                showItemStockOptions(data, oosData)
            }
        } else {
            // Redraws the row with payload 1, so the toggle the user flipped goes back to match
            // the item's data.
            mAdapter.notifyItemChanged(position, 1)
            context?.let {
                it.showToast(AppContextHolder.mContext.resources.getString(R.string.no_internet))
            }
        }
    }

    /**
     * Positions outside 0 until itemCount are ignored. For a long distance it jumps first, then
     * scrolls smoothly. For example, with the first visible row at 5 and a target of 100, the gap
     * is 95, so the list jumps to 80 and then scrolls smoothly to 100. With the first visible row
     * at 200 and a target of 10, it jumps to 30 first. A gap of 20 or less scrolls smoothly the
     * whole way.
     */
    fun scrollToPosition(position: Int) {
        if (position < 0 || position >= mAdapter.itemCount) return
        val recyclerView = binding.restaurantMenuRecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        // Jump close to the target first so the smooth scroll stays short
        if (abs(position - currentPosition) > 20) {
            if (position > currentPosition) {
                recyclerView.scrollToPosition(position - 20)
            } else {
                recyclerView.scrollToPosition(position + 20)
            }
        }
        recyclerView.smoothScrollToPosition(position)
    }

    override fun onPermissionResult(
        requestCode: Int,
        grantResults: IntArray,
        caller: Fragment?,
        tag: String?,
        fileList: ArrayList<Int?>?
    ) {
        // Also reached from onRequestPermissionsResult, which passes this fragment and the shared
        // gallery tag.
        imageUploader.onPermissionResult(requestCode, grantResults, caller, tag, fileList)
    }

    override fun getStubLayoutId() = MenuR.layout.fragment_restaurant_menu

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // The trace started here is stopped at the end of this method and stopped again in
        // onDestroyView.
        Analytics.startTrace("menu_home_screen")
        binding = MenuFiltersBinding.bind(view)
        tipBinding = PlayerTipBinding.bind(view)
        val activity = activity
        // Without an activity, no view model, adapter, observers or listeners are set up; only the
        // header offset below is applied.
        if (activity != null) {
            // The menu view model is scoped to this fragment. The shared view model and the
            // add-ons helper are taken from the activity, so they outlive this view.
            viewModel = ViewModelProvider(this, MenuViewModelFactory(activity.application))[RestaurantMenuViewModel2::class.java]
            sharedViewModel = MenuSharedViewModel.getInstance(activity)
            addonsHelper = MenuAddOnsOOSViewModel.fromActivity(activity)
            imageUploader.setup(this, "menu_screen", requireContext())
            tooltipData = arguments?.getParcelable("data_tooltip_box_overlay")
            // Defaults to true when the argument or the whole arguments bundle is missing.
            viewModel?.shouldShowMenuScore = arguments?.getBoolean("should_show_menu_score", true) ?: true

            val toolbar = binding.tbMenu
            toolbar.inflateMenu(MenuR.menu.menu_toolbar_menu)
            // Only the gallery item does anything. The listener returns true for every item, so
            // each click counts as handled.
            toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == MenuR.id.menu_bar_z_gallery) {
                    openZGallery(
                        this,
                        false,
                        viewModel?.menuScoreConfig?.autoSync == true,
                        viewModel?.selectedItem,
                        null
                    )
                }
                true
            }
            toolbar.menu.findItem(MenuR.id.menu_bar_z_gallery)?.let {
                // The gallery item shows only when its feature flag is on and the order type name
                // is DELIVERY_TAKEAWAY. setupMenuSwitcher applies the same rule again once the
                // secondary info arrives.
                it.isVisible = FeatureFlags.isZGalleryEnabled() && sharedViewModel?.orderTypeName == "DELIVERY_TAKEAWAY"
                val builder = IconDrawable.Builder(requireContext())
                builder.icon(R.string.iconfont_image_box)
                builder.color(R.color.textColorPrimary)
                builder.size(R.dimen.sushi_textsize_600)
                it.icon = builder.drawable
            }

            // The factory supplies the switcher's text views. setText in updateToolbarTitle and
            // setupMenuSwitcher depends on them being there.
            binding.tvSwitchMenu.setFactory(ViewSwitcher.ViewFactory { SushiTextView(requireContext()) })
            val header = binding.clHeader
            val menuName = AppContextHolder.mContext.resources.getString(MenuR.string.view_menu)
            val linkIcon = IconDrawable.Builder(requireContext())
            linkIcon.iconText(AppContextHolder.mContext.resources.getString(R.string.iconfont_circle_filled_right_arrow))
            linkIcon.color(R.color.sushi_blue_500)
            linkIcon.size(R.dimen.sushi_textsize_300)
            // The view-menu text gets a blue arrow icon appended. The view-menu part is then
            // underlined.
            header.tvShowMenuLink.text = SpanUtils.appendIconDrawable(menuName, linkIcon.drawable, 2)
            header.tvShowMenuLink.setUnderlinedText(
                header.tvShowMenuLink.text ?: "",
                AppContextHolder.mContext.resources.getString(MenuR.string.view_menu)
            )
            // The header list can draw banners, titles, images, metric cards and the tabs. The
            // tabs renderer is given the menu view model.
            header.headerListView.setViewRendererList(
                arrayListOf<ViewRenderer>(
                    ImageTextSnippetType33VR(this),
                    TitleVR(this),
                    ImageVR(this),
                    MetricDetailVR(this),
                    MenuTabsRenderer(viewModel)
                )
            )
            (binding.includedPanel.actionButton as? HorizontalItemsListView)?.setViewRendererList(arrayListOf<ViewRenderer>(ImageVR(this)))
            // Taps on the filter chips go to the view model's filter listener.
            binding.filtersListView.setFilterInteractionListener(viewModel?.filterInteractionListener)

            // When the parent fragment manager has any back-stack entry, the toolbar gets a back
            // arrow that forwards to the activity's back press, and the drawer item is hidden.
            if (parentFragmentManager.backStackEntryCount > 0) {
                val backArrow = AppContextHolder.mContext.resources.getDrawable(
                    R.drawable.ic_back_arrow,
                    AppContextHolder.mContext.theme
                )
                toolbar.navigationIcon = backArrow
                toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
                toolbar.setContentInsetStartWithNavigation(
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                )
                binding.tbMenu.menu.findItem(MenuR.id.menu_bar_drawer).isVisible = false
            }

            // Search View
            searchView = binding.tbMenu.menu.findItem(MenuR.id.menu_bar_search).actionView as? SearchView
            // With an unlimited max width the expanded search fills the toolbar. Each change to
            // the query runs searchMenu, with an empty string for null. Returning false leaves the
            // SearchView's own handling in place, and submitting does nothing extra.
            searchView?.apply {
                maxWidth = Int.MAX_VALUE
                setPaddingRelative(0, this.paddingTop, this.paddingEnd, this.paddingBottom)
                queryHint = getString(MenuR.string.search_in_menu)
                setOnSearchClickListener { }
                setOnCloseListener { false }
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(newText: String?): Boolean {
                        viewModel?.searchMenu(newText.orEmpty())
                        return false
                    }
                })
            }
            // Must run before the observers below, because several of them use mAdapter.
            setupRecyclerView()

            // Both flags are captured by the offset listener. The title is updated on the first
            // offset and afterwards only when the collapsed state flips. For example, with a
            // scroll range of 300, an offset of -300 counts as collapsed and -120 counts as
            // expanded.
            var isCollapsed = false
            var isFirstOffset = true
            binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val collapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
                if (isFirstOffset || collapsed != isCollapsed) {
                    isFirstOffset = false
                    isCollapsed = collapsed
                    updateToolbarTitle(collapsed)
                }
            })

            viewModel?.toastMessageEvents?.observe(viewLifecycleOwner) { message ->
                context?.showToast(message)
            }
            viewModel?.photoUploadEvent?.observe(viewLifecycleOwner) { imageUrl ->
                showPhotoUploadSuccess(imageUrl, true)
            }
            viewModel?.itemClickEvent?.observe(viewLifecycleOwner) { item ->
                openEditCatalogueFragment(item, null)
            }
            // Item taps the view model forwards (options, edit, details, info messages) are routed here.
            val menuActionObserver = MenuActionObserver(this@RestaurantMenuFragment)
            viewModel?.menuItemEventLiveData?.observe(viewLifecycleOwner) { menuActionObserver(it) }
            // Sheets and screens the view model opens (the filter sheet, the add-ons intro ...).
            val childFragmentShower = RestaurantChildFragmentShower(this@RestaurantMenuFragment)
            viewModel?.fragmentNavigationEvents?.observe(viewLifecycleOwner) { it?.let(childFragmentShower) }
            // The photo picker's chosen option, and the gallery's picked photo (mapped to the selected item).
            viewModel?.argsReceivedEvent?.observe(viewLifecycleOwner) { it?.let(PhotoPickerResultLambda(this@RestaurantMenuFragment)) }
            viewModel?.photoPickedEvent?.observe(viewLifecycleOwner) { it?.let(GalleryResultCallback(this@RestaurantMenuFragment)) }
            viewModel?.filtersLiveData?.observe(viewLifecycleOwner) { filters ->
                binding.filtersListView.setData(filters)
            }
            // A header change redraws the title from the stored app bar state, not from the bar's
            // current offset.
            viewModel?.headerLiveData?.observe(viewLifecycleOwner) {
                updateToolbarTitle(viewModel?.appBarState == AppBarStateChangeListener.AppBarState.COLLAPSED)
            }
            // The new list is handed to the adapter, which works out the row changes. An empty or
            // null list does not start the status strip.
            viewModel?.menuItemsLiveData?.observe(viewLifecycleOwner) { items ->
                mAdapter.submitList(items)
                // The status strip follows each loaded menu (as MenuResourceStateObserver starts it).
                if (!items.isNullOrEmpty()) viewLifecycleOwner.lifecycleScope.launch { menuHorizontalListCoroutine(this@RestaurantMenuFragment) }
            }
            // The matching hide event below also stops the swipe-refresh spinner.
            viewModel?.showLoaderEvent?.observe(viewLifecycleOwner) {
                binding.menuProgressBar.visibility = View.VISIBLE
            }
            // A failed load's "Try again" loads the menu again (NoContentStateObserver).
            viewModel?.noContentStateEvents?.observe(viewLifecycleOwner) { noContentData ->
                binding.ncv.setStateData(noContentData, NoContentStateObserver(this@RestaurantMenuFragment))
            }
            // Runs in lifecycleScope because buildMenuTabsData suspends. The header list is
            // replaced with the single tabs item each time.
            viewModel?.secondaryInfoHeaderLiveData?.observe(viewLifecycleOwner) {
                lifecycleScope.launch {
                    binding.clHeader.headerListView.setItems(arrayListOf(buildMenuTabsData()))
                }
            }
            viewModel?.disclaimerLiveData?.observe(viewLifecycleOwner) { disclaimer ->
                binding.tvDisclaimer.setTextOrHide(disclaimer)
            }
            viewModel?.hideLoaderEvent?.observe(viewLifecycleOwner) {
                binding.menuProgressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
            }
            // This, the category event and the item event all go through scrollToPosition, which
            // ignores positions outside the list.
            viewModel?.scrollToPositionLiveData?.observe(viewLifecycleOwner) { position ->
                scrollToPosition(position)
            }
            // A reload requested through the shared view model, for example by another screen of
            // the activity.
            sharedViewModel?.refreshMenuEvent?.observe(viewLifecycleOwner) {
                refreshMenu()
            }
            // The view model asks for a full reload after a stock, category or recommendation update.
            viewModel?.refreshEvent?.observe(viewLifecycleOwner) { refreshMenu() }
            // This observer is tied to the view's lifecycle, like the other observers.
            viewModel?.tooltipEvent?.observe(viewLifecycleOwner) {
                showTooltipOverlay()
            }
            // The shared stock result and the view model's itemStockUpdate below both redraw only
            // the affected row when the data has a position.
            sharedViewModel?.stockUpdatedLiveData?.observe(viewLifecycleOwner) { oosData ->
                notifyItemStockChanged(oosData)
            }
            // Marks the menu as edited, so the next onResume reloads it.
            sharedViewModel?.menuUpdatedEvent?.observe(viewLifecycleOwner) {
                isEditableFlag = true
            }
            // The switcher title depends on the secondary info, so it is rebuilt every time that
            // info changes.
            viewModel?.secondaryInfoLiveData?.observe(viewLifecycleOwner) {
                setupMenuSwitcher()
            }
            // The menu's service info goes to the shared view model, where the item editor reads it.
            viewModel?.secondaryInfoLiveData?.observe(viewLifecycleOwner, RestaurantMenuObserver2(this@RestaurantMenuFragment, 4))
            // The refresh interval, a category's options tap, a stock update's result and the timing picked on the timings sheet.
            viewModel?.durationEvent?.observe(viewLifecycleOwner, RestaurantMenuObserver2(this@RestaurantMenuFragment, 0))
            viewModel?.categorySelectEvent?.observe(viewLifecycleOwner, RestaurantMenuObserver2(this@RestaurantMenuFragment, 1))
            viewModel?.itemStockUpdateLiveData?.observe(viewLifecycleOwner, RestaurantMenuObserver2(this@RestaurantMenuFragment, 2))
            sharedViewModel?.categoryEvent?.observe(viewLifecycleOwner, RestaurantMenuObserver2(this@RestaurantMenuFragment, 3))
            sharedViewModel?.toggleEvent?.observe(viewLifecycleOwner, MenuStateObserver2(this@RestaurantMenuFragment, 3))
            // The loaded menu's upload flag: when true, the selected item's photo upload starts (its guideline first when due).
            viewModel?.toggleEvent?.observe(viewLifecycleOwner, MenuStateObserver2(this@RestaurantMenuFragment, 0))
            // A recommendation toggle's result redraws the item's row (or toasts the error).
            viewModel?.scrollPositionLiveData?.observe(viewLifecycleOwner, MenuStateObserver2(this@RestaurantMenuFragment, 2))
            // A category's saved timings go into its row; the row is then redrawn.
            sharedViewModel?.timingsLiveData?.observe(viewLifecycleOwner, RestaurantMenuObserver(this@RestaurantMenuFragment, 2))
            viewModel?.indexEvent?.observe(viewLifecycleOwner, RestaurantMenuObserver(this@RestaurantMenuFragment, 1))
            // An item image's upload result: the photo is shown and the menu reloaded, or the error toasted.
            sharedViewModel?.itemResultEvent?.observe(viewLifecycleOwner, RestaurantMenuObserver(this@RestaurantMenuFragment, 0))
            // Takes the same path as the details sheet's image tap.
            viewModel?.openItemImageEvent?.observe(viewLifecycleOwner) { item ->
                handleItemImageClick(item)
            }
            // Opens the out-of-stock timings screen for the data directly, without the stock
            // options sheet.
            viewModel?.stockToggleEvent?.observe(viewLifecycleOwner) { oosData ->
                showItemTimingsBottomSheet(oosData)
            }
            sharedViewModel?.itemEditedEvent?.observe(viewLifecycleOwner) {
                isEditableFlag = true
            }
            // The "+" sheet's sub-category and item entries open their screens once the categories are loaded.
            (activity as? BaseActivity)?.let {
                // Both observers need a BaseActivity to show their screens. With any other
                // activity, these two events are not observed.
                sharedViewModel?.openCategoryBottomSheet?.observe(viewLifecycleOwner, ShowSubCategoryOnError(it))
                sharedViewModel?.openItemBottomSheet?.observe(viewLifecycleOwner, ShowCategoryPickerOnError(it))
            }
            // Opens the photo status sheet, which does nothing for an item without photos.
            viewModel?.openMultiPhotoEvent?.observe(viewLifecycleOwner) { item ->
                showMultiPhotoInfo(item)
            }
            // Always marks the items as back in stock (see updateItemsStock).
            viewModel?.updateStockEvent?.observe(viewLifecycleOwner) { oosData ->
                updateItemsStock(oosData)
            }
            // Only asks for confirmation; the deletion itself starts from the dialog's positive
            // button.
            viewModel?.deleteCategoryEvent?.observe(viewLifecycleOwner) { category ->
                showDeleteCategoryDialog(category)
            }
            // A category deletion's result: the menu reloads, or the error is toasted.
            viewModel?.categoryEvent?.observe(viewLifecycleOwner) { MenuStateObserver(this@RestaurantMenuFragment)(it) }
            // The sheet reports the user's choice through onCategorySelected.
            binding.fabAddItem.setOnDebouncedClickListener {
                AddCategoryItemBottomSheet().show(childFragmentManager, null)
            }
            // An app-wide refresh event. Because it is tied to viewLifecycleOwner, it is only
            // observed while the view exists.
            GlobalEvents.menuRefreshEvent.observe(viewLifecycleOwner) {
                refreshMenu()
            }
            // A null visibility value counts as hidden.
            viewModel?.let { viewModel ->
                viewModel.menuFabLiveData.observe(viewLifecycleOwner) { isVisible ->
                    binding.menuFab.visibility = if (isVisible == true) View.VISIBLE else View.GONE
                }
            }
            viewModel?.scrollToCategoryEvent?.observe(viewLifecycleOwner) { position ->
                scrollToPosition(position)
            }
            viewModel?.itemStockUpdate?.observe(viewLifecycleOwner) { oosData ->
                notifyItemStockChanged(oosData)
            }
            // Errors from the view model are shown as short toasts, as long as the fragment still
            // has a context.
            viewModel?.errorEvent?.observe(viewLifecycleOwner) { message ->
                context?.showToast(message)
            }
            // The add-on stock screen is shown on the activity, so its result arrives on the activity's fragment manager.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "result_add_on_stock_update",
                viewLifecycleOwner
            ) { _, _ ->
                refreshMenu()
            }
            // The result of the menu-type sheet that setupMenuSwitcher shows on the child manager.
            // The whole bundle is passed to the view model.
            childFragmentManager.setFragmentResultListener(
                "input_selection",
                viewLifecycleOwner
            ) { _, bundle ->
                viewModel?.onMenuTypeSelected(bundle)
            }
            // A menu load's state: the refresh spinner, and on success the add-ons helper's groups and catalogues.
            @Suppress("UNCHECKED_CAST")
            viewModel?.requestTypeLiveData?.observe(viewLifecycleOwner) { RestaurantMenuStateHandler(this@RestaurantMenuFragment)(it as Resource<Boolean?>) }
            // MediatorLiveData rejects a source that is added again with a different observer. The
            // helper outlives this view, so the old registration is removed before the new one is
            // added, which keeps a recreated view from failing here.
            viewModel?.menuItemsLiveData?.let { menuItems ->
                addonsHelper?.let { helper ->
                    helper.stockUpdateMediator.removeSource(menuItems)
                    helper.stockUpdateMediator.addSource(menuItems) { helper.onMenuItemsChanged(it) }
                }
            }
            // Forwarded to the observer directly, with this fragment and index 1.
            viewModel?.rendererEvent?.observe(viewLifecycleOwner) {
                MenuStateObserver2(this@RestaurantMenuFragment, 1).onChanged(it)
            }
            // An add-on group's "View all" opens its add-ons' stock screen.
            viewModel?.addOnsEvent?.observe(viewLifecycleOwner) { MenuAddOnsObserver(this@RestaurantMenuFragment)(it) }
            // The four add-on position events below each redraw one row without a payload, so the
            // whole row is rebound.
            viewModel?.addOnItemUpdate?.observe(viewLifecycleOwner) { position ->
                mAdapter.notifyItemChanged(position)
            }
            viewModel?.addOnCategoryUpdate?.observe(viewLifecycleOwner) { position ->
                mAdapter.notifyItemChanged(position)
            }
            viewModel?.addOnGroupUpdate?.observe(viewLifecycleOwner) { position ->
                mAdapter.notifyItemChanged(position)
            }
            viewModel?.addOnGroupCategoryUpdate?.observe(viewLifecycleOwner) { position ->
                mAdapter.notifyItemChanged(position)
            }
            viewModel?.scrollToItemEvent?.observe(viewLifecycleOwner) { position ->
                scrollToPosition(position)
            }
            // The spinner started by the pull stays until hideLoaderEvent stops it.
            binding.swipeRefresh.setOnRefreshListener { refreshMenu() }

            // The arrow icon is placed before the label. A tap scrolls the list to the top and
            // expands the app bar. The scroll listener in setupRecyclerView shows this button only
            // when the list is scrolled away from the top.
            val backToTopText = AppContextHolder.getString(R.string.back_to_top)
            val backToTop = binding.fabScrollToTop
            val arrowIcon = IconDrawable.Builder(backToTop.context)
            arrowIcon.iconText(AppContextHolder.getString(R.string.icon_font_arrow_up_circle))
            arrowIcon.color(R.color.colorPrimary)
            arrowIcon.size(R.dimen.sushi_textsize_400)
            backToTop.text = SpanUtils.prependIconDrawable(backToTopText, arrowIcon.drawable, 2)
            backToTop.setRoundedBackground(
                AppContextHolder.getColor(R.color.textColorPrimary),
                AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_loose).toFloat()
            )
            backToTop.setOnDebouncedClickListener {
                binding.restaurantMenuRecyclerView.scrollToPosition(0)
                binding.appBar.setExpanded(true)
            }
            backToTop.setTextColor(AppContextHolder.getColor(R.color.colorPrimary))

            // Only the background and text colour are set here.
            val scrollToCategory = binding.fabScrollToCategory
            scrollToCategory.setRoundedBackground(
                AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_loose).toFloat()
            )
            scrollToCategory.setTextColor(AppContextHolder.getColor(R.color.colorPrimary))

            // When the remote flag is off, the menu is always fetched. When it is on, the fetch
            // happens only if the arguments carry refresh_menu as true. That is because
            // trackScreenView fetches on each tap when the flag is on.
            val shouldFetchMenu = if (FirebaseRemoteConfig.getInstance().getBoolean("should_refresh_menu_on_tap")) {
                arguments?.getBoolean("refresh_menu", false) == true
            } else {
                true
            }
            // The fetch waits until the fragment is resumed, so requireContext and the observers
            // are ready.
            lifecycleScope.launchWhenResumed {
                loadMenu(false, shouldFetchMenu)
            }
            // The same listener is added to both managers. onDestroyView removes it from both.
            childFragmentManager.addOnBackStackChangedListener(backStackListener)
            activity.supportFragmentManager.addOnBackStackChangedListener(backStackListener)
            // The sheets this fragment shows (filters, photo picker, item details) get their listeners as they attach.
            childFragmentManager.addFragmentOnAttachListener(childAttachListener)
            // The screens it opens over the home (the gallery, the score details, the booster pack) get theirs likewise.
            activity.supportFragmentManager.addFragmentOnAttachListener(screenAttachListener)

            // A deeplink passed to newInstance is handled after the list and observers are set up.
            // Its pending actions are consumed by handleDeeplinkSnap once the fragment is resumed.
            arguments?.getParcelable<Uri>("deeplink")?.let { uri ->
                handleDeepLink(uri)
            }

            // The intro screen is shown only when the v2 setting is on (default false) and the
            // intro has not been shown yet.
            if (UserPreferences.getBoolean("is_menu_score_v2_enabled", false) &&
                !UserPreferences.isMenuScoreIntroShown()
            ) {
                showFragmentInActivity(MenuScoreIntroFragment.newInstance("menu_screen"))
            }
        }
        // Applies the stored offset. This runs even when there was no activity, because binding is
        // already set at this point.
        updateHeader(headerOffset)
        Analytics.stopTrace("menu_home_screen")
    }

    /**
     * Does nothing when shouldFetch is false or there is no view model. Each fetch uses
     * AUTO_REFRESH and the order type mapped from the shared order type name. A tab tap also
     * scrolls the list back to the top once the fetch has been started.
     */
    private fun loadMenu(isMenuTabTapped: Boolean, shouldFetch: Boolean) {
        if (!shouldFetch) return
        val viewModel = viewModel ?: return
        viewModel.fetchRestaurantMenu(
            requireContext(),
            MenuRequestType.AUTO_REFRESH,
            viewModel.getOrderType(sharedViewModel?.orderTypeName)
        )
        if (isMenuTabTapped) {
            binding.restaurantMenuRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Called with the tab's bottom offset. A null offset is stored as 0, but updateHeader(null)
     * leaves the margins unchanged for that call. After tracking the tap, the menu is fetched when
     * resumed, but only while the remote flag is on.
     */
    override fun trackScreenView(position: Int, offset: Float?) {
        super.trackScreenView(position, offset)
        headerOffset = offset ?: 0f
        updateHeader(offset)
        AnalyticsEvent(
            "menu_tap",
            "bottom_navigation",
            UserPreferences.getResId(),
            UserPreferences.getUserRole(),
            trackFlurryEvent = true
        ).track()
        val shouldFetchMenu = FirebaseRemoteConfig.getInstance().getBoolean("should_refresh_menu_on_tap")
        lifecycleScope.launchWhenResumed {
            loadMenu(true, shouldFetchMenu)
        }
    }

    /**
     * Clears the edited flag so leaving the tab causes no reload on resume. It also empties and
     * collapses the search, stops the timer, and refreshes the menu score when auto-sync is on.
     */
    override fun onTabUnselected() {
        isEditableFlag = false
        searchView?.setQuery("", false)
        searchView?.isIconified = true
        timer?.cancel()
        timer = null
        if (viewModel?.menuScoreConfig?.autoSync == true) {
            viewModel?.let { it.refreshMenuScore() }
        }
    }

    override fun onOosDialogShown(data: MenuOOSData) {
        if (data == null) return
        // Clearing the selected item first means the variants screen works from the parcel alone.
        sharedViewModel?.selectedItem?.value = null
        val fragment = ManageVariantsStockFragment.newInstance(data)
        // Registering a listener under a key replaces any earlier one for that key. Because the
        // listener is tied to viewLifecycleOwner, it is dropped when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener("OOS_request", viewLifecycleOwner, resultListener)
        (activity as? BaseActivity)?.let {
            BaseActivity.showFragment(it, fragment)
        }
    }

    /**
     * Lifts the add button, the FAB and the list's bottom padding above the bottom offset. For
     * example, an offset of 56.7 is cut to 56 px, which is added to add_item_bottom_margin, used
     * as the FAB padding, and added to sushi_spacing_base for the list. With clipToPadding off,
     * rows still draw into that padding.
     */
    fun updateHeader(offset: Float?) {
        if (!::binding.isInitialized) return
        if (offset != null) {
            val bottomOffset = offset.toInt()
            binding.fabAddItem.updateMargin(
                null,
                null,
                null,
                AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.add_item_bottom_margin) + bottomOffset
            )
            binding.menuFab.setBottomPadding(bottomOffset)
            binding.restaurantMenuRecyclerView.apply {
                clipToPadding = false
                setBottomPadding(
                    bottomOffset + AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            }
        }
    }

    /**
     * An item with one or two properties gets the stock options sheet, with this fragment as its
     * callback and the item set as selected. An item with no properties, or with three or more,
     * goes straight to the timings screen. A null item returns without doing anything.
     */
    fun showItemStockOptions(data: MenuItemRVData?, oosData: MenuOOSData) {
        if (data == null) return
        val properties = data.itemProperties
        if (!properties.isNullOrEmpty()) {
            if (properties.size < 3) {
                sharedViewModel?.selectedItem?.value = data
                activity?.supportFragmentManager?.let { fragmentManager ->
                    val sheet = ManageItemStockBottomSheet.newInstance(oosData)
                    sheet.callback = this
                    sheet.show(fragmentManager, null)
                }
                return
            }
        }
        showItemTimingsBottomSheet(oosData)
    }

    /**
     * repeatOnLifecycle runs the block every time the fragment reaches RESUMED and cancels it when
     * the fragment drops below that state. The pending deeplink action is therefore consumed on
     * resume, not while the fragment is in the background.
     */
    fun handleDeeplinkSnap() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.consumeDeeplinkAction()
            }
        }
    }

    /**
     * Always sends the in-stock value true for the data's ids; null ids become an empty list. It
     * returns without doing anything when there is no shared view model. A missing position is
     * sent as -1.
     */
    fun updateItemsStock(data: MenuOOSData) {
        val itemIds = data.itemIds ?: ArrayList()
        val shared = sharedViewModel ?: return
        val request = MenuSharedViewModel.buildToggleRequest("", "", true, itemIds, data.entityType, shared.orderTypeName)
        viewModel?.updateItemInStockVisibility(itemIds, "", true, "", data.position ?: -1, data.entityType, request)
    }

    /**
     * Once the intro has been seen, the banner opens the score details. Before that, the intro is
     * shown and the banner tap is tracked.
     */
    fun showMenuScoreBanner(data: MenuScoreBannerData) {
        if (UserPreferences.isMenuScoreIntroShown()) {
            openMenuScoreDetails(data)
        } else {
            showFragmentInActivity(MenuScoreIntroFragment.newInstance("menu_screen"))
            AnalyticsEvent(
                "calculate_menu_score_banner_tap",
                "menu_screen",
                UserPreferences.getResId()
            ).track()
        }
    }

    /** Marks the items of [data] back in stock directly ([updateItemsStock]). */
    fun submitOosUpdate(data: MenuOOSData) = updateItemsStock(data)

    /** Redraws the row of [data], undoing a stock toggle that was not carried out ([notifyItemStockChanged]). */
    fun revertOosToggle(data: MenuOOSData) = notifyItemStockChanged(data)

    /** Opens the item editor ([openEditCatalogueFragment]). */
    fun openMenuItemEditor(data: MenuItemRVData?, scrollInfo: EditCatalogueSection.EditCatalogueScrollInfo?) =
        openEditCatalogueFragment(data, scrollInfo)

    /** Opens the stock options of [data] (the freebie dialog's positive button): [showItemStockOptions]. */
    fun showStockManagement(data: MenuItemRVData?, oosData: MenuOOSData) = showItemStockOptions(data, oosData)

    /** Redraws the row of [data] after the freebie dialog is dismissed: [notifyItemStockChanged]. */
    fun refreshItemAfterOos(data: MenuOOSData) = notifyItemStockChanged(data)

    /** Scrolls to the item a pending deeplink names, once the list holds it ([DeepLinkScrollTask]). */
    fun scrollToDeeplinkItem() = DeepLinkScrollTask(this).run()

    /** The header title for the app bar state (the collapse listener's name): [updateToolbarTitle]. */
    fun updateHeaderTitle(isCollapsed: Boolean) = updateToolbarTitle(isCollapsed)

    /**
     * With a known position, only that row is redrawn, with the stock status as payload. Without
     * one, the whole list is rebound.
     */
    fun notifyItemStockChanged(data: MenuOOSData) {
        val position = data.position
        if (position != null) {
            mAdapter.notifyItemChanged(position, data.stockStatus)
        } else {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The path is taken from the first segment, or from the second for the web host checked here.
     * When there are no segments, the URI's host is used. For example, an app URI whose host is
     * z-gallery and whose path is empty resolves to "z-gallery". Every deeplink, whatever its
     * path, also reloads the menu once resumed.
     */
    override fun handleDeepLink(uri: Uri?, bundle: Bundle?) {
        if (uri == null) return
        val startIndex = if (uri.host.equals("www.partner-portal.example", ignoreCase = true)) 1 else 0
        val pathSegments = uri.pathSegments.takeIf { it.isNotEmpty() }
        val path = pathSegments?.getOrNull(startIndex) ?: uri.host
        when (path) {
            "z-gallery" -> {
                openZGallery(
                    this,
                    false,
                    viewModel?.menuScoreConfig?.autoSync == true,
                    viewModel?.selectedItem,
                    uri.getQueryParameter("filter")
                )
            }

            "scroll-to-menu-item" -> {
                val itemId = uri.getQueryParameter("item_id")
                // The item id may be null. The bundle waits on the view model until
                // handleDeeplinkSnap consumes it on resume.
                viewModel?.pendingDeeplinkAction = Bundle().apply {
                    putString("deeplink_action", "scroll_to_item")
                    putString("item_id", itemId)
                }
                handleDeeplinkSnap()
            }

            "menu-booster-pack-purchase" -> {
                // The purchase screen opens only when its feature flag is on. The source defaults
                // to "menu_screen". The subscribed flag is true only when the parameter parses to
                // exactly 1, so a value of "true" gives false.
                if (FeatureFlags.isMenuBoosterPackEnabled()) {
                    val source = uri.getQueryParameter("source") ?: "menu_screen"
                    val isSubscribed = uri.getQueryParameter("is_menu_booster_subscribed")?.toIntOrNull() == 1
                    showFragmentInActivity(MenuBoosterPackPurchaseFragment.newInstance(source, isSubscribed))
                }
            }

            "multi-item-photo-update" -> {
                val itemId = uri.getQueryParameter("item_id")
                viewModel?.pendingDeeplinkAction = Bundle().apply {
                    putString("deeplink_action", "show_multi_photo_update_screen")
                    putString("item_id", itemId)
                }
                handleDeeplinkSnap()
            }

            "item-info-coverage" -> {
                val source = uri.getQueryParameter("source")
                showFragmentInActivity(MenuItemInfoCoverageFragment.newInstance(source))
            }

            else -> {
                // Paths this screen does not handle go to the click action handler once the
                // fragment is resumed.
                lifecycleScope.launchWhenResumed {
                    clickActionHandler.openDeeplink(uri)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            loadMenu(false, true)
        }
    }

    /**
     * Returns without doing anything for a null item or one whose isEditable is not true. The
     * editor opens in the completion handler, after the coroutine and its child prefetch have
     * finished. By then the selected item and the delivery categories have been put into the
     * shared view model.
     */
    fun openEditCatalogueFragment(data: MenuItemRVData?, scrollInfo: EditCatalogueSection.EditCatalogueScrollInfo?) {
        if (data == null) return
        val editableItem = data.takeIf { it.isEditable == true } ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel?.prefetchItemDetails(editableItem)
            }
            sharedViewModel?.selectedItem?.value = editableItem
            val categories = sharedViewModel?.categories
            if (categories != null) {
                categories.value = viewModel?.getCategories(MenuType.DELIVERY)
            }
        }.invokeOnCompletion {
            (activity as? BaseActivity)?.let {
                BaseActivity.showFragment(it, EditCatalogueFragment.newInstance(data.itemId, scrollInfo))
            }
        }
    }

    /**
     * Redraws the toggled row only; notifyItemStockChanged rebinds the whole list if the data has
     * no position.
     */
    override fun onOosToggled(data: MenuOOSData) {
        if (data != null) {
            notifyItemStockChanged(data)
        }
    }

    /**
     * Selects [category] (or, when null, the category the shared info holds) for the category
     * options and opens the options sheet.
     */
    fun handleSelectedCategory(category: MenuCategoryRVData?) {
        // Returns without opening the sheet when neither the argument nor the shared info holds a
        // category. The options sheet reads the choice back through onOptionSelected.
        val selected = category ?: sharedViewModel?.infoLiveData?.value ?: return
        viewModel?.selectedCategory = selected
        CategoryOptionsBottomSheet().show(childFragmentManager, null)
    }

    /** Opens the timings editor on the timing type [defaultType] (the timings result's name). */
    fun openEditTimings(defaultType: String?) = showEditCategoryTimingBottomSheet(defaultType)

    /** Opens the timings editor for [category]'s service, with the category shared for it. */
    fun openEditTimings(category: MenuCategoryRVData) {
        sharedViewModel?.infoLiveData?.value = category
        showEditCategoryTimingBottomSheet(category.serviceRole?.value)
    }

    /**
     * Opens the timings screen on the activity. It does nothing if the activity is not a
     * BaseActivity.
     */
    fun showEditCategoryTimingBottomSheet(defaultType: String?) {
        (activity as? BaseActivity)?.let {
            BaseActivity.showFragment(it, EditTimingsFragment.newInstance(defaultType))
        }
    }

    /**
     * Always opens the details screen. With banner data, the tap event carries the profile name,
     * score and max score, with "0" used for a missing score. A null banner tracks the navigation
     * event instead.
     */
    fun openMenuScoreDetails(data: MenuScoreBannerData?) {
        showFragmentInActivity(MenuScoreDetailsFragment.newInstance(null, "menu_score_banner"))
        data?.let {
            AnalyticsEvent(
                "menu_score_banner_tap",
                "menu_screen",
                UserPreferences.getResId(),
                it.profileSummary?.name,
                it.headerCardData?.score?.toString() ?: "0",
                it.headerCardData?.maxScore?.toString() ?: "0"
            ).track()
        } ?: run {
            AnalyticsEvent(
                "menu_score_deeplink_navigation",
                "menu_screen",
                UserPreferences.getResId()
            ).track()
        }
    }

    fun showZGallery(
        isMultiSelect: Boolean,
        fragmentManager: FragmentManager,
        tag: String?,
        allowedSources: ArrayList<Int>?
    ) {
        // Passes the request straight to the uploader's picker on the given fragment manager.
        imageUploader.showPhotoPicker(isMultiSelect, fragmentManager, tag, allowedSources)
    }

    override fun onTextChanged(text: String) {
        // The entered text fills the ticket message. The alert is given a handler on the main
        // looper.
        val message = AppContextHolder.getFormattedString(R.string.ticket_raised_successfully, text)
        val subtitle = AppContextHolder.getString(R.string.check_status_all_tickets_support)
        showAlert(
            message,
            false,
            Handler(Looper.getMainLooper()),
            subtitle,
            positiveButtonText = AppContextHolder.getString(R.string.okay)
        )
    }

    fun openZGallery(
        fragment: Fragment,
        isMultiSelect: Boolean,
        autoSyncScore: Boolean,
        selectedItem: MenuItemRVData?,
        filter: String?
    ) {
        // Passes the request straight to the uploader.
        imageUploader.openZomatoGallery(fragment, isMultiSelect, autoSyncScore, selectedItem, filter)
    }

    /**
     * Opens the Zomato gallery from the photo picker's gallery option: [isTagging] asks for the
     * picked photos back, [isSingleTagging] lets them be tagged to one item ([openZGallery]).
     */
    fun openImageGallery(
        fragment: Fragment,
        isTagging: Boolean,
        isSingleTagging: Boolean,
        selectedItem: MenuItemRVData?,
        filter: String?
    ) = openZGallery(fragment, isTagging, isSingleTagging, selectedItem, filter)

    // Cancel button callback
    override fun onOosCleared(menuItem: MenuOOSData) {
        // Clears the selected item and reopens the timings screen with the same out-of-stock data.
        menuItem?.run {
            sharedViewModel?.selectedItem?.value = null
            showItemTimingsBottomSheet(this)
        }
    }

    /**
     * Clears the edited flag straight away and clears the search query once resumed. It then
     * fetches with AUTO_REFRESH, the same way loadMenu does, but with no remote-flag check.
     */
    fun refreshMenu() {
        isEditableFlag = false
        lifecycleScope.launchWhenResumed {
            val viewModel = viewModel
            viewModel?.searchQuery = ""
            if (viewModel != null) {
                viewModel.fetchRestaurantMenu(
                    requireContext(),
                    MenuRequestType.AUTO_REFRESH,
                    this@RestaurantMenuFragment.viewModel?.getOrderType(sharedViewModel?.orderTypeName)
                )
            }
        }
    }

    /**
     * When collapsed, the switcher shows the header title, or the menu label when there is no
     * title. When expanded, the switcher is rebuilt. The header's title and subtitle are set or
     * hidden. The state is stored on the view model, where the header observer reads it back.
     */
    fun updateToolbarTitle(isCollapsed: Boolean) {
        val headerData = viewModel?.menuResponseWrapper?.response?.getHeaderData()
        if (isCollapsed) {
            binding.tvSwitchMenu.setText(
                headerData?.title ?: AppContextHolder.mContext.resources.getString(R.string.menu)
            )
        } else {
            setupMenuSwitcher()
        }
        val header = binding.clHeader
        header.tvTitle.setTextOrHide(headerData?.title)
        header.tvSubtitle.setTextOrHide(headerData?.subtitle)
        header.root.visibility = View.VISIBLE
        viewModel?.appBarState = if (isCollapsed) {
            AppBarStateChangeListener.AppBarState.COLLAPSED
        } else {
            AppBarStateChangeListener.AppBarState.EXPANDED
        }
    }

    override fun isEditable(): Boolean {
        // Each check posts an empty result under this key to the parent manager, and the answer is
        // always false.
        parentFragmentManager.setFragmentResult("result_update_res_growth_stats", bundleOf())
        return false
    }

    /**
     * The adapter's renderers are the add-ons renderers followed by the menu renderers. With no
     * view model or activity, no adapter is created.
     */
    fun setupRecyclerView() {
        val activity = activity ?: return
        val items = viewModel?.let { viewModel ->
            viewModel.addOnsCurator.getViewRenderers(viewModel).apply {
                addAll(viewModel.menuDataCurator.getMenuViewRenderers(viewModel))
            }
        }
        if (items != null) {
            mAdapter = ItemListAdapter(items).apply {
                // Every insertion of rows calls showTooltipOverlay. Through the view model's
                // one-shot flag, that shows the overlay once and then keeps it hidden.
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        showTooltipOverlay()
                    }
                })
                // A list that now holds the item a deeplink names scrolls to it.
                registerAdapterDataObserver(RestaurantMenuAdapterDataObserver(this@RestaurantMenuFragment))
            }
            binding.restaurantMenuRecyclerView.apply {
                setHasFixedSize(true)
                // The scroll listeners below are added before the adapter is attached.
                layoutManager = SnappingLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                // The category chip, and a deeplinked item's photos once the list stops at it.
                addOnScrollListener(MenuScrollListener(this@RestaurantMenuFragment))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The back-to-top button shows as soon as the list is scrolled at all, and
                        // hides again at offset 0.
                        binding.fabScrollToTop.visibility =
                            if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE else View.GONE
                    }
                })
                adapter = mAdapter
            }
        }
    }

    /**
     * The title uses the category's name, or the generic category label when the name is missing.
     * The confirm button tracks the click and then deletes in viewModelScope, so the deletion is
     * not tied to this view. The keep button does nothing itself.
     */
    fun showDeleteCategoryDialog(category: MenuCategoryData) {
        val activity = activity ?: return
        val title = AppContextHolder.getFormattedString(
            MenuR.string.are_you_sure_to_delete,
            category.name ?: AppContextHolder.getString(MenuR.string.category)
        )
        val description = AppContextHolder.getString(MenuR.string.remove_sub_categories)
        val dialog = ConfirmationDialog(activity, title, description)
        dialog.setIcon(AppContextHolder.getString(R.string.iconfont_delete))
        dialog.setPositiveButton(
            AppContextHolder.getString(R.string.delete),
            object : ConfirmationDialog.OnClickListener {
                override fun onClick(which: Int) {
                    val categoryId = category.id
                    val deleteText = AppContextHolder.mContext.resources.getString(R.string.delete)
                    AnalyticsEvent(
                        "menu_delete_category_confirm_click",
                        "menu_screen",
                        UserPreferences.getResId(),
                        UserPreferences.getUserRole(),
                        categoryId ?: "",
                        deleteText
                    ).track()
                    viewModel?.let { viewModel ->
                        viewModel.viewModelScope.launch {
                            viewModel.deleteCategory(category)
                        }
                    }
                }
            }
        )
        dialog.setNegativeButton(
            AppContextHolder.getString(R.string.keep),
            object : ConfirmationDialog.OnClickListener {
                override fun onClick(which: Int) = Unit
            }
        )
        dialog.show()
    }

    /**
     * Returns when there is no activity, when its state is saved (showing a sheet then would
     * throw), or when the item has no photos. The multi_photo_update listener is registered before
     * the sheet opens, so the sheet's result reaches resultListener.
     */
    fun showMultiPhotoInfo(data: MenuItemRVData) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        if (fragmentManager.isStateSaved) return
        val media = data.media?.takeIf { it.isNotEmpty() } ?: return
        sharedViewModel?.selectedItem?.value = data
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            val title = AppContextHolder.mContext.resources.getString(MenuR.string.photo_status)
            val sheet = MultiPhotoInfoBottomSheet.newInstance(MultiPhotoInfoData(title, media, data), "menu_screen")
            supportFragmentManager.setFragmentResultListener("multi_photo_update", viewLifecycleOwner, resultListener)
            sheet.show(supportFragmentManager, null)
        }
    }

    /**
     * The result listener is registered before the screen opens, so a save on the timings screen
     * comes back through resultListener.
     */
    fun showItemTimingsBottomSheet(oosData: MenuOOSData) {
        val fragment = OOSTimingsFragment.newInstance(oosData)
        activity?.supportFragmentManager?.setFragmentResultListener(
            "OOS_request",
            viewLifecycleOwner,
            resultListener
        )
        (activity as? BaseActivity)?.let {
            BaseActivity.showFragment(it, fragment)
        }
    }

    fun showPhotoUploadSuccess(imageUrl: String?, show: Boolean) {
        // Cancelling the pending hide first means each new success stays visible for the full 5
        // seconds.
        view?.removeCallbacks(hideSnackbarRunnable)
        val snackbar = binding.snackbar
        // The Slide transition animates both showing and hiding. A hide call does not post another
        // hide.
        TransitionManager.beginDelayedTransition(snackbar.root, Slide())
        snackbar.root.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            snackbar.tvTitle.text =
                AppContextHolder.mContext.resources.getString(R.string.photo_upload_success_title_msg)
            ZImageLoader.loadUrlSimple(snackbar.ivImage, imageUrl, null)
            view?.postDelayed(hideSnackbarRunnable, 5000L)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, key: String?) {
        // no-op
    }

    /**
     * Only when the secondary info allows switching does the title get an arrow and a tap that
     * opens the menu-type sheet. The title is the intercity menu for INTERCITY_ROLE, the delivery
     * menu when delivery is enabled, and the plain menu otherwise. A tap with no options for the
     * order type does nothing.
     */
    fun setupMenuSwitcher() {
        val secondaryInfo = viewModel?.secondaryInfoLiveData?.value
        if (secondaryInfo != null && secondaryInfo.showMenuSwitch) {
            var titleRes = R.string.menu
            if (sharedViewModel?.orderTypeName == "INTERCITY_ROLE") {
                titleRes = R.string.intercity_menu
            } else {
                val deliveryTitle = R.string.delivery_menu.takeIf { UserPreferences.isDeliveryEnabled() }
                if (deliveryTitle != null) {
                    titleRes = deliveryTitle
                }
            }
            val title = AppContextHolder.mContext.resources.getString(titleRes)
            val builder = SpannableStringBuilder(title)
            val arrowIcon = IconDrawable.Builder(requireContext())
            arrowIcon.icon(R.string.iconfont_down_arrow)
            arrowIcon.drawable.setColor(
                AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
            )
            arrowIcon.sizePx(AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_600))
            val text = SpanUtils.appendIconDrawable(builder, arrowIcon.drawable, 2)
            val switcher = binding.tvSwitchMenu
            switcher.setText(text)
            switcher.setOnDebouncedClickListener {
                val viewModel = viewModel
                if (viewModel != null) {
                    // A missing order type name is treated as DELIVERY_TAKEAWAY when looking up
                    // the options.
                    val resType = sharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
                    val options = viewModel.menuDataCurator.getMenuTypeOptions(resType)
                    if (options != null) {
                        val selectionData = InputSelectionData(
                            AppContextHolder.mContext.resources.getString(R.string.select_an_option),
                            options,
                            AppContextHolder.mContext.resources.getString(R.string.confirm),
                            null
                        )
                        InputSelectionBottomSheet.create(selectionData)
                            .show(childFragmentManager, InputSelectionBottomSheet.TAG)
                    }
                }
            }
        } else {
            // Without a switch, the plain menu label is shown.
            binding.tvSwitchMenu.setText(AppContextHolder.mContext.resources.getString(R.string.menu))
        }
        // Reapplies the gallery item's visibility rule, since the order type may have changed.
        binding.tbMenu.menu.findItem(MenuR.id.menu_bar_z_gallery)?.let {
            it.isVisible = FeatureFlags.isZGalleryEnabled() && sharedViewModel?.orderTypeName == "DELIVERY_TAKEAWAY"
        }
    }

    override fun onFlagsChanged(
        multiSelect: Boolean,
        includeResBanner: Boolean,
        evokedWithMultiSelect: Boolean
    ) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        // Returns without doing anything if the photo selection screen is already on the
        // activity's back stack, so the picker does not open twice.
        if (isFragmentInBackStack(fragmentManager, "SelectPhotoFragment")) return
        val itemId = viewModel?.selectedItem?.itemId
        val itemName = viewModel?.selectedItem?.name
        AnalyticsEvent(
            "gallery_tap",
            "menu_screen",
            UserPreferences.getResId(),
            UserPreferences.getUserRole(),
            itemId,
            itemName,
            false.toString()
        ).track()
        // The three photo result keys go to resultListener, which hands them to the uploader.
        fragmentManager.setFragmentResultListener("pick_photo_request", viewLifecycleOwner, resultListener)
        fragmentManager.setFragmentResultListener("arg_multiple_photos_paths", viewLifecycleOwner, resultListener)
        fragmentManager.setFragmentResultListener("preview_photo_request", viewLifecycleOwner, resultListener)
        // Set before the launch, because the launcher reads the flag through its lambda when the
        // pick comes back.
        multiSelectEnabled = evokedWithMultiSelect
        imageUploader.launchPhotoPicker(
            multiSelect,
            includeResBanner,
            sharedViewModel?.secondaryInfo,
            null,
            viewModel?.selectedItem,
            this,
            photoPickerLauncher,
            evokedWithMultiSelect
        )
    }

    override fun onDestroyView() {
        // The score sync runs in GlobalScope on the IO dispatcher, so it keeps running after the
        // view and its scopes are gone.
        if (viewModel?.menuScoreConfig?.autoSync == true && AppFeatures.isMenuScoreSyncEnabled()) {
            viewModel?.let { viewModel ->
                GlobalScope.launch(Dispatchers.IO) {
                    viewModel.syncMenuScore()
                }
            }
        }
        // Removes every listener that onStubViewCreated added to the two fragment managers, so a
        // later view does not get them twice.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        activity?.supportFragmentManager?.removeFragmentOnAttachListener(screenAttachListener)
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.removeFragmentOnAttachListener(childAttachListener)
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        Analytics.stopTrace("menu_home_screen")
        tooltipData = null
    }

    override fun onDetach() {
        super.onDetach()
        // A timer still running when the fragment leaves its activity is stopped here.
        timer?.cancel()
        timer = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on with this fragment as caller and the shared gallery tag, with no
        // file list.
        onPermissionResult(
            requestCode,
            grantResults,
            this,
            sharedViewModel?.secondaryInfo?.galleryTag,
            null
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads once after an edit reported while this screen was away; refreshMenu clears the
        // flag again.
        if (isEditableFlag == true) {
            refreshMenu()
        }
    }

    /** A refresh the timer left pending (pendingRefresh) runs when the tab is shown again. */
    override fun onDeferredShow() {
        refreshMenu()
    }

    /**
     * CATEGORY opens the create screen under a new UUID. SUB_CATEGORY and CATALOGUE first load the
     * delivery categories into the shared view model and then post the event that opens their
     * screens (observed in onStubViewCreated). Any other type, or an activity that is not a
     * BaseActivity, does nothing.
     */
    override fun onCategorySelected(type: String) {
        (activity as? BaseActivity)?.let { activity ->
            val sharedViewModel = MenuSharedViewModel.getInstance(activity)
            when (type) {
                "CATEGORY" -> {
                    AnalyticsEvent(
                        "menu_add_category_click",
                        "menu_screen",
                        UserPreferences.getResId(),
                        UserPreferences.getUserRole(),
                        "",
                        ""
                    ).track()
                    val uid = UuidUtils.generateUuid()
                    BaseActivity.showFragment(activity, CreateCategoryFragment.newInstance(uid, ""))
                }

                "SUB_CATEGORY" -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        sharedViewModel.categories.value = viewModel?.getCategories(MenuType.DELIVERY)
                    }.invokeOnCompletion {
                        MenuSharedViewModel.getInstance(activity).openCategoryBottomSheet.postValue(true)
                    }
                }

                "CATALOGUE" -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        sharedViewModel.categories.value = viewModel?.getCategories(MenuType.DELIVERY)
                    }.invokeOnCompletion {
                        MenuSharedViewModel.getInstance(activity).openItemBottomSheet.postValue(true)
                    }
                }
            }
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // A filter chip goes to the view model's filter listener as an unselected click. A metric
        // card or image banner that carries score banner data opens the score flow. An image
        // banner that carries a click action runs the action and tracks the tap.
        when (item) {
            is FilterRVData -> {
                val listener = viewModel?.filterInteractionListener
                if (listener != null) {
                    (listener as RestaurantMenuViewModel.FilterInteractionListenerImpl).onFilterClicked(item, false)
                }
            }

            is MetricDetailRvData -> {
                val bannerData = item.extraData as? MenuScoreBannerData
                if (bannerData != null) {
                    showMenuScoreBanner(bannerData)
                }
            }

            is ImageSnippetData -> {
                val extraData = item.extraData
                if (extraData is MenuScoreBannerData) {
                    showMenuScoreBanner(extraData)
                } else if (extraData is ClickActionData) {
                    clickActionHandler.handleClick(extraData as ClickAction)
                    // toString on a null label or URL gives "null". The event's arguments are
                    // therefore the source, the outlet id, the item id, the label and the URL, in
                    // that order, with no gaps.
                    val bannerArgs = arrayListOf(
                        item.id.toString(),
                        extraData.label.toString(),
                        extraData.getDeeplink()?.url.toString()
                    )
                    val args = arrayListOf("menu_screen", UserPreferences.getResId())
                    args.addAll(bannerArgs)
                    AnalyticsEvent("menu_banner_tap", *args.toTypedArray()).track()
                }
            }
        }
    }

    override fun onReplaceImageRequested() {
        // With the new picker, the picker is launched and then the back stack is popped to the
        // entry named RestaurantMenuFragment; flag 0 keeps that entry. Without it, the stack is
        // popped to the photo selection entry when there is one, or cleared from the first entry
        // onward.
        if (FeatureFlags.isPhotoPickerEnabled()) {
            multiSelectEnabled = sharedViewModel?.isMultiSelectFlow() == true
            val isMultiSelect = arguments?.getBoolean("arg_photo_multi_select") == true
            val shared = sharedViewModel
            val info = shared?.secondaryInfo
            val selectedItem = viewModel?.selectedItem
            val evokedWithMultiSelect = shared?.isMultiSelectFlow() == true
            imageUploader.launchPhotoPicker(
                isMultiSelect,
                false,
                info,
                null,
                selectedItem,
                this,
                photoPickerLauncher,
                evokedWithMultiSelect
            )
            parentFragmentManager.popBackStack("RestaurantMenuFragment", 0)
        } else {
            if (isFragmentInBackStack(parentFragmentManager, "SelectPhotoFragment")) {
                parentFragmentManager.popBackStack("SelectPhotoFragment", 0)
            } else if (parentFragmentManager.backStackEntryCount > 0) {
                // Pops everything from the first back-stack entry onward. Nothing is popped when
                // the back stack is empty.
                parentFragmentManager.popBackStack(
                    parentFragmentManager.getBackStackEntryAt(0).name,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }

    override fun onOptionSelected(type: String) {
        // Works on the category that handleSelectedCategory stored before opening the options
        // sheet.
        val selectedCategoryData = viewModel?.selectedCategory
        when (type) {
            "edit_sub_category" -> {
                val subCategories = ArrayList<Pair<String, String>>()
                selectedCategoryData?.subCategories?.forEach {
                    // Sub-categories are passed as id and name pairs, with an empty string for a
                    // missing name.
                    subCategories.add(Pair(it.id, it.name ?: ""))
                }
                (activity as? BaseActivity)?.let {
                    BaseActivity.showFragment(
                        it,
                        EditSubCategoryFragment.newInstance(
                            selectedCategoryData?.id,
                            selectedCategoryData?.name,
                            selectedCategoryData?.menuType?.value,
                            subCategories
                        )
                    )
                }
                AnalyticsEvent(
                    "menu_edit_sub_category_click",
                    "menu_screen",
                    UserPreferences.getResId(),
                    UserPreferences.getUserRole(),
                    "",
                    ""
                ).track()
            }

            "delete_category" -> {
                if (selectedCategoryData != null) {
                    // Deletion is offered only when a category is selected; with none, nothing is
                    // tracked either.
                    showDeleteCategoryDialog(selectedCategoryData)
                    AnalyticsEvent(
                        "menu_delete_category_click",
                        "menu_screen",
                        UserPreferences.getResId(),
                        UserPreferences.getUserRole(),
                        "",
                        ""
                    ).track()
                }
            }

            "edit_category" -> {
                (activity as? BaseActivity)?.let {
                    BaseActivity.showFragment(
                        it,
                        EditCategoryFragment.newInstance(selectedCategoryData?.id, selectedCategoryData?.name)
                    )
                }
                AnalyticsEvent(
                    "menu_edit_category_click",
                    "menu_screen",
                    UserPreferences.getResId(),
                    UserPreferences.getUserRole(),
                    "",
                    ""
                ).track()
            }

            "delete_sub_category" -> {
                sharedViewModel?.selectedCategory?.value = selectedCategoryData
                val subCategories = selectedCategoryData?.subCategories
                // Exactly one sub-category gets a direct confirmation dialog. A null list, an
                // empty list or several sub-categories open the bottom sheet instead. The click is
                // tracked in every case.
                if (subCategories != null && subCategories.size == 1) {
                    // only one sub category deletion dialog
                    val subCategory = subCategories.firstOrNull()
                    if (subCategory != null) {
                        activity?.let { activity ->
                            val subCategoryText = AppContextHolder.getFormattedString(
                                MenuR.string.sub_category_delete_text,
                                subCategory.name ?: ""
                            )
                            val title = AppContextHolder.getFormattedString(
                                MenuR.string.are_you_sure_to_delete,
                                subCategoryText
                            )
                            val description = AppContextHolder.getFormattedString(
                                MenuR.string.delete_sub_categories,
                                subCategoryText
                            )
                            val dialog = ConfirmationDialog(activity, title, description)
                            dialog.setIcon(AppContextHolder.getString(R.string.iconfont_delete))
                            dialog.setPositiveButton(
                                AppContextHolder.getString(R.string.delete),
                                object : ConfirmationDialog.OnClickListener {
                                    override fun onClick(which: Int) {
                                        viewModel?.deleteSubCategory(subCategory)
                                    }
                                }
                            )
                            dialog.setNegativeButton(
                                AppContextHolder.getString(R.string.keep),
                                object : ConfirmationDialog.OnClickListener {
                                    override fun onClick(which: Int) {
                                        dialog.dismiss()
                                    }
                                }
                            )
                            dialog.show()
                        }
                    }
                } else {
                    DeleteSubCategoryBottomSheet.newInstance().show(childFragmentManager, null)
                }
                AnalyticsEvent(
                    "menu_delete_sub_category_click",
                    "menu_screen",
                    UserPreferences.getResId(),
                    UserPreferences.getUserRole(),
                    "",
                    ""
                ).track()
            }

            "add_category_timings" -> {
                // The timings screen reads the category from the shared view model and opens with
                // no default timing type.
                sharedViewModel?.selectedCategory?.value = selectedCategoryData
                showEditCategoryTimingBottomSheet(null)
            }
        }
    }

    override fun onRetry() {
        // Publishes the view model's selected item to the shared view model again.
        sharedViewModel?.selectedItem?.value = viewModel?.selectedItem
    }

    override fun onNextClicked() {
        // Opens the single-select picker on the child manager with the shared gallery tag and no
        // source limit.
        showZGallery(false, childFragmentManager, sharedViewModel?.secondaryInfo?.galleryTag, null)
    }

    override fun onScoreConfirmed(tag: String?) {
        // Nothing is popped once the parent's state is saved. A tag found on the back stack is
        // popped to, keeping that entry. Otherwise every entry from the first one onward is
        // popped. Any exception is logged and not rethrown.
        try {
            if (!parentFragmentManager.isStateSaved) {
                if (tag != null && isFragmentInBackStack(parentFragmentManager, tag)) {
                    parentFragmentManager.popBackStack(tag, 0)
                    return
                }
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack(
                        parentFragmentManager.getBackStackEntryAt(0).name,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("RestaurantMenuFragment", "Error occured", e)
        }
    }

    override fun onPurchaseSuccess() {
        // A successful purchase reloads the menu.
        refreshMenu()
    }

    companion object {
        /** Shows the tooltip overlay of [fragment] when its view model asks for it. */
        fun updateTooltipOverlay(fragment: RestaurantMenuFragment) = fragment.showTooltipOverlay()

        /** Scrolls the menu list of [fragment] to [position]. */
        fun scrollToPosition(fragment: RestaurantMenuFragment, position: Int) = fragment.scrollToPosition(position)

        /** The menu tab without a deeplink or extra arguments (the inventory screen's "switch to menu"). */
        fun newInstance(): RestaurantMenuFragment = newInstance(null, null)

        /**
         * The deeplink is always stored, even when it is null. The extra bundle's entries are
         * added after it, so a "deeplink" key in the bundle replaces the uri argument.
         */
        fun newInstance(uri: Uri?, bundle: Bundle?): RestaurantMenuFragment {
            val fragment = RestaurantMenuFragment()
            val arguments = Bundle()
            arguments.putParcelable("deeplink", uri)
            if (bundle != null) {
                arguments.putAll(bundle)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
