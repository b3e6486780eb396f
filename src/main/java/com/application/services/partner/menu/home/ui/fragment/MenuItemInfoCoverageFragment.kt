/*
 * Shows catalogue items that lack images, fetched with request type "BEST_SELLER" and coverage
 * type "CATALOGUE_NO_IMAGE", and turns taps on them into photo picking, multi-photo info sheets,
 * booster pack purchase or deep links. updateScreenState starts each fetch on the catalogue view
 * model, which is borrowed from the RestaurantMenuFragment in the activity, and the rows reach the
 * ListAdapter through photoViewModel.rvDataLiveDataAlias. State is split across three view models:
 * the activity-wide MenuSharedViewModel (selected item, secondary info, uploads), this fragment's
 * MenuItemInfoViewModel (load mode, current item, list, pager) and the menu screen's
 * RestaurantMenuViewModel2. The binding is set in onCreateView and cleared in onDestroyView, so
 * each view access goes through binding?.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.addons.BackButtonClickListener
import com.application.services.partner.menu.addons.FragmentAttachCallback
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentCallbackDispatcher
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentEventDispatcher
import com.application.services.partner.menu.catalogue.ui.fragment.PhotoSelectionHandler
import com.application.services.partner.menu.databinding.MenuScrollBinding
import com.application.services.partner.menu.home.helper.ItemImageUploaderImpl
import com.application.services.partner.menu.home.helper.MenuUpdateListener
import com.application.services.partner.menu.home.helper.PermissionResultCallback
import com.application.services.partner.menu.home.network.model.MenuItemInfoCoverageDataCuratorModel
import com.application.services.partner.menu.home.network.response.PhotoConfigResponse
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.renderer.ImageSnippetWithOverlayRightTextVR
import com.application.services.partner.menu.home.ui.renderer.MenuItemCoverageVR
import com.application.services.partner.menu.home.ui.viewmodel.MenuItemInfoViewModel
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.menu.home.ui.viewmodel.getMenuItemInfoCoverageDetails
import com.application.services.partner.menu.menuscore.ui.MenuBoosterPackPurchaseFragment
import com.application.services.partner.menu.menuscore.ui.MenuBoosterPackPurchaseFragment.PurchaseSuccessListener
import com.application.services.partner.menu.utils.registerMediaPicker
import com.application.services.partner.photoshoot.NextStepListener
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.machinelearning.models.MLModel
import com.application.services.partner.zmfeaturemenu.R as MenuR
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TextSeparatorVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch

/**
 * Lists best selling menu items that have no photos and lets the user add or update their images.
 */
