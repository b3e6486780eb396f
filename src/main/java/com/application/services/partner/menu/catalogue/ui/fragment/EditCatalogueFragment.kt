/*
 * Runs the screen that adds or edits a menu catalogue item, category or sub-category. The
 * action_type argument picks the mode: 1 adds an item, 2 edits one, 3 and 4 create a category or a
 * sub-category. onViewCreated binds a view model scoped to this fragment and the activity-wide
 * MenuSharedViewModel, builds the first rows through the catalogue helper, then observes many
 * view-model events and routes each to a method here or to a small handler object given this
 * fragment. Most edits call a helper that returns a row index, where -1 or less means the whole
 * list, then call updateLoadingState to switch Save. Photos go through ItemImageUploaderImpl,
 * whose results come back through fragment result listeners; Save checks the network and the terms
 * checkbox before the view model saves, and handleSaveResult reacts to each Resource status.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as AppR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.model.CategoryRVData
import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueRenderData
import com.application.services.partner.menu.databinding.EditCatalogueBinding
import com.application.services.partner.menu.home.helper.ItemImageUploaderImpl
import com.application.services.partner.menu.home.helper.MenuUpdateListener
import com.application.services.partner.menu.home.helper.PermissionResultCallback
import com.application.services.partner.menu.home.models.menu.RestaurantMenuDataCuratorModel
import com.application.services.partner.menu.home.network.model.ServingNutritionInfoItem
import com.application.services.partner.menu.home.network.model.Variant
import com.application.services.partner.menu.home.network.request.ModerationImageData
import com.application.services.partner.menu.home.network.request.VariantModerationData
import com.application.services.partner.menu.home.network.request.VariantModerationRequest
import com.application.services.partner.menu.home.network.response.PhotoPickerOptionData
import com.application.services.partner.menu.home.ui.fragment.ImageScoreBottomSheet
import com.application.services.partner.menu.home.ui.fragment.MenuScreenCallbacks
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.menu.home.ui.fragment.PairSelectionListener
import com.application.services.partner.menu.home.ui.fragment.PhotoPickerBottomSheet as PhotoPickerOptionsBottomSheet
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData
import com.application.services.partner.menu.home.ui.model.ItemPrice as VariantPrice
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.menu.menuscore.ui.MenuBoosterPackPurchaseFragment
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.partner.menu.home.models.menu.MenuInfoSuggestionsPickerUIData
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.menu.utils.registerMediaPicker
import com.application.services.partner.photoshoot.NextStepListener
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.GenericBottomSheetFragment
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.GsonUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.application.services.partner.utils.getDeeplinkPath
import com.application.services.partner.utils.machinelearning.models.MLSupportData
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.snippet.TextInputWithRightTypeData as InputSnippetData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showShortToast as showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.max

/**
 * The editor implements many callback interfaces, so sheets, pickers and handler objects can call
 * back into this one fragment. Those callers share state through viewModel.selectedItem and
 * menuViewModel.
 */
