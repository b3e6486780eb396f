/*
 * Handles fragment results delivered to an EditCatalogueFragment and applies them to that host's
 * view models, adapter and image uploader. When type is 0 it switches on the request key: tax
 * selection updates the view model and the first detail row, a picked photo starts an upload and
 * may show a score sheet, a price result refreshes the price display, and photo keys open the
 * guideline or preview. Any other type re-registers the host's photo listener for
 * "pick_photo_request" and then shows the photo guideline screen. The listener keeps no state
 * beyond host and type, so every effect lands in the host's members.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemDetailRow
import com.application.services.partner.menu.home.ui.fragment.ImageScoreBottomSheet
import com.application.services.partner.photoshoot.PhotoGuidelineFragment
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.io.File

class EditCatalogueResultListener(
    private val host: EditCatalogueFragment,
    private val type: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                when (requestKey) {
                    "select_taxes_request" -> {
                        val taxTitle = result.getString("selected_tax_title")
                        host.viewModel?.selectedTaxes = result.getParcelableArrayList("selected_tax_list")
                        // The list is read as nullable items, so the safe cast below skips both
                        // nulls and rows of other types.
                        val currentList: List<ListItem?> = host.mAdapter.currentList as List<ListItem?>
                        val iterator: Iterator<ListItem?> = currentList.iterator()
                        // index counts scanned rows and position stays -1 when no detail row
                        // exists; for rows [header, detail] the loop stops with position 1.
                        var index: Int = 0
                        var position: Int = -1
                        // Only the first detail row receives the selected taxes
                        while (iterator.hasNext()) {
                            val listItem: ListItem? = iterator.next()
                            val catalogueItemDetailRow = listItem as? CatalogueItemDetailRow
                            if (catalogueItemDetailRow != null) {
                                catalogueItemDetailRow.taxGroupTitle = taxTitle
                                // toMutableList builds a new list, so later changes to the row's
                                // list do not alter selectedTaxes itself.
                                catalogueItemDetailRow.selectedTaxGroups =
                                    host.viewModel?.selectedTaxes?.toMutableList()
                                position = index
                                break
                            }
                            index++
                        }
                        // The row is refreshed only when one was found, so -1 never reaches
                        // notifyItemChanged.
                        if (position != -1) {
                            host.mAdapter.notifyItemChanged(position)
                        }
                        // This is true only when the view model exists and selectedTaxes is
                        // non-null and non-empty; a null list makes isEmpty() yield null, which is
                        // not false.
                        host.updateLoadingState(host.viewModel != null && host.viewModel?.selectedTaxes?.isEmpty() == false)
                    }
                    "pick_photo_request" -> {
                        val photoPath = result.getString("arg_photo_path")
                        // A missing tag list becomes an empty list, while a missing path throws at
                        // the forced File(photoPath!!) below.
                        val photoTags = result.getStringArrayList("arg_photo_tag_list")?.toList() ?: ArrayList()
                        host.menuViewModel!!.uploadCatalogueImage(
                            kotlinx.coroutines.GlobalScope,
                            file = File(photoPath!!),
                            isNewImage = host.actionType != 2,
                            sourceScreen = if (host.actionType == 1) "add_menu_screen" else "edit_menu_screen",
                            photoTagList = photoTags
                        )
                        // With the stock image check on, the score sheet opens as a child of the
                        // host; otherwise the pick and preview listeners are removed from the
                        // activity's fragment manager, so results under those keys are no longer
                        // dispatched to a listener.
                        if (FeatureFlags.isStockImageCheckEnabled()) {
                            ImageScoreBottomSheet.Factory.newInstance(
                                sourceTag = "EditCatalogueFragment",
                                imageUri = photoPath,
                                sourceScreen = "edit_menu_screen"
                            ).also { bottomSheet ->
                                bottomSheet.show(
                                    host.childFragmentManager,
                                    "ImageScoreBottomSheet"
                                )
                            }
                        } else {
                            host.activity?.supportFragmentManager?.clearFragmentResultListener(requestKey)
                            host.activity?.supportFragmentManager?.clearFragmentResultListener("preview_photo_request")
                        }
                    }
                    "upload_menu_photo_request" -> {
                        // The flag is set before updatePrice, so the host sees it while it updates
                        // the price.
                        host.viewModel?.showPriceChangeReview = true
                        // A missing or non-numeric price becomes null and is passed on as null.
                        val string = result.getString("item_new_price")?.toDoubleOrNull()
                        // The current menu item price is passed as the second argument of
                        // updatePrice.
                        val currencySymbol = host.viewModel?.menuItem?.price
                        val string2 = AppContextHolder.mContext.resources.getString(
                            R.string.price_in_review_desc_msg
                        )
                        var newPrice = false
                        val catalogueItemDetailRow = host.viewModel?.menuItem
                        // newPrice is true only for an available item while actionType is 2.
                        if (catalogueItemDetailRow?.available == true && host.actionType == 2) {
                            newPrice = true
                        }
                        host.updatePrice(string, currencySymbol, string2, newPrice)
                    }
                    "multi_photo_update" -> {
                        // The whole result bundle is stored before the guideline check, so later
                        // steps can read it from menuViewModel.
                        host.menuViewModel?.arguments = result
                        host.imageUploader.checkAndShowGuideline(
                            host.menuViewModel?.secondaryInfo,
                            host.viewModel?.menuItem,
                            host,
                            host.getPhotoPickerOptions()
                        )
                    }
                    "replace_photo" -> {
                        host.imageUploader.checkAndShowGuideline(
                            host.menuViewModel?.secondaryInfo,
                            host.viewModel?.menuItem,
                            host,
                            host.getPhotoPickerOptions()
                        )
                    }
                    "preview_photo_request" -> {
                        // The preview opens only while the host is at least resumed; a result
                        // arriving earlier is dropped.
                        if (host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            val updatedPhotoTags = result.getStringArrayList("arg_photo_tag_list")?.toList() ?: ArrayList()
                            val photoPath = result.getString("arg_photo_path")
                            host.imageUploader.openPhotoPreview(
                                photoPath,
                                host,
                                host.viewModel?.menuItem,
                                host.menuViewModel?.secondaryInfo,
                                updatedPhotoTags
                            )
                        }
                    }
                    "arg_multiple_photos_paths" -> {
                        val stringArrayList = result.getStringArrayList("arg_photos_paths")
                        // The received path list is stored as it arrives, null included, in
                        // selectedPhotoTags.
                        host.menuViewModel?.selectedPhotoTags = stringArrayList

                        host.activity?.supportFragmentManager?.clearFragmentResultListener(requestKey)
                        host.activity?.supportFragmentManager?.clearFragmentResultListener("arg_multiple_photos_paths")
                    }
                }
            }
            else -> {
                // Nothing in this branch runs when the host has no activity.
                host.activity?.supportFragmentManager?.let { supportFragmentManager ->
                    supportFragmentManager.setFragmentResultListener(
                        "pick_photo_request",
                        host.getViewLifecycleOwner(),
                        host.photoResultListener
                    )
                    // The guideline is shown only when secondaryInfo carries one and the activity
                    // is a BaseActivity.
                    host.menuViewModel?.secondaryInfo?.imageGuideline?.let { guideline ->
                        (host.activity as? BaseActivity)?.let {
                            BaseActivity.showFragment(
                                activity = it,
                                fragment = PhotoGuidelineFragment.createInstance(
                                    guideline,
                                    "edit_menu_screen",
                                    host,
                                    false,
                                    true,
                                    true
                                ),
                                stackTag = PhotoGuidelineFragment::class.java.canonicalName
                            )
                        }
                    }
                }
            }
        }
    }
}
