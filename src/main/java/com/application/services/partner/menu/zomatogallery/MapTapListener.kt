/*
 * Handles a tap on the gallery's map action for the selected media, choosing between two screens
 * by the fragment's "arg_should_send_result" argument. When that flag is true, it opens a photo
 * preview of the selected media's url with cover-photo aspect ratio, guidance text and the dish
 * info argument. Otherwise it opens the menu-item selection screen with the selected media in its
 * arguments. An analytics event with the selected media's display id is sent on every tap,
 * whichever branch runs and whether or not a screen opens.
 */
package com.application.services.partner.menu.zomatogallery

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.fragment.MenuPhotoPreviewFragment
import com.application.services.partner.menu.catalogue.ui.model.DishInfo
import com.application.services.partner.menu.zomatogallery.itemselection.ZomatoGalleryMenuItemsSelectionFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.utils.AppContextHolder

class MapTapListener(private val fragment: ZomatoGalleryFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // With no arguments bundle this is null, which leads to the selection-screen branch just
        // as false does.
        val shouldSendResult = fragment.arguments?.getBoolean("arg_should_send_result")
        if (shouldSendResult == true) {
            // The preview is only shown while the fragment is attached and at least resumed;
            // otherwise nothing opens, but the analytics event below is still sent.
            if (fragment.activity != null && fragment.lifecycle.currentState.isAtLeast(
                    Lifecycle.State.RESUMED
                )
            ) {
                val selectedMedia = fragment.viewModel.selectedMediaData.value

                // The aspect ratio comes from the home view model's image guideline constraints, and
                // stays null if any part of that chain is missing.
                val photoAdditionalInfo = PhotoAdditionalInfo(
                    aspectRatioX = fragment.homeViewModel?.secondaryInfo?.imageGuideline?.coverPicConstraints?.aspectRatioX,
                    aspectRatioY = fragment.homeViewModel?.secondaryInfo?.imageGuideline?.coverPicConstraints?.aspectRatioY,
                    additionalInfoText = AppContextHolder.mContext
                        .resources.getString(R.string.keep_food_center_in_msg),
                    extraInfo = fragment.arguments?.getParcelable<DishInfo>("arg_dish_info")
                )
                // photoUri is null when no media is selected; the preview gets it as is.
                fragment.showFragmentInActivity(
                    MenuPhotoPreviewFragment.newInstance(
                        photoUri = selectedMedia?.url,
                        sourceTag = "ZomatoGalleryFragment",
                        additionalInfo = photoAdditionalInfo
                    )
                )
            }
        } else {
            // The selected media may be null here, and it is put into the bundle without a check.
            val media = fragment.viewModel.selectedMediaData.value
            val selectionFragment = ZomatoGalleryMenuItemsSelectionFragment()
            selectionFragment.arguments = Bundle().apply {
                putParcelable("arg_media", media)
            }
            fragment.showFragmentInActivity(selectionFragment)
        }
        // Reads the selection again after navigation, so it logs whatever is selected at this
        // point.
        AnalyticsEvent(
            "menu_z_gallery_map_tap",
            "menu_z_gallery",
            AppPreferences2.getResId(),
            fragment.viewModel.selectedMediaData.value?.displayId
        ).send()
    }
}