class EditCatalogueFragment : MenuEditBaseFragment(),
    PairSelectionListener,
    TagsSelectionCallback,
    CatalogueItemsListener,
    CatalogueRenderCallback,
    PriceInputCallback,
    NextStepListener,
    ImageScoreBottomSheet.SheetListener,
    PermissionResultCallback,
    MenuUpdateListener,
    DeepLinkHandler,
    MenuInfoSuggestionsPickerFragment.SuggestionPickListener {

    /**
     * One backing field for catalogueData, selectedMetaType and selectedMenuMetaType.
     * onFieldChanged also passes it to resolvePriceOption, so writing either meta type property
     * changes what the price option lookup receives.
     */
    private var menuId: String? = null

    /** The menu id the price option lookups take (FragmentCallbackDispatcher). */
    val catalogueData: String?
        get() = menuId

    /** The meta type slug (serving info, portion size ...) whose picker is open; the picked value goes to it. */
    var selectedMetaType: String?
        get() = menuId
        set(value) {
            menuId = value
        }
    /**
     * Reads and writes the same menuId as selectedMetaType, so a value set through one is read
     * back through the other.
     */
    var selectedMenuMetaType: String?
        get() = menuId
        set(value) {
            menuId = value
        }
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so a
     * callback that arrives after the view is gone touches nothing.
     */
    var binding: EditCatalogueBinding? = null
    /**
     * Read by photoPickerLauncher's last provider. onFlagsChanged sets it from the ML-models flag,
     * and onUploadReplaceImage sets it from hasZoomFeature.
     */
    private var isMultiSelect = false

    /**
     * Created in onViewCreated and scoped to this fragment. Until then it is null and every
     * viewModel?. call does nothing.
     */
    var viewModel: EditCatalogueViewModel? = null
    /**
     * Assigned only in onViewCreated, and only when buildRowsForState returns rows. Any notify or
     * submitList call before that, or after a null result, throws because the lateinit property is
     * unset.
     */
    lateinit var mAdapter: ListAdapter
    /**
     * The activity-wide shared instance from MenuSharedViewModel.getInstance. onDestroy clears its
     * live data and selected photo tags, then drops the reference.
     */
    var menuViewModel: MenuSharedViewModel? = null

    /**
     * Receives this fragment and the screen name in onViewCreated. It then shows the photo picker,
     * handles permission answers and consumes the picker's fragment results.
     */
    val imageUploader = ItemImageUploaderImpl()

    /**
     * Defaults to 2, meaning edit, until onViewCreated reads the action_type argument. Mode 2
     * shows Delete and allows price review; modes 3 and 4 save through saveCategory, and mode 1
     * marks analytics as the add screen.
     */
    var actionType = 2

    /**
     * Looks up a RestaurantMenuFragment in the activity's fragment manager and takes the view
     * model scoped to it, so both screens share one instance. The lazy result, null included, is
     * cached after first access.
     */
    val homeViewModel: RestaurantMenuViewModel2? by lazy {
        val fragment = activity?.supportFragmentManager?.fragments
            ?.firstOrNull { it is RestaurantMenuFragment } as? RestaurantMenuFragment
        fragment?.let {
            ViewModelProvider(it, MenuViewModelFactory(requireContext().applicationContext))
                .get(RestaurantMenuViewModel2::class.java)
        }
    }

    /**
     * The multi-select flag from the arguments is read once, when the fragment is constructed. The
     * other providers are lambdas, so each call reads the current menuViewModel and isMultiSelect.
     */
    private val photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerMediaPicker(
        arguments?.getBoolean("arg_photo_multi_select") == true,
        "photo_edit_screen",
        "EditCatalogueFragment",
        { menuViewModel?.secondaryInfo?.imageGuideline?.count?.toInt() },
        { menuViewModel?.selectedPhotoTags },
        { menuViewModel?.secondaryInfo?.uploadConstraints },
        { isMultiSelect }
    )

    /**
     * Hands the shared callbacks to every PhotoPickerOptionsBottomSheet that attaches. It is added
     * to both the child and the activity fragment managers, so a sheet shown from either place
     * gets them. Only the activity-manager registration is removed, in onDestroyView and onDestroy.
     */
    private val fragmentAttachListener = FragmentOnAttachListener { _, fragment ->
        (fragment as? PhotoPickerOptionsBottomSheet)?.listener = backStackListener
    }

    /**
     * The callbacks that fragmentAttachListener hands to every photo picker options sheet.
     */
    private val backStackListener = object : MenuScreenCallbacks {
        override fun onArgsReceived(bundle: Bundle) {
            // The sheet reports the chosen option as a number. 1 picks from the gallery and 2
            // opens the camera, both through onFlagsChanged. 3 opens the edit gallery in add mode,
            // and 4 opens the booster pack purchase when remote config allows. ML models are
            // enabled only when the sheet asked for them and hasZoomFeature is true.
            val optionType = bundle.getInt("arg_result_option_type")
            val shouldEnableMLModels = bundle.getBoolean("arg_should_enable_ml_models")
            when (optionType) {
                1 -> {
                    val isMultipleSelection = bundle.getBoolean("arg_photo_multi_select")
                    onFlagsChanged(
                        isMultipleSelection,
                        true,
                        shouldEnableMLModels && menuViewModel?.hasZoomFeature() == true
                    )
                }
                2 -> {
                    val isMultipleSelection = bundle.getBoolean("arg_photo_multi_select")
                    openCamera(
                        isMultipleSelection,
                        shouldEnableMLModels && menuViewModel?.hasZoomFeature() == true
                    )
                }
                3 -> {
                    val canAddNewItem = menuViewModel?.menuEditable?.canAddNewItem == true
                    openEditScreen(
                        this@EditCatalogueFragment,
                        true,
                        canAddNewItem,
                        viewModel?.selectedItem,
                        null
                    )
                }
                4 -> {
                    if (RemoteConfigHelper.isAddUserPhotoShootFlowEnabled()) {
                        showFragmentInActivity(
                            MenuBoosterPackPurchaseFragment.newInstance(
                                "edit_menu_screen",
                                menuViewModel?.secondaryInfo?.linkedItem?.isMenuBoosterAlreadySubscribed == true
                            )
                        )
                    }
                }
            }
            // Sent for every option type, including numbers the when above ignores.
            AnalyticsEvent(
                "menu_photo_picker_result", arrayOf<String?>(
                    "menu_screen",
                    AppUtils.getPlayAdId(),
                    optionType.toString()
                )
            ).send()
        }

        // Runs on the view lifecycle scope, so the download is cancelled when the view is
        // destroyed. Calling it while no view exists throws, as viewLifecycleOwner does.
        override fun addModel(mlSupportData: MLSupportData) {
            viewLifecycleOwner.lifecycleScope.launch {
                downloadMlModels(mlSupportData)
            }
        }

        override fun getModels(): List<MLSupportData>? {
            return menuViewModel?.secondaryInfo?.suggestions
        }

        override fun getMenuResponse(): PhotoPickerOptionData? {
            return menuViewModel?.secondaryInfo?.promotion
        }
    }

    /**
     * Forwards each result's request key and bundle to imageUploader, together with the item being
     * edited. onFlagsChanged registers it for the three photo keys, and onPriceChanged registers
     * it for the upload-menu-photo key.
     */
    val pickerResultListener = FragmentResultListener { requestKey, bundle ->
        imageUploader.onResult(requestKey, bundle, viewModel?.selectedItem, this)
    }

    /** Takes the results of the sheets and screens this editor opens (taxes, photos), by request key. */
    val photoResultListener: FragmentResultListener = EditCatalogueResultListener(this, 0)

    /** The editor's list adapter ([mAdapter]). */
    val adapter: ListAdapter
        get() = mAdapter

    /**
     * Only the "deeplink" and "open_generic_bottom_sheet" labels act. Any other label, or a null
     * clickActionData, is ignored.
     */
    fun handleClickAction(clickActionData: ClickActionData?) {
        when (clickActionData?.label) {
            "deeplink" -> {
                // Null when the click data carries no deeplink or url; that value is passed on as
                // is.
                val parsedURI = clickActionData.deeplink?.url?.parseUriSafe()
                androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, parsedURI, 2)
            }

            "open_generic_bottom_sheet" -> {
                (clickActionData.data as? OpenBottomSheetAction)?.let { action ->
                    GenericBottomSheetFragment.newInstance(GenericPageUIResponse.fromOpenBottomSheetAction(action))
                        .show(childFragmentManager, GenericBottomSheetFragment::class.java.canonicalName)
                }
            }
        }
    }

    /**
     * Treats the tag selector's rows as a radio group. Every TextWithRightRadioModel is rebuilt
     * selected exactly when it equals item; other row types stay as they are. For example, with
     * rows [A selected, B, header] and item B, the result is [A off, B on, header]. Nothing
     * happens if item is not in the list.
     */
    suspend fun updateItemAndRefresh(
        tagItem: ItemTagSelectorData,
        item: ListItem,
        rvPos: Int
    ) {
        if (tagItem.rvDataList.contains(item)) {
            // A new list is built and assigned, not an edit in place, so holders of the old list
            // keep the old selection.
            val groupList = tagItem.rvDataList.toMutableList()
            groupList.forEachIndexed { index, listItem ->
                if (listItem is TextWithRightRadioModel) {
                    groupList[index] = listItem.copy(isSelected = listItem == item)
                }
            }
            tagItem.rvDataList = groupList
            // The refresh is posted to Main because callers may run this suspend function from
            // another dispatcher.
            withContext(Dispatchers.Main) {
                notifyItemRefresh(rvPos)
            }
        }
    }

    /**
     * Builds the delete prompt. Without an activity nothing is shown.
     */
    fun showDeleteConfirmation() {
        val activity = activity ?: return

        val itemType = AppContextHolder.getString(AppR.string.item).lowercase(Locale.getDefault())
        var finalMessage: CharSequence = AppContextHolder.getStringFormatted(R.string.are_you_sure_to_delete, itemType)

        // When the item carries an image, a description or the featured flag, the plain prompt is
        // replaced by one naming what would be lost. For example, an item with an image and
        // featured set names image/recommended tag, followed by the quality warning and a proceed
        // question on a new line.
        viewModel?.selectedItem?.let { item ->
            val removableAttributes = ArrayList<String>()

            if (!item.imageUrl.isNullOrBlank()) {
                removableAttributes.add(AppContextHolder.getString(R.string.image))
            }
            if (!item.description.isNullOrBlank()) {
                removableAttributes.add(AppContextHolder.getString(R.string.description))
            }
            if (item.featured == true) {
                removableAttributes.add(AppContextHolder.getString(R.string.recommended_tag))
            }

            if (removableAttributes.isNotEmpty()) {
                val message = StringBuilder(
                    AppContextHolder.getString(R.string.deleting_this_item_would_delete_item)
                ).apply {
                    append(" ")
                    append(removableAttributes.joinToString(separator = "/"))
                    append(" ")
                    append(AppContextHolder.getString(R.string.would_lower_the_menu_quality))
                    append("\n")
                    append(AppContextHolder.getString(R.string.do_you_still_want_to_proceed))
                }
                finalMessage = message
            }
        }

        // Delete goes to onDeleteConfirmed and deleteMenuItem; Keep goes to onKeepConfirmed, which
        // changes nothing.
        MaterialDialog(activity, finalMessage).apply {
            setIcon(AppContextHolder.mContext.resources.getString(AppR.string.iconfont_delete))
            setPositiveButton(
                AppContextHolder.mContext.resources.getString(AppR.string.delete),
                { onDeleteConfirmed() }
            )
            setNegativeButton(
                AppContextHolder.mContext.resources.getString(AppR.string.keep),
                { onKeepConfirmed() }
            )
            show()
        }
    }

    private fun onDeleteConfirmed() {
        viewModel?.deleteMenuItem()
    }

    private fun onKeepConfirmed() {
        // Choosing keep leaves the unsaved flag as it is, so leaving the screen afterwards still
        // prompts for unsaved edits.
    }

    /**
     * The progress bar is visible only while the status is LOADING; success and error both hide
     * it.
     */
    fun handleSaveResult(result: Resource<*>) {
        binding?.menuProgressBar?.visibility =
            if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

        when (result.status) {
            Resource.Status.SUCCESS -> {
                // Success clears the unsaved flag, so leaving no longer prompts.
                // updateLoadingState(false) then disables Save, and setSaveEnabled(true) marks the
                // item available and posts that to the shared view model.
                hasUnsavedChanges = false
                updateLoadingState(false)
                setSaveEnabled(true)
                // The success text follows actionType: added, category created or sub-category
                // created. The edit mode and any other value go through the else branch.
                val string = when (actionType) {
                    1 -> AppContextHolder.mContext.resources.getString(R.string.item_added_successfully)
                    3 -> AppContextHolder.mContext.resources.getString(R.string.category_created_successfully)
                    4 -> AppContextHolder.mContext.resources.getString(R.string.sub_category_created_successfully)
                    else -> {
                        // Here result.data is expected to be a MenuItemRVData or null. Its
                        // isPopular flag sets the first CategoryRVData row's checkbox, and a null
                        // flag counts as false.
                        val menuItemRVData = result.data as MenuItemRVData?
                        val isItemAddedToBestSeller = menuItemRVData?.isPopular
                        val indexOfMostOrdered = mAdapter.currentList.indexOfFirst {
                            it is CategoryRVData
                        }

                        if (indexOfMostOrdered > -1) {
                            val categoryData = mAdapter.currentList[indexOfMostOrdered] as CategoryRVData
                            categoryData.isCategoryChecked = isItemAddedToBestSeller ?: false
                            mAdapter.notifyItemChanged(indexOfMostOrdered)
                        }

                        // When a price change awaits review, a green dialog replaces the snackbar.
                        // Its OK dismisses it and pops this screen, and the early return skips
                        // showSuccessSnackbar.
                        if (viewModel?.showPriceChangeReview == true) {
                            val title = AppContextHolder.getString(R.string.price_change_review)
                            val message = AppContextHolder.getString(R.string.change_time_desc)
                            activity?.let { activity ->
                                MaterialDialog(activity, title, message).apply {
                                    setIcon(
                                        AppContextHolder.getString(AppR.string.iconfont_tick_bold),
                                        AppContextHolder.getColor(AppR.color.sushi_white)
                                    )
                                    setBackgroundColor(AppContextHolder.getColor(AppR.color.sushi_green_500))
                                    setPositiveButton(
                                        AppContextHolder.getString(AppR.string.okay),
                                        {
                                            dismiss()
                                            parentFragmentManager.popBackStack()
                                        }
                                    )
                                    show()
                                }
                            }

                            return
                        }
                        AppContextHolder.mContext.resources.getString(R.string.menu_save_success)
                    }
                }
                showSuccessSnackbar(string, true)
            }
            // Errors only show the result's message as a toast; the Save state and the unsaved
            // flag stay as they are.
            Resource.Status.ERROR -> {
                context?.showToast(result.message.toString())
            }
            else -> {}
        }
    }

    /** The pair picker's selection is a field change. */
    override fun onPairSelected(pair: Pair<String, String>) = onFieldChanged(pair)

    /**
     * The helper returns a pair of the changed row index and whether there are changes. An index
     * above -1 refreshes that row, and -1 or less refreshes all rows. A null result refreshes
     * nothing and reports no changes.
     */
    fun onFieldChanged(field: Pair<String, String>) {
        val result = viewModel?.catalogueHelper?.resolvePriceOption(field, menuId)
        val index = result?.first
        if (index != null) {
            if (index > -1) {
                mAdapter.notifyItemChanged(index)
            } else {
                mAdapter.notifyDataSetChanged()
            }
        }
        updateLoadingState(result?.second ?: false)
    }

    override fun onPermissionResult(
        requestCode: Int,
        grantResults: IntArray,
        fragment: Fragment?,
        urlPath: String?,
        optionList: ArrayList<Int?>?
    ) {
        imageUploader.onPermissionResult(requestCode, grantResults, fragment, urlPath, optionList)
    }

    override fun isAddUserScreen(): Boolean = true

    /**
     * Publishes the new rows, then refreshes the row index the helper's review count returns, or
     * every row for -1 or less. It always reports changes, so Save is re-evaluated as changed.
     */
    override fun onItemsUpdated(items: List<ListItem>) {
        viewModel?.itemsLiveData?.value = items
        val itemTagIndex = viewModel?.catalogueHelper?.countItemsToReview(items)
        if (itemTagIndex != null) {
            if (itemTagIndex > -1) {
                mAdapter.notifyItemChanged(itemTagIndex)
            } else {
                mAdapter.notifyDataSetChanged()
            }
        }
        updateLoadingState(true)
    }

    /**
     * Falls back to a default InputDataLimiter when the shared catalogue config has no item name
     * limit.
     */
    override fun getInputDataLimiter(): InputDataLimiter {
        return menuViewModel?.secondaryInfo?.catalogue?.itemNameLimit?.toInputDataLimiter() ?: InputDataLimiter()
    }

    /**
     * Category and sub-category modes have their own discard dialog, titled with that word. Other
     * modes defer to the base dialog.
     */
    override fun showUnsavedChangesDialog() {
        when (actionType) {
            3, 4 -> {
                val title = if (actionType == 3)
                    AppContextHolder.mContext.resources.getString(R.string.category)
                else
                    AppContextHolder.mContext.resources.getString(R.string.sub_category)

                activity?.let { activity ->
                    if (dialog?.isShowing != true) {
                        dialog = MaterialDialog(
                            activity,
                            AppContextHolder.getStringFormatted(R.string.discard_new, title),
                            AppContextHolder.getStringFormatted(R.string.new_save_msg, title)
                        ).apply {
                            setPositiveButton(AppContextHolder.getString(AppR.string.continue_editing))
                        }
                        dialog?.setNegativeButton(
                            AppContextHolder.getString(AppR.string.discard),
                            { fragmentManager?.popBackStack() }
                        )
                        dialog?.show()
                    }
                }
            }
            else -> super.showUnsavedChangesDialog()
        }
    }

    /**
     * Makes a separate copy of a customisation section through JSON round trips, so the rows
     * handed on are new objects. A null input gives an empty section with an empty title.
     */
    fun copyRenderData(dataToCopy: AddCustomisationsRvData?): AddCustomisationsRvData {
        // With more than one item property, only MultiVariantRVData rows are kept; otherwise only
        // MenuItemGroup rows. For example, two properties and rows [MultiVariantRVData,
        // MenuItemGroup] keep just the copied MultiVariantRVData. Any other row type is dropped.
        val multiVariantDataList = if (dataToCopy != null && (dataToCopy.itemPropertyList?.size ?: 0) > 1) {
            dataToCopy.dataList
                ?.filterIsInstance<MultiVariantRVData>()
                ?.map { it.deepCopy() }
        } else if (dataToCopy != null) {
            dataToCopy.dataList
                ?.filterIsInstance<MenuItemGroup>()
                ?.map { it.deepCopy() }
        } else {
            null
        }
        val catalogueData = dataToCopy?.displayUI?.filterIsInstance<CatalogueRenderData>()
            ?.map { catalogueRenderData ->
                catalogueRenderData.deepCopy()
            }

        val catalogueProperties = dataToCopy?.itemPropertyList?.map { property: ItemProperty? -> property.deepCopy() }

        // Entries whose copy failed come back as null and are skipped here, so the copy can hold
        // fewer rows than the input.
        val displayUI = ArrayList<CatalogueRenderData>()
        val dataList = ArrayList<ListItem>()
        multiVariantDataList?.forEach { if (it != null) dataList.add(it) }
        catalogueData?.forEach { if (it != null) displayUI.add(it) }

        // The priceLimiter comes from the shared view model's item name limit, not from
        // dataToCopy.
        return AddCustomisationsRvData(
            title = dataToCopy?.title ?: "",
            addVariantTitle = dataToCopy?.addVariantTitle,
            displayUI = displayUI,
            dataList = dataList,
            catalogueName = dataToCopy?.catalogueName,
            itemPropertyList = catalogueProperties?.filterNotNull()?.toMutableList(),
            basePrice = dataToCopy?.basePrice,
            catalogueId = dataToCopy?.catalogueId,
            prices = dataToCopy?.prices?.map { price: VariantPrice? -> price.deepCopy() }?.filterNotNull(),
            defaultVariantList = dataToCopy?.defaultVariantList?.map { variant: Variant? -> variant.deepCopy() }?.filterNotNull()?.toMutableList()
                ?: ArrayList(),
            priceLimiter = menuViewModel?.secondaryInfo?.catalogue?.itemNameLimit?.toInputDataLimiter(),
        )
    }

    // Copies an object through a JSON round trip; a failed copy yields null
    private inline fun <reified T> T?.deepCopy(): T? {
        // Gson writes the object's full JSON, then reads it back as T's declared class. A
        // subtype's extra fields are therefore lost. Any exception yields null, which the callers
        // filter out.
        if (this == null) return null
        return try {
            val gson = GsonUtils.getGson()
            gson.fromJson(gson.toJson(this), T::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds the extra picker options. 3 is added unless editing (actionType 2), and 4 is added
     * unless menu upload is hidden. For example, add mode with upload shown gives [3, 4], and edit
     * mode with upload hidden gives []. These are the same numbers onArgsReceived handles as the
     * edit gallery and the booster pack.
     */
    fun getPhotoPickerOptions(): ArrayList<Int> {
        val options = ArrayList<Int>()
        if (actionType != 2) {
            options.add(3)
        }
        menuViewModel?.secondaryInfo?.let {
            if (!it.isMenuUploadHidden) {
                options.add(4)
            }
        }
        return ArrayList(options)
    }

    fun updateNutritionReviewChanges(isRequestToReview: Boolean) {
        // Only the input snippet rows are handed to the helper. It returns a map of nutrient names
        // to a value and unit pair, plus whether the values count as reviewed.
        val items = mAdapter.currentList.filterIsInstance<InputSnippetData>()
        val countData = viewModel?.catalogueHelper?.splitByReviewed(items, isRequestToReview)

        val isReviewed = countData != null && countData.second
        val map = countData?.first

        if (isReviewed) {
            val proteinCount = map?.get("proteinCount")
            // A value whose unit is not "grams", a missing unit included, is divided by 1000
            // before the calorie estimate.
            var proteins = proteinCount?.first ?: 0f
            if (proteinCount?.second != "grams") {
                proteins /= 1000f
            }
            val carbohydrateCount = map?.get("carbohydrateCount")
            var carbs = carbohydrateCount?.first ?: 0f
            if (carbohydrateCount?.second != "grams") {
                carbs /= 1000f
            }
            val fatCount = map?.get("fatCount")
            var fats = fatCount?.first ?: 0f
            if (fatCount?.second != "grams") {
                fats /= 1000f
            }
            // Expected calories from macros (4 kcal/g protein and carbs, 9 kcal/g fat) with a 20% tolerance
            val calorie = (proteins * 4) + (carbs * 4) + (fats * 9)
            val calorieTolerance: Float = (calorie * 0.2).toFloat()
            val unitExist =
                proteinCount?.second != null && carbohydrateCount?.second != null && fatCount?.second != null
            val lowerLimit = max((calorie - calorieTolerance), 0f)
            val higherLimit = calorie + calorieTolerance
            val userValueOfCalorie = map?.get("nutritionInfoCalorieCount")?.first ?: 0f
            // The warning is due when the entered calories fall outside the range, or when either
            // limit is zero. With 165 expected, 150 passes and 250 warns; all-zero macros always
            // count as a mismatch.
            val showCalorieDiff =
                !(lowerLimit <= userValueOfCalorie && userValueOfCalorie <= higherLimit && lowerLimit != 0f && higherLimit != 0f)
            // The warning goes right after the last calorie input row. Without such a row the list
            // is left untouched.
            val indexOfCalorieCount = mAdapter.currentList.indexOfLast { item ->
                item is InputSnippetData && (item.extraData as? ServingNutritionInfoItem)?.infoType == "nutritionInfoCalorieCount"
            }.takeIf { it >= 0 }

            indexOfCalorieCount?.let { index ->
                val insertPosition = index + 1
                val adapter = mAdapter
                val tempList = adapter.currentList.toMutableList()

                // Any earlier warning is removed first, so at most one warning row exists and a
                // corrected value clears it.
                val calorieWarningIndex = tempList.indexOfFirst {
                    it is SimpleStringModel && it.id == "WARNING_CALORIE_MISCALCULATION"
                }.takeIf { it >= 0 }
                if (calorieWarningIndex != null) {
                    tempList.removeAt(calorieWarningIndex)
                }

                // Inserted only when all three units are present and the calorie row is not the
                // last row once the old warning is gone. The text shows the estimate as a Float
                // string, for example "165.0".
                if (showCalorieDiff && unitExist && insertPosition < tempList.size) {
                    val text = String.format(
                        AppContextHolder.mContext.resources.getString(R.string.warning_calorie_miscalculation_msg),
                        calorie.toString()
                    )
                    val textColor = AppContextHolder.mContext.resources.getColor(
                        AppR.color.sushi_red_500,
                        AppContextHolder.mContext.theme
                    )
                    val textSize = AppContextHolder.mContext.resources.getDimension(AppR.dimen.sushi_textsize_200)
                    val warning = SimpleStringModel(
                        title = text,
                        textSize = textSize,
                        textColor = textColor,
                        textFontWeight = 500,
                        id = "WARNING_CALORIE_MISCALCULATION"
                    )
                    val layoutConfigData = LayoutConfigData()
                    layoutConfigData.marginTop = AppR.dimen.sushi_spacing_micro
                    warning.layoutConfig = layoutConfigData
                    tempList.add(insertPosition, warning)
                }

                // Submitted whenever a calorie row exists, even without a new warning, so that
                // removing a stale warning takes effect.
                adapter.submitList(tempList)
            }
        }
        // Reports changes only when the helper returned a reviewed result; a null helper result
        // reports none.
        updateLoadingState(isReviewed)
    }

    /** The picker's callbacks, under the names SuggestionPickListener declares. */
    override fun saveSuggestion(suggestion: String, entityType: String, property: String?) =
        onSelectionChanged(suggestion, entityType, property)

    override suspend fun fetchSuggestion(entityType: String, property: String?): MenuInfoSuggestionsPickerUIData? =
        getSuggestionUIData(entityType, property.orEmpty())

    override fun createLimiter(entityType: String, property: String?): InputDataLimiter? =
        getFieldLimiter(entityType, property)

    /**
     * Only CATALOGUE fields named "name" or "description" get a limit from the shared catalogue
     * config. Every other entity or field gets null.
     */
    fun getFieldLimiter(entityType: String, fieldName: String?): InputDataLimiter? {
        if (entityType == "CATALOGUE") {
            if (fieldName == "name") {
                return menuViewModel?.secondaryInfo?.catalogue?.itemNameLimit?.toInputDataLimiter()
            } else if (fieldName == "description") {
                return menuViewModel?.secondaryInfo?.catalogue?.itemDescriptionLimit?.toInputDataLimiter()
            }
        }
        return null
    }

    /**
     * Applies a new price to the item being edited. A null replacePrice clears it.
     */
    fun updatePrice(
        replacePrice: Double?,
        oldPrice: Double?,
        changeTitle: String?,
        requestForReview: Boolean
    ) {
        viewModel?.selectedItem?.price = replacePrice

        viewModel?.selectedItem?.let { itemData ->
            val moderatedReferenceUrls = ArrayList<ModerationImageData>()
            val variantModerationDataModerated = ArrayList<VariantModerationData>()

            // Each selected photo tag with a pending request in requestsByKey adds one image
            // reference. Tags without a request add nothing.
            menuViewModel?.selectedPhotoTags?.forEach { tag ->
                if (menuViewModel?.requestsByKey?.containsKey(tag) == true) {
                    val imageData = menuViewModel?.requestsByKey?.get(tag)
                    moderatedReferenceUrls.add(
                        ModerationImageData(
                            imageData?.mediaType,
                            imageData?.fileDirectory,
                            imageData?.fileName
                        )
                    )
                }
            }

            // One moderation entry per price of the item's first choice, each holding the same
            // image list. For example, two tagged images and three variant prices give three
            // entries of two images each.
            viewModel?.selectedItem?.choices?.firstOrNull()?.prices?.forEach { variant ->
                variantModerationDataModerated.add(
                    VariantModerationData(variant.variantPriceId, moderatedReferenceUrls)
                )
            }

            itemData.moderationRequest = VariantModerationRequest(variantModerationDataModerated)
        }

        // The helper stores the price, prefixed with the currency symbol from resources, and
        // returns the row to refresh. -1 or less means all rows, and null means none.
        val items = viewModel?.catalogueHelper?.saveVariantPrice(
            AppContextHolder.mContext.resources.getString(AppR.string.rupee),
            replacePrice,
            oldPrice,
            changeTitle,
            requestForReview
        )
        if (items != null) {
            if (items > -1) {
                mAdapter.notifyItemChanged(items)
            } else {
                mAdapter.notifyDataSetChanged()
            }
        }
        updateLoadingState(true)
    }

    fun showPhotoPicker(
        shouldShowMultiSelect: Boolean,
        fragmentManager: FragmentManager,
        urlPath: String?,
        list: ArrayList<Int>
    ) {
        imageUploader.showPhotoPicker(shouldShowMultiSelect, fragmentManager, urlPath, list)
    }

    /**
     * Delegates to imageUploader's gallery opener, passing whether this adds a photo and whether a
     * new catalogue may be added.
     */
    fun openEditScreen(
        fragment: Fragment,
        isAdd: Boolean,
        canAddCatalogue: Boolean,
        item: MenuItemRVData?,
        urlPath: String?
    ) {
        imageUploader.openZomatoGallery(fragment, isAdd, canAddCatalogue, item, urlPath)
    }

    /**
     * Sets the item's availability flag, not the button, and posts that flag with the item to the
     * shared view model.
     */
    fun setSaveEnabled(value: Boolean) {
        viewModel?.selectedItem?.available = value
        menuViewModel?.postToggleResult(Pair(value, viewModel?.selectedItem))
    }

    /**
     * The tap is tracked before any check. The confirm event fires only after the network and
     * terms checks pass, and either failing check shows a toast and stops the save.
     */
    fun onSaveClicked() {
        viewModel?.selectedItem?.let { item ->
            MenuAnalyticsTracker.trackEvent(
                resId = item.itemId,
                source = item.name ?: "",
                eventName = "menu_item_edit_save_tap",
                tabName = if (actionType == 1) "add_menu_screen" else "edit_menu_screen"
            )
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            context?.showToast(AppContextHolder.mContext.resources.getString(AppR.string.no_internet))
            return
        }

        if (binding?.checkBox?.isChecked != true) {
            context?.showToast(
                AppContextHolder.mContext.resources.getString(AppR.string.check_tnc_check_box)
            )
            return
        }

        viewModel?.selectedItem?.let { item ->
            MenuAnalyticsTracker.trackEvent(
                resId = item.itemId,
                source = item.name ?: "",
                eventName = "menu_item_edit_save_confirm",
                tabName = if (actionType == 1) "add_menu_screen" else "edit_menu_screen"
            )
        }
        viewModel?.let { vm ->
            val errorDialogMap = menuViewModel?.secondaryInfo?.errorDialogMap
            // Items (modes 1 and 2) save through saveCatalogue with the server's error dialog map;
            // categories and sub-categories (3 and 4) save through saveCategory.
            if (actionType != 3 && actionType != 4) {
                vm.saveCatalogue(actionType, errorDialogMap)
            } else {
                vm.saveCategory(actionType)
            }
        }
    }

    /**
     * The result listener is bound to viewLifecycleOwner, so it is removed with the view. The
     * timings screen is shown only when the activity is a BaseActivity.
     */
    fun showOosTimings(data: MenuOOSData) {
        val fragment = OOSTimingsFragment.newInstance(data)
        activity?.supportFragmentManager?.setFragmentResultListener("OOS_request", viewLifecycleOwner) { _, _ ->
        }
        (activity as? BaseActivity)?.showFragment(fragment)
    }

    /**
     * Only CATALOGUE selections are acted on; other entity types are ignored.
     */
    fun onSelectionChanged(selectedValue: String, entityType: String, fieldName: String?) {
        if (entityType == "CATALOGUE") {
            suggestionSelectionCoroutine(selectedValue, fieldName)
        }
    }

    /**
     * The helper's lookup runs on Default, and the live data write and row update switch to Main.
     * A null helper result changes nothing, and the job is cancelled if the view goes away.
     */
    private fun suggestionSelectionCoroutine(selectedValue: String, fieldName: String?) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            viewModel?.catalogueHelper?.getSuggestionList(selectedValue, fieldName)?.let { eventData ->
                withContext(Dispatchers.Main) {
                    viewModel?.suggestionItemsLiveData?.value = eventData
                    // The picked text is drawn in its row, and Save is enabled.
                    onSuggestionSelection(selectedValue, fieldName.orEmpty())
                }
            }
        }
    }

    /**
     * Posts to Main on the view lifecycle scope, so callers on any thread may use it. The update
     * runs after the current main-thread work, and calling it with no view throws.
     */
    fun updateLoadingState(hasChanges: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            checkForChangesAndHandleAction(hasChanges)
        }
    }

    private fun checkForChangesAndHandleAction(hasChanges: Boolean) {
        // Save takes taps once there are changes and the item's fields are valid.
        ToggleSaveStateCoroutine(this, hasChanges).invoke()
        // Without changes the button is disabled and made neither clickable nor focusable.
        // enableSaveButton reverses all three.
        if (hasChanges) {
            enableSaveButton()
        } else {
            binding?.btnSave?.isEnabled = false
            binding?.btnSave?.isClickable = false
            binding?.btnSave?.isFocusable = false
        }
    }

    private fun enableSaveButton() {
        binding?.btnSave?.isEnabled = true
        binding?.btnSave?.isClickable = true
        binding?.btnSave?.isFocusable = true
    }

    /**
     * A "photo-picker" path opens the single-select photo picker here. Other paths go to the
     * activity when it handles deep links, and a null uri is ignored.
     */
    override fun handleDeepLink(uri: Uri?, params: Bundle?) {
        uri?.let {
            if (uri.getDeeplinkPath() == "photo-picker") {
                showPhotoPicker(
                    false,
                    childFragmentManager,
                    menuViewModel?.secondaryInfo?.note,
                    getPhotoPickerOptions()
                )
            } else (activity as? DeepLinkHandler)?.handleDeepLink(uri, params)
        }
    }

    /**
     * Returns a constant false; nothing in this class changes it.
     */
    fun isStockImageDetectionEnabled(): Boolean {
        return false
    }

    /** A rendered customisation section replaces the section the helper holds. */
    override fun onViewRendered(data: AddCustomisationsRvData) = onItemUpdated(data)

    /**
     * The helper recounts variants and its return value is not used. All rows are then refreshed,
     * and the screen counts as changed.
     */
    fun onItemUpdated(customisationUpdatedList: AddCustomisationsRvData) {
        viewModel?.catalogueHelper?.getVariantCount(customisationUpdatedList)
        mAdapter.notifyDataSetChanged()
        updateLoadingState(true)
    }

    /**
     * Only an edit (actionType 2) of an item that requires price review takes the review path. Any
     * other case clears showPriceChangeReview and applies the price directly.
     */
    override fun onPriceChanged(price: Double?) {
        val vm = viewModel
        val item = vm?.selectedItem
        if (item != null && item.requiresPriceReview && actionType == 2) {
            // The first variant's price string is the reference, and a missing or unparsable value
            // counts as 0.0. For example, with a reference of "250", a new price of 300 opens the
            // photo upload screen, and 200 is applied with the original price and a review flag.
            val firstVariantPrice = item.choices?.firstOrNull()?.prices?.firstOrNull()?.price?.toDoubleOrNull() ?: 0.0
            if ((price ?: 0.0) > firstVariantPrice) {
                // The result of the upload screen comes back through pickerResultListener under
                // this key. The return leaves the price unapplied for now.
                activity?.supportFragmentManager?.setFragmentResultListener(
                    "upload_menu_photo_request",
                    viewLifecycleOwner,
                    pickerResultListener
                )
                (activity as? BaseActivity)?.showFragment(
                    UploadMenuPhotoFragment.newPriceInstance(price?.toString())
                )
                return
            }
            val originalPrice = viewModel?.selectedItem?.originalPrice
            updatePrice(
                price,
                originalPrice,
                AppContextHolder.mContext.resources.getString(R.string.price_live_desc_msg),
                true
            )
            return
        }
        vm?.showPriceChangeReview = false
        updatePrice(price, null, null, false)
    }

    /** Opens the camera: the photo selector's take-a-photo path. */
    fun openCamera(multiSelect: Boolean, shouldEnableMlModels: Boolean) =
        onFlagsChanged(multiSelect, false, shouldEnableMlModels)

    override fun onFlagsChanged(
        multiSelect: Boolean,
        isPickPhoto: Boolean,
        shouldEnableMlModels: Boolean
    ) {
        // Stops when there is no activity, or when a SelectPhotoFragment entry is already on the
        // back stack, so repeated taps cannot open the selector twice.
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        if (hasBackStackEntry(supportFragmentManager, "SelectPhotoFragment")) return

        val fromScreen = if (actionType == 1) "add_menu_screen" else "edit_menu_screen"
        AnalyticsEvent(
            "gallery_tap",
            arrayOf<String?>(
                fromScreen,
                AppUtils.getPlayAdId(),
                AppUtils.getUserId(),
                viewModel?.selectedItem?.itemId,
                viewModel?.selectedItem?.name,
                multiSelect.toString()
            )
        ).send()

        // All three result keys are registered before the selector opens, so each result has a
        // listener. The listeners are bound to the view lifecycle.
        supportFragmentManager.setFragmentResultListener("pick_photo_request", viewLifecycleOwner, pickerResultListener)
        supportFragmentManager.setFragmentResultListener("preview_photo_request", viewLifecycleOwner, pickerResultListener)
        supportFragmentManager.setFragmentResultListener("arg_multiple_photos_paths", viewLifecycleOwner, pickerResultListener)
        // isMultiSelect takes the ML-models flag, not multiSelect; the launcher's last provider
        // reads this value.
        this.isMultiSelect = shouldEnableMlModels

        imageUploader.launchPhotoSelector(
            multiSelect,
            isPickPhoto,
            menuViewModel?.secondaryInfo,
            menuViewModel?.selectedPhotoTags,
            viewModel?.selectedItem,
            this,
            photoPickerLauncher,
            shouldEnableMlModels
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = EditCatalogueBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * The shared view model is activity-wide, so its live data and selected photo tags are cleared
     * before the reference is dropped. The attach listener removal repeats the one in
     * onDestroyView.
     */
    override fun onDestroy() {
        menuViewModel?.clearLiveData()
        menuViewModel?.selectedPhotoTags?.clear()
        menuViewModel = null

        activity?.supportFragmentManager?.removeFragmentOnAttachListener(fragmentAttachListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before the binding reference is dropped.
        binding?.rvEditCatalogue?.adapter = null
        binding = null
        activity?.supportFragmentManager?.removeFragmentOnAttachListener(fragmentAttachListener)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission answer goes to imageUploader with the same note and options the picker
        // was opened with.
        onPermissionResult(
            requestCode,
            grantResults,
            this,
            menuViewModel?.secondaryInfo?.note,
            ArrayList<Int?>(getPhotoPickerOptions())
        )
    }

    /**
     * The order matters. Arguments and view models come first, because the uploader, the listeners
     * and the observers read them; the adapter is set last. LiveData delivers to these observers
     * only once the view lifecycle is started, which comes after this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity ?: return
        // The fallback to 2 applies only when there is no arguments bundle. A bundle without the
        // key gives Bundle's default of 0.
        actionType = arguments?.getInt("action_type") ?: 2
        viewModel = ViewModelProvider(this, MenuViewModelFactory(activity.application))
            .get(EditCatalogueViewModel::class)
        menuViewModel = MenuSharedViewModel.getInstance(activity)

        val from = if (actionType == 1) "add_menu_screen" else "edit_menu_screen"

        imageUploader.setup(this, from, requireContext())

        // Only editing an existing item offers Delete; the click is debounced.
        if (actionType == 2) {
            binding?.btnDelete?.visibility = View.VISIBLE
            binding?.btnDelete?.setOnDebouncedClickListener { showDeleteConfirmation() }
        }

        // Registered on both managers so that a picker sheet shown from either place gets
        // backStackListener.
        childFragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
        activity.supportFragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
        setupToolbar()
        observeLiveData()
        // The helper builds the first rows from the view model and the mode. When it returns null,
        // mAdapter stays unassigned and the list shows nothing.
        val catalogueRenderData = viewModel?.let { viewModel ->
            viewModel.catalogueHelper?.buildRowsForState(viewModel, actionType)
        }
        if (catalogueRenderData != null) {
            mAdapter = ListAdapter(catalogueRenderData)

            binding?.rvEditCatalogue?.apply {
                // setHasFixedSize tells the RecyclerView that content changes do not change its
                // own size.
                setHasFixedSize(true)
                adapter = mAdapter
                layoutManager = LinearLayoutManager(this@EditCatalogueFragment.context, LinearLayoutManager.VERTICAL, false)
            }
        }
    }

    /**
     * The back arrow goes through the activity's back press, the same path as the system Back.
     */
    private fun setupToolbar() {
        val toolbar = view?.findViewById<Toolbar>(R.id.tbEditCatalogue)

        toolbar?.navigationIcon = AppContextHolder.mContext.resources.getDrawable(
            AppR.drawable.ic_back_arrow,
            AppContextHolder.mContext.theme
        )
        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so they are all removed with the view and
     * registered again on the next onViewCreated.
     */
    private fun observeLiveData() {
        // The item to edit loads its rows (CatalogueChangeObserver), and the rows fill the list (EditCatalogueStateObserver).
        menuViewModel?.selectedItem?.observe(viewLifecycleOwner, CatalogueChangeObserver(this, 0))
        viewModel?.rowsLiveData?.observe(viewLifecycleOwner, EditCatalogueStateObserver(this, 0))
        // A tap on the price or on the name/description opens its editor.
        viewModel?.itemDetailEventX?.observe(viewLifecycleOwner) { it?.let(CatalogueItemActionHandler(this)) }
        viewModel?.entityActionEvent?.observe(viewLifecycleOwner, OpenSuggestionPickerClickListener(this))
        menuViewModel?.pairLiveData?.observe(viewLifecycleOwner, EditCatalogueObserver(this, 0))
        viewModel?.catalogueRequestEvent?.observe(viewLifecycleOwner) { handleSaveResult(it) }
        viewModel?.clickActionEvent?.observe(viewLifecycleOwner) { handleClickAction(it) }
        menuViewModel?.photoPickerEvent?.observe(viewLifecycleOwner) { onNextClicked() }
        menuViewModel?.dataUpdated?.observe(viewLifecycleOwner) { updateLoadingState(it == true) }
        viewModel?.changesEvent?.observe(viewLifecycleOwner) { updateLoadingState(it) }
        viewModel?.oosTimingsEvent?.observe(viewLifecycleOwner) { showOosTimings(it) }
        // The availability switch: back in stock is sent at once, out of stock opens its timings (OutOfStockToggleHandler);
        // the answer redraws its row (CatalogueLoadStateObserver).
        viewModel?.listItemFlagEvent?.observe(viewLifecycleOwner) { OutOfStockToggleHandler(this)(it.first?.toString() to it.second) }
        // Each state the view model posts goes through a new CatalogueLoadStateObserver built with
        // this fragment.
        viewModel?.stockVisibilityLiveData?.observe(viewLifecycleOwner) { CatalogueLoadStateObserver(this)(it) }
        // Sections from this event are deep-copied before use, unlike those from
        // updateCustomisationEvent, which are applied as they arrive.
        viewModel?.customisationsEvent?.observe(viewLifecycleOwner) { onItemUpdated(copyRenderData(it)) }
        // A variant group's edit opens the variant screen; a photo's delete icon asks and deletes it, its comment
        // link opens the comments, its add/update tap the picker or the photos' status; "view details" of the
        // category row opens the category picker; the recommended toggle's answer refreshes its row.
        viewModel?.addCustomisationEvent?.observe(viewLifecycleOwner) { AddVariantClickListener(this)(it) }
        // A food type chip's pick is applied (or first confirmed, when it adds or drops the veg preparation tag).
        viewModel?.quantityEvent?.observe(viewLifecycleOwner) { VegPrepTagToggleHandler(this)(it) }
        viewModel?.mediaSelectedEvent?.observe(viewLifecycleOwner) { MediaDeleteOrPickHandler(this)(it) }
        viewModel?.itemDetailEvent?.observe(viewLifecycleOwner, CatalogueChangeObserver2(this, 0))
        // When the first value is true, PhotoUpdateHandler gets the second value; otherwise
        // AddImageBundleHandler gets the whole pair.
        viewModel?.imageEvent?.observe(viewLifecycleOwner) { if (it.first) PhotoUpdateHandler(this)(it.second) else AddImageBundleHandler(this)(it) }
        viewModel?.categoryListEvent?.observe(viewLifecycleOwner) { CategoryPickerLaunchHandler(this)(it) }
        viewModel?.recommendationLiveData?.observe(viewLifecycleOwner) { EditCatalogueUpdateObserver(this)(it) }
        viewModel?.nutritionReviewLiveData?.observe(viewLifecycleOwner) { updateNutritionReviewChanges(it) }
        viewModel?.priceLiveData?.observe(viewLifecycleOwner) { onPriceChanged(it) }
        viewModel?.saveClickEvent?.observe(viewLifecycleOwner) { onSaveClicked() }
        viewModel?.deleteItemEvent?.observe(viewLifecycleOwner) { showDeleteConfirmation() }
        viewModel?.itemSelectedEvent?.observe(viewLifecycleOwner) {
            openEditScreen(
                this,
                false,
                menuViewModel?.menuEditable?.canAddNewItem == true,
                viewModel?.selectedItem,
                null
            )
        }
        menuViewModel?.deeplinkEvent?.observe(viewLifecycleOwner) { handleDeepLink(it, null) }
        viewModel?.itemsUpdatedEvent?.observe(viewLifecycleOwner) { onItemsUpdated(it) }
        viewModel?.tagsSelectedEvent?.observe(viewLifecycleOwner) { onTagsSelected(it) }
        viewModel?.tagSelectionEvent?.observe(viewLifecycleOwner) { TagsSelectionResultHandler(this).invoke(it) }
        viewModel?.fieldChangedEvent?.observe(viewLifecycleOwner) { onFieldChanged(it) }
        // Each event carries the selector, the chosen row and its position. The update runs in a
        // coroutine because updateItemAndRefresh is a suspend function.
        viewModel?.tagSelectorEvent?.observe(viewLifecycleOwner) { (tagItem, item, position) ->
            viewLifecycleOwner.lifecycleScope.launch {
                updateItemAndRefresh(tagItem, item, position)
            }
        }
        viewModel?.selectionChangedEvent?.observe(viewLifecycleOwner) { (value, type, field) ->
            onSelectionChanged(value, type, field)
        }
        viewModel?.saveEnabledEvent?.observe(viewLifecycleOwner) { setSaveEnabled(it) }
        viewModel?.scoreConfirmedEvent?.observe(viewLifecycleOwner) { onScoreConfirmed(it) }
        viewModel?.uploadImageEvent?.observe(viewLifecycleOwner) { onUploadReplaceImage() }
        // A null fragment is skipped by returning from the observer.
        viewModel?.fragmentNavigationEvents?.observe(viewLifecycleOwner) { (activity as? BaseActivity)?.showFragment(it ?: return@observe) }
        viewModel?.bottomSheetEvent?.observe(viewLifecycleOwner) {
            it.show(childFragmentManager, it.javaClass.canonicalName)
        }
        viewModel?.toastMessageEvents?.observe(viewLifecycleOwner) { context?.showToast(it) }
        viewModel?.listItemsEvent?.observe(viewLifecycleOwner) { mAdapter.submitList(it) }
        viewModel?.notifyItemEvent?.observe(viewLifecycleOwner) { notifyItemRefresh(it) }
        viewModel?.updateCustomisationEvent?.observe(viewLifecycleOwner) { onItemUpdated(it) }
        viewModel?.unsavedChangesEvent?.observe(viewLifecycleOwner) { showUnsavedChangesDialog() }
        viewModel?.galleryEvent?.observe(viewLifecycleOwner) {
            onFlagsChanged(it, true, menuViewModel?.hasZoomFeature() == true)
        }
        viewModel?.cameraEvent?.observe(viewLifecycleOwner) {
            openCamera(it, menuViewModel?.hasZoomFeature() == true)
        }
        viewModel?.priceUpdateEvent?.observe(viewLifecycleOwner) { updatePrice(it, null, null, false) }
        viewModel?.photoOptionsEvent?.observe(viewLifecycleOwner) {
            showPhotoPicker(
                it,
                childFragmentManager,
                menuViewModel?.secondaryInfo?.note,
                getPhotoPickerOptions()
            )
        }
        viewModel?.closeScreenEvent?.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        viewModel?.dialogEvent?.observe(viewLifecycleOwner) { it.show(childFragmentManager, null) }
        viewModel?.successMessageEvent?.observe(viewLifecycleOwner) { showSuccessSnackbar(it, false) }
        viewModel?.refreshAllEvent?.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
        viewModel?.toolbarTitleEvent?.observe(viewLifecycleOwner) {
            view?.findViewById<Toolbar>(R.id.tbEditCatalogue)?.title = it
        }
        viewModel?.checkBoxTextEvent?.observe(viewLifecycleOwner) { binding?.tvCheckableText?.text = it }
        viewModel?.checkBoxVisibilityEvent?.observe(viewLifecycleOwner) {
            binding?.llCheckBox?.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel?.saveButtonTextEvent?.observe(viewLifecycleOwner) { binding?.btnSave?.text = it }

        childFragmentManager.setFragmentResultListener("input_selection", viewLifecycleOwner) { _, _ ->
        }

        viewModel?.scrollToPositionEvent?.observe(viewLifecycleOwner) {
            binding?.rvEditCatalogue?.smoothScrollToPosition(it)
        }
        // The catalogue refresh is a suspend call, so it is launched on the view lifecycle scope
        // and cancelled with the view.
        menuViewModel?.refreshCatalogueEvent?.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel?.updateCatalogueFlow()
            }
        }
        viewModel?.loadingVisibilityEvent?.observe(viewLifecycleOwner) {
            binding?.menuProgressBar?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel?.errorLiveData?.observe(viewLifecycleOwner) { context?.showToast(it) }
        viewModel?.promoCard?.observe(viewLifecycleOwner) { promoCardData ->
            promoCardData?.actionData?.let { action ->
                handleClickAction(action)
            }
        }
        // This event can only enable Save; a false value leaves the button as it is.
        viewModel?.saveButtonStateEvent?.observe(viewLifecycleOwner) { if (it) enableSaveButton() }
        viewModel?.photoPreviewEvent?.observe(viewLifecycleOwner) { onFlagsChanged(false, false, it) }
        viewModel?.navigateBackEvent?.observe(viewLifecycleOwner) { activity?.onBackPressed() }
        viewModel?.showMessageEvent?.observe(viewLifecycleOwner) { context?.showToast(it) }
    }

    /** The score sheet's replace request opens the same picker. */
    override fun onReplaceImageRequested() = onUploadReplaceImage()

    /** Back is handled through isEditable (the unsaved-changes dialog), not by the deeplink router. */
    override fun shouldHandleBack(): Boolean = false

    /**
     * With the platform picker enabled, the selector opens and the back stack is popped to this
     * editor's entry, keeping it. Otherwise the stack is popped to an existing SelectPhotoFragment
     * entry, or cleared from its first entry inclusive. That last case needs a non-empty back
     * stack, or getBackStackEntryAt(0) throws.
     */
    fun onUploadReplaceImage() {
        if (RemoteConfigHelper.isAndroidPhotoPickerEnabled()) {
            isMultiSelect = menuViewModel?.hasZoomFeature() == true
            val multiSelect = arguments?.getBoolean("arg_photo_multi_select") == true
            imageUploader.launchPhotoSelector(
                multiSelect,
                false,
                menuViewModel?.secondaryInfo,
                menuViewModel?.selectedPhotoTags,
                viewModel?.selectedItem,
                this,
                photoPickerLauncher,
                menuViewModel?.hasZoomFeature() == true
            )
            parentFragmentManager.popBackStack("EditCatalogueFragment", 0)
        } else {
            if (hasBackStackEntry(parentFragmentManager, "SelectPhotoFragment")) {
                parentFragmentManager.popBackStack("SelectPhotoFragment", 0)
            } else {
                parentFragmentManager.popBackStack(
                    parentFragmentManager.getBackStackEntryAt(0).name,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }

    override fun onRetry() {
    }

    /**
     * Opens the picker single-select; this also runs for every photoPickerEvent.
     */
    override fun onNextClicked() {
        showPhotoPicker(
            false,
            childFragmentManager,
            menuViewModel?.secondaryInfo?.note,
            getPhotoPickerOptions()
        )
    }

    /**
     * The curator lookup runs on Default. The result is null when menuViewModel is gone or the
     * response has no data.
     */
    suspend fun fetchMenuCoroutine(restaurantId: String, menuId: String?): RestaurantMenuDataCuratorModel? {
        return withContext(Dispatchers.Default) {
            menuViewModel?.getRestaurantMenuCurator(restaurantId, menuId)?.data
        }
    }

    override fun onScoreConfirmed(id: String?) {
        try {
            // Nothing is popped once the state is saved, since popping the back stack then throws.
            // With a known id on the stack, only the entries above it are removed; otherwise every
            // entry from the first one is.
            if (!parentFragmentManager.isStateSaved) {
                if (id != null && hasBackStackEntry(parentFragmentManager, id)) {
                    parentFragmentManager.popBackStack(id, 0)
                    return
                }
                parentFragmentManager.popBackStack(
                    parentFragmentManager.getBackStackEntryAt(0).name,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        } catch (exception: Exception) {
            com.google.android.play.core.splitinstall.l0.J(
                "EditCatalogueFragment",
                "Error occured",
                exception
            )
        }
    }

    /**
     * Stores the chosen tags on the view model. The helper counts option groups among the
     * MenuCategoryRVData entries only and returns the row to refresh: -1 or less means all rows,
     * null means none. Save always counts as changed.
     */
    override fun onTagsSelected(tagsSelected: List<ListItem>) {
        val vm = viewModel
        vm?.catalogueItemTags = tagsSelected
        val optionIndex = vm?.catalogueHelper?.countOptionGroups(tagsSelected.filterIsInstance<MenuCategoryRVData>())
        if (optionIndex != null) {
            if (optionIndex > -1) {
                mAdapter.notifyItemChanged(optionIndex)
            } else {
                mAdapter.notifyDataSetChanged()
            }
        }
        updateLoadingState(true)
    }

    /**
     * Same convention as the helper results: a position of -1 or less refreshes the whole list.
     */
    private fun notifyItemRefresh(rvPos: Int) {
        if (rvPos > -1) mAdapter.notifyItemChanged(rvPos)
        else mAdapter.notifyDataSetChanged()
    }

    companion object
}
