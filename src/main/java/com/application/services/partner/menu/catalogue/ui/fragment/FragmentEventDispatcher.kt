/*
 * Routes fragment results and toolbar menu clicks for several menu screens through one listener
 * object. The type number picks which fragment the held reference is cast to: 0 handles
 * out-of-stock timing results on the catalogue editor, 1 handles photo pick, preview and upload
 * results on the item-info screen, 3 forwards the gallery's selection, and any other value maps
 * gallery images to items. Toolbar clicks always treat the fragment as the restaurant menu screen.
 * The private extensions at the bottom give the dispatcher its own names for the view models, the
 * uploader and gallery state it reads.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.fragment.app.Fragment
import com.application.services.partner.menu.home.helper.ItemImageUploaderImpl
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.menu.zomatogallery.GalleryResultListener
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryViewModel
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.fragment.ImageScoreBottomSheet
import com.application.services.partner.menu.home.ui.fragment.MenuItemInfoCoverageFragment
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryFragment
import com.application.services.partner.menu.zomatogallery.itemselection.ZomatoGalleryMenuItemsSelectionFragment
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturemenu.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The fragment is cast unchecked in each branch, so type must match the fragment that registered
 * this listener, or the cast throws ClassCastException.
 */
class FragmentEventDispatcher(
    val fragment: BaseFragment,
    val type: Int
) : FragmentResultListener, Toolbar.OnMenuItemClickListener {
    /**
     * Dispatches on type first and, for the item-info screen, on requestKey second.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            // Out-of-stock result: custom timings are sent to the view model, other kinds only
            // redraw the row.
            0 -> {
                val fragment = fragment as EditCatalogueFragment
                // A result without a parcel under "oos_data" is ignored entirely.
                val oosData = result.getParcelable<MenuOOSData>("oos_data") ?: return
                // Custom timings send the end time as text in the pattern year-month-day
                // hour:minute, formatted with the device's default locale.
                if (oosData.oosType == OOSTimingsFragment.OOSType.CUSTOM) {
                    val formattedTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                        .format(oosData.endTime)
                    // A missing item id list becomes an empty one, so the request and the update
                    // get the same non-null list.
                    val itemIds: List<String> = oosData.itemIds ?: ArrayList()
                    // Without the shared menu view model no request can be built, so nothing is
                    // updated and no row is redrawn.
                    val menuViewModel = fragment.menuViewModel ?: return
                    val request = menuViewModel.createOOSRequest(
                        oosData.itemId,
                        formattedTime,
                        oosData.isEnabled,
                        itemIds,
                        oosData.metadata,
                        menuViewModel.restaurantId
                    )
                    // A missing position is passed as 0 here.
                    fragment.viewModel?.updateOOSTiming(
                        itemIds,
                        oosData.itemId,
                        oosData.isEnabled,
                        formattedTime,
                        oosData.position ?: 0,
                        oosData.metadata,
                        request
                    )
                    // The custom path returns before the row redraw below.
                    return
                }
                fragment.mAdapter.notifyItemChanged(oosData.position ?: -1)
            }

            // Item-info screen: each request key is handled, then the listener may be cleared at
            // the end.
            1 -> {
                val fragment = fragment as MenuItemInfoCoverageFragment
                val imageUploader = fragment.imageUploader
                when (requestKey) {
                    "pick_photo_request" -> {
                        // Path and tag list come from the picker's result bundle; a missing tag
                        // list becomes an empty mutable list.
                        val photoPath = result.getString("arg_photo_path")
                        val photoTags = result.getStringArrayList("arg_photo_tag_list")?.toMutableList()
                            ?: mutableListOf()
                        fragment.menuViewModel?.uploadItemImage(
                            File(photoPath),
                            "item_info_coverage_screen",
                            photoTags
                        )
                        // With image scoring on, the score sheet opens as a child of this screen;
                        // with it off, the preview listener is removed as well.
                        if (FeatureFlags.isImageScoreEnabled()) {
                            ImageScoreBottomSheet.newInstance("MenuItemInfoCoverageFragment", photoPath, "menu_screen")
                                .show(fragment.childFragmentManager, "ImageScoreBottomSheet")
                        } else {
                            fragment.activity?.supportFragmentManager?.clearFragmentResultListener("preview_photo_request")
                        }
                    }

                    "preview_photo_request" -> {
                        // Previews that arrive before the screen is resumed are dropped, not
                        // queued.
                        if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                            val photoTags = result.getStringArrayList("arg_photo_tag_list")?.toMutableList()
                                ?: mutableListOf()
                            val photoPath = result.getString("arg_photo_path")
                            val menuItem = fragment.itemViewModel.menuItem
                            val secondaryInfo = fragment.menuViewModel?.secondaryInfo
                            imageUploader.onImagePreviewed(photoPath, fragment, menuItem, secondaryInfo, photoTags)
                        }
                    }

                    "multi_photo_update" -> {
                        // The whole result bundle is stored on the shared view model before the
                        // picker opens again.
                        fragment.menuViewModel?.multiPhotoResult = result
                        val secondaryInfo = fragment.menuViewModel?.secondaryInfo
                        val menuItem = fragment.itemViewModel.menuItem
                        // The list holding 4 is passed only when the shared view model reports the
                        // item has no image; a missing view model or a null flag yields null.
                        val imageTypes = if (fragment.menuViewModel?.secondaryInfo?.hasImage == false) {
                            mutableListOf(4)
                        } else {
                            null
                        }
                        imageUploader.launchImagePicker(secondaryInfo, menuItem, fragment, imageTypes)
                    }

                    "upload_photos" -> {
                        // Nothing opens unless the host activity is a BaseActivity.
                        val activity = fragment.activity as? BaseActivity
                        if (activity != null) {
                            // Price is taken from the first variant of the first variant group, as
                            // text; any missing link gives null.
                            val price = fragment.itemViewModel.menuItem?.variantGroups?.firstOrNull()
                                ?.variants?.firstOrNull()?.priceInfo?.price?.toString()
                            val catalogue = fragment.restaurantMenuViewModel
                                ?.getCatalogue(fragment.itemViewModel.menuItem?.id)
                            val catalogueImages = fragment.restaurantMenuViewModel
                                ?.getCatalogueImages(fragment.itemViewModel.menuItem?.id)
                            activity.showFragment(
                                UploadMenuPhotoFragment.newInstance(price, 2, catalogue, catalogueImages)
                            )
                        }
                    }

                    "replace_photo" -> {
                        val secondaryInfo = fragment.menuViewModel?.secondaryInfo
                        val menuItem = fragment.itemViewModel.menuItem
                        val imageTypes = if (fragment.menuViewModel?.secondaryInfo?.hasImage == false) {
                            mutableListOf(4)
                        } else {
                            null
                        }
                        imageUploader.launchImagePicker(secondaryInfo, menuItem, fragment, imageTypes)
                    }
                }
                // With image scoring off, each result listener except the preview one is used once
                // and then removed under its own key.
                if (!FeatureFlags.isImageScoreEnabled() && requestKey != "preview_photo_request") {
                    fragment.activity?.supportFragmentManager?.clearFragmentResultListener(requestKey)
                }
            }

            // Gallery result: the selected media is wrapped in a bundle and handed to the opener's
            // listener.
            3 -> {
                val fragment = fragment as ZomatoGalleryFragment
                // With no listener attached, the selection is not delivered anywhere.
                fragment.galleryResultListener?.let { listener ->
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "result_arg_zomato_gallery_media",
                        fragment.viewModel.galleryState.selectedMedia
                    )
                    listener.onMediaSelected(bundle)
                }
            }

            else -> {
                // Every type other than 0, 1 and 3 lands here, including 2.
                val fragment = fragment as ZomatoGalleryMenuItemsSelectionFragment
                fragment.viewModel.mapImageToItems()
            }
        }
    }

    /**
     * Toolbar clicks cast the fragment to the restaurant menu screen whatever type was given.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = fragment as RestaurantMenuFragment
        when (item.itemId) {
            // Toggling the drawer also releases the menu lock when the config says it is held.
            R.id.menu_bar_drawer -> {
                (fragment.activity as? BaseActivity)?.toggleDrawer()
                if (fragment.viewModel?.menuConfig?.isMenuLocked == true) {
                    fragment.viewModel?.releaseMenuLock()
                }
            }

            // Opens the gallery with the current lock state and selected item, then sends a tap
            // event carrying the screen name and stored restaurant id.
            R.id.menu_bar_z_gallery -> {
                val isMenuLocked = fragment.viewModel?.menuConfig?.isMenuLocked == true
                fragment.openZGallery(fragment, false, isMenuLocked, fragment.viewModel?.selectedItem, null)
                AnalyticsEvent(
                    "menu_z_gallery_tap",
                    arrayOf("menu_screen", AppPreferences2.getRestaurantId())
                ).send()
            }

            else -> return false
        }
        // Handled ids return true; any other id returns false so other handlers can take it.
        return true
    }
}

// The gallery's names as this dispatcher reads them: its result listener, its selection and the
// listener's pick callback.
private val ZomatoGalleryFragment.galleryResultListener: GalleryResultListener?
    get() = listener

/** The gallery's selection state, kept by its view model. */
private val ZomatoGalleryViewModel.galleryState: ZomatoGalleryViewModel
    get() = this

/**
 * Reads the current value of the selected-media data, so it may be null when nothing is picked.
 */
private val ZomatoGalleryViewModel.selectedMedia: ZomatoGalleryMedia?
    get() = selectedMediaData.value

/** Hands the picked gallery media to the screen that opened the gallery. */
private fun GalleryResultListener.onMediaSelected(result: Bundle) = onPhotoPicked(result)

// The item-info screen's names as this dispatcher reads them: its shared menu view model (the selected item,
// the upload, the upload context bundle), the menu screen's view model (the item's catalogue and titles) and the
// photo preview.
private val MenuItemInfoCoverageFragment.menuViewModel: MenuSharedViewModel?
    get() = itemViewModel

/**
 * The item-info screen's catalogue view model, used for the item's catalogue and images.
 */
private val MenuItemInfoCoverageFragment.restaurantMenuViewModel: RestaurantMenuViewModel2?
    get() = catalogueViewModel

/**
 * A null view model or no selected item yields null.
 */
internal val MenuSharedViewModel?.menuItem: MenuItemRVData?
    get() = this?.selectedItem?.value

/**
 * Every upload from here is marked as a new image.
 */
private fun MenuSharedViewModel.uploadItemImage(file: File, sourceScreen: String, photoTags: List<String>) =
    uploadCatalogueImage(file = file, isNewImage = true, sourceScreen = sourceScreen, photoTagList = photoTags)

/** The picker's result bundle, kept as the upload context the next upload reads. */
private var MenuSharedViewModel.multiPhotoResult: Bundle?
    get() = arguments
    set(value) {
        // Each pick replaces the previous upload context bundle.
        arguments = value
    }

private fun ItemImageUploaderImpl.onImagePreviewed(
    photoPath: String?,
    fragment: Fragment,
    menuItem: MenuItemRVData?,
    secondaryInfo: MenuSecondaryInfo?,
    photoTags: List<String>?
) {
    // A null path returns without opening the preview.
    openPhotoPreview(photoPath ?: return, fragment, menuItem, secondaryInfo, photoTags)
}

/**
 * The item id used as the catalogue key for lookups.
 */
private val MenuItemRVData.id: String
    get() = itemId

/**
 * Looks up the catalogue matching the item id; the id may be null.
 */
private fun RestaurantMenuViewModel2.getCatalogue(catalogueId: String?) = findCatalogue(catalogueId)

/**
 * The images list comes from the matching titles for the same id.
 */
private fun RestaurantMenuViewModel2.getCatalogueImages(catalogueId: String?) = getMatchingTitles(catalogueId)

