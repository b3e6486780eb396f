/*
 * Routes pull-to-refresh and fragment-result events for several fragments through one object, and
 * the constructor's kind picks which host type each callback casts to. In onRefresh, kind 1 means
 * the coverage fragment and every other kind means the inventory fragment. In onFragmentResult,
 * kind 0 means the catalogue editor, kind 2 the restaurant menu and any other kind the
 * multiple-selection sheet. Each branch casts host with as, so a kind that does not match the
 * host's real type throws ClassCastException. Results are read from fixed bundle keys and become
 * adapter refreshes, view-model calls or new screens, and the extensions at the end map the names
 * those branches use onto the hosts' members.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MoreInfoItem
import com.application.services.partner.menu.home.network.model.InputTypeData
import com.application.services.partner.menu.home.ui.fragment.ImageScoreBottomSheet
import com.application.services.partner.menu.home.ui.fragment.MenuItemInfoCoverageFragment
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.itemselection.multiple.MultipleMenuItemSelectionBottomSheet
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.snippet.TextInputWithRightTypeData
import com.application.services.uikit.utils.InputSelectionItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared pull-to-refresh and fragment-result callback; [kind] selects which host fragment it serves.
 */
internal class FragmentCallbackDispatcher(
    val host: Fragment,
    val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    /**
     * The kind check is the only routing, so kinds 0 and 2 also land in the inventory branch.
     */
    override fun onRefresh() {
        when (kind) {
            1 -> { // Hosted by MenuItemInfoCoverageFragment; refreshes the coverage data.
                (host as MenuItemInfoCoverageFragment).retryLoad()
            }

            else -> { // Hosted by InventoryViewFragment; reloads inventory for the active order type.
                val f = host as InventoryViewFragment
                val vm = f.inventoryViewModel
                // If the shared view model is null or has no order type name, the reload falls
                // back to "DELIVERY_TAKEAWAY".
                val orderType = f.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
                // PULL_TO_REFRESH and isRefresh = true mark this load as user-triggered rather
                // than an initial load.
                vm.loadInventory(requestType = LoadState.PULL_TO_REFRESH, isRefresh = true, menuOrderType = orderType)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> { // Hosted by EditCatalogueFragment; applies the selected input items to the matching row.
                val s = host as EditCatalogueFragment
                // If the bundle carries no selection list, the method returns without touching the
                // adapter or the edited state.
                val selected = bundle.getParcelableArrayList<InputSelectionItem>("selected_input_items") ?: return
                val listData = s.mAdapter.currentList
                // The counter is post-incremented, so position is the zero-based adapter index of
                // the row being examined.
                var indexOfItem = 0
                for (listItem in listData) {
                    val position = indexOfItem++
                    val item = listItem
                    // The first MoreInfoItem met ends the whole result with a return, whatever the
                    // outcome, so rows after it are never checked.
                    if (item is MoreInfoItem) {
                        // Only the first selected entry is used; an empty selection or a null key
                        // returns with nothing updated.
                        val first = selected.firstOrNull() ?: return
                        val key = first.key ?: return
                        // The helper's pair carries the row index to refresh first and whether the
                        // form now differs from its saved state second.
                        val updatedState = s.viewModel?.helper
                            ?.resolvePriceOption(Pair(key, first.value), s.catalogueData)
                        val n = updatedState?.first
                        if (n != null) {
                            val intValue = n
                            // An index of 0 or more refreshes just that row, for example 3 redraws
                            // row 3; -1 or lower redraws the whole list, and a null pair refreshes
                            // nothing.
                            if (intValue > -1) s.mAdapter.notifyItemChanged(intValue) else s.mAdapter.notifyDataSetChanged()
                        }
                        // A null pair counts as no changes.
                        s.updateEditedState(updatedState?.second ?: false)
                        return
                    } else if (item is TextInputWithRightTypeData) {
                        val dataItem = item
                        val inputData = dataItem.extraData as? InputTypeData
                        // Only the row whose InputTypeData type equals the bundle's "input_type"
                        // is updated; rows without InputTypeData are skipped, and if none match
                        // the loop ends with no change.
                        if (inputData != null && inputData.type == bundle.getString("input_type")) {
                            // Every option is re-marked from the selection by value, so options A,
                            // B and C with only B selected as true end as false, true, false; the
                            // same option objects are mutated and then reassigned.
                            dataItem.selectionItems = dataItem.selectionItems?.map { menuItem ->
                                menuItem.isSelected =
                                    selected.find { it.value == menuItem.value }?.isSelected ?: false
                                menuItem
                            }
                            s.mAdapter.notifyItemChanged(position)
                            // The edited flag is set to true without comparing against the
                            // original values.
                            s.setEdited(true)
                            return
                        }
                    }
                }
            }

            2 -> { // Hosted by RestaurantMenuFragment; dispatches menu callbacks by request key.
                val frag = host as RestaurantMenuFragment
                val oosData = bundle.getParcelable<MenuOOSData>("oos_data")
                // Bundle.getInt returns 0 for a missing key, so an absent result also takes this
                // branch; the request-key switch runs only when the value is exactly -1.
                if (bundle.getInt("operation_result") != -1) {
                    if (oosData != null && (oosData.typeCode == 9 || oosData.typeCode == 8)) {
                        val vm = frag.menuViewModel
                        // A missing position is passed as -1; nothing happens when the menu view
                        // model is null.
                        if (vm != null) vm.scrollToHeader(oosData.position ?: -1, oosData.headerId)
                    } else if (oosData != null) frag.revertOosToggle(oosData)
                } else when (requestKey) {
                    "pick_photo_request" -> {
                        val photoPath = bundle.getString("arg_photo_path")
                        // A missing tag list becomes an empty list.
                        val photoTags = bundle.getStringArrayList("arg_photo_tag_list")?.toList() ?: ArrayList()
                        frag.sharedViewModel?.uploadPhoto(File(photoPath), "menu_screen", photoTags)
                        // With image scoring on, a bottom sheet is shown for the same path;
                        // otherwise the activity's preview_photo_request listener is removed.
                        if (FeatureFlags.isImageScoreEnabled()) {
                            ImageScoreBottomSheet.Factory.newInstance("RestaurantMenuFragment", photoPath, "menu_screen")
                                .show(frag.childFragmentManager, "ImageScoreBottomSheet")
                        } else (frag.activity)?.supportFragmentManager?.clearFragmentResultListener("preview_photo_request")
                    }

                    "multi_photo_update" -> {
                        // The result bundle is stored on the shared view model before the photo
                        // flow starts.
                        frag.sharedViewModel?.arguments = bundle
                        val secondaryInfo = frag.sharedViewModel?.secondaryInfo
                        val selectedItem = frag.menuViewModel?.selectedItem
                        // logicType is a one-element list only when secondary info exists and does
                        // not support multiple photos; otherwise it is null.
                        val logicType = frag.sharedViewModel?.secondaryInfo
                            ?.takeIf { !it.isMultiPhotoSupported }?.let { arrayListOf(4) }
                        frag.imageUploader.launchPhotoFlow(secondaryInfo, selectedItem, frag, logicType)
                    }

                    "upload_photos" -> {
                        // The upload screen opens only when the activity is a BaseActivity.
                        val baseActivity = (frag.activity) as? BaseActivity
                        if (baseActivity != null)
                            // The price comes from the first variant of the first variant group
                            // and is null if any link in that chain is missing; the catalogue and
                            // titles are both looked up by the selected item's id.
                            baseActivity.showFragment(
                                UploadMenuPhotoFragment.newInstance(
                                    frag.menuViewModel?.selectedItem?.variantGroups?.firstOrNull()
                                        ?.variants?.firstOrNull()?.priceInfo?.price?.toString(),
                                    2,
                                    frag.menuViewModel?.let { it.findCatalogue(it.selectedItem?.id) },
                                    frag.menuViewModel?.let { it.getMatchingTitles(it.selectedItem?.id) },
                                )
                            )
                    }

                    "preview_photo_request" -> {
                        // RESUMED is the highest lifecycle state, so the preview is handled only
                        // while the host is resumed, and otherwise the result is dropped.
                        if (frag.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                            val photoPath = bundle.getString("arg_photo_path")
                            val selectedItem = frag.menuViewModel?.selectedItem
                            val secondaryInfo = frag.sharedViewModel?.secondaryInfo
                            val photoTags = bundle.getStringArrayList("arg_photo_tag_list")?.toList() ?: ArrayList()
                            frag.imageUploader.handlePhotoPreview(photoPath, frag, selectedItem, secondaryInfo, photoTags)
                        }
                    }

                    "OOS_request" -> {
                        if (oosData != null) {
                            if (oosData.typeCode == 9 || oosData.typeCode == 8) {
                                frag.menuViewModel?.markAllAddOnsOutOfStock(oosData)
                            } else if (oosData.operation == OOSTimingsFragment.OOSOperationType.OPERATION_MARK_OUT_OF_STOCK) {
                                // The out-of-stock time is formatted with the pattern yyyy-MM-dd
                                // HH:mm in Locale.US before it goes into the toggle request.
                                val userDisplayTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(oosData.outOfStockUntil)
                                // SUB_CATEGORY entities go to markSubCategoryOutOfStock and all
                                // other entity types go to updateItemInStock; both build the same
                                // toggle request and do nothing when the shared view model is
                                // null.
                                if (oosData.entityType == "SUB_CATEGORY") {
                                    // Missing item ids become an empty list, and a missing
                                    // position below becomes 0.
                                    val modifiersSelected = oosData.itemIds ?: ArrayList()
                                    frag.sharedViewModel?.let {
                                        val toggleRequest = MenuSharedViewModel.buildToggleRequest(
                                            oosData.entityId, userDisplayTime, oosData.applyToAll,
                                            modifiersSelected, oosData.entityType, it.orderTypeName
                                        )
                                        frag.menuViewModel?.markSubCategoryOutOfStock(toggleRequest, oosData.position ?: 0, oosData.applyToAll)
                                    }
                                } else {
                                    val modifiersSelected = oosData.itemIds ?: ArrayList()
                                    frag.sharedViewModel?.let {
                                        val toggleRequest = MenuSharedViewModel.buildToggleRequest(
                                            oosData.entityId, userDisplayTime, oosData.applyToAll,
                                            modifiersSelected, oosData.entityType, it.orderTypeName
                                        )
                                        frag.menuViewModel?.updateItemInStock(
                                            oosData.itemIds ?: ArrayList(), oosData.entityId, oosData.applyToAll,
                                            userDisplayTime, oosData.position ?: 0, oosData.entityType, toggleRequest
                                        )
                                    }
                                }
                            } else if (oosData.operation == OOSTimingsFragment.OOSOperationType.OPERATION_MARK_IN_STOCK)
                                // Mark-in-stock results are submitted as they are; operations
                                // other than the two checked here do nothing.
                                frag.submitOosUpdate(oosData)
                        }
                    }

                    "key_edit_current_menu_item" -> {
                        // The parcelable may be null when the bundle has no current_menu_item.
                        frag.openMenuItemEditor(bundle.getParcelable<MenuItemRVData>("current_menu_item"), null)
                    }

                    "replace_photo" -> {
                        // These are the same steps as multi_photo_update, except that the bundle
                        // is not stored on the shared view model.
                        val secondaryInfo = frag.sharedViewModel?.secondaryInfo
                        val selectedItem = frag.menuViewModel?.selectedItem
                        val logicType = frag.sharedViewModel?.secondaryInfo
                            ?.takeIf { !it.isMultiPhotoSupported }?.let { arrayListOf(4) }
                        frag.imageUploader.launchPhotoFlow(secondaryInfo, selectedItem, frag, logicType)
                    }
                }
                // This runs after every path, including the OOS branch: with image scoring off,
                // the activity-level listener for this key is removed, except for
                // preview_photo_request, and with scoring on nothing is cleared here.
                if (FeatureFlags.isImageScoreEnabled().not() && requestKey != "preview_photo_request")
                    (frag.activity)?.supportFragmentManager?.clearFragmentResultListener(requestKey)
            }

            else -> { // Hosted by MultipleMenuItemSelectionBottomSheet; forwards the result then dismisses.
                val s = host as MultipleMenuItemSelectionBottomSheet
                // The incoming bundle is re-emitted unchanged under a fixed key on the parent's
                // fragment manager.
                s.parentFragmentManager.setFragmentResult("result_menu_item_selection", bundle)
                // dismissAllowingStateLoss lets the dismissal go ahead even after the sheet's
                // state has been saved.
                s.dismissAllowingStateLoss()
            }
        }
    }
}

/**
 * This gives MenuItemRVData an id read from itemId, for the selected-item lookups above; it is
 * visible only in this file.
 */
private val com.application.services.partner.menu.home.ui.model.MenuItemRVData.id: String
    get() = itemId


// The editor's names as the input-result branch reads them (the same steps as EditCatalogueFragment.onFieldChanged).
internal val com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel.helper
    get() = catalogueHelper

/**
 * This is identical to setEdited: both pass the flag straight to updateLoadingState.
 */
private fun EditCatalogueFragment.updateEditedState(hasChanges: Boolean) = updateLoadingState(hasChanges)

private fun EditCatalogueFragment.setEdited(hasChanges: Boolean) = updateLoadingState(hasChanges)

/**
 * Reads and writes go straight to inputTypeDataList, so the reassignment in the input-result
 * branch replaces that list.
 */
private var TextInputWithRightTypeData.selectionItems: List<InputSelectionItem>?
    get() = inputTypeDataList
    set(value) { inputTypeDataList = value }
