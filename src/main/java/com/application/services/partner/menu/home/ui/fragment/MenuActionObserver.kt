/*
 * Turns each HomeAction raised by the menu home list into work on the owning
 * RestaurantMenuFragment. That work covers stock and visibility toggles, image upload, navigation
 * to the editing, category and support screens, and bottom sheets. The class is itself a function
 * from HomeAction to Unit, so it can be passed wherever such a callback is expected, and its only
 * state is the fragment reference. Most branches go through the fragment's nullable
 * sharedViewModel or menuViewModel and quietly do nothing when these are null. Coroutine work is
 * launched in the fragment's view lifecycle scope, and the two private extensions at the end adapt
 * the upload call and TextData's tag for use here.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.google.android.play.core.appupdate.featureNavigation
import java.io.File
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.menu.catalogue.ui.fragment.CreateCategoryFragment
import com.application.services.partner.menu.catalogue.ui.model.EditCatalogueSection
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.ui.fragments.GenericBottomSheetFragment
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

class MenuActionObserver(
    private val fragment: RestaurantMenuFragment
) : (HomeAction) -> Unit {
    /**
     * Dispatches on the action's subtype; any subtype not matched here falls into the empty else
     * branch and is ignored.
     */
    override fun invoke(action: HomeAction) {
        when (action) {
            is HomeAction.ListItemData -> {
                // A payload that is not a MenuSubCategoryRVData becomes null; the true branch then
                // does nothing, and the false branch skips the sheet but still runs its network
                // check.
                val subCategoryItem = action.data as? MenuSubCategoryRVData
                // An explicit true flag takes the visibility-request path, while false or null
                // takes the timings-sheet path.
                if (action.flag == true) {
                    if (subCategoryItem != null) {
                        // The request takes a list of IDs, though only this one subcategory is put
                        // in it.
                        val ids = ArrayList<String>()
                        ids.add(subCategoryItem.subCategoryId)

                        val subVisBtn = ""
                        val oosTime = ""

                        // Without a shared view model no request is built, because the order type
                        // name is read from it.
                        fragment.sharedViewModel?.let {
                            val toggleRequest =
                                MenuSharedViewModel.buildToggleRequest(
                                    subVisBtn,
                                    oosTime,
                                    true,
                                    ids,
                                    "SUB_CATEGORY",
                                    it.orderTypeName
                                )

                            // Runs in the menu view model's scope
                            fragment.menuViewModel
                                ?.updateSubCategoryVisibilityData(toggleRequest, action.position, true)
                        }

                    }

                } else {
                    // The network is checked before opening the sheet; when offline, the row is
                    // rebound and a toast is shown instead.
                    if (isNetworkAvailable()) {
                        val oosData = MenuOOSData()

                        val subcategoryIdList = ArrayList<String?>()

                        if (subCategoryItem != null) {
                            subcategoryIdList.add(subCategoryItem.subCategoryId)
                            // filterNotNull drops nulls, so only real IDs reach entityIds; here
                            // the list holds the single subcategory ID.
                            oosData.entityIds = subcategoryIdList.filterNotNull()
                            oosData.itemPosition = action.position
                            oosData.updateType = 1
                            oosData.entityType = "SUB_CATEGORY"

                            fragment.showItemTimingsBottomSheet(oosData)

                        }

                    } else {
                        // Passing a payload asks the adapter for a partial rebind of just this row
                        // rather than a full rebind.
                        fragment.mAdapter.notifyItemChanged(action.position, 1)
                        fragment.context?.let {
                            // The toast text is read from the application-wide context holder, so
                            // only the toast itself needs the fragment's context, which is skipped
                            // if the fragment is detached.
                            showShortToast(
                                it,
                                AppContextHolder.mContext.resources.getString(R.string.no_internet)
                            )
                        }
                    }

                }
            }

            is HomeAction.ListItemFlag -> {
                // A payload of any other type is passed on as null.
                val item = action.listData as? MenuItemRVData

                // markInStock is true only for an explicit true flag; a null flag counts as false.
                fragment.handleItemStockToggle(
                    data = item,
                    markInStock = action.flag == true,
                    position = action.listPosition
                )
            }

            is HomeAction.ListRowCount -> {
                // Only rebinds the row with a payload; a row count action does no view model work.
                fragment.mAdapter.notifyItemChanged(action.listPosition, 1)
            }

            is HomeAction.ListRow -> {
                val menuItem = action.rowData as? MenuItemRVData

                fragment.handleItemImageClick(
                    data = menuItem
                )
            }

            is HomeAction.ListData -> {
                val item = action.listData as? MenuItemRVData
                // Nothing is uploaded when the item is missing or has no picked image file.
                val imageUri = item?.imageFile

                if (imageUri != null) {
                    // Uploads with the source screen name and no photo tags, through the extension
                    // at the end of this file.
                    fragment.sharedViewModel?.uploadImageFile(
                        imageUri,
                        "menu_screen"
                    )

                }

            }

            is HomeAction.MenuItem2 -> {
                val selectedItem = action.menuItem
                if (selectedItem != null) {
                    // The item is published on selectedItem first, then the continuation is
                    // launched in the view lifecycle scope, which cancels it if the view is
                    // destroyed.
                    fragment.sharedViewModel?.selectedItem?.call(selectedItem)


                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        launchMenuItemContinuation(fragment)
                    }

                }

            }

            is HomeAction.ViewItemDetails -> {
                // The row's "view details" opens the item's details sheet, as MenuItem2 does.
                action.menuItem?.let {
                    fragment.sharedViewModel?.selectedItem?.call(it)
                    fragment.viewLifecycleOwner.lifecycleScope.launch { launchMenuItemContinuation(fragment) }
                }
            }

            is HomeAction.RowTaxInfo -> {
                // Looks up the support feature module to open the outlet info screen
                val navigations =
                    fragment.menuViewModel?.featureManager?.let {
                        // Resolves the support feature module through the view model's feature
                        // manager; if there is no manager, or the result is not a
                        // SupportFeedbackApi, no screen opens.
                        com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeaturesupport")
                    }
                val supportApi = navigations as? SupportFeedbackApi
                val fragments =
                    supportApi?.createFragment("OutletInfoFragment", null)
                if (fragments != null) {
                    fragment.showFragmentInActivity(fragments)
                }

            }

            is HomeAction.ItemWithExtra -> {
                val item = action.itemWithExtra
                if (item != null) {
                    // The completion handler runs once the update ends, whether it finishes
                    // normally, fails, or is cancelled along with the view.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        deliveryMenuUpdateContinuation(fragment, item)

                    }.invokeOnCompletion(CategoryUpdateCompletionHandler(fragment))

                }

            }

            is HomeAction.ItemOnly -> {
                val item = action.itemOnly
                if (item != null) {
                    // A missing category name is passed as an empty string, while the category ID
                    // is passed as is.
                    val yt = item.categoryName ?: ""

                    fragment.showFragmentInActivity(
                        CreateCategoryFragment.newInstance(item.categoryId, yt)
                    )

                }

            }

            is HomeAction.ItemInfoMessage -> {
                val infoData = action.itemInfoMsgData
                // Only TextData messages are handled; the click action's label picks what opens,
                // and unknown or missing labels do nothing.
                if (infoData is TextData) {
                    // value is the TextData's tag, per the extension at the end of this file.
                    val config = infoData.value as? ZMTextConfig
                    val clickAction = config?.clickAction
                    when (clickAction?.label) {
                        "edit_item" -> {
                            val menuItemRVData = action.messageData as? MenuItemRVData

                            fragment.openEditCatalogueFragment(menuItemRVData, null)

                        }

                        "item_not_live_gst_issue" -> {
                            val menuItemRVData = action.messageData as? MenuItemRVData

                            // Opens the editor scrolled to the GST-TAG section, unlike edit_item,
                            // which passes no scroll info.
                            val sectionInfo =
                                EditCatalogueSection.EditCatalogueScrollInfo(
                                    true,
                                    "GST-TAG"
                                )

                            fragment.openEditCatalogueFragment(menuItemRVData, sectionInfo)

                        }

                        "deeplink" -> {
                            // A missing deeplink URL is passed on as a null Uri.
                            androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(
                                fragment,
                                clickAction?.deeplink?.url?.let {
                                    parseUriSafe(it)
                                },
                                2
                            )

                        }

                        "open_generic_bottom_sheet" -> {
                            val actionItem =
                                clickAction?.actionData as? OpenBottomSheetAction
                            if (actionItem != null) {
                                // The sheet is built from the action's data and gets it under the
                                // ui_data argument key; it is shown on the child fragment manager,
                                // tagged with its class name.
                                val ui = GenericPageUIResponse.fromOpenBottomSheetAction(actionItem)
                                val sheet = GenericBottomSheetFragment()
                                sheet.arguments = Bundle().apply { putParcelable("ui_data", ui) }
                                sheet.show(fragment.childFragmentManager, sheet::class.java.canonicalName)
                            }
                        }
                        "view_item_comments" -> {
                            // Handle view comments action
                            val item = action.messageData as? MenuItemRVData
                            if (item != null) {
                                // Emits the item on itemEvent before the comments sheet is shown.
                                fragment.sharedViewModel?.itemEvent?.call(item)

                                // Show item comments bottom sheet
                                fragment.activity?.supportFragmentManager?.let { fm ->
                                    val args = Bundle()
                                    args.putString(
                                        "arg_source_screen",
                                        "menu_screen"
                                    )

                                    val sheet = ItemCommentsBottomSheet()
                                    sheet.setArguments(args)

                                    // Both listeners go on the activity's fragment manager, the
                                    // same one the sheet is shown on. They are tied to the
                                    // fragment's view lifecycle, so they are removed when that
                                    // view is destroyed, and registering again replaces any
                                    // earlier listener for the same key.
                                    fm.setFragmentResultListener(
                                        "upload_photos",
                                        fragment.viewLifecycleOwner,
                                        fragment.resultListener
                                    )

                                    fm.setFragmentResultListener(
                                        "key_edit_current_menu_item",
                                        fragment.viewLifecycleOwner,
                                        fragment.resultListener
                                    )

                                    sheet.show(fm, null)
                                }
                            }
                        }

                    }
                }

            }

            else -> { }
        }
    }

}

/** Uploads the picked photo [file] for the selected item (no photo tags). */
private fun MenuSharedViewModel.uploadImageFile(file: File, sourceScreen: String?) = uploadItemImage(file, sourceScreen, null)

/** The config an info message was built from (its tag). */
private val TextData.value: Any?
    get() = tag