class MenuItemInfoCoverageFragment : BaseFragment(),
    HomeActionListener,
    PermissionResultCallback,
    MenuUpdateListener,
    ImageScoreBottomSheet.SheetListener,
    NextStepListener,
    PurchaseSuccessListener {
    /**
     * Every picker, gallery, guideline and ML model download flow goes through this helper.
     * onViewCreated calls setup on it with this fragment and the screen name.
     */
    val imageUploader = ItemImageUploaderImpl()
    /**
     * Used by onNextClicked with the child fragment manager, no banner wrapping and no image
     * order.
     */
    private fun showSelectPhotoSheet(
        isBannerWrapped: Boolean,
        fragmentManager: FragmentManager,
        label: String?,
        imageOrder: ArrayList<Int>?
    ) {
        imageUploader.showPhotoPicker(isBannerWrapped, fragmentManager, label, imageOrder)
    }

    /**
     * Called only for picker option 3. It passes the item held in photoViewModel and no view name.
     */
    private fun navigateToPhotoScreen(
        fragment: Fragment,
        isBannerWrapped: Boolean,
        shouldReplaceImages: Boolean,
        itemData: MenuItemRVData?,
        view: String?
    ) {
        imageUploader.openZomatoGallery(
            fragment,
            isBannerWrapped,
            shouldReplaceImages,
            itemData,
            view
        )
    }

    /**
     * Returns before changing any state when the item has no media. Otherwise it first publishes
     * the item as the shared selected item, so the sheet and its result handling can read it, and
     * then shows the sheet.
     */
    private fun showMultiPhotoInfo(itemRVData: MenuItemRVData) {
        val photos = itemRVData.media?.takeIf { it.isNotEmpty() } ?: return

        itemViewModel?.selectedItem?.value = itemRVData

        // Without an activity the selected item stays updated, but no sheet is shown.
        val fragmentManager = activity?.supportFragmentManager ?: return

        val sheet = MultiPhotoInfoBottomSheet.newInstance(
            MultiPhotoInfoData(
                AppContextHolder.mContext.resources.getString(MenuR.string.photo_status),
                photos,
                itemRVData
            ),
            "menu_item_info_coverage"
        )
        // Registered before show() so the sheet's "multi_photo_update" result reaches
        // resultListener. Tying it to viewLifecycleOwner drops the listener when the view goes,
        // and a later call replaces the earlier listener for the same key.
        fragmentManager.setFragmentResultListener("multi_photo_update", viewLifecycleOwner, resultListener)
        sheet.show(fragmentManager, null)
    }

    /**
     * Created in onViewCreated and handed to the RecyclerView. Until then, list updates from
     * rvDataLiveDataAlias are submitted to null and dropped.
     */
    var adapter: ListAdapter? = null

    /**
     * We use item shared view model & restaurant menu view model here !
     */
    val itemViewModel: MenuSharedViewModel? by lazy {
        // Activity-scoped, so it holds state shared with other menu screens. Being lazy, the first
        // access decides the value: if it happens while detached, the null is kept.
        activity?.let { MenuSharedViewModel.getInstance(it) }
    }

    /**
     * Scoped to this fragment and built with the application context. requireContext throws if the
     * first access happens while detached.
     */
    val photoViewModel: MenuItemInfoViewModel by lazy {
        ViewModelProvider(this, MenuViewModelFactory(requireContext().applicationContext)).get(
            MenuItemInfoViewModel::class.java
        )
    }

    /**
     * Takes the first RestaurantMenuFragment among the activity's fragments and reads the view
     * model from that fragment's store, so this screen shares the menu screen's catalogue state.
     * It is null when no such fragment exists, and lazy keeps that null.
     */
    val catalogueViewModel: RestaurantMenuViewModel2? by lazy {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val menuFragment = fragmentManager.fragments.find {
                it is RestaurantMenuFragment
            } as? RestaurantMenuFragment

            menuFragment?.run {
                ViewModelProvider(
                    this,
                    MenuViewModelFactory(this@MenuItemInfoCoverageFragment.requireContext().applicationContext)
                ).get(RestaurantMenuViewModel2::class.java)
            }
        }
    }

    /**
     * Its overlay, body, footer, header and payload views are cast at each use to Toolbar,
     * RecyclerView, SwipeRefreshLayout, NoContentView and FrameLayout.
     */
    var binding: MenuScrollBinding? = null
    /**
     * Set in onViewCreated from arguments, with "menu_screen" as the default, and sent with the
     * show-more analytics event.
     */
    private var sourceScreen: String? = null

    /** The screen that opened this one (analytics). */
    val source: String?
        get() = sourceScreen

    /**
     * The lambdas are invoked at pick time, so they read the shared view model's size limit, tags,
     * upload constraints and zoom support as they stand then, not at construction.
     */
    private val photoPickerLauncher =
        registerMediaPicker(
            arguments?.getBoolean("arg_photo_multi_select") ?: false, "menu_item_info_coverage", "MenuItemInfoCoverageFragment",
            {
                itemViewModel?.secondaryInfo?.imageGuideline?.sizeLimit?.toInt()
            },
            { itemViewModel?.selectedPhotoTags },
            { itemViewModel?.secondaryInfo?.uploadConstraints },
            { itemViewModel?.hasZoomFeature() == true }
        )


    /**
     * Stores the mode first, because updateLoadingView reads it to choose between the full-screen
     * loader and the swipe spinner. Nothing else happens when catalogueViewModel is null.
     */
    private fun updateScreenState(m0: LoadState) {
        photoViewModel.mode = m0

        catalogueViewModel?.let {
            val requestType = "BEST_SELLER"
            val coverageType = "CATALOGUE_NO_IMAGE"
            val itemType = itemViewModel?.orderTypeName
            // A fresh LiveData per call, so results of an earlier request never land in this one.
            // Each call adds another observer, and all of them stay until the view is destroyed.
            val infoCoverageData = MutableLiveData<Resource<MenuItemInfoCoverageDataCuratorModel>>()

            // Set to loading before the launch, so the observer's first value is loading even if
            // the fetch finishes quickly.
            infoCoverageData.value = Resource.loading()
            // Runs in the catalogue view model's scope, which belongs to the menu fragment, so the
            // request keeps going even if this view is destroyed.
            it.viewModelScope.launch {
                it.getMenuItemInfoCoverageDetails(
                    requestType,
                    coverageType,
                    itemType,
                    infoCoverageData
                )
            }
            infoCoverageData.observe(viewLifecycleOwner, photoUploadObserver)
        }

    }

    /**
     * Receives every coverage result produced by updateScreenState. As a property initialiser it
     * exists before any call can use it.
     */
    private val photoUploadObserver = PhotoSelectionHandler(this, 2)

    /**
     * Added to the activity's fragment manager in onViewCreated and removed in onDestroy.
     */
    private val fragmentLifecycleCallbacks = FragmentAttachHandler(this, 2)

    /**
     * Handles the picker's result bundle, where the option type picks the flow. Option 1 opens the
     * selector with ML model download, option 2 opens it without, option 3 opens the photo screen
     * with banner wrapping, and option 4 opens booster pack purchase when that flag is on. Any
     * other value only gets the analytics event.
     */
    val photoPickerListener = object : PhotoPickerListener {
        override fun onPickerResult(bundle: Bundle) {
            val optionType = bundle.getInt("arg_result_option_type")
            val shouldEnableMlModels = bundle.getBoolean("arg_should_enable_ml_models")
            when (optionType) {
                1 -> onFlagsChanged(bundle.getBoolean("arg_photo_multi_select"), true, shouldEnableMlModels)
                2 -> onFlagsChanged(bundle.getBoolean("arg_photo_multi_select"), false, canZoomOnImage = shouldEnableMlModels)
                3 -> {
                    // The replace flag counts as false when the catalogue view model or its menu
                    // settings are missing.
                    val shouldReplaceImages = catalogueViewModel?.menuSettings?.shouldReplaceImages == true
                    navigateToPhotoScreen(
                        this@MenuItemInfoCoverageFragment,
                        true,
                        shouldReplaceImages,
                        photoViewModel.itemData,
                        null
                    )
                }

                // With the purchase flow flag off, option 4 does nothing apart from tracking.
                4 -> if (FeatureFlags.isPhotoShootPurchaseFlowEnabled()) {
                    val isBoosterPackSelected =
                        itemViewModel?.secondaryInfo?.boosterPack?.isSelected == true
                    showFragmentInActivity(
                        MenuBoosterPackPurchaseFragment.newInstance("item_info_coverage_screen", isBoosterPackSelected)
                    )
                }
            }
            // Tracked for every option type, known or not, with the type sent as a string.
            AnalyticsEvent(
                "menu_photo_picker_result",
                arrayOf("menu_screen", AppPreferences.getResId(), optionType.toString())
            ).track()
        }

        override fun downloadMLModels(model: MLModel) {
            // Reads viewLifecycleOwner, which throws when there is no view, so this must only be
            // called while the view exists. Progress is written to the shared view model's
            // modelDownloadStatus.
            l0.lifecycleScopeOf(viewLifecycleOwner).launch {
                imageUploader.downloadRequiredMLModels(
                    requireContext(),
                    viewLifecycleOwner,
                    itemViewModel?.modelDownloadStatus,
                    listOf(model)
                )
            }
        }

        // Null when either the shared view model or its secondary info is missing, and likewise
        // for the photo config below.
        override fun getRequiredMLModels(): List<MLModel>? = itemViewModel?.secondaryInfo?.mlModels

        override fun getPhotoConfig(): PhotoConfigResponse? = itemViewModel?.secondaryInfo?.photoConfig
    }

    override fun onPermissionResult(
        requestCode: Int,
        permissions: IntArray,
        context: Fragment?,
        optionsLabel: String?,
        listener: ArrayList<Int?>?
    ) {
        TODO("Not yet implemented")
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Handles only string rows tagged "show_more" and image snippet banners; every other item
        // type is ignored.
        when (item) {
            is SimpleStringModel -> {
                if (item.extraData == "show_more") {
                    catalogueViewModel?.menuResponse?.menu?.run {
                        // Builds the next page into a copy of the list and assigns it to
                        // rvDataLiveData. Nothing is assigned when the menu response or its menu
                        // is missing, and a null alias value is assigned as null.
                        val rvDataItems = photoViewModel.rvDataLiveData
                        rvDataItems.value = photoViewModel.rvDataLiveDataAlias.value
                            ?.toMutableList()
                            ?.run {
                                // Example: for [header, A, B, C, more], start is 3. A two-item
                                // page is inserted at 4 and 5, "more" moves to 6, and the offset
                                // grows by 2. With no menu item at all, start is -1 and the copy
                                // goes back unchanged.
                                val start = indexOfLast {
                                    it is MenuItemRVData
                                }
                                if (start >= 0) {
                                    // The curator is refilled with the whole catalogue on each
                                    // tap. The offset it keeps decides which slice buildPage
                                    // returns.
                                    photoViewModel.coverageDataCurator.populateItems(
                                        catalogues
                                    )
                                    val listItems =
                                        photoViewModel.coverageDataCurator.buildPage()
                                    if (listItems.isNotEmpty()) {
                                        addAll(start + 1, listItems)
                                        photoViewModel.coverageDataCurator.offset += listItems.size
                                    } else {
                                        // An empty page removes the element right after the last
                                        // item. If nothing follows it, removeAt throws, and the
                                        // catch keeps the list as it was.
                                        try {
                                            removeAt(start + 1)
                                        } catch (e: Exception) {
                                            l0.J("MerchantLogger", "Error occured", e)
                                        }
                                    }
                                }
                                this
                            }
                    }
                    // Tracked on each show-more tap, even when the menu was missing and nothing
                    // loaded.
                    AnalyticsEvent(
                        "show_more_items_tap",
                        arrayOf(sourceScreen, AppPreferences.getResId())
                    ).track()
                }
            }

            is ImageSnippetData -> {
                // A true flag marks the booster pack flow. With the purchase flow enabled it opens
                // the purchase fragment; otherwise it follows the deep link, but only when the
                // link is not blank and the activity is a DeepLinkHandler.
                val isBoosterPackFlow = item.flag == true
                if (FeatureFlags.isPhotoShootPurchaseFlowEnabled()) {
                    showFragmentInActivity(
                        MenuBoosterPackPurchaseFragment.newInstance("menu_score_details_screen", isBoosterPackFlow)
                    )
                } else {
                    item.deeplink
                        ?.takeIf { it.isNotBlank() }
                        ?.let { (activity as? DeepLinkHandler)?.handleDeepLink(Uri.parse(it)) }
                }

                // The banner tap is tracked in both branches, along with its label, link and flow
                // flag.
                AnalyticsEvent(
                    "menu_booster_pack_banner_tap",
                    arrayOf(
                        "menu_score_details_screen",
                        AppPreferences.getResId(),
                        item.analyticsLabel,
                        item.deeplink,
                        isBoosterPackFlow.toString()
                    )
                ).track()
            }
        }
    }

    override fun onFlagsChanged(
        isMultiSelect: Boolean,
        downloadMLModels: Boolean,
        canZoomOnImage: Boolean
    ) {
        // Nothing happens when there is no activity. When a "SelectPhotoFragment" entry already
        // exists, the call returns before tracking or registering anything, so a second picker is
        // never stacked on the first.
        activity?.supportFragmentManager?.let {
            if (hasBackStackEntry(it, "SelectPhotoFragment")) {
                return@let
            }
            photoViewModel.run {
                AnalyticsEvent(
                    "gallery_tap",
                    arrayOf(
                        "menu_screen",
                        AppPreferences.getResId(),
                        AppPreferences.getUserId(),
                        itemData?.itemId,
                        itemData?.shortName,
                        false.toString()
                    )
                ).track()
            }
            // All three result keys are registered on the activity's manager before the selector
            // launches, so a result can't arrive before its listener. They share resultListener
            // and are removed with the view.
            it.run {
                viewLifecycleOwner.let { owner ->
                    setFragmentResultListener("pick_photo_request", owner, resultListener)
                    setFragmentResultListener("arg_multiple_photos_paths", owner, resultListener)
                    setFragmentResultListener("preview_photo_request", owner, resultListener)
                }
            }

            // The canZoomOnImage argument is not what gets forwarded here; zoom support comes from
            // the shared view model.
            imageUploader.launchPhotoSelector(
                isMultiSelect,
                downloadMLModels,
                itemViewModel?.secondaryInfo,
                null,
                photoViewModel.itemData,
                this,
                photoPickerLauncher,
                itemViewModel?.hasZoomFeature() == true
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each required child is looked up in turn, and i always holds the ID being looked up. If,
        // for example, the loader lookup gives null, the exception names pbLoader. All five views
        // must be present, and the root must be a ConstraintLayout or the cast throws.
        val view = inflater.inflate(MenuR.layout.fragment_menu_item_info_coverage, container, false)
        var i = MenuR.id.ncv
        val ncv = l0.N(MenuR.id.ncv, view) as NoContentView?
        if (ncv != null) {
            i = MenuR.id.pbLoader
            val pbLoader = l0.N(MenuR.id.pbLoader, view) as FrameLayout?
            if (pbLoader != null) {
                i = MenuR.id.recyclerView
                val recyclerView = l0.N(MenuR.id.recyclerView, view) as RecyclerView?
                if (recyclerView != null) {
                    i = MenuR.id.swipeRefresh
                    val swipeRefresh = l0.N(MenuR.id.swipeRefresh, view) as SwipeRefreshLayout?
                    if (swipeRefresh != null) {
                        i = MenuR.id.toolbar
                        val topToolbar = l0.N(MenuR.id.toolbar, view) as Toolbar?
                        if (topToolbar != null) {
                            val root = view as ConstraintLayout
                            // The binding takes the root and the five children in this order.
                            val binding = MenuScrollBinding(root, ncv, pbLoader, recyclerView, swipeRefresh, topToolbar, 2)
                            this.binding = binding
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears LiveData on the activity-scoped model, which affects every screen sharing it, not
        // only this one.
        itemViewModel?.clearLiveData()
        activity?.supportFragmentManager?.removeFragmentOnAttachListener(fragmentLifecycleCallbacks)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. From here on, every binding?. access in the loader, list and
        // no-content updates does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to "menu_screen" when no source was passed in.
        sourceScreen = arguments?.getString("arg_source_screen") ?: "menu_screen"

        // Once catalogue loading succeeds, the observer removes itself. If catalogueViewModel is
        // null, nothing loads until a retry or refresh.
        catalogueViewModel?.requestTypeState?.observe(
            viewLifecycleOwner,
            loadingStateObserver
        )

        with(viewLifecycleOwner) {

            photoViewModel.rvDataLiveDataAlias.observe(this) { items ->
                (items as? List<Any>)?.let {
                    adapter?.submitList(
                        items as? List<ListItem>
                    )
                }
            }

            itemViewModel?.messageEvent?.observe(
                this
            ) { message ->
                showToast(R.color.sushi_merchant_grey_800, AppContextHolder.mContext, message)
            }

            photoViewModel.galleryBundleLiveDataView.observe(this) { photos ->
                if (photos.isNotEmpty()) {
                    // All picked photos go up in one call. An empty list uploads nothing.
                    itemViewModel?.uploadImagesAgainstItem(
                        photos.toTypedArray(), "item_info_coverage_screen", null
                    )
                }
            }

            photoViewModel.entityLiveDataView.observe(this) { isSuccess ->
                if (isSuccess) {
                    updateScreenState(LoadState.NORMAL)
                }
            }

            // Reloads only when the second part is present and empty. A null second part does not
            // reload.
            photoViewModel.uploadBundleLiveDataView.observe(this) { data ->
                if (data.second?.isEmpty() == true) {
                    updateScreenState(LoadState.NORMAL)
                }
            }
        }
        // Lets FragmentAttachCallback see fragments attached to this fragment's child manager,
        // such as sheets shown through it.
        childFragmentManager.addFragmentOnAttachListener(
            FragmentAttachCallback(
                this, 1
            )
        )

        // Removing before adding means a recreated view never registers the same callback twice.
        activity?.supportFragmentManager?.removeFragmentOnAttachListener(fragmentLifecycleCallbacks)
        activity?.supportFragmentManager?.addFragmentOnAttachListener(fragmentLifecycleCallbacks)

        // Must run before any picker, guideline or gallery flow uses imageUploader.
        imageUploader.setup(this, "item_info_coverage_screen", requireContext())
        with(binding) {
            this?.overlayView?.apply {
                // Styles the top toolbar with a back arrow. The back press is handled by
                // BackButtonClickListener.
                this as Toolbar
                contentInsetStartWithNavigation =
                    AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                navigationIcon = AppContextHolder.mContext.resources.getDrawable(
                    R.drawable.ic_back_arrow,
                    AppContextHolder.mContext.theme
                )
                setNavigationOnClickListener(
                    BackButtonClickListener(this@MenuItemInfoCoverageFragment, 3)
                )
            }

            this?.bodyView?.run {
                this as RecyclerView
                // Qualified so the new adapter goes to the fragment's field and not to the
                // RecyclerView's own adapter property, which this receiver would otherwise resolve
                // to.
                this@MenuItemInfoCoverageFragment.adapter = ListAdapter(
                    arrayListOf(
                        ImageVR(this@MenuItemInfoCoverageFragment),
                        SimpleTextViewVR(this@MenuItemInfoCoverageFragment),
                        MenuItemCoverageVR(
                            this@MenuItemInfoCoverageFragment
                        ),
                        ActionListVR(arrayListOf(ImageSnippetWithOverlayRightTextVR())),
                        TextSeparatorVR(),
                        SpaceVR()
                    )
                )
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Here the bare adapter is the RecyclerView's property, and the right side is the
                // fragment's field created just above.
                adapter = this@MenuItemInfoCoverageFragment.adapter
            }

            this?.footerView?.run {
                this as SwipeRefreshLayout
                // Pull-to-refresh is handled by FragmentCallbackDispatcher.
                setOnRefreshListener(FragmentCallbackDispatcher(this@MenuItemInfoCoverageFragment, 1))
            }
        }
    }

    private val loadingStateObserver = object : Observer<Resource<*>> {
        // For each state, it first shows or hides the loader, then reacts to the status, then
        // updates the no-content view.
        override fun onChanged(it: Resource<*>) {
            updateLoadingView(it.status)
            when (it.status) {
                Resource.Status2.SUCCESS -> {
                    // After the catalogue loads, the coverage fetch starts in NORMAL mode and the
                    // observer detaches itself, so later catalogue state changes don't start new
                    // fetches.
                    updateScreenState(LoadState.NORMAL)
                    catalogueViewModel?.requestTypeState?.removeObserver(this)
                }

                Resource.Status2.ERROR -> {
                    context?.run {
                        // Uses the server message when there is one, otherwise a generic error
                        // string.
                        showToast(
                            R.color.sushi_merchant_grey_800,
                            this,
                            it.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                        )
                    }
                }

                else -> Unit
            }

            updateNoContentView(it.status)
        }
    }

    /**
     * Shared by every fragment result key this screen registers: multi-photo update, pick,
     * multiple paths and preview.
     */
    private val resultListener = FragmentEventDispatcher(this, 1)

    override fun dispatch(
        menuItemEvent: HomeAction
    ) {
        // Every handled event requires rows that are MenuItemRVData with vegetarian set to true.
        // Any other row or event type is ignored.
        when (menuItemEvent) {
            is HomeAction.ListRow -> {
                (menuItemEvent.rowData as? MenuItemRVData)?.takeIf { it.vegetarian == true }?.run {
                    // Stores the item for the later picker and analytics steps and clears any
                    // leftover arguments before choosing a path.
                    photoViewModel.itemData = this
                    itemViewModel?.arguments = null

                    if (!media.isNullOrEmpty()) {
                        showMultiPhotoInfo(
                            this
                        )
                    } else {
                        itemViewModel?.arguments = Bundle().apply {
                            // Only reached when media is null or empty, so the order is always 0 +
                            // 1 = 1.
                            putInt("add_image_order", (media?.size ?: 0) + 1)
                            putString("action_type", "add_image")
                        }
                        val constraints = itemViewModel?.secondaryInfo
                        // The guideline list [4] is passed only while the dialog hasn't been shown
                        // yet. It is null once shown or when there is no secondary info.
                        val guideline = itemViewModel?.secondaryInfo?.let {
                            when {
                                !it.isDialogShown -> arrayListOf(4)
                                else -> null
                            }
                        }
                        imageUploader.checkAndShowGuideline(
                            constraints,
                            this,
                            this@MenuItemInfoCoverageFragment,
                            guideline
                        )
                    }
                }
            }

            is HomeAction.ListData -> {
                (menuItemEvent.listData as? MenuItemRVData)?.takeIf { it.vegetarian == true && !it.media.isNullOrEmpty() }
                    ?.run {
                        // Uploads only when the item already has media and an image file is
                        // present.
                        imageFile?.let {
                            itemViewModel?.uploadItemImage(it, "item_info_coverage_screen", null)
                        }
                    }
            }

            is HomeAction.ItemRow -> {
                (menuItemEvent.rowData as? MenuItemRVData)?.takeIf { it.vegetarian == true }
                    ?.run {
                        // The sheet only opens when the item has media, because showMultiPhotoInfo
                        // returns early otherwise.
                        showMultiPhotoInfo(
                            this
                        )
                    }
            }

            else -> Unit
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
    }

    override fun onReplaceImageRequested() {
        // With the Android photo picker enabled, it opens the selector for the catalogue's
        // selected item, not photoViewModel.itemData. It then pops back to this screen's entry and
        // keeps that entry, since flag 0 is not inclusive.
        if (FeatureFlags.isAndroidPhotoPickerEnabled()) {
            val multipleSelTag = arguments?.getBoolean("arg_photo_multi_select") ?: false
            imageUploader.launchPhotoSelector(
                multipleSelTag,
                false,
                itemViewModel?.secondaryInfo,
                null,
                catalogueViewModel?.selectedItem,
                this, photoPickerLauncher,
                itemViewModel?.hasZoomFeature() == true
            )
            parentFragmentManager.popBackStackImmediate(
                "MenuItemInfoCoverageFragment", 0
            )
        } else {
            // Otherwise it returns to SelectPhotoFragment if it is on the stack. If not, flag 1
            // (inclusive) pops every entry from the first one up, and getBackStackEntryAt(0)
            // throws when the stack is empty.
            parentFragmentManager.run {
                if (hasBackStackEntry(this, "SelectPhotoFragment")) {
                    popBackStackImmediate(
                        "SelectPhotoFragment", 0
                    )
                } else {
                    popBackStackImmediate(getBackStackEntryAt(0).name, 1)
                }
            }
        }
    }

    override fun onRetry() {
        // Posts the current item again as the shared selected item, so observers of selectedItem
        // run once more.
        itemViewModel?.selectedItem?.value = photoViewModel.itemData
    }

    override fun onNextClicked() {
        showSelectPhotoSheet(
            false, childFragmentManager, itemViewModel?.secondaryInfo?.note, null
        )
    }

    override fun onScoreConfirmed(tagName: String?) {
        // Skipped once the manager has saved its state, because popping after that throws. Any
        // other exception, such as an empty back stack, is caught so the screen keeps running.
        try {
            val parentFragmentManager = this.parentFragmentManager
            if (!parentFragmentManager.isStateSaved) {
                when {
                    // Pops back to the tagged entry and keeps it when that entry exists; otherwise
                    // it clears the whole stack inclusively from the first entry.
                    tagName != null && hasBackStackEntry(parentFragmentManager, tagName) -> parentFragmentManager.popBackStackImmediate(
                        tagName, 0
                    )

                    else -> parentFragmentManager.popBackStackImmediate(
                        parentFragmentManager.getBackStackEntryAt(0).name, 1
                    )
                }


            }
        } catch (e: Exception) {
            l0.J("MenuItemInfoCoverageFragment", "Error occured", e)
        }
    }

    override fun onPurchaseSuccess() {
        // After a purchase the data reloads through the same path as a retry.
        retryLoad()
    }


    fun updateLoadingView(status: Resource.Status) {
        // Only one indicator shows at a time. Loading in NORMAL mode shows the full-screen loader,
        // loading in PULL_TO_REFRESH mode shows the swipe spinner, and any status other than
        // loading hides both.
        val isLoading = status == Resource.Status2.LOADING
        binding?.payload?.apply {
            this as FrameLayout
            visibility =
                if (isLoading && photoViewModel.mode != LoadState.PULL_TO_REFRESH) View.VISIBLE else View.GONE
        }

        binding?.footerView?.apply {
            this as SwipeRefreshLayout
            isRefreshing =
                isLoading && photoViewModel.mode == LoadState.PULL_TO_REFRESH
        }
    }

    fun updateNoContentView(
        status: Resource.Status
    ) {
        val viewModel = photoViewModel
        val isError = status == Resource.Status2.ERROR
        // The network check does not depend on status, so being offline hides the list even after
        // a successful load.
        val isOffline = !isNetworkAvailable()

        // Being offline takes precedence over an error. Offline with ERROR gives 1, online with
        // ERROR gives 2, and online with SUCCESS gives null, which keeps the list visible.
        val viewId: Int? = when {
            isOffline -> 1
            isError -> 2
            else -> null
        }

        binding?.bodyView?.apply {
            this as RecyclerView
            visibility = if (viewId != null) View.GONE else View.VISIBLE
        }

        binding?.headerView?.apply {
            this as NoContentView
            updateContent(
                viewId, retryCallback = { updateScreenState(LoadState.NORMAL) })
        }

    }

    fun retryLoad() {
        // If the secondary info is already loaded, only the coverage list is refetched, in
        // pull-to-refresh mode. Otherwise the whole menu is refreshed for the current order type.
        // Nothing happens when no catalogue view model exists.
        val algorithmName = catalogueViewModel
        if (algorithmName?.menuSecondaryInfoLiveData?.value != null) {
            updateScreenState(LoadState.PULL_TO_REFRESH)
        } else {
            algorithmName?.refreshMenu(
                requireContext(),
                algorithmName.getOrderType(itemViewModel?.orderTypeName)
            )
        }
    }

    companion object {
        /**
         * Only the source screen is stored, so reads of "arg_photo_multi_select" fall back to
         * false.
         */
        fun newInstance(sourceScreen: String?) = MenuItemInfoCoverageFragment().apply {
            arguments = Bundle().apply { putString("arg_source_screen", sourceScreen) }
        }
    }

}
